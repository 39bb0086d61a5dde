/*
 * Route path strings for page navigation, grouped by feature module in nested classes. Each group
 * joins a private module prefix with a page suffix, so for example `Video.PAGER_VIDEO_NEW` is
 * "/video" + "/VideoNew" = "/video/VideoNew". All the values are compile-time constants, so the
 * same path text is what gets registered and what gets requested.
 */
package com.jaldavan.common.router;

/**
 * ARouter的路由路径统一管理类
 * Activity页面跳转ARouter 统一路径
 */

public class RouterActivityPath {
    public static class Main {
        private static final String MAIN = "/main";
        /**
         * Resolves to "/main/Main".
         */
        public static final String PAGER_MAIN = MAIN + "/Main";
    }
    public static class Home {
        /**
         * Prefix for every Home path; for example `PAGER_HOME_FANS` is "/home/fans".
         */
        private static final String HOME = "/home";
        /**
         * 作者主页
         */
        public static final String PAGER_HOME_AUTHOR = HOME + "/Author";
        /**
         * 分享
         */
        public static final String PAGER_HOME_SHARE = HOME + "/Share";
        /**
         * "/home/drama_detail_douyin"; unlike the other Home pages, it carries no descriptive
         * comment.
         */
        public static final String PAGER_HOME_DRAMA_DETAIL = HOME + "/drama_detail_douyin";
        /**
         * 关注
         */
        public static final String PAGER_HOME_ATTENTION = HOME + "/attention";
        /**
         * 粉丝
         */
        public static final String PAGER_HOME_FANS = HOME + "/fans";
    }

    public static class Video {
        private static final String VIDEO = "/video";
        /**
         * The four Video paths differ only in their suffix, for example "/video/Video" against
         * "/video/VideoNew".
         */
        public static final String PAGER_VIDEO = VIDEO + "/Video";
        public static final String PAGER_VIDEO_NEW = VIDEO + "/VideoNew";
        public static final String PAGER_VIDEO_NOSMOOTH = VIDEO + "/VideoNoSmooth";
        public static final String PAGER_ALBUM_NOSMOOTH = VIDEO + "/AlbumNoSmooth";
    }

    public static class User {
        /**
         * Every User path except `PAGER_WEB_JSBRIDGE` is built from this prefix; that one is
         * written out in full as "/user/JScallNativeActivity", so changing this prefix would not
         * change it.
         */
        private static final String USER = "/user";
        /**
         * "/user/favorites"; `PAGER_ATTENTION` further down gives "/user/attention", which is a
         * different path from `Home.PAGER_HOME_ATTENTION`, "/home/attention".
         */
        public static final String PAGER_FAVORITES = USER + "/favorites";
        //关注
        public static final String PAGER_ATTENTION = USER + "/attention";
        //历史
        public static final String PAGER_HISTORY = USER + "/history";
        //关于
        public static final String PAGER_ABOUT = USER + "/About";
        //登陆
        public static final String PAGER_LOGIN = USER + "/Login";
        // 一键登陆
        public static final String PAGER_ONEKEY_LOGIN = USER + "/OnekeyLogin";
        //用户信息编辑
        public static final String PAGER_USER_INFO_EDIT = USER + "/UserInfoEdit";
        //草稿箱管理
        public static final String PAGER_USER_DRAFT_MANAGE = USER + "/DraftManage";
         //我的二维码
        public static final String PAGER_MY_QRCODE = USER + "/MyQrcode";
        //通知中心
        public static final String PAGER_NOTICE_CENTER = USER + "/NoticeCenter";
        //我的认证
        public static final String PAGER_MY_CERTIFICATION = USER + "/MyCertification";
        //设置
        public static final String PAGER_SETTING = USER + "/Setting";
        //缓存
        public static final String PAGER_CACHE = USER + "/Cache";
         //青少年模式密码修改
        public static final String PAGER_NOTICE_ADOLESCENT_MODEL_PASSWROD  = USER + "/adolescent_model_passwrod";
        //测试JS调用Native
        public static final String PAGER_WEB_JSBRIDGE="/user/JScallNativeActivity";
        //举报
        public static final String PAGER_JUBAO = USER + "/jubao";
    }
    public static class Community {
        /**
         * The field has the same name as its enclosing class; inside this class, `Community` in
         * the expressions below refers to this string.
         */
        private static final String Community = "/community";
        public static final String PAGER_RANKLIST = Community + "/ranklist";
        //抖音视频
        public static final String PAGER_TIKTOK_VIDEO = Community + "/tiktokVideo";
        //频道筛选
        public static final String PAGER_CHANNEL_FILTER = Community + "/filter";
    }
    public static class Search {
        /**
         * Both Search paths start with "/search", for example "/search/hotlist" for the hot-search
         * list.
         */
        private static final String SEARCH = "/search";
        //搜索
        public static final String PAGER_SEARCH_MAIN = SEARCH + "/searchMain";
        //热搜
        public static final String PAGER_SEARCH_RANKLIST = SEARCH + "/hotlist";
    }

    public static class AliyunListPlayer {
        private static final String ALIVIDEO = "/aliyunListPlayer";
        /**
         * Resolves to "/aliyunListPlayer/verticalVideoList".
         */
        public static final String PAGER_ALIVIDEO_VERTICALVIDEOLIST = ALIVIDEO + "/verticalVideoList";
    }

    public static class ShortVideo {
        private static final String SHORTVIDEO = "/shortvideo";
        /**
         * Resolves to "/shortvideo/aliRecordSetting"; the editor setting path beside it shares the
         * same prefix.
         */
        public static final String PAGER_SHORTVIDEO_RECORDSETTING = SHORTVIDEO + "/aliRecordSetting";
        public static final String PAGER_SHORTVIDEO_EDITORSETTING = SHORTVIDEO + "/aliEditorSetting";
    }


    public static class Common {
        /**
         * The prefix is "/commonweb" rather than the class name, so the web view path is
         * "/commonweb/webView".
         */
        private static final String COMMON = "/commonweb";
        public static final String PAGER_WEB_VIEW = COMMON + "/webView" ;
    }


    public static class Download {

        /**
         * Shared prefix of the four download pages, for example "/download/downloading" for
         * in-progress items and "/download/downloaded" for finished ones.
         */
        private static final String DOWNLOAD = "/download";

        // 下载缓存管理Main
        public static final String PAGER_DOWNLOAD_MAIN = DOWNLOAD + "/downloadMain";
        // 下载缓存管理new
        public static final String PAGER_DOWNLOAD_MAIN_NEW = DOWNLOAD + "/downloadMainNew";
        // 下载中缓存列表
        public static final String PAGER_DOWNLOADING = DOWNLOAD + "/downloading";
        // 下载完成缓存列表
        public static final String PAGER_DOWNLOADED = DOWNLOAD + "/downloaded";
    }
}

/*
 * Holds the detail record of one title as setter and getter pairs, and adds two derived strings: a
 * cover address chosen between two image fields, and a history name built from the title name and
 * the episode title. Two nested types describe playback. Each VideoEpisodeInfoBean carries a
 * default playurl and an optional list of VideoSourceBean alternatives, and getPlayUrlBySource
 * picks an alternative by its playfrom name, falling back to the default. No field is checked or
 * filled on construction, so any reference field may be null.
 */
package com.jaldavan.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情基本信息bean
 */
public class AlbumDetailDataBean {
    private int type;// 视频类型Id
    private String vod_id;// 影视id
    private String vod_name;// 影视名称
    private String vod_class;// 影视分类
    private String vod_actor;// 影视演员
    private String vod_content;// 影视内容
    private String vod_director;// 影视导演
    private String vod_lang;// 影视语言
    private String vod_pic;// 影视图片地址
    private String vod_play_url;// 影视播放源地址
    private String vod_remarks;// 影视备注
    private String vod_score;// 影视评分
    private String vod_year;// 影视上映年份
    private int vod_isend;// 是否完结
    private String vod_area;// 上映地区
    private int is_favorite;//是否已经添加收藏
    /**
     * Stays null until it is set; nothing in this class creates the list.
     */
    private List<VideoEpisodeInfoBean> vod_play_arr;//多集剧信息
    private int type_id;//分类id
    private long comment; //评论数
    private long favorite; //喜欢数
    private String vod_blurb;//播放页视频标题
    private int vod_copyright;//版权id
    private String vod_jumpurl;//版权链接
    private String vod_pic_slide;// 播放页面
    private String vod_sub;// 影视二级标签
    private String vod_version;//影视版本
    private String video_title;// 分集标题
    private boolean isDrama; //是否电视剧
    private String trace_info;//推荐trace
    private String trace_id;//推荐trace_id
    private String scene_id;//场景id
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_class() {
        return vod_class;
    }

    public long getComment() {
        return comment;
    }

    public long getFavorite() {
        return favorite;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }


    public String getVod_content() {
        return vod_content;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_lang() {
        return vod_lang;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_play_url() {
        return vod_play_url;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_score() {
        return vod_score;
    }

    public String getVod_year() {
        return vod_year;
    }

    public void setComment(long comment) {
        this.comment = comment;
    }

    public void setFavorite(long favorite) {
        this.favorite = favorite;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_class(String vod_class) {
        this.vod_class = vod_class;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public void setVod_lang(String vod_lang) {
        this.vod_lang = vod_lang;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public void setVod_score(String vod_score) {
        this.vod_score = vod_score;
    }

    public void setVod_year(String vod_year) {
        this.vod_year = vod_year;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public void setVod_isend(int vod_isend) {
        this.vod_isend = vod_isend;
    }

    public String getVod_area() {
        return vod_area;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }


    public List<VideoEpisodeInfoBean> getVod_play_arr() {
        return vod_play_arr;
    }

    public void setVod_play_arr(List<VideoEpisodeInfoBean> vod_play_arr) {
        this.vod_play_arr = vod_play_arr;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getVod_copyright() {
        return vod_copyright;
    }

    public String getVod_jumpurl() {
        return vod_jumpurl;
    }

    public void setVod_copyright(int vod_copyright) {
        this.vod_copyright = vod_copyright;
    }

    public void setVod_jumpurl(String vod_jumpurl) {
        this.vod_jumpurl = vod_jumpurl;
    }

    public String getVod_pic_slide() {
        return vod_pic_slide;
    }

    public void setVod_pic_slide(String vod_pic_slide) {
        this.vod_pic_slide = vod_pic_slide;
    }

    public String getVod_sub() {
        return vod_sub;
    }

    public void setVod_sub(String vod_sub) {
        this.vod_sub = vod_sub;
    }

    public String getVod_version() {
        return vod_version;
    }

    public void setVod_version(String vod_version) {
        this.vod_version = vod_version;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setDrama(boolean drama) {
        isDrama = drama;
    }

    public boolean isDrama() {
        return isDrama;
    }

    /**
     * 获取封面图片链接
     */
    public String getCoverUrl() {
        // Starts from vod_pic and switches to vod_pic_slide only when the slide is non-empty and
        // contains no ".gif" anywhere. The check is case-sensitive: "a/b.jpg" wins, "a/b.gif" or
        // "" falls back to vod_pic, and "a/b.GIF" still wins. When vod_pic is null and the slide
        // is not chosen, the result is null.
        String coverUrl = getVod_pic();
        if (!TextUtils.isEmpty(vod_pic_slide) && !vod_pic_slide.contains(".gif")) {
            coverUrl = vod_pic_slide;
        }
        return coverUrl;
    }


    /**
     * 根据视频名称 获取分集名称
     */
    public String getVideoTitleForHistory() {

        // The episode title is appended with no separator, e.g. vod_name "Show" and video_title
        // "Ep 3" give "ShowEp 3". An empty or null video_title returns vod_name alone. A null
        // vod_name with a non-empty title gives "null" followed by the title, through Java string
        // concatenation.
        String name = vod_name;

        if (!TextUtils.isEmpty(video_title)) {
            name = vod_name + video_title;
        }
        return name;
    }

    public String getTrace_info() {
        return trace_info;
    }

    public void setTrace_info(String trace_info) {
        this.trace_info = trace_info;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public String getScene_id() {
        return scene_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    /**
     * 多集详情
     */
    public static class VideoEpisodeInfoBean {
        /**
         * Fields of one episode. playurl is the default address, and playurls holds per-source
         * alternatives that getPlayUrlBySource searches first. Neither is set on construction.
         */
        private String title;
        private String source;
        private int episode;
        private String id;
        private String playurl;
        private int download;
        private int needjump;
        private String collection_id;
        private String imgv;
        private String jump_url;
        /**
         * May be null or empty; getPlayUrlBySource treats both cases the same way and returns
         * playurl.
         */
        private ArrayList<VideoSourceBean> playurls;

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getEpisode() {
            return episode;
        }

        public void setEpisode(int episode) {
            this.episode = episode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDownload() {
            return download;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public int getNeedjump() {
            return needjump;
        }

        public void setNeedjump(int needjump) {
            this.needjump = needjump;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getImgv() {
            return imgv;
        }

        public void setImgv(String imgv) {
            this.imgv = imgv;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public ArrayList<VideoSourceBean> getPlayurls() {
            return playurls;
        }

        public void setPlayurls(ArrayList<VideoSourceBean> playurls) {
            this.playurls = playurls;
        }

        public boolean isAlivc() {
            // The literal is the receiver, so a null source gives false instead of throwing; the
            // match is exact and case-sensitive.
            return "alivc".equals(source);
        }

        public String getPlayUrlBySource(String source) {
            // Scans the list in order and returns the first entry whose playfrom equals the
            // argument, skipping entries with a null playfrom. With [{playfrom "a", playurl "u1"},
            // {playfrom "b", playurl "u2"}], "b" gives "u2" and "c" gives playurl. A null argument
            // never matches, because String.equals(null) is false.
            if (playurls != null && playurls.size() > 0) {
                for (int i = 0; i < playurls.size(); i++) {
                    VideoSourceBean video = playurls.get(i);
                    if (video.getPlayfrom() != null && video.getPlayfrom().equals(source)) {
                        return video.getPlayurl();
                    }
                }
                // No match and no list end the same way, so callers always get the episode's own
                // playurl as the fallback, which may itself be null.
                return playurl;
            }
            return playurl;
        }
    }

    /**
     * One alternative play address; playfrom is the key that getPlayUrlBySource compares with its
     * argument.
     */
    public static class VideoSourceBean {
        private String title;
        private String playfrom;
        private String playurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlayfrom() {
            return playfrom;
        }

        public void setPlayfrom(String playfrom) {
            this.playfrom = playfrom;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }
    }

}

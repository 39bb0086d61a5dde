/*
 * Represents one episode and switches the shared current player (JzvdCustom.CURRENT_JZVD) over to
 * it. playurls lists alternative sources, each with a playfrom code, URL and title; the source
 * field names the one in use, and the lookup helpers search playurls by that code.
 * changeEpisodeToPlay, retryPlay and tryPlayNextPlaySource pick a route the same way. A jump
 * episode opens a web page, an official source is first resolved to a real URL asynchronously, an
 * "alivc" source is played by id through JZMediaAliyun, and anything else is played directly. They
 * differ in start position, fallback media class and what they notify.
 */
package com.jaldavan.common.contract;

import android.text.TextUtils;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.event.AlbumChangeEpisodeEvent;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.ParseUrlUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class AlbumEpisodeCardViewModel extends BaseCustomViewModel {
    public int episode;
    public int download_status;
    public String jump_url;
    public boolean needjump;
    public boolean needDownload;
    public String playurl;
    public String title;
    public String vid;
    public String collection_id;
    public String imgv;
    public String source;
    public String album_title;
    public String imgh;
    /**
     * Alternative sources for this episode; may be null or empty, in which case every lookup below
     * falls back to playurl, title or a not-found value.
     */
    public ArrayList<AlbumDetailDataBean.VideoSourceBean> playurls;

    /**
     * Linear scan for the first entry whose playfrom equals source; entries with a null playfrom
     * never match, nor does a null source. With no match, or no list, the episode's own playurl is
     * returned.
     */
    public String getPlayUrlBySource(String source) {
        if (playurls != null && playurls.size() > 0) {
            for (int i = 0; i < playurls.size(); i++) {
                AlbumDetailDataBean.VideoSourceBean bean = playurls.get(i);
                if (bean.getPlayfrom() != null && bean.getPlayfrom().equals(source)) {
                    return bean.getPlayurl();
                }
            }
            return playurl;
        }
        return playurl;
    }

    /**
     * Same matching rule as getPlayUrlBySource, but returns the position, or -1 when nothing
     * matches or the list is null or empty.
     */
    public int indexOfCurrentSource(String source) {
        if (playurls != null && playurls.size() > 0) {
            for (int i = 0; i < playurls.size(); i++) {
                AlbumDetailDataBean.VideoSourceBean bean = playurls.get(i);
                if (bean.getPlayfrom() != null && bean.getPlayfrom().equals(source)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    //获取下一个源
    public String getPlayUrlByNextSource() {
        String playUrl = null;
        if (playurls != null && playurls.size() > 0) {
            int index = indexOfCurrentSource(source);
            if (index >= 0 && index + 1 < playurls.size()) {
                playUrl = playurls.get(index + 1).getPlayurl();
            }
        }

        return playUrl;
    }

    //获取下一个源
    public String getNextSource() {
        String playSource = null;
        if (playurls != null && playurls.size() > 0) {
            int index = indexOfCurrentSource(source);
            if (index >= 0 && index + 1 < playurls.size()) {
                playSource = playurls.get(index + 1).getPlayfrom();
            }
        }

        return playSource;
    }

    /**
     * Matches like getPlayUrlBySource and falls back to the episode title when no entry matches.
     */
    public String getTitleBySource(String source) {
        if (playurls != null && playurls.size() > 0) {
            for (int i = 0; i < playurls.size(); i++) {
                AlbumDetailDataBean.VideoSourceBean bean = playurls.get(i);
                if (bean.getPlayfrom() != null && bean.getPlayfrom().equals(source)) {
                    return bean.getTitle();
                }
            }
            return title;
        }
        return title;
    }

    /**
     * 是否为需要解析真实地址的官方视频源
     */
    public boolean isOfficialSource(String playUrl, String playSource) {
        if (TextUtils.isEmpty(playUrl)) {
            return false;
        }
        Boolean result = !TextUtils.isEmpty(playSource) && (
                playSource.equals("qq")
                        || playSource.equals("qiyi")
                        || playSource.equals("youku")
                        || playSource.equals("mgtv")
                        || playSource.equals("pptv")
                        || playSource.equals("letv")
                        || playSource.equals("wasu")
                        || playSource.equals("sohu")
                        || playSource.equals("cntv")
                        || playSource.equals("bilibili")
                        || playSource.equals("migu")
                        || playSource.equals("xigua")
        );
        return playUrl.endsWith("html") || result;
    }

    /**
     * Does nothing without a current player. For a jump episode it resets the player to its normal
     * state, records the jump URL and opens it in WebViewActivity. An empty playurl returns early,
     * so in that case the listener is never called and no AlbumChangeEpisodeEvent is posted.
     */
    public void changeEpisodeToPlay(IRequestListener listener) {
        if (JzvdCustom.CURRENT_JZVD == null) {
            return;
        }
        JzvdCustom current = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
        if (needjump) {
            //跳转播放
            current.jzDataSource.title = title;
            current.setAlbum_vid(vid);
            current.setNeedJump(needjump, jump_url);
            current.onStateNormal();
            WebViewActivity.start(current.getContext(), jump_url);
            if (listener != null) {
                listener.onLoaded();
            }
        } else {
            //切换视频源
            final String playUrl = playurl;
            if (TextUtils.isEmpty(playUrl)) {
                return;
            }
            if (isOfficialSource(playUrl, source)) {
                //官方源
                current.setAlbum_vid(vid);
                // Resolution is asynchronous: this method returns and posts the episode event
                // before parseUrl runs. The listener is called from inside the callback, on both
                // success and failure.
                ParseUrlUtil.getRealPlayUrl(playUrl, 0, new ParseUrlUtil.GetUrlListener() {
                    @Override
                    public void parseUrl(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            final JZDataSource source = new JZDataSource(url, title);
                            current.setAlbum_vid(vid);
                            // Stores the "alivc" entry's URL on the player as its alivid;
                            // getPlayUrlBySource falls back to playurl when there is no such
                            // entry.
                            String playUrlBySource = getPlayUrlBySource("alivc");
                            if (!TextUtils.isEmpty(playUrlBySource)){
                                current.setAlivid(playUrlBySource);
                            }
                            //取消JZMediaAliyun，切换为JZMediaExo
                            boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                            if (currentIsJzMediaAliyun) {
                                // A resolved URL is played as a plain stream, so the Aliyun media
                                // class is swapped for JZMediaExo; any other media class is kept.
                                // Playback restarts at 0.
                                current.setMediaInterface(JZMediaExo.class);
                            }
                            current.changeUrl(source, 0L);
                        } else {
                            current.onError(
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR,
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR, "");
                        }
                        if (listener != null) {
                            listener.onLoaded();
                        }
                    }
                });
            } else {
                //阿里云或其他源
                if ("alivc".equals(source)) {
                    // For this source playurl is passed as an id under the key "longvideo_vid"
                    // rather than as a URL, which is why JZMediaAliyun is installed before
                    // changeUrl.
                    LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                    urlMap.put("longvideo_vid", playUrl);
                    current.setAlbum_vid(vid);
                    final JZDataSource source = new JZDataSource(urlMap, title);
                    //阿里则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (!currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaAliyun.class);
                    }
                    current.changeUrl(source, 0L);
                } else {
                    final JZDataSource source = new JZDataSource(playUrl, title);
                    current.setAlbum_vid(vid);
                    //其他源则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaExo.class);
                    }
                    current.changeUrl(source, 0L);
                }
                // Called synchronously here, unlike the official-source path, where it waits for
                // resolution.
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        }
        // Posted with this episode's number on every path that reaches here, including the
        // official-source path before its URL has resolved.
        EventBus.getDefault().post(new AlbumChangeEpisodeEvent(episode));
    }

    /**
     * Replays this episode with the same routing as changeEpisodeToPlay, with these differences.
     * It takes no listener and posts no event, and it starts at the player's seekToInAdvance
     * instead of 0. When leaving the Aliyun media class it falls back to JZMediaIjk rather than
     * JZMediaExo. It also does not set alivid.
     */
    public void retryPlay() {
        if (JzvdCustom.CURRENT_JZVD == null) {
            return;
        }
        JzvdCustom current = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
        if (needjump) {
            //跳转播放
            current.jzDataSource.title = title;
            current.setAlbum_vid(vid);
            current.setNeedJump(needjump, jump_url);
            current.onStateNormal();
            WebViewActivity.start(current.getContext(), jump_url);
        } else {
            //切换视频源
            final String playUrl = playurl;
            if (TextUtils.isEmpty(playUrl)) {
                return;
            }

            if (isOfficialSource(playUrl, source)) {
                //官方源
                current.setAlbum_vid(vid);
                ParseUrlUtil.getRealPlayUrl(playUrl, 0, new ParseUrlUtil.GetUrlListener() {
                    @Override
                    public void parseUrl(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            final JZDataSource source = new JZDataSource(url, title);
                            current.setAlbum_vid(vid);
                            //取消JZMediaAliyun，切换为JZMediaIjk
                            boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                            if (currentIsJzMediaAliyun) {
                                current.setMediaInterface(JZMediaIjk.class);
                            }
                            current.changeUrl(source, current.seekToInAdvance);
                        } else {
                            current.onError(
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR,
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR, "");
                        }
                    }
                });
            } else {
                //阿里云或其他源
                if ("alivc".equals(source)) {
                    LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                    urlMap.put("longvideo_vid", playUrl);
                    current.setAlbum_vid(vid);
                    final JZDataSource source = new JZDataSource(urlMap, title);
                    //阿里则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (!currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaAliyun.class);
                    }
                    current.changeUrl(source, current.seekToInAdvance);
                } else {
                    final JZDataSource source = new JZDataSource(playUrl, title);
                    current.setAlbum_vid(vid);
                    //其他源则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaIjk.class);
                    }
                    current.changeUrl(source, current.seekToInAdvance);
                }
            }
        }
    }

    //尝试下一个源
    public boolean tryPlayNextPlaySource() {
        if (!TextUtils.isEmpty(getPlayUrlByNextSource()) && JzvdCustom.CURRENT_JZVD!=null) {
            JzvdCustom current= (JzvdCustom) JzvdCustom.CURRENT_JZVD;
            String playUrl = getPlayUrlByNextSource();
            String playSource = getNextSource();
            // playUrl and playSource are the next entry's values; the field source is not changed
            // on this path.
            if (isOfficialSource(playUrl, playSource)) {
                //官方源
                ParseUrlUtil.getRealPlayUrl(playUrl, 0, new ParseUrlUtil.GetUrlListener() {
                    @Override
                    public void parseUrl(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            // Inside the official branch, "alivc" is reached only when the URL
                            // ends with "html", since "alivc" is not among the fixed codes.
                            if ("alivc".equals(playSource)) {
                                LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                                urlMap.put("longvideo_vid", url);
                                final JZDataSource source = new JZDataSource(urlMap, getTitleBySource(playSource));
                                //阿里则切换播放器
                                long position = JZUtils.getSavedProgress(current.getContext(), playUrl);
                                boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                                if (!currentIsJzMediaAliyun) {
                                    current.setMediaInterface(JZMediaAliyun.class);
                                }
                                current.changeUrl(source, position);
                            } else {
                                final JZDataSource source = new JZDataSource(url, getTitleBySource(playSource));
                                long position = JZUtils.getSavedProgress(current.getContext(), playUrl);
                                boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                                if (currentIsJzMediaAliyun) {
                                    current.setMediaInterface(JZMediaIjk.class);
                                }
                                current.changeUrl(source, position);
                            }
                        } else {
                            // Marks the failed source as current before reporting the error, so a
                            // later call to this method moves on to the entry after it.
                            AlbumEpisodeCardViewModel.this.source = playSource;
                            current.onError(
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR,
                                    GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR, "");
                        }
                    }
                });
            } else {
                //阿里云或其他源
                if ("alivc".equals(playSource)) {
                    LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                    urlMap.put("longvideo_vid", playUrl);
                    final JZDataSource source = new JZDataSource(urlMap, getTitleBySource(playSource));
                    long position = JZUtils.getSavedProgress(current.getContext(), playUrl);
                    //阿里则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (!currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaAliyun.class);
                    }
                    current.changeUrl(source, position);
                } else {
                    final JZDataSource source = new JZDataSource(playUrl, getTitleBySource(playSource));
                    long position = JZUtils.getSavedProgress(current.getContext(), playUrl);
                    //其他源则切换播放器
                    boolean currentIsJzMediaAliyun = current.mediaInterface != null && current.mediaInterface instanceof JZMediaAliyun;
                    if (currentIsJzMediaAliyun) {
                        current.setMediaInterface(JZMediaIjk.class);
                    }
                    current.changeUrl(source, position);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses imgh unless it is empty or contains ".gif", in which case imgv is returned, even when
     * imgv is null. Example: imgh "a.gif?x" falls back to imgv.
     */
    public String getCoverUrl(){
        String coverImg = this.imgv;
        if(!TextUtils.isEmpty(this.imgh)&&!this.imgh.contains(".gif")){
            coverImg = this.imgh;
        }
        return coverImg;
    }
}

/*
 * Holds the detail data for one album and derives view data from its episode playlist.
 * getEpisodeTitle builds the count label from the playlist size, type_id and vod_isend.
 * getPlayingPositionOfList maps an episode id to its playlist index. getAlbumVideoList copies each
 * playlist entry into an AlbumEpisodeCardViewModel that also carries this album's vod_name and
 * vod_pic_slide. All three read playlist, so it must be filled before they are called.
 */
package com.jaldavan.common.contract;

import android.text.TextUtils;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailCardViewModel extends BaseCustomViewModel {
    //专辑id
    public String albumId;
    //是否收藏
    public boolean is_favorite;
    //评论总数
    public long comment;
    //收藏总数
    public long favorite;
    //播放地址
    public String vod_play_url;
    public String vod_paly_arr;
    //视频版本信息
    public String vod_version;
    public String vod_class;
    public String vod_area;
    public String vod_lang;
    public String scene_id;
    public String trace_id;
    public String trace_info;
    public int type_id;
    public String vod_name;
    public String vod_pic;
    public String vod_pic_slide;
    public String vod_remarks;
    public String vod_score;
    public String vod_year;
    public String vod_blurb;
    public String vod_content;
    public String vod_actor;
    public String vod_director;
    public String vod_sub;
    public boolean vod_isend;
    public List<AlbumDetailDataBean.VideoEpisodeInfoBean> playlist;
    //跳转地址
    public String vod_jumpurl;
    //是否需要跳转播放
    public boolean isJump;
    public boolean isDrama;

    public AlbumDetailCardViewModel(){}

    /**
     * Counts every playlist entry, null entries included, and treats a missing playlist as 0.
     * type_id 3 switches the unit from 集 to 期. Example: 12 entries, type_id 3 and vod_isend true
     * give "12期全"; the same with vod_isend false gives "更新至12期".
     */
    public String getEpisodeTitle(){
        int size=0;
        if(playlist!=null){
            size = playlist.size();
        }
        boolean isQ = type_id == 3;
        String countType="集";
        if(isQ){
            countType="期";
        }
        if(vod_isend){
            return size+countType+"全";
        }else {
            return "更新至"+size+countType;
        }
    }

    /**
     * 是否深度增值（综艺、少儿）
     */
    public boolean isPeriod(){
        // True only for type_id 1, 3 or 6 through 12 inclusive; any other value, including 0 for
        // an unset field, gives false.
        return type_id == 3||type_id == 1||(type_id>=6&&type_id<=12);
    }

    /**
     * Returns the index of the first entry whose id equals album_vid, skipping null entries. It
     * returns -1 when the playlist is null or empty, album_vid is null or empty, or no id matches.
     * Example: ids [a, b, b] and album_vid b give 1.
     */
    public int getPlayingPositionOfList(String album_vid) {
        int i =-1;
        if(!BaseTypeUtils.isListEmpty(playlist)&& !TextUtils.isEmpty(album_vid)) {
            for (int index = 0; index < playlist.size(); index++) {
                AlbumDetailDataBean.VideoEpisodeInfoBean data = playlist.get(index);
                if (null != data && album_vid.equals(data.getId())) {
                    i=index;
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Returns null, not an empty list, when playlist is null or empty, so callers must check for
     * null. Otherwise it builds one episode model per entry, in playlist order. needjump and
     * needDownload become true only for values above 0, and album_title and imgh come from this
     * album rather than from the entry.
     */
    public List<BaseCustomViewModel> getAlbumVideoList(){
        if(BaseTypeUtils.isListEmpty(playlist)){
            return null;
        }
        List<BaseCustomViewModel> list =new ArrayList<>();
        for(AlbumDetailDataBean.VideoEpisodeInfoBean info:playlist){
            AlbumEpisodeCardViewModel albumViewModel = new AlbumEpisodeCardViewModel();
            albumViewModel.vid=info.getId();
            albumViewModel.episode = info.getEpisode();
            albumViewModel.jump_url =info.getJump_url();
            albumViewModel.needjump = info.getNeedjump()>0;
            albumViewModel.needDownload = info.getDownload()>0;
            albumViewModel.playurls = info.getPlayurls();
            albumViewModel.playurl = info.getPlayurl();
            albumViewModel.title = info.getTitle();
            albumViewModel.collection_id = info.getCollection_id();
            albumViewModel.imgv = info.getImgv();
            albumViewModel.source =info.getSource();
            albumViewModel.album_title = vod_name;
            albumViewModel.imgh = vod_pic_slide;
            list.add(albumViewModel);
        }
        return list;
    }
}

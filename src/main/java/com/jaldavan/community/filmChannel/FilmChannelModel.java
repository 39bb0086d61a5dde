/*
 * Loads the data behind a film channel page and turns it into the card view models the list shows.
 * load fetches a carousel response for the current channel type; for type 0 it first asks DJXSdk
 * for recommended dramas and only then parses, so recContents is filled before the cards are
 * built. parseData produces the first page of cards and, for non-zero types, seeds nextPageUrl.
 * loadMore then follows nextPageUrl through parseResultData, and each response supplies the next
 * link. The inherited isRefresh flag, set by refresh and loadMore, is passed along with every
 * loadSuccess or loadFail call.
 */
package com.jaldavan.community.filmChannel;

import android.text.TextUtils;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.AlbumListBean;
import com.jaldavan.common.bean.SymbolBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;
import com.jaldavan.community.filmChannel.bean.ChannelMoreRecommandCardModel;
import com.jaldavan.community.filmChannel.bean.DramaCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmCardViewModel;
import com.jaldavan.community.filmChannel.bean.FilmChannelBean;
import com.jaldavan.community.filmChannel.bean.FilmSlideViewModel;
import com.jaldavan.community.filmChannel.bean.SymbolViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FilmChannelModel<ListBean> extends BasePagingModel<ListBean> {
    private Disposable disposable,disposable1;
    /**
     * Sent as the type parameter on every request; 0 selects the layout with the symbol row and
     * the recommendation card.
     */
    private int mCurrentChannelType;

    public void setCurrentChannelType(int channelType){
        mCurrentChannelType =channelType;
    }

    @Override
    protected void load()
    {
        // The carousel request uses the class's simple name as its cache key, while the paging
        // request below disables caching.
        disposable= EasyHttp.get("/api/portal/videos/filmCarousel")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", mCurrentChannelType +"")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // For type 0 the carousel is parsed inside the recommendation callback,
                        // which fires on success, on error and when the SDK is not started, so
                        // parsing happens whether or not recommendations arrive. The list passed
                        // to onComplete is ignored; parseData reads recContents instead.
                        if(mCurrentChannelType==0){
                            requestAllDramaByRecommend(new onRecResultListener() {
                                @Override
                                public void onComplete(List<DJXDrama> responseBeans) {
                                    parseData(s);
                                }
                            });
                        }else {
                            parseData(s);
                        }
                    }
                });
    }

    /**
     * Fetches one page of ten items from the given URL without cache. The URL itself carries the
     * page position, so paging moves forward only when nextPageUrl is updated.
     */
    private void loadMore(String url){
        disposable1 = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", mCurrentChannelType +"")
                .params("imei", DeviceUtils.getUMOAID())
                .params("pagesize", 10 +"")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                            parseResultData(s);
                    }
                });
    }

    /**
     * Holds the last successful recommendation batch. It is replaced only when the SDK returns a
     * non-null list, so an error or a null result leaves the previous batch in place, and that
     * batch is shown again.
     */
    public List<DJXDrama> recContents = new ArrayList<>();
    /**
     * Page number for the SDK request. It starts at 1 and is advanced only by changeRecdata.
     */
    public int currentRecPage = 1;
    private void requestAllDramaByRecommend(final onRecResultListener listener) {
        // When the SDK has not started, the listener completes at once with null, so the carousel
        // still loads without the recommendation card.
        if(!DJXSdk.isStartSuccess()){
            if(listener!=null){
                listener.onComplete(null);
            }
            return;
        }
        IDJXService.IDJXCallback callback = new IDJXService.IDJXCallback<List<DJXDrama>>() {

            @Override
            public void onSuccess(List<DJXDrama> contents, DJXOthers others) {
                if(contents!=null){
                    recContents.clear();
                    for (DJXDrama djxDrama : contents) {
                        recContents.add(djxDrama);
                    }
                }
                if(listener!=null){
                    listener.onComplete(recContents);
                }
            }
            @Override
            public void onError(DJXError error) {
                if(listener!=null){
                    listener.onComplete(null);
                }
            }
        };
        //第一个参数为页码，第二个参数为每页的视频数量
        DJXSdk.service().requestAllDramaByRecommend(currentRecPage, 3, callback);
    }

    /**
     * Moving to the next page and calling refresh reloads the whole carousel as well, and the
     * rebuilt list replaces the old one because refresh sets isRefresh.
     */
    private void changeRecdata() {
        currentRecPage++;
        refresh();
    }

    /**
     * Card order is the focus slider if it has content, then, only when the block list is
     * non-empty, the symbol row and, if recommendations exist, a drama card with block id "99" for
     * type 0, followed by one film card per block. A null or data-less response yields an empty
     * list that is reported as empty. Example: type 3 with a focus block and two blocks gives
     * three cards and points nextPageUrl at page 1 of filmListAll.
     */
    private void parseData(String s) {
        FilmChannelBean filmChannelBean=GsonUtils.fromLocalJson(s, FilmChannelBean.class);
        ArrayList<BaseCustomViewModel> searchCardAdapters = new ArrayList<>();
        if(filmChannelBean!=null && filmChannelBean.getData()!=null){
            if(mCurrentChannelType!=0 ){
                // Type 0 sets no next page here, so its load-more takes the empty branch unless
                // nextPageUrl was set by an earlier load.
                nextPageUrl=GlobalConfig.getApiBaseUrl() +"/api/portal/videos/filmListAll?page=1";
            }
            FilmChannelBean.ItemBean itemBeanFocus=filmChannelBean.getData().getFocus();
            if(itemBeanFocus!=null && !BaseTypeUtils.isListEmpty(itemBeanFocus.getContent())){
                FilmSlideViewModel filmSlideViewModel=new FilmSlideViewModel();
                filmSlideViewModel.block_id=itemBeanFocus.getId();
                filmSlideViewModel.block_name=itemBeanFocus.getName();
                filmSlideViewModel.channel_type=itemBeanFocus.getType();
                filmSlideViewModel.contents=itemBeanFocus.getContent();
                searchCardAdapters.add(filmSlideViewModel);
            }
            if(!BaseTypeUtils.isListEmpty(filmChannelBean.getData().getBlock())){
                if(mCurrentChannelType==0){
                    SymbolViewModel symbolViewModel=createSymbolData();
                    searchCardAdapters.add(symbolViewModel);
                    if(!BaseTypeUtils.isListEmpty(recContents) && mCurrentChannelType==0){
                        DramaCardViewModel filmCardViewModel=new DramaCardViewModel();
                        filmCardViewModel.block_id ="99";
                        filmCardViewModel.block_name ="猜你喜欢";
                        filmCardViewModel.contents =recContents;
                        searchCardAdapters.add(filmCardViewModel);
                    }
                }
                for (FilmChannelBean.ItemBean block:
                        filmChannelBean.getData().getBlock()) {
                    FilmCardViewModel filmCardViewModel=new FilmCardViewModel();
                    filmCardViewModel.block_id=block.getId();
                    filmCardViewModel.block_name=block.getName();
                    filmCardViewModel.channel_type=block.getType();
                    // recType arrives as a string and is converted with BaseTypeUtils.stoi.
                    filmCardViewModel.recType= BaseTypeUtils.stoi(block.getRectype());
                    filmCardViewModel.contents=block.getContent();
                    filmCardViewModel.subCat=block.getSubcat();
                    filmCardViewModel.area=block.getArea();
                    searchCardAdapters.add(filmCardViewModel);
                }
            }
        }
        loadSuccess((ListBean)searchCardAdapters,searchCardAdapters.size()==0,isRefresh);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Both request subscriptions are cancelled so that their callbacks do not run after
        // cancel.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    public void refresh(){
        // isRefresh must be set before load so that the callbacks report this result as a refresh,
        // which the fragment uses to replace the list.
        isRefresh=true;
        load();
    }

    public void loadMore(){
        isRefresh=false;

        // With no next page URL, loadSuccess is called with null data flagged as empty, which ends
        // paging without a request.
        if(!TextUtils.isEmpty(nextPageUrl)){
            loadMore(nextPageUrl);
        }else {
            loadSuccess((ListBean)null,true,isRefresh);
        }
    }

    private void parseResultData(String s) {
        AlbumListBean albumListBean= GsonUtils.fromLocalJson(s, AlbumListBean.class);
        ArrayList<BaseCustomViewModel> searchCardAdapters = new ArrayList<>();
        if(albumListBean!=null && albumListBean.getData()!=null && !BaseTypeUtils.isListEmpty(albumListBean.getData().getData())){
            // The section title is added only for page 1, so later pages append just their cards
            // beneath it.
            if(albumListBean.getData().getCurrent_page()==1){
                BlockTitleViewModel blockTitleViewModel=new BlockTitleViewModel();
                blockTitleViewModel.title ="为你推荐";
                searchCardAdapters.add(blockTitleViewModel);
            }
            // nextPageUrl advances only when a page has items. An empty page leaves it unchanged
            // and reports an empty result.
            nextPageUrl=albumListBean.getData().getNextFilterResultPageUrl();
            ChannelMoreRecommandCardModel channelMoreRecommandCardModel=new ChannelMoreRecommandCardModel();
            channelMoreRecommandCardModel.videos=albumListBean.getData().getData();
            searchCardAdapters.add(channelMoreRecommandCardModel);
        }
        loadSuccess((ListBean)searchCardAdapters,searchCardAdapters.size()==0,isRefresh);
    }

    /**
     * Copies album detail fields into a card model. The integers vod_isend, is_favorite and
     * vod_copyright become booleans that are true for any value above 0; for example,
     * vod_copyright 2 sets isJump true.
     */
    private void parseAlbumVideoCard(List<BaseCustomViewModel> searchCardAdapters, AlbumDetailDataBean data) {
        if(data==null){
            return;
        }
        AlbumDetailCardViewModel albumDetailCardViewModel=new AlbumDetailCardViewModel();
        albumDetailCardViewModel.vod_class =data.getVod_class();
        albumDetailCardViewModel.vod_lang =data.getVod_lang();
        albumDetailCardViewModel.vod_score =data.getVod_score();
        albumDetailCardViewModel.vod_year =data.getVod_year();
        albumDetailCardViewModel.vod_pic =data.getVod_pic();
        albumDetailCardViewModel.vod_name =data.getVod_name();
        albumDetailCardViewModel.vod_director =data.getVod_director();
        albumDetailCardViewModel.vod_actor =data.getVod_actor();
        albumDetailCardViewModel.vod_blurb =data.getVod_blurb();
        albumDetailCardViewModel.vod_content =data.getVod_content();
        albumDetailCardViewModel.comment =data.getComment();
        albumDetailCardViewModel.favorite =data.getFavorite();
        albumDetailCardViewModel.playlist =data.getVod_play_arr();
        albumDetailCardViewModel.vod_isend =data.getVod_isend()>0;
        albumDetailCardViewModel.type_id =data.getType_id();
        albumDetailCardViewModel.albumId =data.getVod_id();
        albumDetailCardViewModel.is_favorite =data.getIs_favorite()>0;
        albumDetailCardViewModel.vod_area =data.getVod_area();
        albumDetailCardViewModel.vod_remarks =data.getVod_remarks();
        albumDetailCardViewModel.vod_jumpurl =data.getVod_jumpurl();
        albumDetailCardViewModel.isJump=data.getVod_copyright()>0;
        albumDetailCardViewModel.vod_sub =data.getVod_sub();
        albumDetailCardViewModel.vod_version =data.getVod_version();
        searchCardAdapters.add(albumDetailCardViewModel);
    }

    /**
     * Builds the fixed shortcut row: four entries with ids "1" to "4", in that order, each with an
     * empty icon.
     */
    private SymbolViewModel createSymbolData() {
        List<SymbolBean> symbolBeans=new ArrayList<>();
        SymbolBean movie=new SymbolBean();
        movie.setId("1");
        movie.setTitle("电影");
        movie.setIcon("");
        SymbolBean tv=new SymbolBean();
        tv.setId("2");
        tv.setTitle("电视剧");
        tv.setIcon("");
        SymbolBean us=new SymbolBean();
        us.setId("3");
        us.setTitle("美剧");
        us.setIcon("");
        SymbolBean jphk=new SymbolBean();
        jphk.setId("4");
        jphk.setTitle("日韩剧");
        jphk.setIcon("");
        symbolBeans.add(movie);
        symbolBeans.add(tv);
        symbolBeans.add(us);
        symbolBeans.add(jphk);
        SymbolViewModel symbolViewModel=new SymbolViewModel();
        symbolViewModel.contents=symbolBeans;
        return symbolViewModel;
    }

    /**
     * Receives the recommendation result, or null when the SDK is not started or reports an error.
     */
    public  interface onRecResultListener{
        void onComplete(List<DJXDrama> responseBeans);
    }
}

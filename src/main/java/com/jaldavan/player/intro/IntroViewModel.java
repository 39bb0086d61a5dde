/*
 * Connects IntroModel to the intro page. It creates and registers a model in one of three modes
 * (plain video, video within a collection, album) and routes each delivered list to the matching
 * view callback, based on the runtime type of its items. The id, collectionId or albumId setters
 * must be called before the matching init method. tryToRefresh, refreshIntro and
 * loadMoreCollectEpisode act on whichever model was created last.
 */
package com.jaldavan.player.intro;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;

import java.util.ArrayList;

public class IntroViewModel extends MvmBaseViewModel<IIntroView, IntroModel> implements IModelListener<ArrayList<BaseCustomViewModel>> {
    private String id;
    private String albumId;
    private String collectionId;

    /**
     * Items are sorted by type; each list from IntroModel holds one kind. Album detail wins over
     * album recommendations, and either one ends routing. Otherwise onDataLoadFinish and
     * onRecommendLoadFinish are both called, with empty lists when the data was of another kind.
     */
    @Override
    public void onLoadFinish(BaseModel model, ArrayList<BaseCustomViewModel> data) {
        // Results that arrive after the page view is gone are dropped.
        if (getPageView() == null) return;
        if (data != null && data.size() > 0) {
            ArrayList<BaseCustomViewModel> videos = new ArrayList<>();
            ArrayList<BaseCustomViewModel> collects = new ArrayList<>();
            ArrayList<BaseCustomViewModel> recommends = new ArrayList<>();
            ArrayList<BaseCustomViewModel> albums = new ArrayList<>();
            ArrayList<BaseCustomViewModel> albumRecommends = new ArrayList<>();

            // This default is replaced by the last collection model found, and it is read only
            // when collects is non-empty.
            CollectEpisodeViewModel currentCollectModel  = new CollectEpisodeViewModel();
            for (BaseCustomViewModel vm : data) {
                if (vm instanceof VideoCardViewModel) {
                    videos.add(vm);
                } else if (vm instanceof CollectEpisodeViewModel) {
                    collects.add(vm);
                    currentCollectModel  =(CollectEpisodeViewModel) vm;
                } else if (vm instanceof VideoRecommendViewModel) {
                    recommends.add(vm);
                } else if (vm instanceof AlbumDetailCardViewModel) {
                    albums.add(vm);
                } else if (vm instanceof AlbumRecommendViewModel) {
                    albumRecommends.add(vm);
                }
            }
            if (albums.size() > 0) {
                //专辑数据优先
                getPageView().onAlbumDetailLoadFinish(albums, false);
                return;
            } else if (albumRecommends.size() > 0) {
                getPageView().onAlbumRecommendLoadFinish(albumRecommends, false);
                return;
            }
            getPageView().onDataLoadFinish(videos, false);
            if (collects.size() > 0) {
                // For example, currentPage 2 gives true and currentPage 1 gives false.
                boolean hasPrevious = currentCollectModel.currentPage>1;
                getPageView().onCollectEpisodeLoadFinish(collects, false,hasPrevious);
            }
            getPageView().onRecommendLoadFinish(recommends, false);
        } else {
            // A null or empty list, such as one from a detail response without data, shows the
            // empty state.
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() == null) return;
        getPageView().showFailure(msg);
    }

    /**
     * An init method must have run first, since model is used without a null check.
     */
    public void tryToRefresh() {
        model.refreshIntro();
    }

    @Override
    public void initModel() {
        model = new IntroModel();
        model.register(this);
        model.setId(id);
        model.getCacheDataAndLoad();
    }


    public void initModelForCollect() {
        model = new IntroModel(collectionId);
        model.register(this);
        model.setId(id);
        model.getCacheDataAndLoad();
    }


    public void initModelForAlbum() {
        model = new IntroModel();
        model.register(this);
        model.setAlbumId(albumId);
        // Loads directly instead of going through getCacheDataAndLoad.
        model.loadForAlbum();

    }

    public void refreshIntro(String id) {
        if (model != null) {
            // The new id is stored so that later refreshes use it; only the detail request runs.
            model.setId(id);
            model.refreshIntro();
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops later responses from reaching this view model.
            model.unRegister(this);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
    /**
     * 合集加载更多
     */
    public void loadMoreCollectEpisode() {
        if (model!=null){
            model.loadCollectEpisodeNextPage();
        }
    }
}

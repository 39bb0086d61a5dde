/*
 * Connects a FilmFilterModel to an IFilmFilterView for a paged film filter screen. The channel
 * type, area and subcat are held here until initModel copies them into a new model, registers this
 * object as its listener and starts loading with getCacheDataAndLoad. Filter choices, refreshes
 * and load-more calls go to the model. Its callbacks come back here, and filter rows and album
 * cards from one list are sent to separate view methods.
 */
package com.jaldavan.community.filmFilter;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;

import java.util.ArrayList;

public class FilmFilterViewModel extends MvmBaseViewModel<IFilmFilterView, FilmFilterModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    /**
     * These starting values are read only by initModel, so changing them afterwards does not reach
     * the model.
     */
    private int mCurrentChannelType;
    private String mCurrentArea;
    private String mCurrentSubcat;

    public void setCurrentChannelType(int channelType) {
        this.mCurrentChannelType = channelType;
    }

    /**
     * The area and subcat the filter opens with; like the channel type, set before initModel.
     */
    public void setCurrentFilter(String area, String subcat) {
        this.mCurrentArea = area;
        this.mCurrentSubcat = subcat;
    }

    @Override
    protected void initModel() {
        // The setters run before register and the first load so that the first request already
        // carries the chosen channel type, area and subcat.
        model = new FilmFilterModel();
        model.setCurrentChannelType(this.mCurrentChannelType);
        model.setCurrentArea(this.mCurrentArea);
        model.setCurrentSubcat(this.mCurrentSubcat);
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // model is null if initModel never ran. Unregistering stops later load callbacks from
        // reaching this view model.
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Both methods rely on initModel having created model; neither checks it for null.
     */
    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    /**
     * A filter row's choice (filtertype 0 area, 1 subcat, 2 year, 3 type, 4 order) reloads the
     * results for it.
     */
    public void selectFilter(int filterType, String value) {
        // Any filterType other than 0 to 3 falls to the default branch and sets the order. Type 3
        // turns its string into the channel type with stoi. Every choice ends in a refresh of the
        // model.
        switch (filterType) {
            case 0:
                model.setCurrentArea(value);
                break;
            case 1:
                model.setCurrentSubcat(value);
                break;
            case 2:
                model.setCurrentYear(value);
                break;
            case 3:
                model.setCurrentChannelType(BaseTypeUtils.stoi(value));
                break;
            default:
                model.setCurrentOrder(value);
        }
        model.refresh();
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> list, boolean isEmpty, boolean isFirstPage) {
        // With no attached view the result is dropped.
        if (getPageView() != null) {
            if (isEmpty) {
                if (isFirstPage) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                // split albums from filter conditions
                ArrayList<BaseCustomViewModel> listAlbum = new ArrayList<>();
                ArrayList<BaseCustomViewModel> filterCondition = new ArrayList<>();
                for (BaseCustomViewModel baseViewModel : list
                ) {
                    // Items of any other type are discarded.
                    if (baseViewModel instanceof AlbumDetailCardViewModel) {
                        listAlbum.add(baseViewModel);
                    } else if (baseViewModel instanceof FilmFilterCardViewModel) {
                        filterCondition.add(baseViewModel);
                    }
                }
                // When a load carries any filter condition rows, only those go to the view and
                // that load's album cards are not shown. For example, 3 filter rows and 20 albums
                // give one onFilterConditionsDataLoadFinish with 3 items and no onDataLoadFinish.
                if (filterCondition.size() > 0) {
                    getPageView().onFilterConditionsDataLoadFinish(filterCondition);
                    return;
                }
                getPageView().onDataLoadFinish(listAlbum, isFirstPage);
            }

        }

    }

    @Override
    public void onLoadFail(BasePagingModel model, String errorMessage, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh shows the full-page failure; any other failure is reported as a
            // load-more failure.
            if (isRefresh) {
                getPageView().showFailure(errorMessage);
            } else {
                getPageView().onLoadMoreFailure(errorMessage);
            }
        }
    }

}

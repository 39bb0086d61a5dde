/*
 * Owns one SearchModel, created in initModel, and registers as its listener before starting the
 * first load. The public request methods pass straight to the model. Its answers come back through
 * the listener methods and are forwarded to the page view. Each answer is dropped when no view is
 * attached, and detachUi removes the listener.
 */
package com.jaldavan.search;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's view model: loads the hot words and the hot video list at start, asks for
 * suggestions and the raw search answer (which the page hands to its result tabs), and passes
 * SearchModel's answers on to the page.
 */
public class SearchViewModel extends MvmBaseViewModel<ISearchView, SearchModel> implements ISearchModelListener<ArrayList<BaseCustomViewModel>>, IPagingModelListener<ArrayList<BaseCustomViewModel>> {

    @Override
    public void initModel() {
        model = new SearchModel<ArrayList<BaseCustomViewModel>>();
        // Registered before getCacheDataAndLoad so the answers of that first load find a listener.
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void requestSearchJson(String searchWord) {
        // Every search request passes 0 and true as its other arguments; the raw answer comes back
        // in onSearchJsonLoadFinish.
        model.requestNewSearchVideo(searchWord, 0, true);
    }

    public void requestSuggestSearchList(String text) {
        model.requestSuggestSearchList(text);
    }

    @Override
    public void onHotKeyDataFinish(SearchHotBean bean) {
        if (getPageView() != null) {
            getPageView().onHotKeywordsDataFinish(bean);
        }
    }

    @Override
    public void onSearchJsonLoadFinish(String searchWord, String json) {
        if (getPageView() != null) {
            getPageView().onSearchJsonLoadFinish(searchWord, json);
        }
    }

    @Override
    public void onAssociateDataFinish(List<String> list) {
        if (getPageView() != null) {
            getPageView().onSuggestwordsDataFinish(list);
        }
    }

    @Override
    public void onHotRankDataLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            getPageView().onSearchHotRankDataFinish(data, isRefresh);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isFirstPage) {
        ISearchView view = getPageView();
        if (view == null) {
            return;
        }
        // Only an empty later page is reported as the end of the list; an empty first page still
        // goes to onDataLoadFinish with isFirstPage true.
        if (isEmpty && !isFirstPage) {
            view.onLoadMoreEmpty();
        } else {
            view.onDataLoadFinish(data, isFirstPage);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        ISearchView view = getPageView();
        if (view == null) {
            return;
        }
        // A failed first page puts the whole page into its failure state; a failed later page only
        // goes to the load-more handler.
        if (isFirstPage) {
            view.showFailure(prompt);
        } else {
            view.onLoadMoreFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Checked because detachUi can run when initModel never created a model.
        if (model != null) {
            model.unRegister(this);
        }
    }
}

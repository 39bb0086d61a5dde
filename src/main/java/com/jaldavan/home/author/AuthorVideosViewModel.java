/*
 * Drives one list of an author's videos. The hosting screen stores the author id, video type,
 * source page and prefetched bean here, and initModel copies them into a new AuthorVideosModel,
 * registers as its listener and starts loading. The model's paging results come back through
 * onLoadFinish and onLoadFail and are routed to the attached view. initWithUid and
 * setAuthorInfoBean only take effect if called before initModel, because the values are read only
 * there.
 */
package com.jaldavan.home.author;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.author.bean.AuthorInfoBean;

import java.util.ArrayList;

/**
 * Pages an author's videos of one type through AuthorVideosModel. The author, type, source page
 * and a prefetched AuthorInfoBean are kept until initModel hands them to the model.
 */
public class AuthorVideosViewModel extends MvmBaseViewModel<IAuthorVideosView, AuthorVideosModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    private String userId;
    private int type;
    private String sourcePage;
    private AuthorInfoBean authorInfoBean;

    public void initWithUid(String userId, int type, String sourcePage) {
        this.userId = userId;
        this.type = type;
        this.sourcePage = sourcePage;
    }

    public void setAuthorInfoBean(AuthorInfoBean authorInfoBean) {
        this.authorInfoBean = authorInfoBean;
    }

    @Override
    public void initModel() {
        model = new AuthorVideosModel();
        model.initWithUid(userId, type, sourcePage);
        model.setAuthorInfoBean(authorInfoBean);
        // Registering before getCacheDataAndLoad lets the first results reach this listener.
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void tryToRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isFirstPage) {
        IAuthorVideosView view = getPageView();
        // Results that arrive after the view has gone are dropped.
        if (view == null) {
            return;
        }
        // An empty first page shows the empty state, an empty later page ends load-more, and any
        // non-empty page is delivered with its isFirstPage flag.
        if (isEmpty) {
            if (isFirstPage) {
                view.showEmpty();
            } else {
                view.onLoadMoreEmpty();
            }
        } else {
            view.onDataLoadFinish(data, isFirstPage);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        IAuthorVideosView view = getPageView();
        if (view == null) {
            return;
        }
        if (isFirstPage) {
            view.showFailure(prompt);
        } else {
            view.onLoadMoreFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Unregistering stops later model callbacks; the null check covers a model that initModel
        // never created.
        if (model != null) {
            model.unRegister(this);
        }
    }
}

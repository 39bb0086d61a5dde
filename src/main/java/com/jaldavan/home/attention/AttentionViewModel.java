/*
 * Registers with AttentionModel in initModel and starts loading through getCacheDataAndLoad.
 * Refresh and load-more are passed straight to the model. Each finished batch is routed in one of
 * two ways. A batch containing any recommended authors goes only to the recommend list. Any other
 * batch sends its videos to the main list and, on the first page only, its followed authors to the
 * avatar row. detachUi unregisters the listener, so results that arrive later are not delivered.
 */
package com.jaldavan.home.attention;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;

import java.util.ArrayList;

/**
 * Splits each page of AttentionModel into the followed authors' videos, the followed authors and
 * the recommended authors, and hands each part to its own list of the follow page.
 */
public class AttentionViewModel extends MvmBaseViewModel<IAttentionView, AttentionModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {

    @Override
    public void initModel() {
        model = new AttentionModel();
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
        IAttentionView view = getPageView();
        // Once the page has been detached, finished loads are dropped.
        if (view == null) {
            return;
        }
        if (isEmpty) {
            if (isFirstPage) {
                view.showEmpty();
            } else {
                view.onLoadMoreEmpty();
            }
            return;
        }
        ArrayList<BaseCustomViewModel> videos = new ArrayList<>();
        ArrayList<BaseCustomViewModel> follows = new ArrayList<>();
        ArrayList<BaseCustomViewModel> recommends = new ArrayList<>();
        // Anything that is neither an avatar nor a recommended author is treated as a video, so
        // any other item type ends up in the video list.
        for (BaseCustomViewModel item : data) {
            if (item instanceof AvatarViewModel) {
                follows.add(item);
            } else if (item instanceof RecFollowsViewModel) {
                recommends.add(item);
            } else {
                videos.add(item);
            }
        }
        // Videos and followed authors in the same batch are dropped. For example, a first page
        // with two RecFollowsViewModel items calls onRecFollowsDataFinish with those two and true.
        if (!recommends.isEmpty()) {
            view.showContent();
            view.onRecFollowsDataFinish(recommends, isFirstPage);
            return;
        }
        view.onDataLoadFinish(videos, isFirstPage);
        // The avatar row is filled only from the first page, even with an empty list. Followed
        // authors in later pages are ignored.
        if (isFirstPage) {
            view.onFollowsDataFinish(follows, true);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        IAttentionView view = getPageView();
        if (view == null) {
            return;
        }
        // A failed first page shows the failure screen, and a failed later page only ends
        // load-more.
        if (isFirstPage) {
            view.showFailure(prompt);
        } else {
            view.onLoadMoreFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // model is null if initModel has not run.
        if (model != null) {
            model.unRegister(this);
        }
    }
}

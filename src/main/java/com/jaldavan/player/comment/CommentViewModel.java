/*
 * Bridges a paging CommentModel and an ICommentView. The ids are stored first. initModel builds
 * the model with them, registers this object as its listener and starts a load, and later refresh,
 * load-more and submit calls are forwarded to that model. Each load callback returns early once
 * the view is gone and then routes by page, and detachUi unregisters so later results stop
 * arriving.
 */
package com.jaldavan.player.comment;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.player.bean.CommentResultBean;

import java.util.ArrayList;

/**
 * Passes CommentModel pages to ICommentView: an empty first page shows the empty state, an empty
 * later page ends the list, and a page with comments goes to onDataLoadFinish with whether it is
 * the first page.
 */
public class CommentViewModel extends MvmBaseViewModel<ICommentView, CommentModel> implements IPagingModelListener<ArrayList<Object>> {
    private String id;
    private String albumId;
    private int albumEpisode;

    /**
     * Only stored: unlike setAlbumId it never reaches an existing model, so it must come before
     * initModel.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Also reaches a model that already exists, so a changed episode loads its own comments.
     */
    public void setAlbumId(String albumId, int albumEpisode) {
        this.albumId = albumId;
        this.albumEpisode = albumEpisode;
        if (model != null) {
            model.setAlbumId(albumId, albumEpisode);
        }
    }

    @Override
    public void initModel() {
        model = new CommentModel();
        model.setId(id);
        model.setAlbumId(albumId, albumEpisode);
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * Uses model without a null check, as do loadMore and submitComment, so initModel must have
     * run.
     */
    public void tryToRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void submitComment(String videoId, String replyId, String content, int msgType, CommentResultBean.LocalCommentInfo commentInfo, ICommentListener listener) {
        model.submitComment(videoId, replyId, content, msgType, commentInfo, listener);
    }

    public int getCommentCount() {
        // Returns 0 until initModel has created the model.
        return model == null ? 0 : model.getCommentCount();
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<Object> data, boolean isEmpty, boolean isFirstPage) {
        // A load can finish after the view detaches; its result is then dropped.
        if (getPageView() == null) {
            return;
        }
        if (isEmpty) {
            if (isFirstPage) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreEmpty();
            }
        } else {
            getPageView().onDataLoadFinish(data, isFirstPage);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        if (getPageView() == null) {
            return;
        }
        if (isFirstPage) {
            getPageView().showFailure(prompt);
        } else {
            getPageView().onLoadMoreFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Without this, the model keeps calling back into this object after the UI is gone.
            model.unRegister(this);
        }
    }
}

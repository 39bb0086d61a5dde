package com.jaldavan.base.activity;

/**
 * A page of a paged list: a further page can fail or come back empty (no more data).
 */
public interface IBasePagingView extends IBaseView {
    void onLoadMoreFailure(String message);

    void onLoadMoreEmpty();
}

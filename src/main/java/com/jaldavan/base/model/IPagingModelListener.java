package com.jaldavan.base.model;

/**
 * Hears the pages of a BasePagingModel, on the main thread. isEmpty: the page has no items;
 * isFirstPage: the page replaces the list (a refresh) instead of being appended to it.
 */
public interface IPagingModelListener<T> extends IBaseModelListener {
    void onLoadFinish(BasePagingModel model, T data, boolean isEmpty, boolean isFirstPage);

    void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage);
}

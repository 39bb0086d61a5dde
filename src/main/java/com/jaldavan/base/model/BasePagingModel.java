package com.jaldavan.base.model;

import java.lang.ref.WeakReference;

/**
 * Base of the paged models. isRefresh is true while the first page is being loaded (the start
 * and every refresh) and false for a further page; hasNextPage and nextPageUrl say where the next
 * page comes from, as the subclass read them from the last answer.
 */
public abstract class BasePagingModel<T> extends BaseModel<T> {
    protected boolean isRefresh = true;
    protected boolean hasNextPage = true;
    protected String nextPageUrl;

    /**
     * Hands a page to every IPagingModelListener on the main thread.
     */
    protected void loadSuccess(final T data, final boolean isEmpty, final boolean isFirstPage) {
        mUiHandler.post(() -> {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                IBaseModelListener listener = reference.get();
                if (listener instanceof IPagingModelListener) {
                    ((IPagingModelListener<T>) listener).onLoadFinish(BasePagingModel.this, data, isEmpty, isFirstPage);
                }
            }
        });
    }

    protected void loadFail(final String prompt, final boolean isFirstPage) {
        mUiHandler.post(() -> {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                IBaseModelListener listener = reference.get();
                if (listener instanceof IPagingModelListener) {
                    ((IPagingModelListener<T>) listener).onLoadFail(BasePagingModel.this, prompt, isFirstPage);
                }
            }
        });
    }
}

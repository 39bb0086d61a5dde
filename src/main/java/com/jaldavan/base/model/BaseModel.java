package com.jaldavan.base.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Base of the models: subclasses fetch in load() and report through loadSuccess/loadFail, which
 * hand the result to every registered listener on the main thread. Listeners are held weakly, so
 * a page that goes away without unRegister is not kept alive.
 */
public abstract class BaseModel<T> {
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());
    protected ConcurrentLinkedDeque<WeakReference<IBaseModelListener>> mWeakReferenceDeque = new ConcurrentLinkedDeque<>();

    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                if (reference.get() == listener) {
                    return;
                }
            }
            mWeakReferenceDeque.add(new WeakReference<>(listener));
        }
    }

    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                IBaseModelListener item = reference.get();
                if (item == null || item == listener) {
                    mWeakReferenceDeque.remove(reference);
                }
            }
        }
    }

    /**
     * The request cache lives in the HTTP client (each request's cacheKey), so this starts the
     * load, whose first answer may come from that cache.
     */
    public void getCacheDataAndLoad() {
        load();
    }

    protected abstract void load();

    /**
     * Stops the model's pending work; subclasses cancel their requests and call super.
     */
    public void cancel() {
    }

    protected void loadSuccess(final T data) {
        mUiHandler.post(() -> {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                IBaseModelListener listener = reference.get();
                if (listener instanceof IModelListener) {
                    ((IModelListener<T>) listener).onLoadFinish(BaseModel.this, data);
                }
            }
        });
    }

    protected void loadFail(final String prompt) {
        mUiHandler.post(() -> {
            for (WeakReference<IBaseModelListener> reference : mWeakReferenceDeque) {
                IBaseModelListener listener = reference.get();
                if (listener instanceof IModelListener) {
                    ((IModelListener<T>) listener).onLoadFail(BaseModel.this, prompt);
                }
            }
        });
    }
}

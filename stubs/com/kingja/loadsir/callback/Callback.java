package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir (com.kingja.loadsir, not served by any registry): one state view of a
 * LoadService. Subclasses build their view; a click on it reloads unless onReloadEvent consumes it.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract View onCreateView(Context context);

    /** Return true to keep the click from reaching the OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    View obtainView(Context context, OnReloadListener listener) {
        View view = onCreateView(context);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, view) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    public static View createView(Callback callback, Context context, OnReloadListener listener) {
        return callback.obtainView(context, listener);
    }
}

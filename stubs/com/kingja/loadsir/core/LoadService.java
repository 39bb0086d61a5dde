/*
 * Puts the target view into a LoadLayout at the target's old index with its old layout params.
 * showCallback then hides every state view built so far, and either shows the target again or
 * builds the requested state view on first use and shows it over the target, which is made
 * invisible.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LoadSir (com.kingja.loadsir): the registered content view is put into a FrameLayout
 * in its place; each state view is built on first use and shown over it, SuccessCallback shows
 * the content again. Registering a view that is already wrapped reuses its layout.
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof LoadLayout) {
            loadLayout = (FrameLayout) parent;
        } else {
            loadLayout = new LoadLayout(target.getContext());
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeView(target);
                parent.addView(loadLayout, index, params);
            }
            loadLayout.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        current = callbackClass;
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        if (callbackClass == SuccessCallback.class) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getSimpleName() + ") is nonexistent.");
        }
        View view = views.get(callbackClass);
        if (view == null) {
            view = Callback.createView(callback, target.getContext(), listener);
            views.put(callbackClass, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        target.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    static class LoadLayout extends FrameLayout {
        LoadLayout(android.content.Context context) {
            super(context);
        }
    }
}

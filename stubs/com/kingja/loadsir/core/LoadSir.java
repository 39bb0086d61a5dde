package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoadSir (com.kingja.loadsir, not served by any registry): registers a content view
 * with a set of state callbacks and hands back the LoadService that switches between them.
 */
public class LoadSir {
    private static volatile LoadSir sDefault;
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            sDefault = new Builder().build();
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, callbacks, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<>(callbacks));
        }

        public void commit() {
            sDefault = build();
        }
    }
}

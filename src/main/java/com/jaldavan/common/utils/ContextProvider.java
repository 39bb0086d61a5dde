/*
 * Holds one process-wide Context. init() replaces it, while initIfNotInited() sets it only once.
 * Reading it before either call throws NullPointerException.
 */
package com.jaldavan.common.utils;

import android.content.Context;

import java.util.Objects;

/**
 * 上下文提供者
 */
public final class ContextProvider {

    private static Context sContext;

    public static void initIfNotInited(Context context){
        if (null == sContext){
            init(context);
        }
    }

    public static void init(Context context) {
        sContext = Objects.requireNonNull(context, "Can not use null initlialized application context");
    }

    public static Context getApplicationContext() {
        return Objects.requireNonNull(sContext, "Global application uninitialized");
    }

    private ContextProvider() {
    }
}

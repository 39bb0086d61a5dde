package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir (com.kingja.loadsir): the state that shows the registered content itself.
 */
public final class SuccessCallback extends Callback {
    @Override
    protected View onCreateView(Context context) {
        return null;
    }
}

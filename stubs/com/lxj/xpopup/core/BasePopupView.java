// Stand-in for XPopup 2 (com.lxj.xpopup, not served by any registry): a popup is this full-screen
// view (shadow background) shown in its own android.app.Dialog; the content of getImplLayoutId()
// is inflated into a box that the subclasses place (centre, bottom, side drawer, next to a view).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** Holds the inflated content; limited to getMaxWidth()/getMaxHeight(). */
    final Box box;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupInfo = new PopupInfo(context);
        box = new Box(context);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // taps that miss the content land here
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected abstract int getImplLayoutId();

    /** Inflates getImplLayoutId() into the popup; show() does it when a subclass has not. */
    protected void addInnerContent() {
        box.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, false));
    }

    /** The view inflated from getImplLayoutId(). */
    protected View getPopupImplView() {
        return box.getChildAt(0);
    }

    /** Gravity, width and height of the content box inside the full-screen popup. */
    abstract LayoutParams boxLayoutParams();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** 0: as wide as the content. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            if (box.getChildCount() == 0) addInnerContent();
            box.maxWidth = getMaxWidth();
            box.maxHeight = getMaxHeight();
            box.setLayoutParams(boxLayoutParams());
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!popupInfo.hasStatusBar) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            // the popup view may move to the dialog of a later show()
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            if (dialog == shown) dialog = null;
            onDismiss();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        });
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        dialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        dialog.dismiss();
    }

    /** FrameLayout that takes taps (so they do not dismiss) and keeps within a maximum size. */
    static final class Box extends FrameLayout {
        int maxWidth;
        int maxHeight;

        Box(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }

    /** Popup width or height when the subclass gives one, else the default. */
    static int sizeOr(int size, int otherwise) {
        return size > 0 ? size : otherwise;
    }
}

/*
 * Shows a centered promotional popup whose background image and target page come from values
 * stored in PreferencesManager. Tapping the image opens the stored page in WebViewActivity for a
 * logged-in user and starts the login service's one-key login otherwise, and the close button
 * dismisses the popup.
 */
package com.jaldavan.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class RedPacketPopUp extends CenterPopupView {
    private Context mContext;

    public RedPacketPopUp(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.redpacket_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppManager.getInstance().currentActivity();
        ImageView activity_bgimg = (ImageView) findViewById(R.id.activity_bgimg);
        String imageUrl = PreferencesManager.getInstance().getActivityImageUr();
        // Both values are read once here, so the tap handler uses the page address as it was when
        // the popup was created.
        String url = PreferencesManager.getInstance().getActivityWebUr();
        // With no stored image address nothing is loaded, and the view keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtil.loadImage(activity_bgimg, R.drawable.redpacket_bg, imageUrl);
        }

        findViewById(R.id.activity_popup_close).setOnClickListener(v -> dismiss());
        activity_bgimg.setOnClickListener(v -> {
            // A user who is not logged in is only sent to login, and this tap does not open the
            // page.
            if (!UserUtils.isUserLogin())
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(mContext);
            else
                WebViewActivity.start(mContext, url);
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}

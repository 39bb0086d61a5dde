/*
 * Runs the settings screen. onCreate binds the activity into the layout so its public click
 * handlers are reachable, fills in the version and cache size, and draws the five switch icons
 * from PreferencesManager. Each switch handler flips one stored preference and then redraws every
 * switch from the stored values, so the icons follow what was saved and not any state held in the
 * activity. The profile, account-security and invite-QR actions need a logged-in user and
 * otherwise start the one-key login. The logout button shows only while a user is logged in, and
 * this is rechecked on each resume.
 */
package com.jaldavan.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.user.databinding.UserSettingLayoutBinding;
import com.jaldavan.user.ui.UserAccountSecurityActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.lxj.xpopup.XPopup;

/**
 * 设置: the playback and message switches (kept in the settings preferences), cache, account
 * pages, the invite QR code, about, the adolescent mode and logout.
 */
@Route(path = "/user/Setting")
public class SettingActivity extends MvvmBaseActivity<UserSettingLayoutBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.setActivity(this);
        viewDataBinding.setVersionName(AppUtils.getAppVersionName());
        // The adolescent-mode row is wired here by ARouter path rather than through a public
        // handler method.
        viewDataBinding.adolescentLayout.setOnClickListener(v -> ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation());
        // Shows the size of the app's internal cache directory as FileUtils.getSize formats it.
        viewDataBinding.cacheSizeTv.setText(FileUtils.getSize(getCacheDir()));
        showSwitches();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check sits in onResume rather than onCreate, so the button appears once the user
        // logs in from a page started here and comes back.
        viewDataBinding.logoutBtn.setVisibility(UserUtils.isUserLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads every switch fresh from PreferencesManager, so the handlers below only need to write
     * the preference and then call this.
     */
    private void showSwitches() {
        PreferencesManager prefs = PreferencesManager.getInstance();
        showSwitch(viewDataBinding.loopPlayImg, prefs.getLoopPlaySwitch());
        showSwitch(viewDataBinding.autoPlayImg, prefs.getAutoPlaySwitch());
        showSwitch(viewDataBinding.wifiTipImg, prefs.getNoWifiTipSwitch());
        showSwitch(viewDataBinding.pushMsgImg, prefs.getPushMsgSwitch());
        showSwitch(viewDataBinding.recommendMsgImg, prefs.getRecommendMsgSwitch());
    }

    /**
     * Picks the on or off mipmap; the ImageView holds no switch state of its own.
     */
    private void showSwitch(ImageView view, boolean on) {
        view.setImageResource(on ? R.mipmap.setting_switch_on : R.mipmap.setting_switch_off);
    }

    /**
     * Opens the page for a logged-in user, else the login.
     */
    private void startLoggedIn(Class<?> page) {
        // When logged out, it starts the one-key login through the ILoginService that ARouter
        // resolves; nothing here opens the requested page after the login.
        if (UserUtils.isUserLogin()) {
            startActivity(new Intent(this, page));
        } else {
            ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(this);
        }
    }

    public void userInfo() {
        startLoggedIn(UserInfoEditActivity.class);
    }

    public void accountSecurity() {
        startLoggedIn(UserAccountSecurityActivity.class);
    }

    public void clickLoopPlay() {
        // Reads the stored value, writes its negation, then redraws; for example, a stored true
        // becomes false and the icon changes to setting_switch_off.
        PreferencesManager.getInstance().setLoopPlaySwitch(!PreferencesManager.getInstance().getLoopPlaySwitch());
        showSwitches();
    }

    public void clickAutoPlay() {
        PreferencesManager.getInstance().setAutoPlaySwitch(!PreferencesManager.getInstance().getAutoPlaySwitch());
        showSwitches();
    }

    public void clickNoWifiTip() {
        PreferencesManager.getInstance().setNoWifiTipSwitch(!PreferencesManager.getInstance().getNoWifiTipSwitch());
        showSwitches();
    }

    public void clickPushMsg() {
        PreferencesManager.getInstance().setPushMsgSwitch(!PreferencesManager.getInstance().getPushMsgSwitch());
        showSwitches();
    }

    public void clickRecommendMsg() {
        PreferencesManager.getInstance().setRecommendSwitch(!PreferencesManager.getInstance().getRecommendMsgSwitch());
        showSwitches();
    }

    public void clickClearCache() {
        // Deletes the contents of the cache directory but keeps the directory itself, then
        // measures it again so the label shows whatever remains.
        FileUtils.deleteAllInDir(getCacheDir());
        viewDataBinding.cacheSizeTv.setText(FileUtils.getSize(getCacheDir()));
        ToastUtil.show(this, "缓存已清除");
    }

    public void myshare() {
        // Uses the same login gate as startLoggedIn, but on success shows the invite QR popup
        // through XPopup instead of starting an activity.
        if (UserUtils.isUserLogin()) {
            new XPopup.Builder(this).asCustom(new ShareQRPopUp(this)).show();
        } else {
            ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(this);
        }
    }

    public void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void logout() {
        // Logs out through the login service, confirms with a toast, and closes this screen so the
        // user returns to the previous page.
        ARouter.getInstance().navigation(ILoginService.class).logout();
        ToastUtil.show(this, "已退出登录");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_setting_layout;
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 together with the null view model below, since this screen binds no view
        // model.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }
}

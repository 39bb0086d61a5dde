package com.jaldavan.main;

import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.IModuleInit;
import com.jaldavan.main.utils.FeedBackUtils;
import com.jaldavan.user.UserModuleInit;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

/**
 * The app's start: router, HTTP client (base URL from the base-domain setting, common headers),
 * the modules' init hooks and the feedback service.
 */
public class MainApplication extends BaseApplication {

    private final IModuleInit[] modules = {new CommonModuleInit(), new UserModuleInit()};

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        HttpHeaders headers = new HttpHeaders();
        headers.put("version", versionName());
        headers.put("pcode", "");
        headers.put("XX-Device-Type", "android");
        EasyHttp.getInstance()
                .setBaseUrl(PreferencesManager.getInstance().getConfigBaseDomain())
                .addCommonHeaders(headers);
        for (IModuleInit module : modules) {
            module.onInitAhead(this);
        }
        FeedBackUtils.initFeedbackService(this);
        for (IModuleInit module : modules) {
            module.onInitLow(this);
        }
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

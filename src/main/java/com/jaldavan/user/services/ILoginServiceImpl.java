package com.jaldavan.user.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.user.mytel.OnekeyLoginManager;

/**
 * Login service of the user module: one-key phone login (falling back to the login page) and
 * logout.
 */
@Route(path = "/user/LoginService")
public class ILoginServiceImpl implements ILoginService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void oneKeyLogin(Context context) {
        new OnekeyLoginManager(context).showOneKeyLoginDialog();
    }

    /**
     * Drops the token and the stored user, as an expired token does.
     */
    @Override
    public void logout() {
        PreferencesManager.getInstance().clear();
    }
}

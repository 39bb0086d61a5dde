package com.jaldavan.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Login service of the user module, found through ARouter.
 */
public interface ILoginService extends IProvider {
    /** Starts the login flow (one-key phone login) from the given screen. */
    void oneKeyLogin(Context context);

    /** Drops the logged-in user's token and data. */
    void logout();
}

package com.jaldavan.user;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.IModuleInit;
import com.orhanobut.logger.Logger;

/**
 * Module init hook for the user module.
 */
public class UserModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication application) {
        // Only logs. Both hooks return false.
        Logger.i("user组件初始化完成 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}

package com.jaldavan.common;

import com.jaldavan.base.base.BaseApplication;

/**
 * Init hook of a module, called by the application at start: onInitAhead early (before the first
 * screen), onInitLow for work that can wait. Each returns whether it did its work.
 */
public interface IModuleInit {
    boolean onInitAhead(BaseApplication application);

    boolean onInitLow(BaseApplication application);
}

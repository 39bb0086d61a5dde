package com.jaldavan.user.login;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One cached (downloaded) video in the cache list: its title, cover and size.
 */
public class CacheCardViewModel extends BaseCustomViewModel {
    public String title;
    public String coverUrl;
    public String size;
}

/*
 * Holds one collected item in search results: owner and collect ids, cover, title, source and the
 * owning user's profile.
 */
package com.jaldavan.search.bean;

import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

public class SearchCollectViewModel extends BaseCustomViewModel {
    public String user_id;
    public String collectId;
    public String cover;
    public String title;
    public String source;
    public UserBean userinfo;
}

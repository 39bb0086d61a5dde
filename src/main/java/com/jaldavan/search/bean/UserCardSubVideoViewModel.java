/*
 * One video entry shown under a user card in search results: ids, title, cover, duration, owner
 * and publish time.
 */
package com.jaldavan.search.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class UserCardSubVideoViewModel extends BaseCustomViewModel {
    public String video_id;
    public String title;
    public long duration;
    public String cover;
    public String user_id;
    public String workId;
    public String publishTime;

}

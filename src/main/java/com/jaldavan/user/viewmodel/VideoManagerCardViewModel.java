package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One of the user's own videos or drafts (status -2 taken down, -1 rejected, 0 pending, 1 listed,
 * 2 draft).
 */
public class VideoManagerCardViewModel extends BaseCustomViewModel {
    public Long id;
    public String title;
    public String fm;
    public String playCount;
    public String comment;
    public String create_time;
    public String publish_time;
    public int status;
}

/*
 * Has no fields; an instance carries meaning only through its type.
 */
package com.jaldavan.common.event;

//关注作品页面相关事件
public class FollowPageEvent {

    public FollowPageEvent() {
    }
}

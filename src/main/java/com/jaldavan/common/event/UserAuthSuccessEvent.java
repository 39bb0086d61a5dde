/*
 * Has no fields; the type alone carries the signal.
 */
package com.jaldavan.common.event;

//用户认证成功
public class UserAuthSuccessEvent {
    public UserAuthSuccessEvent() {}
}

/*
 * Field-less marker object; its type alone carries the event.
 */
package com.jaldavan.user.event;

/**
 * 登录完成事件通知
 *
 */
public class LoginEvent {

    public LoginEvent() {
    }

}

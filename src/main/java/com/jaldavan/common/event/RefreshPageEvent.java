/*
 * Has no fields; the type alone is the signal.
 */
package com.jaldavan.common.event;

//刷新当前页面
public class RefreshPageEvent {
    public RefreshPageEvent() {

    }
}

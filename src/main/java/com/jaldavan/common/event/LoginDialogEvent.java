package com.jaldavan.common.event;

//login module event
public class LoginDialogEvent {
    public LoginDialogEvent() {
    }
}

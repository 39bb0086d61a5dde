/*
 * Event object holding one public phone string set at construction.
 */
package com.jaldavan.user.event;

public class BindSuccessEvent {

    public String phone;

    public BindSuccessEvent(String phone) {
        this.phone = phone;
    }
}

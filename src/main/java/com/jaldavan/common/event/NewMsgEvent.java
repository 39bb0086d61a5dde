/*
 * Holds a single flag telling whether there is a new message.
 */
package com.jaldavan.common.event;

public class NewMsgEvent {
    public boolean isNewsMsg;

    public NewMsgEvent(boolean isNewsMsg) {
        this.isNewsMsg = isNewsMsg;
    }

}

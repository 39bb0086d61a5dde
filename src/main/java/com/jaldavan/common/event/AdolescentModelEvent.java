/*
 * Immutable event carrying one flag, fixed when it is created and read through isOpen().
 */
package com.jaldavan.common.event;

//青少年模式开启或关闭
public class AdolescentModelEvent {
    private final boolean isOpen;

    public AdolescentModelEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}

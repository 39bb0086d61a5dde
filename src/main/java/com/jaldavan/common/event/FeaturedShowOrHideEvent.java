/*
 * Holds one show-or-hide flag behind a getter and setter, so unlike the sibling events its state
 * is private but still mutable after creation.
 */
package com.jaldavan.common.event;

public class FeaturedShowOrHideEvent {

    private boolean showOrHide;

    public FeaturedShowOrHideEvent( boolean showOrHide) {
        this.showOrHide = showOrHide;
    }

    public boolean isShowOrHide() {
        return showOrHide;
    }

    public void setShowOrHide(boolean showOrHide) {
        this.showOrHide = showOrHide;
    }
}

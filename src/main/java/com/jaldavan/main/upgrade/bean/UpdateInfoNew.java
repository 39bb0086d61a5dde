package com.jaldavan.main.upgrade.bean;

/**
 * What the UpgradeDialog shows of a new version: whether it is forced, whether it may be ignored,
 * and the text of what changed.
 */
public class UpdateInfoNew {
    private final boolean force;
    private final boolean ignorable;
    private final String updateContent;

    public UpdateInfoNew(boolean force, boolean ignorable, String updateContent) {
        this.force = force;
        this.ignorable = ignorable;
        this.updateContent = updateContent;
    }

    public boolean getForce() {
        return force;
    }

    public boolean getIgnorable() {
        return ignorable;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}

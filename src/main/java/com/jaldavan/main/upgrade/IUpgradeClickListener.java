package com.jaldavan.main.upgrade;

/**
 * The buttons of the UpgradeDialog: update, ignore this version, and any dismissal.
 */
public interface IUpgradeClickListener {
    void onUpdate();

    void onIgnore();

    void onCancel();
}

/*
 * Callback run once a requested permission has been granted.
 */
package com.jaldavan.common.utils;

public interface PermissionSuccessListener {
    void successGet();
}

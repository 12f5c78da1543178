/*
 * Reports how a permission request ended: all granted, or one named permission denied.
 */
package com.fn.adsdk.callback;

public interface PermissionCallback {

    /**
     * 回调，授权通过时
     */
    void onAllGranted();

    /**
     * 授权未通过时
     * @param permission
     */
    void onPermissionDenied(String permission);
}

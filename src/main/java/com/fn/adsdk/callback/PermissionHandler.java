package com.fn.adsdk.callback;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 运行时权限申请接口
 */
public interface PermissionHandler {

    /**
     * 检查权限是否通过
     * @param context
     * @param permission
     */
    boolean hasPermission(@NonNull Context context, @NonNull String permission);

    /**
     * 申请权限
     * @param context
     * @param permissions
     * @param callback
     */
    void requestPermissions(@NonNull Activity context, @NonNull String[] permissions, PermissionCallback callback);

    /**
     * 权限结果回调
     * @param context
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionsResult(@NonNull Activity context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}

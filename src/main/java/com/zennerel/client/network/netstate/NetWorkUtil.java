/*
 * Answers connectivity questions through ConnectivityManager and can show a toast when no network
 * is found. The boolean checks return false rather than throw when the manager or network info is
 * missing.
 */
package com.zennerel.client.network.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zennerel.client.network.RespErrorAction;

/**
 * 网络状态工具类
 */
public class NetWorkUtil {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null both when the service is unavailable and when no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否有任一网络已连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Scans every network, not only the active one, so any connected network counts.
        NetworkInfo[] infos = manager.getAllNetworkInfo();
        if (infos != null) {
            for (NetworkInfo info : infos) {
                if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        // Reached when none reports CONNECTED; the active network gets a final isConnected check.
        return isNetworkConnected(context);
    }

    /**
     * 当前活动网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前活动网络是否可用
     */
    public static boolean isActiveNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // isAvailable can be true before a connection exists, so this may answer true where
        // isNetworkConnected answers false.
        return info != null && info.isAvailable();
    }

    /**
     * 网络是否可用，不可用且 notify 为 true 时提示用户
     */
    public static boolean isNetworkAvailableNotify(Context context, boolean notify) {
        boolean available = isNetworkAvailable(context);
        if (!available && notify) {
            // Toast needs a thread with a Looper, so call with notify true from the main thread.
            Toast.makeText(context, RespErrorAction.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}

/*
 * Gathers three device identifiers (OAID, wlan MAC address and IMEI) into public static fields
 * that the whole process shares, and keeps the path of the last finished download.
 * collectDeviceIds fills all three. The OAID comes from cached preferences or from OaidHelper, the
 * MAC from WifiManager or the wlan0 interface depending on API level, and the IMEI from
 * ImeiHelper. The getters log each read through markUsage before returning the stored field.
 */
package com.fn.adsdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.oaid.FetchCallback;
import com.fn.adsdk.oaid.OaidHelper;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.MainThreadExecutor;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Description: Android设备id工具类
 */
public final class DeviceInfo {

    /**
     * Starts empty; an empty value means the identifier has not been obtained yet.
     */
    public static String mac = "";
    public static String imei = "";
    public static String oaid = "";

    public static void collectDeviceIds(Context context) {
        oaid = CacheHelper.getString(context, Constants.SP_NAME, "oaid", "");
        if (TextUtils.isEmpty(oaid)) {
            MainThreadExecutor.getInstance().markUsage("oaid");
            if (TextUtils.isEmpty(oaid)) {
                // The OAID arrives only through this callback, so oaid may still be empty when
                // collectDeviceIds returns; MAC and IMEI collection do not wait for it.
                OaidHelper.fetch(context, new FetchCallback() {

                    @Override
                    public final void onResult(String oAid, boolean supported) {
                        // an id made only of zeros and dashes is a placeholder, not a real OAID
                        if (Pattern.matches("^[0-]+$", oAid)) {
                            return;
                        }
                        setOaid(oAid);
                        // Caching it lets the next collectDeviceIds call read it at the top and
                        // skip the fetch.
                        CacheHelper.putString(context, Constants.SP_NAME, "oaid", oAid);
                    }

                    @Override
                    public final void onError() {
                    }
                });
            }
        }
        MainThreadExecutor.getInstance().markUsage("mac");
        String device = "";
        // Below API 23 the MAC is read from WifiInfo; from API 23 on it is read from the wlan0
        // network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (context != null) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = null;
                try {
                    connectionInfo = wifiManager.getConnectionInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no connection info, device is null, so mac ends up null rather than empty.
                device = connectionInfo == null ? null : connectionInfo.getMacAddress();
                if (!TextUtils.isEmpty(device)) {
                    device = device.toUpperCase(Locale.ENGLISH);
                }
            }
        } else {
            try {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {
                            StringBuilder sb = new StringBuilder();
                            for (byte b : hardwareAddress) {
                                // Each byte becomes two uppercase hex digits and a colon; for
                                // example, byte -85 formats as "AB:".
                                sb.append(String.format("%02X:", b));
                            }
                            if (!TextUtils.isEmpty(sb)) {
                                // Drops the trailing colon; an empty address leaves sb empty, so
                                // device becomes "".
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            device = sb.toString();
                        }
                        // Only the first interface named wlan0 is examined, even when it has no
                        // hardware address.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mac = device;
        // Unlike getImei, this read runs on every call with no permission check here.
        imei = ImeiHelper.getImei(context);
    }

    public static String getMac() {
        MainThreadExecutor.getInstance().markUsage("mac");
        return mac;
    }

    /**
     * Returns its argument unchanged, so callers can chain the assignment.
     */
    public static String setOaid(String newOaid) {
        oaid = newOaid;
        return newOaid;
    }

    public static String getOaid() {
        MainThreadExecutor.getInstance().markUsage("oaid");
        return oaid;
    }

    public static String getImei(Context context) {
        MainThreadExecutor.getInstance().markUsage("imei");
        // Reads again only while empty and once READ_PHONE_STATE is granted.
        if (TextUtils.isEmpty(imei) && ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            imei = ImeiHelper.getImei(context);
        }
        return imei;
    }

    /**
     * Path of the last APK an ad download finished.
     */
    public static String lastDownloadPath = "";

    public static void onDownloadSuccess(DownloadInfo downloadInfo) {
        // A null info or a null path keeps the previous path.
        if (downloadInfo != null && downloadInfo.getTargetFilePath() != null) {
            lastDownloadPath = downloadInfo.getTargetFilePath();
        }
    }
}

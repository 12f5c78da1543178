/*
 * Static helpers for map apps: three ways to check whether a package is present, and launchers
 * that open Baidu Map, Amap or QQ map through their URI schemes with VIEW intents. Each launcher
 * builds its URI from caller-supplied coordinate strings and starts it from the given context.
 * None of them checks for the app, so callers pair them with an install check.
 */
package com.zennerel.client.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    /**
     * 百度地图的坐标系
     */
    public static final String COORD_TYPE_BD09LL = "bd09ll";
    /**
     * Coordinate type names; LocationServiceManager writes the bd09ll string directly rather than
     * using these constants.
     */
    public static final String COORD_TYPE_GCJ02 = "gcj02";
    public static final String COORD_TYPE_BD09 = "bd09";

    /**
     * Package names for the install checks; BAIDU_MAP_PACKAGE and BAIDU_MAP_APP_PACKAGE hold the
     * same value.
     */
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static final String BAIDU_MAP_APP_PACKAGE = "com.baidu.BaiduMap";

    //地图的缩放系数
    public static float[] SCALE_LEVELS = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

    /**
     * 检测APP是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Lists every installed package instead of querying the one name; a null list from the
        // package manager yields false.
        PackageManager pm = context.getPackageManager();

        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> installedPackageNames = new ArrayList<>();
        if(installedPackages != null){
            for(int i = 0; i < installedPackages.size(); i++){
                installedPackageNames.add(installedPackages.get(i).packageName);
            }
        }
        // Exact match against the collected package names.
        if(installedPackageNames.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packagename) {
        // NameNotFoundException is logged and leaves packageInfo null, giving false; any other
        // throwable also gives false, so the method never throws.
        try {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasAppDataDir(String packageName) {
        boolean hasAppDataDir = false;
        // Returns whatever File.exists reports for the app's directory under /data/data, without
        // asking the package manager.
        File file = new File("/data/data/" + packageName);
        hasAppDataDir = file.exists();
        return hasAppDataDir;
    }

    /**
     * 使用百度地图标注位置
     */
    public static void openBaiduMapMarker(Context context, String latitude, String longitude, String title){
        // The coordinates are put into the URI as given; title is encoded and fills both title and content.
        // startActivity throws ActivityNotFoundException if no app handles the scheme, so check
        // the app is installed first.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude +  "&title=" + Uri.encode(title) + "&content=" + Uri.encode(title) + "&traffic=on"));
        context.startActivity(intent);
    }

    /**
     * 使用高德地图
     */
    public static void openAmapView(Context context, String latitude, String longitude, String sourceApplication, String poiName){
        // poiName is URI-encoded, but sourceApplication, latitude and longitude are inserted as
        // given, so they must already be URI-safe.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://viewMap?sourceApplication="+sourceApplication+"&poiname="+Uri.encode(poiName)
                        +"&lat"+"="+latitude+"&lon="+longitude+"&dev="+(1)));//dev=1经过加密的坐标（即高德地图获取的坐标（默认）），dev=0GPS设备获取的坐标

        // Resolution is limited to the Amap package, so startActivity throws
        // ActivityNotFoundException when Amap is absent rather than offering another app.
        intent.setPackage(AMAP_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图
     */
    public static void openQqMapRoute(Context context, String toLatitude, String toLongitude){
        // Plans a drive route with empty from and fromcoord and a fixed destination label; only
        // the destination coordinates come from the caller.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord="
                        + toLatitude+","+toLongitude+"&policy=0&referer=appName"));
        // No package is set, so any app registered for the qqmap scheme may take the intent, and
        // startActivity throws if none does.
        context.startActivity(intent);
    }

}

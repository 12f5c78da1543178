/*
 * Stores the latitude and longitude picked on the city list as strings, under keys separate from
 * LoginController's own latitude and longitude.
 */
package com.zennerel.client.app.controller;

public class LocationController extends BaseLocalController{

    public static String cityLatitudeKey = "city_list_latitude";
    public static String cityLongitudeKey = "city_list_longitude";

    /**
     * 设置城市选择纬度
     */
    public static void setLatitude(String cityLat) {
        sharedWrapper.putString(cityLatitudeKey, cityLat);
    }

    //获取城市选择纬度
    public static String getLatitude() {
        // Returns an empty string when no city has been picked, whereas
        // LoginController.getLatitude falls back to a default coordinate.
        return sharedWrapper.getString(cityLatitudeKey, "");
    }

    /**
     * 设置城市选择经度
     */
    public static void setLongitude(String cityLng) {
        sharedWrapper.putString(cityLongitudeKey, cityLng);
    }

    //获取城市选择经度
    public static String getLongitude() {
        return sharedWrapper.getString(cityLongitudeKey, "");
    }
}

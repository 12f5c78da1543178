/*
 * Computes great-circle distance with the spherical law of cosines on a sphere of radius 6371.004
 * km and formats it for display.
 */
package com.zennerel.client.util;

import com.baidu.mapapi.model.LatLng;

import java.text.NumberFormat;

public final class MDDDistanceUtil {

    /**
     * 经纬度坐标计算位置距离
     * @param latlng
     * @param reference
     * @return
     */
    public static String formatDistance(LatLng latlng, LatLng reference) {
        double radLat1 = latlng.latitude * (Math.PI / 180d);
        double radLat2 = reference.latitude * (Math.PI / 180d);
        double radLng1 = latlng.longitude * (Math.PI / 180d);
        double radLng2 = reference.longitude * (Math.PI / 180d);
        // Clamping to [-1, 1] keeps rounding from pushing the cosine past 1 for identical points,
        // where acos would give NaN.
        double s = Math.acos(Math.min(1d, Math.max(-1d, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1))));
        s = s * 6371.004;

        NumberFormat format = NumberFormat.getNumberInstance();
        // Under 1 km it prints metres with one decimal, e.g. 0.25 km gives 250m; otherwise
        // kilometres with two, e.g. 3.14159 gives 3.14km.
        if (s < 1) {
            format.setMaximumFractionDigits(1);
            return format.format(s * 1E3) + "m";
        }
        else {
            format.setMaximumFractionDigits(2);
            return format.format(s) + "km";
        }
    }

}

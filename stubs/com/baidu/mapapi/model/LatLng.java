// Stand-in for Baidu Map SDK com.baidu.mapapi.model.LatLng: a point on the map.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

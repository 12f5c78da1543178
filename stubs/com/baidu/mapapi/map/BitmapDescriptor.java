// Stand-in for Baidu Map SDK com.baidu.mapapi.map.BitmapDescriptor: an icon for the map.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

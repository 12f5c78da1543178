// Stand-in for Baidu Map SDK com.baidu.mapapi.map.BitmapDescriptorFactory.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

// Stand-in for Baidu Map SDK com.baidu.mapapi.SDKInitializer: the map stand-in needs no engine, so
// initialising has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context ctx) {
    }
}

/*
 * Converts pixels to dp by dividing by the screen density and rounding half up, e.g. 30 px at
 * density 2.0 gives 15.
 */
package com.zennerel.client.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}

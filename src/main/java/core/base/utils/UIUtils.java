/*
 * Helpers that resolve dp sizes through DensityUtil and string resources through the application
 * instance.
 */
package core.base.utils;

import android.content.Context;

import core.base.application.BaseApplication;

public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}

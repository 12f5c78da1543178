/*
 * Controls screen brightness at two levels: per window through the activity's
 * WindowManager.LayoutParams, and system wide through Settings.System brightness values and mode.
 * applyWindowBrightness reads the system mode first and only overrides the window brightness when
 * automatic brightness is off.
 */
package com.zennerel.client.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public final class LongLightUtils {

    /**
     * 关闭屏幕变暗
     * @param activity
     * @param enable
     */
    public static void setKeepScreenOn(Activity activity,boolean enable) {
        if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置Window窗口亮度(0 -255)
     * @param activity
     * @param brightnessLevel
     */
    public static void setWindowBrightnessLevel(Activity activity,int brightnessLevel){
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        // Maps 0 to 255 onto 0.0 to 1.0 without clamping, e.g. 128 gives about 0.502 and 255 gives
        // 1.0.
        float level=Float.valueOf(brightnessLevel)*(1.0f/255.0f);
        lp.screenBrightness=level;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置Window窗口亮度
     *  -1 default 0.0 - 1.0 设置具体
     * @param activity
     * @param light
     */
    public static void setWindowBrightness(Activity activity,float light){
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp=window.getAttributes();
        // A negative value such as -1 hands control back to the system brightness; 0.0 to 1.0 sets
        // a fixed level.
        lp.screenBrightness = light;
        window.setAttributes(lp);
    }

    public static void applyWindowBrightness(Activity activity,boolean isOpen){
        // In automatic mode nothing is changed, so an override set earlier stays on the window.
        if(!isAutoBrightnessMode(activity)){
            if(isOpen){
                setWindowBrightness(activity, 1f);
            }else {
                // -1 restores the system brightness rather than dimming the window.
                setWindowBrightness(activity, -1f);
            }
        }
    }

    /**
     * 设置系统亮度值
     * @param context
     * @param value
     */
    public static void setScreenBrightness(Context context,int value){
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // Writing Settings.System needs the app to hold write-settings access; the boolean result
        // is ignored, and notifyChange tells observers of the brightness URI.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value);
        resolver.notifyChange(uri, null);
    }

    /**
     * 获取当前亮度
     * @return	0~255
     */
    public static int getScreenBrightness(Context context){
        ContentResolver resolver = context.getContentResolver();
        int value=0;
        try {
            value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // A missing setting leaves the result at 0.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 是否为　自动调整亮度 模式
     * @param context
     * @return
     */
    public static boolean isAutoBrightnessMode(Context context){
        ContentResolver resolver = context.getContentResolver();
        boolean isAutoBrightness = false;
        try {
            isAutoBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            // A missing mode setting is read as manual.
            e.printStackTrace();
        }
        return isAutoBrightness;
    }

    /**
     * 设置 亮度调整模式 （自动）
     * @param context
     * @param isAutoBrightness 为自动
     * @return
     */
    public static boolean setAutoBrightnessMode(Context context,boolean isAutoBrightness){
        ContentResolver resolver = context.getContentResolver();
        // Returns whether the write succeeded.
        return Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, isAutoBrightness?Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC:Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

}

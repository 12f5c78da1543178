/*
 * Reads and writes a display name kept on the MddApp application object of a given Activity.
 * Reading falls back to a fixed default label when the activity is null, writing an empty name
 * stores that same label, and writing with a null activity does nothing.
 */
package com.zennerel.client.util;

import android.app.Activity;
import android.text.TextUtils;

import com.zennerel.client.app.application.MddApp;

public class GlobalUtils {


    public static String  getDName(Activity activity){
        String dName = "D值";
        if(activity!=null){
            MddApp mddApp = (MddApp) activity.getApplication();
            if(mddApp!=null){
                dName = mddApp.getDName();
            }
        }
        return dName;
    }
    public static void  setDName(Activity activity,String dName){
        if(activity!=null){
            MddApp mddApp = (MddApp) activity.getApplication();

            if(TextUtils.isEmpty(dName)){
                mddApp.setDName("D值");
                return;
            }
            mddApp.setDName(dName);
        }

    }
}

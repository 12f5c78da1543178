// Stand-in for Umeng com.umeng.commonsdk.UMConfigure: the share/sign-in stand-in needs no set-up, so
// init has nothing to do.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

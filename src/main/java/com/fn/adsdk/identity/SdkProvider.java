/*
 * Creates the shared SdkClient lazily under a double-checked lock. The first call wraps the client
 * built from its arguments in a PglSdkClient, and later calls return that same instance while
 * ignoring their arguments.
 */
package com.fn.adsdk.identity;

import android.content.Context;

import com.pgl.sys.ces.b;

/**
 * SDK 接口提供类
 */
public class SdkProvider {
    public static SdkClient instance=null;
    public static SdkClient getInstance(Context context, String appkey, int appId, NetworkInfoProvider networkInfoProvider) {
        if (instance==null)
        {
            synchronized (SdkProvider.class)
            {
                if(instance==null){
                    instance = new PglSdkClient(b.createClient(context, appkey, appId, networkInfoProvider));
                }
            }
        }
        return instance;
    }
}

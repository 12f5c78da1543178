// Stand-in for the Pangle security SDK's entry class b (com.pgl.sys.ces): createClient(...) makes the
// client for the app key and id. The network info provider is not read by the stand-in.
package com.pgl.sys.ces;

import android.content.Context;

public class b {

    public static CesClient createClient(Context context, String appKey, int appId, Object networkInfoProvider) {
        return new CesClient(appKey, appId);
    }
}

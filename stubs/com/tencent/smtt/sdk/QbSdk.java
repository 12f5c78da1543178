// Stand-in for Tencent X5 com.tencent.smtt.sdk.QbSdk: there is no X5 core to load, the WebView stand-in
// uses android.webkit, so the init reports at once that the system core is in use.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}

// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.CookieSyncManager: sync() flushes android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    /**
     * The context is ignored in this stub, since sync() flushes android.webkit.CookieManager
     * directly, while the real class sets itself up with the context it is given.
     */
    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager.createInstance() must be called first");
        }
        return instance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}

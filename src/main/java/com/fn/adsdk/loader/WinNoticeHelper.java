/*
 * A lazily created singleton. Its static sendWinNotice deletes two values from the
 * Constants.SP_FILE preferences.
 */
package com.fn.adsdk.loader;

import android.content.Context;

import com.fn.adsdk.cache.CommonUtils;
import com.fn.adsdk.core.Constants;

public final class WinNoticeHelper {

    public static WinNoticeHelper instance;

    public synchronized static WinNoticeHelper getInstance() {
        if (instance == null) {
            instance = new WinNoticeHelper();
        }
        return instance;
    }

    /**
     * Removes the given key and the same key with "_win_notice" appended. For example, "k" clears
     * "k" and "k_win_notice".
     */
    public static void sendWinNotice(Context context, String adTypeAndPlacementKey) {
        CommonUtils.removeValue(context, Constants.SP_FILE, adTypeAndPlacementKey);
        CommonUtils.removeValue(context, Constants.SP_FILE, adTypeAndPlacementKey + "_win_notice");
    }
}

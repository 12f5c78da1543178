/*
 * Returns the telephony device id, or an empty string when it cannot be read: no telephony
 * service, a null id, or any exception such as a missing permission.
 */
package com.fn.adsdk.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the IMEI; "" without the phone-state permission or a telephony service.
 */
public final class ImeiHelper {

    private ImeiHelper() {
    }

    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}

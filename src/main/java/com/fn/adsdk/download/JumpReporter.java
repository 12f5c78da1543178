/*
 * Turns open outcomes into EventReporter events, named from the given tag plus "_success" or
 * "_failed". The url and package variants send the same events; the failure ones also write the
 * result's code into the given JSON as error_code before sending.
 */
package com.fn.adsdk.download;

import com.fn.adsdk.core.OpenResult;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.jump.IntentUtils;

import org.json.JSONObject;

/**
 * Reports how opening a downloaded ad's app went, by url or by package.
 */
public final class JumpReporter {

    private JumpReporter() {
    }

    public static void reportUrlOpenSuccess(String tag, JSONObject json, NativeDownloadModel model) {
        EventReporter.getInstance().sendEvent(null, tag + "_success", json, model);
    }

    public static void reportPackageOpenSuccess(String tag, JSONObject json, NativeDownloadModel model) {
        EventReporter.getInstance().sendEvent(null, tag + "_success", json, model);
    }

    public static void reportUrlOpenFailure(String tag, OpenResult result, JSONObject json, NativeDownloadModel model) {
        // Adds error_code to the caller's JSON object before it is sent with the event.
        IntentUtils.putSafely(json, "error_code", result.code);
        EventReporter.getInstance().sendEvent(null, tag + "_failed", json, model);
    }

    public static void reportPackageOpenFailure(String tag, OpenResult result, JSONObject json, NativeDownloadModel model) {
        IntentUtils.putSafely(json, "error_code", result.code);
        EventReporter.getInstance().sendEvent(null, tag + "_failed", json, model);
    }
}

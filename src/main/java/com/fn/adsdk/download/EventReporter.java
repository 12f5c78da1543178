package com.fn.adsdk.download;

import android.util.Log;

import com.fn.adsdk.entity.NativeDownloadModel;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the download side's events (app opened, install finished, ...). No event server is
 * configured in this build, so events are logged and kept.
 */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public final List<String> events = new CopyOnWriteArrayList<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String tag, String event, JSONObject extra, NativeDownloadModel model) {
        events.add(event);
        Log.d("EventReporter", (tag == null ? "" : tag + " ") + event + " " + (extra == null ? "" : extra.toString())
                + (model == null ? "" : " " + model.getId()));
    }
}

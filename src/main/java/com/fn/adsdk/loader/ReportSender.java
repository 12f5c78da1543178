package com.fn.adsdk.loader;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers load reports and sends them in batches. No report server is configured in this build,
 * so a sent batch is logged and kept as the last one sent.
 */
public final class ReportSender extends BatchQueue<ReportEvent> {

    private static ReportSender instance;

    public List<ReportEvent> lastSent = new ArrayList<>();

    private ReportSender(Context context) {
        super(context);
    }

    public static synchronized ReportSender getInstance(Context context) {
        if (instance == null) {
            instance = new ReportSender(context);
        }
        return instance;
    }

    public void send(int type, ReportEvent event) {
        event.type = type;
        add(event);
    }

    @Override
    public void upload(List<ReportEvent> items) {
        lastSent = new ArrayList<>(items);
        for (ReportEvent event : items) {
            Log.d("ReportSender", event.toJson().toString());
        }
    }
}

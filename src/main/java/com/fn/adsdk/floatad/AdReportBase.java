/*
 * Base for classes built around an AdSlot that carry an enabled flag; its static helper turns a
 * list of AdConfig entries into a JSON array with one object per entry.
 */
package com.fn.adsdk.floatad;

import android.text.TextUtils;

import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.config.model.AdConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdReportBase {


    public AdSlot config;

    public boolean enabled;

    public AdReportBase(AdSlot config) {
        this.config = config;
    }

    public static JSONArray toJsonArray(List<AdConfig> list) {
        JSONArray array = new JSONArray();

        // A null list or any JSON failure is swallowed, returning an empty array or the objects
        // finished before the failure.
        try {
            JSONObject object;
            for (final AdConfig item: list) {
                object = new JSONObject();
                object.put("network_firm_id", item.networkFirmId);
                object.put("ad_source_id", item.adSourceId);
                object.put("content", item.content);

                // A zero price is left out of the object, not written as 0.
                if (item.price != 0)
                    object.put("price", item.price);

                // The error key is written only when the text is non-null and non-empty.
                if (!TextUtils.isEmpty(item.error))
                    object.put("error", item.error);

                array.put(object);
            }
        }
        catch (Exception ignore) {}
        return array;
    }
}

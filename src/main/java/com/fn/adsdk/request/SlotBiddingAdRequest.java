/*
 * Builds a slot-based bid request payload from an AdConfig. The constructor reads app_id, slot_id
 * and size from the config's adExtra JSON and fetches a bidding token from the AdBase provider,
 * which it does not keep. toJson then sends slotId under the "unit_id" key, unlike the unit-based
 * bidding request, and sends no SDK version. Failures in the constructor are swallowed, leaving
 * later fields null or 0.
 */
package com.fn.adsdk.request;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import com.fn.adsdk.config.model.AdConfig;
import com.fn.adsdk.base.AdBase;

public final class SlotBiddingAdRequest extends BaseAdRequest {
    public int width = 0;
    public int height = 0;
    public String appId;
    public String slotId;
    public int nwFirmId;
    public String biddingToken;

    public SlotBiddingAdRequest(Context context, String adFormat, AdConfig _conf, AdBase adProvider) {
        super(adFormat);
        try {
            // Gives the current thread a Looper before getBiddingToken runs; on a thread that
            // already has one the throw is ignored.
            Looper.prepare();
        } catch (Throwable ignored) {
        }

        try {
            JSONObject adExt = new JSONObject(_conf.adExtra);
            String mAppId = adExt.optString("app_id");
            String mSlotId = adExt.optString("slot_id");
            String sizeStr = adExt.optString("size");

            this.appId = mAppId;
            this.slotId = mSlotId;
            this.nwFirmId = _conf.nwFirmId;
            biddingToken = adProvider.getBiddingToken(context);
            // For format "2", a size such as "300x250" sets width 300 and height 250; anything not
            // splitting into two parts leaves both at 0.
            if (adFormat.equals("2") && !TextUtils.isEmpty(sizeStr)) {
                String[] arr = sizeStr.split("x");
                if (arr.length == 2) {
                    this.width = Integer.parseInt(arr[0]);
                    this.height = Integer.parseInt(arr[1]);
                }
            }
        } catch (Exception ex) {
        }
    }

    public final String getSlotId() {
        return slotId;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", appId);
            // The slot id goes out under the same "unit_id" key that other request payloads use.
            json.put("unit_id", slotId);
            json.put("nw_firm_id", nwFirmId);
            json.put("buyeruid", biddingToken);
            json.put("ad_format", adFormat);

            if (TextUtils.equals(adFormat, "2")) {
                json.put("ad_width", width);
                json.put("ad_height", height);
            }
        } catch (Exception ex) {
        }
        return json;
    }


}

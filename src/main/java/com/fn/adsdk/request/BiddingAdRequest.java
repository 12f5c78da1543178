/*
 * Builds a bid request payload for one ad network from an AdConfig. The constructor parses the
 * config's adExtra JSON for appid, unitid and size, keeps the AdBase provider, and asks it for a
 * bidding token. toJson then turns these fields into the request object, asking the provider for
 * its network SDK version. Any failure in the constructor is swallowed, so fields set before the
 * failing step keep their values and the rest stay null or 0.
 */
package com.fn.adsdk.request;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import com.fn.adsdk.config.model.AdConfig;
import com.fn.adsdk.base.AdBase;

public final class BiddingAdRequest extends BaseAdRequest {
    public int width = 0;
    public int height = 0;
    public String appId;
    public String unitId;
    public int nwFirmId;
    public String biddingToken;

    public AdBase adProvider;

    public BiddingAdRequest(Context context, String adFormat, AdConfig _conf, AdBase adProvider) {
        super(adFormat);
        try {
            // Gives the current thread a Looper ahead of the getBiddingToken call; Looper.prepare
            // throws on a thread that already has one, and that throw is ignored.
            Looper.prepare();
        } catch (Throwable ignored) {
        }

        try {
            JSONObject adExt = new JSONObject(_conf.adExtra);
            String mAppId = adExt.optString("appid");
            adExt.optString("appkey");
            String mUnitId = adExt.optString("unitid");
            String sizeStr = adExt.optString("size");

            this.appId = mAppId;
            this.unitId = mUnitId;
            this.nwFirmId = _conf.nwFirmId;
            this.adProvider = adProvider;
            biddingToken = adProvider.getBiddingToken(context);
            // Size applies only to format "2" and only when it splits into exactly two parts:
            // "320x50" gives width 320 and height 50, while "320x50x1" leaves both at 0. A
            // non-numeric part throws into the catch below.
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

    public final String getUnitId() {
        return unitId;
    }

    @Override
    public final JSONObject toJson() {
        // With a null adProvider the first put throws, so the catch returns an empty object;
        // org.json drops any key whose value is null, such as a missing unitId.
        JSONObject json = new JSONObject();
        try {
            json.put("display_manager_ver", adProvider.getNetworkSDKVersion());
            json.put("unit_id", unitId);
            json.put("app_id", appId);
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

/*
 * Builds the non-bidding request payload for one ad unit, taken straight from the AdConfig's
 * unitId and nwFirmId. Width and height are parsed from adExtra only for format "2" with nwFirmId
 * 66; any other combination keeps them at 0. An optional list of ecp offer strings is copied into
 * a JSONArray. toJson adds format-specific keys on top of the common unit, format and firm fields.
 */
package com.fn.adsdk.request;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.fn.adsdk.config.model.AdConfig;

public final class OfferAdRequest extends BaseAdRequest {
    public int width = 0;
    public int height = 0;
    public String unitId;
    public int nwFirmId;
    public JSONArray ecpOffer;

    public OfferAdRequest(String adFormat, AdConfig _conf, List<String> ecpOffer) {
        super(adFormat);
        this.unitId = _conf.unitId;
        this.nwFirmId = _conf.nwFirmId;
        // Parse errors here, including bad JSON or a non-numeric size, fall into the empty catch,
        // so the request is still built.
        if (TextUtils.equals("2", adFormat) && 66 == this.nwFirmId) {
            try {
                JSONObject adExt = new JSONObject(_conf.adExtra);
                String sizeStr = adExt.optString("size");
                if (!TextUtils.isEmpty(sizeStr)) {
                    String[] arr = sizeStr.split("x");
                    this.width = Integer.parseInt(arr[0]);
                    this.height = Integer.parseInt(arr[1]);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            // A null or empty list leaves ecpOffer null, which keeps the "ecpoffer" key out of
            // toJson.
            if (ecpOffer != null && ecpOffer.size() > 0) {
                this.ecpOffer = new JSONArray(ecpOffer);
            }
        } catch (Exception ex) {
        }
    }

    public final String getUnitId() {
        return unitId;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("unit_id", unitId);
            json.put("ad_format", adFormat);
            json.put("nw_firm_id", nwFirmId);
            // Format "2" always sends width and height, so for firms other than 66 they go out as
            // 0; format "4" adds get_offer 2 instead.
            switch (adFormat) {
                case "2":
                    json.put("ad_width", width);
                    json.put("ad_height", height);
                    break;
                case "4":
                    json.put("get_offer", 2);
                    break;
            }
            if (ecpOffer != null) {
                json.put("ecpoffer", ecpOffer);
            }
        } catch (Exception ex) {
        }
        return json;
    }
}

package com.fn.adsdk.request;

import com.fn.adsdk.config.AdConfig;

import org.json.JSONObject;

/**
 * Base for request payloads. Subclasses compare adFormat as a string code, and "2" adds width and
 * height.
 */
public abstract class BaseAdRequest {
    public String adFormat;
    /**
     * The ad unit this payload bids for; the bid answer is matched back to it.
     */
    public AdConfig.UnitConfig unit;

    public BaseAdRequest(String adFormat) {
        this.adFormat = adFormat;
    }

    public abstract JSONObject toJson();
}

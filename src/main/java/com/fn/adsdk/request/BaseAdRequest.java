package com.fn.adsdk.request;

import org.json.JSONObject;

/**
 * Base for request payloads. Subclasses compare adFormat as a string code, and "2" adds width and
 * height.
 */
public abstract class BaseAdRequest {
    public String adFormat;

    public BaseAdRequest(String adFormat) {
        this.adFormat = adFormat;
    }

    public abstract JSONObject toJson();
}

/*
 * Read access to one ad's material, links, brand, category, payload and raw JSON response, with
 * setters only for its placement id and sequence number.
 */
package com.fn.adsdk.api;

import org.json.JSONObject;

/**
 * The material and targeting of one ad.
 */
public interface AdListener {

    String getAdId();

    String getImageUrl();

    String getBody();

    String getDescription();

    String getClickUrl();

    String getDownloadUrl();

    String getBrand();

    String getCategory();

    Object getPayload();

    int getSequence();

    boolean isEnabled();

    boolean isSponsored();

    String getPlacement();

    void setPlacement(String placementId);

    void setSequence(int newSequence);

    JSONObject getRawResponse();

    JSONObject getExtJson();
}

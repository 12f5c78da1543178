/*
 * Holds one ad's data: an id, image, click and download URLs, text fields, brand, category, a
 * sponsored and an enabled flag, an ordering number, and raw and extension JSON. An AdInfoBuilder
 * gathers values through chained setters, and build() passes the builder to the private
 * constructor. The constructor copies each field through the builder's static accessors. Once
 * built, the ad is read through AdListener getters. Only placement and sequence can change
 * afterwards, so code holding the ad can update those two without building a new one.
 */
package com.fn.adsdk.model2;

import com.fn.adsdk.api.AdListener;

import org.json.JSONObject;

public class AdInfo implements AdListener {
    private String adId;

    private String body;

    private String placement;

    private String imageUrl;

    private String clickUrl;

    private String downloadUrl;

    private String description;

    private String brand;

    private String category;

    private boolean sponsored;

    private int sequence;

    private boolean enabled;

    private JSONObject extJson;

    /**
     * The transient modifier keeps this object out of Java serialization of an AdInfo.
     */
    private transient Object payload;

    private JSONObject rawResponse;

    /**
     * Private, so every AdInfo comes from AdInfoBuilder.build(). The payload and JSONObject
     * references are copied, not the objects, so they stay shared with the builder. Fields the
     * builder cannot set, namely body, payload, rawResponse and extJson, arrive as null.
     */
    private AdInfo(AdInfoBuilder builder) {
        this.adId = AdInfoBuilder.getAdId(builder);
        this.imageUrl = AdInfoBuilder.getImageUrl(builder);
        this.body = AdInfoBuilder.getBody(builder);
        this.description = AdInfoBuilder.getDescription(builder);
        this.clickUrl = AdInfoBuilder.getClickUrl(builder);
        this.downloadUrl = AdInfoBuilder.getDownloadUrl(builder);
        this.brand = AdInfoBuilder.getBrand(builder);
        this.category = AdInfoBuilder.getCategory(builder);
        this.payload = AdInfoBuilder.getPayload(builder);
        this.sequence = AdInfoBuilder.getSequence(builder);
        this.enabled = AdInfoBuilder.isEnabled(builder);
        this.sponsored = AdInfoBuilder.isSponsored(builder);
        this.placement = AdInfoBuilder.getPlacement(builder);
        this.rawResponse = AdInfoBuilder.getRawResponse(builder);
        this.extJson = AdInfoBuilder.getExtJson(builder);
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSponsored() {
        return sponsored;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    /**
     * Changes this AdInfo in place. Every holder of the same instance sees the new placement, and
     * the value given to the builder is lost.
     */
    @Override
    public void setPlacement(String placementId) {
        this.placement = placementId;
    }

    /**
     * Replaces the builder's ordering value with no range or uniqueness check. Negative numbers,
     * or the same number on several ads, are stored as given.
     */
    @Override
    public void setSequence(int newSequence) {
        this.sequence = newSequence;
    }

    /**
     * Returns the stored object itself, so changes a caller makes to it also change what this ad
     * reports.
     */
    @Override
    public JSONObject getRawResponse() {
        return rawResponse;
    }

    @Override
    public JSONObject getExtJson() {
        return extJson;
    }

    /**
     * Two defaults matter here: enabled starts true and sponsored false. An ad built after only
     * setAdId is therefore enabled and not sponsored. Every setter returns this. build() can run
     * repeatedly, and each call gives a separate AdInfo from the builder's current values.
     */
    public static final class AdInfoBuilder {
        private String adId;

        private String imageUrl;

        private boolean sponsored = false;

        private boolean enabled = true;

        private int sequence;

        private JSONObject rawResponse;

        private String body;

        private String clickUrl;

        private String downloadUrl;

        private String description;

        private String placement;

        private Object payload;

        private String brand;

        private String category;

        private JSONObject extJson;

        public AdInfoBuilder() {

        }

        public AdInfo build() {
            return new AdInfo(this);
        }

        public AdInfoBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public AdInfoBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AdInfoBuilder setSponsored(boolean sponsored) {
            this.sponsored = sponsored;
            return this;
        }

        public AdInfoBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdInfoBuilder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public AdInfoBuilder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public AdInfoBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public AdInfoBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public AdInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public AdInfoBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public AdInfoBuilder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        /**
         * These static accessors take the builder as an argument and serve only the AdInfo
         * constructor, which reads every field through them.
         */
        private static int getSequence(AdInfoBuilder builder) {
            return builder.sequence;
        }

        private static JSONObject getRawResponse(AdInfoBuilder builder) {
            return builder.rawResponse;
        }

        private static String getBrand(AdInfoBuilder builder) {
            return builder.brand;
        }

        private static String getCategory(AdInfoBuilder builder) {
            return builder.category;
        }

        private static String getPlacement(AdInfoBuilder builder) {
            return builder.placement;
        }

        private static JSONObject getExtJson(AdInfoBuilder builder) {
            return builder.extJson;
        }

        private static Object getPayload(AdInfoBuilder builder) {
            return builder.payload;
        }

        private static boolean isEnabled(AdInfoBuilder builder) {
            return builder.enabled;
        }

        private static String getAdId(AdInfoBuilder builder) {
            return builder.adId;
        }

        private static String getDownloadUrl(AdInfoBuilder builder) {
            return builder.downloadUrl;
        }

        private static String getBody(AdInfoBuilder builder) {
            return builder.body;
        }

        private static String getImageUrl(AdInfoBuilder builder) {
            return builder.imageUrl;
        }

        private static String getClickUrl(AdInfoBuilder builder) {
            return builder.clickUrl;
        }

        private static String getDescription(AdInfoBuilder builder) {
            return builder.description;
        }

        private static boolean isSponsored(AdInfoBuilder builder) {
            return builder.sponsored;
        }
    }
}

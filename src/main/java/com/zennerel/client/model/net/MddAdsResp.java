/*
 * Serializable response holding an image, a second value, a JSON string read from
 * cache_index_json, and a bank card flag. Only the flag has logic, in isDisableBankCard().
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MddAdsResp implements Serializable {
    public String image;
    public String second;
    @SerializedName("cache_index_json")
    public String homeQiniuData;

    @SerializedName("disable_bankcard_wd")
    public String disableBankCard;

    public String getHomeQiniuData() {
        return homeQiniuData;
    }

    public String getImage() {
        return image;
    }

    public String getSecond() {
        return second;
    }

    /**
     * True only for the exact string "1". Null, "0" or any other text gives false, because
     * TextUtils.equals accepts null on either side.
     */
    public boolean isDisableBankCard() {
        return TextUtils.equals(disableBankCard, "1");
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}

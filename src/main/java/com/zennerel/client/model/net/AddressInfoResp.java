/*
 * Holds one address record whose fields are filled from the JSON keys named in the Gson
 * annotations, such as "telphone" into telPhone and "address" into detailAddress. Two boolean
 * helpers turn the string flags isdefault and isout into yes or no answers.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AddressInfoResp {

    public String id;

    @SerializedName("userid")
    public String userId;

    /**
     * 收货人
     */
    public String receiver;

    @SerializedName("telphone")
    public String telPhone;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("district_name")
    public String districtName;

    @SerializedName("address")
    public String detailAddress;

    @SerializedName("isdefault")
    public String isDefaultAddress;

    @SerializedName("isout")
    public String isGAT;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIsDefaultAddress() {
        return isDefaultAddress;
    }

    public String getIsGAT() {
        return isGAT;
    }

    /**
     * True only when the flag string is exactly "2"; "1", an empty string or null all give false,
     * while getIsDefaultAddress still returns the raw string.
     */
    public boolean isDefaultAddress() {
        return TextUtils.equals(isDefaultAddress, "2");
    }

    /**
     * Same rule as isDefaultAddress: only "2" yields true.
     */
    public boolean isGAT() {
        return TextUtils.equals(isGAT, "2");
    }
}

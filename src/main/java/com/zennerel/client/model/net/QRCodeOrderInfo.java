/*
 * Holds shop data read from a scanned QR code; Gson maps the keys merId and name onto shopId and
 * shopName.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * 解析二维码
 *
 */
public class QRCodeOrderInfo {
    @SerializedName("merId")
    public String shopId;
    @SerializedName("name")
    public String shopName;
    public String picInfo;
    public int isMember;
    public String dcoinRatio;
    public String dcoin;
    public String giveDcoin;
    public String merchantRatio;
    /**
     * An absent isMember key leaves the int at 0, so only the value 2 yields true.
     */
    public boolean isMember() {
        return isMember == 2;
    }
}

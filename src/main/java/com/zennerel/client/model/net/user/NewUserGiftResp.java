/*
 * Holds a new-user gift product parsed by Gson, with the JSON keys "banner" and "situation" mapped
 * onto the banners and receiveInfos lists.
 */
package com.zennerel.client.model.net.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewUserGiftResp implements Serializable {

    public String productName;
    public String productCover;
    public String price;
    public String originalPrice;
    public String freight;
    public String productId;
    public String supplier;
    public String supplierId;
    public String status;
    public ArrayList<String> productExplain;
    @SerializedName("banner")
    public ArrayList<String> banners;
    @SerializedName("situation")
    public ArrayList<NewUserReceiveInfo> receiveInfos;

    /**
     * 0进行中（不满足领取条件） 1已邀请未领取（满足领取条件） 2已领取
     */
    public int isReceive;

    public int getIsReceive() {
        return isReceive;
    }

    /**
     * True only for code 2 (already received); 0 and 1 both give false, so it cannot tell a
     * claimable gift from one still in progress.
     */
    public boolean isReceive() {
        return getIsReceive() == 2;
    }

}

/*
 * Bargain detail response for one product: prices, countdown fields, action flags under keys
 * ending in _do, share info, the starter's user info, a page of helping friends and a has_next
 * flag. Every scalar stays a string, including progress_bar and the times, so any parsing happens
 * outside this class.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.ShareInfoBean;

import java.util.List;

/**
 * FileName: BaiYeGoodsBargainDetailResp<br>
 */

public class BaiYeGoodsBargainDetailResp {

    @SerializedName("now_price")
    public String currentPrice;

    @SerializedName("min_price")
    public String minPrice;

    public String price;

    @SerializedName("attr_shows")
    public String goodsSpec;

    @SerializedName("kj_num")
    public String bargainNum;

    @SerializedName("past_time")
    public String pastTime;

    @SerializedName("join_do")
    public String doJoin;

    @SerializedName("btn_do")
    public String doBtn;

    @SerializedName("kj_status")
    public String bargainStatus;

    @SerializedName("end_time")
    public String endTime;

    public String stoid;

    public String img;

    public String name;

    public String stock;

    public String status;

    public String explain;

    public String uid;

    @SerializedName("buy_do")
    public String doBuy;

    @SerializedName("help_do")
    public String doHelp;

    @SerializedName("share_info")
    public ShareInfoBean shareInfo;

    @SerializedName("kj_user")
    public BaiYeBargainUserInfoEntity userInfo;

    /**
     * kj_id is read into kjID, while the other id-like keys, pro_id and stoid, keep separate
     * fields.
     */
    @SerializedName("kj_id")
    public String kjID;

    @SerializedName("pro_id")
    public String proId;

    @SerializedName("list")
    public List<BaiYeBargainDetailFriendEntity> friendList;

    @SerializedName("has_next")
    public String hasNext;

    /**
     * Kept as raw text from progress_bar; no range is enforced here.
     */
    @SerializedName("progress_bar")
    public String progressBarValue;

    @SerializedName("fmt_past_time")
    public String formatExpireTime;

    @SerializedName("start_time")
    public String startTime;

    public boolean hasNextPage() {
        // Exact match on "1"; a missing has_next gives false.
        return TextUtils.equals(hasNext, "1");
    }

}

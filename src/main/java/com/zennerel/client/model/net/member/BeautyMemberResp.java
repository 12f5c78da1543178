/*
 * Pairs a GiftEntity with the member card list, which Gson fills from the JSON list key as
 * MemberCarResp items.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeautyMemberResp {

    public GiftEntity gift;

    @SerializedName("list")
    public List<MemberCarResp> memberCardList;

    public GiftEntity getGift() {
        return gift;
    }

    public List<MemberCarResp> getMemberCardList() {
        return memberCardList;
    }
}

/*
 * Gift details held as strings, with give_mdd mapped to giveMDD and the rest matched by name. Both
 * BeautyMemberResp and MemberCarResp embed this type, so a field change reaches both.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class GiftEntity {

    public String caption;

    @SerializedName("give_mdd")
    public String giveMDD;

    public String money;
    public String msg;
    public String title;
    public String url;

    public String getCaption() {
        return caption;
    }

    public String getGiveMDD() {
        return giveMDD;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Carries the membership gifting response, with the snake_case keys level_name and give_mdd mapped
 * to camelCase fields.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

/**
 * Description 会员开通转赠
 */
public class MemberRedEnvelopeResp {

    /**
     * level_name : 普通会员
     * price : 199
     * give_mdd : 55
     */

    public String price;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("give_mdd")
    public String giveMDD;

}

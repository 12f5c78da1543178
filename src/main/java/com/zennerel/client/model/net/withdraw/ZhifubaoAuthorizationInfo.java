/*
 * Gson model of payout account authorization: the alipay and wxpay user ids, nickname, avatar,
 * last amount, an explanation and an auth string.
 */
package com.zennerel.client.model.net.withdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZhifubaoAuthorizationInfo implements Serializable {

    @SerializedName(value = "users_alipay_id")
    public String alipayUserId;

    @SerializedName(value = "users_wxpay_id")
    public String wxPayUserId;

    @SerializedName(value = "nick_name")
    public String nickName;
    public String avatar;

    /**返回上一次提现的金额*/
    @SerializedName(value = "surplus")
    public String lastWithdrawAmount;
    /**返回用户是否授权. unauthorized  1=没有授权 0=已经授权*/
    public int unauthorized;
    public String explain;
    @SerializedName(value = "app_auth_string")
    public String zhifubaoAuthorizationInfo;

    /**
     * Returns true only when unauthorized is 0. Because the field is an int, a missing key also
     * leaves it at 0 and reads as authorized.
     */
    public boolean isAuthorization(){
        return unauthorized == 0;
    }

}

/*
 * User shown on a bargain page: nickname, header image and an explain text, with nickname and
 * headerimg renamed.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: BaiYeBargainUserInfoEntity<br>
 */

public class BaiYeBargainUserInfoEntity {

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("headerimg")
    public String headerImg;

    public String explain;

}

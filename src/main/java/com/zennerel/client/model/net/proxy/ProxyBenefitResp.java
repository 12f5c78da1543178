/*
 * Carries an agent's benefit profile decoded from JSON and turns three int flags into booleans.
 * isHiddenRel, isBindCity and isRenewAgent each compare one flag with a fixed value.
 */
package com.zennerel.client.model.net.proxy;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 代理福利（响应）
 */
public class ProxyBenefitResp {

    public String typeName;     //会员级别
    public int isBindingCity;       //是否绑定省市区标识：属性值：1启用
    public int isShowColumn;        //是否需要隐藏列：属性值：2为隐藏
    public String serviceId;
    public String proxyCode;    //邀请码
    @SerializedName("headerimg")
    public String headerImg;           //头像
    @SerializedName("nickname")
    public String nickName;         //用户昵称
    public String mobile;           //手机号码
    public String userLevel;        //用户级别:0为会员 1为紫金会员 2为黄金会员 3为钻石会员
    public String proxyLevel;       //代理级别:0为不是代理 1为5折代理 2为分销代理 3为城市代理 4为全国代理
    public String provinceId;
    public String cityId;
    public String townId;
    public String areaStr;
    public BigDecimal canExtract;
    public BigDecimal totalIncome;
    public String QrCodeUrl;        //二维码链接
    public String explainUrl;       //代理说明链接

    /**
     * 代理方式选择（是否需要隐藏）
     */
    public boolean isHiddenRel() {
        // True only when isShowColumn is 2. A value of 0, which is the default when the key is
        // absent, gives false, as does any other value.
        return isShowColumn != 0 && isShowColumn == 2;
    }

    /**
     * 代理方式选择（是否需要绑定）
     */
    public boolean isBindCity() {
        // True only when isBindingCity is exactly 1; every other value gives false.
        return isBindingCity != 0 && isBindingCity == 1;
    }

    /**
     * 代理方式选择（是否续代理）
     */
    public int isRenewAgent;
    /**
     * Shares its name with the field above, which Java allows because fields and methods are
     * separate; returns true only for the value 2.
     */
    public boolean isRenewAgent() {
        return isRenewAgent == 2;
    }
}

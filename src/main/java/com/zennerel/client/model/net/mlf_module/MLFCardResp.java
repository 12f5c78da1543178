package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

/**
 * 数量	类型	描述	示例值
 * b_title1	string		1级返利
 * b_title2	string		2级返利
 * b_title3	string		3级返利
 * price	string		价格
 * title	string		标题
 */
public class MLFCardResp {


    /**
     * id	int		会员权益卡id
     * title	string		卡名称
     * price	string		价格
     * buy_status	int		0=未购买,1=已购买
     * expire_time	int		到期时间
     * bc_level_title	string		等级名称
     * referrer_number	int		推荐人数
     * b_title1	string		1级返利
     * b_title2	string		2级返利
     * b_title3	string		3级返利
     */

    public String id;
    public String title;
    /**
     * b_title1 to b_title3 hold the rebate texts for levels one to three.
     */
    @SerializedName("b_title1")
    public String oneLevelTitle;
    @SerializedName("b_title2")
    public String twoLevelTitle;
    @SerializedName("b_title3")
    public String threeLevelTitle;
    public String price;
    /**
     * "0" means not bought and "1" means bought. The value is kept as a string, so compare it as
     * text.
     */
    @SerializedName("buy_status")
    public String buyStatus;
    /**
     * The field list calls this an int, but it is kept as the raw string.
     */
    @SerializedName("expire_time")
    public String expireTime;
    @SerializedName("bc_level_title")
    public String bcLevelTitle;
    @SerializedName("referrer_number")
    public String referrerNumber;
}

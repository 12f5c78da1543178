/*
 * Holds a comment detail for a service order, mapped by Gson; most fields carry @SerializedName,
 * so snake_case keys such as pay_way and order_number fill camelCase fields. Fields without the
 * annotation, such as code, state, level and satisfy, are filled only from keys with exactly their
 * own names. There are no methods, so callers read the public fields directly.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论详情
 *
 */
public class PartnerCommentDetailResp {

    public String id;

    @SerializedName("pay_way")
    public String payWay;

    /**
     * 用户id
     */
    @SerializedName("user_id")
    public String userId;

    @SerializedName("createtime")
    public String createTime;

    @SerializedName("iscomment")
    public String isComment;

    /**
     * 服务人员类型（1美容师 2美甲师 3睫毛师 4纹绣师 5美发师）
     */
    @SerializedName("partner_type")
    public String partnerType;

    /**
     * 服务人员 id
     */
    @SerializedName("partner_service_id")
    public String partnerServiceId;

    @SerializedName("pay_time")
    public String payTime;

    @SerializedName("order_number")
    public String orderNumber;

    @SerializedName("order_type")
    public String orderType;

    @SerializedName("over_time")
    public String overTime;

    @SerializedName("is_share")
    public String isShare;

    @SerializedName("actual_price")
    public String actualPrice;

    @SerializedName("photo")
    public List<String> photoList;

    public String code;

    public String state;

    @SerializedName("beauty_id")
    public String beautyId;

    /**
     * beauty_name and beautyName are distinct fields, each filled only by its own key, so a reader
     * may need to check both; service_name and serviceName below work the same way.
     */
    public String beauty_name;

    public String beautyName;

    public String picture;

    // 服务名
    public String service_name;

    public String serviceName;

    public String price;

    public String content;

    public String level;
    public String satisfy;



}

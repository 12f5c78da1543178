package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

/**
 * add_time	int		添加时间
 * hospital_id	int		药品id
 * hospital_name	string		产品标题
 * money	string		价格
 * order_no	string		订单号
 * review_status	string		审核状态:1=待审核,2=已审核,3=其它
 * review_status_name	string		审核状态名称
 */
public class MLFAuditEntity {
    /**
     * One audit record. review_status is a string code: "1" pending, "2" reviewed, "3" other. The
     * display text is in reviewStatusName.
     */
    public String oid;
    public String mobile;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    public String money;
    @SerializedName("order_no")
    public String orderNumber;
    @SerializedName("review_status")
    public String reviewStatus;
    @SerializedName("review_status_name")
    public String reviewStatusName;
}

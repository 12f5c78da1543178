package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * hospital_id	int		医院id
 * hospital_name	string		医院名称
 * img	array		医院图片列表
 * medical_mobile	string		提交订单时，临时存储的手机号
 * order_id	int		订单id
 * order_no	string		订单号
 * p_remark	string		描述
 * reason	string		原因
 * review_status_title	string		美丽分审核状态
 */
public class MedicalInfoEntity {
    public String oid;
    public String mobile;
    public String money;
    @SerializedName("order_no")
    public String orderNumber;
    @SerializedName("review_status")
    public String reviewStatus;
    /**
     * The phone number stored temporarily when the order was submitted. It is separate from
     * mobile.
     */
    @SerializedName("medical_mobile")
    public String medicalMobile;
    @SerializedName("p_remark")
    public String remark;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    @SerializedName("project_id")
    public String projectId;
    public String reason;
    /**
     * img is an array of picture strings. If the key is absent, imgList stays null.
     */
    @SerializedName("img")
    public List<String> imgList;

    /**
     * ptype_name maps to categoryName. ptype and ptitle keep their JSON names.
     */
    @SerializedName("ptype_name")
    public String categoryName;

    public String ptype;
    public String ptitle;
}

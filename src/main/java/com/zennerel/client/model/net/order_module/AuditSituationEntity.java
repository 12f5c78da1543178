/*
 * Read-only view of an audit result parsed by Gson: amounts and the status code stay raw Strings,
 * the "allot" key fills a list of Allot objects, and only advImgList has a setter.
 */
package com.zennerel.client.model.net.order_module;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.common_module.Allot;

import java.util.List;

public class AuditSituationEntity {
    @SerializedName("money_all")
    public String allMoney;
    @SerializedName("money_fp")
    public String fpMoney;
    /**
     * The "money_add" value is stored in addMoeny and exposed through getAddMoney, so the getter's
     * name and the field's name differ.
     */
    @SerializedName("money_add")
    public String addMoeny;
    public String reason;
    @SerializedName("explain_str")
    public String explainStr;
    /**
     * Stays null if the response omits "allot"; Gson does not substitute an empty list.
     */
    @SerializedName("allot")
    public List<Allot> allotList;
    @SerializedName("img_fp")
    public String imgUrl;
    public String status;//0-待审核 1-以退款 2-拒绝，给出凭证 3-全部忽略，不退款，可以 申请仲裁 4-审核完成。

    @SerializedName("adv_img")
    public List<String> advImgList;

    public List<String> getAdvImgList() {
        return advImgList;
    }

    public void setAdvImgList(List<String> advImgList) {
        this.advImgList = advImgList;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getFpMoney() {
        return fpMoney;
    }

    public String getAddMoney() {
        return addMoeny;
    }

    public String getExplainStr() {
        return explainStr;
    }

    public String getReason() {
        return reason;
    }

    public List<Allot> getAllotList() {
        return allotList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatus() {
        return status;
    }
}

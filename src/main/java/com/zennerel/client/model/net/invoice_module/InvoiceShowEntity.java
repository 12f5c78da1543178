/*
 * Holds an invoice screen response decoded by Gson. Annotated fields take the snake_case JSON keys
 * and the rest match by field name. Every value stays a raw string or list, and each getter
 * returns its field unchanged.
 */
package com.zennerel.client.model.net.invoice_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceShowEntity {

    @SerializedName("supply_money")
    public String supplyMoney;
    @SerializedName("invoice_img")
    public String invoiceImg;
    @SerializedName("is_new")
    public String isNew;
    public String agreement;
    public String explain;
    @SerializedName("adv_img")
    public List<String> adImgList;
    @SerializedName("money_fp")
    public String money;
    @SerializedName("money_all")
    public String allMoney;
    @SerializedName("explain_str")
    public String explainStr;

    public List<String> getAdImgList() {
        return adImgList;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getExplain() {
        return explain;
    }

    public String getExplainStr() {
        return explainStr;
    }

    public String getInvoiceImg() {
        return invoiceImg;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getMoney() {
        return money;
    }

    public String getSupplyMoney() {
        return supplyMoney;
    }

    /**
     * TextUtils.equals gives true only for the exact string "1". A missing key leaves isNew null,
     * and null, "0" or "01" all yield false.
     */
    public boolean isFirstUploadInvoice() {
        return TextUtils.equals(isNew, "1");
    }
}

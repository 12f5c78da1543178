/*
 * One helper entry on a bargain, mapped by Gson. The keys createtime and helpHeaderimg differ in
 * case from their field names, while afterPrice, helpCutPrice and helpName match their keys
 * exactly.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

public class HelperBargainBean {
    /**
     * Gson matches keys by exact case, so the lowercase key must be named here or createTime stays
     * null.
     */
    @SerializedName("createtime")
    public String createTime;
    public String afterPrice;
    @SerializedName("helpHeaderimg")
    public String helpHeaderImg;
    public String helpCutPrice;
    public String helpName;

    public String getAfterPrice() {
        return afterPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHelpCutPrice() {
        return helpCutPrice;
    }

    public String getHelpHeaderImg() {
        return helpHeaderImg;
    }

    public String getHelpName() {
        return helpName;
    }

    public void setAfterPrice(String afterPrice) {
        this.afterPrice = afterPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHelpCutPrice(String helpCutPrice) {
        this.helpCutPrice = helpCutPrice;
    }

    public void setHelpHeaderImg(String helpHeaderImg) {
        this.helpHeaderImg = helpHeaderImg;
    }

    public void setHelpName(String helpName) {
        this.helpName = helpName;
    }
}

/*
 * Describes one item's detail entirely as strings. Most fields are read by Gson from upper-case
 * keys such as PRO_PRICE through @SerializedName, while prompt, isAgent, level and agentBuying use
 * their own names. It implements Serializable, and since every field is a String, Java
 * serialization can write an instance without extra work. isPaying derives a flag from
 * agentBuying; everything else is a plain accessor.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoddessAgentDetailBean implements Serializable {

    /**
     * The annotation, not the field name, sets the JSON key. Renaming the Java field is harmless,
     * but changing this string breaks the mapping.
     */
    @SerializedName("PRO_PICTURE")
    public String proPicture;
    @SerializedName("PRO_PRICE")
    public String proPrice;
    @SerializedName("PRO_TITLE")
    public String proTitle;
    public String prompt;
    @SerializedName("PRO_EXPLAIN")
    public String proExplain;
    @SerializedName("PRO_BENEFIT")
    public String proBenefit;
    @SerializedName("PRO_ORIGINAL_PRICE")
    public String proOriginalPrice;//原价
    @SerializedName("PRO_BUY_NUM")
    public String proBuyNum;
    public String isAgent;
    @SerializedName("PRO_COVER")
    public String proCover;
    /**
     * level and agentBuying have getters but no setters here; both are written through the public
     * fields.
     */
    public String level;
    @SerializedName("SHARE_CONTENT")
    public String shareContent;
    @SerializedName("SHARE_URL")
    public String shareUrl;
    @SerializedName("EXPLAIN_URL")
    public String explainUrl;
    @SerializedName("PRO_DESC")
    public String proDesc;
    public String agentBuying;

    public String getAgentBuying() {
        return agentBuying;
    }

    /**
     * True only when agentBuying is exactly "2"; null, empty or any other code gives false. The
     * local variable shadows the field of the same name but holds the same value.
     */
    public boolean isPaying(){
        String agentBuying = getAgentBuying();
        return !TextUtils.isEmpty(agentBuying)&& TextUtils.equals(agentBuying,"2");
    }
    public String getProOriginalPrice() {
        return proOriginalPrice;
    }

    public void setProOriginalPrice(String proOriginalPrice) {
        this.proOriginalPrice = proOriginalPrice;
    }

    public String getProDesc() {
        return proDesc;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public String getProPicture() {
        return proPicture;
    }

    public void setProPicture(String proPicture) {
        this.proPicture = proPicture;
    }

    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getProExplain() {
        return proExplain;
    }

    public void setProExplain(String proExplain) {
        this.proExplain = proExplain;
    }

    public String getProBenefit() {
        return proBenefit;
    }

    public void setProBenefit(String proBenefit) {
        this.proBenefit = proBenefit;
    }

    public String getProBuyNum() {
        return proBuyNum;
    }

    public void setProBuyNum(String proBuyNum) {
        this.proBuyNum = proBuyNum;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getProCover() {
        return proCover;
    }

    public void setProCover(String proCover) {
        this.proCover = proCover;
    }

    public String getLevel() {
        return level;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

/*
 * One discount offer: threshold and reduction amounts, an id, type codes, a name, an explanation,
 * exchange and ratio strings, plus a selection flag. Gson fills the serialized fields, and
 * isChecked holds local state that setChecked toggles.
 */
package com.zennerel.client.model.net.scan_module;

import com.google.gson.annotations.SerializedName;

public class DiscountInfo {
    /**
     * offer_type : 1
     * achieve_price : 120.00
     * reduce_price : 10.00
     * discount_id : 46
     * reduce_type : 1
     */

    @SerializedName("offer_type")
    public String offerType;
    @SerializedName("achieve_price")
    public String achievePrice;
    @SerializedName("reduce_price")
    public String reducePrice;
    @SerializedName("discount_id")
    public String discountId;
    @SerializedName("reduce_type")
    public String reduceType;
    public String name;
    public String explain;
    @SerializedName("money_exchange")
    public String moneyExchange;
    @SerializedName("reduce_ratio")
    public String reduceRatio;
    /**
     * The public field and the accessor share the name isChecked; Gson binds this field from a key
     * isChecked if one is sent, and otherwise it keeps the default false until setChecked changes
     * it.
     */
    public boolean isChecked;
    /**
     * money_current keeps its JSON spelling and has no accessor, so callers read it directly.
     */
    public String money_current;


    public String getAchievePrice() {
        return achievePrice;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getExplain() {
        return explain;
    }

    public String getMoneyExchange() {
        return moneyExchange;
    }

    public String getName() {
        return name;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public String getReduceRatio() {
        return reduceRatio;
    }

    public String getReduceType() {
        return reduceType;
    }

    /**
     * 选中的优惠
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAchievePrice(String achievePrice) {
        this.achievePrice = achievePrice;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setReduceType(String reduceType) {
        this.reduceType = reduceType;
    }
}

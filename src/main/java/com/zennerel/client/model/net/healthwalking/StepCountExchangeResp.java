/*
 * Holds the result of a step exchange. Because it implements Serializable, Java serialization can
 * write it out, and all of its fields are Strings.
 */
package com.zennerel.client.model.net.healthwalking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StepCountExchangeResp implements Serializable {

    @SerializedName("stepnum")
    public String stepNum;
    public String isExchange;
    public String stock;
    public String buNum;

    public String getStepNum() {
        return stepNum;
    }

    public String getIsExchange() {
        return isExchange;
    }

    public String getStock() {
        return stock;
    }

    public String getBuNum() {
        return buNum;
    }

    /**
     * Only the exact string "1" gives true, so null, "0" or "true" all give false.
     * TextUtils.equals compares null without throwing.
     */
    public boolean isExchange() {
        return TextUtils.equals(isExchange, "1");
    }
}

/*
 * Holds the totals returned after steps are taken. It keeps the overall and current counts as
 * strings, together with a subscribe flag.
 */
package com.zennerel.client.model.net.healthwalking;

import com.google.gson.annotations.SerializedName;

public class TakenStepNumberResp {

    /**
     * The field name begins with "get", so its getter ends up as getGetAllNum. The value comes
     * from the key "num_all".
     */
    @SerializedName("num_all")
    public String getAllNum;
    @SerializedName("num_get")
    public String getCurrentNum;
    public String subscribe;

    public String getGetAllNum() {
        return getAllNum;
    }

    public String getGetCurrentNum() {
        return getCurrentNum;
    }

    public String getSubscribe() {
        return subscribe;
    }
}

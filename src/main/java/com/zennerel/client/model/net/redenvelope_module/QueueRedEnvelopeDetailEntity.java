/*
 * One queue red envelope detail row with an explanation, an id, a real amount and a refund time,
 * all strings bound by Gson and read through getters only.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

public class QueueRedEnvelopeDetailEntity {

    /**
     * id : 319
     * money_real : 1.00
     */

    public String explain;
    public String id;
    @SerializedName("money_real")
    public String realMoney;
    @SerializedName("refund_time")
    public String refundTime;

    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

}

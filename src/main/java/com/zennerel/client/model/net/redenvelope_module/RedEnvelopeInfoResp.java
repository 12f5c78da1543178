/*
 * Holds a red envelope amount and the text of its time window as strings, read through getters.
 */
package com.zennerel.client.model.net.redenvelope_module;

public class RedEnvelopeInfoResp {


    /**
     * money : 456
     * time : 今天18:00-次日18:00结束
     */

    public String money;
    public String time;

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}

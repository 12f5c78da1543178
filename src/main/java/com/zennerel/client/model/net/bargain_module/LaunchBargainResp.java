/*
 * Reply to starting a bargain. The bId key fills bargainId, and any int field missing from the
 * JSON stays 0.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

public class LaunchBargainResp {
    @SerializedName("bId")
    public int bargainId;
    public int status;

    public int getBargainId() {
        return bargainId;
    }

    public int getStatus() {
        return status;
    }
}

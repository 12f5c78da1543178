/*
 * Status reply for one bargain; the JSON key kj_id fills kjId.
 */
package com.zennerel.client.model.net.bargain_module;

import com.google.gson.annotations.SerializedName;

public class BargainStatusResp {
    @SerializedName("kj_id")
    public String kjId;
    public String status;
    public String text;
}

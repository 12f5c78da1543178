/*
 * Bound from the group key of QueueAccelerationResp: an explanation text plus an ordered linked
 * list of ratio rows.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class QueueQunZhuanEntity {
    public String explain;
    @SerializedName("list")
    public LinkedList<QueueRatioEntity> dataList;
}

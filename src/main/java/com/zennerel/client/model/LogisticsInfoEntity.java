/*
 * Holds two shipping fees as strings, domestic and foreign, read from the JSON keys "1" and "2".
 */
package com.zennerel.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogisticsInfoEntity implements Serializable {

    @SerializedName("1") public String domestic;// 国内运费
    @SerializedName("2") public String foreign;//国外运费

    public String getDomestic() {
        return domestic;
    }

    public String getForeign() {
        return foreign;
    }
}

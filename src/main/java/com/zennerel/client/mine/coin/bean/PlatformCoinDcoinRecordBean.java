/*
 * Holds a list of coin records. Each record maps the JSON keys create_time, coin_des and val to
 * differently named fields.
 */
package com.zennerel.client.mine.coin.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class PlatformCoinDcoinRecordBean {

    public List<RecordBean> records;

    public class RecordBean extends BaseBean {
        @SerializedName("create_time")
        public String createtime;
        @SerializedName("coin_des")
        public String fmt_type;
        @SerializedName("val")
        public String money;
    }
}

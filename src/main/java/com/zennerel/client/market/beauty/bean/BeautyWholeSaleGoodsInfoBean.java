/*
 * Carries one wholesale goods item: its text fields, a list of banner image strings, and nested
 * share details read from the JSON key share_info.
 */
package com.zennerel.client.market.beauty.bean;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class BeautyWholeSaleGoodsInfoBean extends BaseBean {

    public String id;
    public String m_type;
    public String title;
    public String des;
    public String store_name;
    public String price;
    public String remark;
    public List<String> banner;
    /**
     * Maps the JSON key share_info to the shareInfo field.
     */
    @SerializedName("share_info")
    public GoodsShareInfoBean shareInfo;

    public class GoodsShareInfoBean extends BaseBean {

        public String title;
        public String url;
        public String subtitle;
        public String img;
    }
}

package com.zennerel.client.model.net.mlf_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged income rows plus totals. The field hasNextPage and the method hasNextPage() share a name,
 * since Java keeps fields and methods apart.
 */
public class MLFIncomeDetailResp {
    /**
     * has_next	int		1下一页
     * list	array		获取从哪里开始
     * │  title	string		标题
     * │  money	string		消费
     * │  add_time	int		添加时间
     * │  nickname	string		用户名
     */
    @SerializedName("has_next")
    public String hasNextPage;
    @SerializedName("list")
    public List<MLFIncomeDetailEntity> dataList;
    /**
     * total_income	string		美礼分总收入
     * postal_date	string		收货日期
     * money	string		消费总金额
     */
    public String money;
    public String totalIncome;
    public String postalDate;

    /**
     * True only for "1". A missing has_next ends paging.
     */
    public boolean hasNextPage() {
        return TextUtils.equals("1", hasNextPage);
    }

    /**
     * One income row. add_time is kept as the raw string the server sends.
     */
    public static class MLFIncomeDetailEntity {


        /**
         * title	string		标题
         * money	string		消费
         * add_time	int		添加时间
         * nickname	string		用户名
         */

        public String title;

        public String money;
        @SerializedName("add_time")
        public String addTime;

        @SerializedName("nickname")
        public String nickName;


    }
}

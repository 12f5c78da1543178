/*
 * Gson model for one page of O2O orders: the outer bean carries the list and the ispage flag, and
 * each nested bean holds one order's fields as Strings. No field has @SerializedName, so JSON keys
 * must match the Java names exactly, case included.
 */
package com.zennerel.client.model.net.o2o_module;

import android.text.TextUtils;

import java.util.List;

public class O2oOrderBean {
    /**
     * Raw paging flag that only isLoadMoreEnd interprets; a value of "1" makes that method report
     * the end.
     */
    public String ispage;
    /**
     * Left null by Gson when the key is missing, so callers must check before iterating.
     */
    public List<O2oOrderListBean> list;

    /**
     * O2O订单信息实体
     */
    public static class O2oOrderListBean {
        public String actualMoney;                                     // 实付金额
        public String actualPayDcoin;                                  // 实付麻豆
        public String additional;                                      // 赠送金额
        public String createtime;                                      // 订单时间
        public String merName;                                         // 店名
        public String merPic;                                          // 店logo
        public String orderNumber;                                     // 订单号

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getActualPayDcoin() {
            return actualPayDcoin;
        }

        public void setActualPayDcoin(String actualPayDcoin) {
            this.actualPayDcoin = actualPayDcoin;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getMerPic() {
            return merPic;
        }

        public void setMerPic(String merPic) {
            this.merPic = merPic;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public List<O2oOrderListBean> getList() {
        return list;
    }

    public void setList(List<O2oOrderListBean> list) {
        this.list = list;
    }

    /**
     * Returns true only for ispage exactly "1". Null or "" are caught by the isEmpty guard and
     * give false, and any other value such as "0" also gives false.
     */
    public boolean isLoadMoreEnd() {
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals(ispage, "1");
        }
        return false;
    }
}

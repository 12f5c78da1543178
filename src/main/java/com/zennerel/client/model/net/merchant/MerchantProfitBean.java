/*
 * Models one page of merchant profit records: a list of entries, a paging flag and a store totals
 * block read from the storeData key. isLoadMoreEnd() turns the paging flag into a boolean. Each
 * MerchantProfitListBean classifies itself with isIncome() from its own actionType code. The two
 * TYPE_ constants are string values for an entry's type field, which this class stores but never
 * compares.
 */
package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 数量	类型	描述	示例值
 * list	array		获取从哪里开始
 * └ consumeDcoin	string		美点消费
 * └ createtime	date		创建时间
 * └ dcoin	string		到账美币
 * └ nickname	string		用户
 * └ storeIncome	string		收益
 * └ subsidyDcoin	string		美点补贴
 * └ title	string		标题
 */

public class MerchantProfitBean {
    /**
     * These are strings, not ints, because the type field they describe is itself a raw string.
     */
    public static final String TYPE_MERCHANT_INCOME = "1";// 商家
    public static final String TYPE_ZHONGLONG_HOLDING_WEALTH_SEEDS_GROW_UP = "2";// 众龙大商城电器持财种子成长

    /**
     * Raw paging flag. Read it through isLoadMoreEnd() rather than comparing it directly.
     */
    public String ispage;
    public List<MerchantProfitListBean> list;
    @SerializedName("storeData")
    public StoreDataBean storeDataBean; //门店统计信息

    public String getIspage() {
        return ispage;
    }

    public List<MerchantProfitListBean> getList() {
        return list;
    }

    public StoreDataBean getStoreDataBean() {
        return storeDataBean;
    }

    public boolean isLoadMoreEnd() {
        // A null or empty flag gives false, so a reply without ispage never reports the end. Only
        // "1" returns true, e.g. "1" gives true and "0" gives false.
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals("1", ispage);
        } else {
            return false;
        }
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public void setList(List<MerchantProfitListBean> list) {
        this.list = list;
    }

    public void setStoreDataBean(StoreDataBean storeDataBean) {
        this.storeDataBean = storeDataBean;
    }

    /**
     * One profit record. Every value is a raw string, so amounts such as dcoin or storeIncome must
     * be parsed before any arithmetic.
     */
    public static class MerchantProfitListBean {
        public String consumeDcoin;
        public String createtime;
        public String dcoin;
        public String nickname;
        public String storeIncome;
        public String subsidyDcoin;
        public String title;

        /**
         * Raw type code. Its values match TYPE_MERCHANT_INCOME and
         * TYPE_ZHONGLONG_HOLDING_WEALTH_SEEDS_GROW_UP.
         */
        public String type;//1=商家收益 2=众龙商城重龙美电器持币种子成长

        public String getActionType() {
            return actionType;
        }

        /**
         * Kept apart from type: isIncome() reads only this field and ignores type.
         */
        public String actionType;// 1=商家收益 2=支出

        public String getConsumeDcoin() {
            return consumeDcoin;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDcoin() {
            return dcoin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStoreIncome() {
            return storeIncome;
        }

        public String getSubsidyDcoin() {
            return subsidyDcoin;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isIncome() {
            // Works like isLoadMoreEnd(): null or empty gives false, and only "1" is true. So "2"
            // or any unknown code counts as not income.
            if (!TextUtils.isEmpty(actionType)) {
                return TextUtils.equals("1", actionType);
            } else {
                return false;
            }
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setConsumeDcoin(String consumeDcoin) {
            this.consumeDcoin = consumeDcoin;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStoreIncome(String storeIncome) {
            this.storeIncome = storeIncome;
        }

        public void setSubsidyDcoin(String subsidyDcoin) {
            this.subsidyDcoin = subsidyDcoin;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Totals block held in storeDataBean. income, dcoin and timeStr are raw strings with plain
     * accessors.
     */
    public static class StoreDataBean {

        /**
         * income : 0
         * dcoin : 0
         * timeStr : 今日
         */

        public String income;
        public String dcoin;
        public String timeStr;

        public String getDcoin() {
            return dcoin;
        }

        public String getIncome() {
            return income;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        @Override
        public String toString() {
            return "StoreDataBean{" +
                    "income='" + income + '\'' +
                    ", dcoin='" + dcoin + '\'' +
                    ", timeStr='" + timeStr + '\'' +
                    '}';
        }
    }
}

/*
 * Models a wallet detail response: the balance and its formatted form, an explanation, two paging
 * flags, a summary block (TopDataBean) and a page of entries (WalletDetailListBean). Gson maps
 * several snake_case or differently named JSON keys onto fields through @SerializedName, so field
 * names can change but the annotation values must match the server keys. The three boolean helpers
 * turn string flags into answers with TextUtils, and each treats null or empty as false. They use
 * different codes: hasNext "0" and ispage "1" each mean no more pages, and action "1" means
 * income.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletDetailBean {

    public String balance;
    public String explain;
    @SerializedName("fmt_balance")
    public String fmtBalance;
    /**
     * has_next arrives as a string, not a boolean; isNextPageEnd interprets it.
     */
    @SerializedName("has_next")
    public String hasNext;
    public String ispage;
    public TopDataBean topData;
    /**
     * A page of entries, left null when the response omits list.
     */
    public List<WalletDetailListBean> list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getFmtBalance() {
        return fmtBalance;
    }

    public void setFmtBalance(String fmtBalance) {
        this.fmtBalance = fmtBalance;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public TopDataBean getTopData() {
        return topData;
    }

    public void setTopData(TopDataBean topData) {
        this.topData = topData;
    }

    public List<WalletDetailListBean> getList() {
        return list;
    }

    /**
     * Stores the reference passed in; the list is not copied.
     */
    public void setList(List<WalletDetailListBean> list) {
        this.list = list;
    }

    /**
     * 是否向前翻页结束
     */
    public boolean isNextPageEnd(){
        // TextUtils.isEmpty treats null and "" alike, so a missing flag gives false and paging is
        // not treated as finished; "1" or any other value besides "0" also gives false.
        if (!TextUtils.isEmpty(hasNext)) {
            return TextUtils.equals(hasNext, "0");
        }
        return false;
    }

    /**
     * 是否向后翻页结束
     */
    public boolean isLoadMoreEnd(){
        // Here "1" marks the end, the opposite of hasNext: ispage "1" gives true, while "0", null
        // or "" give false.
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals(ispage, "1");
        }
        return false;
    }

    /**
     * Summary block of the response, with each value kept as the server's string and none of them
     * parsed here.
     */
    public static class TopDataBean {

        public String accumulatingIncome;
        public String activationMoney;
        public String activationUrl;
        public String backCardPrice;
        public String backRatio;
        /**
         * Separate from the outer balance field, since the two are filled from different JSON
         * levels.
         */
        public String balance;
        public String cardPrice;
        public String consumePrice;
        public String currency;
        public String currencyIncome;
        public String lifeWallet;
        public String merName;
        public String plasticPrice;
        public String rechargeCardPrice;
        /**
         * Maps the JSON key redpackPrice, whose casing differs from the field name.
         */
        @SerializedName("redpackPrice")
        public String redPackPrice;
        public String todayBackMoney;
        public String totalCardPrice;

        /**
         * Filled from the stayBackSubsidy key despite the field's name.
         */
        @SerializedName("stayBackSubsidy")
        public String frozenAlloawnce;
        /**
         * Filled from the memberGift key.
         */
        @SerializedName("memberGift")
        public String frozenMoney;
        public String explain;

        public String getAccumulatingIncome() {
            return accumulatingIncome;
        }

        public void setAccumulatingIncome(String accumulatingIncome) {
            this.accumulatingIncome = accumulatingIncome;
        }

        public String getActivationMoney() {
            return activationMoney;
        }

        public void setActivationMoney(String activationMoney) {
            this.activationMoney = activationMoney;
        }

        public String getActivationUrl() {
            return activationUrl;
        }

        public void setActivationUrl(String activationUrl) {
            this.activationUrl = activationUrl;
        }

        public String getBackCardPrice() {
            return backCardPrice;
        }

        public void setBackCardPrice(String backCardPrice) {
            this.backCardPrice = backCardPrice;
        }

        public String getBackRatio() {
            return backRatio;
        }

        public void setBackRatio(String backRatio) {
            this.backRatio = backRatio;
        }

        /**
         * balance, consumePrice, plasticPrice, rechargeCardPrice and redPackPrice have getters but
         * no setters, so they change only through JSON parsing or direct field access.
         */
        public String getBalance() {
            return balance;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public String getConsumePrice() {
            return consumePrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencyIncome() {
            return currencyIncome;
        }

        public void setCurrencyIncome(String currencyIncome) {
            this.currencyIncome = currencyIncome;
        }


        public String getLifeWallet() {
            return lifeWallet;
        }

        public void setLifeWallet(String lifeWallet) {
            this.lifeWallet = lifeWallet;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getPlasticPrice() {
            return plasticPrice;
        }

        public String getRechargeCardPrice() {
            return rechargeCardPrice;
        }

        public String getRedPackPrice() {
            return redPackPrice;
        }

        public String getTodayBackMoney() {
            return todayBackMoney;
        }

        public void setTodayBackMoney(String todayBackMoney) {
            this.todayBackMoney = todayBackMoney;
        }

        public String getTotalCardPrice() {
            return totalCardPrice;
        }

        public void setTotalCardPrice(String totalCardPrice) {
            this.totalCardPrice = totalCardPrice;
        }

        public String getFrozenAlloawnce() {
            return frozenAlloawnce;
        }

        public void setFrozenAlloawnce(String frozenAlloawnce) {
            this.frozenAlloawnce = frozenAlloawnce;
        }

        public String getFrozenMoney() {
            return frozenMoney;
        }

        public void setFrozenMoney(String frozenMoney) {
            this.frozenMoney = frozenMoney;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }

    /**
     * One wallet record; its time values stay as the server's strings under three separate keys:
     * add_time, createtime and time.
     */
    public static class WalletDetailListBean {

        public String action;
        /**
         * JSON key add_time, while createtime and time keep their own names.
         */
        @SerializedName("add_time")
        public String addTime;
        public String createtime;
        public String money;
        public String time;
        public String type;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * 是否为收入
         */
        public boolean isIncome(){
            // Only action "1" counts as income; any other code, null or "" gives false.
            if (!TextUtils.isEmpty(action)) {
                return TextUtils.equals(action, "1");
            }
            return false;
        }
    }
}

/*
 * One frozen record row: amount text, a sign, a date and a creation time, an id, an amount, an
 * option type, a title and a status index, all strings.
 */
package com.zennerel.client.model.net.scan_module;

import com.google.gson.annotations.SerializedName;

public class FrozenRecordBean {


    /**
     * money_msg : 88.00
     * id : 14
     * money : 88.00
     * optionType : 1
     * action : +
     * index : 红包记录状态
     */
    @SerializedName("money_msg")
    public String Dcoin;
    @SerializedName("action")
    public String symbol;//操作
    /**
     * date and createtime come from separate keys; both stay plain strings and are not parsed
     * here.
     */
    public String date;
    public String id;
    public String money;
    public String optionType;
    public String title;
    public String createtime;
    public String index;//冻结记录的状态

    public String getCreatetime() {
        return createtime;
    }

    public String getDate() {
        return date;
    }

    public String getDcoin() {
        return Dcoin;
    }

    public String getIndex() {
        return index;
    }

    public String getMoney() {
        return money;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDcoin(String dcoin) {
        Dcoin = dcoin;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Carries a paged record response made of a summary StatBean, the has_next page flag, a list of
 * RecordBean rows and an h5Url string. The outer bean only combines the two nested types, and
 * isLoadMoreEnd is the single place the paging flag is interpreted. Only StatBean implements
 * Serializable, not the outer bean or RecordBean, so only the summary can go through Java
 * serialization on its own.
 */
package com.zennerel.client.model.net.luckymoney;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LatestRecordBean {

    public String h5Url;
    public StatBean stat;
    public String has_next;
    public List<RecordBean> list;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    public String getHas_next() {
        return has_next;
    }

    public void setHas_next(String has_next) {
        this.has_next = has_next;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * The null check and TextUtils.equals together give true only when has_next is exactly "0". A
     * missing flag (null) or "1" both report more pages, so paging stops only on an explicit "0".
     */
    public boolean isLoadMoreEnd() {
        return has_next != null && TextUtils.equals(has_next, "0");
    }

    /**
     * Summary figures, all kept as strings. LuckyRankBean is Serializable and holds this type in
     * its stat field, so this type being Serializable keeps that bean's field graph serializable.
     */
    public static class StatBean implements Serializable {

        public String db;
        public String money;
        public String type;
        public String msg;
        public String today;
        /**
         * The JSON key money_remain fills this field, which is read through getRemainMoeny and has
         * no setter.
         */
        @SerializedName("money_remain")
        public String remainMoeny;
        public String db_today;
        public String money_today;

        public String getDb() {
            return db;
        }

        public void setDb(String db) {
            this.db = db;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getRemainMoeny() {
            return remainMoeny;
        }

        public void setDb_today(String db_today) {
            this.db_today = db_today;
        }

        public String getDb_today() {
            return db_today;
        }

        public void setMoney_today(String money_today) {
            this.money_today = money_today;
        }

        public String getMoney_today() {
            return money_today;
        }
    }

    /**
     * One history row of type, msg and time strings. It is a different type from
     * LuckyRankBean.RecordBean despite the same simple name, so code using both must qualify the
     * outer class.
     */
    public static class RecordBean {

        public String type;
        public String msg;
        public String time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

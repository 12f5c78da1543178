/*
 * Holds a ranking response made of an h5Url, a summary borrowed from LatestRecordBean.StatBean and
 * a list of ranking rows. The bean, its nested row type and the borrowed StatBean all implement
 * Serializable. A whole instance can therefore go through Java serialization, provided the List
 * object it holds is itself serializable.
 */
package com.zennerel.client.model.net.luckymoney;

import java.io.Serializable;
import java.util.List;

public class LuckyRankBean implements Serializable {

    public String h5Url;
    /**
     * Shares the summary type with LatestRecordBean, so a change to StatBean's fields changes both
     * responses.
     */
    public LatestRecordBean.StatBean stat;
    public List<RecordBean> list;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public LatestRecordBean.StatBean getStat() {
        return stat;
    }

    public void setStat(LatestRecordBean.StatBean stat) {
        this.stat = stat;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * A ranking row whose values are all kept as strings, including ranking and money, so any
     * ordering or arithmetic needs parsing by the caller.
     */
    public static class RecordBean implements Serializable {

        public String ranking;
        public String money;
        public String name;
        public String msg_pre;
        public String msg_next;
        public String time;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg_pre() {
            return msg_pre;
        }

        public void setMsg_pre(String msg_pre) {
            this.msg_pre = msg_pre;
        }

        public String getMsg_next() {
            return msg_next;
        }

        public void setMsg_next(String msg_next) {
            this.msg_next = msg_next;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

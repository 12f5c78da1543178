/*
 * Plain string holder with the same db, money, type and msg fields as the first four of
 * LatestRecordBean.StatBean, but standalone and not Serializable. Its accessors pass values
 * through unchanged.
 */
package com.zennerel.client.model.net.luckymoney;

public class LuckyTypeBean {

    public String db;
    public String money;
    public String type;
    public String msg;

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
}

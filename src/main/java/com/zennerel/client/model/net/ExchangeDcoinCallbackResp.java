/*
 * Holds the result of a coin exchange as three strings: the new total, the exchanged amount and a
 * uid. The amounts are text, so arithmetic on them needs parsing first.
 */
package com.zennerel.client.model.net;

public class ExchangeDcoinCallbackResp {

    public String num_all;//现有德币总数量
    public String num_exchange_db;//兑换德币数量
    public String uid;

    public String getNum_all() {
        return num_all;
    }

    public void setNum_all(String num_all) {
        this.num_all = num_all;
    }

    public String getNum_exchange_db() {
        return num_exchange_db;
    }

    public void setNum_exchange_db(String num_exchange_db) {
        this.num_exchange_db = num_exchange_db;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

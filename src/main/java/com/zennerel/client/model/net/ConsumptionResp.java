/*
 * Holds three strings for one consumption entry: an actual price, a creation time and an order
 * number. Each has a getter and setter over the same public field, and the price stays text, so
 * any arithmetic needs parsing first.
 */
package com.zennerel.client.model.net;

public class ConsumptionResp {

    public String actualPrice;
    public String createtime;
    public String orderNumber;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}

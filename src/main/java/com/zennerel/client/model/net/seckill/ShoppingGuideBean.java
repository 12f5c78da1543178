/*
 * A plain holder for four text values: name, explanation, money amount and banner title. Each is a
 * public field with a getter and setter, and money is held as a String, not a number.
 */
package com.zennerel.client.model.net.seckill;

public class ShoppingGuideBean {
    public String name;
    public String explain;
    public String money ;
    public String banner_title;

    public String getBanner_title() {
        return banner_title;
    }

    public String getExplain() {
        return explain;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }
}

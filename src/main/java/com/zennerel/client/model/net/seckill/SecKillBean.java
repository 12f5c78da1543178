/*
 * Holds one promotion's display values for an item: promotional price, activity type and title,
 * discount, purchase limit, countdown and open status. They sit in public fields that are read
 * through getters.
 */
package com.zennerel.client.model.net.seckill;

import java.io.Serializable;

public class SecKillBean implements Serializable {
    public String pormotionPrice;//促销价
    public String actType;//活动类型
    public String actTitle;//活动描述
    public double discount;//折扣
    public String limitNum;//限购 0 为不限购
    public Long countDown;
    /**
     * Starts at -1 rather than 0, so it stays -1 until something assigns a status.
     */
    public int openStatus = -1;

    public String getPormotionPrice() {
        return pormotionPrice;
    }

    public String getActType() {
        return actType;
    }

    public String getActTitle() {
        return actTitle;
    }

    public double getDiscount() {
        return discount;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public Long getCountDown() {
        return countDown;
    }

    public int getOpenStatus() {
        return openStatus;
    }
}

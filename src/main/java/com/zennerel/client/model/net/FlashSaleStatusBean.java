/*
 * Holds a sale's state as two separate codes, a String status and an int buyStatus, plus two
 * end-time strings. The code sets differ: status "0" means ended, while buyStatus 0 means sold
 * out, so the two must not be swapped.
 */
package com.zennerel.client.model.net;

public class FlashSaleStatusBean {

    public String status;//1-立即购买，0-结束,2-即将开抢
    public String overTime;//该秒杀结束时间, 0表示未开始
    public String secKillOverTime;// 秒杀结束time 时间戳
    public int buyStatus;//0-已抢完，1-未开始，2-进行中


    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getSecKillOverTime() {
        return secKillOverTime;
    }

    public void setSecKillOverTime(String secKillOverTime) {
        this.secKillOverTime = secKillOverTime;
    }


    /**
     * Prints only status and overTime; secKillOverTime and buyStatus never appear in output built
     * from it.
     */
    @Override
    public String toString() {
        return "FlashSaleStatusBean{" +
                "status=" + status +
                ", overTime=" + overTime +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }
}

/*
 * One row of action, createTime, money and title strings; money needs parsing before sums, and
 * createTime is not converted to a date here.
 */
package com.zennerel.client.model.net.redenvelope_module;

/**
 * 红包奖励明细
 */
public class ConsumerRedEnvelopeRewardDetail {

    public String action;
    public String createTime;
    public String money;
    public String title;

    public String getAction() {
        return action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}

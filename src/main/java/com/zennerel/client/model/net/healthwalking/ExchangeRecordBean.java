/*
 * One record of cover, flag, name, steps and time strings; steps needs parsing before sums and
 * flag is returned without interpretation.
 */
package com.zennerel.client.model.net.healthwalking;

/**
 * 步数兑换记录
 */
public class ExchangeRecordBean {

    public String cover;
    public String flag;
    public String name;
    public String steps;
    public String time;

    public String getCover() {
        return cover;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getSteps() {
        return steps;
    }

    public String getTime() {
        return time;
    }
}

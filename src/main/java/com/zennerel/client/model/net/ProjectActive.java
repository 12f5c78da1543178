/*
 * Holds a project's activity terms: a threshold meetMoney, a reduceMoney, a term value, a title
 * and two type codes, all as text. It implements Serializable, so it can be placed in an Intent
 * extra or a Bundle; a field of a non-serializable type would break that.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

/**
 * 项目活动信息
 *
 */
public class ProjectActive implements Serializable {

    /**
     * meetMoney : 200.00
     * term : 150.00
     * executionType : 1
     * title : 关爱313活动
     * reduceMoney : 150.00
     * actType : 1
     */
    public String meetMoney;
    public String term;
    public String executionType;
    public String title;
    public String reduceMoney;

    // 关爱313活动 1是，2否
    public String actType;

    public String getActType() {
        return actType;
    }

    public String getExecutionType() {
        return executionType;
    }

    public String getMeetMoney() {
        return meetMoney;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getTerm() {
        return term;
    }

    public String getTitle() {
        return title;
    }
    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public void setMeetMoney(String meetMoney) {
        this.meetMoney = meetMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

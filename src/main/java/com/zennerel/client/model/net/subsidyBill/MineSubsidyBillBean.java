/*
 * Carries a user's account summary as public string fields with matching getters and setters, so
 * callers can read it either way. Every value, amounts included, stays as text, and any parsing to
 * numbers is left to the caller.
 */
package com.zennerel.client.model.net.subsidyBill;

public class MineSubsidyBillBean {

    /**
     * Kept as a String, so it stays null rather than zero when never set.
     */
    public String dcoin_usable;
    public String level_title;
    public String md2_freeze;
    public String headerimg;
    public String nickname;
    public String md;
    public String mobile;

    /**
     * Each getter returns the same field the public member exposes, so a setter and a direct write
     * change one shared value.
     */
    public String getDcoin_usable() {
        return dcoin_usable;
    }

    public void setDcoin_usable(String dcoin_usable) {
        this.dcoin_usable = dcoin_usable;
    }

    public String getLevel_title() {
        return level_title;
    }

    public void setLevel_title(String level_title) {
        this.level_title = level_title;
    }

    public String getMd2_freeze() {
        return md2_freeze;
    }

    public void setMd2_freeze(String md2_freeze) {
        this.md2_freeze = md2_freeze;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

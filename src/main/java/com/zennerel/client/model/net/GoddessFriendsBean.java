/*
 * Holds a list of friend records, each a flat set of string fields with plain getters and setters
 * and no logic. Each field is public, so callers can read it directly or through its getter with
 * the same result.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class GoddessFriendsBean {

    /**
     * May be null when never set. The getter and setter hand over this same reference without
     * copying, so changes made through either side are seen by the other.
     */
    public List<DataGoddessFriendBean> list;

    public List<DataGoddessFriendBean> getList() {
        return list;
    }

    public void setList(List<DataGoddessFriendBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Every value, including amounts and times, stays a String, and nothing
     * here parses or checks it.
     */
    public static class DataGoddessFriendBean {

        public String headerimg;
        public String id;
        public String nickname;
        public String mobile;
        /**
         * The bind time comes as two separate strings, bind_time_ymd and bind_time_hi. No code
         * here joins or validates them.
         */
        public String bind_time_hi;
        public String bind_time_ymd;
        /**
         * Kept as text, so any arithmetic on this amount needs parsing by the caller first.
         */
        public String rec_money;

        public String getBind_time_hi() {
            return bind_time_hi;
        }

        public String getBind_time_ymd() {
            return bind_time_ymd;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRec_money() {
            return rec_money;
        }

        public void setBind_time_hi(String bind_time_hi) {
            this.bind_time_hi = bind_time_hi;
        }

        public void setBind_time_ymd(String bind_time_ymd) {
            this.bind_time_ymd = bind_time_ymd;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRec_money(String rec_money) {
            this.rec_money = rec_money;
        }


    }
}

/*
 * Models a step home page response in three parts: a user, a bu_info block and a log list. Each
 * part is parsed from the JSON key spelled like its field, since no field carries a SerializedName
 * annotation. The nested static classes hold those parts. All members are public fields with
 * matching getters and setters, and no method does more than read or write one field.
 */
package com.zennerel.client.model.net.healthwalking;

import java.util.List;

public class StepHomePageResp {

    public UserBean user;
    /**
     * The "bu_info" object maps to a BuInfoBean. The field is null when the key is absent.
     */
    public BuInfoBean bu_info;
    /**
     * The "log" array is parsed so that each element becomes a LogBean. Its order is kept as
     * received.
     */
    public List<LogBean> log;

    public UserBean getUser() {
        return user;
    }

    public BuInfoBean getBu_info() {
        return bu_info;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setBu_info(BuInfoBean bu_info) {
        this.bu_info = bu_info;
    }

    public void setLog(List<LogBean> log) {
        this.log = log;
    }

    /**
     * The user block holds a header image, a nickname and an id. All three are strings read from
     * keys with the same names.
     */
    public static class UserBean {

        public String headerimg;
        public String nickname;
        public String id;

        public String getHeaderimg() {
            return headerimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Step figures and the uid are kept here as strings. Any arithmetic on them needs a parse step
     * that copes with null or non-numeric text.
     */
    public static class BuInfoBean {

        public String num_bu;
        public String num_all;
        public String num_collect;
        public String num_collect_sum;
        public String num_collect_other;
        public String uid;
        /**
         * Here "ball_list" is a list of plain strings. In StepHomePageResp the same key maps to
         * Water objects, so the two classes cannot share a parsed list.
         */
        public List<String> ball_list;

        public String getNum_bu() {
            return num_bu;
        }

        public String getNum_all() {
            return num_all;
        }

        public String getNum_collect() {
            return num_collect;
        }

        public String getNum_collect_sum() {
            return num_collect_sum;
        }

        public String getNum_collect_other() {
            return num_collect_other;
        }

        public String getUid() {
            return uid;
        }

        public List<String> getBall_list() {
            return ball_list;
        }

        public void setNum_bu(String num_bu) {
            this.num_bu = num_bu;
        }

        public void setNum_all(String num_all) {
            this.num_all = num_all;
        }

        public void setNum_collect(String num_collect) {
            this.num_collect = num_collect;
        }

        public void setNum_collect_sum(String num_collect_sum) {
            this.num_collect_sum = num_collect_sum;
        }

        public void setNum_collect_other(String num_collect_other) {
            this.num_collect_other = num_collect_other;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setBall_list(List<String> ball_list) {
            this.ball_list = ball_list;
        }
    }

    /**
     * One log entry holds an image, a message, a number, a time and a uid.
     */
    public static class LogBean {

        public String headerimg;
        public String msg;
        public String num;
        /**
         * The time is kept exactly as the response sends it. Nothing in this class parses or
         * formats it.
         */
        public String time;
        /**
         * The uid is an int, unlike the string ids in UserBean and BuInfoBean. A missing key
         * leaves it at 0. Gson accepts a JSON number or a numeric string here, but non-numeric
         * text fails the whole parse.
         */
        public int uid;

        public String getHeaderimg() {
            return headerimg;
        }

        public String getMsg() {
            return msg;
        }

        public String getNum() {
            return num;
        }

        public String getTime() {
            return time;
        }

        public int getUid() {
            return uid;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

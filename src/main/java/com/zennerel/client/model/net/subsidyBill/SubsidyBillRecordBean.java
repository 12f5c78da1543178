/*
 * Models one page of subsidy bill records: a has_next flag kept as raw text and a list of records.
 * Unlike the dcoin statement bean, no helper turns has_next into a boolean, so callers compare the
 * string themselves.
 */
package com.zennerel.client.model.net.subsidyBill;

import java.util.List;

public class SubsidyBillRecordBean {


    public String has_next;
    /**
     * May be null when the response carries no list. getList returns this same reference as it is.
     */
    public List<RecordInfoBean> list;


    public String getHas_next() {
        return has_next;
    }

    public void setHas_next(String has_next) {
        this.has_next = has_next;
    }

    public List<RecordInfoBean> getList() {
        return list;
    }

    public void setList(List<RecordInfoBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SubsidyBillRecordBean,
     * and outside code must create it through one.
     */
    public class RecordInfoBean {

        public String rid;
        public String nickname;
        public String avatar;
        public String fee;
        public String dcoin;
        public String add_time;
        public String last_time;
        /**
         * Has no getter or setter, so it is read or written only as a public field.
         */
        public int coinType;
        /**
         * Defaults to 0 until set.
         */
        public int recordType;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDcoin() {
            return dcoin;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public int getRecordType() {
            return recordType;
        }
    }

}

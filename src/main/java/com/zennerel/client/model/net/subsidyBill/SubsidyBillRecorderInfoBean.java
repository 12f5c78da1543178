/*
 * Holds one subsidy bill record and works out the action the user can take next. getModelAt takes
 * the record out of a response wrapper and stamps the caller's record type on it. It then maps
 * status and record type to an opType of 1, 2 or 3 and sets a matching display title. The same
 * object is changed in place and returned.
 */
package com.zennerel.client.model.net.subsidyBill;

import android.text.TextUtils;

import com.zennerel.client.model.BaseEntity;

public class SubsidyBillRecorderInfoBean {

    public String rid;
    public String nickname;
    public String avatar;
    public String fee;
    public String dcoin;
    public int status;
    public String add_time;
    public String last_time;
    public String bvoucher;
    public int opType;
    public String opTtile;
    public int recordType;

    /**
     * Derives the pending action and its title from the status and the record type.
     */
    public static SubsidyBillRecorderInfoBean getModelAt(int recordType, BaseEntity<SubsidyBillRecorderInfoBean> baseEntity) {
        // Expects getData() to return a record. A null one would throw at the next line.
        SubsidyBillRecorderInfoBean data = baseEntity.getData();
        // Set before the branches because the status 11 case reads the record type back through
        // the getter.
        data.setRecordType(recordType);
        int status = data.getStatus();
        // Status 10 yields opType 1 whatever the record type.
        if (status == 10) {
            data.setOpType(1);
            if (recordType == 1) {
                data.setOpType(1);
            }
        } else if (status == 11) {
            // Status 11 gives opType 2 only when the voucher is null or empty and the record type
            // is 2. Otherwise opType keeps its earlier value.
            if (TextUtils.isEmpty(data.getBvoucher()) && data.getRecordType() == 2) {
                data.setOpType(2);
            }
        } else if (status == 13) {
            // Example: status 13 with record type 1 gives opType 3, and with type 2 gives opType
            // 2. Any other type leaves opType unchanged.
            if (recordType == 1) {
                //确认交易
                data.setOpType(3);
            } else if (recordType == 2) {
                //上传凭证
                data.setOpType(2);
            }
        } else if (status == 15) {
            if (recordType == 1) {//确认交易
                data.setOpType(3);
            }
        }
        // An opType outside 1 to 3 leaves opTtile as it was. That includes a value kept from an
        // unmatched status such as 12.
        switch (data.getOpType()) {
            case 1:
                data.setOpTtile("去支付手续费");
                break;
            case 2:
                data.setOpTtile("上传凭证");
                break;
            case 3:
                data.setOpTtile("确认交易");
                break;
        }
        return data;
    }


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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getBvoucher() {
        return bvoucher;
    }

    public void setBvoucher(String bvoucher) {
        this.bvoucher = bvoucher;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setOpTtile(String opTtile) {
        this.opTtile = opTtile;
    }

    public int getOpType() {
        return opType;
    }

    public String getOpTtile() {
        return opTtile;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}

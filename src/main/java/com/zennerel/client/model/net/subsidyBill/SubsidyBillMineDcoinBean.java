/*
 * Models a paged dcoin statement: usable and frozen balances, two paging flags and a list of
 * entries. Gson maps JSON keys to fields by name, and @SerializedName renames two of them. Two
 * helper methods turn the string paging flags into booleans, and each entry can report whether it
 * counts as income.
 */
package com.zennerel.client.model.net.subsidyBill;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubsidyBillMineDcoinBean {
    public String dcoin_usable;
    public String dcoin_freeze;
    public String ispage;
    /**
     * The JSON key has_next fills the camel-case field hasNext. Renaming the field without this
     * annotation would leave it null.
     */
    @SerializedName("has_next")
    public String hasNext;
    public List<DcoinInfoBean> list;

    public String getDcoin_usable() {
        return dcoin_usable;
    }

    public void setDcoin_usable(String dcoin_usable) {
        this.dcoin_usable = dcoin_usable;
    }

    public String getDcoin_freeze() {
        return dcoin_freeze;
    }

    public void setDcoin_freeze(String dcoin_freeze) {
        this.dcoin_freeze = dcoin_freeze;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isLoadMoreEnd() {
        boolean isComplete;
        if (!TextUtils.isEmpty(ispage)) {
            // True only for the exact string "1". Null, empty or any other value, such as "0" or "
            // 1", gives false.
            isComplete = TextUtils.equals(ispage, "1");
        } else {
            isComplete = false;
        }
        return isComplete;
    }

    public boolean isNextPageEnd() {
        boolean isComplete;
        if (!TextUtils.isEmpty(hasNext)) {
            // Reads its flag the opposite way to ispage: "0" gives true and "1" gives false. A
            // missing has_next gives false.
            isComplete = TextUtils.equals(hasNext, "0");
        } else {
            isComplete = false;
        }
        return isComplete;
    }

    public List<DcoinInfoBean> getList() {
        return list;
    }

    public void setList(List<DcoinInfoBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. It has three separate time fields, and only add_time is renamed from
     * its JSON key.
     */
    public static class DcoinInfoBean {
        public String action;
        public String type;
        public String money;
        @SerializedName("add_time")
        public String addTime;
        public String createtime;
        public String time;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isIncome() {
            boolean isIncome;
            if (!TextUtils.isEmpty(action)) {
                // Only an action equal to "1" counts as income. Null, empty or any other code
                // returns false.
                isIncome = TextUtils.equals(action, "1");
            } else {
                isIncome = false;
            }
            return isIncome;
        }
    }
}

/*
 * Gson-mapped income data: an IncomeModel with balance and total income, a postalDate string, and
 * a list of IncomeRecordModel entries read from the record key. All three types implement
 * Serializable, so the whole tree can be written out together. Each nested class must stay
 * Serializable, or serializing the outer object throws NotSerializableException.
 */
package com.zennerel.client.model.net.goddess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 查询收益和推广记录响应
 */
public class GoddessClientIncomeResp implements Serializable{
    
    public IncomeModel income;                              /* 是 *object 主要信息*/
    /**
     * postalDate has no SerializedName, so the JSON key must be postalDate as spelled.
     */
    public String postalDate ;
    @SerializedName( "record" )
    public List<IncomeRecordModel> recordList;              /* 是 *array 详情*/

    public IncomeModel getIncome() {
        return income;
    }

    public String getPostalDate() {
        return postalDate;
    }

    public List<IncomeRecordModel> getRecordList() {
        return recordList;
    }

    public void setIncome( IncomeModel income ) {
        this.income = income;
    }

    public void setPostalDate( String postalDate ) {
        this.postalDate = postalDate;
    }

    public void setRecordList( List<IncomeRecordModel> recordList ) {
        this.recordList = recordList;
    }

    public static class IncomeModel implements Serializable {
        /**
         * The "0.00" defaults hold when an IncomeModel is built through its no-argument
         * constructor and the keys are missing, so getters return "0.00" rather than null; an
         * explicit JSON null still overwrites them.
         */
        public String balance = "0.00";                     /* 可提现金额*/
        public String totalIncome = "0.00";                 /* 是 *string 总收益*/

        public String getBalance() {
            return balance;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setBalance( String balance ) {
            this.balance = balance;
        }

        public void setTotalIncome( String totalIncome ) {
            this.totalIncome = totalIncome;
        }
    }

    public static class IncomeRecordModel implements Serializable {

        public String money;                                /* 是 *string 收益*/
        /**
         * refundTime is read from the key refundTime, while refundEndTime comes from
         * refund_end_time; the two fields use different key styles.
         */
        public String refundTime;                           /* 是 *string 下次退款时间*/
        @SerializedName( "refund_end_time" )
        public String refundEndTime;                        /* 是 *string 退款结束时间*/

        public String getMoney() {
            return money;
        }

        public String getRefundEndTime() {
            return refundEndTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setMoney( String money ) {
            this.money = money;
        }

        public void setRefundEndTime( String refundEndTime ) {
            this.refundEndTime = refundEndTime;
        }

        public void setRefundTime( String refundTime ) {
            this.refundTime = refundTime;
        }
    }
}

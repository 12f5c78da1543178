/*
 * Gson-mapped list of GoddessCustomer order rows read from the list key. Each row keeps ids,
 * amounts, status codes and times as raw strings, with snake_case keys mapped to camelCase fields.
 * Every row field has a getter and a setter, so a caller can build or edit rows after parsing. No
 * method here parses or validates any value, so a null list or null field reaches callers
 * unchanged.
 */
package com.zennerel.client.model.net.goddess;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 中介数据
 */
public class GoddessCustomerResp {

    @SerializedName( "list" )
    public List<GoddessCustomer> customerList;                      /* 是 *object 订单*/

    public List<GoddessCustomer> getCustomerList() {
        return customerList;
    }


    /**
     * Replaces the whole list reference; rows in the previous list are not copied or merged.
     */
    public void setCustomerList( List<GoddessCustomer> customerList ) {
        this.customerList = customerList;
    }

    public static class GoddessCustomer {
        /**
         * hospital_money and pay_money are both money strings; no field here holds their
         * difference or sum, so callers parse both before combining them.
         */
        @SerializedName( "hospital_money" )
        public String hospitalMoney;                                /*  *string 医院分成*/
        /**
         * id, and status further down, have no SerializedName, so their JSON keys are id and
         * status.
         */
        public String id;                                           /*  *integer 订单id*/
        @SerializedName( "rec_nickname" )
        public String recNickname;                                  /* 是 *string 推荐人昵称*/
        @SerializedName( "rec_mobile" )
        public String recMobile;                                    /*  *string 推介人手机号*/
        @SerializedName( "pay_money" )
        public String payMoney;                                     /*  *string 支付金额*/
        @SerializedName( "pro_name" )
        public String proName;                                      /*  *char(32) 项目名*/
        /**
         * status and refundStatus are independent codes from different keys; changing one through
         * its setter leaves the other as it was.
         */
        public String status;                                       /*  *integer 状态(0:预约中;10:待服务;20:服务中;30:服务完成，可退款;31:退款中;40:退款成功;41:退款失败;50:完结)*/
        @SerializedName( "add_time" )
        public String addTime;
        /** 0未退款(可退第一次) 1退款中(可退第一次) 10第一次退款待确认 20退款成功(可退第二次,显示退款期报名文案) 21退款成功(已退最后一次,移到退款期,或显示最后一期退款文案) **/
        @SerializedName( "refund_status" )
        public String refundStatus;
        /**
         * refund_start_time, refund_end_time and refund_periods come as text; comparing times or
         * counting periods needs parsing first, and each is null when its key is absent.
         */
        @SerializedName( "refund_start_time" )
        public String refundStartTime;
        @SerializedName( "refund_end_time" )
        public String refundEndTime;
        @SerializedName( "refund_periods" )
        public String refundPeriods;

        public String getAddTime() {
            return addTime;
        }


        public String getHospitalMoney() {
            return hospitalMoney;
        }


        public String getId() {
            return id;
        }


        public String getPayMoney() {
            return payMoney;
        }


        public String getProName() {
            return proName;
        }

        public String getRecMobile() {
            return recMobile;
        }


        public String getRecNickname() {
            return recNickname;
        }


        public String getRefundEndTime() {
            return refundEndTime;
        }

        public String getRefundPeriods() {
            return refundPeriods;
        }

        public String getRefundStartTime() {
            return refundStartTime;
        }



        /**
         * Returns the raw code; compare it with equals or TextUtils.equals rather than ==, since a
         * parsed string is normally a different object from a literal such as "20".
         */
        public String getRefundStatus() {
            return refundStatus;
        }


        public String getStatus() {
            return status;
        }


        public void setAddTime( String addTime ) {
            this.addTime = addTime;
        }

        public void setHospitalMoney( String hospitalMoney ) {
            this.hospitalMoney = hospitalMoney;
        }


        public void setId( String id ) {
            this.id = id;
        }

        public void setPayMoney( String payMoney ) {
            this.payMoney = payMoney;
        }


        public void setProName( String proName ) {
            this.proName = proName;
        }


        public void setRecMobile( String recMobile ) {
            this.recMobile = recMobile;
        }


        public void setRecNickname( String recNickname ) {
            this.recNickname = recNickname;
        }


        public void setRefundEndTime( String refundEndTime ) {
            this.refundEndTime = refundEndTime;
        }

        public void setRefundPeriods( String refundPeriods ) {
            this.refundPeriods = refundPeriods;
        }

        public void setRefundStartTime( String refundStartTime ) {
            this.refundStartTime = refundStartTime;
        }


        /**
         * Accepts any string, null included; nothing checks it against the codes listed on the
         * field.
         */
        public void setRefundStatus( String refundStatus ) {
            this.refundStatus = refundStatus;
        }


        public void setStatus( String status ) {
            this.status = status;
        }
    }
}

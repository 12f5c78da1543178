/*
 * Gson-mapped detail of one order: a CustomerDetail object under detail, a refund message, a list
 * of refundDetail entries under refund_list, and a service phone. Nested values stay raw strings,
 * including status codes, money and times, so callers parse and map them, and each list or object
 * is null when its key is absent. The only setters change a CustomerDetail's id and status after
 * parsing.
 */
package com.zennerel.client.model.net.goddess;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 中介数据详情
 */
public class GoddessCustomerDetailResp {

    public CustomerDetail detail;                                   /* 是 *object 主要信息*/

    /**
     * refund_msg is a single top-level text, separate from the per-entry status held in
     * refundList.
     */
    @SerializedName( "refund_msg" )
    public String refundMessage;

    @SerializedName( "refund_list" )
    public List<refundDetail> refundList;

    @SerializedName( "service_tel" )
    public String serviceTel;

    public CustomerDetail getDetail() {
        return detail;
    }

    public List<refundDetail> getRefundList() {
        return refundList;
    }

    public String getRefundMessage() {
        return refundMessage;
    }


    public String getServiceTel() {
        return serviceTel;
    }

    /**
     * One entry per refund period; periods, status and money use their field names as JSON keys,
     * and only refund_start_time is renamed.
     */
    public static class refundDetail{
        public String periods;
        /**
         * status is parsed as a String even though the code is numeric, so compare it with strings
         * such as "30", not ints.
         */
        public String status;                                           /* 是 *integer 状态(0:预约中;10:已预约;20:服务中;30:服务完成，可退款;31:退款中;40:退款成功;41:退款失败;50:完结)*/
        public String money;
        @SerializedName( "refund_start_time" )
        public String refundStartTime;

        public String getMoney() {
            return money;
        }

        public String getPeriods() {
            return periods;
        }

        public String getRefundStartTime() {
            return refundStartTime;
        }

        public String getStatus() {
            return status;
        }
    }


    /**
     * Main order record; id, receipt, imgs, prePlastic, afterPlastic, des and status match JSON
     * keys as spelled, while the rest are renamed through SerializedName.
     */
    public static class CustomerDetail {
        public String id;                                               /* 是 *integer 订单id*/
        public String receipt;                                          /* 是 *string 凭证*/
        /**
         * num_img arrives as a count string and is not checked against the size of imgs; both are
         * kept as parsed.
         */
        @SerializedName( "num_img" )
        public String imgNum;                                           /* 是 *integer 上传图片数量*/
        @SerializedName( "rec_nickname" )
        public String recNickName;                                      /* 是 *string 推荐人*/
        @SerializedName( "rec_mobile" )
        public String recMobile;                                        /* 是 *string 推介人手机号*/
        public List<String> imgs;                                       /* 是 *string 图片*/
        public String prePlastic;                                       /* 是 *string 例图*/
        public String afterPlastic;                                     /* 是 *string 案例完成图*/
        @SerializedName( "add_time" )
        public String addTime;
        public String des;                                              /* 是 *string 预约输入内容*/
        /**
         * sceneList and imgs are separate lists from the scene and imgs keys; either may be null
         * when its key is absent.
         */
        @SerializedName( "scene" )
        public List<String> sceneList;                                  /* 是 *string 场景图片*/
        /**
         * setStatus replaces this code with any string, null included, and getStatus returns the
         * last value set; nothing ties it to the listed codes or to statusMsg.
         */
        public String status;                                           /* 是 *integer 状态(0:预约中;10:待服务;20:服务中;30:服务完成，可退款;31:退款中;40:退款成功;41:退款失败;50:完结)*/
        @SerializedName( "status_msg" )
        public String statusMsg;                                        /* 否 *char(32) 状态文案*/
        /** 0:未退款，1:首次退款中，10:首次待确认，20:医后退款，21:二次退款，22:针对待确认的审核结果拒绝或退款结果失败 */
        @SerializedName( "refund_status" )
        public String refundStatus;
        /**
         * pay_money and hospital_money are amounts kept as strings, so arithmetic on them needs
         * parsing, which fails on null or empty text.
         */
        @SerializedName( "pay_money" )
        public String payMoney;
        @SerializedName( "hospital_money" )
        public String hospitalMoney;

        /**
         * These three refund values sit on CustomerDetail itself, alongside but independent of the
         * refundDetail entries; nothing here keeps them consistent.
         */
        @SerializedName( "refund_periods" )
        public String refundPeriods;

        @SerializedName( "refund_start_time" )
        public String refundStartTime;
        @SerializedName( "refund_end_time" )
        public String refundEndTime;

        public String getAddTime() {
            return addTime;
        }

        public String getAfterPlastic() {
            return afterPlastic;
        }

        public String getDes() {
            return des;
        }

        public String getHospitalMoney() {
            return hospitalMoney;
        }

        public String getId() {
            return id;
        }

        public String getImgNum() {
            return imgNum;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPrePlastic() {
            return prePlastic;
        }

        public String getRecMobile() {
            return recMobile;
        }

        public String getRecNickName() {
            return recNickName;
        }

        public String getReceipt() {
            return receipt;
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

        public String getRefundStatus() {
            return refundStatus;
        }

        public List<String> getSceneList() {
            return sceneList;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        /**
         * Overwrites the parsed id; other fields such as status are left unchanged.
         */
        public void setId( String id ) {
            this.id = id;
        }

        public void setStatus( String status ) {
            this.status = status;
        }

    }
}

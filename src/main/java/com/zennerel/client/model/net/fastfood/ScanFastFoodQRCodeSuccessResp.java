/*
 * Gson-mapped result of scanning a QR code: an identification string, order strings and a
 * pay_success code. isPayCompleted checks that code against the TYPE_PAY_COMPLETED constant. The
 * class is Serializable, so an instance can travel as a Serializable extra in an Intent or Bundle.
 */
package com.zennerel.client.model.net.fastfood;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description : 扫描快采小店二维码响应
 */
public class ScanFastFoodQRCodeSuccessResp implements Serializable {
    
    /**
     * The constants are strings because pay_success is parsed into a String field and compared
     * with TextUtils.equals.
     */
    public final static String TYPE_PAY_COMPLETED       = "0";                      /* 已支付完成 */
    public final static String TYPE_PAY_UNCOMPLETED     = "1";                      /* 还未支付完成 */
    public String identification;                                                   /* 是 *char(32) 识别标识符(二维码信息)*/
    public String msg;                                                              /* 是 *string 订单号*/
    @SerializedName( "order_number" )
    public String orderNumber;                                                      /* 是 *string 商家名称*/
    public String status;                                                           /* 是 *string 订单状态*/
    @SerializedName( "pay_success" )
    public String paySuccess;                                                       /* 是 *integer 支付状态(0:支付完成;1:未完成支付)*/
    @SerializedName( "order_msg" )
    public String orderMessage;                                                     /* 否 *astring 订单信息*/

    public String getIdentification() {
        return identification;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaySuccess() {
        return paySuccess;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Payment counts as complete only when pay_success is exactly "0"; "1", null or an absent key
     * all give false.
     */
    public boolean isPayCompleted() {
        return TextUtils.equals( paySuccess, TYPE_PAY_COMPLETED );
    }
}

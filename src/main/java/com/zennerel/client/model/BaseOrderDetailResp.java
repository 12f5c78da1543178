/*
 * Order detail model whose Gson-mapped string fields are turned into status checks and Chinese
 * text for display. getPintuanStateText picks a group-buy message for variousStatus "1" or "3" and
 * otherwise falls back to getStateContent, which maps state codes to messages and pulls in
 * integral, countdown and orderType. getPayName maps the payWay code to a payment method name.
 * Several helpers parse fields with Integer.valueOf, so those fields must hold numbers when they
 * are read.
 */
package com.zennerel.client.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import core.base.log.MDDLogUtil;

import java.util.List;

/**
 * 订单详情基础表
 */
public class BaseOrderDetailResp {
    /**
     * 订单号
     */
    public String orderNumber;

    /**
     * 服务人员
     */
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("headpic")
    public String headPic;
    public String userMobile;   // 下单用户手机号
    /**
     * 是否使用服务包
     */
    public String is_user_package;
    public String id;
    /**
     * 实付价格
     */
    public String actualPrice;
    public String price;
    /**
     * 减免金额
     */
    public String reducePrice;
    /**
     * 使用积分
     */
    public String integral;
    public String state;
    /**
     * 订单状态说明
     */
    public String stateNotes;
    public String serviceName;
    public String serviceTel;
    /**
     * 预约项目Id
     */
    public String serviceId;
    /**
     * 预约类型
     */
    public String serviceType;
    public String reserveTime;
    public String reserveTimeStr;
    @SerializedName("createtime")
    public String createTime;
    @SerializedName("iscomment")
    public String isComment;
    @SerializedName("isreply")
    public String isReply;
    /**
     * 支付方式
     */
    public String payWay;
    /**
     * 实际使用的支付方式名称
     */
    public String payWayStr;
    /**
     * 剩余倒计时，单位分钟
     */
    public int countdown;
    /**
     * 订单类型，5 时完成后不赠送D值
     */
    public String orderType;
    /**
     * 美容师昵称
     */
    public String beautyName;
    public String beautyCover;
    public String beautyTel;
    @SerializedName("beauty_id")
    public String beautyId;
    //项目
    public String industryName;
    public String orderIndustryType;
    //邀请人姓名
    public String inviteName;
    public String inviteMobile;
    public String stepUrl;
    /**
     * 订单备注信息
     */
    public String remark;
    /**
     * 订单地址
     */
    public String address;
    public String mobile;
    public String userType;
    /**
     * 改签原因
     */
    public String changeOrderNotes;
    public int delBtn;
    public String couponId;
    public String dcoin;
    /**
     * 拼团状态（0,无拼团;1:拼团中;2:拼团成功,;3:拼团失败）
     */
    public String variousStatus;
    /**
     * 订单追踪
     */
    public List<String> orderTrack;
    /**
     * 技师手机号
     */
    public String btMobile;
    /**
     * 技师姓名
     */
    public String btName;
    /**
     * 超时时间
     */
    public String expireTime;

    public String btId;

    /**
     * 是否有技师，不为空、且不为0则为有效
     */
    public boolean isBt() {
        if (TextUtils.isEmpty(btId)) {
            return false;
        }

        // A non-empty btId must be numeric, since Integer.valueOf parses it: "0" gives false and
        // "12" gives true.
        if (Integer.valueOf(btId) == 0) {
            return false;
        }
        return true;
    }

    public boolean isProxy() {

        // Only serviceType "7" counts, and an empty or null value gives false.
        if (!TextUtils.isEmpty(serviceType)) {
            return TextUtils.equals(serviceType, "7");
        } else {
            return false;
        }
    }

    public boolean isMember() {

        // Only serviceType "5" counts, and an empty or null value gives false.
        if (!TextUtils.isEmpty(serviceType)) {
            return TextUtils.equals(serviceType, "5");
        } else {
            return false;
        }
    }

    public boolean isIndustry() {

        // Any value but "1", including null, gives true.
        return !TextUtils.equals(orderIndustryType, "1");
    }

    public String getPintuanStateText() {
        String stateText = "";
        if (TextUtils.equals(variousStatus, "1")) {
            stateText = "拼团中，等待拼团成功即可预约服务。";
        } else if (TextUtils.equals(variousStatus, "2")) {
            stateText = getStateContent();
        } else if (TextUtils.equals(variousStatus, "3")) {
            stateText = "拼团未成功，款项将原路退回，请注意查收。";
        } else {
            stateText = getStateContent();
        }
        return stateText;
    }

    public String getPayName() {
        String payName = "";
        // An empty payWay is overwritten in the field itself, so it reads "-1" after the call, and
        // the switch goes to default and returns an empty name.
        if (TextUtils.isEmpty(payWay)){
            payWay = "-1";
        }
        // Codes 1, 2, 3, 4, 6, 7, 8 and 9 have names; 5, -1 and any other number return the empty
        // string.
        switch (Integer.valueOf(payWay)) {
            case 1:
                payName = "微信支付";
                break;
            case 2:
                payName = "支付宝支付";
                break;
            case 3:
                payName = "钱包支付";
                break;
            case 6:
                payName = "线下支付";
                break;
            case 7:
                payName = "万用金支付";
                break;
            case 8:
                payName = "一卡通支付";
                break;
            case 9:
                payName = "储值卡支付";
                break;
            case 4:
                payName = "套餐支付";
                break;
            default:
                break;
        }
        return payName;
    }

    public String getStateContent() {
        String stateContent = "";
        // state must be non-null, because a switch on a null String throws NullPointerException;
        // an unlisted code is logged and gives the empty string.
        switch (state) {
            case "0":
                stateContent = "您已取消此订单。";
                break;
            case "1":
                // serviceType "3" picks a different message for an active order.
                if (TextUtils.equals(serviceType, "3")) {
                    stateContent = "拼团成功，请在预约时间内到店完成服务。";
                } else {
                    stateContent = "您的订单已生成，请在预约时间内到店完成服务。";
                }
                break;
            case "4":
                // orderType must be numeric here; for example, orderType "3" with integral "20"
                // builds the message ending 赠送您20D值。
                if (Integer.valueOf(orderType) == 5) {
                    stateContent = "本次订单已完成。";
                } else {
                    stateContent = "本次订单已完成，乐享家赠送您" + integral + "D值。";
                }
                break;
            case "3":
                stateContent = "预约已开始，请享用。";
                break;
            case "2":
                // For example, countdown 15 gives 订单为您保留15分钟，超时未支付将会自动取消。
                stateContent = "订单为您保留" + countdown + "分钟，超时未支付将会自动取消。";
                break;
            case "7":
                stateContent = "订单退款中。";
                break;
            case "8":
                stateContent = "本次退款已退回至您的乐享家钱包账号，请注意查收。";
                break;
            case "9":
                stateContent = "您的预约时间已过时，请联系美容师更改预约时间。";
                break;
            case "10":
                stateContent = "您的订单已改签，请在预约时间内到店完成服务。";
                break;
            case "11":
                stateContent = "您的订单已冻结，请联系技师。";
                break;
            case "5":
                stateContent = "抱歉!订单支付已超时,如有需要请重新下单";
                break;
            default:
                MDDLogUtil.log("stateContent content is Empty.");
                break;
        }
        return stateContent;
    }
}

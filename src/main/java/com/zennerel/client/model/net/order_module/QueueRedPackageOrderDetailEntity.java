/*
 * Order detail record parsed by Gson and read through getters. The pintuan info, voucher and share
 * info nest as their own types. Two booleans are derived from raw codes: isBargain from order_type
 * and isShowDialog from is_show_msg_box.
 */
package com.zennerel.client.model.net.order_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.model.VoucherEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYeOrderDetailPintuanInfo;

import java.util.List;

public class QueueRedPackageOrderDetailEntity {

    @SerializedName("oid")
    public String id;                                  // 订单id
    @SerializedName("order_no")
    public String tradeNo;                             // 订单编号
    public String img;
    @SerializedName("order_title")
    public String title;
    @SerializedName("order_subtitle")
    public String orderSubtitle;
    /**
     * Names are crossed against the JSON: money holds "actual_money" and price holds "money". For
     * {"actual_money":"8","money":"10"}, getMoney gives "8" and getPrice gives "10".
     */
    @SerializedName("actual_money")
    public String money;
    @SerializedName("money")
    public String price;
    @SerializedName("reduce_price")
    public String reducePrice;
    @SerializedName("reduce_name")
    public String reduceName;
    public String status;
    @SerializedName("status_explain")
    public String statusExplain;
    @SerializedName("status_str")
    public String statusText;                                                          // 订单状态文字
    public String remarks;
    @SerializedName("store_name")
    public String storeName;
    /**
     * Filled from "pay_way_str", a different key from the "pay_way" code that BaiYeOrderInfoEntity
     * reads.
     */
    @SerializedName("pay_way_str")
    public String payWay;
    /**
     * Nested object parsed into BaiYeOrderDetailPintuanInfo; it is null when "merge_info" is
     * absent.
     */
    @SerializedName("merge_info")
    public BaiYeOrderDetailPintuanInfo pintuanModel;
    @SerializedName("track")
    public List<String> trackList;                                                     // 订单流程信息
    @SerializedName("expire_time")
    public String expireTime;
    public String wh;                                                                  // 红包券规格
    @SerializedName("pro_id")
    public String proId;                                                               // 商品id
    public String qr_code_url;
    public String qr_code_btn;
    /**
     * Matched to the "voucher" key by field name and returned by getVoucher.
     */
    public VoucherEntity voucher;
    @SerializedName("share_info")                                                       // 分享信息
    public BeautyWholeSaleGoodsInfoBean.GoodsShareInfoBean shareInfo;
    @SerializedName("receipt_explain")
    public String receiptExplain;                          // 收货说明
    /**
     * Returned raw by getBtnStatus; mapping the code to buttons is left to the caller.
     */
    @SerializedName("btn_status")
    public String btnStatus;                               // 按钮显示状态 0-无 1-仅申请售后 2-仅评价 3-申请售后&查看售后进展 4-申请售后&评价 5-评价&再次预定 6-申请售后&评价&再次预定
    @SerializedName("is_show_msg_box")
    public String isShowMessageBox;                        // 0-显示弹框 1-不显示弹框
    @SerializedName("service_phone")
    public String servicePhone;                            // 客服电话

    public String getId() {
        return id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderSubtitle() {
        return orderSubtitle;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public String getReduceName() {
        return reduceName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusExplain() {
        return statusExplain;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPayWay() {
        return payWay;
    }

    public BaiYeOrderDetailPintuanInfo getPintuanModel() {
        return pintuanModel;
    }

    public List<String> getTrackList() {
        return trackList;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getWh() {
        return wh;
    }

    public String getProId() {
        return proId;
    }

    public VoucherEntity getVoucher() {
        return voucher;
    }

    /**
     * 是否是限时抢购
     */
    public boolean isBargain() {
        // Compares the order_type field declared below it; only an exact "MI" is true, so "mi",
        // "WA" or null give false. Where the field sits in the class matters to neither Java nor
        // Gson.
        return TextUtils.equals(orderType, "MI");
    }

    @SerializedName("order_type")
    public String orderType;                           // 订单类型 WA-无人机 MI-限时抢购

    public String getOrderType() {
        return orderType;
    }

    public String getReceiptExplain() {
        return receiptExplain;
    }

    public String getBtnStatus() {
        return btnStatus;
    }

    /**
     * Inverted relative to the raw flag, because "0" means show: it returns true for "0" and false
     * for "1", null or anything else.
     */
    public boolean isShowDialog() {
        return TextUtils.equals(isShowMessageBox, "0");
    }

    public String getIsShowMessageBox() {
        return isShowMessageBox;
    }

    public String getServicePhone() {
        return servicePhone;
    }

}

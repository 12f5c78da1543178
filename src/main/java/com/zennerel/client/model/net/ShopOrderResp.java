/*
 * Holds one shop order summary as Gson reads it, together with the order status codes it
 * recognises as int constants. Fields whose names differ from their JSON keys are bound by
 * @SerializedName, and the rest map by their own names. Line items reuse
 * ShopOrderDetailResp.CartListBean. Two boolean helpers turn raw values into checks: isCancelOrder
 * tests the no_turns text and isShopClose tests order_status.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopOrderResp { //状态:1订单关闭2待支付3待发货4发货中5等待收货6完成7订单撤销21退货退款中22退货退款成功
    /**
     * Each constant equals a raw order_status value; 8 to 20 have no constant here, so a switch
     * over these values needs a default for codes outside the list.
     */
    public static final int STATE_SHOP_CLOSE = 1;
    public static final int STATE_SHOP_NOPAY = 2;
    public static final int STATE_SHOP_NOFAHUO = 3;
    public static final int STATE_SHOP_FAHUOING = 4;
    public static final int STATE_SHOP_NOSHOUHUO = 5;
    public static final int STATE_SHOP_FINISH = 6;
    public static final int STATE_SHOP_CANCLE = 7;
    public static final int STATE_SHOP_REFUNING = 21;
    public static final int STATE_SHOP_REFUNED = 22;


    /**
     * mddAmount reads the discount_fee key; the field name and key differ, so the annotation is
     * what links them.
     */
    @SerializedName("discount_fee")
    public String mddAmount;
    @SerializedName("total_quantity")
    public int totalQuantity;
    /**
     * The String field holds the raw no_turns text. The boolean method of the same name is
     * separate, which Java allows because fields and methods do not share a namespace.
     */
    @SerializedName("no_turns")
    public String isCancelOrder;
    @SerializedName("order_type")
    public int orderType;

    public int id;
    public String orderno;
    public String sell_web_name;
    public String total_price;
    public String logistic_fee;
    public String cart_ids;
    public int order_status;
    public String str_status;
    /**
     * iscomment is an int read straight from its key, and no helper here tests it.
     */
    public int iscomment;
    /**
     * Items use ShopOrderDetailResp.CartListBean, not this class's nested CartListBean, so they
     * expose the fuller field set; null when the key is missing.
     */
    public List<ShopOrderDetailResp.CartListBean> cart_list;
    @SerializedName("total_integral")
    public String totalIntegral;//总积分
    /**
     * URL fields are read as plain strings, and nothing here checks or builds them.
     */
    public String wait_url;
    public String go_comment_url;
    public String look_comment_url;
    public String order_url;
    public String refund_delivery_url;
    public String refund_details_url;
    public int sell_web_id;
    /**
     * Binds to step_num; like the other ints it reads 0 when the key is absent.
     */
    @SerializedName("step_num")
    public int stepNum;

    /**
     * True only when no_turns is exactly "0". TextUtils.equals accepts null, so a missing key
     * gives false rather than an exception, and so do "00" and " 0".
     */
    public boolean isCancelOrder() {
        return TextUtils.equals(isCancelOrder, "0");
    }

    public String getMddAmount() {
        return mddAmount;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getSell_web_name() {
        return sell_web_name;
    }

    public void setSell_web_name(String sell_web_name) {
        this.sell_web_name = sell_web_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getLogistic_fee() {
        return logistic_fee;
    }

    public void setLogistic_fee(String logistic_fee) {
        this.logistic_fee = logistic_fee;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public List<ShopOrderDetailResp.CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<ShopOrderDetailResp.CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    public String getWait_url() {
        return wait_url;
    }

    public void setWait_url(String wait_url) {
        this.wait_url = wait_url;
    }

    public String getGo_comment_url() {
        return go_comment_url;
    }

    public void setGo_comment_url(String go_comment_url) {
        this.go_comment_url = go_comment_url;
    }

    public String getLook_comment_url() {
        return look_comment_url;
    }

    public void setLook_comment_url(String look_comment_url) {
        this.look_comment_url = look_comment_url;
    }

    public String getOrder_url() {
        return order_url;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public String getRefund_delivery_url() {
        return refund_delivery_url;
    }

    public void setRefund_delivery_url(String refund_delivery_url) {
        this.refund_delivery_url = refund_delivery_url;
    }

    public String getRefund_details_url() {
        return refund_details_url;
    }

    public void setRefund_details_url(String refund_details_url) {
        this.refund_details_url = refund_details_url;
    }

    public int getSell_web_id() {
        return sell_web_id;
    }

    public void setSell_web_id(int sell_web_id) {
        this.sell_web_id = sell_web_id;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * Compares with the literal 1, which is STATE_SHOP_CLOSE; any other status, including 0 when
     * order_status was absent, gives false.
     */
    public boolean isShopClose() {
        return order_status == 1;
    }

    /**
     * A smaller line-item shape with six fields, all mapped by their own names; quantity is an
     * int, while prices and subtotal are text.
     */
    public static class CartListBean {

        public String goods_name;
        public String index_img;
        public int quantity;
        public String shop_price;
        public String attr_name_group;
        public String subtotal;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getIndex_img() {
            return index_img;
        }

        public void setIndex_img(String index_img) {
            this.index_img = index_img;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getAttr_name_group() {
            return attr_name_group;
        }

        public void setAttr_name_group(String attr_name_group) {
            this.attr_name_group = attr_name_group;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }
    }
}

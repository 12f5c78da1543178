/*
 * Holds one shop order as Gson reads it from a JSON body. Each snake_case field takes the key of
 * the same name, and order-level money and most times stay as the server's text. The goods lines
 * sit in cart_list as CartListBean items. Gson fills the public fields directly, so the getters
 * and setters matter only to code that calls them and never change what is parsed. CartListBean is
 * shared: ShopOrderResp types its own cart_list with it, so a change to its fields reaches both
 * responses. A key missing from the JSON leaves an int at 0 and a String or List at null.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopOrderDetailResp {

    /**
     * Order id; like every int here, a key that is absent or null leaves it at 0, which callers
     * cannot tell apart from a real 0.
     */
    public int id;
    public int sell_web_id;
    public String orderno;
    /**
     * Amount fields such as total_price, subtotal, logistic_fee and discount_fee are kept as
     * Strings, so any sum or comparison needs parsing first; a JSON number sent here is read in as
     * its text.
     */
    public String total_price;
    public String subtotal;
    public int buy_user_id;
    public String logistic_fee;
    /**
     * coupon_id reads 0 when its key is missing, while coupon_name then reads null.
     */
    public int coupon_id;
    public String coupon_name;
    public String discount_fee;
    /**
     * Numeric order status; ShopOrderResp names the codes it knows (1 to 7, 21 and 22) as
     * STATE_SHOP_* constants, and str_status below is a separate text field read from its own key.
     */
    public int order_status;
    /**
     * Address parts arrive as four separate strings, and no field here joins them.
     */
    public String province;
    public String city;
    public String district;
    public String address;
    public String receive_name;
    public String receive_phone;
    public int total_quantity;
    /**
     * Read as one string, not a list; any splitting is left to the caller.
     */
    public String cart_ids;
    public int pay_type;
    /**
     * pay_time, send_time and create_time are text, unlike start_time and end_time below, which
     * are ints and read 0 when absent.
     */
    public String pay_time;
    public String send_time;
    public String create_time;
    public int set_take_delivery_time;
    /**
     * timed is kept as the raw int the server sends, and no method here interprets it.
     */
    public int timed;
    public int start_time;
    public int end_time;
    /**
     * str_pay_type and str_status are text read from their own keys; nothing here keeps them in
     * step with pay_type or order_status.
     */
    public String str_pay_type;
    public String str_status;
    public String sell_web_name;
    public String service_tel;
    /**
     * Line items of the order; null when the key is missing, so callers iterating it need to check
     * first.
     */
    public List<CartListBean> cart_list;
    /**
     * Each operator_record entry is kept as a plain string in the order the JSON array gives.
     */
    public List<String> operator_record;

    /**
     * The accessors below only read or write the matching public field; Gson bypasses them, so
     * logic added here would not run during parsing.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSell_web_id() {
        return sell_web_id;
    }

    public void setSell_web_id(int sell_web_id) {
        this.sell_web_id = sell_web_id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public int getBuy_user_id() {
        return buy_user_id;
    }

    public void setBuy_user_id(int buy_user_id) {
        this.buy_user_id = buy_user_id;
    }

    public String getLogistic_fee() {
        return logistic_fee;
    }

    public void setLogistic_fee(String logistic_fee) {
        this.logistic_fee = logistic_fee;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSet_take_delivery_time() {
        return set_take_delivery_time;
    }

    public void setSet_take_delivery_time(int set_take_delivery_time) {
        this.set_take_delivery_time = set_take_delivery_time;
    }

    public int getTimed() {
        return timed;
    }

    public void setTimed(int timed) {
        this.timed = timed;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getStr_pay_type() {
        return str_pay_type;
    }

    public void setStr_pay_type(String str_pay_type) {
        this.str_pay_type = str_pay_type;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }

    public String getSell_web_name() {
        return sell_web_name;
    }

    public void setSell_web_name(String sell_web_name) {
        this.sell_web_name = sell_web_name;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    public List<String> getOperator_record() {
        return operator_record;
    }

    public void setOperator_record(List<String> operator_record) {
        this.operator_record = operator_record;
    }

    public static class CartListBean {

        /**
         * Line id; sell_web_id, sell_mem_id and buy_user_id follow as ints and read 0 when absent.
         */
        public int id;
        public int sell_web_id;
        public int sell_mem_id;
        public int buy_user_id;
        /**
         * goods_id is a String here while the other ids are ints, so it must be compared as text.
         */
        public String goods_id;
        /**
         * attribute_group_id is numeric while attr_name_group holds text; both come straight from
         * their keys.
         */
        public int attribute_group_id;
        public String attr_name_group;
        /**
         * quantity is an int count and subtotal beside it is text; nothing here checks one against
         * shop_price times the other.
         */
        public int quantity;
        public String subtotal;
        public String create_time;
        public String update_time;
        /**
         * status is this line's own int code, separate from the order's order_status.
         */
        public int status;
        /**
         * currency has a getter but no setter, so code outside Gson can change it only through the
         * public field.
         */
        public String currency;
        public String shop_price;
        public String goods_attribute;
        public String goods_name;
        public int goods_type;
        public String goods_sn;
        public String index_img;
        /**
         * integral is an int, while ratioIntegral and integralPrice below are strings.
         */
        public int integral;
        public String attr_status;
        @SerializedName("ratio_integral")
        public String ratioIntegral;
        @SerializedName("mdd_price")
        public String mddPrice;
        @SerializedName("integral_price")
        public String integralPrice;
        /**
         * stepNum reads 0 when step_num is absent; ShopOrderResp has a step_num of its own at
         * order level.
         */
        @SerializedName("step_num")
        public int stepNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSell_web_id() {
            return sell_web_id;
        }

        public void setSell_web_id(int sell_web_id) {
            this.sell_web_id = sell_web_id;
        }

        public int getSell_mem_id() {
            return sell_mem_id;
        }

        public void setSell_mem_id(int sell_mem_id) {
            this.sell_mem_id = sell_mem_id;
        }

        public int getBuy_user_id() {
            return buy_user_id;
        }

        public void setBuy_user_id(int buy_user_id) {
            this.buy_user_id = buy_user_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getAttribute_group_id() {
            return attribute_group_id;
        }

        public void setAttribute_group_id(int attribute_group_id) {
            this.attribute_group_id = attribute_group_id;
        }

        public String getAttr_name_group() {
            return attr_name_group;
        }

        public void setAttr_name_group(String attr_name_group) {
            this.attr_name_group = attr_name_group;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCurrency() {
            return currency;
        }

        /**
         * Returns the attr_status text unchanged, or null when the key was absent.
         */
        public String getAttr_status() { return attr_status; }

        public void setAttr_status(String attr_status) {
            this.attr_status = attr_status;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getGoods_attribute() {
            return goods_attribute;
        }

        public void setGoods_attribute(String goods_attribute) {
            this.goods_attribute = goods_attribute;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getIndex_img() {
            return index_img;
        }

        public void setIndex_img(String index_img) {
            this.index_img = index_img;
        }

        /**
         * integral, ratioIntegral, mddPrice and integralPrice have getters but no setters, so the
         * public fields are the only way to write them.
         */
        public int getIntegral() {
            return integral;
        }

        public String getRatioIntegral() {
            return ratioIntegral;
        }

        public String getMddPrice() {
            return mddPrice;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        /**
         * The getter and setter use the field name stepNum, not the step_num JSON key.
         */
        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }
    }
}

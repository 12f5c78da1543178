/*
 * Plain data holder for one cart entry: goods, price, quantity, invite data and a nested delivery
 * address.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

public class ShoppingEarnGroupCartBean extends BaseBean {

    public String         id;
    public String         service_type;
    public String         store_name;
    public String         title;
    public String         img;
    public String         price;
    public String         num;
    public String         invite_mobile;
    public String         invite_code;
    public AddressInfoBean  address;

    public class AddressInfoBean extends BaseBean{
        public String name;
        public String phone;
        public String aid;
        public String address;
    }
}

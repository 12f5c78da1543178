/*
 * Plain data holder for one goods detail: store, title, description, banner image list and price.
 */
package com.zennerel.client.market.ShoppingEarnGroup.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class ShoppingEarnGroupGoodsInfoBean extends BaseBean {

    public String       id;
    public String       store_name;
    public String       title;
    public String       des;
    public List<String> banner;
    public String       price;
}

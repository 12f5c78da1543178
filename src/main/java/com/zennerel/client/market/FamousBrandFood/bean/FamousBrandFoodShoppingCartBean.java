/*
 * Flat record of one shopping cart entry for a food item, with every field, including num, held as
 * a String.
 */
package com.zennerel.client.market.FamousBrandFood.bean;

import com.zennerel.client.base.bean.BaseBean;

public class FamousBrandFoodShoppingCartBean extends BaseBean {

    public String id;
    public String img;
    public String title;
    public String price;
    public String sprice;
    public String num;
    public String is_member;
    public String dis_price;
    public String store_name;
}

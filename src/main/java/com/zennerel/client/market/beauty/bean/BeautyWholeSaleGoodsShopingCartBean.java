/*
 * Carries the text fields for one wholesale goods item, as shown in a shopping cart: ids, store
 * and title, image, a recommendation input, price and quantity.
 */
package com.zennerel.client.market.beauty.bean;

import com.zennerel.client.base.bean.BaseBean;

public class BeautyWholeSaleGoodsShopingCartBean extends BaseBean {
    public String id;
    public String m_type;
    public String store_name;
    public String title;
    public String img;
    public String input_recommend;
    public String price;
    public String num;
}

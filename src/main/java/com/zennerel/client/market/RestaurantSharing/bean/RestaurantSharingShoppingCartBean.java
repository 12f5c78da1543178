/*
 * Holds the id, image, price, store name and title of one dish as plain string fields.
 */
package com.zennerel.client.market.RestaurantSharing.bean;

import com.zennerel.client.base.bean.BaseBean;

/**
 * @Description 餐品加入购物车实体类
 */
public class RestaurantSharingShoppingCartBean extends BaseBean {

    public String id;
    public String img;
    public String price;
    public String store_name;
    public String title;

}

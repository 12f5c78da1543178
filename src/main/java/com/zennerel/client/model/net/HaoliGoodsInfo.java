/*
 * Four plain string fields describing one goods line, with no methods.
 */
package com.zennerel.client.model.net;

public class HaoliGoodsInfo {
    public String goodsName;
    public String goodsImg;
    public String goodsNum;
    public String goodsPrice;
}

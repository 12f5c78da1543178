/*
 * Holds one participant entry of a group-buy, parsed from a response: who joined, join and payment
 * state, prices, and the user's avatar and name. isTimeEnd and uniqueId are also reachable through
 * accessor methods besides their public fields.
 */
package com.zennerel.client.market.pintuan.bean;

import com.zennerel.client.base.bean.BaseBean;

public class PintuanGoodsPtMemerBean  extends BaseBean
{

    /**
     * 订单id
     */
    public String id;

    /**
     * 拼团id
     */
    public String activeid;

    /**
     * 用户id
     */
    public String userid;


    /**
     * 成团剩余时间
     */
    public String etime;

    /**
     * 开始时间
     */
    public int stime;


    /**
     * 拼团句柄 （拼购类型：1：已拼未付，2：购买中，3：参团未付，4：参团已付）
     */
    public String tips;


    /**
     * 是否已参团，0：未参团，大于0为拼团表id
     */
    public int isalready;


    /**
     * 拼团原价
     */
    public String yprices;

    /**
     * 0：未支付，1：已支付
     */
    public int paystatus;

    /**
     * 拼团价
     */
    public String sprices;

    /**
     * 用户头像
     */
    public String userimage;


    /**
     * 用户昵称
     */
    public String username;

    public String goodsid;

    public String prices;

    public boolean isTimeEnd;

    public String uniqueId;


    /**
     * 拼团类型
     */
    public String    tuantype;


    /**
     * The field isTimeEnd and this getter share a name, which Java allows. setTimeEnd is the
     * matching setter, and the flag starts as false.
     */
    public boolean isTimeEnd()
    {
        return isTimeEnd;
    }

    public void setTimeEnd(boolean timeEnd)
    {
        isTimeEnd = timeEnd;
    }

    public String getUniqueId()
    {
        return uniqueId;
    }

}

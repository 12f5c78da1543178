/*
 * Holds the strings for a success screen: top title and subtitle, item name, image and appt_num.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;

/**
 * 预约-支付成功bean
 */

public class FifthGenerationGiftSucceedBean extends BaseBean {

    public String top_title;
    public String top_subtitle;
    public String name;
    public String img;
    public String appt_num;
}

/*
 * Plain data holder of six public string fields extending BaseBean, with no logic of its own.
 */
package com.zennerel.client.utils.netRequest;

import com.zennerel.client.base.bean.BaseBean;

public class NetRequestPayInfoBean extends BaseBean {
    public String payFrom;
    public String orderno;
    public String orderNo;
    public String oid;
    public String money;
    public String actualMoney;
}

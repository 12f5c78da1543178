/*
 * Order detail that extends BaseOrderDetailResp with the included services, reduction and timing
 * texts, and group-buy data. isPintuan() is true only when isPintuanItem equals 2.
 */
package com.zennerel.client.model.net;

import com.zennerel.client.model.BaseOrderDetailResp;
import com.zennerel.client.model.net.pintuan_module.OrderDetailPintuanModel;

import java.util.List;

public class OrderAppoiDeatilResp extends BaseOrderDetailResp {

    public List<OrderInclueSeriviceResp> service;
    public String reduceTitle;
    public int beforeTime;
    public String beforeTimeStr;
    public OrderDetailPintuanModel pintuan;
    public int isPintuanItem;

    public boolean isPintuan() {
        return isPintuanItem == 2;
    }
}

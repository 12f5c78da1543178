package com.zennerel.client.model.event;

//用于刷新报销订单以及报销详情数据
public class RefreshReimburseOrderAndDetailDataEvent {
}

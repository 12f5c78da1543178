/*
 * Store order actions: fetch a page of orders, and delete an order by list position.
 */
package com.zennerel.client.presenter.contract;

/**
 * 加盟店订单列表的交互抽象层接口，由具体的实现类提供接口的的实现方法
 */
public interface IO2OOrderListPresenter {

    void sendO2OOrderListHttpRequest(String token, int pageCode, boolean isRefresh);

    void sendDeleteOrderHttpRequest(String orderId, String token, int adapterPos);
}

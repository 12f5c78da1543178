/*
 * Requests the detail of one service project in one store.
 */
package com.zennerel.client.presenter.contract;

/**
 * 加盟店服务项目详情的交互抽象层接口，由具体的实现类提供接口的的实现方法
 */
public interface IProjectDetailPresenter {

    void sendProjectDetailHttpRequest(String storeId, String serviceId);
}

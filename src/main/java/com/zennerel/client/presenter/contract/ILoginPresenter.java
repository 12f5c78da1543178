/*
 * Login actions: password login and WeChat authorization login.
 */
package com.zennerel.client.presenter.contract;

/**
 * 登录页面的交互抽象层接口，由具体的实现类提供接口的的实现方法
 */
public interface ILoginPresenter {

    void sendUserLoginHttpRequest(String loginName, String password);

    void sendWechatLoginReq();
}

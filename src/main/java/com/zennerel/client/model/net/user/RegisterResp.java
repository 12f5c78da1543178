package com.zennerel.client.model.net.user;

/**
 * 注册结果
 */
public class RegisterResp {

}

package com.zennerel.client.model.net;

/**
 * 未读消息分类
 */
public class NewTypeListResp {

}

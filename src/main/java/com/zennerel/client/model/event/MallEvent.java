package com.zennerel.client.model.event;

/**
 * 商城相关的事件
 */
public class MallEvent {
}

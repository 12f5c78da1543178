package com.zennerel.client.model.net.homepage_module;

/**
 * 美业店铺
 */
public class BeautyBean {

}

package com.zennerel.client.model.net;

/**
 * 美业数据项
 */
public class DataModel {

}

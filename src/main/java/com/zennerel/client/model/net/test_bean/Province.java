/*
 * Holds a region's code, numeric id and name.
 */
package com.zennerel.client.model.net.test_bean;

/**
 * 省市县
 */
public class Province {

    public String code;
    public int id;
    public String name;
}

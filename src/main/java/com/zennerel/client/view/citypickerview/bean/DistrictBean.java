/*
 * District leaf filled by Gson. toString returns the name, which is used as the district wheel
 * label.
 */
package com.zennerel.client.view.citypickerview.bean;

/**
 * 区县
 */
public class DistrictBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

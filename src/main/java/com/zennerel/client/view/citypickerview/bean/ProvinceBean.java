/*
 * Province node filled by Gson, holding its cities in cityList. toString returns the name that the
 * picker shows and matches.
 */
package com.zennerel.client.view.citypickerview.bean;

import java.util.ArrayList;

/**
 * 省份，cityList 为下属城市
 */
public class ProvinceBean {
    public String id;
    public String name;
    public ArrayList<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        // Never returns null: a missing list gives a new empty one, which the bean does not keep.
        return cityList == null ? new ArrayList<CityBean>() : cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * City node filled by Gson, holding its districts in cityList. toString returns the name, which
 * the picker shows as a label and matches against default names.
 */
package com.zennerel.client.view.citypickerview.bean;

import java.util.ArrayList;

/**
 * 城市，cityList 为下属区县
 */
public class CityBean {
    public String id;
    public String name;
    public ArrayList<DistrictBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        // A missing list gives a new empty list on each call; the bean does not keep it.
        return cityList == null ? new ArrayList<DistrictBean>() : cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Groups a province and a city with their list of districts. The list is stored and returned
 * exactly as given, so null stays null.
 */
package com.zennerel.client.model;

import java.util.List;

public class ProxyAreaResp {

    public String province;
    public String city;
    public List<DistrictResp> list;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public List<DistrictResp> getList() {
        return list;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setList(List<DistrictResp> list) {
        this.list = list;
    }
}

/*
 * Holds one city entry as five strings: an area id, charter, the city name, la and ln. Each has
 * plain accessors over its public field.
 */
package com.zennerel.client.model.net;

public class GetCityResp {
    public String areaId;
    public String charter;
    public String city;
    /**
     * la and ln are kept as strings, so any numeric use needs parsing, and null means unset.
     */
    public String la;
    public String ln;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCharter() {
        return charter;
    }

    public void setCharter(String charter) {
        this.charter = charter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLn() {
        return ln;
    }

    public void setLn(String ln) {
        this.ln = ln;
    }
}

/*
 * Carries a location result: city, city name, latitude and longitude.
 */
package com.zennerel.client.model.event;

/**
 * 定位结果事件
 */
public class LocationEvent {

    public String city;
    public String cityName;
    /**
     * Coordinates are kept as strings, not numbers.
     */
    public String latitude;
    public String longitude;

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

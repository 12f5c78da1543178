/*
 * An event carrying a city name plus either a city type or a district and a street.
 */
package com.zennerel.client.model.event;

public class CityUpdateEvent {
    public String cityName;
    public String districtName;
    public String streetName;
    public int cityType = 0;

    public CityUpdateEvent(String cityName) {
        this(cityName, 0);
    }

    public CityUpdateEvent(String cityName, int cityType) {
        this.cityName = cityName;
        this.cityType = cityType;
    }

    /**
     * Leaves cityType at its initial 0, the same as the one-argument form does.
     */
    public CityUpdateEvent(String cityName, String districtName, String streetName) {
        this.cityName = cityName;
        this.districtName = districtName;
        this.streetName = streetName;
    }
}

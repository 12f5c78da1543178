/*
 * Receives a city name string once a location result succeeds.
 */
package com.zennerel.client.ui.listener;

/**
 * 地址监听
 */
public interface ILocationListener {
    public void onLocationSuccess(String city);
}

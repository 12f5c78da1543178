package com.fn.adsdk.model;

/**
 * An event of a placement (show, click) with its scenario.
 */
public class PlacementEvent {

    public final String placementId;
    public final String scenario;
    public final long timestamp;

    public PlacementEvent(String placementId, String scenario) {
        this.placementId = placementId;
        this.scenario = scenario;
        this.timestamp = System.currentTimeMillis();
    }
}

package com.fn.adsdk.model;

import com.fn.adsdk.display.AdOffer;
import com.fn.adsdk.loader.AdSlot;

import java.io.Serializable;

/**
 * What the full-screen ad activity needs to show a video: the offer, the request id (under which
 * its callbacks are registered), the type, the slot, orientation and scenario.
 */
public class VideoShowRequest implements Serializable {

    public transient AdOffer adInfo;
    public String requestId;
    public int type;
    public transient AdSlot slot;
    public int orientation;
    public String scenario;
}

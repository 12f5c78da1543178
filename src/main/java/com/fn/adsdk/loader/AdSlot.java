package com.fn.adsdk.loader;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.factory.AdapterFactory;
import com.fn.adsdk.request.BaseAdRequest;
import com.fn.adsdk.request.BiddingAdRequest;
import com.fn.adsdk.request.OfferAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad slot of a placement: its type (the ad format), ids, the header-bidding delay and
 * timeout, its units, and the show pacing (interval) and daily limit (-1 = none).
 */
public class AdSlot {

    public String placementId;
    public int slotType;
    public String idPrefix = "";
    public String slotId;
    public long delayMillis;
    public long timeoutMillis;
    public List<AdConfig.UnitConfig> configs = new ArrayList<>();
    public long interval;
    public int limit = -1;

    public String getId() {
        return slotId;
    }

    /**
     * Bidding requests of the units that bid through their network's token.
     */
    public List<BaseAdRequest> toPrimaryRequests(List<AdConfig.UnitConfig> units) {
        List<BaseAdRequest> requests = new ArrayList<>();
        for (AdConfig.UnitConfig unit : units) {
            AdBase adapter = AdapterFactory.create(unit);
            if (adapter != null) {
                BaseAdRequest request = new BiddingAdRequest(MainThreadExecutor.getInstance().getContext(), String.valueOf(slotType), unit, adapter);
                request.unit = unit;
                requests.add(request);
            }
        }
        return requests;
    }

    /**
     * Offer requests of the units that bid with an offer.
     */
    public List<BaseAdRequest> toRequests(List<AdConfig.UnitConfig> units) {
        List<BaseAdRequest> requests = new ArrayList<>();
        for (AdConfig.UnitConfig unit : units) {
            BaseAdRequest request = new OfferAdRequest(String.valueOf(slotType), unit, null);
            request.unit = unit;
            requests.add(request);
        }
        return requests;
    }
}

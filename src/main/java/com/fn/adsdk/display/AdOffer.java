package com.fn.adsdk.display;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad a first-party ad slot shows: its ids and texts. Offers received for a slot are kept
 * by slot id until shown.
 */
public class AdOffer {

    private static final Map<String, AdOffer> OFFERS = new ConcurrentHashMap<>();

    public String appId;
    public String unitId;
    public String placementId;
    public String slotId;
    public String title;
    public String description;
    public String clickUrl;
    public String deeplinkUrl;

    public static void put(AdOffer offer) {
        if (offer != null && offer.slotId != null) {
            OFFERS.put(offer.slotId, offer);
        }
    }

    public static AdOffer get(String slotId) {
        return slotId == null ? null : OFFERS.get(slotId);
    }

    public String getAppId() {
        return appId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

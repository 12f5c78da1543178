package com.fn.adsdk.floatad;

import com.fn.adsdk.request.BaseAdRequest;

import java.util.List;

/**
 * The secondary header-bidding tier of TimedAdLoader.
 */
public class SecondaryLoader extends BidLoader {

    public SecondaryLoader(List<BaseAdRequest> requests) {
        super(requests);
    }
}

package com.fn.adsdk.floatad;

import com.fn.adsdk.request.BaseAdRequest;

import java.util.List;

/**
 * The primary header-bidding tier of TimedAdLoader.
 */
public class PrimaryLoader extends BidLoader {

    public PrimaryLoader(List<BaseAdRequest> requests) {
        super(requests);
    }
}

package com.fn.adsdk.floatad;

import com.fn.adsdk.request.BaseAdRequest;

import java.util.List;

/**
 * The tertiary header-bidding tier of TimedAdLoader.
 */
public class TertiaryLoader extends BidLoader {

    public TertiaryLoader(List<BaseAdRequest> requests) {
        super(requests);
    }
}

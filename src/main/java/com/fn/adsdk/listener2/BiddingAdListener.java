/*
 * Bidding variant of ExtendedAdListener, told when a bid-backed ad becomes ready with its load
 * result.
 */
package com.fn.adsdk.listener2;

import android.content.Context;

import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdLoadResult;

public interface BiddingAdListener extends ExtendedAdListener {

    void onBiddingAdReady(Context context, AdData adData, AdLoadResult adLoadResult);
}

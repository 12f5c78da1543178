package com.fn.adsdk.core;

/**
 * The result of a bidding load, handed to BiddingAdListener.onBiddingAdReady.
 */
public class AdLoadResult {
}

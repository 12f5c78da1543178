/*
 * Wraps one network ad unit in the adapter contract. internalLoad builds a loader for the unit and
 * turns its success into a data-loaded report followed by a cached-ad report, and its failure into
 * a load failure. releaseLoadResource drops that loader afterwards, while consent and
 * bidding-token calls stand on their own.
 */
package com.fn.adsdk.adapter;

import android.content.Context;

import com.anythink.core.api.ATNetworkAdLoader;
import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.base.AdLoadListener;
import com.fn.adsdk.base.LoadedAd;

import java.util.Map;

/**
 * The network adapter the mediation loader loads an ad source with: it drives the network SDK's
 * loader for the source's unit and reports data loaded, then the cached ad, or the failure.
 */
public class NetworkAdapter extends AdBase {

    public final String unitId;
    public final int networkFirmId;
    public ATNetworkAdLoader loader;
    public boolean consent;

    public NetworkAdapter(String unitId, int networkFirmId) {
        this.unitId = unitId;
        this.networkFirmId = networkFirmId;
    }

    @Override
    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final AdLoadListener listener) {
        // Each call builds a new loader and replaces any earlier one in the field;
        // releaseLoadResource clears it.
        loader = new ATNetworkAdLoader(context, unitId);
        loader.load(new ATNetworkAdLoader.Listener() {
            @Override
            public void onLoaded() {
                if (listener != null) {
                    // Data-loaded is reported before the cached ad, which wraps only the unit id;
                    // with a null listener both results are dropped.
                    listener.onAdDataLoaded();
                    listener.onAdCacheLoaded(new LoadedAd(unitId));
                }
            }

            @Override
            public void onFailed(String code, String message) {
                if (listener != null) {
                    listener.onAdLoadFail(code, message);
                }
            }
        });
    }

    @Override
    public void releaseLoadResource() {
        loader = null;
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean consent, boolean personalized) {
        this.consent = consent;
        // Keeps only the consent flag, not the personalized one, and always reports the consent as
        // taken.
        return true;
    }

    @Override
    public String getBiddingToken(Context context) {
        // Uses its own short-lived loader rather than the field, so a token can be had without a
        // prior internalLoad.
        return new ATNetworkAdLoader(context, unitId).getBiddingToken();
    }

    @Override
    public String getNetworkSDKVersion() {
        return ATNetworkAdLoader.SDK_VERSION;
    }
}

package com.fn.adsdk.base;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Base of the SDK's native ads: the network's native ad with its views and material.
 */
public abstract class BaseNativeAd extends CustomNativeAd {
}

/*
 * Empty abstract subtype of BaseNativeAd that declares no members of its own.
 */
package com.fn.adsdk.parallel.component;

import com.fn.adsdk.base.BaseNativeAd;

public abstract class FNBaseAd extends BaseNativeAd {
}

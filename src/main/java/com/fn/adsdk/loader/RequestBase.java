/*
 * Per-request state; LoadResultHandler reads bidding to choose the reported sort type.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.adapter.AdSettings;

public abstract class RequestBase {
    public String unitKey;
    public AdSettings adConfig;
    public boolean bidding;
}

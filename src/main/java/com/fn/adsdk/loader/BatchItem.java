package com.fn.adsdk.loader;

/**
 * An item that BatchQueue gathers and uploads in batches.
 */
public interface BatchItem {
}

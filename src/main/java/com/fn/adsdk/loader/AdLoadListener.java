package com.fn.adsdk.loader;

/**
 * The name TimedAdLoader uses for LoadCallback.
 */
public interface AdLoadListener extends LoadCallback {
}

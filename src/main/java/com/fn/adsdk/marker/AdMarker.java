package com.fn.adsdk.marker;

/**
 * 标记接口
 */
public interface AdMarker {
}

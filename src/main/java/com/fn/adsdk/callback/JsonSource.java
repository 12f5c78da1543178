/*
 * Lets the caller supply custom parameters as a JSONObject built on demand.
 */
package com.fn.adsdk.callback;

import org.json.JSONObject;

/**
 * 传递参数
 */
public interface JsonSource {

   JSONObject toJson();
}

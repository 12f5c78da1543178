/*
 * Parses a JSON payload into the navigation bean with a response code and wildcard data block,
 * records the given cache version on it and saves the raw text through BaseCacheBean.
 */
package com.zennerel.client.recommend.store.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class RecommendStoreNavOpInfoBean extends BaseCacheBean{

	public static String RecommendStoreNavOpInfoBean_OpItem_Wildcard_Key = "cache_api_navs_file_7";
	public String respCode;
	public NetRequestWildcardInfoBean.DataBean data;

	//Wildcard
	public static RecommendStoreNavOpInfoBean wildcardBean(String version, String dataString){
		// Returned as null when parsing fails or yields null; a failure inside saveCache still
		// returns the parsed, versioned model.
		RecommendStoreNavOpInfoBean model = null;
		try {
			model = NetGson.fromJsonSafe(dataString, RecommendStoreNavOpInfoBean.class);
			model.cacheVersion = version;
			model.saveCache(version, dataString);
		}catch (Exception e) {}
		return  model;
	}

}

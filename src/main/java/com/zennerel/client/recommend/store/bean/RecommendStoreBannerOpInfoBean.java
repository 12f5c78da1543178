/*
 * Parses a JSON payload into a bean holding a response code and a wildcard data block, stamps it
 * with a cache version and stores the raw text through the inherited BaseCacheBean cache.
 */
package com.zennerel.client.recommend.store.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class RecommendStoreBannerOpInfoBean extends BaseCacheBean {

	public static String RecommendStoreBannerOpInfoBean_OpItem_Wildcard_Key = "cache_api_banners_file_7";
	public String respCode;
	public NetRequestWildcardInfoBean.DataBean data;

	//Wildcard
	public static RecommendStoreBannerOpInfoBean wildcardBean(String version, String dataString){
		// Stays null when parsing throws or yields null, because the dereference below is
		// swallowed; if only saveCache fails, the parsed model is still returned with its version
		// set.
		RecommendStoreBannerOpInfoBean model = null;
		try {
			model = NetGson.fromJsonSafe(dataString, RecommendStoreBannerOpInfoBean.class);
			model.cacheVersion = version;
			model.saveCache(version, dataString);
		}catch (Exception e) {}
		return  model;
	}

}

/*
 * Returns true as soon as any entry of the adBlockUrl string array occurs anywhere in the url as a
 * plain substring.
 */
package com.zennerel.client.util;

import android.content.Context;

import com.zennerel.client.R;

/**
 * 网页广告过滤：地址含广告域名时拦截
 */
public class ADFilterUtil {

    public static boolean isAdUrl(Context context, String url) {
        String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }
}

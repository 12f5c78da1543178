/*
 * Web view client that blocks requests judged to be ads: each requested URL is lowercased, skipped
 * if it contains exemptKeyword, and otherwise checked with ADFilterUtil, with matches answered by
 * a response that has no type, encoding or data.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;

import com.zennerel.client.util.ADFilterUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;

/**
 * 去除广告
 */

public class NoAdWebViewClient extends WebViewClient {

    public Context context;
    public String exemptKeyword;

    public NoAdWebViewClient(Context context, String exemptKeyword) {
        this.context = context;
        this.exemptKeyword=exemptKeyword;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Lowercasing happens before the exempt check, so exemptKeyword matches only when written
        // in lowercase; it must not be null, since contains rejects null.
        url = url.toLowerCase();
        if (!url.contains(exemptKeyword)) {
            if (ADFilterUtil.isAdUrl(context, url)) {
                String mimeType = null;
                String encoding = null;
                InputStream data = null;
                return new WebResourceResponse(mimeType, encoding, data);
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}

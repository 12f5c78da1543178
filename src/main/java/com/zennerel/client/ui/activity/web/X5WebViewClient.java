/*
 * Subclasses supply per-url request headers and an error page. Every in-page navigation loads in
 * the same WebView with those headers, and a failed load is logged and replaced by the error page
 * when one is given.
 */
package com.zennerel.client.ui.activity.web;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import core.base.log.MDDLogUtil;

import java.util.Map;

/**
 * X5 WebViewClient：页面内跳转带上请求头在当前WebView中加载，加载失败时显示错误页
 */
public abstract class X5WebViewClient extends WebViewClient {

    /**
     * 加载url时附带的请求头，null表示不带
     */
    public abstract Map<String, String> getRequestHeaders(String url);

    /**
     * 加载失败时显示的页面
     */
    public abstract String getErrorPageUrl(String url);

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> headers = getRequestHeaders(url);
        if (headers == null) {
            view.loadUrl(url);
        } else {
            view.loadUrl(url, headers);
        }
        // Returning true tells the WebView that the navigation is handled here, so it is not
        // loaded a second time.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        MDDLogUtil.logError("加载失败： code : " + errorCode + " description : " + description + " failingUrl : " + failingUrl);
        String errorPageUrl = getErrorPageUrl(failingUrl);
        // A null or empty error-page url leaves the failed page as it is.
        if (!TextUtils.isEmpty(errorPageUrl)) {
            view.loadUrl(errorPageUrl);
        }
    }
}

/*
 * Web client for the life pages. It tracks whether a page is loading, forwards start and finish
 * events to an OnWebViewListener, and replaces failed loads with a bundled error page. It takes
 * over nearly every navigation: payment-host pages are let through while loading, alipays links go
 * to the installed payment app, and everything else goes to UrlMatch with a scheme model derived
 * from the URL. The activity, fragment and web view are held weakly, but context holds the
 * activity strongly.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.util.AppUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import core.base.log.MDDLogUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Map;

public class O2OLifeWebViewClient extends WebViewClient {


    public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    public final String TAG = getClass().getSimpleName();

    public WeakReference<WebView> webView;

    public WeakReference<FragmentActivity> activity;

    public WeakReference<Fragment> fragment;

    public OnWebViewListener listener;

    public Context context;

    public O2OLifeWebViewClient(FragmentActivity activity, WebView wvWebView, OnWebViewListener listener) {
        this.context = activity;
        this.activity = new WeakReference<FragmentActivity>(activity);
        this.webView = new WeakReference<WebView>(wvWebView);
        this.listener = listener;
    }


    public O2OLifeWebViewClient(Fragment fragment, WebView wvWebView, OnWebViewListener listener) {
        // If the fragment is not attached, getActivity() is null, so activity.get() is null and
        // shouldOverrideUrlLoading skips the UrlMatch jump.
        this.context = fragment.getActivity();
        this.fragment = new WeakReference<Fragment>(fragment);
        this.activity = new WeakReference<FragmentActivity>(fragment.getActivity());
        this.webView = new WeakReference<WebView>(wvWebView);
        this.listener = listener;
    }

    /**
     * Set true in onPageStarted and false in onPageFinished. shouldOverrideUrlLoading lets
     * payment-host URLs through only while this is true, which covers redirects raised during a
     * load.
     */
    public boolean loading;

    /**
     * 加载带header的url
     */
    private void loadUrlWithHeaders(WebView webView, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            // Nothing is loaded when there is no listener or when it returns null headers.
            if (listener.onPageHeaders(url) != null)
                webView.loadUrl(url, listener.onPageHeaders(url));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loading = false;
        if (null != listener) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading = true;
        if (null != listener) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        MDDLogUtil.logError("加载失败： code : " + errorCode + " description : " + description + " failingUrl : " + failingUrl);
        // Every error code leads to the same bundled page; errorCode and description are only
        // logged.
        view.loadUrl(ERROR_PAGE_URL);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView noAdWebView, String url) {
        MDDLogUtil.log(TAG);
        MDDLogUtil.v("shouldOverrideUrlLoading-url", url);
        //获取url信息
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        String query = uri.getQuery();
        MDDLogUtil.v("printParams-sb", "host=" + host + "\nscheme=" + scheme + "\nquery=" + query);


        //支付宝需求处理
        if (loading && !TextUtils.isEmpty(host) && host.contains("mclient.alipay.com")) {
            // Returning false lets the web view load the page itself instead of routing it through
            // UrlMatch.
            return false;
        }

        //alipays://platformapi 链接交给支付宝应用打开
        if (url.contains("alipays://platformapi")) {
            if (AppUtil.isAlipayInstalled(context)) {
                Intent intentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intentUri);
            }
            // Returns true even when the payment app is missing, so the link is swallowed and the
            // view stays on the current page.
            return true;
        }
        int actionModel = UrlMatch.getSchemeModel(url);
        MDDLogUtil.log("actionModel=" + actionModel);
        if (activity.get() != null) {
            // Every other URL, plain http pages included, is handled here rather than by the web
            // view, so in-page navigation depends on what UrlMatch does with noAdWebView. The
            // fragment argument is null when the client was built from an activity.
            UrlMatch.jumpByTypeWithFlags(activity.get(), fragment == null ? null : fragment.get(),
                    noAdWebView, actionModel, url, true, true, true);
        }
        return true;
    }

    public interface OnWebViewListener {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        /**
         * Returns extra HTTP headers for a URL; a null result stops loadUrlWithHeaders from
         * loading anything.
         */
        Map<String, String> onPageHeaders(String url);
    }

}

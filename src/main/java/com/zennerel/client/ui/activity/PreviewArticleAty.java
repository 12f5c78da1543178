/*
 * Shows an article preview in an X5 web view. The string passed under EXTRA_ARTICLE_URL is loaded
 * as HTML markup rather than fetched as an address. Link taps never navigate, and a link whose
 * host is close ends the screen.
 */
package com.zennerel.client.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.constant.WebConstant;
import com.zennerel.client.ui.activity.web.X5WebViewClient;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class PreviewArticleAty extends TitleBarAty {
    public static final String EXTRA_ARTICLE_URL = "preview_article_url";


    @BindView(R.id.wv_preview_article)
    public X5WebView wvPreviewArticle;

    @Override
    public void initVariables() {
        super.initVariables();
        // The extra is logged and then handed to loadUrl, which uses it as the page's HTML
        // content.
        String url = getIntent().getStringExtra(EXTRA_ARTICLE_URL);
        Log.i("Result", "url=" + url);
        loadUrl(url);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_preview_article);
        initWebView();
    }



    /**
     * Releases the web view once the base class has handled the destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wvPreviewArticle.destroy();
    }

    private void initWebView() {
        WebSettings settings = wvPreviewArticle.getSettings();
        // File access is on, but pages loaded from file URLs may not read other files or other
        // origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    private void loadUrl(String url) {
        wvPreviewArticle.setWebViewClient(new X5WebViewClient() {

            @Override
            public Map<String, String> getRequestHeaders(String url) {
                // No extra request headers are supplied, and load errors go to the no-connection
                // page.
                return null;
            }

            @Override
            public String getErrorPageUrl(String url) {
                return WebConstant.NO_CONNECTION_PAGE_URL;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // a link with host "close" closes the preview
                if ("close".equals(uri.getHost())) {
                    finish();
                }
                // Returning true for every URL keeps the web view from navigating, so links other
                // than close do nothing.
                return true;
            }
        });

        // The base URL is a local storage path, so relative links in the markup resolve under it.
        // The HTML is read as UTF-8, and the history URL is empty.
        wvPreviewArticle.loadDataWithBaseURL("file:///storage/emulated/0", url, "text/html", "utf-8", "");
    }
}

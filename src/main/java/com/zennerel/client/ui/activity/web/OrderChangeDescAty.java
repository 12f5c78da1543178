/*
 * Shows the order-change and refund rules in a web view. loadData points the view at a fixed rules
 * page and installs a client that keeps every link click inside the same view.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebView;

/**
 * 订单变更说明
 */

public class OrderChangeDescAty extends TitleBarAty {

    @BindView(R.id.wv_order_change_desc)
    public X5WebView mddWebView;

    public static void start(Context context){
        context.startActivity(new Intent(context, OrderChangeDescAty.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_order_change_desc,"变更退款说明");
    }

    @Override
    public void loadData() {
        super.loadData();
        loadOrderChangeDescUrl();
    }

    private void loadOrderChangeDescUrl() {
        String url = "http://o2o.webshop.example/index.php/v1.1.0/Rule/orderChange";
        mddWebView.setWebViewClient(new NoAdWebViewClient(this,url){
            @Override
            public boolean shouldOverrideUrlLoading(WebView noAdWebView, String url) {
                // Replaces NoAdWebViewClient's handling: every clicked URL, whatever its scheme,
                // is loaded into this same view.
                noAdWebView.loadUrl(url);
                return true;
            }
        });
        mddWebView.loadUrl(url);
    }


}

/*
 * Assigns TabShopWebFragment's four view fields by id from the inflated layout and sets them back
 * to null on unbind; it installs no click listeners.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

/**
 * TabShopWebFragment ViewBinding
 *
 */
public class TabShopWebFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second unbind throws IllegalStateException.
     */
    public TabShopWebFragment target;

    @UiThread
    public TabShopWebFragment_ViewBinding(TabShopWebFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout, and the quoted text names the
        // field in that error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
        target.unNetworkPlaceholder = Utils.findRequiredViewAsType(source, R.id.vs_network_unavailable, "field 'unNetworkPlaceholder'", ViewStub.class);
        target.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local variable so the fields can still be cleared after this.target is set
        // to null.
        TabShopWebFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBar = null;
        target.mWebView = null;
        target.unNetworkPlaceholder = null;
        target.placeHolder = null;
    }
}

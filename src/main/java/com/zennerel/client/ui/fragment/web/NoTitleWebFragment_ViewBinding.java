/*
 * Generated ButterKnife binder for NoTitleWebFragment. The constructor finds status_bar and
 * web_WvMain in source and stores them on the fragment, failing if either is missing or the web
 * view has the wrong type. unbind nulls both fields and the target, and a second call throws.
 */
package com.zennerel.client.ui.fragment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

public class NoTitleWebFragment_ViewBinding implements Unbinder {
    public NoTitleWebFragment target;

    @UiThread
    public NoTitleWebFragment_ViewBinding(NoTitleWebFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoTitleWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.mWebView = null;
    }
}

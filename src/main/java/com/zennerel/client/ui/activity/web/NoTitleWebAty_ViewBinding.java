/*
 * Assigns the activity's progress bar and WebView by id from a root view, and sets both fields
 * back to null on unbind.
 */
package com.zennerel.client.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

public class NoTitleWebAty_ViewBinding implements Unbinder {
    public NoTitleWebAty target;

    @UiThread
    public NoTitleWebAty_ViewBinding(NoTitleWebAty target) {
        // Uses the window's decor view as the root for the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoTitleWebAty_ViewBinding(NoTitleWebAty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, so the layout
        // must contain both ids.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoTitleWebAty target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;

    }
}

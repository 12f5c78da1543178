/*
 * A ButterKnife view binder for NoTitleTransparentWebAty. The constructors look up the progress
 * bar and WebView by id, either in the given view or in the window's decor view, and store them
 * into the activity's fields. unbind clears those fields and can be called only once.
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

public class NoTitleTransparentWebAty_ViewBinding implements Unbinder {
	public NoTitleTransparentWebAty target;
	
	@UiThread
	public NoTitleTransparentWebAty_ViewBinding(NoTitleTransparentWebAty target) {
		// Uses the decor view, so the content view must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public NoTitleTransparentWebAty_ViewBinding(NoTitleTransparentWebAty target, View source) {
		this.target = target;
		
		// A missing view or one of the wrong type makes the lookup throw, naming the field in the
		// message.
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		NoTitleTransparentWebAty target = this.target;
		// A second unbind throws because target was cleared by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mProgressBar = null;
		target.mWebView = null;
	}
}

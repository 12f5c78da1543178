/*
 * Binds RecommendProxyListAty's swipe layout and main RecyclerView to views found under a root
 * view; unbind clears both fields again.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class RecommendProxyListAty_ViewBinding implements Unbinder {
		public RecommendProxyListAty proxyListTarget;

		@UiThread
		public RecommendProxyListAty_ViewBinding(RecommendProxyListAty aty) {
				// Searches from the window's decor view, so the activity's content view must be
				// set first.
				this(aty, aty.getWindow().getDecorView());
		}

		@UiThread
		public RecommendProxyListAty_ViewBinding(RecommendProxyListAty target, View source) {
				proxyListTarget = target;
				// Each lookup throws if the id is missing or the view has another type.
				target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
				target.rvRecommendProxyList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecommendProxyList'", RecyclerView.class);
		}

		@Override
		@CallSuper
		public void unbind() {
				RecommendProxyListAty target = proxyListTarget;
				// Repeating unbind throws; after the first call, refreshCompleted sees the null
				// layout and skips its work.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				proxyListTarget = null;
				target.mSwipeToLoadLayout = null;
				target.rvRecommendProxyList = null;
		}
}

/*
 * ButterKnife binding that looks up the view with id swipe_container as a SmartRefreshLayout and
 * the view with id rv_item as a RecyclerView, and stores them in the target activity's fields. It
 * attaches no click listeners, so unbind only nulls the two fields.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailActivity_ViewBinding implements Unbinder {

	public WalletDetailActivity target;

	@UiThread
	public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
		// With no source view given, lookups start from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WalletDetailActivity_ViewBinding(WalletDetailActivity target,
			View source) {
		this.target = target;

		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item,
				"field 'rvItem'", RecyclerView.class);
	}

	@CallSuper
	@Override
  public void unbind() {
		WalletDetailActivity target = this.target;
		// Thrown when unbind runs after the bindings were already cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smartRefreshLayout = null;
		target.rvItem = null;
	}
}

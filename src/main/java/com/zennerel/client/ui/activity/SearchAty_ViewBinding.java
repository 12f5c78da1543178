/*
 * Binds SearchAty's views: the constructor finds seven required views by id under a root view and
 * assigns them to the target's fields. Three of them are wired to target.onClick through
 * debouncing click listeners. unbind clears those fields and listeners and throws if called twice.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SearchAty_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	public SearchAty target;
	/**
	 * Clickable views are kept so unbind can detach their listeners.
	 */
	public View ivLeftBackView;
	public View ivSearchIconView;
	public View tvTypeView;

	@UiThread
	public SearchAty_ViewBinding(SearchAty target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SearchAty_ViewBinding(final SearchAty target, View source) {
		this.target = target;

		View view;
		// ButterKnife's Utils throws if the id is missing or has the wrong type, naming the quoted
		// field in the message.
		target.titleBarLinear = Utils.findRequiredViewAsType(source, R.id.linear_title_bar, "field 'titleBarLinear'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.title_bar_search_IvLeft, "field 'ivLeftBack' and method 'onClick'");
		target.ivLeftBack = Utils.castView(view, R.id.title_bar_search_IvLeft, "field 'ivLeftBack'", ImageView.class);
		ivLeftBackView = view;
		// The debouncing listener drops rapid repeated clicks before forwarding to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.searchBackgroundRel = Utils.findRequiredViewAsType(source, R.id.rl_search_background, "field 'searchBackgroundRel'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.title_bar_search_IvSearch, "field 'ivSearchIcon' and method 'onClick'");
		target.ivSearchIcon = Utils.castView(view, R.id.title_bar_search_IvSearch, "field 'ivSearchIcon'", ImageView.class);
		ivSearchIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.title_bar_search_TvType, "field 'mTvType' and method 'onClick'");
		target.mTvType = Utils.castView(view, R.id.title_bar_search_TvType, "field 'mTvType'", TextView.class);
		tvTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mEtStr = Utils.findRequiredViewAsType(source, R.id.title_bar_search_EtStr, "field 'mEtStr'", EditText.class);
		target.contentFrame = Utils.findRequiredViewAsType(source, R.id.search_FlMain, "field 'contentFrame'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchAty target = this.target;
		// A second unbind call fails here instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarLinear = null;
		target.ivLeftBack = null;
		target.searchBackgroundRel = null;
		target.ivSearchIcon = null;
		target.mTvType = null;
		target.mEtStr = null;
		target.contentFrame = null;

		// Detached so the views stop holding listeners that reference the activity.
		ivLeftBackView.setOnClickListener(null);
		ivLeftBackView = null;
		ivSearchIconView.setOnClickListener(null);
		ivSearchIconView = null;
		tvTypeView.setOnClickListener(null);
		tvTypeView = null;
	}
}

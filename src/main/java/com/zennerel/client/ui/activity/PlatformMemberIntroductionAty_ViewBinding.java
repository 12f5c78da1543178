/*
 * Binds each annotated view field of PlatformMemberIntroductionAty to the layout view with the
 * matching id under a source view. It also attaches debouncing click listeners that forward the
 * pay button, tv_member_desc and the title bar back icon to clickEvent. unbind reverses both
 * steps, nulling the fields and removing the listeners. The target reference doubles as the
 * bound/unbound flag.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

/**
 * Lookups and listener wiring happen in the constructor, and unbind must be called at most once
 * afterwards.
 */
public class PlatformMemberIntroductionAty_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	public PlatformMemberIntroductionAty target;

	/**
	 * The three clickable views are kept only so unbind can remove their listeners.
	 */
	public View    btnPayFirstView;
	public View    memberDescView;
	public View    titleBarLeftView;

	@UiThread
	public PlatformMemberIntroductionAty_ViewBinding(PlatformMemberIntroductionAty target) {
		// Uses the window's decor view as the search root, so the content view must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PlatformMemberIntroductionAty_ViewBinding(final PlatformMemberIntroductionAty target, View source) {
		this.target = target;

		// Each required lookup fails with an exception naming the field if the id is absent or the
		// view has another type; the quoted text is only that error's description.
		target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg, "field 'convenientBanner'", ConvenientBanner.class);
		target.tvPlatformMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_member_price, "field 'tvPlatformMemberPrice'", TextView.class);
		target.rvMemberMenuDesc = Utils.findRequiredViewAsType(source, R.id.rv_member_menu_desc, "field 'rvMemberMenuDesc'", RecyclerView.class);
		target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
		target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
		target.tvFakePrice = Utils.findRequiredViewAsType(source, R.id.tv_fake_price, "field 'tvFakePrice'", TextView.class);
		target.linearBottomLayout = Utils.findRequiredViewAsType(source, R.id.linear_bottom_layout, "field 'linearBottomLayout'", LinearLayout.class);

		View view;
		// The pay button is both a field and a click source, so it is looked up once, cast to
		// Button and then given the listener.
		view = Utils.findRequiredView(source, R.id.btn_pay_first, "field 'btnPayFirst' and method 'clickEvent'");
		target.btnPayFirst = Utils.castView(view, R.id.btn_pay_first, "field 'btnPayFirst'", Button.class);
		btnPayFirstView = view;
		// ButterKnife's DebouncingOnClickListener drops a click arriving while a previous
		// debounced click is still pending, which damps rapid double taps.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
		target.tvPickOne = Utils.findRequiredViewAsType(source, R.id.tv_pick_one, "field 'tvPickOne'", TextView.class);
		target.rvPresents = Utils.findRequiredViewAsType(source, R.id.rv_presents, "field 'rvPresents'", RecyclerView.class);
		target.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_TvTitle, "field 'tvTitle'", TextView.class);
		target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rel_title_bar, "field 'rlTitleBar'", RelativeLayout.class);

		// tv_member_desc and the back icon only receive listeners; the activity has no field for
		// them.
		view = Utils.findRequiredView(source, R.id.tv_member_desc, "method 'clickEvent'");
		memberDescView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.title_bar_IvLeft, "method 'clickEvent'");
		titleBarLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PlatformMemberIntroductionAty target = this.target;
		// Calling unbind a second time throws IllegalStateException instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.convenientBanner = null;
		target.tvPlatformMemberPrice = null;
		target.rvMemberMenuDesc = null;
		target.rlContainer = null;
		target.tvServiceName = null;
		target.tvFakePrice = null;
		target.linearBottomLayout = null;
		target.btnPayFirst = null;
		target.tvPickOne = null;
		target.rvPresents = null;
		target.placeHolder = null;
		target.tvTitle = null;
		target.rlTitleBar = null;

		// Clearing the listeners releases the anonymous classes that hold the activity, so those
		// views no longer reference it.
		btnPayFirstView.setOnClickListener(null);
		btnPayFirstView = null;
		memberDescView.setOnClickListener(null);
		memberDescView = null;
		titleBarLeftView.setOnClickListener(null);
		titleBarLeftView = null;
	}
}

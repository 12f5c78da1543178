/*
 * Fills the nine view fields of CategoryRightContentFragment from its inflated layout and empties
 * them again in unbind. None of these views gets a click listener here; the fragment sets up all
 * its own click handling, including the reload button it finds itself. The constructor has to run
 * before the fragment touches any of these fields, because they are null until then.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

public class CategoryRightContentFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which uses it as the marker that the bindings were already cleared.
	 */
	public CategoryRightContentFragment target;

	@UiThread
	public CategoryRightContentFragment_ViewBinding(final CategoryRightContentFragment target, View source) {

		this.target = target;

		// Each lookup throws if its id is missing from source or the view has another type, so all
		// nine ids must exist in the layout passed in.
		target.contentViewScroll = Utils.findRequiredViewAsType(source, R.id.sl_content_view, "field 'contentViewScroll'", ScrollView.class);
		target.mCbImg = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg, "field 'mCbImg'", ConvenientBanner.class);
		target.rvNewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_new_recommend, "field 'rvNewRecommend'", RecyclerView.class);
		target.rvEffectList = Utils.findRequiredViewAsType(source, R.id.rv_effect_list, "field 'rvEffectList'", RecyclerView.class);
		target.rvComposeList = Utils.findRequiredViewAsType(source, R.id.rv_compost_list, "field 'rvComposeList'", RecyclerView.class);
		target.mLlNewRecommendation = Utils.findRequiredViewAsType(source, R.id.ification_content_LlNewRecommendation, "field 'mLlNewRecommendation'", LinearLayout.class);
		target.mLlEffect = Utils.findRequiredViewAsType(source, R.id.ification_content_LlEffect, "field 'mLlEffect'", LinearLayout.class);
		target.mLlPack = Utils.findRequiredViewAsType(source, R.id.ification_content_LlPack, "field 'mLlPack'", LinearLayout.class);
		target.rootTimeoutLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_timeout, "field 'rootTimeoutLinear'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reading and clearing target first makes a second unbind throw IllegalStateException
		// instead of running again.
		CategoryRightContentFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Only the fields are cleared. No listeners were attached here, so nothing else needs to
		// be released.
		target.contentViewScroll = null;
		target.mCbImg = null;
		target.rvNewRecommend = null;
		target.rvEffectList = null;
		target.rvComposeList = null;
		target.mLlNewRecommendation = null;
		target.mLlEffect = null;
		target.mLlPack = null;
		target.rootTimeoutLinear = null;

	}

}

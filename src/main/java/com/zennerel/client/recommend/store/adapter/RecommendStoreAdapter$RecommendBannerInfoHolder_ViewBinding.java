/*
 * Binds the banner holder's ConvenientBanner field to the view with id vb_recommend_store_banner
 * inside the source view, and nulls it again on unbind. The binding keeps its holder until unbind
 * clears it, so a second unbind throws IllegalStateException.
 */
package com.zennerel.client.recommend.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

public class RecommendStoreAdapter$RecommendBannerInfoHolder_ViewBinding implements Unbinder {
  public RecommendStoreAdapter.RecommendBannerInfoHolder holder;

  @UiThread
  public RecommendStoreAdapter$RecommendBannerInfoHolder_ViewBinding(
      RecommendStoreAdapter.RecommendBannerInfoHolder holder, View source) {
    this.holder = holder;
    // findRequiredViewAsType throws if the layout lacks this id or the view there is not a
    // ConvenientBanner.
    holder.vbRecommendStoreBanner = Utils.findRequiredViewAsType(source, R.id.vb_recommend_store_banner, "field 'vbRecommendStoreBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStoreAdapter.RecommendBannerInfoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vbRecommendStoreBanner = null;
  }
}

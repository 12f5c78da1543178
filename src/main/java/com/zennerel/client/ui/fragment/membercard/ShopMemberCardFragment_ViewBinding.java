/*
 * Binds the fragment's seven view fields to views looked up by id in the inflated layout, and
 * clears them again. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails when binding rather than later. unbind nulls every field, which is why the
 * fragment's delayed work checks its views for null.
 */
package com.zennerel.client.ui.fragment.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class ShopMemberCardFragment_ViewBinding implements Unbinder {
  public ShopMemberCardFragment target;

  @UiThread
  public ShopMemberCardFragment_ViewBinding(ShopMemberCardFragment target, View source) {
    this.target = target;

    // The description string names the field in the failure message when the lookup fails.
    target.loadingViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_loading_view, "field 'loadingViewLinear'", LinearLayout.class);
    target.getGiftLinear = Utils.findRequiredViewAsType(source, R.id.linear_gift_get, "field 'getGiftLinear'", LinearLayout.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftDetail = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail, "field 'tvGiftDetail'", TextView.class);
    target.tvCallPackage = Utils.findRequiredViewAsType(source, R.id.tv_call_package, "field 'tvCallPackage'", TextView.class);
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvShopMemberCard = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvShopMemberCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMemberCardFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingViewLinear = null;
    target.getGiftLinear = null;
    target.tvGiftTitle = null;
    target.tvGiftDetail = null;
    target.tvCallPackage = null;
    target.refreshContentLayout = null;
    target.rvShopMemberCard = null;
  }
}

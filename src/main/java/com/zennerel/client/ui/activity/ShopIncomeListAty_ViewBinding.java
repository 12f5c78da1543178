/*
 * Binds the income list's swipe layout and RecyclerView into the activity's fields by resource id,
 * and unbind clears them again. A second unbind throws because target is already null. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set when it runs.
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

public class ShopIncomeListAty_ViewBinding implements Unbinder {
  public ShopIncomeListAty target;

  @UiThread
  public ShopIncomeListAty_ViewBinding(ShopIncomeListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIncomeListAty_ViewBinding(ShopIncomeListAty target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvShopIncomeList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvShopIncomeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIncomeListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.rvShopIncomeList = null;
  }
}

/*
 * Looks up the fragment's pull-to-refresh list and banner container by id in the inflated view and
 * stores them in the fragment's fields. Each lookup throws if the view is missing or has another
 * type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

public class ShoppingEarnGroupSaleChildAllFragment_ViewBinding implements Unbinder {
  public ShoppingEarnGroupSaleChildAllFragment target;

  @UiThread
  public ShoppingEarnGroupSaleChildAllFragment_ViewBinding(ShoppingEarnGroupSaleChildAllFragment target,
      View source) {
    this.target = target;

    target.pageTabListview = Utils.findRequiredViewAsType(source, R.id.page_tab_listview, "field 'pageTabListview'", PullToRefreshListView.class);
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.splashid_banner, "field 'bannerAds'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupSaleChildAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTabListview = null;
    target.bannerAds = null;
  }
}

/*
 * Binds and releases the list and refresh-layout views of the ledger screen, following
 * ButterKnife's Unbinder pattern. A constructor looks up both required views, in the window's
 * decor view or in a given root, and stores them into the activity's public fields. unbind nulls
 * those fields and the target, and may run only once.
 */
package com.zennerel.client.mine.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformCoinMddActivity_ViewBinding implements Unbinder {
  public PlatformCoinMddActivity target;

  @UiThread
  public PlatformCoinMddActivity_ViewBinding(PlatformCoinMddActivity target) {
    // Uses the whole window as the search root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformCoinMddActivity_ViewBinding(PlatformCoinMddActivity target, View source) {
    this.target = target;

    target.rcPlatformCoinMddRcyview = Utils.findRequiredViewAsType(source, R.id.rc_platform_coin_mdd_rcyview, "field 'rcPlatformCoinMddRcyview'", RecyclerView.class);
    // The lookup fails if the id is absent from the layout or the view is not a
    // SmartRefreshLayout.
    target.srlPlatformCoinMddRefresh = Utils.findRequiredViewAsType(source, R.id.srl_platform_coin_mdd_refresh, "field 'srlPlatformCoinMddRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCoinMddActivity target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are not kept after unbinding.
    target.rcPlatformCoinMddRcyview = null;
    target.srlPlatformCoinMddRefresh = null;
  }
}

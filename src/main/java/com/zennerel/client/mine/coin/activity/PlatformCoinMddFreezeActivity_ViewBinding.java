/*
 * Binds and releases the list and refresh-layout views of the frozen-balance screen, following
 * ButterKnife's Unbinder pattern. A constructor finds both required views, in the decor view or in
 * a given root, and assigns them to the activity's public fields. unbind clears those fields along
 * with the target, and can run only once.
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

public class PlatformCoinMddFreezeActivity_ViewBinding implements Unbinder {
  public PlatformCoinMddFreezeActivity target;

  @UiThread
  public PlatformCoinMddFreezeActivity_ViewBinding(PlatformCoinMddFreezeActivity target) {
    // Searches the whole window, so the content view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformCoinMddFreezeActivity_ViewBinding(PlatformCoinMddFreezeActivity target,
      View source) {
    this.target = target;

    target.rcPlatformCoinMddFreezeRcyview = Utils.findRequiredViewAsType(source, R.id.rc_platform_coin_mdd_freeze_rcyview, "field 'rcPlatformCoinMddFreezeRcyview'", RecyclerView.class);
    // The lookup fails if the id is missing or the view is not a SmartRefreshLayout.
    target.srlPlatformCoinMddFreezeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_platform_coin_mdd_freeze_refresh, "field 'srlPlatformCoinMddFreezeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCoinMddFreezeActivity target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops both view references so the activity no longer holds them after unbinding.
    target.rcPlatformCoinMddFreezeRcyview = null;
    target.srlPlatformCoinMddFreezeRefresh = null;
  }
}

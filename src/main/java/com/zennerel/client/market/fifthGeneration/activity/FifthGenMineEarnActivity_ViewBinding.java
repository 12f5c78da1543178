/*
 * Binds the activity's refresh layout and list fields to their views and clears them again on
 * unbind. Both constructors look up the two views by ID and fail if a view is missing or has
 * another type. unbind nulls the fields and can run only once.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FifthGenMineEarnActivity_ViewBinding implements Unbinder {
  public FifthGenMineEarnActivity target;

  @UiThread
  public FifthGenMineEarnActivity_ViewBinding(FifthGenMineEarnActivity target) {
    // Uses the window's decor view as the root, so the IDs are resolved across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FifthGenMineEarnActivity_ViewBinding(FifthGenMineEarnActivity target, View source) {
    this.target = target;

    target.rcFifthGenMineEarnRcyview = Utils.findRequiredViewAsType(source, R.id.rc_fifth_gen_mine_earn_rcyview, "field 'rcFifthGenMineEarnRcyview'", RecyclerView.class);
    target.srlFifthGenMineEarnRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fifth_gen_mine_earn_refresh, "field 'srlFifthGenMineEarnRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenMineEarnActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFifthGenMineEarnRcyview = null;
    target.srlFifthGenMineEarnRefresh = null;
  }
}

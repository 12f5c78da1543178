/*
 * Looks up the list screen's title, refresh layout, recycler view and apply button from a root
 * view, stores them in MerchantCommissionListActivity's fields and sends taps on the apply button
 * to onClickView. unbind reverses this once: it nulls the fields, removes the click listener and
 * drops the activity.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MerchantCommissionListActivity_ViewBinding implements Unbinder {
  public MerchantCommissionListActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's tvApplyCommission field has
   * been nulled.
   */
  public View applyCommissionView;

  @UiThread
  public MerchantCommissionListActivity_ViewBinding(MerchantCommissionListActivity target) {
    // Searching from the decor view requires the activity's layout to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCommissionListActivity_ViewBinding(final MerchantCommissionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The refresh layout and the recycler view are looked up by separate ids, and each must be
    // present and of its declared type or this throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvApplyCommission field and the click handler, as the quoted text
    // in any error states.
    view = Utils.findRequiredView(source, R.id.tv_apply_commission, "field 'tvApplyCommission' and method 'onClickView'");
    target.tvApplyCommission = Utils.castView(view, R.id.tv_apply_commission, "field 'tvApplyCommission'", TextView.class);
    applyCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCommissionListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvApplyCommission = null;

    // Removing the listener drops the view's link to the activity captured by the anonymous
    // listener.
    applyCommissionView.setOnClickListener(null);
    applyCommissionView = null;
  }
}

/*
 * Connects PrePayActivity's view fields to the views in its layout and wires the item name click.
 * The constructor looks up each required view by id and assigns it to the activity field, and
 * unbind reverses that. unbind may run only once per binding.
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

import com.zennerel.client.R;

public class PrePayActivity_ViewBinding implements Unbinder {
  public PrePayActivity targetActivity;

  public View itemNameView;

  @UiThread
  public PrePayActivity_ViewBinding(PrePayActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePayActivity_ViewBinding(PrePayActivity target, View source) {
    this.targetActivity = target;

    View view;
    target.tvStatusOfPintuan = Utils.findRequiredViewAsType(source, R.id.tv_status_of_pintuan, "field 'tvStatusOfPintuan'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.paySuccessTvToHome = Utils.findRequiredViewAsType(source, R.id.pay_success_TvToHome, "field 'paySuccessTvToHome'", TextView.class);
    target.paySuccessTvToOrder = Utils.findRequiredViewAsType(source, R.id.pay_success_TvToOrder, "field 'paySuccessTvToOrder'", TextView.class);
    target.rvPintuanMsg = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_msg, "field 'rvPintuanMsg'", RecyclerView.class);
    // The item name is both a field and a click source, so it is looked up once and then cast. It
    // is kept in itemNameView so unbind can remove its listener; clicks pass through
    // DebouncingOnClickListener to clickEvent.
    view = Utils.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName' and method 'clickEvent'");
    target.tvItemName = Utils.castView(view, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    itemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvGotIntegral = Utils.findRequiredViewAsType(source, R.id.tv_got_integral, "field 'tvGotIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrePayActivity target = this.targetActivity;
    // A second unbind throws, because the first one cleared targetActivity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tvStatusOfPintuan = null;
    target.tvOrderNumber = null;
    target.tvDesc = null;
    target.paySuccessTvToHome = null;
    target.paySuccessTvToOrder = null;
    target.rvPintuanMsg = null;
    target.tvItemName = null;
    target.tvAttention = null;
    target.tvGotIntegral = null;

    // Removing the listener drops the link from the view back to the activity, which the listener
    // holds.
    itemNameView.setOnClickListener(null);
    itemNameView = null;
  }
}

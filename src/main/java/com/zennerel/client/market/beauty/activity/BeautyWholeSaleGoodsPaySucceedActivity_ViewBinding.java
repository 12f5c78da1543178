/*
 * Binds the six views of the pay-success screen to the activity's fields. Clicks on the back arrow
 * and both bottom buttons are routed to the activity's onClick. Each clickable view is also kept
 * in a field of its own so unbind can detach its listener. unbind then clears the activity fields
 * and those references, and it can succeed only once.
 */
package com.zennerel.client.market.beauty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeSaleGoodsPaySucceedActivity_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsPaySucceedActivity target;

  public View ivBackView;

  public View txvLeftView;

  public View txvRightView;

  @UiThread
  public BeautyWholeSaleGoodsPaySucceedActivity_ViewBinding(
      BeautyWholeSaleGoodsPaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyWholeSaleGoodsPaySucceedActivity_ViewBinding(
      final BeautyWholeSaleGoodsPaySucceedActivity target, View source) {
    this.target = target;

    View view;
    // The description string is placed in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClick(p_v);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlPaysucceedNavBar = Utils.findRequiredViewAsType(source, R.id.rl_paysucceed_nav_bar, "field 'rlPaysucceedNavBar'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_left, "field 'txvLeft' and method 'onClick'");
    target.txvLeft = Utils.castView(view, R.id.txv_left, "field 'txvLeft'", TextView.class);
    txvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClick(p_v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClick(p_v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsPaySucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching already-cleared
    // views.
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.rlPaysucceedNavBar = null;
    target.tvOrderNum = null;
    target.txvLeft = null;
    target.txvRight = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txvLeftView.setOnClickListener(null);
    txvLeftView = null;
    txvRightView.setOnClickListener(null);
    txvRightView = null;
  }
}

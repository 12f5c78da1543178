/*
 * Finds the activity's views under a root view, assigns them to its fields and wires four
 * clickable views to onClickView through DebouncingOnClickListener. Each clickable view is also
 * kept in a field of this class so unbind can remove its listener. unbind clears the activity's
 * view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYePintuanPrePaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which uses it to detect a repeated call.
   */
  public BaiYePintuanPrePaySuccessActivity target;

  public View viewToHome;

  public View viewGoodsName;

  public View viewInviteFriend;

  public View viewPaySuccessToHome;

  @UiThread
  public BaiYePintuanPrePaySuccessActivity_ViewBinding(BaiYePintuanPrePaySuccessActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYePintuanPrePaySuccessActivity_ViewBinding(final BaiYePintuanPrePaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text describes the field in that error.
    target.tvPintuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_title, "field 'tvPintuanTitle'", TextView.class);
    target.tvPintuanStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_of_pintuan, "field 'tvPintuanStatusDesc'", TextView.class);
    // Find and cast are separate here because the same View is also stored for unbinding and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_pintuan_invite_friend, "field 'tvPintuanInviteFriend' and method 'onClickView'");
    target.tvPintuanInviteFriend = Utils.castView(view, R.id.tv_pintuan_invite_friend, "field 'tvPintuanInviteFriend'", TextView.class);
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_user_avatar, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pintuan_goods_name, "field 'tvPintuanGoodsName' and method 'onClickView'");
    target.tvPintuanGoodsName = Utils.castView(view, R.id.tv_pintuan_goods_name, "field 'tvPintuanGoodsName'", TextView.class);
    viewGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'btnToHome' and method 'onClickView'");
    target.btnToHome = Utils.castView(view, R.id.btn_to_home, "field 'btnToHome'", Button.class);
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.statusLinear = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'statusLinear'", LinearLayout.class);
    // This view gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.pay_success_TvToHome, "method 'onClickView'");
    viewPaySuccessToHome = view;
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
    BaiYePintuanPrePaySuccessActivity target = this.target;
    // The null check makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPintuanTitle = null;
    target.tvPintuanStatusDesc = null;
    target.tvPintuanInviteFriend = null;
    target.recyclerView = null;
    target.tvPintuanGoodsName = null;
    target.btnToHome = null;
    target.statusLinear = null;

    // Listeners are detached before the references are dropped, so a detached view no longer calls
    // onClickView on the activity.
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewGoodsName.setOnClickListener(null);
    viewGoodsName = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
    viewPaySuccessToHome.setOnClickListener(null);
    viewPaySuccessToHome = null;
  }
}

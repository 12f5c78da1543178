/*
 * Connects WithdrawInfoFragment to its layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it on the fragment and routes the withdraw button's clicks
 * to the fragment's onClick. unbind reverses this once, clearing the fields and the button's
 * listener. A missing view in the constructor or a second unbind throws.
 */
package com.zennerel.client.mine.withdraw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawInfoFragment_ViewBinding implements Unbinder {
  public WithdrawInfoFragment target;

  public View viewWithdrawButton;

  @UiThread
  public WithdrawInfoFragment_ViewBinding(final WithdrawInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rcWithdrawInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_withdraw_info_recycler_view, "field 'rcWithdrawInfoRecyclerView'", RecyclerView.class);
    target.srlWithdrawInfoRefresh = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_info_refresh, "field 'srlWithdrawInfoRefresh'", SmartRefreshLayout.class);
    // Looked up without a cast first, because the same view is kept for the listener and also cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_button, "field 'tvWithdrawButton' and method 'onClick'");
    target.tvWithdrawButton = Utils.castView(view, R.id.tv_withdraw_button, "field 'tvWithdrawButton'", TextView.class);
    viewWithdrawButton = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawInfoRecyclerView = null;
    target.srlWithdrawInfoRefresh = null;
    target.tvWithdrawButton = null;
    target.linearBottom = null;

    // Removing the listener stops the button from holding this fragment after unbind.
    viewWithdrawButton.setOnClickListener(null);
    viewWithdrawButton = null;
  }
}

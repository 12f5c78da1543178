/*
 * Wires MeiLiFangIncomeActivity to its layout: it looks up the refresh layout, list and balance
 * text by id into the activity's public fields and sends taps on the withdrawal view to
 * onClickView. unbind clears those fields and the listener, and can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeiLiFangIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  public MeiLiFangIncomeActivity target;

  public View viewIncomeWithdrawal;

  @UiThread
  public MeiLiFangIncomeActivity_ViewBinding(MeiLiFangIncomeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiLiFangIncomeActivity_ViewBinding(final MeiLiFangIncomeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing or has another type, and the
    // string names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'recyclerView'", RecyclerView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_withdrawal, "method 'onClickView'");
    viewIncomeWithdrawal = view;
    // DebouncingOnClickListener ignores repeated clicks until its posted reset runs; onClickView
    // then applies its own CommonUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiLiFangIncomeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvMyBalance = null;

    // Clearing the listener drops the view's hold on the activity through the anonymous listener.
    viewIncomeWithdrawal.setOnClickListener(null);
    viewIncomeWithdrawal = null;
  }
}

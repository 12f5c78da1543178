/*
 * Looks up the lucky-money fragment's RecyclerView and SmartRefreshLayout by id and assigns them
 * to its fields. unbind clears those fields and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEarnGroupLuckyMoneyRecordFragment_ViewBinding implements Unbinder {
  public ShoppingEarnGroupLuckyMoneyRecordFragment target;

  @UiThread
  public ShoppingEarnGroupLuckyMoneyRecordFragment_ViewBinding(
      ShoppingEarnGroupLuckyMoneyRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type. The quoted field
    // name is used in that failure message.
    target.rcvEarnGroupLuckyMoneyRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_earn_group_lucky_money_record_recyclerView, "field 'rcvEarnGroupLuckyMoneyRecordRecyclerView'", RecyclerView.class);
    target.srlEarnGroupLuckyMoneyRecordRefresh = Utils.findRequiredViewAsType(source, R.id.srl_earn_group_lucky_money_record_refresh, "field 'srlEarnGroupLuckyMoneyRecordRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupLuckyMoneyRecordFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEarnGroupLuckyMoneyRecordRecyclerView = null;
    target.srlEarnGroupLuckyMoneyRecordRefresh = null;
  }
}

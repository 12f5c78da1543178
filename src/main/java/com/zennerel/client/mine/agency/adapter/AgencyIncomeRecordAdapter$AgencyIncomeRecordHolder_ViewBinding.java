/*
 * Binds the four text views of an income record row to their holder fields and clears them again.
 * The constructor looks up each view by id in the row and stores it on the holder. unbind then
 * nulls those fields and may run only once per binding.
 */
package com.zennerel.client.mine.agency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyIncomeRecordAdapter$AgencyIncomeRecordHolder_ViewBinding implements Unbinder {
  public AgencyIncomeRecordAdapter.AgencyIncomeRecordHolder target;

  @UiThread
  public AgencyIncomeRecordAdapter$AgencyIncomeRecordHolder_ViewBinding(AgencyIncomeRecordAdapter.AgencyIncomeRecordHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view found is
    // not a TextView.
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvRecordMoneyIncome = Utils.findRequiredViewAsType(source, R.id.tv_record_money_income, "field 'tvRecordMoneyIncome'", TextView.class);
    target.tvRecordBalance = Utils.findRequiredViewAsType(source, R.id.tv_record_balance, "field 'tvRecordBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyIncomeRecordAdapter.AgencyIncomeRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call hit the check above and
    // throw.
    this.target = null;

    target.tvRecordName = null;
    target.tvRecordTime = null;
    target.tvRecordMoneyIncome = null;
    target.tvRecordBalance = null;
  }
}

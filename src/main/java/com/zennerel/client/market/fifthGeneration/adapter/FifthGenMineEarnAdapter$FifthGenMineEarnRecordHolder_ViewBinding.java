/*
 * Connects the record row holder's three text fields to the name, time and money views of the
 * inflated row, and clears them on unbind. Each lookup is required and type-checked, so a layout
 * without one of the ids fails at construction.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenMineEarnAdapter$FifthGenMineEarnRecordHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and is null afterwards.
   */
  public FifthGenMineEarnAdapter.FifthGenMineEarnRecordHolder target;

  @UiThread
  public FifthGenMineEarnAdapter$FifthGenMineEarnRecordHolder_ViewBinding(
      FifthGenMineEarnAdapter.FifthGenMineEarnRecordHolder target, View source) {
    this.target = target;

    target.txvFifthGenMineEarnRecordName = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_mine_earn_record_name, "field 'txvFifthGenMineEarnRecordName'", TextView.class);
    target.txvFifthGenMineEarnRecordTime = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_mine_earn_record_time, "field 'txvFifthGenMineEarnRecordTime'", TextView.class);
    target.txvFifthGenMineEarnRecordMoney = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_mine_earn_record_money, "field 'txvFifthGenMineEarnRecordMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenMineEarnAdapter.FifthGenMineEarnRecordHolder target = this.target;
    // Unbind may run only once; a repeated call throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a later call is caught by the check above.
    this.target = null;

    target.txvFifthGenMineEarnRecordName = null;
    target.txvFifthGenMineEarnRecordTime = null;
    target.txvFifthGenMineEarnRecordMoney = null;
  }
}

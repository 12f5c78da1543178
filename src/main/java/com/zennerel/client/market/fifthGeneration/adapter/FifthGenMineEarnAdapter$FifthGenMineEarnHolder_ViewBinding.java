/*
 * Connects the header holder's five view fields to the matching child views of the inflated row,
 * and clears those fields again on unbind. Each lookup is by id and is both required and
 * type-checked, so the constructor fails if the layout lacks one of the ids or holds a different
 * widget type there.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenMineEarnAdapter$FifthGenMineEarnHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and null afterwards, which marks this binding as cleared.
   */
  public FifthGenMineEarnAdapter.FifthGenMineEarnHolder target;

  @UiThread
  public FifthGenMineEarnAdapter$FifthGenMineEarnHolder_ViewBinding(
      FifthGenMineEarnAdapter.FifthGenMineEarnHolder target, View source) {
    this.target = target;

    target.txvFifthGenMineEarnLeft = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_mine_earn_left, "field 'txvFifthGenMineEarnLeft'", TextView.class);
    target.llFifthGenMineEarnLeft = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_mine_earn_left, "field 'llFifthGenMineEarnLeft'", LinearLayout.class);
    target.txvFifthGenMineEarnRight = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_mine_earn_right, "field 'txvFifthGenMineEarnRight'", TextView.class);
    target.llFifthGenMineEarnRight = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_mine_earn_right, "field 'llFifthGenMineEarnRight'", LinearLayout.class);
    target.llFifthGenMineEarnFilter = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_mine_earn_filter, "field 'llFifthGenMineEarnFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenMineEarnAdapter.FifthGenMineEarnHolder target = this.target;
    // A second unbind call throws instead of passing quietly, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are, so any later call hits the check above.
    this.target = null;

    target.txvFifthGenMineEarnLeft = null;
    target.llFifthGenMineEarnLeft = null;
    target.txvFifthGenMineEarnRight = null;
    target.llFifthGenMineEarnRight = null;
    target.llFifthGenMineEarnFilter = null;
  }
}

/*
 * Looks up the grid list, the "more" text, the title text and the right-side layout in a
 * FifthGenIdentifyExRightHolder's item view, stores them on the holder, and clears them in unbind.
 * The holder's constructor uses all four fields right after ButterKnife.bind, so every id must
 * exist in the inflated layout.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyExRightHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyExRightHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyExRightHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyExRightHolder target, View source) {
    this.target = target;

    target.rcvFifthGenIdentifyRight = Utils.findRequiredViewAsType(source, R.id.rcv_fifth_gen_identify_right, "field 'rcvFifthGenIdentifyRight'", RecyclerView.class);
    // imgvFifthGenIdentifyRightMore must be a TextView in the layout, as the holder's field type
    // requires. Any other class throws here.
    target.imgvFifthGenIdentifyRightMore = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_right_more, "field 'imgvFifthGenIdentifyRightMore'", TextView.class);
    target.txvLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_left_title, "field 'txvLeftTitle'", TextView.class);
    target.rlRightOp = Utils.findRequiredViewAsType(source, R.id.rl_right_op, "field 'rlRightOp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyExRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a later unbind call hits the check above and throws.
    this.target = null;

    target.rcvFifthGenIdentifyRight = null;
    target.imgvFifthGenIdentifyRightMore = null;
    target.txvLeftTitle = null;
    target.rlRightOp = null;
  }
}

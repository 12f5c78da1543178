/*
 * Binds the grid RecyclerView and the "more" text of a FifthGenIdentifyRightsHolder. The holder's
 * constructor then gives the grid a five-column layout manager and an adapter, so both lookups
 * must succeed first.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyRightsHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyRightsHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyRightsHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyRightsHolder target, View source) {
    this.target = target;

    target.rcvFifthGenIdentifyRight = Utils.findRequiredViewAsType(source, R.id.rcv_fifth_gen_identify_right, "field 'rcvFifthGenIdentifyRight'", RecyclerView.class);
    // The "more" view must be a TextView. The adapter sets its click handler with tag -7.
    target.imgvFifthGenIdentifyRightMore = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_right_more, "field 'imgvFifthGenIdentifyRightMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyRightsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.rcvFifthGenIdentifyRight = null;
    target.imgvFifthGenIdentifyRightMore = null;
  }
}

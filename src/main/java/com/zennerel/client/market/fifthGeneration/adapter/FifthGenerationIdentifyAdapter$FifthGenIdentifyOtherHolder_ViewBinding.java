/*
 * Stores the two icon image views and their container layout of a FifthGenIdentifyOtherHolder. The
 * adapter fills them from the first two entries of its other-rights data and hides them when that
 * data is empty. unbind releases all three.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyOtherHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyOtherHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyOtherHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyOtherHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or is not the requested ImageView or
    // LinearLayout. A layout change therefore surfaces as soon as the holder is built.
    target.imgvFifthGenIdentifyOtherLeft = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_other_left, "field 'imgvFifthGenIdentifyOtherLeft'", ImageView.class);
    target.imgvFifthGenIdentifyOtherRight = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_other_right, "field 'imgvFifthGenIdentifyOtherRight'", ImageView.class);
    target.llFifthGenIdentifyOther = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_other, "field 'llFifthGenIdentifyOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyOtherHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvFifthGenIdentifyOtherLeft = null;
    target.imgvFifthGenIdentifyOtherRight = null;
    target.llFifthGenIdentifyOther = null;
  }
}

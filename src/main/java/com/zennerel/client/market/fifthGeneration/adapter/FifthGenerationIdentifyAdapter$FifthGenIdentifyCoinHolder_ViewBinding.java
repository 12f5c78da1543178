/*
 * Attaches a FifthGenIdentifyCoinHolder to the two amount texts and two clickable rows inside its
 * item view, and releases them again. ButterKnife.bind in the holder's constructor creates this
 * object from the holder and its root view, and unbind may then run once.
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

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyCoinHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, so a null value marks the bindings as
   * already released.
   */
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyCoinHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyCoinHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyCoinHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source by id and throws if the view is absent or not of the
    // requested class. The quoted string names the field in that error.
    target.txvFifthGenIdentifyLeft = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_left, "field 'txvFifthGenIdentifyLeft'", TextView.class);
    target.llFifthGenIdentifyLeft = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_left, "field 'llFifthGenIdentifyLeft'", LinearLayout.class);
    target.txvFifthGenIdentifyRight = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_right, "field 'txvFifthGenIdentifyRight'", TextView.class);
    target.llFifthGenIdentifyRight = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_right, "field 'llFifthGenIdentifyRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyCoinHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFifthGenIdentifyLeft = null;
    target.llFifthGenIdentifyLeft = null;
    target.txvFifthGenIdentifyRight = null;
    target.llFifthGenIdentifyRight = null;
  }
}

/*
 * Binds the share ad image and its CardView for a FifthGenIdentifyShareAdHolder. The adapter shows
 * both when its share data has at least one entry and hides both otherwise, and unbind clears the
 * two fields once.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyShareAdHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyShareAdHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyShareAdHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyShareAdHolder target, View source) {
    this.target = target;

    target.imgvFifthGenIdentifyShareAd = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_share_ad, "field 'imgvFifthGenIdentifyShareAd'", ImageView.class);
    // The card must be a CardView from the support library, matching the holder's field type, or
    // the lookup throws.
    target.cvFifthGenIdentifyShareAd = Utils.findRequiredViewAsType(source, R.id.cv_fifth_gen_identify_share_ad, "field 'cvFifthGenIdentifyShareAd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyShareAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws above.
    this.target = null;

    target.imgvFifthGenIdentifyShareAd = null;
    target.cvFifthGenIdentifyShareAd = null;
  }
}

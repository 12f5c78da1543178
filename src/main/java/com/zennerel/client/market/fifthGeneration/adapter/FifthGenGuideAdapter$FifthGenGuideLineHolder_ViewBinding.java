/*
 * Binds and releases the views of the guide page's share row holder: the share image, the
 * description text and the share layout. The constructor looks each one up by id under the source
 * view and stores it in the holder. unbind clears the fields and the holder reference, so a second
 * call throws.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenGuideAdapter$FifthGenGuideLineHolder_ViewBinding implements Unbinder {
  public FifthGenGuideAdapter.FifthGenGuideLineHolder target;

  @UiThread
  public FifthGenGuideAdapter$FifthGenGuideLineHolder_ViewBinding(
      FifthGenGuideAdapter.FifthGenGuideLineHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout, so every field named here
    // must exist in that layout.
    target.imgvFifthGenerationShareOp = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_generation_share_op, "field 'imgvFifthGenerationShareOp'", ImageView.class);
    target.txvFifthGenAdDesc = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_ad_desc, "field 'txvFifthGenAdDesc'", TextView.class);
    target.llFifthGenGuideLineShare = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_guide_line_share, "field 'llFifthGenGuideLineShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenGuideAdapter.FifthGenGuideLineHolder target = this.target;
    // Clearing the reference first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvFifthGenerationShareOp = null;
    target.txvFifthGenAdDesc = null;
    target.llFifthGenGuideLineShare = null;
  }
}

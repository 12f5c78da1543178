/*
 * Binds the nine views a FifthGenIdentifyFansHolder needs: two total-count texts with their row
 * layouts, four further count texts, and a "more" text. When the adapter binds group tag 4, it
 * writes six counts into these texts and sets a click handler on the "more" view. Both steps rely
 * on these fields being filled here. unbind empties the same nine fields and refuses a second
 * call.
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

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyFansHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind copies it into a local before clearing it, so
   * the holder's fields can still be nulled afterwards.
   */
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyFansHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyFansHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyFansHolder target, View source) {
    this.target = target;

    target.txvFifthGenFansLeft = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_fans_left, "field 'txvFifthGenFansLeft'", TextView.class);
    // The coin holder binds this same id, but each lookup searches only the source view passed in.
    // Two holders inflated from different layouts therefore each get their own view.
    target.llFifthGenIdentifyLeft = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_left, "field 'llFifthGenIdentifyLeft'", LinearLayout.class);
    target.txvFifthGenFansRight = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_fans_right, "field 'txvFifthGenFansRight'", TextView.class);
    target.llFifthGenIdentifyRight = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_right, "field 'llFifthGenIdentifyRight'", LinearLayout.class);
    target.txvFifthGenIdentifyFansNum1 = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_fans_num1, "field 'txvFifthGenIdentifyFansNum1'", TextView.class);
    target.txvFifthGenIdentifyFansNum2 = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_fans_num2, "field 'txvFifthGenIdentifyFansNum2'", TextView.class);
    target.txvFifthGenIdentifyFansNum3 = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_fans_num3, "field 'txvFifthGenIdentifyFansNum3'", TextView.class);
    target.txvFifthGenIdentifyFansNum4 = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_fans_num4, "field 'txvFifthGenIdentifyFansNum4'", TextView.class);
    // The view stored in imgvFifthGenIdentifyMore must be a TextView, or the lookup throws.
    target.imgvFifthGenIdentifyMore = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_more, "field 'imgvFifthGenIdentifyMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyFansHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeated unbind is rejected by the check above.
    this.target = null;

    target.txvFifthGenFansLeft = null;
    target.llFifthGenIdentifyLeft = null;
    target.txvFifthGenFansRight = null;
    target.llFifthGenIdentifyRight = null;
    target.txvFifthGenIdentifyFansNum1 = null;
    target.txvFifthGenIdentifyFansNum2 = null;
    target.txvFifthGenIdentifyFansNum3 = null;
    target.txvFifthGenIdentifyFansNum4 = null;
    target.imgvFifthGenIdentifyMore = null;
  }
}

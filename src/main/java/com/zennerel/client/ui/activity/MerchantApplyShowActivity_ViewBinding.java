/*
 * Looks up the six text views of MerchantApplyShowActivity from a root view, puts them in its
 * fields and sends taps on the confirm view to onClickView. unbind nulls those fields, removes the
 * click listener and drops the activity reference, and it may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MerchantApplyShowActivity_ViewBinding implements Unbinder {
  public MerchantApplyShowActivity target;

  /**
   * The confirm view has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  public View confirmApplyView;

  @UiThread
  public MerchantApplyShowActivity_ViewBinding(MerchantApplyShowActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantApplyShowActivity_ViewBinding(final MerchantApplyShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.tvApplyMerchantValue = Utils.findRequiredViewAsType(source, R.id.tv_apply_merchant_value, "field 'tvApplyMerchantValue'", TextView.class);
    target.tvCommissionRadioValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_radio_value, "field 'tvCommissionRadioValue'", TextView.class);
    target.tvNeedPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_people_title, "field 'tvNeedPeopleTitle'", TextView.class);
    target.tvDescTip = Utils.findRequiredViewAsType(source, R.id.tv_desc_tip, "field 'tvDescTip'", TextView.class);
    target.tvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'tvApplyDesc'", TextView.class);
    // The text here names only the method, since no field receives this view, and a missing id
    // throws with that text.
    view = Utils.findRequiredView(source, R.id.tv_confirm_apply, "method 'onClickView'");
    confirmApplyView = view;
    // Repeated quick taps are dropped, so onClickView gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantApplyShowActivity target = this.target;
    // Throws on a second call, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyType = null;
    target.tvApplyMerchantValue = null;
    target.tvCommissionRadioValue = null;
    target.tvNeedPeopleTitle = null;
    target.tvDescTip = null;
    target.tvApplyDesc = null;

    // Detaching the listener breaks the link from the view back to the activity captured in the
    // anonymous class.
    confirmApplyView.setOnClickListener(null);
    confirmApplyView = null;
  }
}

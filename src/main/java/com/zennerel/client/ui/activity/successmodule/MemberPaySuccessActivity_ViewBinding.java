/*
 * Binds the tip TextView of MemberPaySuccessActivity into tvMemberPathDesc on construction and
 * clears it in unbind(); there are no click listeners to attach or remove.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberPaySuccessActivity_ViewBinding implements Unbinder {
  public MemberPaySuccessActivity target;

  @UiThread
  public MemberPaySuccessActivity_ViewBinding(MemberPaySuccessActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPaySuccessActivity_ViewBinding(MemberPaySuccessActivity target, View source) {
    this.target = target;

    target.tvMemberPathDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_tip, "field 'tvMemberPathDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPaySuccessActivity target = this.target;
    // Only a repeated unbind() finds target null, and it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPathDesc = null;
  }
}

/*
 * Binds six views of an InviteFriendActivity layout to the activity's fields through ButterKnife
 * utilities, and clears them again in unbind. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one accepts any root view. Each lookup
 * throws if its id is absent or the view has another type, and the quoted field name appears in
 * that error. The constructor must run before unbind, and unbind may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.countdownview.CountdownView;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  public InviteFriendActivity target;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    target.cvPintuanCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_pintuan_countdown_view, "field 'cvPintuanCountdownView'", CountdownView.class);
    target.btnInviteFriends = Utils.findRequiredViewAsType(source, R.id.btn_invite_friends, "field 'btnInviteFriends'", Button.class);
    target.rvPintuanMsg = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_msg, "field 'rvPintuanMsg'", RecyclerView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvLackCount = Utils.findRequiredViewAsType(source, R.id.tv_lack_count, "field 'tvLackCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before it clears the activity's fields.
    this.target = null;

    target.cvPintuanCountdownView = null;
    target.btnInviteFriends = null;
    target.rvPintuanMsg = null;
    target.tvItemName = null;
    target.tvAttention = null;
    target.tvLackCount = null;
  }
}

/*
 * Binds the invite-friend screen's six views to fields on BaiYePintuanInviteFriendActivity. It
 * routes taps on the goods name and the invite button to onClickView, and unbind clears all of it
 * once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.countdownview.CountdownView;

public class BaiYePintuanInviteFriendActivity_ViewBinding implements Unbinder {
  public BaiYePintuanInviteFriendActivity target;

  /**
   * Both click-bound views are kept here so unbind can remove their listeners.
   */
  public View tvItemNameView;

  public View btnInviteFriendsView;

  @UiThread
  public BaiYePintuanInviteFriendActivity_ViewBinding(BaiYePintuanInviteFriendActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYePintuanInviteFriendActivity_ViewBinding(final BaiYePintuanInviteFriendActivity target,
      View source) {
    this.target = target;

    View view;
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_pintuan_countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvLackCount = Utils.findRequiredViewAsType(source, R.id.tv_lack_count, "field 'tvLackCount'", TextView.class);
    // tv_item_name is both a field and a click target; it is found as a View, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_item_name, "field 'tvGoodsName' and method 'onClickView'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_item_name, "field 'tvGoodsName'", TextView.class);
    tvItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPintuanTip = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_tip, "field 'tvPintuanTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_friends, "field 'btnInviteFriends' and method 'onClickView'");
    target.btnInviteFriends = Utils.castView(view, R.id.btn_invite_friends, "field 'btnInviteFriends'", Button.class);
    btnInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYePintuanInviteFriendActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownView = null;
    target.tvLackCount = null;
    target.tvGoodsName = null;
    target.tvPintuanTip = null;
    target.recyclerView = null;
    target.btnInviteFriends = null;

    // Removing the listeners stops taps from reaching onClickView once the bindings are cleared.
    tvItemNameView.setOnClickListener(null);
    tvItemNameView = null;
    btnInviteFriendsView.setOnClickListener(null);
    btnInviteFriendsView = null;
  }
}

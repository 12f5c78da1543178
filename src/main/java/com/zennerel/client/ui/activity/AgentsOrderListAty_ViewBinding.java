/*
 * Connects the view fields of AgentsOrderListAty to the views of its layout and clears them again
 * later. The constructor looks up every view by id and assigns it to the activity's field. unbind
 * sets each field back to null, and after that the null checks in the activity's refreshCompleted
 * stop any posting to the swipe layout.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class AgentsOrderListAty_ViewBinding implements Unbinder {
  public AgentsOrderListAty target;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public AgentsOrderListAty_ViewBinding(AgentsOrderListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentsOrderListAty_ViewBinding(AgentsOrderListAty target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has another
    // type; the text names the field in that error.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvAgentsOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvAgentsOrderList'", RecyclerView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.srv_user_avatar, "field 'userAvatar'", SelectableRoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'", TextView.class);
    target.tvBrokerage = Utils.findRequiredViewAsType(source, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    target.consumptionAmountLinear = Utils.findRequiredViewAsType(source, R.id.linear_consumption_amount, "field 'consumptionAmountLinear'", LinearLayout.class);
    target.iconLevelLinear = Utils.findRequiredViewAsType(source, R.id.linear_level_icon, "field 'iconLevelLinear'", LinearLayout.class);
    target.iconLevelAgents = Utils.findRequiredViewAsType(source, R.id.iv_agents_level_icon, "field 'iconLevelAgents'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentsOrderListAty target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.rvAgentsOrderList = null;
    target.userAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvConsumptionAmount = null;
    target.tvBrokerage = null;
    target.consumptionAmountLinear = null;
    target.iconLevelLinear = null;
    target.iconLevelAgents = null;
  }
}

/*
 * Finds the content layout, tip text, swipe-to-load layout and its target list inside a source
 * view and assigns them to MemberProjectShareAty's public fields, which that activity's loaders
 * and click handlers then use. With only the activity given, the decor view of its window is
 * searched, so the layout must already be set. Each lookup needs the id to exist with the stated
 * type, and unbind nulls all four fields and works only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MemberProjectShareAty_ViewBinding implements Unbinder {
  public MemberProjectShareAty target;

  @UiThread
  public MemberProjectShareAty_ViewBinding(MemberProjectShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberProjectShareAty_ViewBinding(MemberProjectShareAty target, View source) {
    this.target = target;

    target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvMemberShareList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvMemberShareList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProjectShareAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.contentViewLinear = null;
    target.tvShareTip = null;
    target.mSwipeToLoadLayout = null;
    target.rvMemberShareList = null;
  }
}

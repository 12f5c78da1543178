/*
 * Binds the two text views of a MemberCenterItemAdapter.HeaderViewHolder, the section title and
 * the more link, by looking them up by id in source. A missing or mistyped view throws, and the
 * message names the field. unbind() nulls both fields and throws on a second call.
 */
package com.zennerel.client.center.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberCenterItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MemberCenterItemAdapter.HeaderViewHolder headerHolder;

  @UiThread
  public MemberCenterItemAdapter$HeaderViewHolder_ViewBinding(
      MemberCenterItemAdapter.HeaderViewHolder target, View source) {
    this.headerHolder = target;

    target.tvMemberCenterTipTextView = Utils.findRequiredViewAsType(source, R.id.tv_member_center_tip_textView, "field 'tvMemberCenterTipTextView'", TextView.class);
    // The adapter attaches a click listener to this view as soon as the holder exists, so the
    // lookup must have filled it.
    target.tvOpMore = Utils.findRequiredViewAsType(source, R.id.tv_op_more, "field 'tvOpMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterItemAdapter.HeaderViewHolder target = this.headerHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.headerHolder = null;

    target.tvMemberCenterTipTextView = null;
    target.tvOpMore = null;
  }
}

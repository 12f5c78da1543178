/*
 * Binds the nested RecyclerView of a MemberCenterItemAdapter.ItemOperationViewHolder. The lookup
 * has to succeed first, because the holder's constructor then gives this view a grid layout and an
 * OperationAdapter. unbind() nulls the field and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.zennerel.client.center.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberCenterItemAdapter$ItemOperationViewHolder_ViewBinding implements Unbinder {
  public MemberCenterItemAdapter.ItemOperationViewHolder itemOperationHolder;

  @UiThread
  public MemberCenterItemAdapter$ItemOperationViewHolder_ViewBinding(
      MemberCenterItemAdapter.ItemOperationViewHolder target, View source) {
    this.itemOperationHolder = target;

    target.rcvMemberRightRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_member_right_recycleView, "field 'rcvMemberRightRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterItemAdapter.ItemOperationViewHolder target = this.itemOperationHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.itemOperationHolder = null;

    target.rcvMemberRightRecycleView = null;
  }
}

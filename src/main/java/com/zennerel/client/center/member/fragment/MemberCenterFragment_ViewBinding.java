/*
 * Binds the fragment's refresh layout and recycler view to its fields when its view is created and
 * clears them again on unbind, following the ButterKnife binding pattern.
 */
package com.zennerel.client.center.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCenterFragment_ViewBinding implements Unbinder
{
  public MemberCenterFragment target;

  @UiThread public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recycler_view, "field 'memberRecyclerView'", RecyclerView.class);
    target.srlMemberRefresh = Utils.findRequiredViewAsType(source, R.id.srl_member_refresh, "field 'srlMemberRefresh'", SmartRefreshLayout.class);
  }

  @CallSuper @Override public void unbind()
  {
    MemberCenterFragment target = this.target;
    // A second unbind fails loudly instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.memberRecyclerView = null;
    target.srlMemberRefresh = null;
  }
}

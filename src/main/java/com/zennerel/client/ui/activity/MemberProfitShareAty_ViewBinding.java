/*
 * Looks up the list, refresh container and outer layout by id in a source view and stores them in
 * MemberProfitShareAty's public fields; unbind clears them again. The one-argument constructor
 * searches the window's decor view, so the layout must already be set when it runs. A view that is
 * missing or of the wrong type makes the lookup throw during construction.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberProfitShareAty_ViewBinding implements Unbinder {
  public MemberProfitShareAty target;

  @UiThread
  public MemberProfitShareAty_ViewBinding(MemberProfitShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberProfitShareAty_ViewBinding(MemberProfitShareAty target, View source) {
    this.target = target;

    target.rvMemberShareProjectList = Utils.findRequiredViewAsType(source, R.id.rv_member_share_project_list, "field 'rvMemberShareProjectList'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProfitShareAty target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberShareProjectList = null;
    target.swipeContainer = null;
    target.llContainer = null;
  }
}

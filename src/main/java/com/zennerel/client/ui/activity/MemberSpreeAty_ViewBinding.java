/*
 * Binds MemberSpreeAty's banner, description list and load-content views from the source view, or
 * from the window's decor view when none is given. Each lookup throws if the id is missing or the
 * view has the wrong type. No listeners are attached, so unbind only nulls the three fields, after
 * clearing the target so a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

public class MemberSpreeAty_ViewBinding implements Unbinder {
  public MemberSpreeAty target;

  @UiThread
  public MemberSpreeAty_ViewBinding(MemberSpreeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSpreeAty_ViewBinding(MemberSpreeAty target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.rvMemberSpreeDesc = Utils.findRequiredViewAsType(source, R.id.rv_member_spree_desc, "field 'rvMemberSpreeDesc'", RecyclerView.class);
    target.loadContentView = Utils.findRequiredView(source, R.id.view_load_content, "field 'loadContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSpreeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.rvMemberSpreeDesc = null;
    target.loadContentView = null;
  }
}

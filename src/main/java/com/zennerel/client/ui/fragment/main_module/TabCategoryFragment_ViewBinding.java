/*
 * Butter Knife binding for TabCategoryFragment. The constructor looks up five views in source by
 * id and assigns them to the fragment's fields, and unbind nulls the same fields and drops the
 * target.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TabCategoryFragment_ViewBinding implements Unbinder {
  public TabCategoryFragment target;

  @UiThread
  public TabCategoryFragment_ViewBinding(TabCategoryFragment target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup throws an exception that names the field
    // from the description string.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mRcIfication = Utils.findRequiredViewAsType(source, R.id.ification_RcIfication, "field 'mRcIfication'", RecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.ification_FlIficationContent, "field 'mFlContent'", FrameLayout.class);
    target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
    target.unNetworkPlaceholder = Utils.findRequiredViewAsType(source, R.id.vs_network_unavailable, "field 'unNetworkPlaceholder'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCategoryFragment target = this.target;
    // unbind works only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.mRcIfication = null;
    target.mFlContent = null;
    target.contentViewLinear = null;
    target.unNetworkPlaceholder = null;
  }
}

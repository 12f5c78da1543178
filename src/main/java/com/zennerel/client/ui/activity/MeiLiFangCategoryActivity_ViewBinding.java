/*
 * Assigns MeiLiFangCategoryActivity's label and container fields from its layout, failing with the
 * field name if either view is missing. The one-argument constructor searches the window's decor
 * view. unbind sets both fields to null and throws if it is called a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MeiLiFangCategoryActivity_ViewBinding implements Unbinder {
  public MeiLiFangCategoryActivity target;

  @UiThread
  public MeiLiFangCategoryActivity_ViewBinding(MeiLiFangCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiLiFangCategoryActivity_ViewBinding(MeiLiFangCategoryActivity target, View source) {
    this.target = target;

    target.tvSelectCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_select_category_name, "field 'tvSelectCategoryName'", TextView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiLiFangCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvSelectCategoryName = null;
    target.contentLinear = null;
  }
}

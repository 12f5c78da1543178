/*
 * Looks up the four views QueueListActivity uses and assigns them to its public fields: the load
 * holder, the title tip, the refresh layout and the list. Each view is found by resource id inside
 * a source view, and unbind nulls all four fields again. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. A missing id or a wrong view type
 * throws, naming the field.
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

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueueListActivity_ViewBinding implements Unbinder {
  public QueueListActivity target;

  @UiThread
  public QueueListActivity_ViewBinding(QueueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueListActivity_ViewBinding(QueueListActivity target, View source) {
    this.target = target;

    target.loadHolderView = Utils.findRequiredViewAsType(source, R.id.load_holder_view, "field 'loadHolderView'", LinearLayout.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueListActivity target = this.target;
    // Throws on a repeated unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadHolderView = null;
    target.tvTitleTip = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}

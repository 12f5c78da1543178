/*
 * Binds the views of a QueueAccelerationActivity and later releases them. Each required view is
 * looked up by its resource id inside a source view and stored in the activity's matching public
 * field. unbind sets every one of those fields back to null. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set. A missing id, or a
 * view of another type, throws an exception that names the field.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class QueueAccelerationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  public QueueAccelerationActivity target;

  @UiThread
  public QueueAccelerationActivity_ViewBinding(QueueAccelerationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueAccelerationActivity_ViewBinding(QueueAccelerationActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvQueueTitle = Utils.findRequiredViewAsType(source, R.id.tv_queue_title, "field 'tvQueueTitle'", TextView.class);
    target.tvQueueSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_queue_sub_title, "field 'tvQueueSubTitle'", TextView.class);
    target.rvZizhuanList = Utils.findRequiredViewAsType(source, R.id.rv_zizhuan_list, "field 'rvZizhuanList'", RecyclerView.class);
    target.tvZizhuanSesc = Utils.findRequiredViewAsType(source, R.id.tv_zizhuan_desc, "field 'tvZizhuanSesc'", TextView.class);
    target.rvQunZhuanList = Utils.findRequiredViewAsType(source, R.id.rv_qun_zhuan_list, "field 'rvQunZhuanList'", RecyclerView.class);
    target.tvQunzhuanDesc = Utils.findRequiredViewAsType(source, R.id.tv_qunzhuan_desc, "field 'tvQunzhuanDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueAccelerationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call fails at the check above
    // instead of passing silently.
    this.target = null;

    target.nestedScrollView = null;
    target.tvQueueTitle = null;
    target.tvQueueSubTitle = null;
    target.rvZizhuanList = null;
    target.tvZizhuanSesc = null;
    target.rvQunZhuanList = null;
    target.tvQunzhuanDesc = null;
  }
}

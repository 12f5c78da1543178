/*
 * Finds the content holder, the SwipeToLoadLayout and its RecyclerView by resource id inside a
 * source view. It assigns them to QueueRedEnvelopeDetailActivity's public fields, and unbind sets
 * them back to null. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. A missing id or a wrong view type throws, naming the field.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class QueueRedEnvelopeDetailActivity_ViewBinding implements Unbinder {
  public QueueRedEnvelopeDetailActivity target;

  @UiThread
  public QueueRedEnvelopeDetailActivity_ViewBinding(QueueRedEnvelopeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRedEnvelopeDetailActivity_ViewBinding(QueueRedEnvelopeDetailActivity target,
      View source) {
    this.target = target;

    target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRedEnvelopeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.contentViewLinear = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Connects a CollectionStoreInfoHolder to its row views: the constructor finds the image view and
 * the name view by id in the row and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.zennerel.client.mine.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class CollectionStoreAdapter$CollectionStoreInfoHolder_ViewBinding implements Unbinder {
  public CollectionStoreAdapter.CollectionStoreInfoHolder target;

  @UiThread
  public CollectionStoreAdapter$CollectionStoreInfoHolder_ViewBinding(CollectionStoreAdapter.CollectionStoreInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so a layout mismatch fails when the holder is created.
    target.sriImgCollectionStore = Utils.findRequiredViewAsType(source, R.id.sri_img_collection_store, "field 'sriImgCollectionStore'", SelectableRoundedImageView.class);
    target.tvCollectionStoreName = Utils.findRequiredViewAsType(source, R.id.tv_collection_store_name, "field 'tvCollectionStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionStoreAdapter.CollectionStoreInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sriImgCollectionStore = null;
    target.tvCollectionStoreName = null;
  }
}

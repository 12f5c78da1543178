/*
 * Looks up the fragment's recycler view and empty-state layout in the inflated view and assigns
 * them to its fields, then clears them again on unbind. A binding can be unbound only once.
 */
package com.zennerel.client.home.fragment.specialoffer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SpecialOfferFragment_ViewBinding implements Unbinder {
  public SpecialOfferFragment target;

  @UiThread
  public SpecialOfferFragment_ViewBinding(SpecialOfferFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail here, with the field
    // description in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.base_recycle_empty_contentView, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOfferFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlEmpty = null;
  }
}

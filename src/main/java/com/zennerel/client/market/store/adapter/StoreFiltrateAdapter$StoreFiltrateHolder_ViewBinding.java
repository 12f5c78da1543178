/*
 * Binds the five views of a store row holder to their layout ids and clears them again on unbind.
 * The constructor looks each view up in the source view and assigns it to the holder's field;
 * unbind nulls those fields and drops the holder.
 */
package com.zennerel.client.market.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class StoreFiltrateAdapter$StoreFiltrateHolder_ViewBinding implements Unbinder {
       /**
        * Null once unbind has run, which is how a second unbind is detected.
        */
       public StoreFiltrateAdapter.StoreFiltrateHolder target;

       @UiThread
       public StoreFiltrateAdapter$StoreFiltrateHolder_ViewBinding(StoreFiltrateAdapter.StoreFiltrateHolder target, View source) {
              this.target = target;

              // findRequiredViewAsType throws with the quoted field description if the id is
              // absent from the row layout or has a different view type.
              target.imgvStoreFiltrateIcon = Utils.findRequiredViewAsType(source, R.id.imgv_store_filtrate_icon, "field 'imgvStoreFiltrateIcon'", ImageView.class);
              target.tvStoreFiltrateName = Utils.findRequiredViewAsType(source, R.id.tv_store_filtrate_name, "field 'tvStoreFiltrateName'", TextView.class);
              target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
              target.tvStoreFiltrateType = Utils.findRequiredViewAsType(source, R.id.tv_store_filtrate_type, "field 'tvStoreFiltrateType'", TextView.class);
              target.tvStoreFiltrateDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_filtrate_distance, "field 'tvStoreFiltrateDistance'", TextView.class);
       }

       @Override
       @CallSuper
       public void unbind() {
              StoreFiltrateAdapter.StoreFiltrateHolder target = this.target;
              // Calling unbind twice is rejected instead of being ignored.
              if (target == null) throw new IllegalStateException("Bindings already cleared.");
              // The reference is cleared before the fields, so a partly finished unbind still
              // counts as cleared.
              this.target = null;

              target.imgvStoreFiltrateIcon = null;
              target.tvStoreFiltrateName = null;
              target.tvAreaName = null;
              target.tvStoreFiltrateType = null;
              target.tvStoreFiltrateDistance = null;
       }
}

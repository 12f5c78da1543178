/*
 * Wires the views of an inflated op item into the holder's four public fields and clears them
 * again on unbind. The constructor looks each view up by id and type, so a layout missing one of
 * them fails at holder creation rather than at first use.
 */
package com.zennerel.client.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * detail: butterKnife  BaseWildcardOpItemRCHolder 静态内部类
 */

public class BaseWildcardOpItemRCAdapter$BaseWildcardOpItemRCHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses it as the already-cleared
     * marker.
     */
    public BaseWildcardOpItemRCAdapter.BaseWildcardOpItemRCHolder holder;

    @UiThread
    public BaseWildcardOpItemRCAdapter$BaseWildcardOpItemRCHolder_ViewBinding(BaseWildcardOpItemRCAdapter.BaseWildcardOpItemRCHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name only appears in that error message.
        holder.imgvOpImageView = Utils.findRequiredViewAsType(source, R.id.imgv_op_imageView, "field 'imgvOpImageView'", ImageView.class);
        holder.tvOpTextView = Utils.findRequiredViewAsType(source, R.id.tv_op_textView, "field 'tvOpTextView'", TextView.class);
        holder.llOpItemContent = Utils.findRequiredViewAsType(source, R.id.ll_op_item_content, "field 'llOpItemContent'", LinearLayout.class);
        holder.llImgContent = Utils.findRequiredViewAsType(source, R.id.ll_img_content, "field 'llImgContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling this.holder before clearing the fields makes a second unbind throw
        // instead of silently doing nothing.
        BaseWildcardOpItemRCAdapter.BaseWildcardOpItemRCHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.imgvOpImageView = null;
        holder.tvOpTextView = null;
        holder.llOpItemContent = null;
        holder.llImgContent = null;
    }
}

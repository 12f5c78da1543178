/*
 * Base RecyclerView holder that tags its item view with itself, so code holding only the view can
 * get the holder back, and inflates row layouts against the list's parent without attaching them.
 */
package com.zennerel.client.ui.adapter.itemViewHolder;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    public static View createView(ViewGroup parent,@LayoutRes int layoutId){
        return LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
    }
}

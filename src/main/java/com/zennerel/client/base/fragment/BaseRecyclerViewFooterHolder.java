/*
 * Builds the generic footer row for fragment lists. newHolder inflates item_base_recycler_footer
 * and wraps it in this holder, which binds no child views.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.client.R;

/**
 * Card：负责fragment 列表的通用 [ 脚 ] RecyclerView.ViewHolder
 */
public class BaseRecyclerViewFooterHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewFooterHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The layout is inflated with attachToRoot false, so it gets the parent's layout params and
     * the RecyclerView attaches the row itself later.
     */
    public static BaseRecyclerViewFooterHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_base_recycler_footer, parent, false);
        return new BaseRecyclerViewFooterHolder(view);
    }
}

/*
 * Builds the list row shown when a fragment list has no content or hits a network error. newHolder
 * inflates item_base_recycler_load_fail and wraps it without binding any child views.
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
 * Card：负责fragment 列表时，无内容/网络异常 等显示的 RecyclerView.ViewHolder
 */
public class BaseRecyclerViewLoadFailHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewLoadFailHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static BaseRecyclerViewLoadFailHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // attachToRoot false leaves attaching the row to the RecyclerView.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_base_recycler_load_fail, parent, false);
        return new BaseRecyclerViewLoadFailHolder(view);
    }
}

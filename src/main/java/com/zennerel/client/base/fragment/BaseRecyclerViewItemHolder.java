/*
 * Holds one common list row with a left image, a title, right-hand text and a bottom divider.
 * newHolder inflates item_base_recycler_item, and the constructor binds the four public view
 * fields through ButterKnife so an adapter can fill them directly.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;

/**
 * Card：负责fragment列表的common RecyclerView.ViewHolder
 */
public class BaseRecyclerViewItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.base_recycle_bottom_divider)
    public TextView baseRecycleBottomDivider;
    @BindView(R.id.imgv_base_recycle_left_imageView)
    public ImageView imgvBaseRecycleLeftImageView;
    @BindView(R.id.tv_base_recycle_right_textView)
    public TextView tvBaseRecycleRightTextView;
    @BindView(R.id.tv_base_recycle_title_textView)
    public TextView tvBaseRecycleTitleTextView;

    public BaseRecyclerViewItemHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind finds the matching _ViewBinding class and fills the @BindView fields,
        // which stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    public static BaseRecyclerViewItemHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_base_recycler_item, parent, false);
        BaseRecyclerViewItemHolder holder = new BaseRecyclerViewItemHolder(view);
        return holder;
    }
}

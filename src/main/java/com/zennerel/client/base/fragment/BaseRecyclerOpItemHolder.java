/*
 * Holds the image, text and container views of one navigation option row in a RecyclerView.
 * newHolder inflates the row layout, and the constructor binds the annotated fields to its views.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;

public class BaseRecyclerOpItemHolder extends RecyclerView.ViewHolder {

    // MARK ========================初始化================================
    /**
     * 创建对象
     */
    public static BaseRecyclerOpItemHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves attachment to the RecyclerView. The cast needs the layout root to be a ViewGroup.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_base_recycler_nav_op, parent, false);
        BaseRecyclerOpItemHolder itemOpHolder = new BaseRecyclerOpItemHolder(layout);
        return itemOpHolder;
    }

    public BaseRecyclerOpItemHolder(@NonNull View itemView) {
        super(itemView);
        // Binding in the constructor sets the fields as soon as the holder exists.
        ButterKnife.bind(this, itemView);
    }

    // MARK ========================属性================================
    @BindView(R.id.imgv_op_imageView)
    public ImageView imgvOpImageView;
    @BindView(R.id.tv_op_textView)
    public TextView tvOpTextView;
    @BindView(R.id.rl_op_item_content)
    public RelativeLayout rlOpItemContent;


}

/*
 * Builds the RecyclerView row shown when a list has no data, with an image, a message and a
 * content container. Both newHolder overloads inflate the same layout and tag its root with -1.
 * The second overload also sets the container's height.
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

/**
 * 类描述：空数据
 */
public class BaseRecyclerViewEmptyHolder extends RecyclerView.ViewHolder {

    // MARK ========================初始化================================
    /**
     * 创建对象
     */
    public static BaseRecyclerViewEmptyHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_base_recycler_empty_data, parent, false);
        // The root carries the Integer tag -1, the same in both overloads.
        layout.setTag(-1);
        BaseRecyclerViewEmptyHolder emptyHolder = new BaseRecyclerViewEmptyHolder(layout);
        return emptyHolder;
    }

    /**
     * 设置layout高度
     */
    public static BaseRecyclerViewEmptyHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent, int layoutHeight) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_base_recycler_empty_data, parent, false);
        layout.setTag(-1);
        BaseRecyclerViewEmptyHolder emptyHolder = new BaseRecyclerViewEmptyHolder(layout);
        // Height is in pixels and is set on the existing params before the row is attached, so it
        // takes effect on first layout. The constructor's binding has already filled this field.
        emptyHolder.baseRecycleEmptyContentView.getLayoutParams().height = layoutHeight;
        return emptyHolder;
    }

    public BaseRecyclerViewEmptyHolder(@NonNull View itemView) {
        super(itemView);
        // Binding runs before either factory returns, so every annotated field is set when
        // newHolder hands back the holder.
        ButterKnife.bind(this, itemView);
    }

    // MARK ========================属性================================
    @BindView(R.id.iv_empty_image_view)
    public ImageView ivEmptyImageView;// 背景图片
    @BindView(R.id.tv_data_empty_text)
    public TextView tvDataEmptyText;// 空数据提示语
    @BindView(R.id.base_recycle_empty_contentView)
    public RelativeLayout baseRecycleEmptyContentView;


}

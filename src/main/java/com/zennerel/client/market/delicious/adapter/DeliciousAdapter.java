/*
 * Feeds a RecyclerView from the store list of a DeliciousBean: each store becomes a card with
 * name, distance, area, categories and icon, and an empty or missing list gives one blank filler
 * row. The value from getItemViewType steers onCreateViewHolder between card and filler,
 * setDeliciousBean swaps the data and redraws, and card taps reach the listener with their row
 * position.
 */
package com.zennerel.client.market.delicious.adapter;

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
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.delicious.bean.DeliciousBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

/**
 * 餐饮美食adapter
 */
public class DeliciousAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public DeliciousBean deliciousBean;
    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public DeliciousAdapter(Context context, DeliciousBean bean) {
        this.mContext = context;
        this.deliciousBean = bean;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the filler, and a null bean or list lands in the
        // catch and also reports one, e.g. three stores give 3 and none give 1.
        try {
            int size = deliciousBean.list.size();
            return size == 0 ? 1 : size;
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            int size = deliciousBean.list.size();
            // Each store row gets its own view type equal to its position, so position 2 of 5
            // returns 2, while the filler row at position 0 of an empty list returns -1.
            if (size > 0 && position < size) {
                return position;
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // Any failure here, such as this cast when the holder is the filler row or a null
            // bean, is caught and leaves the row as it is.
            DeliciousHolder deliciousHolder = (DeliciousHolder) holder;
            DeliciousBean.StoreInfoBean storeInfo = deliciousBean.list.get(position);
            deliciousHolder.tvDeliciousName.setText(TextTool.valueOrDefault(storeInfo.store_name, " "));
            String distance = TextTool.valueOrDefault(storeInfo.distance, "");
            // A bare number gets the km unit appended, e.g. "1.2" shows "1.2km", while "800m" or
            // "3km" are kept as they are.
            if (!(distance.contains("m") || distance.contains("km"))) {
                distance += "km";
            }
            deliciousHolder.tvDeliciousDistance.setText(distance);
            deliciousHolder.tvAreaName.setText(TextTool.valueOrDefault(storeInfo.area, " "));
            String category1 = TextTool.valueOrDefault(storeInfo.c1, "");
            String category2 = TextTool.valueOrDefault(storeInfo.c2, "");
            String category3 = TextTool.valueOrDefault(storeInfo.c3, "");
            // The three category levels are joined with no separator, and missing ones are left
            // out.
            deliciousHolder.tvStoreIndustryType.setText(category1 + category2 + category3);
            // Image errors are caught on their own so a bad icon never stops the click wiring
            // below.
            try {
                String iconUrl = QNImagProcessTool.buildImageUrl(storeInfo.store_img, "0.7", 200, true);
                PhotoLoader.loadFitCenterNoFade(deliciousHolder.imgvDeliciousIcon, iconUrl);
            } catch (Exception e) {
            }
            // The position is stored on the view and read back in the click handler, so each tap
            // reports the row the card was last bound to.
            deliciousHolder.itemView.setTag(position);
            deliciousHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int tag = (int) v.getTag();
                        onItemClickListener.onItemClick(v, tag, null);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // A view type within the list's range builds a store card; -1, a null list or any
            // failure falls back to the filler.
            if (viewType >= 0 && viewType < deliciousBean.list.size()) {
                holder = DeliciousHolder.newHolder(mContext, parent);
            } else {
                // The filler is as tall as the screen minus 150dp.
                int itemHeight = MathCalculate.dpToPx(mContext, 150.0F);
                int screenHeight = MathCalculate.getScreenHeight(mContext);
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenHeight - itemHeight);
            }
        } catch (Exception e) {
            int itemHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenHeight - itemHeight);
        }
        if (holder == null) {
            int itemHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenHeight - itemHeight);
        }
        return holder;
    }

    /**
     * 刷新列表
     */
    public void setDeliciousBean(DeliciousBean deliciousBean) {
        this.deliciousBean = deliciousBean;
        notifyDataSetChanged();
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class DeliciousHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_delicious_icon)
        public ImageView imgvDeliciousIcon;
        @BindView(R.id.tv_delicious_name)
        public TextView tvDeliciousName;
        @BindView(R.id.tv_area_name)
        public TextView tvAreaName;
        @BindView(R.id.tv_store_industry_type)
        public TextView tvStoreIndustryType;
        @BindView(R.id.tv_delicious_distance)
        public TextView tvDeliciousDistance;

        public DeliciousHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates item_delicious without attaching it to parent, as RecyclerView requires, and
         * the constructor then binds its five views.
         */
        public static DeliciousHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_delicious, parent, false);
            DeliciousHolder holder = new DeliciousHolder(inflate);
            return holder;
        }
    }
}

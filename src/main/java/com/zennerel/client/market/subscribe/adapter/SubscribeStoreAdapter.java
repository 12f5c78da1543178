/*
 * Feeds a RecyclerView with one row per store in a SubscribeStoreBean, or with a single
 * full-height empty placeholder when the bean or its list is null or empty. getItemViewType
 * returns the position itself for real rows and -1 otherwise. onCreateViewHolder uses that value
 * to pick a store holder or the empty holder, and onBindViewHolder uses its position argument to
 * index the list. Each store row's click is forwarded with its position to the listener set
 * through setOnItemClickListener, and setStoreBean swaps the data and redraws every row.
 */
package com.zennerel.client.market.subscribe.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;

/**
 * 项目预约-门店列表Adapter
 */
public class SubscribeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;
    /**
     * May be null until the first response arrives; every read of it sits in a try/catch, so a
     * null bean falls through to the placeholder row.
     */
    public SubscribeStoreBean storeBean;

    public SubscribeStoreAdapter(Context mContext, SubscribeStoreBean storeBean) {
        this.mContext = mContext;
        this.storeBean = storeBean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so that a null bean or list still yields the one placeholder row; an empty
        // list is also turned into 1, while a list of 7 stores gives 7.
        int count = 1;
        try {
            count = storeBean.list.size();
            count = count == 0 ? 1 : count;
        } catch (Exception e) {
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the placeholder. Because real rows use their position as the view type,
        // RecyclerView pools holders per position instead of sharing them across rows.
        int viewType = -1;
        try {
            int count = storeBean.list.size();
            if (count > 0 && position < count) {
                viewType = position;
            }
        } catch (Exception e) {
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType) {
        try {
            // The second parameter is the adapter position. On the placeholder row this lookup or
            // the cast below throws, and the outer catch leaves the empty holder untouched.
            SubscribeStoreBean.StoreInfoBean info = storeBean.list.get(viewType);
            SubscribeStoreHolder storeHolder = (SubscribeStoreHolder) holder;
            /* 设置门店简介 */
            StringBuffer tempBuffers = new StringBuffer();
            try {
                // A null ser_info throws here and is only logged, so the introduction falls back
                // to the area text alone.
                if (info.ser_info.size() > 0) {
                    for (int i = 0; i < info.ser_info.size(); i++) {
                        if (i == 0) {
                            // Joins the type names after the area: area "Downtown" with types Hair
                            // and Nails gives "Downtown | Hair/Nails".
                            tempBuffers.append(" | " + info.ser_info.get(i).type_name);
                        } else {
                            tempBuffers.append("/" + info.ser_info.get(i).type_name);
                        }
                    }
                }
            } catch (Exception e) {
                PrintLog.debug(e.getMessage());
            }
            storeHolder.tvSubscribeStoreIntroduction.setText(info.area + tempBuffers);

            /* 设置门店距离 */
            String distance = "";
            try {
                // isEmpty is true for both null and "", so a store with no distance shows blank
                // text rather than a bare "km".
                if (!TextUtils.isEmpty(info.distance)) {
                    distance = info.distance + "km";
                }
            } catch (Exception e) {
                distance = "";
            }
            storeHolder.tvStoreDistance.setText(distance);

            /* 设置封面图 */
            String imagePath = "";
            try {
                // A null image path is replaced by an empty string before it is passed to the
                // loader together with the placeholder resource.
                imagePath = info.store_img != null ? info.store_img : "";
                PhotoLoader.loadWithPlaceholder(storeHolder.ivSubscribeStoreCover, imagePath, R.mipmap.ic_placeholder_map);
            } catch (Exception e) {
            }

            /* 设置门店名 */
            storeHolder.tvSubscribeStoreName.setText("" + info.store_name);

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // Only view types that are valid list indices get a store row. -1, or a type past the
            // end of the current list, gets the placeholder instead.
            if (viewType >= 0 && viewType < storeBean.list.size()) {
                holder = SubscribeStoreAdapter.SubscribeStoreHolder.newHolder(mContext, parent);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The clicked view is tagged -1 before the callback runs. viewType is
                            // captured when the holder is created, and holders are pooled per
                            // position, so it still matches the row's position.
                            v.setTag(-1);
                            onItemClickListener.onItemClick(v, viewType, null);
                        }
                    }
                });
            } else {
                // The placeholder height is the screen height minus dpToPx(150): with a 1920
                // screen height and a conversion result of 450, the height is 1470.
                int heightSubtract = MathCalculate.dpToPx(mContext, 150.0F);// 换算后的实际高度偏移预计值
                int height = MathCalculate.getScreenHeight(mContext) - heightSubtract;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
            }
        } catch (Exception e) {
            // Reached when the bean or list is null and the size check throws; it builds the same
            // placeholder.
            int heightSubtract = MathCalculate.dpToPx(mContext, 150.0F);// 换算后的实际高度偏移预计值
            int height = MathCalculate.getScreenHeight(mContext) - heightSubtract;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
        }
        // onCreateViewHolder is declared @NonNull, so a null from either factory is replaced by
        // the placeholder here.
        if (holder == null) {
            int heightSubtract = MathCalculate.dpToPx(mContext, 150.0F);// 换算后的实际高度偏移预计值
            int height = MathCalculate.getScreenHeight(mContext) - heightSubtract;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
        }
        return holder;
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the reference instead of merging. SubscribeStoreFragment appends each page to its
     * own bean's list and passes that same bean here, and notifyDataSetChanged rebinds every row.
     */
    public void setStoreBean(SubscribeStoreBean storeBean) {
        this.storeBean = storeBean;
        this.notifyDataSetChanged();
    }

    /**
     * 项目预约-门店Holder
     */
    public static class SubscribeStoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subscribe_store_cover)
        public ImageView ivSubscribeStoreCover;
        @BindView(R.id.tv_subscribe_store_name)
        public TextView tvSubscribeStoreName;
        @BindView(R.id.tv_subscribe_store_introduction)
        public TextView tvSubscribeStoreIntroduction;
        @BindView(R.id.tv_store_distance)
        public TextView tvStoreDistance;

        public SubscribeStoreHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through the generated
            // SubscribeStoreHolder binding.
            ButterKnife.bind(this, itemView);
        }

        public static SubscribeStoreHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // attachToRoot is false so that RecyclerView attaches the row itself, while parent
            // still provides the row's layout params.
            ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_subscribe_store, parent, false);
            SubscribeStoreHolder mHolder = new SubscribeStoreHolder(view);
            return mHolder;
        }

    }


}

/*
 * Shows a gift-order list in a RecyclerView, with one row per entry of orderBean.list, or a single
 * full-height placeholder row when the list is empty or missing. getItemCount and getItemViewType
 * decide the rows, and onCreateViewHolder picks the holder kind from the view type.
 * onBindViewHolder fills each order row and attaches a click handler that reports the row's
 * position to onItemClickListener. setOrderBean swaps the data and triggers a full refresh; every
 * method reads the shared orderBean and catches failures, so a bad bean falls back to the
 * placeholder.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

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
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftOrderBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

public class FifthGenerationGiftOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * May be null or hold a null list; each method that reads it catches the resulting exception
     * and falls back to the placeholder path.
     */
    public FifthGenerationGiftOrderBean orderBean;

    public FifthGenerationGiftOrderAdapter(Context context, FifthGenerationGiftOrderBean bean) {
        this.mContext = context;
        orderBean = bean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so an empty list still yields one row, which becomes the placeholder.
        int itemCount = 1;
        try {
            if (orderBean.list.size() != 0) {
                itemCount = orderBean.list.size();
            }

        } catch (Exception e) {
            // Reached when orderBean or its list is null; one placeholder row is shown.
            itemCount = 1;

        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Each order row uses its own position as view type, so types 0 to size-1 mean order rows
        // and -1 means placeholder. With 3 orders, position 2 gives type 2 and no placeholder
        // appears; with 0 orders, position 0 gives -1.
        int positionType = -1;
        try {
            int itemPosition = position;
            int orderSize = orderBean.list.size();
            if (orderSize <= 0) {
                positionType = -1;
            } else if (itemPosition >= orderSize) {
                positionType = -1;
            } else {
                positionType = itemPosition;
            }

        } catch (Exception e) {
            positionType = -1;
        }

        return positionType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // For the placeholder row this cast throws, and the outer catch leaves that holder as
            // it was created.
            FifthGenerationGiftOrderInfoHolder orderInfoHolder = (FifthGenerationGiftOrderInfoHolder) holder;
            FifthGenerationGiftOrderBean.OrderInfoBean orderInfoBean = orderBean.list.get(position);

            // 订单编号
            String orderNum_info = TextTool.textOrDefault(orderInfoBean.order_no, " ");
            orderInfoHolder.txvFifthGenerationGiftOrderNumber.setText("订单编号：" + orderNum_info);

            //状态
            String status_info = TextTool.textOrDefault(orderInfoBean.fmt_status, " ");
            orderInfoHolder.tvxFifthGenerationGiftOrderStatus.setText(status_info);

            //礼品名称
            String name_info = TextTool.textOrDefault(orderInfoBean.name, " ");
            orderInfoHolder.txvFifthGenerationGiftOrderName.setText(name_info);

            //邮政方式
            String postage_type_info = TextTool.textOrDefault(orderInfoBean.fmt_postage_type, " ");
            orderInfoHolder.txvFifthGenerationGiftOrderPostage.setText(postage_type_info);

            //时间
            String appt_ymd_info = TextTool.textOrDefault(orderInfoBean.appt_ymd, " ");
            orderInfoHolder.txvFifthGenerationGiftOrderTime.setText("领取时间: " + appt_ymd_info);

            // Image loading has its own catch so that a failure here still lets the click listener
            // below be attached.
            try {
                String imagName = orderInfoBean.img;
                int imageSideLength = 150;
                boolean heimaRegion = true;
                String imageThumbnailUrl = QNImagProcessTool.buildImageUrl(imagName, "1", imageSideLength, heimaRegion);
                PhotoLoader.loadFitCenterNoFade(orderInfoHolder.imvFifthGenerationGiftOrderCover, imageThumbnailUrl);
            } catch (Exception e) {
            }
            // The position is stored as a tag on each bind, so a recycled view reports the row it
            // currently shows.
            orderInfoHolder.itemView.setTag(position);
            orderInfoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position_item = (int) v.getTag();
                        if (onItemClickListener != null) {
                            // The third argument is always null for this list.
                            onItemClickListener.onItemClick(v, position_item, null);
                        }
                    } catch (Exception e) {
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
            int itemType = viewType;
            int itemCount = orderBean.list.size();
            // Mirrors getItemViewType: only a type inside 0 to size-1 gets an order-row holder.
            if (itemType >= 0 && itemType < itemCount) {
                holder = FifthGenerationGiftOrderInfoHolder.newHolder(mContext, parent);
            } else {
                int item_h = 150;
                int itemPadding = MathCalculate.dpToPx(mContext, item_h);
                // The placeholder height is the screen height minus dpToPx of 150; for example,
                // 1920 minus 450 gives a 1470-pixel row.
                int item_height = MathCalculate.getScreenHeight(mContext) - itemPadding;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, item_height);
            }

        } catch (Exception e) {
            // Same placeholder when orderBean or its list is null.
            int item_h = 150;
            int itemPadding = MathCalculate.dpToPx(mContext, item_h);
            int item_height = MathCalculate.getScreenHeight(mContext) - itemPadding;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, item_height);
        }
        // Covers a null from newHolder, since the method is declared @NonNull.
        if (holder == null) {
            int item_h = 150;
            int itemPadding = MathCalculate.dpToPx(mContext, item_h);
            int item_height = MathCalculate.getScreenHeight(mContext) - itemPadding;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, item_height);
        }
        return holder;
    }


    /**
     * When null, row clicks are ignored.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOrderBean(FifthGenerationGiftOrderBean orderBean) {
        this.orderBean = orderBean;
        // A full refresh makes RecyclerView ask again for the count and view types, which both
        // depend on the new list.
        notifyDataSetChanged();
    }

    public static class FifthGenerationGiftOrderInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_fifth_generation_gift_order_number)
        public TextView txvFifthGenerationGiftOrderNumber;

        @BindView(R.id.tvx_fifth_generation_gift_order_status)
        public TextView tvxFifthGenerationGiftOrderStatus;

        @BindView(R.id.imv_fifth_generation_gift_order_cover)
        public ImageView imvFifthGenerationGiftOrderCover;

        @BindView(R.id.txv_fifth_generation_gift_order_name)
        public TextView txvFifthGenerationGiftOrderName;

        @BindView(R.id.txv_fifth_generation_gift_order_postage)
        public TextView txvFifthGenerationGiftOrderPostage;

        @BindView(R.id.txv_fifth_generation_gift_order_time)
        public TextView txvFifthGenerationGiftOrderTime;

        public FifthGenerationGiftOrderInfoHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the holder's fields are ready as soon
            // as construction ends.
            ButterKnife.bind(this, itemView);

        }

        public static FifthGenerationGiftOrderInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflates with parent for layout params but with attachToRoot false, because
            // RecyclerView adds the view itself.
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_fifth_generation_gift_order_info, parent, false);
            return new FifthGenerationGiftOrderInfoHolder(rootView);
        }
    }
}

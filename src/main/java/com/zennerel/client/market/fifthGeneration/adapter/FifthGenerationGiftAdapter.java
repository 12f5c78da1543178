/*
 * Shows each entry of giftBean.list as a card, or one empty row when the list is empty or missing.
 * A row's view type is its position when that position is inside the list, and -1 otherwise, which
 * selects an empty holder sized to the screen minus 150dp. Binding fills the name and cover and
 * enables the action text only when can_appt is "1". Both the action text and the whole row report
 * clicks to onItemClickListener with the position stored as the view tag.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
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
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

public class FifthGenerationGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    public FifthGenerationGiftBean giftBean;

    /**
     * Read when a click happens; while it is null, clicks are dropped.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public FifthGenerationGiftAdapter(Context mContext, FifthGenerationGiftBean giftBean) {
        this.mContext = mContext;
        this.giftBean = giftBean;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        try {
            int listSize = giftBean.list.size();
            // For example, an empty list gives one row, and its position 0 is not below size 0, so
            // it gets -1.
            if (listSize > 0 && position < listSize) {
                viewType = position;
            } else {
                viewType = -1;
            }
        } catch (Exception e) {
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try {
            // An empty list still counts as one row so that the empty view can show; a null bean
            // or list also gives 1 through the catch.
            itemCount = giftBean.list.size();
            if (itemCount == 0) {
                itemCount = 1;
            }
        } catch (Exception e) {
            itemCount = 1;
        }
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // Types outside the list, and a failure to read the list, both produce the empty
            // holder.
            if (viewType >= 0 && viewType < giftBean.list.size()) {
                viewHolder = FifthGenerationGiftInfoHolder.newHolder(mContext, parent);
            } else {
                int padding = MathCalculate.dpToPx(mContext, 150.0F);
                int emptyHeight = MathCalculate.getScreenHeight(mContext) - padding;
                viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
            }
        } catch (Exception e) {
            int padding = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - padding;
            viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        // Ensures a holder is always returned.
        if (viewHolder == null) {
            int padding = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - padding;
            viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the empty holder this cast throws, and the outer catch leaves that row unbound.
            FifthGenerationGiftInfoHolder infoHolder = (FifthGenerationGiftInfoHolder) holder;
            FifthGenerationGiftBean.GiftInfoBean giftInfoBean = giftBean.list.get(position);
            infoHolder.txvFifthGenGiftInfoName.setText(TextTool.orDefault(giftInfoBean.name, " "));
            // Cover failures are caught here, so the name, button state and listeners are still
            // set.
            try {
                String coverUrl = QNImagProcessTool.buildImageUrl(giftInfoBean.img, "1", 150, true);
                PhotoLoader.loadFitCenterNoFade(infoHolder.ivFifthGenGiftInfoCover, coverUrl);
            } catch (Exception e) {
            }
            // can_appt 为 "1" 时按钮可用
            boolean isCanAppt = giftBean.can_appt.equals("1") ? true : false;
            // This point is reached only when can_appt is non-null; otherwise the equals call
            // above throws, and the tag, enabled state and both listeners are skipped.
            infoHolder.txvFifthGenGiftInfoOp.setTag(position);
            // A disabled view does not deliver clicks, so then only the row listener can fire.
            infoHolder.txvFifthGenGiftInfoOp.setEnabled(isCanAppt);
            infoHolder.txvFifthGenGiftInfoOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The position is read from the tag set at bind time rather than captured.
                        int position = (Integer) view.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The row reports the same position, and the listener can tell row from button by the
            // view it receives.
            infoHolder.itemView.setTag(position);
            infoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int position = (Integer) view.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    public void setGiftBean(FifthGenerationGiftBean giftBean) {
        // Replaces the data and redraws every row, which also changes the empty-row count.
        this.giftBean = giftBean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * -----------------------------------------------Holder---------------------------------------------------------------
     * 礼物信息
     */
    public static class FifthGenerationGiftInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fifth_gen_gift_info_cover)
        public ImageView ivFifthGenGiftInfoCover;
        @BindView(R.id.txv_fifth_gen_gift_info_name)
        public TextView txvFifthGenGiftInfoName;
        @BindView(R.id.cv_fifth_gen_gift_info)
        public CardView cvFifthGenGiftInfo;
        @BindView(R.id.txv_fifth_gen_gift_info_op)
        public TextView txvFifthGenGiftInfoOp;

        public FifthGenerationGiftInfoHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields that onBindViewHolder writes to.
            ButterKnife.bind(this, itemView);
        }

        public static FifthGenerationGiftInfoHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // Inflated without attaching; the cast requires a ViewGroup at the layout root.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_generation_gift_info, parent, false);
            FifthGenerationGiftInfoHolder infoHolder = new FifthGenerationGiftInfoHolder(itemView);
            return infoHolder;
        }
    }
}

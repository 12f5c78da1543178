/*
 * Lists the entries of a WithdrawVarietyBean's data.mapinfos as the shared base item rows, each
 * showing the entry's name. If the list is empty or unreadable, it shows a single tall
 * placeholder. Each item row stores its position as the tag on its view, and a click is passed to
 * whatever listener is set at that moment. setVarietyBean swaps the data and redraws the list.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewItemHolder;
import com.zennerel.client.mine.withdraw.Bean.WithdrawVarietyBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class WithdrawVarietyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WithdrawVarietyBean varietyBean;
    public Context mContext;
    public View.OnClickListener onClickListener;

    public WithdrawVarietyAdapter(Context context, WithdrawVarietyBean varietyBean) {
        mContext = context;
        this.varietyBean = varietyBean;
    }

    // An empty list still shows one item: the empty placeholder
    @Override public int getItemCount() {
        // A null bean, data or mapinfos lands in the catch and counts as one placeholder row.
        try {
            int size = varietyBean.data.mapinfos.size();
            return (size == 0) ? 1 : size;
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * The type equals the position while it is inside the list, and -1 marks the placeholder. For
     * example, an empty list gives one row of type -1.
     */
    @Override public int getItemViewType(int position) {
        try {
            int size = varietyBean.data.mapinfos.size();
            if (size > 0 && position < size) {
                return position;
            }
            return -1;
        } catch (Exception e) {
        }
        return -1;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The item holder is built after this first check, so if building it fails, the
        // placeholder guard below can still supply a holder.
        boolean isItem = false;
        try {
            if (viewType >= 0 && viewType < varietyBean.data.mapinfos.size()) {
                isItem = true;
            } else {
                // The placeholder is at least the screen height minus 150 dp. For example, 1920 px
                // minus 450 px gives 1470 px when 150 dp is 450 px.
                int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
                int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
            }
        } catch (Exception e) {
            int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
            int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
        }

        if (isItem) {
            try {
                holder = BaseRecyclerViewItemHolder.newHolder(mContext, parent);
                // Since the view type equals the position, the tag is the entry's index, so a
                // click listener can read it back from the clicked view.
                holder.itemView.setTag(viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The field is read at click time, so a listener set after the rows were
                        // created still gets the clicks.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        // This covers a failed item holder and any other case that left the holder unset, so null
        // is never returned.
        if (holder == null) {
            int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
            int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
        }
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the placeholder this cast throws, and the message is only logged, so the empty
            // row keeps its own content.
            BaseRecyclerViewItemHolder itemHolder = (BaseRecyclerViewItemHolder) holder;
            NetRequestWildcardInfoBean.MapinfosBean mapInfosBean = varietyBean.data.mapinfos.get(position);
            itemHolder.tvBaseRecycleTitleTextView.setText(mapInfosBean.name);
        } catch (Exception e) {
            PrintLog.debug(e.getMessage());
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This replaces the bean and redraws all rows. The positions, and so the click tags, are
     * worked out again from the new list.
     */
    public void setVarietyBean(WithdrawVarietyBean varietyBean) {
        this.varietyBean = varietyBean;
        notifyDataSetChanged();
    }
}

/*
 * Lists withdrawal records from one WithdrawRecordBean, one row per entry. If the list is empty or
 * unreadable, it shows a single tall placeholder instead. The item count, the view type and the
 * holder choice all re-check the current list size. A position inside the list is its own view
 * type, and -1 stands for the placeholder. setRecordBean swaps the data and redraws the whole
 * list.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.withdraw.Bean.WithdrawRecordBean;
import com.zennerel.client.utils.Math.MathCalculate;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public WithdrawRecordBean recordBean;

    public WithdrawRecordAdapter(Context context, WithdrawRecordBean recordBean) {
        mContext = context;
        this.recordBean = recordBean;
    }

    // An empty list still shows one item: the empty placeholder
    @Override public int getItemCount() {
        // A null bean or null list lands in the catch and counts as one row, the placeholder.
        try {
            int size = recordBean.list.size();
            return (size == 0) ? 1 : size;
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * For example, with an empty list the count is 1, position 0 fails the size test, and the type
     * is -1. With three records, positions 0 to 2 keep their own number as the type.
     */
    @Override public int getItemViewType(int position) {
        try {
            int size = recordBean.list.size();
            if (size > 0 && position < size) {
                return position;
            }
            return -1;
        } catch (Exception e) {
        }
        return -1;
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // Any type outside the list's range, including -1, falls through to the placeholder
            // branch.
            if (viewType >= 0 && viewType < recordBean.list.size()) {
                holder = WithdrawRecordHolder.newHolder(mContext, parent);
            } else {
                // The placeholder's minimum height is the screen height minus 150 dp. For example,
                // if 150 dp is 450 px on a 1920 px tall screen, the placeholder is at least 1470
                // px tall.
                int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
                int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
            }
        } catch (Exception e) {
            // If reading the list throws, the same placeholder is built, so the list still shows
            // something.
            int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
            int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
        }
        // This is a last guard, so onCreateViewHolder never returns null.
        if (holder == null) {
            int dp150 = MathCalculate.dpToPx(mContext, 150.0F);
            int minHeight = MathCalculate.getScreenHeight(mContext) - dp150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, minHeight);
        }
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the placeholder the cast throws. The exception is swallowed, so the empty row is
            // never filled with record data.
            WithdrawRecordHolder withdrawRecordHolder = (WithdrawRecordHolder) holder;
            WithdrawRecordBean.RecordInfoBean recordInfoBean = recordBean.list.get(position);
            withdrawRecordHolder.tvWithdrawalRecordStatus.setText(recordInfoBean.fmt_status);
            // Concatenating with an empty string turns the time value into text, whatever its
            // type, and a null value shows as "null".
            withdrawRecordHolder.tvWithdrawalRecordTime.setText("" + recordInfoBean.apply_time);
            // For example, an apply_money of 100 shows as "-100元".
            withdrawRecordHolder.tvWithdrawalAmount.setText("-" + recordInfoBean.apply_money + "元");
        } catch (Exception e) {
        }
    }

    /**
     * This replaces the bean and redraws everything, so the item count and view types are worked
     * out again from the new list.
     */
    public void setRecordBean(WithdrawRecordBean recordBean) {
        this.recordBean = recordBean;
        notifyDataSetChanged();
    }

    /**
     * Row for one record, with status, time and amount views bound by ButterKnife in the
     * constructor.
     */
    public static class WithdrawRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_withdrawal_record_status) public TextView tvWithdrawalRecordStatus;
        @BindView(R.id.tv_withdrawal_record_time) public TextView tvWithdrawalRecordTime;
        @BindView(R.id.tv_withdrawal_amount) public TextView tvWithdrawalAmount;

        public WithdrawRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static WithdrawRecordHolder newHolder(@NonNull Context context,
            @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_withdraw_op_record, parent, false);
            return new WithdrawRecordHolder(rootView);
        }
    }
}

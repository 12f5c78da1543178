/*
 * Shows a list of lucky-money records, one row per entry with its money and time, and falls back
 * to one full-height empty-state row when the list is empty or cannot be read. getItemCount and
 * getItemViewType agree that this case is a single item of type -1, and onCreateViewHolder turns
 * any type outside the list's index range into the empty holder. setRecordBean swaps the data and
 * triggers a full rebind.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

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
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRecordBean;
import com.zennerel.client.utils.Math.MathCalculate;

public class ShoppingEarnGroupLuckyMoneyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    public ShoppingEarnGroupLuckyMoneyRecordBean recordBean;

    public static class ShoppingEarnGroupLuckyMoneyRecordHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_earn_group_lucky_money_record_left)
        public TextView tvEarnGroupLuckyMoneyRecordLeft;
        @BindView(R.id.tv_earn_group_lucky_money_record_middle)
        public TextView tvEarnGroupLuckyMoneyRecordMiddle;

        public ShoppingEarnGroupLuckyMoneyRecordHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ShoppingEarnGroupLuckyMoneyRecordHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_earn_group_lucky_money_record, parent, false);
            return new ShoppingEarnGroupLuckyMoneyRecordHolder(view);
        }
    }


    //------------------------------------------------------------------------------------
    public ShoppingEarnGroupLuckyMoneyRecordAdapter(Context mContext, ShoppingEarnGroupLuckyMoneyRecordBean recordBean)
    {
        this.mContext = mContext;
        this.recordBean = recordBean;
    }

    @Override
    public int getItemCount()
    {
        // An empty list still reports one item so that the empty-state row appears, and a null
        // bean or list throws inside the try and also yields 1. For example, 3 records give 3 and
        // 0 records give 1.
        try
        {
            int itemCount = recordBean.list.size();
            if(itemCount == 0)
                itemCount = 1;

            return itemCount;
        }
        catch(Exception e)
        {
        }

        return 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        try
        {
            // Each real row uses its own position as its view type, so position 2 of 3 records
            // returns 2. The padded row of an empty list (size 0, position 0) and a missing list
            // both return -1, which onCreateViewHolder maps to the empty holder.
            int itemCount = recordBean.list.size();
            if(itemCount <= 0 || position >= itemCount)
                return -1;

            return position;
        }
        catch(Exception e)
        {
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // For the empty-state holder this cast throws and the catch leaves the row unbound.
            // Time is prefixed with "" so that setText receives its string form whatever its type.
            final ShoppingEarnGroupLuckyMoneyRecordHolder recordHolder = (ShoppingEarnGroupLuckyMoneyRecordHolder) holder;
            ShoppingEarnGroupLuckyMoneyRecordBean.RecordBean record = recordBean.list.get(position);
            recordHolder.tvEarnGroupLuckyMoneyRecordLeft.setText(record.money);
            recordHolder.tvEarnGroupLuckyMoneyRecordMiddle.setText("" + record.time);
        }
        catch(Exception e)
        {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;

        try
        {
            if(viewType < 0 || viewType >= recordBean.list.size())
            {
                // The empty row fills the screen height less the pixel size that
                // MathCalculate.dpToPx gives for 150dp. If that were 450 pixels on a 1920-pixel
                // screen, the row would be 1470 pixels tall.
                int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
                int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
            }
            else
            {
                holder = ShoppingEarnGroupLuckyMoneyRecordHolder.newHolder(mContext, parent);
            }
        }
        catch(Exception e)
        {
            // A failed list lookup still builds the same empty holder, so the method does not
            // return null.
            int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
            int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
        }

        if(holder == null)
        {
            int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
            int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
        }

        return holder;
    }

    //------------------------------------------------------------------------------------
    public void setRecordBean(ShoppingEarnGroupLuckyMoneyRecordBean recordBean)
    {
        // Without notifyDataSetChanged, the RecyclerView would keep showing the counts and rows of
        // the old list.
        this.recordBean = recordBean;
        notifyDataSetChanged();
    }
}

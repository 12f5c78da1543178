/*
 * Shows the express tracking records of a group-buy order as RecyclerView rows, one per entry in
 * the bean's list. onCreateViewHolder inflates a row through the nested holder's newHolder
 * factory, and ButterKnife fills the holder's view fields. onBindViewHolder then writes each
 * entry's time and text into the row. The bean is shared state, and setEarnGroupOrderInfoBean
 * replaces it and redraws every row.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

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
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderInfoBean;

public class ShoppingEarnGroupOrderExpressageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public ShoppingEarnGroupOrderInfoBean earnGroupOrderInfoBean;

    public ShoppingEarnGroupOrderExpressageAdapter(Context context, ShoppingEarnGroupOrderInfoBean earnGroupOrderInfoBean) {
        this.mContext = context;
        this.earnGroupOrderInfoBean = earnGroupOrderInfoBean;
    }

    @Override
    public int getItemCount() {
        // A null bean or a null list makes the read throw, and the catch leaves the count at 0, so
        // no rows are shown.
        int result = 0;
        try {
            result = earnGroupOrderInfoBean.list.size();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder comes from onCreateViewHolder, so this cast holds; any failure while
            // binding is swallowed by the outer catch.
            ShoppingEarnGroupOrderInfoTeamHolder holderTmp = (ShoppingEarnGroupOrderInfoTeamHolder) holder;

            String exptime = "时间:";
            String expContext = "";

            try {
                // The time is appended to the label prefix. If the entry can't be read, the prefix
                // alone is shown, and a null time is appended as the text null.
                exptime += earnGroupOrderInfoBean.list.get(position).time;
            } catch (Exception e) {
            }
            try {
                // The status text falls back to empty when the entry can't be read.
                expContext = earnGroupOrderInfoBean.list.get(position).context;
            } catch (Exception e) {
            }
            holderTmp.txvShoppingEarnGroupOrderExpTime.setText(exptime);
            holderTmp.txvShoppingEarnGroupOrderExpStatus.setText(expContext);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ShoppingEarnGroupOrderInfoTeamHolder.newHolder(mContext, parent);
    }

    public void setEarnGroupOrderInfoBean(ShoppingEarnGroupOrderInfoBean earnGroupOrderInfoBean) {
        this.earnGroupOrderInfoBean = earnGroupOrderInfoBean;
        notifyDataSetChanged();
    }

    public static class ShoppingEarnGroupOrderInfoTeamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_shopping_earn_group_order_exp)
        public ImageView                                imgvShoppingEarnGroupOrderExp;
        @BindView(R.id.txv_shopping_earn_group_order_exp_time)
        public TextView                                 txvShoppingEarnGroupOrderExpTime;
        @BindView(R.id.txv_shopping_earn_group_order_exp_status)
        public TextView                                 txvShoppingEarnGroupOrderExpStatus;

        public ShoppingEarnGroupOrderInfoTeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ShoppingEarnGroupOrderInfoTeamHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflates against the parent so the row gets its layout params, but with attachToRoot
            // false, since RecyclerView attaches the row itself.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_order_info_exp, parent, false);
            return new ShoppingEarnGroupOrderInfoTeamHolder(viewGroup);
        }

    }
}

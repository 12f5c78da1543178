/*
 * Shows the entries of a PlatformCoinMddFreezeBean as RecyclerView rows, or a single empty-state
 * row when there is nothing to show. getItemCount and getItemViewType agree on that case: a null
 * bean or an empty list gives one row of type -1, which onCreateViewHolder turns into an empty
 * holder. Real rows get a non-negative type and a PlatformCoinMddFreezeHolder. onBindViewHolder
 * then fills that holder from the list entry at the same position, and setFreezeBean swaps the
 * data and redraws every row.
 */
package com.zennerel.client.mine.coin.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddFreezeBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

public class PlatformCoinMddFreezeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public PlatformCoinMddFreezeBean freezeBean;

    public PlatformCoinMddFreezeAdapter(Context mContext, PlatformCoinMddFreezeBean freezeBean) {
        this.mContext = mContext;
        try {
            this.freezeBean = freezeBean;
        }
        catch (Exception ignored) { }
    }

    @Override
    public int getItemViewType(int position) {
        // Real rows use their own position as the type, so no two rows share a type. -1 marks the
        // empty row, including when freezeBean or its list is null and size() throws.
        int type = -1;
        try {
            int countList = freezeBean.list.size();
            if (countList > 0 && position < countList) {
                type = position;
            }
        } catch (Exception ignored) { }
        return type;
    }

    @Override
    public int getItemCount() {
        // Defaults to one row so the empty state has a slot; e.g. a list of 5 gives 5, while an
        // empty or null list gives 1.
        int count = 1;
        try {
            int countList = freezeBean.list.size();
            if (countList != 0) count = countList;
        } catch (Exception ignored) { }
        return count;
    }

    public void setFreezeBean(PlatformCoinMddFreezeBean freezeBean) {
        this.freezeBean = freezeBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any non-negative type means a data row; the type's value is not otherwise used here.
        if (viewType >= 0) {
            try {
                holder = PlatformCoinMddFreezeHolder.newHolder(mContext, viewGroup);
            } catch (Exception ignored) {
            }
        }
        else {
            int space = MathCalculate.dpToPx(mContext, 340.0F);
            // The empty row fills the screen height less the pixel value dpToPx returns for 340;
            // e.g. 1920 minus 1020 leaves 980.
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - space;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, viewGroup, emptyHeight);
        }
        // If inflating the data row threw, a placeholder holder is returned instead of null.
        return holder!=null?holder: BaseRecyclerViewPlaceHolder.newHolder(mContext,viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // For the empty row this cast throws, and the catch leaves the holder untouched. A
            // null list entry is skipped the same way.
            PlatformCoinMddFreezeHolder holder = (PlatformCoinMddFreezeHolder) viewHolder;
            PlatformCoinMddFreezeBean.InfoBean bean = freezeBean.list.get(i);
            String name = TextTool.orDefault(bean.fmt_type, "");
            holder.txvPlatformCoinMddFreezeName.setText(name);
            // The description is cleared on every bind, so a recycled row keeps no old text.
            holder.txvPlatformCoinMddFreezeDec.setText("");
            String date = TextTool.orDefault(bean.time, " ");
            holder.txvPlatformCoinMddFreezeTime.setText(date);
            String money = TextTool.orDefault(bean.fmt_money, "0.00");
            // A null action is treated like any value other than "1", so the money text is
            // still set.
            if ("1".equals(bean.action)) {
                holder.txvPlatformCoinMddFreezeMoney.setTextColor(Color.parseColor("#c00000"));
                holder.txvPlatformCoinMddFreezeMoney.setText(money);
            }
            else {
                holder.txvPlatformCoinMddFreezeMoney.setTextColor(Color.parseColor("#333333"));
                holder.txvPlatformCoinMddFreezeMoney.setText(money);
            }

        } catch (Exception ignored) {
        }
    }


    public static class PlatformCoinMddFreezeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_platform_coin_mdd_freeze_name)
        public TextView txvPlatformCoinMddFreezeName;
        @BindView(R.id.txv_platform_coin_mdd_freeze_time)
        public TextView txvPlatformCoinMddFreezeTime;
        @BindView(R.id.txv_platform_coin_mdd_freeze_money)
        public TextView txvPlatformCoinMddFreezeMoney;
        @BindView(R.id.txv_platform_coin_mdd_freeze_dec)
        public TextView txvPlatformCoinMddFreezeDec;

        public PlatformCoinMddFreezeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PlatformCoinMddFreezeHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_platform_coin_mdd_freeze, parent, false);
            return new PlatformCoinMddFreezeHolder(itemView);
        }

    }
}

/*
 * Shows wallet recharge options in a RecyclerView, one row per WallRechargeResp.ListBean, each
 * with the recharge amount and a bonus label. onBindViewHolder fills a row through
 * ListViewHolder.bingData, then selectPostCheck paints it highlighted or grey by comparing its
 * position with checkedPosition. A tap stores the row in checkPos and reports the bean and
 * position to the OnItemCheckMoneyListener. The highlight moves only when a caller changes
 * checkedPosition and the rows are bound again. setNewData refills the list passed to the
 * constructor in place.
 */
package com.zennerel.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.ui.listener.OnItemCheckMoneyListener;

import java.util.List;

/**
 * 功能描述：钱包充值
 */
public class AmericonIndustryRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called on every row tap without a null check, so setOnItemCheckListener has to run before
     * the list can be tapped.
     */
    public OnItemCheckMoneyListener mOnItemCheckListener;
    public List<WallRechargeResp.ListBean> mData;
    public String enterContent;//相应输入的内容
    public String inputPrice;
    /**
     * Holds the last tapped position, or -1 until a row is tapped or setCheckPos changes it; the
     * highlight does not read it.
     */
    public int checkPos = -1;//自定义金额所佣的
    /**
     * Compared with each bound position in selectPostCheck; changing it through setCheckedPosition
     * sends no notification, so rows repaint only on their next bind.
     */
    public int checkedPosition = 0;//默认选中的位置

    public AmericonIndustryRechargeAdapter(List<WallRechargeResp.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(ListViewHolder.createView(parent, R.layout.item_wallet_recharge));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WallRechargeResp.ListBean bean = mData.get(position);
        ((ListViewHolder) holder).bingData(bean);
        // Both branches set all four view properties, so a recycled holder never keeps the look of
        // its previous row.
        selectPostCheck(position, checkedPosition, holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPos = position;
                // Bound positions run from 0 to mData.size() - 1, so this test passes for every
                // row the adapter shows.
                if (position != mData.size()) {
                    /*自定义金额重新传入位置，用于后面的判断*/
                    mOnItemCheckListener.setOnItemCheckedListener(mData.get(position), position);
                }
            }
        });
    }

    private void selectPostCheck(int position, int checkedPosition, RecyclerView.ViewHolder holder) {
        // With checkedPosition 0, only the first row gets the c_btn_normal bonus background and
        // the pink selected border; every other row gets the grey variants.
        if (position == checkedPosition) {
            ((ListViewHolder) holder).TvReduceMoneyas.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            ((ListViewHolder) holder).TvReduceMoneyas.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            ((ListViewHolder) holder).TvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            ((ListViewHolder) holder).walletBorderRel.setBackgroundResource(R.drawable.bg_shape_wallet_pink_selected);
        } else {
            ((ListViewHolder) holder).TvReduceMoneyas.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.txt_gray));
            ((ListViewHolder) holder).TvReduceMoneyas.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            ((ListViewHolder) holder).TvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.txt_light_gray));
            ((ListViewHolder) holder).walletBorderRel.setBackgroundResource(R.drawable.border_gray_white_unround_shape);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is counted as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setNewData(List<WallRechargeResp.ListBean> data) {
        // A null argument leaves the current rows untouched. Otherwise the constructor's list is
        // cleared and refilled, so that list must not be null, and the caller's original list
        // object changes too.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView TvPrice;
        public TextView TvReduceMoneyas;
        public RelativeLayout walletBorderRel;

        public ListViewHolder(View itemView) {
            super(itemView);
            TvPrice = itemView.findViewById(R.id.wallet_recharge_TvPrice);//充值金额
            TvReduceMoneyas = itemView.findViewById(R.id.wallet_recharge_TvReduceMoneyas);//赠送金额
            walletBorderRel = itemView.findViewById(R.id.rel_wallet_border);
        }

        public static View createView(ViewGroup parent, int res) {
            return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        }

        public void bingData(final WallRechargeResp.ListBean bean) {
            TvPrice.setText(bean.getMeetMoney());
            // For a bonus of 20 the label reads 送20元.
            TvReduceMoneyas.setText("送" + bean.getReduceMoneyas() + "元");
        }
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public void setEnterContent(String enterContent) {
        this.enterContent = enterContent;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setOnItemCheckListener(OnItemCheckMoneyListener listener) {
        this.mOnItemCheckListener = listener;
    }
}

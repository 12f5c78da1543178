/*
 * Shows a list of recharge amounts, each row giving an MDD quantity and its price, and lets the
 * user pick one. Rows are inflated from item_mdd_balance_recharge, filled by
 * ListViewHolder.bingData and styled by selectPostCheck, which highlights only the row whose index
 * equals checkedPosition. A click stores the row index in checkPos and passes the entity and index
 * to the registered OnItemCheckedListener. The click does not restyle any row itself, so the
 * caller moves the highlight by calling setCheckedPosition and then rebinding.
 */
package com.zennerel.client.ui.adapter.recharge_module;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.recharge_module.AmountEntity;

import java.util.List;

public class MDDRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: setNewData clears and refills this same list, so the list given to the
     * constructor changes too.
     */
    public List<AmountEntity> mData;
    public OnItemCheckedListener onItemCheckedListener;
    /**
     * Index of the last clicked row, -1 until a row is clicked. Only clicks and setCheckPos write
     * it, and the binding code never reads it.
     */
    public int checkPos = -1;


    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    /**
     * Index of the highlighted row. Because it starts at 0, the first row is highlighted before
     * any choice is made.
     */
    public int checkedPosition = 0;

    public void setCheckedPosition(int checkedPosition){
        this.checkedPosition = checkedPosition;
    }

    public MDDRechargeAdapter(List<AmountEntity> mData) {
        this.mData = mData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ListViewHolder(ListViewHolder.createView(parent, R.layout.item_mdd_balance_recharge));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AmountEntity gankIoDataBean = mData.get(position);
        ((ListViewHolder) holder).bingData(gankIoDataBean);
        // Styling runs on every bind because holders are recycled and would otherwise keep the
        // colours of the row they showed earlier.
        selectPostCheck(position,checkedPosition,holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPos = position;
                if (position != mData.size()) {
                    onItemCheckedListener.setOnItemCheckedListener(mData.get(position),position);
                }
            }
        });
    }

    /**
     * 选择后的选中状态
     * @param position         position
     * @param selectPost        selectPost
     * @param holder            holder
     */
    private void selectPostCheck(int position, int selectPost, RecyclerView.ViewHolder holder) {
        // The selected row gets c_btn_normal for both texts and the pink selected border shape.
        // Any other row gets grey price text, dark MDD text and the plain grey border.
        if (position == selectPost) {
            ((ListViewHolder)holder).tvSaleAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            ((ListViewHolder)holder).tvMDD.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            ((ListViewHolder)holder).walletBorderLinear.setBackgroundResource(R.drawable.bg_shape_wallet_pink_selected);
        } else {
            ((ListViewHolder)holder).tvSaleAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_999999));
            ((ListViewHolder)holder).tvMDD.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_333333));
            ((ListViewHolder)holder).walletBorderLinear.setBackgroundResource(R.drawable.border_gray_white_unround_shape);
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setNewData(List<AmountEntity> data) {
        // A null list is ignored and leaves the current data and display as they are.
        if (data!=null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMDD;
        public TextView tvSaleAmount;
        public LinearLayout walletBorderLinear;
        public ListViewHolder(View itemView) {
            super(itemView);
            tvMDD = itemView.findViewById(R.id.tv_recharge_mdd);
            tvSaleAmount = itemView.findViewById(R.id.tv_sale_amount);
            walletBorderLinear = itemView.findViewById(R.id.linear_wallet_border);
        }

        public static View createView(ViewGroup parent, int layoutId) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        /**
         * For example, mdd 100 and money 10 show as 100MDD and 售价 10元.
         */
        public void bingData(AmountEntity gankIoDataBean) {
            tvMDD.setText(gankIoDataBean.mdd +"MDD");
            tvSaleAmount.setText("售价 " + gankIoDataBean.money + "元");

        }
    }

    public interface OnItemCheckedListener{
        void setOnItemCheckedListener(AmountEntity amountEntity, int pos);
    }

    public void setOnItemCheckListener(OnItemCheckedListener onItemCheckedListener){
        this.onItemCheckedListener = onItemCheckedListener;
    }
}

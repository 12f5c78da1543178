/*
 * Shows agency income records in a RecyclerView, one row per list entry, or a single placeholder
 * row when the list is empty or absent. getItemCount and getItemViewType agree on this: with no
 * entries the count is 1 and the type is -1, and otherwise the type equals the position.
 * onCreateViewHolder turns that type back into a record row or a placeholder. onBindViewHolder
 * fills only record rows, from the entry at the same position. setAgencyBean swaps the data and
 * redraws the list.
 */
package com.zennerel.client.mine.agency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.agency.bean.AgencyIncomeRecordBean;
import com.zennerel.client.utils.Math.MathCalculate;

/**
 * 代理收益记录列表
 */
public class AgencyIncomeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    /**
     * May be null or hold a null list; each method that reads it catches the resulting exception
     * and falls back to the placeholder or to doing nothing.
     */
    public AgencyIncomeRecordBean agencyBean;

    public AgencyIncomeRecordAdapter(Context mContext, AgencyIncomeRecordBean agencyBean) {
        this.mContext = mContext;
        this.agencyBean = agencyBean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so that a null bean or list, which throws below, still yields one
        // placeholder row. Example: 3 entries give 3, and 0 entries give 1.
        int deviTemp = 1;
        try {
            deviTemp = agencyBean.list.size();
        } catch (Exception e) {
        }
        return deviTemp == 0 ? 1 : deviTemp;
    }


    @Override
    public int getItemViewType(int position) {
        int tag = -1;
        try {
            // The position doubles as the view type so that onCreateViewHolder can check it
            // against the list size; -1 marks the placeholder when the list is empty.
            tag = agencyBean.list.size() <= 0 ? -1 : position;
        } catch (Exception e) {

        }
        return tag;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof AgencyIncomeRecordHolder) {
                AgencyIncomeRecordHolder agencyHolder = (AgencyIncomeRecordHolder) holder;
                // Reads the entry at the row's position. Any exception from here on is caught and
                // ignored, so the views keep whatever was already set.
                AgencyIncomeRecordBean.RecordInfoBean recordInfoBean = agencyBean.list.get(position);
                agencyHolder.tvRecordName.setText(recordInfoBean.type_name);
                agencyHolder.tvRecordTime.setText(recordInfoBean.add_time);
                // Only state "1" is income, shown with a plus in c_c00000. Any other value shows a
                // minus in c_333333. A null state is treated as any other value.
                if("1".equals(recordInfoBean.state)){
                    agencyHolder.tvRecordMoneyIncome.setText("+" + recordInfoBean.money);
                    agencyHolder.tvRecordMoneyIncome.setTextColor(ContextCompat.getColor(mContext,R.color.c_c00000));
                }else{
                    agencyHolder.tvRecordMoneyIncome.setText("-" + recordInfoBean.money);
                    agencyHolder.tvRecordMoneyIncome.setTextColor(ContextCompat.getColor(mContext,R.color.c_333333));
                }
                agencyHolder.tvRecordBalance.setText(recordInfoBean.balance_new);
            }
        }catch (Exception e){
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // A view type of -1, or at or past the list size, builds the placeholder. A null bean or list
            // throws, and the catch builds the placeholder as well.
            if(viewType >= 0 && viewType < agencyBean.list.size()){
                holder = AgencyIncomeRecordHolder.newHolder(mContext, parent);
            }else{
                // The placeholder is the screen height less the pixel size of 150 dp. If 150 dp is
                // 450 px on a 1920 px screen, it is 1470 px tall.
                int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
                int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
            }
        } catch (Exception e){
            int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        // Guarantees a non-null holder, as the @NonNull return promises, even if a factory call
        // yields null.
        if(holder == null){
            int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        return holder;
    }


    //收益记录项
    public static class AgencyIncomeRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_name)
        public TextView tvRecordName;
        @BindView(R.id.tv_record_time)
        public TextView tvRecordTime;
        @BindView(R.id.tv_record_money_income)
        public TextView tvRecordMoneyIncome;
        @BindView(R.id.tv_record_balance)
        public TextView tvRecordBalance;

        public AgencyIncomeRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static AgencyIncomeRecordHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflating with attachToRoot false lets the parent's layout params apply while
            // RecyclerView attaches the row itself; the cast requires the layout's root to be a
            // ViewGroup.
            return new AgencyIncomeRecordHolder((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_agency_income_record, parent, false));
        }

    }

    /**
     * notifyDataSetChanged makes the list recount and rebind every row, so the list can switch
     * between records and the placeholder.
     */
    public void setAgencyBean(AgencyIncomeRecordBean agencyBean){
        this.agencyBean = agencyBean;
        notifyDataSetChanged();
    }
}

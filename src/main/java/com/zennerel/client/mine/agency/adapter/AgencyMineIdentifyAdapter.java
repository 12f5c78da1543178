/*
 * Lists the user's agency identities, one row per entry in the bean's agent list, with a single
 * placeholder row when that list is empty or missing. The item count, the view type and the holder
 * choice all derive from the agent list size, so the three must stay consistent: a type of -1 or
 * one outside the list range becomes the placeholder. Bound rows show each entry's grade name and
 * area name.
 */
package com.zennerel.client.mine.agency.adapter;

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
import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

/**
 * 我的代理身份列表
 */
public class AgencyMineIdentifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    /**
     * May be null or have a null agent list, and every method that reads it catches the failure.
     * There is no setter, so the data is fixed at construction.
     */
    public AgencyBean agencyBean;

    public AgencyMineIdentifyAdapter(Context mContext, AgencyBean agencyBean) {
        this.mContext = mContext;
        this.agencyBean = agencyBean;
    }

    @Override
    public int getItemCount() {
        int deviTemp = 1;
        try {
            deviTemp = agencyBean.agent.size();
        } catch (Exception e) {
            // Reached when the bean or its agent list is null; the count then stays 1, giving one
            // placeholder row.
            PrintLog.debug("===");
        }
        return deviTemp == 0 ? 1 : deviTemp;
    }


    @Override
    public int getItemViewType(int position) {
        int tag = -1;
        try {
            // Returns the position as the view type, so that each record type maps back to an
            // index in the agent list.
            tag = agencyBean.agent.size() <= 0 ? -1 : position;
        } catch (Exception e) {

        }
        return tag;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof AgencyMineIdentifyHolder) {
                AgencyMineIdentifyHolder agencyHolder = (AgencyMineIdentifyHolder) holder;
                // Any failure, such as a missing entry, is caught and leaves the row's text as it
                // was.
                AgencyBean.ApplyInfoBean applyInfoBean = agencyBean.agent.get(position);
                agencyHolder.tvAgencyIdentifyName.setText(applyInfoBean.grade_name);
                agencyHolder.tvAgencyCity.setText(applyInfoBean.area_name);
            }
        }catch (Exception e){
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // A view type of -1, or one at or past the list size, builds the placeholder; a null
            // bean or list throws into the catch, which builds it too.
            if(viewType >= 0 && viewType < agencyBean.agent.size()){
                holder = AgencyMineIdentifyHolder.newHolder(mContext, parent);
            }else{
                // The placeholder height is the screen height minus 150 dp in pixels. For example,
                // 1920 px minus 450 px gives 1470 px.
                int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
                int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
            }
        } catch (Exception e){
            int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        if(holder == null){
            int defaultEmptyHeight = MathCalculate.dpToPx(mContext, 150);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - defaultEmptyHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        return holder;
    }


    //代理身份项
    public static class AgencyMineIdentifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_agency_identify_name)
        public TextView tvAgencyIdentifyName;
        @BindView(R.id.tv_agency_city)
        public TextView tvAgencyCity;

        public AgencyMineIdentifyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static AgencyMineIdentifyHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflated without attaching to the parent, because RecyclerView adds the row itself;
            // the layout's root must be a ViewGroup for the cast.
            return new AgencyMineIdentifyHolder((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_agency_mine_identiify, parent, false));
        }

    }
}

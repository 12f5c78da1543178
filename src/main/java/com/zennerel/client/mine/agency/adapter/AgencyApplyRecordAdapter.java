/*
 * Lists an agent's application records from an AgencyApplyRecordBean, one row per entry of its
 * list. When there are none, it shows a single screen-filling empty row instead. getItemViewType
 * encodes which case applies: the position for records, -1 otherwise. onCreateViewHolder reads
 * only that value to choose the holder, and onBindViewHolder fills record rows from the list entry
 * at the same position. setAgencyBean swaps the data and triggers a full refresh.
 */
package com.zennerel.client.mine.agency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.agency.bean.AgencyApplyRecordBean;
import com.zennerel.client.utils.Math.MathCalculate;

public class AgencyApplyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    public AgencyApplyRecordBean agencyBean;

    public AgencyApplyRecordAdapter(Context context, AgencyApplyRecordBean agencyBean)
    {
        mContext = context;
        this.agencyBean = agencyBean;
    }

    @Override
    public int getItemViewType(int position)
    {
        // -1 is the empty-row type. It also results when the bean or list is null, because the
        // exception is swallowed and the default is kept.
        int viewType = -1;
        try
        {
            if (agencyBean.list.size() > 0)
            {
                viewType = position;
            }
        }
        catch (Exception e)
        {
            ;
        }
        return viewType;
    }

    @Override
    public int getItemCount()
    {
        // A null bean or list, or an empty list, reports one row, which becomes the empty row.
        int count = 1;
        try
        {
            if (agencyBean.list.size() > 0)
            {
                count = agencyBean.list.size();
            }
        }
        catch (Exception e)
        {
            ;
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        try
        {
            // Checking viewType first means a -1 type never reads agencyBean, so a null bean
            // reaches the else branch without an exception.
            if (viewType >= 0 && viewType < agencyBean.list.size())
            {
                holder = AgencyApplyRecordHolder.newHolder(mContext, parent);
            }
            else
            {
                // Sizes the empty row to the screen height less 150 dp. For example, on a 1920 px
                // screen where 150 dp converts to 450 px, the row is 1470 px.
                final int topHeight = MathCalculate.dpToPx(mContext, 150.0F);
                final int height = MathCalculate.getScreenHeight(mContext);
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height - topHeight);
            }
        }
        catch (Exception e)
        {
            // Reached when reading the list throws; the same screen-sized empty row is used.
            final int topHeight = MathCalculate.dpToPx(mContext, 150.0F);
            final int height = MathCalculate.getScreenHeight(mContext);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height - topHeight);
        }
        if (null == holder)
        {
            final int topHeight = MathCalculate.dpToPx(mContext, 150.0F);
            final int height = MathCalculate.getScreenHeight(mContext);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height - topHeight);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // On the empty row this cast throws, and the outer catch leaves that row unbound.
            AgencyApplyRecordHolder tmpHolder = (AgencyApplyRecordHolder) holder;
            AgencyApplyRecordBean.RecordInfoBean recordInfoBean = agencyBean.list.get(position);

            tmpHolder.tvAgencyApplyContent.setText(recordInfoBean.content);
            // The date is shown after a fixed label prefix.
            tmpHolder.tvAgencyApplyDate.setText("申请时间：" + recordInfoBean.apply_time);
            tmpHolder.tvAuditStatus.setText(recordInfoBean.status_name);
            tmpHolder.tvAgencyIndentifyTextView.setText(recordInfoBean.grade_name);
            try
            {
                // Both branches set the visibility, so a rebind after setAgencyBean does not keep
                // the previous record's reply state. A null comment throws here and also hides the
                // reply area.
                if (recordInfoBean.comment.isEmpty())
                {
                    tmpHolder.llAgencyReply.setVisibility(View.GONE);
                }
                else
                {
                    tmpHolder.tvAgencyReplyContent.setText(recordInfoBean.comment);
                    tmpHolder.llAgencyReply.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                tmpHolder.llAgencyReply.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            ;
        }
    }

    public void setAgencyBean(AgencyApplyRecordBean agencyBean)
    {
        this.agencyBean = agencyBean;
        // The count, the types and the holders are recomputed. Switching between an empty and a
        // filled list therefore changes rows from the empty holder to record holders and back.
        notifyDataSetChanged();
    }

    public static class AgencyApplyRecordHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_agency_indentify_tip)
        public TextView tvAgencyIndentifyTip;
        @BindView(R.id.tv_agency_indentify_textView)
        public TextView tvAgencyIndentifyTextView;
        @BindView(R.id.tv_audit_status)
        public TextView tvAuditStatus;
        @BindView(R.id.tv_agency_apply_content)
        public TextView tvAgencyApplyContent;
        @BindView(R.id.tv_agency_reply_content)
        public TextView tvAgencyReplyContent;
        @BindView(R.id.tv_agency_apply_date)
        public TextView tvAgencyApplyDate;
        @BindView(R.id.ll_agency_reply)
        public RelativeLayout llAgencyReply;

        public AgencyApplyRecordHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static AgencyApplyRecordHolder newHolder(@NonNull Context cx, @NonNull ViewGroup parent)
        {
            // The cast requires the root of item_agency_apply_record to be a ViewGroup.
            // attachToRoot is false because RecyclerView adds the view itself.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(cx).inflate(com.zennerel.client.R.layout.item_agency_apply_record, parent, false);
            return new AgencyApplyRecordHolder(itemView);
        }
    }
}

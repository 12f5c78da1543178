/*
 * Shows an agency summary as a list built from the groups of an AgencyBean. Each group's groupEnum
 * chooses header, item, footer or empty rows, and its tag chooses the concrete holder. A row's
 * view type is its position, so onCreateViewHolder looks up the group by that type and builds a
 * holder for exactly that row; onBindViewHolder later fills it from the same group. Clicks on the
 * withdraw button, the two coin panels and each item row go to one shared listener, and view tags
 * tell them apart. Failures are caught throughout, and a row that cannot be built falls back to a
 * placeholder holder.
 */
package com.zennerel.client.mine.agency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewFooterHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewLoadFailHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.utils.log.PrintLog;

public class AgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    /**
     * May be null. Every read of it sits inside a try block, and a null bean turns the single
     * reported row into a load-fail row.
     */
    public AgencyBean agencyBean;

    public AgencyAdapter(Context context, AgencyBean agencyBean)
    {
        mContext = context;
        try
        {
            this.agencyBean = agencyBean;
        }
        catch (Exception e)
        {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives every row its own type. RecyclerView then passes the
        // position to onCreateViewHolder, and a holder is reused only for the same position. For
        // example, five groups give types 0 to 4.
        return position;
    }

    @Override
    public int getItemCount()
    {
        // Falls back to one row when the bean or its groups are null, so the failure path in
        // onCreateViewHolder still produces a visible row.
        int count = 1;
        try
        {
            count = agencyBean.getGroups().size();
        }
        catch (Exception e)
        {
            PrintLog.debug("===");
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
            // viewType equals the position, as set by getItemViewType, so this indexes the same
            // group that onBindViewHolder will use.
            BaseRecyclerItemGroup item = agencyBean.getGroups().get(viewType);
            BaseRecyclerItemGroup.GroupEnum groupEnum = item.groupEnum;
            if (groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW)
            {
                holder = headerViewHolder(parent, item);
            }
            else if (groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW)
            {
                holder = itemViewHolder(parent, item);
            }
            else if (groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW)
            {
                holder = footerViewHolder(parent, item);
            }
            else if (groupEnum == BaseRecyclerItemGroup.GroupEnum.EMPTYVIEW)
            {
                // EMPTYVIEW groups get an empty holder. onBindViewHolder has no branch for them,
                // so they are shown without data.
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
        }
        catch (Exception e)
        {
            PrintLog.debug("===");
            try
            {
                // Only a missing bean yields the load-fail row. A bean whose groups are null or
                // too short leaves holder null and gets the placeholder below. For example, a null
                // bean gives count 1 and type 0, then a NullPointerException at getGroups, and
                // then this branch.
                if (agencyBean == null)
                {
                    holder = BaseRecyclerViewLoadFailHolder.newHolder(mContext, parent);
                }
            }
            catch (Exception ee)
            {
                // Reached only if building the load-fail holder itself throws.
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
        }
        if (null == holder)
        {
            // Also covers a group whose groupEnum matches none of the four branches, which keeps
            // the @NonNull contract for that path.
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * The single receiver for all click forwarding in this adapter. The anonymous listeners read
     * it at click time, so it may be set or replaced after holders are built.
     */
    public View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    /**
     * RecyclerView.ViewHolder 构造UI头部
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item)
    {
        RecyclerView.ViewHolder holder = null;
        // Tag 1 builds the balance header with its withdraw button, and tag 2 builds the coin
        // header. Tag 3 and any other value fall through to the placeholder.
        int groupTag = item.tag;
        switch (groupTag)
        {
            case 1:
                {
                    AgencyIdentifyInfoHolder tmpHolder = AgencyIdentifyInfoHolder.newHolder(mContext, parent);
                    // -1 marks the withdraw button, so the shared listener can tell it apart from
                    // the coin panels (-2 and -3) and from item rows, whose tags are the group
                    // tags 3 to 7.
                    tmpHolder.tvAgencyWithdraw.setTag(-1);
                    // Forwards only when a listener is set; a click before setOnClickListener does
                    // nothing.
                    tmpHolder.tvAgencyWithdraw.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (null != onClickListener)
                            {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                    holder = tmpHolder;
                }
                break;
            case 2:
                try
                {
                    AgencyCoinInfoHolder tmpHolder = AgencyCoinInfoHolder.newHolder(mContext, parent);
                    // Assigned before the listeners are attached, so if attaching throws, this
                    // holder is still returned rather than a placeholder.
                    holder = tmpHolder;
                    tmpHolder.llAgencyLeft.setTag(-2);
                    tmpHolder.llAgencyLeft.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (null != onClickListener)
                            {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                    tmpHolder.llAgencyRight.setTag(-3);
                    tmpHolder.llAgencyRight.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (null != onClickListener)
                            {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    // A missing view ID in the coin layout throws inside newHolder, before holder
                    // is assigned, so that case ends in the placeholder below.
                    PrintLog.debug(e.getMessage());
                }
                break;
            case 3:
            default:
                break;
        }
        if (null == holder)
        {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * RecyclerView.ViewHolder 构造UI每项UI
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item)
    {
        RecyclerView.ViewHolder holder = null;
        // Tags 3 to 7 all share the same generic item holder; any other tag gets the placeholder.
        int groupTag = item.tag;
        switch (groupTag)
        {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            {
                try
                {
                    holder = BaseRecyclerViewItemHolder.newHolder(mContext, parent);
                    // The row view carries the group's tag, so the shared listener can identify
                    // which of the five item kinds was tapped.
                    holder.itemView.setTag(item.tag);
                    holder.itemView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (null != onClickListener)
                            {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    ;
                }
            }
            // The case block above has no break and continues into default, which only breaks, so
            // the result is the same.
            default:
                break;
        }
        if (null == holder)
        {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * RecyclerView.ViewHolder 构造UI尾部UI
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item)
    {
        RecyclerView.ViewHolder holder = null;
        // Tags 1 and 2 both produce the same footer holder. Its bind method does nothing, so the
        // footer shows only what its layout holds.
        int groupTag = item.tag;
        switch (groupTag)
        {
            case 1:
                holder = BaseRecyclerViewFooterHolder.newHolder(mContext, parent);
                break;
            case 2:
                holder = BaseRecyclerViewFooterHolder.newHolder(mContext, parent);
                break;
            default:
                break;
        }
        if (null == holder)
        {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // Looks up the group by position, the same index onCreateViewHolder received as
            // viewType, so the holder matches the group it is bound to.
            BaseRecyclerItemGroup item = agencyBean.getGroups().get(position);
            BaseRecyclerItemGroup.GroupEnum groupEnum = item.groupEnum;
            if (groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW)
            {
                onBindHeaderViewHolder(holder, item);
            }
            else if (groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW)
            {
                onBindItemViewHolder(holder, item);
            }
            else if (groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW)
            {
                onBindFooterViewHolder(holder, item);
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a null bean or a position past the end of the groups, leaves
            // the row as created, with nothing logged.
            ;
        }
    }

    /**
     * 底部UI数据绑定
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item)
    {
    }

    /**
     * 中间UI数据绑定
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item)
    {
        int groupTag = item.tag;
        switch (groupTag)
        {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                try
                {
                    // The cast throws when the row holds a placeholder, for example after item
                    // creation failed. The exception is logged and the row keeps its layout text.
                    BaseRecyclerViewItemHolder viewItemHolder = (BaseRecyclerViewItemHolder) holder;
                    viewItemHolder.tvBaseRecycleTitleTextView.setText(item.name);
                }
                catch (Exception e)
                {
                    PrintLog.debug(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 头顶UI数据绑定
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item)
    {
        // Reads the bean's top-level fields, not the group's, so headers show the balances the
        // bean holds at bind time.
        int groupTag = item.tag;
        switch (groupTag)
        {
            case 1:
                try
                {
                    // A failed cast or a null bean is swallowed here without a log, unlike in tag
                    // 2.
                    AgencyIdentifyInfoHolder tmpHolder = (AgencyIdentifyInfoHolder) holder;
                    tmpHolder.tvAgencyBalance.setText(agencyBean.daili_balance);
                    tmpHolder.tvAgencyTip.setText(agencyBean.daili_balance_tip);
                }
                catch (Exception ee)
                {
                    ;
                }
                break;
            case 2:
                try
                {
                    AgencyCoinInfoHolder tmpHolder = (AgencyCoinInfoHolder) holder;
                    tmpHolder.tvAgencyDcoin.setText(agencyBean.dm_balance);
                    tmpHolder.tvAgencyMaxRecharge.setText(agencyBean.dm_max_rc);
                }
                catch (Exception e)
                {
                    PrintLog.debug(e.getMessage());
                }
                break;
            case 3:
            default:
                break;
        }
    }

    /**
     * notifyDataSetChanged re-queries the count and each position's type, so rows are rebuilt or
     * rebound from the new groups. A null bean is accepted and yields the single load-fail row.
     */
    public void setAgencyBean(AgencyBean agencyBean)
    {
        this.agencyBean = agencyBean;
        notifyDataSetChanged();
    }

    /**
     * Header for tag 2: the coin balance, the maximum recharge, and two clickable panels.
     */
    public static class AgencyCoinInfoHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.ll_agency_content)
        public LinearLayout llAgencyContent;
        @BindView(R.id.tv_agency_dcoin)
        public TextView tvAgencyDcoin;
        @BindView(R.id.ll_agency_left)
        public LinearLayout llAgencyLeft;
        @BindView(R.id.tv_agency_max_recharge)
        public TextView tvAgencyMaxRecharge;
        @BindView(R.id.ll_agency_right)
        public LinearLayout llAgencyRight;

        public AgencyCoinInfoHolder(@NonNull View itemView)
        {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // AgencyAdapter$AgencyCoinInfoHolder_ViewBinding, so they can be used right after
            // construction.
            ButterKnife.bind(this, itemView);
        }

        public static AgencyCoinInfoHolder newHolder(@NonNull Context cx, @NonNull ViewGroup parent)
        {
            // Inflating against parent without attaching gives the root the parent's layout
            // params, while RecyclerView adds the view itself. The cast requires the layout's root
            // to be a ViewGroup.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(cx).inflate(com.zennerel.client.R.layout.item_agency_coin_info, parent, false);
            return new AgencyCoinInfoHolder(itemView);
        }
    }

    /**
     * Header for tag 1: the balance, a tip text and the withdraw button.
     */
    public static class AgencyIdentifyInfoHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.ll_agency_content)
        public LinearLayout llAgencyContent;
        @BindView(R.id.tv_agency_balance)
        public TextView tvAgencyBalance;
        @BindView(R.id.tv_agency_tip)
        public TextView tvAgencyTip;
        @BindView(R.id.tv_agency_withdraw)
        public TextView tvAgencyWithdraw;

        public AgencyIdentifyInfoHolder(@NonNull View itemView)
        {
            super(itemView);
            // Bound through AgencyAdapter$AgencyIdentifyInfoHolder_ViewBinding. A missing view ID
            // throws here, uncaught by headerViewHolder, so onCreateViewHolder's catch handles it
            // and the row becomes a placeholder.
            ButterKnife.bind(this, itemView);
        }

        public static AgencyIdentifyInfoHolder newHolder(@NonNull Context cx, @NonNull ViewGroup parent)
        {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(cx).inflate(com.zennerel.client.R.layout.item_agency_identify_info, parent, false);
            return new AgencyIdentifyInfoHolder(itemView);
        }
    }
}

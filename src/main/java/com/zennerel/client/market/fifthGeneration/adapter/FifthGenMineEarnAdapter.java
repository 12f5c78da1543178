/*
 * Builds the earnings list from earnBean.getGroups(), where each group's groupType (6000, 6001 or
 * 6002) and tag decide which holder a row gets. The view type of a row is its own position, so
 * onCreateViewHolder and onBindViewHolder both look up the same group by that index. Type -1 is
 * used for a trailing tag 2 group of type 6002 and for any lookup failure, and it yields an empty
 * holder sized to the screen. Any builder that returns null falls back to a placeholder holder.
 * Header clicks go to opItemClickListener, and setEarnBean swaps the data and redraws every row.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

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
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenMineEarnBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

public class FifthGenMineEarnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 信息获取
     */
    public FifthGenMineEarnBean earnBean;

    /**
     * Used to inflate rows, convert the empty view's padding and read the screen height.
     */
    public Context mContext;

    /**
     * Receives the three header clicks; while it is null those clicks do nothing.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opItemClickListener;

    /**
     * A null bean is allowed; getItemCount then catches the failed lookup and reports 0 rows.
     */
    public FifthGenMineEarnAdapter(Context mContext, FifthGenMineEarnBean earnBean) {
        this.mContext = mContext;

        try {
            this.earnBean = earnBean;
        }catch (Exception e){
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for the same position.
        // For example, groups [6000 tag 1, 6001 tag 2, 6002 tag 2] give the types 0, 1 and -1.
        int vType = -1;
        try {
            BaseRecyclerItemGroup itemGroup = earnBean.getGroups().get(position);
            // 尾部的 tag 2 分组使用空视图
            if (itemGroup.tag == 2 && itemGroup.groupType == 6002) {
                vType = -1;
            } else {
                vType = position;
            }
        } catch (Exception e) {
            // A null bean, null groups or an out-of-range position all end up as the empty type.
            vType = -1;
        }
        return vType;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try {
            // One row per group; a null bean or null groups give 0 through the catch.
            itemCount = earnBean.getGroups().size();
        } catch (Exception e) {
            itemCount = 0;
            PrintLog.debug("===");
        }
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType >= 0) {
            try {
                // A non-negative type is the position from getItemViewType, so it indexes the same
                // group.
                BaseRecyclerItemGroup itemGroup = earnBean.getGroups().get(viewType);
                if (itemGroup.groupType == 6000) {
                    viewHolder = headerViewHolder(parent, itemGroup);
                } else if (itemGroup.groupType == 6001) {
                    viewHolder = itemViewHolder(parent, itemGroup);
                } else if (itemGroup.groupType == 6002) {
                    viewHolder = footerViewHolder(parent, itemGroup);
                }
            } catch (Exception e) {
                // On a failed lookup the null is replaced by a placeholder further down.
                viewHolder = null;
            }
        }else {
            int padding = MathCalculate.dpToPx(mContext, 340.0F);
            // For example, if the screen height is 2000 and dpToPx returns 1020, the empty view is
            // 980 pixels tall.
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - padding;
            viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        // Covers every case with no holder: an unknown groupType, any footer group, an item group
        // whose tag is not 2, a header group whose tag is not 1, or an exception. The method
        // therefore never returns null.
        if (viewHolder == null) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return viewHolder;
    }

    /**
     * 头部ViewHolder
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        FifthGenMineEarnHolder headerHolder = null;
        // Only a tag 1 header gets a holder; any other tag returns null, which becomes a
        // placeholder.
        if (itemGroup.tag == 1) {
            headerHolder = FifthGenMineEarnHolder.newHolder(mContext, parent);
            headerHolder.llFifthGenMineEarnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after the rows are
                    // built.
                    if (opItemClickListener != null) {
                        // All three header areas report position -1 with null data, so the
                        // listener tells them apart by this view tag: -1 for filter, -2 for left,
                        // -3 for right.
                        v.setTag(-1);
                        opItemClickListener.onItemClick(v, -1, null);
                    }
                }
            });
            headerHolder.llFifthGenMineEarnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (opItemClickListener != null) {
                        v.setTag(-2);
                        opItemClickListener.onItemClick(v, -1, null);
                    }
                }
            });
            headerHolder.llFifthGenMineEarnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (opItemClickListener != null) {
                        v.setTag(-3);
                        opItemClickListener.onItemClick(v, -1, null);
                    }
                }
            });
        }
        return headerHolder;
    }

    /**
     * 尾部ViewHolder
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        // Footer groups never get a holder here, so they always become placeholders, and tag is
        // not used.
        RecyclerView.ViewHolder footerHolder = null;
        return footerHolder;
    }

    /**
     * 内容ViewHolder
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        RecyclerView.ViewHolder infoHolder = null;
        // A tag 1 item builds nothing and gets a placeholder; only tag 2 builds a record holder.
        if (tag == 1) {

        } else if (tag == 2) {
            infoHolder = FifthGenMineEarnRecordHolder.newHolder(mContext, parent);
        }
        return infoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The dispatch follows the same groupType split as onCreateViewHolder. Any exception,
            // including a placeholder failing a cast, is swallowed and leaves the row unchanged.
            BaseRecyclerItemGroup itemGroup = earnBean.getGroups().get(position);
            if (itemGroup.groupType == 6000) {
                onBindHeaderViewHolder(holder, itemGroup);
            } else if (itemGroup.groupType == 6001) {
                onBindItemViewHolder(holder, itemGroup);
            } else if (itemGroup.groupType == 6002) {
                onBindFooterViewHolder(holder, itemGroup);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 头部 数据
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        if (itemGroup.tag == 1) {
            try {
                FifthGenMineEarnHolder genProfitHolder = (FifthGenMineEarnHolder) holder;
                // Both amounts go through TextTool.orDefault with "0.00" as the fallback.
                genProfitHolder.txvFifthGenMineEarnLeft.setText(TextTool.orDefault(earnBean.balance_total, "0.00"));
                genProfitHolder.txvFifthGenMineEarnRight.setText(TextTool.orDefault(earnBean.balance_today, "0.00"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 尾部 数据
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
    }

    /**
     * 内容 数据
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {

        } else if (tag == 2) {
            try {
                FifthGenMineEarnRecordHolder orderHolder = (FifthGenMineEarnRecordHolder) holder;
                // Records are indexed by the group's itemPosition in earnBean.list, not by the
                // adapter position, because header groups also take adapter positions.
                FifthGenMineEarnBean.RecordBean recordBean = earnBean.list.get(itemGroup.itemPosition);
                orderHolder.txvFifthGenMineEarnRecordName.setText(TextTool.orDefault(recordBean.fmt_type, " "));
                orderHolder.txvFifthGenMineEarnRecordTime.setText(TextTool.orDefault(recordBean.add_time, " "));
                orderHolder.txvFifthGenMineEarnRecordMoney.setText(TextTool.orDefault(recordBean.money, "0.00"));
            } catch (Exception e) {
            }
        }
    }

    public void setEarnBean(FifthGenMineEarnBean earnBean) {
        // Replaces the whole bean and redraws every row with the new groups.
        this.earnBean = earnBean;
        notifyDataSetChanged();
    }

    public void setOpItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opItemClickListener) {
        this.opItemClickListener = opItemClickListener;
    }

    /**
     * -----------------------------------------------Holder---------------------------------------------------------------
     * <p>
     * 头部数据
     */
    public static class FifthGenMineEarnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_fifth_gen_mine_earn_left)
        public TextView txvFifthGenMineEarnLeft;
        @BindView(R.id.ll_fifth_gen_mine_earn_left)
        public LinearLayout llFifthGenMineEarnLeft;
        @BindView(R.id.txv_fifth_gen_mine_earn_right)
        public TextView txvFifthGenMineEarnRight;
        @BindView(R.id.ll_fifth_gen_mine_earn_right)
        public LinearLayout llFifthGenMineEarnRight;
        @BindView(R.id.ll_fifth_gen_mine_earn_filter)
        public LinearLayout llFifthGenMineEarnFilter;

        public FifthGenMineEarnHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields, which headerViewHolder touches right after newHolder
            // returns.
            ButterKnife.bind(this, itemView);
        }

        public static FifthGenMineEarnHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // attachToRoot is false so that RecyclerView attaches the row itself; the cast
            // requires the layout root to be a ViewGroup.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_gen_mine_earn_info, parent, false);
            FifthGenMineEarnHolder genMineProfitHolder = new FifthGenMineEarnHolder(itemView);
            return genMineProfitHolder;
        }
    }

    /**
     * 内容数据
     */
    public static class FifthGenMineEarnRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_fifth_gen_mine_earn_record_name)
        public TextView txvFifthGenMineEarnRecordName;
        @BindView(R.id.txv_fifth_gen_mine_earn_record_time)
        public TextView txvFifthGenMineEarnRecordTime;
        @BindView(R.id.txv_fifth_gen_mine_earn_record_money)
        public TextView txvFifthGenMineEarnRecordMoney;

        public FifthGenMineEarnRecordHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three text fields before onBindItemViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }

        public static FifthGenMineEarnRecordHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // Inflated without attaching, as RecyclerView adds the row to the parent.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_gen_mine_earn_record, parent, false);
            FifthGenMineEarnRecordHolder recordHolder = new FifthGenMineEarnRecordHolder(itemView);
            return recordHolder;
        }
    }
}

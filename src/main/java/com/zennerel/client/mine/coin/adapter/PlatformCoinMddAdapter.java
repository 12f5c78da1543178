/*
 * Shows a coin balance screen as one list whose rows come from mddBean.getGroups(), and each
 * group's groupType (6000, 6001, 6002) and tag pick its holder and binding. getItemViewType
 * returns the position itself as the view type, so onCreateViewHolder looks the group up again by
 * viewType, while -1 stands for the empty view. The header row shows totals and a grid of
 * operation items, and its clicks, from the fixed blocks or the grid, go to the single
 * opItemClickListener. setMddBean swaps the data and redraws everything, and exceptions in lookups
 * and bindings are caught, leaving a placeholder or an unbound row.
 */
package com.zennerel.client.mine.coin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddBean;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddOpItemBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class PlatformCoinMddAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Receives the header row's clicks and is read at click time, so it may be set after holders
     * exist. Fixed blocks report negative positions -1 to -4 with a null bean; grid items report
     * their own position and bean.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opItemClickListener;
    public Context mContext;
    public PlatformCoinMddBean mddBean;

    public PlatformCoinMddAdapter(Context aContext, PlatformCoinMddBean aMddBean) {
        mContext = aContext;
        try {
            mddBean = aMddBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemCount() {
        // Stays 0 when mddBean or its groups list is null, because the exception is caught.
        int count = 0;

        try {
            count = mddBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 also remains the result when the lookup fails, so a bad position gets the empty view
        // too.
        int result = -1;

        try {
            BaseRecyclerItemGroup baseRecyclerItemGroup = mddBean.getGroups().get(position);

            // Each position is its own view type, so RecyclerView only reuses a holder for the
            // same position. Example: position 3 gives type 3, and onCreateViewHolder then reads
            // groups.get(3).
            result = position;
            // A footer with tag 2 is shown as the empty view
            if (baseRecyclerItemGroup.tag == 2 && baseRecyclerItemGroup.groupType == 6002) {
                result = -1;
            }
        } catch (Exception e) {
        }

        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType here is an adapter position from getItemViewType, so it indexes back into
        // groups.
        if (viewType >= 0) {
            try {
                BaseRecyclerItemGroup baseRecyclerItemGroup = mddBean.getGroups().get(viewType);

                int groupType = baseRecyclerItemGroup.groupType;
                if (groupType == 6000) {
                    viewHolder = headerViewHolder(parent, baseRecyclerItemGroup);
                } else if (groupType == 6001) {
                    viewHolder = itemViewHolder(parent, baseRecyclerItemGroup);
                } else if (groupType == 6002) {
                    viewHolder = footerViewHolder(parent, baseRecyclerItemGroup);
                }
            } catch (Exception e) {
            }
        } else {
            // The empty view is the screen height minus 340 dp. Example: if dpToPx gives 1020 and
            // the screen is 1920 px tall, it is 900 px high.
            int emptyViewHeight = MathCalculate.dpToPx(mContext, 340.0F);
            emptyViewHeight = MathCalculate.getScreenHeight(mContext) - emptyViewHeight;
            viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyViewHeight);
        }

        // Header groups with a tag other than 1, item groups with tag 1, every footer that is not
        // the empty view, unknown group types and failed lookups all land here. They get a
        // placeholder because onCreateViewHolder must not return null.
        if (viewHolder == null) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same groupType as onCreateViewHolder; an empty-view row is a 6002
        // footer, so it reaches the footer binder, which does nothing.
        try {
            BaseRecyclerItemGroup baseRecyclerItemGroup = mddBean.getGroups().get(position);

            int groupType = baseRecyclerItemGroup.groupType;
            if (groupType == 6000) {
                onBindHeaderViewHolder(holder, baseRecyclerItemGroup);
            } else if (groupType == 6001) {
                onBindItemViewHolder(holder, baseRecyclerItemGroup);
            } else if (groupType == 6002) {
                onBindFooterViewHolder(holder, baseRecyclerItemGroup);
            }
        } catch (Exception e) {
        }
    }

    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the info header (tag 1) gets a real holder; its click listeners are attached once
        // here, not on every bind.
        if (itemGroup.tag == 1) {
            PlatformCoinMddInfoHolder infoHolder = PlatformCoinMddInfoHolder.newHolder(mContext, parent);
            viewHolder = infoHolder;
            // The left and right blocks report -1 and -2 and pass the op image as the view, not
            // the block that was clicked.
            infoHolder.llPlatformCoinMddLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (opItemClickListener != null)
                        opItemClickListener.onItemClick(infoHolder.imgvPlatformCoinMddOp,
                                -1, null);
                }
            });
            infoHolder.llPlatformCoinMddRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (opItemClickListener != null)
                        opItemClickListener.onItemClick(infoHolder.imgvPlatformCoinMddOp,
                                -2, null);
                }
            });
            // The filter and coin-op blocks report -3 and -4 and pass the clicked view itself.
            infoHolder.llPlatformCoinMddFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (opItemClickListener != null)
                        opItemClickListener.onItemClick(view,
                                -3, null);
                }
            });
            infoHolder.llCoinOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (opItemClickListener != null)
                        opItemClickListener.onItemClick(view,
                                -4, null);
                }
            });

            // Visibility of the coin-op block is set here, when the holder is created, and again in
            // onBindHeaderViewHolder.
            try {
                if (mddBean.isUcoin) {
                    infoHolder.llCoinOp.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.llCoinOp.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        return viewHolder;
    }

    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        RecyclerView.ViewHolder viewHolder = null;

        int tag = itemGroup.tag;
        // Tag 1 builds nothing, so onCreateViewHolder gives it a placeholder; only tag 2 rows get
        // the record holder.
        if (tag == 1) {
        } else if (tag == 2) {
            PlatformCoinMddRecordHolder recordHolder = PlatformCoinMddRecordHolder.newHolder(mContext, parent);
            viewHolder = recordHolder;
        }

        return viewHolder;
    }

    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        // Returns null for every tag, so footers are shown as placeholders unless getItemViewType
        // turned them into the empty view.
        RecyclerView.ViewHolder viewHolder = null;
        int tag = itemGroup.tag;

        return viewHolder;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        if (itemGroup.tag == 1) {
            try {
                // If this row was given a placeholder, the cast throws inside the try and the row
                // is left unbound.
                PlatformCoinMddInfoHolder infoHolder = (PlatformCoinMddInfoHolder) holder;
                infoHolder.llCoinOp.setVisibility(mddBean.isUcoin ? View.VISIBLE : View.GONE);
                // Each text uses the second argument of TextTool.orDefault as its fallback: a
                // space for the explanation, 0.00 for the amounts.
                infoHolder.txvPlatformCoinMddAd.setText(TextTool.orDefault(mddBean.card_price_total_explain, " "));
                infoHolder.txvPlatformCoinMddValue.setText(TextTool.orDefault(mddBean.card_price_total, "0.00"));
                infoHolder.txvPlatformCoinMddLeft.setText(TextTool.orDefault(mddBean.md2_freeze, "0.00"));
                infoHolder.txvPlatformCoinMddRight.setText(TextTool.orDefault(mddBean.card_price, "0.00"));

                // A null op bean or data throws at the size check and skips the rest, including
                // the grid listener, but the texts above are already set.
                PlatformCoinMddOpItemBean opItemBean = mddBean.getOpItemBean();

                if (opItemBean.data.mapinfos.size() > 0) {
                    // The column count follows the number of op items through
                    // gridSpanCountWithOpItemCount and replaces the 5 set in the holder
                    // constructor. With no items, the grid's visibility is left as it was.
                    int spanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(opItemBean.data.mapinfos.size());
                    infoHolder.navGridLayoutMgr.setSpanCount(spanCount);
                    infoHolder.opAdapter.setDataBean(mddBean.getOpItemBean().data);

                    infoHolder.rcvPlatformCoinMddOpRcyview.setVisibility(View.VISIBLE);
                }

                // Set again on every bind, replacing the previous listener. Grid clicks reach
                // opItemClickListener with their real position and bean, unlike the negative codes
                // of the fixed blocks.
                infoHolder.opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                        if (opItemClickListener != null)
                            opItemClickListener.onItemClick(v, position, mapinfosBean);
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {
        } else if (tag == 2) {
            try {
                PlatformCoinMddRecordHolder recordHolder = (PlatformCoinMddRecordHolder) holder;
                // The group's itemPosition, not the adapter position, selects the record in
                // mddBean.list, so record groups must carry indexes into that list.
                PlatformCoinMddBean.RecordBean recordBean = mddBean.list.get(itemGroup.itemPosition);

                recordHolder.txvPlatformCoinMddRecordName.setText(TextTool.orDefault(recordBean.fmt_type, " "));
                recordHolder.txvPlatformCoinMddRecordTime.setText(TextTool.orDefault(recordBean.createtime, " "));
                String moneyStr = TextTool.orDefault(recordBean.money, "0.00");

                recordHolder.txvPlatformCoinMddRecordMoney.setText(moneyStr);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds nothing; footers and the empty view show only the layout they were created with.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {

    }

    /**
     * Replaces the whole data source and redraws every row; because view types are positions, rows
     * are matched to holders again by position.
     */
    public void setMddBean(PlatformCoinMddBean aMddBean) {
        mddBean = aMddBean;
        notifyDataSetChanged();
    }

    public void setOpItemClickListener(
            BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener aOpItemClickListener) {
        opItemClickListener = aOpItemClickListener;
    }

    /**
     * Header holder: the balance texts, the clickable blocks, and a nested grid of operation items
     * with its own adapter and layout manager, all built once per holder.
     */
    public static class PlatformCoinMddInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_platform_coin_mdd_value)
        public TextView txvPlatformCoinMddValue;
        @BindView(R.id.txv_platform_coin_mdd_ad)
        public TextView txvPlatformCoinMddAd;
        @BindView(R.id.txv_platform_coin_mdd_left)
        public TextView txvPlatformCoinMddLeft;
        @BindView(R.id.txv_platform_coin_mdd_right)
        public TextView txvPlatformCoinMddRight;
        @BindView(R.id.rcv_platform_coin_mdd_op_rcyview)
        public RecyclerView rcvPlatformCoinMddOpRcyview;
        @BindView(R.id.imgv_platform_coin_mdd_op)
        public ImageView imgvPlatformCoinMddOp;
        @BindView(R.id.ll_platform_coin_mdd_filter)
        public LinearLayout llPlatformCoinMddFilter;
        @BindView(R.id.ll_platform_coin_mdd_left)
        public LinearLayout llPlatformCoinMddLeft;
        @BindView(R.id.ll_platform_coin_mdd_right)
        public LinearLayout llPlatformCoinMddRight;

        public BaseWildcardOpItemRCAdapter opAdapter;
        public GridLayoutManager navGridLayoutMgr;
        @BindView(R.id.ll_coin_op)
        public LinearLayout llCoinOp;

        public Context opContext;

        public PlatformCoinMddInfoHolder(@NonNull View itemView, Context aContext) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class;
            // it must run before rcvPlatformCoinMddOpRcyview is used below.
            ButterKnife.bind(this, itemView);
            opContext = aContext;

            // Starting column count only; onBindHeaderViewHolder replaces it based on the item
            // count.
            int opSpanCount = 5;

            navGridLayoutMgr = new GridLayoutManager(aContext, opSpanCount);
            navGridLayoutMgr.setOrientation(RecyclerView.VERTICAL);

            rcvPlatformCoinMddOpRcyview.setHasFixedSize(true);
            // Nested scrolling is off so the inner grid moves with the outer list instead of
            // scrolling on its own.
            rcvPlatformCoinMddOpRcyview.setNestedScrollingEnabled(false);
            navGridLayoutMgr.setSmoothScrollbarEnabled(false);
            navGridLayoutMgr.setAutoMeasureEnabled(false);

            rcvPlatformCoinMddOpRcyview.setLayoutManager(navGridLayoutMgr);

            opAdapter = new BaseWildcardOpItemRCAdapter(aContext);
            opAdapter.setOpImageHeight(30);
            opAdapter.setOpImageBottomMargin(1);

            rcvPlatformCoinMddOpRcyview.setAdapter(opAdapter);
        }

        public static PlatformCoinMddInfoHolder newHolder(@NonNull Context aContext,
                                                          @NonNull ViewGroup parent) {
            // Inflated with parent for its layout params but not attached, since RecyclerView adds
            // the item view itself.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(aContext)
                    .inflate(R.layout.item_platform_coin_mdd_info, parent, false);
            return new PlatformCoinMddInfoHolder(itemView, aContext);
        }
    }

    /**
     * Record row holder: three text views filled from one RecordBean with fmt_type, createtime and
     * money.
     */
    public static class PlatformCoinMddRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_platform_coin_mdd_record_name)
        public TextView txvPlatformCoinMddRecordName;
        @BindView(R.id.txv_platform_coin_mdd_record_time)
        public TextView txvPlatformCoinMddRecordTime;
        @BindView(R.id.txv_platform_coin_mdd_record_money)
        public TextView txvPlatformCoinMddRecordMoney;

        public PlatformCoinMddRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PlatformCoinMddRecordHolder newHolder(@NonNull Context aContext,
                                                            @NonNull ViewGroup parent) {
            // Same inflate rule as the info holder: parent supplies layout params, and
            // RecyclerView does the attaching.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(aContext)
                    .inflate(R.layout.item_platform_coin_mdd_record, parent, false);
            return new PlatformCoinMddRecordHolder(itemView);
        }
    }

}

/*
 * Shows the groups of a ShoppingEarnGroupRecommendBean in a RecyclerView and picks a holder for
 * each group from its groupType and tag. getItemViewType packs each row's position into the view
 * type, so onCreateViewHolder can find the group again. onBindViewHolder then fills the holder
 * from recommendBean.list at the group's section index. A GroupHolder row carries its own nested
 * RecyclerView of TeamHolder rows, which can be cut to two rows while closed. The open flag lives
 * on the RecommendInfoBean itself, so it outlives holder recycling and is read again on every
 * bind.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupRecommendBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;

public class ShoppingEarnGroupRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    /**
     * Source of both the row list (getGroups) and the per-section data (list); a null bean gives
     * zero rows, because getItemCount catches the failure.
     */
    public ShoppingEarnGroupRecommendBean recommendBean;

    public View.OnClickListener onClickListener;
    /**
     * Called when an info row is tapped, with the row's section as the second argument and null as
     * the map bean; while it is unset, a tap does nothing.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public ShoppingEarnGroupRecommendAdapter(Context mContext, ShoppingEarnGroupRecommendBean recommendBean) {
        this.mContext = mContext;
        try {
            this.recommendBean = recommendBean;
        } catch (Exception e) {
            // Null
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when the bean or its group list is null, since the exception is logged and
        // swallowed.
        int itemCount = 0;
        try {
            itemCount = recommendBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return itemCount;
    }

    /**
     * The view type is the row's own position times 4 plus the holder kind, so onCreateViewHolder
     * can look up the group by index. A holder is then reused only for the same position and kind.
     * -1 marks a tag-2 footer group, and also any lookup that threw, such as a position past the
     * end.
     */
    @Override
    public int getItemViewType(int position) {

        int itemType = -1;
        try {
            BaseRecyclerItemGroup itemGroup = recommendBean.getGroups().get(position);
            if (itemGroup.tag == 2 && itemGroup.groupType == 6002) {
                itemType = -1;
            } else {
                // Example: the group at position 5 with tag 1 and groupType 6001 gets 5 * 4 + 2 =
                // 22, and onCreateViewHolder divides back to 22 / 4 = 5.
                itemType = position * 4 + holderKind(itemGroup);
            }
        } catch (Exception e) {
            // Null
        }
        return itemType;
    }

    /**
     * Always returns 0 to 3, below 4, so position * 4 + kind never runs into the next position's
     * range. groupType 6002 gives 3 whatever the tag; other groups give 0 unless tag is 1, and
     * then 6000 gives 1, 6001 gives 2 and anything else 0.
     */
    private int holderKind(BaseRecyclerItemGroup itemGroup) {
        if (itemGroup.groupType == 6002) {
            return 3;
        }
        if (itemGroup.tag != 1) {
            return 0;
        }
        return itemGroup.groupType == 6000 ? 1 : (itemGroup.groupType == 6001 ? 2 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Here viewType / 4 is a position in getGroups(), as set by getItemViewType.
        if (viewType >= 0) {
            try {
                // The group is fetched again by the decoded position and the kind part is not read
                // here; groupType picks the helper, and each helper checks tag itself.
                BaseRecyclerItemGroup itemGroup = recommendBean.getGroups().get(viewType / 4);
                if (itemGroup.groupType == 6000) {
                    holder = headerViewHolder(parent, itemGroup);
                } else if (itemGroup.groupType == 6001) {
                    holder = itemViewHolder(parent, itemGroup);
                } else if (itemGroup.groupType == 6002) {
                    holder = footerViewHolder(parent, itemGroup);
                }
            } catch (Exception e) {
                // Null
            }
        } else {
            // The empty holder fills the screen height less 340 dp; for example, if dpToPx returns
            // 1020 and the screen height is 1920, the holder is 900 tall.
            int reduceHeight = MathCalculate.dpToPx(mContext, 340.0F);
            int contentHeight = MathCalculate.getScreenHeight(mContext) - reduceHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, contentHeight);
        }

        // Reached when no branch made a holder: a groupType outside 6000 to 6002, a tag other than
        // 1 for 6000 or 6001, or a failed lookup. This method must not return null.
        if (holder == null) {
            // 占位符
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * Returns null for any tag but 1, which makes onCreateViewHolder fall back to a placeholder;
     * onBindHeaderViewHolder checks the same tag, so it never casts that placeholder.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        RecyclerView.ViewHolder holder = null;
        if (itemGroup.tag == 1) {
            holder = ShoppingEarnGroupRecommendInfoHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * As in headerViewHolder, only tag 1 yields a GroupHolder, and an inflation or binding failure
     * also returns null so the placeholder is used instead.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        RecyclerView.ViewHolder holder = null;
        if (itemGroup.tag == 1) {
            try {
                holder = GroupHolder.newHolder(mContext, parent);
            } catch (Exception e) {
                // Null
            }
        }
        return holder;
    }

    /**
     * Only 6002 groups whose tag is not 2 reach here, because tag 2 ones get view type -1. Each
     * gets a placeholder built with size argument 10 and the #f6f6f6 color.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        int colorBg = Color.parseColor("#f6f6f6");
        RecyclerView.ViewHolder holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, colorBg);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The group is looked up by position again rather than from the view type; if the lookup
        // fails, the exception is swallowed and the holder keeps what it showed before.
        try {
            BaseRecyclerItemGroup itemGroup = recommendBean.getGroups().get(position);
            if (itemGroup.groupType == 6000) {
                onBindHeaderViewHolder(holder, itemGroup);
            } else if (itemGroup.groupType == 6001) {
                onBindItemViewHolder(holder, itemGroup);
            } else if (itemGroup.groupType == 6002) {
                onBindFooterViewHolder(holder, itemGroup);
            }
        } catch (Exception e) {
            // Null
        }
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {

        if (itemGroup.tag == 1) {
            try {
                ShoppingEarnGroupRecommendInfoHolder infoHolder = (ShoppingEarnGroupRecommendInfoHolder) holder;
                // section indexes recommendBean.list, which is separate from getGroups(); an index
                // out of range or a null list skips the whole bind through the outer catch.
                ShoppingEarnGroupRecommendBean.RecommendInfoBean infoBean = recommendBean.list.get(itemGroup.section);

                // Each text falls back when its field is empty or null, to 0.00 for the price and
                // a single space for name, status and number, so a reused row never keeps an old
                // value.
                String infoPrice = "0.00";
                try {
                    if (!TextUtils.isEmpty(infoBean.money)) {
                        infoPrice = infoBean.money;
                    }
                } catch (Exception e) {
                    // Null
                }
                infoHolder.tvShoppingEarnGroupRecommendInfoPrice.setText(infoPrice);

                String infoName = " ";
                try {
                    if (!TextUtils.isEmpty(infoBean.order_title)) {
                        infoName = infoBean.order_title;
                    }
                } catch (Exception e) {
                    // Null
                }
                infoHolder.tvShoppingEarnGroupRecommendInfoName.setText(infoName);

                String infoStatus = " ";
                try {
                    if (!TextUtils.isEmpty(infoBean.inlist_status)) {
                        infoStatus = infoBean.inlist_status;
                    }
                } catch (Exception e) {
                    // Null
                }
                infoHolder.tvShoppingEarnGroupRecommendInfoStatus.setText(infoStatus);

                String infoMum = " ";
                try {
                    if (!TextUtils.isEmpty(infoBean.order_no)) {
                        // The order number is shown after a fixed label prefix; with no number the
                        // view gets only a space, without the label.
                        infoMum = "订单编号：" + infoBean.order_no;
                    }
                } catch (Exception e) {
                    // Null
                }
                infoHolder.tvShoppingEarnGroupRecommendInfoMum.setText(infoMum);

                try {
                    PhotoLoader.loadFitCenterNoFade(infoHolder.imgvShoppingEarnGroupRecommendInfoCover, infoBean.order_img);
                } catch (Exception e) {
                    // Null
                }

                // The section is stored on the view and read back in onClick, so a tap reports the
                // section from the latest bind; (int) v.getTag() unboxes the Integer stored here.
                infoHolder.itemView.setTag(itemGroup.section);
                infoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int section = (int) v.getTag();
                            onItemClickListener.onItemClick(v, section, null);
                        } catch (Exception e) {
                            // Null
                        }
                    }
                });
            } catch (Exception e) {
                // Null
            }
        }
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {

        if (itemGroup.tag == 1) {
            try {
                GroupHolder groupHolder = (GroupHolder) holder;
                // The same section index is used as for info rows, so the nested list shows the
                // recommend entries of that list element.
                ShoppingEarnGroupRecommendBean.RecommendInfoBean recommendGroup = recommendBean.list.get(itemGroup.section);
                // This also refreshes the nested adapter, so its row count already follows isOpen
                // and isCanOpen before the labels below are set.
                groupHolder.setRecommendGroup(recommendGroup);

                if (recommendGroup.isCanOpen()) {
                    groupHolder.rlItemShoppingEarnGroupRecommendGroupMore.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.rlItemShoppingEarnGroupRecommendGroupMore.setVisibility(View.GONE);
                }

                // isOpen is read from the bean, so a recycled holder shows the label and arrow for
                // this group, not for the one it displayed last.
                if (recommendGroup.isOpen) {
                    groupHolder.tvItemShoppingEarnGroupRecommendGroupMore.setText("收起全部状态");
                    groupHolder.imgItemShoppingEarnGroupRecommendGroupMore.setImageResource(R.mipmap.default_arrow_up_v4);
                } else {
                    groupHolder.tvItemShoppingEarnGroupRecommendGroupMore.setText("展开全部状态");
                    groupHolder.imgItemShoppingEarnGroupRecommendGroupMore.setImageResource(R.mipmap.default_arrow_down_v4);
                }

                // A fresh listener replaces the old one on each bind and only swaps the label and
                // arrow; the holder's own click handler has already changed the row count.
                groupHolder.setOnClickMoreListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                    @Override
                    public void onItemClick(View baseView, int opType, NetRequestWildcardInfoBean.MapinfosBean mapBean) {
                        if (baseView != null) {
                            groupHolder.tvItemShoppingEarnGroupRecommendGroupMore.setText("收起全部状态");
                            groupHolder.imgItemShoppingEarnGroupRecommendGroupMore.setImageResource(R.mipmap.default_arrow_up_v4);
                        } else {
                            groupHolder.tvItemShoppingEarnGroupRecommendGroupMore.setText("展开全部状态");
                            groupHolder.imgItemShoppingEarnGroupRecommendGroupMore.setImageResource(R.mipmap.default_arrow_down_v4);
                        }
                    }
                });
            } catch (Exception e) {
                // Null
            }
        }
    }

    /**
     * Nothing is bound, so the footer shows only what footerViewHolder gave it.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
    }

    /**
     * Replaces all data and redraws everything. View types carry positions, so any change in group
     * order needs a full refresh.
     */
    public void setRecommendBean(ShoppingEarnGroupRecommendBean recommendBean) {

        this.recommendBean = recommendBean;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the views of one info row; ButterKnife.bind in the constructor fills all six fields,
     * so they are ready as soon as newHolder returns.
     */
    public static class ShoppingEarnGroupRecommendInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopping_earn_group_recommend_info_mum)
        public TextView tvShoppingEarnGroupRecommendInfoMum;
        @BindView(R.id.tv_shopping_earn_group_recommend_info_status)
        public TextView tvShoppingEarnGroupRecommendInfoStatus;
        @BindView(R.id.imgv_shopping_earn_group_recommend_info_cover)
        public ImageView imgvShoppingEarnGroupRecommendInfoCover;
        @BindView(R.id.tv_shopping_earn_group_recommend_info_name)
        public TextView tvShoppingEarnGroupRecommendInfoName;
        @BindView(R.id.tv_shopping_earn_group_recommend_info_price_tip)
        public TextView tvShoppingEarnGroupRecommendInfoPriceTip;
        @BindView(R.id.tv_shopping_earn_group_recommend_info_price)
        public TextView tvShoppingEarnGroupRecommendInfoPrice;

        public ShoppingEarnGroupRecommendInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ShoppingEarnGroupRecommendInfoHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {

            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves attaching it to RecyclerView.
            ViewGroup baseView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_shopping_earn_group_recommend_info, parent, false);
            ShoppingEarnGroupRecommendInfoHolder infoHolder = new ShoppingEarnGroupRecommendInfoHolder(baseView);

            return infoHolder;
        }
    }

    /**
     * A row with its own nested list of team entries plus a toggle bar. It keeps the bean from its
     * last bind in recommendGroup, which the toggle click reads and flips, so setRecommendGroup
     * must run before a click has any effect.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_item_shopping_earn_group_recommend_group)
        public RecyclerView rcItemShoppingEarnGroupRecommendGroup;
        @BindView(R.id.tv_item_shopping_earn_group_recommend_group_more)
        public TextView tvItemShoppingEarnGroupRecommendGroupMore;
        @BindView(R.id.img_item_shopping_earn_group_recommend_group_more)
        public ImageView imgItemShoppingEarnGroupRecommendGroupMore;
        @BindView(R.id.rl_item_shopping_earn_group_recommend_group_more)
        public RelativeLayout rlItemShoppingEarnGroupRecommendGroupMore;

        /**
         * Kept for GroupAdapter, which inflates each TeamHolder with it.
         */
        public Context gContext;
        public GroupAdapter gAdapter;

        public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onClickMoreListener;
        public ShoppingEarnGroupRecommendBean.RecommendInfoBean recommendGroup;

        public GroupHolder(@NonNull View itemView, @NonNull Context pCtx) {
            super(itemView);
            // Binding comes first, because the setup below uses
            // rcItemShoppingEarnGroupRecommendGroup, which is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            // 创建-列表管理
            gContext = pCtx;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(gContext);
            rcItemShoppingEarnGroupRecommendGroup.setLayoutManager(mLayoutManager);

            // There is one GroupAdapter per holder, reused across binds; only its bean changes.
            gAdapter = new GroupAdapter();
            rcItemShoppingEarnGroupRecommendGroup.setAdapter(gAdapter);

            rlItemShoppingEarnGroupRecommendGroupMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The flip writes to the bean, not the holder, so the state stays with the
                        // group when this holder is recycled. Example: a closed group with
                        // isCanOpen true and five recommend entries shows 2 rows; one tap sets
                        // isOpen and shows all 5.
                        recommendGroup.isOpen = !recommendGroup.isOpen;
                        gAdapter.setRecommendGroup(recommendGroup);

                        // baseView is the clicked view only when the group is now open, and null
                        // otherwise; the listener reads that to pick the label and arrow.
                        View baseView = null;
                        if (recommendGroup.isOpen) {
                            baseView = view;
                        }

                        if (onClickMoreListener != null) {
                            // -1 and null are passed as opType and map bean; the listener set in
                            // onBindItemViewHolder ignores both.
                            onClickMoreListener.onItemClick(baseView, -1, null);
                        }
                    } catch (Exception e) {
                        // Null
                    }
                }
            });
        }

        public static GroupHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {

            ViewGroup baseView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_shopping_earn_group_recommend_group, parent, false);
            GroupHolder groupHolder = new GroupHolder(baseView, mContext);

            return groupHolder;
        }

        public void setOnClickMoreListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onClickMoreListener) {
            this.onClickMoreListener = onClickMoreListener;
        }

        /**
         * Stores the bean for the toggle click and hands the same bean to the nested adapter,
         * which redraws its rows.
         */
        public void setRecommendGroup(ShoppingEarnGroupRecommendBean.RecommendInfoBean recommendGroup) {
            try {
                this.recommendGroup = recommendGroup;
                gAdapter.setRecommendGroup(recommendGroup);
            } catch (Exception e) {
                // Null
            }
        }

        /**
         * The class is inner, not static, so it can use the holder's gContext; every row it
         * creates is a TeamHolder, one per recommend entry up to the count from getItemCount.
         */
        public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            public ShoppingEarnGroupRecommendBean.RecommendInfoBean recommendGroup;

            @Override
            public int getItemCount() {
                // The count is zero with no bean or a null recommend list. When isCanOpen is true
                // and isOpen is false it is fixed at 2; in every other case it is the full list
                // size.
                int itemCount = 0;
                try {
                    if (recommendGroup != null) {

                        if (recommendGroup.isCanOpen()) {
                            if (recommendGroup.isOpen) {
                                itemCount = recommendGroup.recommend.size();
                            } else {
                                itemCount = 2;
                            }
                        } else {
                            itemCount = recommendGroup.recommend.size();
                        }
                    }
                } catch (Exception e) {
                    // Null
                }
                return itemCount;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // viewType is ignored, since all rows use the same layout.
                return TeamHolder.newHolder(gContext, parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                try {
                    TeamHolder teamHolder = (TeamHolder) holder;
                    // position indexes recommend directly; a missing entry or view throws, and the
                    // row is left as it was.
                    ShoppingEarnGroupRecommendBean.TeamInfoBean teamBean = recommendGroup.recommend.get(position);

                    // Empty name and buy fields show as empty text, while an empty p_money shows
                    // 0.00 after the currency sign.
                    String teamName = "";
                    if (!TextUtils.isEmpty(teamBean.order_title)) {
                        teamName = teamBean.order_title;
                    }
                    teamHolder.tvItemShoppingEarnGroupRecommendTeamName.setText(teamName);

                    String teamMobile = "";
                    if (!TextUtils.isEmpty(teamBean.buy)) {
                        teamMobile = teamMobile + teamBean.buy;
                    }
                    teamHolder.tvItemShoppingEarnGroupRecommendTeamMobile.setText(teamMobile);

                    String teamBounty = "¥ 0.00";
                    if (!TextUtils.isEmpty(teamBean.p_money)) {
                        teamBounty = "¥ " + teamBean.p_money;
                    }
                    teamHolder.tvItemShoppingEarnGroupRecommendTeamBounty.setText(teamBounty);
                } catch (Exception e) {
                    // Null
                }
            }

            public void setRecommendGroup(ShoppingEarnGroupRecommendBean.RecommendInfoBean recommendGroup) {
                this.recommendGroup = recommendGroup;
                // Redraws all rows, since opening or closing changes how many there are.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds one entry in a GroupHolder's nested list; its three text fields, filled by ButterKnife
     * in the constructor, show order_title, buy and p_money.
     */
    public static class TeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_shopping_earn_group_recommend_team_mobile)
        public TextView tvItemShoppingEarnGroupRecommendTeamMobile;
        @BindView(R.id.tv_item_shopping_earn_group_recommend_team_bounty)
        public TextView tvItemShoppingEarnGroupRecommendTeamBounty;
        @BindView(R.id.tv_item_shopping_earn_group_recommend_team_name)
        public TextView tvItemShoppingEarnGroupRecommendTeamName;

        public TeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static TeamHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {

            ViewGroup baseView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_shopping_earn_group_recommend_team, parent, false);
            TeamHolder teamHolder = new TeamHolder(baseView);

            return teamHolder;
        }
    }
}

/*
 * Drives the member-center list: each row is one group from the bean's groups list, its groupType
 * picks a header, item or footer path, and its tag picks the concrete holder. getItemViewType
 * returns the position, so onCreateViewHolder and onBindViewHolder read the same group by index,
 * and a failed lookup or cast gives a placeholder row or a skipped bind. Taps on balances, the
 * more area, banner pages, op entries and footer buttons all go to the one listener set by
 * setOnItemClickListener, with negative position codes for fixed controls. setVipBean swaps the
 * bean and redraws all rows.
 */
package com.zennerel.client.mine.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.member.bean.PlatformBannerOpItemBean;
import com.zennerel.client.mine.member.bean.PlatformIdentityOpItemBean;
import com.zennerel.client.mine.member.bean.PlatformVipBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.banner.holder.MDDPageBannerHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 平台会员中心适配器
 */
public class PlatformVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every holder and to size the empty row.
     */
    public Context mContext;
    /**
     * Supplies the groups list, op item beans, balances, level title and buy link; replaced
     * through setVipBean.
     */
    public PlatformVipBean vipBean;
    /**
     * The single receiver of every click; it may be null, and each click path checks it at tap
     * time. Fixed controls report codes -2 to -6 as the position with a null item.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    /**
     * Stores the bean without notifying; a null bean yields zero rows because getItemCount catches
     * the failure.
     */
    public PlatformVipAdapter(Context context, PlatformVipBean vipBean) {
        this.mContext = context;
        try {
            this.vipBean = vipBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemCount() {
        // Starts at 0 so a null bean or null groups list, which throws inside the try, shows an
        // empty list.
        int count = 0;
        try {
            count = vipBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return count;
    }
    /**
     * For footer groups only tag 3 gets the ad holder; every other tag returns null, which
     * onCreateViewHolder replaces with a plain placeholder.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {

        RecyclerView.ViewHolder holder = null;
        switch (group.tag) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                holder = PlatformVipAdapterVipAdHolder.newHolder(mContext, parent);
                break;
        }
        return holder;
    }

    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {

        RecyclerView.ViewHolder holder = null;
        // Starts from a zero-height placeholder with a fixed background color, so header tags
        // other than 1 still get a row; tag 1 replaces it with the member info holder, which is
        // null if inflating fails.
        holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 0, Color.parseColor("#FFf6f6f6"));
        switch (group.tag) {
            case 1:
                holder = PlatformVipAdapterVipInfoHolder.newHolder(mContext, parent);
                break;
            case 2:
                break;
            case 3:
                break;
        }
        return holder;
    }

    /**
     * For item groups only tag 2 gets the op item holder with its grid of entries; any other tag
     * returns null and falls back to a placeholder.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {

        RecyclerView.ViewHolder holder = null;
        switch (group.tag) {
            case 1:
                break;
            case 2:
                holder = PlatformVipAdapterVipOpItemHolder.newHolder(mContext, parent);
                break;
        }
        return holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the adapter position (see getItemViewType), so it indexes straight into the
        // groups list.
        RecyclerView.ViewHolder holder = null;
        // An index out of range, a null list or an unknown groupType leaves holder null; the
        // exception is caught without logging.
        if (viewType >= 0) {
            try {
                BaseRecyclerItemGroup group = vipBean.getGroups().get(viewType);
                // 6000: header, 6001: item, 6002: footer
                switch (group.groupType) {
                    case 6000:
                        holder = headerViewHolder(parent, group);
                        break;
                    case 6002:
                        holder = footerViewHolder(parent, group);
                        break;
                    case 6001:
                        holder = itemViewHolder(parent, group);
                        break;
                }
            } catch (Exception e) {
            }
        } else {
            // Negative types get an empty holder as tall as the screen height less the value
            // MathCalculate.dpToPx returns for 340.
            int height = MathCalculate.dpToPx(mContext, 340.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext) - height;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenHeight);
        }
        // Keeps the @NonNull return true for every failed or unmatched case above.
        if (holder == null) {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * Only tag 2 has content. Every failure, including a holder of another class left by a
     * fallback, is caught and leaves the row as inflated.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup baseRecyclerItemGroup) {

        switch (baseRecyclerItemGroup.tag) {
            case 1:
                break;
            case 2:
                try {
                    PlatformVipAdapterVipOpItemHolder itemHolder = (PlatformVipAdapterVipOpItemHolder) holder;
                    // itemPosition indexes the op item beans, not the groups list: a group with
                    // itemPosition 1 shows the second bean's entries and name, with an empty title
                    // when the name is missing.
                    PlatformIdentityOpItemBean bean = vipBean.getOpItemBeanList().get(baseRecyclerItemGroup.itemPosition);
                    itemHolder.opAdapter.setMapinfosBeanList(bean.opItems);
                    itemHolder.txvPlatformVipOpItem.setText(TextTool.textOrDefault(bean.opItemName, ""));
                    // A new listener is set on each bind and passes each grid tap on unchanged; it
                    // reads the outer listener at tap time, so one set later still receives taps.
                    itemHolder.opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean item) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, position, item);
                            }
                        }
                    });
                    // The section is stored on the view so the click handler reads it from the
                    // view at tap time.
                    itemHolder.txvPlatformVipOpRight.setTag(baseRecyclerItemGroup.section);
                    // Section 0 hides the right-hand label; any other section shows it.
                    boolean hide = (baseRecyclerItemGroup.section == 0) ? true : false;
                    if (hide) {
                        itemHolder.txvPlatformVipOpRight.setVisibility(View.GONE);
                    } else {
                        itemHolder.txvPlatformVipOpRight.setVisibility(View.VISIBLE);
                    }
                    itemHolder.txvPlatformVipOpRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int position = -1;
                                // A tag that is not an Integer throws here and the tap is dropped.
                                int tag = (int) view.getTag();
                                // The reported position is section minus 11: section 12 reports 1,
                                // section 11 reports 0, and a section below 11 gives a negative
                                // value.
                                position = tag - 11;
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(view, position, null);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Tag 3 wires the update and share buttons to codes -5 and -6. The cast is not guarded here; a
     * ClassCastException from a placeholder holder is caught in onBindViewHolder.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {

        switch (group.tag) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                PlatformVipAdapterVipAdHolder adHolder = (PlatformVipAdapterVipAdHolder) holder;
                adHolder.btnUpdateOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // -5 is also what the header's more area sends, so the position alone
                            // does not tell these two apart; only the view argument differs.
                            onItemClickListener.onItemClick(v, -5, null);
                        }
                    }
                });
                adHolder.btnShareOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, -6, null);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Only tag 1 does work: it wires the member info holder's taps, refreshes its banner list and
     * fills its texts.
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        switch (group.tag) {
            case 1:
                try {
                    PlatformVipAdapterVipInfoHolder infoHolder = (PlatformVipAdapterVipInfoHolder) holder;
                    // The three balance blocks report -2, -3 and -4, left to right.
                    infoHolder.llMemberLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, -2, null);
                            }
                        }
                    });
                    infoHolder.llMemberMiddle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, -3, null);
                            }
                        }
                    });
                    infoHolder.llMemberRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, -4, null);
                            }
                        }
                    });
                    // The more area reports -5 with a null item.
                    infoHolder.llMemberRightMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, -5, null);
                            }
                        }
                    });
                    // Banner taps pass a null view and the entry at the tapped index of
                    // infoHolder.json, read at tap time, so a later setJson changes what a tap
                    // resolves to; an index past the end is caught and the tap is dropped.
                    infoHolder.advMemberCenterBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (onItemClickListener != null) {
                                try {
                                    NetRequestWildcardInfoBean.MapinfosBean bean = infoHolder.json.get(position);
                                    onItemClickListener.onItemClick(null, position, bean);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                    try {
                        // Re-reads the cached banner list on each bind and pushes it into the
                        // holder when it has entries; an empty or unreadable cache keeps the pages
                        // built in the constructor.
                        PlatformBannerOpItemBean platformBannerOpItemBean = BaseCacheBean.getCacheDataBean(PlatformBannerOpItemBean.class);
                        if (platformBannerOpItemBean.json.size() > 0) {
                            infoHolder.setJson(platformBannerOpItemBean.json);
                        }
                    } catch (Exception e) {

                    }

                    // Balances fall back to fixed defaults through TextTool.textOrDefault. A null
                    // coin info bean throws here, and the catch then also skips the level title
                    // and upgrade label below.
                    infoHolder.tvLeftTextView.setText(TextTool.textOrDefault(vipBean.getCoinInfoBean().wallet_balance, "0.00"));
                    infoHolder.tvMiddleTextView.setText(TextTool.textOrDefault(vipBean.getCoinInfoBean().ecard_balance, "0"));
                    infoHolder.tvRightTextView.setText(TextTool.textOrDefault(vipBean.getCoinInfoBean().mdd_balance, "0") + "");
                    // With no level title a fixed default title is shown.
                    infoHolder.tvMemberIdentifyTextView.setText(TextTool.textOrDefault(vipBean.level_title, "星悦会员"));
                    // The upgrade label is shown only when buy_url is neither null nor empty;
                    // otherwise it is hidden.
                    String buyUrl = vipBean.buy_url;
                    if (buyUrl == null) {
                        infoHolder.tvBannerMore.setVisibility(View.GONE);
                    } else {
                        if (buyUrl.isEmpty()) {
                            infoHolder.tvBannerMore.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(vipBean.buy_url)) {
                                infoHolder.tvBannerMore.setVisibility(View.GONE);
                            } else {
                                infoHolder.tvBannerMore.setVisibility(View.VISIBLE);
                                infoHolder.tvBannerMore.setText("升级>");
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 2:

                break;
            case 3:

                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Looks up the group by position and dispatches on groupType the same way
        // onCreateViewHolder did; any failure in a bind is swallowed and the row keeps what it
        // showed before.
        try {
            BaseRecyclerItemGroup baseRecyclerItemGroup = vipBean.getGroups().get(position);
            switch (baseRecyclerItemGroup.groupType) {
                case 6000:
                    onBindHeaderViewHolder(holder, baseRecyclerItemGroup);
                    break;
                case 6002:
                    onBindFooterViewHolder(holder, baseRecyclerItemGroup);
                    break;
                case 6001:
                    onBindItemViewHolder(holder, baseRecyclerItemGroup);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the single listener; every click path reads this field when the tap happens, so
     * rows already bound also report to the new listener.
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row with a title, a right-hand label and a four-column grid of op entries, filled by
     * onBindItemViewHolder.
     */
    public static class PlatformVipAdapterVipOpItemHolder extends RecyclerView.ViewHolder {

        public TextView imgvPlatformVipOpItemMore;
        @BindView(R.id.rcv_platform_vip_op_item)
        public RecyclerView rcvPlatformVipOpItem;
        @BindView(R.id.txv_platform_vip_op_item)
        public TextView txvPlatformVipOpItem;
        @BindView(R.id.txv_platform_vip_op_right)
        public TextView txvPlatformVipOpRight;
        public Context opContext;
        /**
         * Created once per holder; each bind replaces its entry list, not the adapter.
         */
        public BaseWildcardOpItemRCAdapter opAdapter;

        public PlatformVipAdapterVipOpItemHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.opContext = context;
            // Four columns, vertical; nested scrolling is off so the grid moves with the outer
            // list rather than scrolling on its own.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            rcvPlatformVipOpItem.setHasFixedSize(true);
            rcvPlatformVipOpItem.setNestedScrollingEnabled(false);
            manager.setSmoothScrollbarEnabled(false);
            manager.setAutoMeasureEnabled(false);
            rcvPlatformVipOpItem.setLayoutManager(manager);
            // Entry image height, margins, title color and title size are set before the adapter
            // is attached.
            opAdapter = new BaseWildcardOpItemRCAdapter(context);
            opAdapter.setOpImageHeight(30);
            opAdapter.setOpImageBottomMargin(6);
            opAdapter.setOpImageTopMargin(6);
            opAdapter.setTitleColorHex("#FF333333");
            opAdapter.setTitleSpFontSize(14);
            rcvPlatformVipOpItem.setAdapter(opAdapter);
        }

        /**
         * Inflates without attaching to parent, because RecyclerView attaches rows itself.
         */
        public static PlatformVipAdapterVipOpItemHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_platform_vip_op_item, parent, false);
            PlatformVipAdapterVipOpItemHolder itemHolder = new PlatformVipAdapterVipOpItemHolder(view, context);
            return itemHolder;
        }
    }

    /**
     * Header row with the advert banner, three balance blocks, level badge, upgrade label and more
     * area; json holds the entries that banner taps resolve against.
     */
    public static class PlatformVipAdapterVipInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adv_member_center_banner)
        public MDDAdvertiseBannerView advMemberCenterBanner;
        @BindView(R.id.tv_left_textView)
        public TextView tvLeftTextView;
        @BindView(R.id.ll_member_left)
        public LinearLayout llMemberLeft;
        @BindView(R.id.tv_middle_textView)
        public TextView tvMiddleTextView;
        @BindView(R.id.ll_member_middle)
        public LinearLayout llMemberMiddle;
        @BindView(R.id.tv_right_textView)
        public TextView tvRightTextView;
        @BindView(R.id.ll_member_right)
        public LinearLayout llMemberRight;
        @BindView(R.id.ll_member_center_coin_content)
        public LinearLayout llMemberCenterCoinContent;
        @BindView(R.id.imgv_identify_imageView)
        public ImageView imgvIdentifyImageView;
        @BindView(R.id.tv_member_identify_textView)
        public TextView tvMemberIdentifyTextView;
        @BindView(R.id.tv_banner_more)
        public TextView tvBannerMore;
        @BindView(R.id.ll_member_right_more)
        public LinearLayout llMemberRightMore;
        @BindView(R.id.rl_bg_member_coin)
        public RelativeLayout rlBgMemberCoin;
        /**
         * The entries that banner taps resolve against; these can differ from the pages shown (see
         * the constructor).
         */
        public List<NetRequestWildcardInfoBean.MapinfosBean> json = new ArrayList<>();
        /**
         * True when the banner has at least two pages and loops; set by canLoop.
         */
        public boolean isAutoLoop;

        public PlatformVipAdapterVipInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The banner is sized from the 750 to 450 ratio returned by MathCalculate.divide and
            // the screen width; createPoint's x and y become its width and height.
            Double ivWidth = 750d;
            Double ivHeight = 450.0d;
            Double v = MathCalculate.divide(ivWidth, ivHeight);
            Double screenWidth = (double) MathCalculate.getScreenWidth(itemView.getContext());
            Point point = MathCalculate.createPoint(v, screenWidth);
            advMemberCenterBanner.getLayoutParams().width = point.x;
            advMemberCenterBanner.getLayoutParams().height = point.y;
            advMemberCenterBanner.requestLayout();
            // Pages come from the cached banner list when it has entries; otherwise three fallback
            // entries are shown, with empty id and name and fixed image addresses.
            ArrayList<NetRequestWildcardInfoBean.MapinfosBean> bannerList = new ArrayList<>();
            PlatformBannerOpItemBean platformBannerOpItemBean = new PlatformBannerOpItemBean();
            try {
                PlatformBannerOpItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformBannerOpItemBean.class);
                if (cacheDataBean.json.size() > 0) {
                    platformBannerOpItemBean = cacheDataBean;
                }
                // json takes the cached list even when it is empty, and stays the initial empty
                // list if reading the cache throws; fallback pages never go into json, so tapping
                // one finds no entry and reports nothing.
                json = cacheDataBean.json;
            } catch (Exception e) {

            }
            if (platformBannerOpItemBean.json.size() > 0) {
                bannerList.addAll(platformBannerOpItemBean.json);
            } else {
                for (int i = 0; i < 3; i++) {
                    NetRequestWildcardInfoBean.MapinfosBean bean = new NetRequestWildcardInfoBean.MapinfosBean();
                    bean.id = "";
                    bean.name = "";
                    if (i == 0) {
                        bean.iconUrl = "http://img.banner-cdn.example/banner2/5ed5b552ed7b8QtBBwtJRFkkYEHWi.png";
                    } else if (i == 1) {
                        bean.iconUrl = "http://img.banner-cdn.example/banner2/5fc095970b6e0DlX8FQLTHri6uB71.png";
                    } else if (i == 2) {
                        bean.iconUrl = "http://img.banner-cdn.example/banner2/5ed5e8c3b5070HP1KsfLYC2AK4CVd.png";
                    }
                    bannerList.add(bean);
                }
            }
            // Each page gets a new MDDPageBannerHolder, and the indicator uses the two line
            // drawables.
            advMemberCenterBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                @Override
                public MDDPageBannerHolder createHolder() {
                    return new MDDPageBannerHolder();
                }
            }, bannerList).setPageIndicator(new int[]{
                    R.drawable.banner_indicator_line_normal,
                    R.drawable.banner_indicator_line_selected
            });
            // Sets the loop and indicator state from the page count just set.
            canLoop(bannerList);
        }

        /**
         * Returns null if inflating or constructing fails; headerViewHolder passes that on and
         * onCreateViewHolder replaces it with a placeholder.
         */
        public static PlatformVipAdapterVipInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            PlatformVipAdapterVipInfoHolder holder = null;
            try {
                ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_platform_vip_identity, parent, false);
                holder = new PlatformVipAdapterVipInfoHolder(view);
            } catch (Exception e) {
                PrintLog.debug("==");
            }
            return holder;
        }

        public void canLoop(ArrayList<NetRequestWildcardInfoBean.MapinfosBean> bannerList) {
            // Looping needs at least two pages: the three fallback pages loop, a single cached
            // page does not, and a null list counts as no pages.
            isAutoLoop = bannerList != null && bannerList.size() >= 2;
            advMemberCenterBanner.setCanLoop(isAutoLoop);
            if (isAutoLoop) {
                advMemberCenterBanner.setPointViewVisible(View.VISIBLE);
                // Checking isTurning first keeps a repeat call from restarting the turning; 4000
                // is passed to startTurning as is.
                if (!advMemberCenterBanner.isTurning()) {
                    advMemberCenterBanner.startTurning(4000);
                }
            } else {
                advMemberCenterBanner.setPointViewVisible(View.GONE);
            }
        }

        /**
         * Updates json and, with at least one entry, the pages shown and the loop state, so a tap
         * resolves against the page shown. An empty list stores json and leaves the rest unchanged.
         */
        public void setJson(List<NetRequestWildcardInfoBean.MapinfosBean> json) {
            this.json = json;
            ArrayList<NetRequestWildcardInfoBean.MapinfosBean> bannerList = new ArrayList<>();
            try {
                // A null json throws here and is caught, leaving bannerList empty, so only the
                // field changes.
                if (json.size() > 0) {
                    bannerList.addAll(json);
                }
            } catch (Exception e) {

            }

            try {
                if (bannerList.size() > 0) {
                    advMemberCenterBanner.setmDatas(bannerList);
                    canLoop(bannerList);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Footer row with an income area and the update and share buttons wired in
     * onBindFooterViewHolder.
     */
    public static class PlatformVipAdapterVipAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_member_income)
        public LinearLayout linearMemberIncome;
        @BindView(R.id.btn_update_op)
        public Button btnUpdateOp;
        @BindView(R.id.btn_share_op)
        public Button btnShareOp;

        public PlatformVipAdapterVipAdHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PlatformVipAdapterVipAdHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_platform_vip_ad, parent, false);
            PlatformVipAdapterVipAdHolder itemHolder = new PlatformVipAdapterVipAdHolder(view);
            return itemHolder;
        }
    }

    /**
     * Replaces the bean and has RecyclerView rebind every row from the new groups list.
     */
    public void setVipBean(PlatformVipBean vipBean) {
        this.vipBean = vipBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder can find the group from the
        // viewType alone, and a holder is reused only for a row at the same position.
        return position;
    }
}

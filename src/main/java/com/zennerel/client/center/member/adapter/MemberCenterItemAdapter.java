/*
 * Renders the member center as a vertical list of groups read from a MemberCenterBean. Each
 * group's type (header, item or footer) picks the holder kind, and its spanSize picks the section.
 * getItemViewType returns the position, so onCreateViewHolder reads the group at that index and
 * every position has a view type of its own. The banner holder and the three section grid holders
 * are stored in fields, built once and handed back on every later request. Clicks go to three
 * OperationAdapter.OnItemClickListener fields and a banner listener. The member listener receives
 * grid positions from 0 upward as well as negative codes -1 to -5 from the header and banner
 * views.
 */
package com.zennerel.client.center.member.adapter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.center.member.bean.ItemGroup;
import com.zennerel.client.center.member.bean.MemberCenterBean;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

// 分组 spanSize：1 顶部 banner，2 member，3 ecard，4 partner
public class MemberCenterItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for every LayoutInflater call. The inner ItemOperationViewHolder also uses it for each
     * grid's GridLayoutManager.
     */
    public Context mContext;

    /**
     * Source of every row. When it is null, getItemCount reports zero; the create and bind paths
     * read it without a null check.
     */
    public MemberCenterBean centerBean;

    /**
     * The single banner holder, built on first demand and returned for every later banner request.
     * onBindHeaderViewHolder writes into this field rather than into the holder it is passed.
     */
    public BannerViewHolder bannerViewHolder;

    /**
     * Receives member grid positions, the banner tile codes -2 to -5 and the member header's -1.
     * The negative codes cannot clash with grid positions.
     */
    public OperationAdapter.OnItemClickListener onItemMemberClickListener;

    public OperationAdapter.OnItemClickListener onItemEcardClickListener;

    public OperationAdapter.OnItemClickListener onItemPartnerClickListener;

    /**
     * Stored grid holders for sections 2, 3 and 4. Each one has its click listener copied in once,
     * at the moment it is created.
     */
    public ItemOperationViewHolder memberOpItemViewHolder;

    public ItemOperationViewHolder ecardOpItemViewHolder;

    public ItemOperationViewHolder partnerOpItemViewHolder;

    /**
     * The banner's own listener reads this field at click time, so it can be set before or after
     * the banner holder exists.
     */
    public core.base.views.convenientbanner.listener.OnItemClickListener bannerListener;


    public void setBannerListener(core.base.views.convenientbanner.listener.OnItemClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public MemberCenterItemAdapter(Context mContext, MemberCenterBean centerBean) {
        this.mContext = mContext;
        this.centerBean = centerBean;
    }

    /**
     * Swaps in new data and redraws every row. The stored banner and grid holders are kept, so
     * they are rebound with the new data rather than rebuilt.
     */
    public void setCenterBean(MemberCenterBean centerBean) {
        this.centerBean = centerBean;
        this.notifyDataSetChanged();
    }

    /**
     * Must be called before the member grid holder is created. The header and banner read this
     * field on each click, but the grid's OperationAdapter only keeps the value present at
     * creation.
     */
    public void setOnItemMemberClickListener(OperationAdapter.OnItemClickListener onItemMemberClickListener) {
        this.onItemMemberClickListener = onItemMemberClickListener;
    }

    /**
     * The same ordering rule applies: the ecard grid copies this value once, while the ecard
     * header reads it on each click.
     */
    public void setOnItemEcardClickListener(OperationAdapter.OnItemClickListener onItemEcardClickListener) {
        this.onItemEcardClickListener = onItemEcardClickListener;
    }

    /**
     * The same ordering rule applies: the partner grid copies this value once, while the partner
     * header reads it on each click.
     */
    public void setOnItemPartnerClickListener(OperationAdapter.OnItemClickListener onItemPartnerClickListener) {
        this.onItemPartnerClickListener = onItemPartnerClickListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // With no bean there are no rows. Once a bean is present, getGroups() is expected to be
        // non-null.
        if (centerBean != null) {
            List<ItemGroup> groups = centerBean.getGroups();
            count = groups.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never recycles a holder into a
        // different position. This also lets onCreateViewHolder use the type as an index into the
        // groups; for example, the group at position 3 always arrives as viewType 3.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Because viewType equals the position, this is the group the new holder will show.
        ItemGroup itemGroup = centerBean.getGroups().get(viewType);
        ItemGroup.GroupEnum groupType = itemGroup.type;

        // The group type chooses the builder, and each builder then branches on spanSize to pick
        // the section.
        if (groupType == ItemGroup.GroupEnum.HEADER) {
            viewHolder = headerViewHolder(parent, itemGroup);
        } else if (groupType == ItemGroup.GroupEnum.ITEM) {
            viewHolder = itemViewHolder(parent, itemGroup);
        } else if (groupType == ItemGroup.GroupEnum.FOOTER) {
            viewHolder = footerViewHolder(parent, itemGroup);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the same lookup as creation. The bind method must expect the same holder class that
        // the matching builder produced for this spanSize.
        ItemGroup itemGroup = centerBean.getGroups().get(position);
        ItemGroup.GroupEnum groupType = itemGroup.type;

        if (groupType == ItemGroup.GroupEnum.HEADER) {
            onBindHeaderViewHolder(holder, itemGroup);
        } else if (groupType == ItemGroup.GroupEnum.ITEM) {
            onBindItemViewHolder(holder, itemGroup);
        } else if (groupType == ItemGroup.GroupEnum.FOOTER) {
            onBindFooterViewHolder(holder, itemGroup);
        }

    }

    /**
     * Builds the top row of a section. spanSize 1 yields the shared banner holder; 2 to 4 each get
     * a new HeaderViewHolder whose more link reports -1 to that section's listener.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, ItemGroup itemGroup) {

        ViewGroup rootView = null;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        // Background applied to the section headers below; the banner keeps its layout's own
        // background.
        int memberColor = Color.parseColor("#FFFFFF");

        if (itemGroup.spanSize == 1) {

            mLayoutInflater = LayoutInflater.from(mContext);

            // Inflation and listener wiring happen only on the first call; later calls reuse the
            // stored holder unchanged.
            if (bannerViewHolder == null) {

                rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_banner, parent, false);
                bannerViewHolder = new BannerViewHolder(rootView);

                // The four member tiles share the member listener and are told apart by the ids -2
                // to -5. Each click reads the listener field at that moment.
                bannerViewHolder.llMemberLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemMemberClickListener != null) {
                            onItemMemberClickListener.onItemClick(v, -2);
                        }
                    }
                });

                bannerViewHolder.llMemberMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemMemberClickListener != null) {
                            onItemMemberClickListener.onItemClick(v, -3);
                        }
                    }
                });

                bannerViewHolder.llMemberRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemMemberClickListener != null) {
                            onItemMemberClickListener.onItemClick(v, -4);
                        }
                    }
                });

                bannerViewHolder.llMemberRightMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemMemberClickListener != null) {
                            onItemMemberClickListener.onItemClick(v, -5);
                        }
                    }
                });

                // Forwards the banner page index to bannerListener, which is looked up at click
                // time.
                bannerViewHolder.mBanner.setOnItemClickListener(new core.base.views.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (bannerListener != null) {
                            bannerListener.onItemClick(position);
                        }
                    }
                });
            }

            // Reached whether the holder is new or stored, so the same object backs the banner row
            // after a data refresh.
            viewHolder = bannerViewHolder;

        } else if (itemGroup.spanSize == 2) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_header, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new HeaderViewHolder(rootView);

            if (viewHolder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                // The listener is checked on each click, so a member listener set later is still
                // used.
                headerViewHolder.tvOpMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemMemberClickListener != null) {
                            onItemMemberClickListener.onItemClick(v, -1);
                        }
                    }
                });
            }


        } else if (itemGroup.spanSize == 3) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_header, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new HeaderViewHolder(rootView);

            if (viewHolder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                // Same as the member header, but reports -1 to the ecard listener.
                headerViewHolder.tvOpMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemEcardClickListener != null) {
                            onItemEcardClickListener.onItemClick(v, -1);
                        }
                    }
                });
            }

        } else if (itemGroup.spanSize == 4) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_header, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new HeaderViewHolder(rootView);

            if (viewHolder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                // Same as the member header, but reports -1 to the partner listener.
                headerViewHolder.tvOpMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemPartnerClickListener != null) {
                            onItemPartnerClickListener.onItemClick(v, -1);
                        }
                    }
                });
            }
        }

        return viewHolder;
    }

    /**
     * Builds the grid row of a section. spanSize 1 gets a new holder with no listener, and its
     * bind step passes it no data. spanSizes 2 to 4 each reuse one stored holder.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, ItemGroup itemGroup) {

        ViewGroup rootView = null;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater mLayoutInflater;

        int memberColor = Color.parseColor("#FFFFFF");

        if (itemGroup.spanSize == 1) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_right_operation, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new ItemOperationViewHolder(rootView);

        } else if (itemGroup.spanSize == 2) {

            // The first call inflates and wires the member grid. The listener value is copied into
            // the grid's OperationAdapter now, so later calls to setOnItemMemberClickListener do
            // not reach it.
            if (memberOpItemViewHolder == null) {
                mLayoutInflater = LayoutInflater.from(mContext);
                rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_right_operation, parent, false);
                rootView.setBackgroundColor(memberColor);

                memberOpItemViewHolder = new ItemOperationViewHolder(rootView);

                if (memberOpItemViewHolder != null) {
                    OperationAdapter opAdapter = memberOpItemViewHolder.opAdapter;
                    opAdapter.setOnItemClickListener(onItemMemberClickListener);
                }
            }
            viewHolder = memberOpItemViewHolder;

        } else if (itemGroup.spanSize == 3) {

            // Ecard grid, built once with the ecard listener as it stands at this moment.
            if (ecardOpItemViewHolder == null) {
                mLayoutInflater = LayoutInflater.from(mContext);
                rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_right_operation, parent, false);
                rootView.setBackgroundColor(memberColor);

                ecardOpItemViewHolder = new ItemOperationViewHolder(rootView);

                if (ecardOpItemViewHolder != null) {
                    OperationAdapter opAdapter = ecardOpItemViewHolder.opAdapter;
                    opAdapter.setOnItemClickListener(onItemEcardClickListener);
                }
            }
            viewHolder = ecardOpItemViewHolder;

        } else if (itemGroup.spanSize == 4) {

            // Partner grid, built once with the partner listener as it stands at this moment.
            if (partnerOpItemViewHolder == null) {
                mLayoutInflater = LayoutInflater.from(mContext);
                rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_right_operation, parent, false);
                rootView.setBackgroundColor(memberColor);


                partnerOpItemViewHolder = new ItemOperationViewHolder(rootView);

                if (partnerOpItemViewHolder != null) {
                    OperationAdapter opAdapter = partnerOpItemViewHolder.opAdapter;
                    opAdapter.setOnItemClickListener(onItemPartnerClickListener);
                }
            }
            viewHolder = partnerOpItemViewHolder;
        }

        return viewHolder;
    }

    /**
     * Builds a spacer row below a section. Every spanSize inflates the same footer layout;
     * spanSizes 3 and 4 get a different background colour from 1 and 2. Height and image
     * visibility are set later at bind time.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, ItemGroup itemGroup) {

        ViewGroup rootView = null;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        int memberColor = Color.parseColor("#FFFFFF");

        if (itemGroup.spanSize == 1) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_footer, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new FooterViewHolder(rootView);

        } else if (itemGroup.spanSize == 2) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_footer, parent, false);
            rootView.setBackgroundColor(memberColor);
            viewHolder = new FooterViewHolder(rootView);

        } else if (itemGroup.spanSize == 3) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_footer, parent, false);
            rootView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            viewHolder = new FooterViewHolder(rootView);

        }else if (itemGroup.spanSize == 4) {

            mLayoutInflater = LayoutInflater.from(mContext);
            rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.item_member_center_footer, parent, false);
            rootView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            viewHolder = new FooterViewHolder(rootView);

        }

        return viewHolder;
    }

    /**
     * Fills the top row of a section from centerBean. Every exception is caught, so a failure
     * leaves the banner partly updated, or hides a section header.
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, ItemGroup itemGroup) {

        if (itemGroup.spanSize == 1) {

            // Writes through the bannerViewHolder field. When the holder came from
            // headerViewHolder, this field and the passed holder are the same object.
            try {

                // Each balance is shown with a ¥ prefix only when its object exists; a null
                // balance leaves the earlier text in place.
                if (centerBean.wallet_balance != null) {
                    bannerViewHolder.tvLeftTextView.setText("¥" + centerBean.wallet_balance.getBalance());
                }

                if (centerBean.dcoin_balance != null) {
                    bannerViewHolder.tvMiddleTextView.setText("¥" + centerBean.dcoin_balance.getBalance());
                }

                if (centerBean.md_balance != null) {
                    bannerViewHolder.tvRightTextView.setText("¥" + centerBean.md_balance.getBalance());
                }


                // A null level title falls back to a fixed placeholder label.
                if (centerBean.level_title != null) {
                    bannerViewHolder.tvMemberIdentifyTextView.setText(centerBean.level_title + "");
                } else {
                    bannerViewHolder.tvMemberIdentifyTextView.setText("示例会员");
                }

                // The upgrade link is shown only for a non-empty buy_url; null and the empty
                // string both hide it.
                if (centerBean.buy_url != null) {

                    if (centerBean.buy_url != null) {

                        if (TextUtils.isEmpty(centerBean.buy_url)) {
                            bannerViewHolder.tvBannerMore.setVisibility(View.GONE);
                        } else {
                            bannerViewHolder.tvBannerMore.setVisibility(View.VISIBLE);
                            bannerViewHolder.tvBannerMore.setText("升级>");
                        }
                    } else
                        bannerViewHolder.tvBannerMore.setVisibility(View.GONE);


                } else {
                    bannerViewHolder.tvBannerMore.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
            }
        } else if (itemGroup.spanSize == 2) {

            try {

                // Sections 2 to 4 share this logic: the title comes from the group, the more link
                // is hidden on every bind, and the whole row is hidden when its section list is
                // empty.
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvMemberCenterTipTextView.setText(itemGroup.title);

                headerViewHolder.tvOpMore.setVisibility(View.GONE);

                // A null memberBean or json throws here. The exception lands in the catch block
                // below, which also hides the row.
                if (centerBean.memberBean.json.size() > 0) {
                    headerViewHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.itemView.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                // Hiding is wrapped in its own try, so a failed cast inside the catch block does
                // not escape the bind.
                try {
                    ((HeaderViewHolder) holder).itemView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }


        } else if (itemGroup.spanSize == 3) {

            try {

                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvMemberCenterTipTextView.setText(itemGroup.title);

                headerViewHolder.tvOpMore.setVisibility(View.GONE);

                // Same visibility rule, applied to the ecard list.
                if (centerBean.ecardBean.json.size() > 0) {
                    headerViewHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.itemView.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                try {
                    ((HeaderViewHolder) holder).itemView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }


        } else if (itemGroup.spanSize == 4) {

            try {

                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvMemberCenterTipTextView.setText(itemGroup.title);

                headerViewHolder.tvOpMore.setVisibility(View.GONE);

                // Same visibility rule, applied to the partner list.
                if (centerBean.partnerBean.json.size() > 0) {
                    headerViewHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.itemView.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                try {
                    ((HeaderViewHolder) holder).itemView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }


        }
    }

    /**
     * Pushes each section's list into its grid. spanSize 1 only casts the holder and binds
     * nothing, and a null section bean leaves the grid's current cells untouched. Exceptions are
     * swallowed.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, ItemGroup itemGroup) {

        try {

            if (itemGroup.spanSize == 1) {

                ItemOperationViewHolder operationViewHolder = (ItemOperationViewHolder) holder;

            } else if (itemGroup.spanSize == 2) {

                ItemOperationViewHolder operationViewHolder = (ItemOperationViewHolder) holder;

                if (centerBean.memberBean != null) {
                    // Each bind hands the section list over again, which redraws the whole nested
                    // grid.
                    operationViewHolder.setNavItemBean(centerBean.memberBean.json);
                }

            } else if (itemGroup.spanSize == 3) {

                ItemOperationViewHolder operationViewHolder = (ItemOperationViewHolder) holder;

                if (centerBean.ecardBean != null) {
                    operationViewHolder.setNavItemBean(centerBean.ecardBean.json);
                }

            } else if (itemGroup.spanSize == 4) {

                ItemOperationViewHolder operationViewHolder = (ItemOperationViewHolder) holder;

                if (centerBean.partnerBean != null) {
                    operationViewHolder.setNavItemBean(centerBean.partnerBean.json);
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Sizes the spacer after each section by spanSize. 1 and 3 collapse to 0 dp with the image
     * hidden, 2 is 90 dp with the image shown, and 4 is 50 dp with the image hidden. Values are
     * converted through MathCalculate.dpToPx.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, ItemGroup itemGroup) {

        if (itemGroup.spanSize == 1) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.imgvFooterImageView.setVisibility(View.GONE);
            // The cast depends on the row having been inflated with the RecyclerView as parent,
            // which gives it RecyclerView.LayoutParams, a MarginLayoutParams subclass.
            // setLayoutParams is what makes the new height take effect.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) footerViewHolder.itemView.getLayoutParams();
            layoutParams.height = MathCalculate.dpToPx(mContext, 0);
            footerViewHolder.itemView.setLayoutParams(layoutParams);

        } else if (itemGroup.spanSize == 2) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.imgvFooterImageView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) footerViewHolder.itemView.getLayoutParams();
            layoutParams.height = MathCalculate.dpToPx(mContext, 90);
            footerViewHolder.itemView.setLayoutParams(layoutParams);

        } else if (itemGroup.spanSize == 3) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.imgvFooterImageView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) footerViewHolder.itemView.getLayoutParams();
            layoutParams.height = MathCalculate.dpToPx(mContext, 0);
            footerViewHolder.itemView.setLayoutParams(layoutParams);

        }else if (itemGroup.spanSize == 4) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.imgvFooterImageView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) footerViewHolder.itemView.getLayoutParams();
            layoutParams.height = MathCalculate.dpToPx(mContext, 50);
            footerViewHolder.itemView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Top banner row: a ConvenientBanner carousel, a member identity label with its upgrade link,
     * three balance tiles and a fourth "more" tile.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        public ConvenientBanner mBanner;

        @BindView(R.id.ll_member_left)
        public LinearLayout llMemberLeft;

        @BindView(R.id.ll_member_middle)
        public LinearLayout llMemberMiddle;

        @BindView(R.id.ll_member_right)
        public LinearLayout llMemberRight;


        @BindView(R.id.tv_left_textView)
        public TextView tvLeftTextView;

        @BindView(R.id.tv_middle_textView)
        public TextView tvMiddleTextView;

        @BindView(R.id.tv_right_textView)
        public TextView tvRightTextView;

        @BindView(R.id.imgv_identify_imageView)
        public ImageView imgvIdentifyImageView;

        @BindView(R.id.tv_member_identify_textView)
        public TextView tvMemberIdentifyTextView;

        @BindView(R.id.tv_banner_more)
        public TextView tvBannerMore;

        @BindView(R.id.ll_member_right_more)
        public LinearLayout llMemberRightMore;

        /**
         * 是否自动轮播
         */
        public boolean isAutoLoop;

        /**
         * Binds the views first, then sizes the banner to the screen width using the 750:450
         * proportion, about 1.67, through MathCalculate.createPoint. Finally it loads three fixed
         * pages.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before mBanner is used below, because binding is what fills the field.
            ButterKnife.bind(this, itemView);

            Double originRatio1 = MathCalculate.divide(750d, 450d);

            int width2 = MathCalculate.getScreenWidth(itemView.getContext());
            Double width2b = Double.valueOf(width2);
            Point point2 = MathCalculate.createPoint(originRatio1, width2b);

            mBanner.getLayoutParams().width = point2.x;
            mBanner.getLayoutParams().height = point2.y;
            // The width and height were changed on the existing params object, so a layout pass is
            // requested to apply them.
            mBanner.requestLayout();

            // The pages come from this fixed list rather than from centerBean. Each has an empty
            // id and name and its own image URL.
            ArrayList<HomeBannerEntity> banner_lst = new ArrayList<>();
            for (int i = 0; i < 3; i++) {

                HomeBannerEntity homeBannerEntity = new HomeBannerEntity();
                homeBannerEntity.id = "";
                homeBannerEntity.name = "";

                if (i == 0) {
                    homeBannerEntity.imgUrl = "http://img.example/banner2/5ed5b552ed7b8QtBBwtJRFkkYEHWi.png";
                } else if (i == 1) {
                    homeBannerEntity.imgUrl = "http://img.example/banner2/5ed5f58632a0dPYwXstdeCBm8D14Z.png";
                } else if (i == 2) {
                    homeBannerEntity.imgUrl = "http://img.example/banner2/5ed5e8c3b5070HP1KsfLYC2AK4CVd.png";
                }


                banner_lst.add(homeBannerEntity);
            }



            // Each page is drawn by a new TodayRecommendBannerHolder, and the two drawables passed
            // to setPageIndicator are the page indicator images.
            mBanner.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
                @Override
                public TodayRecommendBannerHolder createHolder() {

                    return new TodayRecommendBannerHolder();
                }
            }, banner_lst).setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected});


            // With these three entries, looping and the indicator are switched on.
            canLoop(banner_lst);


        }

        /**
         * Loops only when there are at least two pages; null, empty or single-page lists turn
         * looping off and hide the indicator. startTurning receives 4000 and is skipped when the
         * banner is already turning.
         */
        public void canLoop(ArrayList<HomeBannerEntity> list) {
            this.isAutoLoop = list != null && list.size() >= 2;

            mBanner.setCanLoop(this.isAutoLoop);

            if (this.isAutoLoop) {
                mBanner.setPointViewVisible(View.VISIBLE);

                if (!mBanner.isTurning())
                    mBanner.startTurning(4000);
            } else
                mBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * Section title row for spanSizes 2 to 4. Its more link is wired at creation and hidden on
     * every bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_member_center_tip_textView)
        public TextView tvMemberCenterTipTextView;

        @BindView(R.id.tv_op_more)
        public TextView tvOpMore;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a nested four-column grid of one section's operations, with its own OperationAdapter.
     */
    public class ItemOperationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_member_right_recycleView)
        public RecyclerView rcvMemberRightRecycleView;

        public List<NetRequestWildcardInfoBean.MapinfosBean> navItemBean;

        public OperationAdapter opAdapter;

        public ItemOperationViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            int spanCount = 4;
            // Reads the outer adapter's mContext, which requires this class to stay non-static.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);

            rcvMemberRightRecycleView.setHasFixedSize(true);
            // Nested scrolling is off so the outer list handles scrolling, and auto-measure lets
            // the grid take the height of its rows.
            rcvMemberRightRecycleView.setNestedScrollingEnabled(false);

            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);

            rcvMemberRightRecycleView.setLayoutManager(layoutManager);
            opAdapter = new OperationAdapter();
            rcvMemberRightRecycleView.setAdapter(opAdapter);
        }

        /**
         * Passes the list returned by CloneObjectUtil.deepCopy, rather than the section's own
         * list, to the OperationAdapter, which then redraws.
         */
        public void setNavItemBean(List<NetRequestWildcardInfoBean.MapinfosBean> navItemBean) {

            List<NetRequestWildcardInfoBean.MapinfosBean> copiedList = CloneObjectUtil.deepCopy(navItemBean);

            opAdapter.setNavItemBean(copiedList);
        }
    }

    /**
     * Static grid adapter with one cell per entry, each showing a name and an icon. Clicks report
     * the cell position to a single listener.
     */
    public static class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OpHolder> {

        public List<NetRequestWildcardInfoBean.MapinfosBean> navItemBean;

        public OnItemClickListener onItemClickListener = null;

        /**
         * Holds only the most recently created cell holder.
         */
        public OpHolder opHolder;

        @Override
        public int getItemCount() {

            // When no list has been set, the grid has zero cells.
            int count = 0;

            if (this.navItemBean != null) {
                if (this.navItemBean != null) {
                    count = this.navItemBean.size();
                }
            }

            return count;
        }

        /**
         * Replaces the whole list and redraws every cell.
         */
        public void setNavItemBean(List<NetRequestWildcardInfoBean.MapinfosBean> navItemBean) {

            this.navItemBean = navItemBean;
            this.notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @NonNull
        @Override
        public OperationAdapter.OpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = null;
            int memberColor = Color.parseColor("#FFFFFF");
            // Inflated without a parent, so layout params declared on the layout's root are not
            // applied; the grid's layout manager supplies defaults when the row is attached.
            itemView = View.inflate(parent.getContext(), R.layout.item_operation_vertical, null);
            itemView.setBackgroundColor(memberColor);

            opHolder = new OpHolder(itemView);

            return opHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull OperationAdapter.OpHolder holder, final int position) {


            // Fills the cell only when a list is present. The position is bounded by getItemCount,
            // so get() stays inside the list.
            if (this.navItemBean != null) {
                if (this.navItemBean != null) {

                    if (this.navItemBean.size() > 0) {

                        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = this.navItemBean.get(position);

                        // A null name leaves the title showing its earlier text.
                        if (mapinfosBean.name != null) {
                            holder.opTitleTextView.setText(mapinfosBean.name);
                        }

                        // A null icon URL is replaced by an empty string before it is passed to
                        // PhotoLoader.
                        String iconUrl = mapinfosBean.iconUrl;
                        if (iconUrl == null) {
                            iconUrl = "";
                        }
                        PhotoLoader.loadFitCenterNoFade(holder.imgvOpImageView, iconUrl);
                    }
                }
            }


            // A new listener is set on each bind. It uses the position captured at bind time and
            // reads onItemClickListener at the moment of the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }


                }
            });


        }

        public class OpHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_op_textView)
            public TextView opTitleTextView;

            @BindView(R.id.imgv_op_imageView)
            public ImageView imgvOpImageView;

            public OpHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * itemId is either a cell position (0 or more) from this grid, or a negative code sent by
         * the outer adapter's banner and header views.
         */
        public interface OnItemClickListener {
            void onItemClick(View v, int itemId);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_footer_imageView)
        public ImageView imgvFooterImageView;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

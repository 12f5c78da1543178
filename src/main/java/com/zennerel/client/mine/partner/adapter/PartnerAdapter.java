/*
 * Feeds a RecyclerView from one PartnerBean whose getGroups() list describes every row. Each
 * BaseRecyclerItemGroup carries a groupEnum (header, item, footer or empty) and a numeric tag, and
 * together these pick the holder and how it is filled. onCreateViewHolder turns a view type back
 * into a group index and dispatches to headerViewHolder, itemViewHolder or footerViewHolder,
 * falling back to load-fail, empty or placeholder holders; onBindViewHolder looks up the group by
 * position and dispatches to the matching onBind method. Clicks on header areas all go to the one
 * listener set by setOnClickListener, and an Integer view tag tells them apart. setPartnerBean
 * swaps the data and shifts viewTypeOffset so old holders are not reused for new rows.
 */
package com.zennerel.client.mine.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zennerel.client.base.fragment.BaseRecyclerViewHeaderHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewLoadFailHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.partner.bean.PartnerBean;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class PartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at click time by every header click handler, so it may be set before or after holders
     * are created; while it is null, clicks do nothing.
     */
    public View.OnClickListener onClickListener;
    public Context mContext;
    /**
     * Source of both the row structure (getGroups) and the values shown; a null bean yields a
     * single load-fail row.
     */
    public PartnerBean partnerBean;
    /**
     * Starts at 0, grows by the old row count on each setPartnerBean call, and is added to every
     * position to form its view type.
     */
    private int viewTypeOffset;

    /**
     * Header row for group tag 1, inflated from item_partner_identify_info; ButterKnife.bind fills
     * its fields in the constructor.
     */
    public static class PartnerIdentifyInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sri_partner_avatar_imageView)
        public SelectableRoundedImageView imgPartnerAvatarImageView;
        @BindView(R.id.tv_partner_name_textView)
        public TextView tvPartnerNameTextView;
        @BindView(R.id.tv_partner_mobile_textView)
        public TextView tvPartnerMobileTextView;
        @BindView(R.id.tv_partner_identify_textView)
        public TextView tvPartnerIdentifyTextView;
        @BindView(R.id.tv_upgrade_identify_textView)
        public TextView tvUpgradeIdentifyTextView;
        @BindView(R.id.ll_partner_content)
        public LinearLayout llPartnerContent;
        @BindView(R.id.tv_partner_income)
        public TextView tvPartnerIncome;
        @BindView(R.id.ll_partner_identify_op_right)
        public LinearLayout llPartnerIdentifyOpRight;

        public static PartnerIdentifyInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false so RecyclerView can attach the row itself, while
            // parent still supplies the layout params.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_identify_info, parent, false);
            return new PartnerIdentifyInfoHolder(rootView);
        }

        public PartnerIdentifyInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row for group tag 2, from item_partner_coin_info, showing two balances and four
     * clickable areas.
     */
    public static class PartnerCoinInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_partner_income)
        public TextView tvPartnerIncome;
        @BindView(R.id.tv_partner_withdrawal)
        public TextView tvPartnerWithdrawal;
        @BindView(R.id.ll_partner_left)
        public LinearLayout llPartnerLeft;
        @BindView(R.id.ll_partner_right)
        public LinearLayout llPartnerRight;
        @BindView(R.id.ll_partner_middle)
        public LinearLayout llPartnerMiddle;
        @BindView(R.id.tv_partner_shopping)
        public TextView tvPartnerShopping;
        @BindView(R.id.tv_partner_addition)
        public TextView tvPartnerAddition;
        @BindView(R.id.ll_partner_addition)
        public LinearLayout llPartnerAddition;

        public static PartnerCoinInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_coin_info, parent, false);
            return new PartnerCoinInfoHolder(rootView);
        }

        public PartnerCoinInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Item row for group tags 2 and 3, from item_partner_record_info; tag 3 rows are filled in
     * onBindItemViewHolder.
     */
    public static class PartnerRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_partner_record_title)
        public TextView tvPartnerRecordTitle;
        @BindView(R.id.tv_partner_record_time)
        public TextView tvPartnerRecordTime;
        @BindView(R.id.tv_partner_record_right_title)
        public TextView tvPartnerRecordRightTitle;

        public static PartnerRecordHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_record_info, parent, false);
            return new PartnerRecordHolder(rootView);
        }

        public PartnerRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null partnerBean is accepted: getItemCount then catches the failed getGroups call and
     * reports one row, onCreateViewHolder builds a load-fail holder for it, and onBindViewHolder
     * leaves that row untouched.
     */
    public PartnerAdapter(Context context, PartnerBean partnerBean) {
        this.mContext = context;
        try {
            this.partnerBean = partnerBean;
        } catch (Exception ignored) {
            PrintLog.debug("====");
        }

        PrintLog.debug("====");
    }

    public void setPartnerBean(PartnerBean partnerBean) {
        // Counts the old data before replacing it. Example: with offset 0 and 5 old rows the
        // offset becomes 5, so new positions 0..3 get types 5..8, and onCreateViewHolder maps type
        // 5 back to index 0. None of the old holders, with types 0..4, matches a new type.
        viewTypeOffset += getItemCount();
        this.partnerBean = partnerBean;
        // Full refresh; because every view type has changed, rows get newly created holders
        // instead of old ones.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Default used when partnerBean or its group list is null, so an unloaded adapter shows
        // exactly one row.
        int count = 1;
        try {
            // An empty group list gives 0 rows, unlike a null bean.
            count = partnerBean.getGroups().size();
        } catch (Exception ignored) {
            PrintLog.debug("===");
        }
        return count;
    }

    /**
     * Builds the holder for a header group from its tag: 1 is the identity card, 2 the balance
     * card and 3 the shared base header. Any other tag returns null, which onCreateViewHolder
     * replaces with a placeholder.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup viewGroup) {
        RecyclerView.ViewHolder holder = null;
        switch (viewGroup.tag) {
            case 1:
                PartnerIdentifyInfoHolder holder1 = PartnerIdentifyInfoHolder.newHolder(mContext, parent);
                holder = holder1;
                // Integer tags on the clickable views let the single onClickListener tell them
                // apart: 1 is the upgrade text and 6 the right area of the identity card; 2, 3, 4
                // and 5 are the left, middle, right and addition areas of the balance card.
                holder1.tvUpgradeIdentifyTextView.setTag(1);
                holder1.tvUpgradeIdentifyTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked on every click because the listener can be set or replaced after
                        // the holder exists.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                holder1.llPartnerIdentifyOpRight.setTag(6);
                holder1.llPartnerIdentifyOpRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                break;
            case 2:
                PartnerCoinInfoHolder holder2 = PartnerCoinInfoHolder.newHolder(mContext, parent);
                holder = holder2;
                holder2.llPartnerLeft.setTag(2);
                holder2.llPartnerLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                holder2.llPartnerMiddle.setTag(3);
                holder2.llPartnerMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                holder2.llPartnerRight.setTag(4);
                holder2.llPartnerRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                holder2.llPartnerAddition.setTag(5);
                holder2.llPartnerAddition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                break;
            case 3:
                holder = BaseRecyclerViewHeaderHolder.newHolder(mContext, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Tag 1 uses the shared base item row and tags 2 and 3 the record row; other tags return null
     * and end up as placeholders.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup viewGroup) {
        RecyclerView.ViewHolder holder = null;
        switch (viewGroup.tag) {
            case 1:
                holder = BaseRecyclerViewItemHolder.newHolder(mContext, parent);
                break;
            case 2:
                holder = PartnerRecordHolder.newHolder(mContext, parent);
                break;
            case 3:
                holder = PartnerRecordHolder.newHolder(mContext, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Every known tag gets the same base footer; unknown tags fall through to null.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup viewGroup) {
        RecyclerView.ViewHolder holder = null;
        switch (viewGroup.tag) {
            case 1:
                holder = BaseRecyclerViewFooterHolder.newHolder(mContext, parent);
                break;
            case 2:
                holder = BaseRecyclerViewFooterHolder.newHolder(mContext, parent);
                break;
            case 3:
                holder = BaseRecyclerViewFooterHolder.newHolder(mContext, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Each position is its own view type, offset per data set. This lets onCreateViewHolder index
     * the group list with viewType minus the offset, and a holder is only rebound to the position
     * matching its type.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypeOffset + position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // Subtracting the offset undoes getItemViewType, so the result is an index into the
            // current group list. An out-of-range index or a null bean throws into the catch
            // below.
            BaseRecyclerItemGroup itemGroup = partnerBean.getGroups().get(viewType - viewTypeOffset);
            if (itemGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW) {
                holder = headerViewHolder(parent, itemGroup);
            } else if (itemGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW) {
                holder = itemViewHolder(parent, itemGroup);
            } else if (itemGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW) {
                holder = footerViewHolder(parent, itemGroup);
            } else if (itemGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.EMPTYVIEW) {
                // EMPTYVIEW groups share one holder type whatever their tag; an unmatched
                // groupEnum leaves holder null.
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
        } catch (Exception ignored) {
            // With a null partnerBean this picks the load-fail row; for any other failure holder
            // stays null and becomes a placeholder further down.
            PrintLog.debug("===");
            try {
                if (null == partnerBean) {
                    holder = BaseRecyclerViewLoadFailHolder.newHolder(mContext, parent);
                }
            } catch (Exception ignored2) {
                // Reached only if building the load-fail row itself throws.
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
        }

        // Guarantees a non-null return, as the @NonNull on this method states, covering unknown
        // tags and enums too.
        if (null == holder) {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holder;
    }

    /**
     * Fills header rows from the bean's top-level fields; tag 3 headers get nothing here. Any
     * exception, such as a holder of another class failing the cast, leaves the row as it was.
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemViewGroup) {
        try {
            switch (itemViewGroup.tag) {
                case 1:
                    PartnerIdentifyInfoHolder viewHolder = (PartnerIdentifyInfoHolder) holder;
                    viewHolder.tvPartnerMobileTextView.setText(partnerBean.mobile);
                    viewHolder.tvPartnerIdentifyTextView.setText(partnerBean.level_title);
                    viewHolder.tvPartnerNameTextView.setText(partnerBean.nickname);
                    // The constant is compared first, so a null can_buy hides the upgrade text
                    // rather than throwing.
                    if ("1".equals(partnerBean.can_buy)){
                        viewHolder.tvUpgradeIdentifyTextView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvUpgradeIdentifyTextView.setVisibility(View.GONE);
                    }
                    // A null or empty headerimg falls back to the bundled default avatar, which
                    // also replaces any picture left from an earlier bind.
                    if (!TextUtils.isEmpty(partnerBean.headerimg)) {
                        PhotoLoader.loadCenterCropNoCache(viewHolder.imgPartnerAvatarImageView, partnerBean.headerimg);
                    } else {
                        viewHolder.imgPartnerAvatarImageView.setImageResource(R.mipmap.icon_def_user);
                    }

                    // Prefixed with the yuan sign; the identity card and the balance card both
                    // show total_balance.
                    viewHolder.tvPartnerIncome.setText("¥" + partnerBean.total_balance);
                    break;
                case 2:
                    PartnerCoinInfoHolder viewHolder2 = (PartnerCoinInfoHolder) holder;
                    viewHolder2.tvPartnerIncome.setText("¥" + partnerBean.total_balance);
                    viewHolder2.tvPartnerWithdrawal.setText("¥" + partnerBean.balance);
                    break;
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Only tag 3 item rows receive data. The group's itemPosition picks the record in
     * partnerBean.list, and a failed lookup or cast is caught, so the row keeps whatever it showed
     * before.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemViewGroup) {
        switch (itemViewGroup.tag) {
            case 1:

                break;
            case 2:

                break;
            case 3:
                try {
                    PartnerBean.RecordBean recordBean = partnerBean.list.get(itemViewGroup.itemPosition);
                    PartnerRecordHolder holder1 = (PartnerRecordHolder) holder;
                    holder1.tvPartnerRecordTitle.setText(recordBean.type);
                    holder1.tvPartnerRecordTime.setText(recordBean.add_time);
                    // A state of "1" marks income and gets a plus sign; any other value, null
                    // included, is shown as outgoing. Example: money 12.50 with state "1" shows
                    // +12.50, and with state "2" shows -12.50.
                    if ("1".equals(recordBean.state)) { //1 收入
                        holder1.tvPartnerRecordRightTitle.setText("+" + recordBean.money);
                    } else {
                        holder1.tvPartnerRecordRightTitle.setText("-" + recordBean.money);
                    }
                } catch (Exception ignored) {

                }
                break;
        }
    }

    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemViewGroup) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Looks up by position, not by view type, so viewTypeOffset plays no part here.
            // EMPTYVIEW rows, and any failure including a null bean, are left unbound.
            BaseRecyclerItemGroup itemViewGroup = partnerBean.getGroups().get(position);
            if (itemViewGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW) {
                onBindHeaderViewHolder(holder, itemViewGroup);
            } else if (itemViewGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW) {
                onBindItemViewHolder(holder, itemViewGroup);
            } else if (itemViewGroup.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW) {
                onBindFooterViewHolder(holder, itemViewGroup);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Replaces the listener for all existing and future header holders, since their handlers read
     * the field on each click.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

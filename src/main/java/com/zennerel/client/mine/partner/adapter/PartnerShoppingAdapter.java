/*
 * Feeds a RecyclerView with one row per entry in shoppingBean.list, or with a single tall
 * placeholder when that list is empty, null or unreadable. getItemCount and getItemViewType decide
 * between those cases. onCreateViewHolder turns a view type into either a row holder or a
 * placeholder, and onBindViewHolder fills a row from the matching list entry. The bean is state
 * shared by all four callbacks and is replaced through setShoppingBean, while clicks on rows are
 * passed to the listener given to setOnClickListener.
 */
package com.zennerel.client.mine.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.partner.bean.PartnerShoppingBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class PartnerShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public PartnerShoppingBean shoppingBean;
    /**
     * Read when a click happens rather than when holders are made, so it can be set or changed
     * after rows exist; while it is null, clicks do nothing.
     */
    public View.OnClickListener onClickListener;

    public PartnerShoppingAdapter(Context context, PartnerShoppingBean shoppingBean) {
        this.mContext = context;
        this.shoppingBean = shoppingBean;
    }

    @Override
    public int getItemCount() {
        // Never returns 0. A null bean or list makes size() throw and the catch keeps the starting
        // 1, and an empty list is also raised to 1, so the placeholder always has a slot.
        int itemCount = 1;
        try {
            itemCount = shoppingBean.list.size();
            if (itemCount == 0) {
                itemCount = 1;
            }
        } catch (Exception ignored) {
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the placeholder; otherwise the view type is the position itself. With three
        // entries, positions 0, 1 and 2 get types 0, 1 and 2, while with an empty list the lone
        // position 0 gets -1.
        int bigItemCount = -1;
        try {
            if (shoppingBean.list.size() <= 0) {
                return bigItemCount;
            }
            int s = shoppingBean.list.size();
            if (s <= 0 || position >= s) {
                return bigItemCount;
            }
            return position;
        } catch (Exception e) {
            return bigItemCount;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // A negative type or one at or beyond the current list size both mean placeholder; the
            // size is read again here against whatever bean is current.
            if ((viewType < 0) || (viewType >= shoppingBean.list.size())) {
                // empty placeholder: screen height minus a 150dp header
                int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
                // With a 1920 px screen and 150 dp converting to 450 px, the placeholder is 1470
                // px tall.
                int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
            } else {
                holder = PartnerShoppingAdapter.PartnerShoppingHolder.newHolder(mContext, parent);
                // The tag holds the view type, which equals the row's list position, so whoever
                // handles the click can read back which entry was tapped.
                holder.itemView.setTag(viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Reached when a null bean or list makes the size check throw; the same placeholder is
            // built instead.
            int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        // Guarantees a non-null holder to match the @NonNull return.
        if (holder == null) {
            int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // For the placeholder holder this cast throws, and the outer catch skips binding
            // entirely, leaving the placeholder as it was created.
            PartnerShoppingHolder partnerShoppingHolder = (PartnerShoppingAdapter.PartnerShoppingHolder) holder;
            final PartnerShoppingBean.ShoppingInfoBean bean = shoppingBean.list.get(position);
            // Failures while setting the texts are swallowed here, so the avatar below is still
            // set.
            try {
                partnerShoppingHolder.tvHeaderLeft.setText(bean.order_title);
                partnerShoppingHolder.tvHeaderRight.setText(bean.type + "");
                String nickname = "";
                String mobile = "";
                try {
                    nickname = bean.nickname;
                    mobile = "(" + bean.mobile + ")";
                } catch (Exception ignored) {
                }
                partnerShoppingHolder.txvNamePartnerNick.setText(nickname + mobile);
                // Income is shown as the yuan sign followed by the money value as given, with no
                // number formatting.
                partnerShoppingHolder.txvPartnerShoppingIncome.setText("¥" + bean.money);
                partnerShoppingHolder.txvPartnerShoppingTime.setText(bean.time);
            } catch (Exception ignored) {
            }
            // A null or empty headerimg falls back to the bundled default user icon instead of
            // going through PhotoLoader; this also overwrites any image a reused holder still
            // shows.
            if (!TextUtils.isEmpty(bean.headerimg)) {
                PhotoLoader.loadCenterCropNoCache(partnerShoppingHolder.sriImgPartnerIcon, bean.headerimg);
            } else {
                partnerShoppingHolder.sriImgPartnerIcon.setImageResource(R.mipmap.icon_def_user);
            }
        } catch (Exception ignored) {
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setShoppingBean(PartnerShoppingBean shoppingBean) {
        this.shoppingBean = shoppingBean;
        // Every row is rebound and every view type recomputed, because the types depend on
        // positions in the new list.
        notifyDataSetChanged();
    }

    public static class PartnerShoppingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_left)
        public TextView tvHeaderLeft;
        @BindView(R.id.tv_header_right)
        public TextView tvHeaderRight;
        @BindView(R.id.txv_name_partner_nick)
        public TextView txvNamePartnerNick;
        @BindView(R.id.txv_partner_shopping_income)
        public TextView txvPartnerShoppingIncome;
        @BindView(R.id.txv_partner_shopping_time)
        public TextView txvPartnerShoppingTime;
        @BindView(R.id.sri_img_partner_icon)
        public SelectableRoundedImageView sriImgPartnerIcon;

        public PartnerShoppingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PartnerShoppingHolder newHolder(@NonNull Context context, @NonNull ViewGroup group) {
            // Inflated with the parent only for layout params and not attached, since RecyclerView
            // attaches rows itself.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_shopping, group, false);
            return new PartnerShoppingHolder(view);
        }
    }
}

/*
 * Lists partner upgrade tiers in a RecyclerView, followed by an optional spacer and one closing
 * row that is either a referrer-mobile input or a footer. getItemCount and getItemViewType derive
 * this layout from the tier count and has_inviter, and onCreateViewHolder turns each type into a
 * holder. A tier row's view type is its own list index, which the click listener reads back from
 * the view tag. Clicking a tier makes it the only selected one, stores it for
 * getSelectedUpgradeBean and redraws all rows, while getMobile reads whatever the latest input row
 * holds.
 */
package com.zennerel.client.mine.partner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.mine.partner.bean.PartnerUpgradeBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.view.ClearEditText;

public class PartnerUpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the latest input row; it is null until the first one is created and is replaced each
     * time onCreateViewHolder builds another.
     */
    public PartnerUpgradeInputHolder   inputHolder;
    public PartnerUpgradeBean          partnerUpgradeBean;
    /**
     * Set only by a tier click, so it stays null until the user picks a tier.
     */
    public PartnerUpgradeBean.UpgradeBean    selectedUpgradeBean;
    public Context                         mContext;
    public String mobile;

    public PartnerUpgradeAdapter(Context context,PartnerUpgradeBean partnerUpgradeBean) {
        mContext = context;

        try {
            this.partnerUpgradeBean = partnerUpgradeBean;
        } catch (Exception e) { }
    }

    /**
     * The row count is the tiers plus one closing row, plus a spacer when the tier count is odd: 3
     * tiers give 5 rows and 4 tiers also give 5. A missing bean or list leaves the count at 1.
     */
    @Override public int getItemCount() {
        int size = 1;

        try {
            size = partnerUpgradeBean.list.size() + 1;
        } catch (Exception e) {
            PrintLog.debug("===");
            return size;
        }

        try {
            boolean evenOdd = (partnerUpgradeBean.list.size() % 2 == 0) ? true : false;

            if (!evenOdd) {
                size = partnerUpgradeBean.list.size() + 2;
            }
        } catch (Exception e) {
            PrintLog.debug("===");
        }

        return size;
    }

    public @Override int getItemViewType(int position) {
        int invitorStatus = -1;

        try {
            // Positions below the tier count are tiers and use the position itself as their view
            // type, so each tier gets its own non-negative type.
            if ((partnerUpgradeBean.list.size()) <= position) {
                if (partnerUpgradeBean.list.size() % 2 == 0) {
                    // With an even count the only extra row is the closing one: -1 (input) when
                    // has_inviter is "1", otherwise -2 (footer).
                    invitorStatus = partnerUpgradeBean.has_inviter.equals("1") ? -1 : -2;
                } else {
                    // With an odd count the first extra row is the spacer (-3); for 3 tiers,
                    // position 3 gives -3 and position 4 gives -1 or -2.
                    invitorStatus = (position - partnerUpgradeBean.list.size()) == 0 ? -3 : partnerUpgradeBean.has_inviter.equals("1") ? -1 : -2;
                }
            } else {
                return position;
            }
        } catch (Exception e) {
            PrintLog.debug("===");
        }

        // If the bean, the list or has_inviter is null, the catch leaves -1, so the single row
        // becomes an input row.
        return invitorStatus;
    }

    /**
     * Returns an empty string until an input row exists.
     */
    public  String         getMobile()                 {
        String mobile = "";

        try {
            mobile = inputHolder.etReferrerMobile.getText().toString();
        }  catch (Exception e) { }

        return mobile;
    }
    public  PartnerUpgradeBean.UpgradeBean getSelectedUpgradeBean()    { return selectedUpgradeBean; }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Only tier rows are bound here; other holders fail this cast, and the catch logs the
            // error and skips them.
            PartnerUpgradeAdapter.PartnerUpgradeHolder itemHolder = (PartnerUpgradeAdapter.PartnerUpgradeHolder) holder;
            PartnerUpgradeBean.UpgradeBean info = partnerUpgradeBean.list.get(position);

            itemHolder.tvIdentifyName.setText(info.title);
            itemHolder.tvIdentifyValue.setText(info.startMoney);

            Drawable bg = null;

            // Selected tiers get white text and the selected background, and the others get a dark
            // name, a grey value and the normal background. Both branches set every property, so a
            // reused view does not keep its previous look.
            if (info.isSelected) {
                itemHolder.tvIdentifyName.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                itemHolder.tvIdentifyValue.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                bg = ContextCompat.getDrawable(mContext, R.drawable.bg_partner_upgrade_selected);
            } else {
                itemHolder.tvIdentifyName.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                itemHolder.tvIdentifyValue.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                bg = ContextCompat.getDrawable(mContext, R.drawable.bg_partner_upgrade_nnormal);
            }

            itemHolder.imgBgPartnerOp.setBackground(bg);
        } catch (Exception e) {
            PrintLog.debug(e.getMessage());
        }
    }

    @Override @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Negative types are the extra rows: -1 is the input row, -2 the footer, and any other
        // negative value the spacer.
        if (viewType < 0) {
            if (viewType == -1) {
                // Each new input row is kept here, so getMobile reads the latest field, and the
                // text typed so far is carried over into it.
                String typed = getMobile();
                inputHolder = PartnerUpgradeInputHolder.newHolder(mContext, parent);
                inputHolder.itemView.setTag(viewType);
                inputHolder.etReferrerMobile.setText(typed);

                holder = inputHolder;
            } else if (viewType == -2) {
                holder = PartnerUpgradeFooterHolder.newHolder(mContext, parent);
                holder.itemView.setTag(viewType);
            } else {
                holder = PartnerUpgradePlaceHolder.newHolder(mContext, parent);
            }

            return holder;
        }

        holder = PartnerUpgradeHolder.newHolder(mContext, parent);
        // The tag holds the view type, which equals the tier's list index, and the click listener
        // reads it back as the position to select.
        holder.itemView.setTag(viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    int position = (int)v.getTag();
                    // Clearing every flag first keeps at most one tier selected.
                    for (int i = 0; i < partnerUpgradeBean.list.size(); i++) {
                        partnerUpgradeBean.list.get(i).isSelected = false;
                    }

                    partnerUpgradeBean.list.get(position).isSelected = true;
                    selectedUpgradeBean = partnerUpgradeBean.list.get(position);
                    // A full refresh rebinds all tiers, so the previous selection loses its
                    // highlight.
                    PartnerUpgradeAdapter.this.notifyDataSetChanged();
                } catch (Exception e) { }
            }
        });

        return holder;
    }

    /**
     * Swaps in new data and redraws; selectedUpgradeBean keeps its old value.
     */
    public void setPartnerUpgradeBean(PartnerUpgradeBean partnerUpgradeBean) {
        try {
            this.partnerUpgradeBean = partnerUpgradeBean;
            notifyDataSetChanged();
        } catch (Exception e) { }
    }

    // 按钮，图片 Holder
    public static class PartnerUpgradeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg_partner_op)    public ImageView    imgBgPartnerOp;
        @BindView(R.id.tv_identify_name)     public TextView     tvIdentifyName;
        @BindView(R.id.tv_identify_value)    public TextView     tvIdentifyValue;

        public PartnerUpgradeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PartnerUpgradeHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it, because RecyclerView attaches the row itself.
            ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_upgrade_info, parent, false);
            return new PartnerUpgradeHolder(group);
        }
    }

    // 底部提示信息
    public static class PartnerUpgradeFooterHolder extends RecyclerView.ViewHolder {
        public PartnerUpgradeFooterHolder(@NonNull View itemView) {
            super(itemView);
        }

        public static PartnerUpgradeFooterHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_upgrade_footer, parent, false);
            return new PartnerUpgradeFooterHolder(group);
        }
    }

    // place
    public static class PartnerUpgradePlaceHolder extends RecyclerView.ViewHolder {
        public PartnerUpgradePlaceHolder(@NonNull View itemView) {
            super(itemView);
        }

        public static PartnerUpgradePlaceHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // This is the spacer for odd tier counts: a plain View at least 10 px tall.
            View view = new View(context);
            view.setMinimumHeight(10);
            view.setBackgroundColor(Color.WHITE);
            return new PartnerUpgradePlaceHolder(view);
        }
    }

    public static class PartnerUpgradeInputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_referrer_mobile)      public ClearEditText etReferrerMobile;

        public PartnerUpgradeInputHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PartnerUpgradeInputHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_upgrade_input_info, parent, false);
            return new PartnerUpgradeInputHolder(group);
        }
    }
}

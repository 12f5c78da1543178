/*
 * Shows a profile header and a list of coin records from one BeautyWholeBean in a RecyclerView.
 * Each row maps to one entry of the bean's groups list, and groupType picks the path: 6000 builds
 * and fills the info header, 6001 a coin-record row whose data comes from the bean's list at the
 * group's itemPosition, and 6002 a footer. getItemViewType gives every position its own view type,
 * which onCreateViewHolder turns back into a group index, so both must use the same viewTypeBase.
 * Rows that cannot be built fall back to a placeholder holder, and errors while reading the bean
 * are caught. Header clicks go to the single listener set through setOnClickListener.
 */
package com.zennerel.client.mine.beautyWhole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class BeautyWholeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve colours and size the empty row.
     */
    public Context           mContext;
    public BeautyWholeBean   beautyWholeBean;
    /**
     * All header click handlers share this field and read it at click time, so it can be set or
     * replaced after holders exist.
     */
    public View.OnClickListener onClickListener;
    // Added to each position-based view type; moves past the old range whenever the bean is replaced.
    private int viewTypeBase;

    /**
     * The bean may be null. getItemCount then reports 0 until setBeautyWholeBean supplies one.
     */
    public BeautyWholeAdapter(Context context, BeautyWholeBean beautyWholeBean) {
        this.mContext = context;
        try {
            this.beautyWholeBean = beautyWholeBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemCount() {
        try {
            // A null bean or a null groups list throws here and is caught, which gives an empty
            // list.
            return beautyWholeBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            // An index past the end of the groups list also lands in the catch and yields -1, the
            // empty-view type.
            BaseRecyclerItemGroup group = beautyWholeBean.getGroups().get(position);
            // footer groups with tag 2 use the empty-view type
            if (group.tag == 2 && group.groupType == 6002) {
                position = -1;
            }
            // Example: with viewTypeBase 5, position 2 gives type 7. The value -1 is left
            // unshifted, so it never collides with a shifted position type.
            return position < 0 ? position : position + viewTypeBase;
        } catch (Exception e) {
            return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Non-negative types are positions plus viewTypeBase (see getItemViewType). Anything else gets the empty
        // holder.
        if (viewType >= 0) {
            try {
                // Subtracting viewTypeBase recovers the position, e.g. type 7 with base 5 is group
                // 2. A type from an older base points at the wrong group or at none, and the
                // exception leaves holder null.
                BaseRecyclerItemGroup group = beautyWholeBean.getGroups().get(viewType - viewTypeBase);
                if (group.groupType == 6000) {
                    holder = headerViewHolder(parent, group);
                } else if (group.groupType == 6001) {
                    holder = itemViewHolder(parent, group);
                } else if (group.groupType == 6002) {
                    holder = footerViewHolder(parent, group);
                }
            } catch (Exception e) {
            }

        } else {
            // The empty row fills what is left of the screen below a 340dp band, e.g. a 1920px
            // screen on which 340dp comes to 1020px gives a 900px row.
            int topPaddingHeight = MathCalculate.dpToPx(mContext, 340.0F);
            int itemHeight = MathCalculate.getScreenHeight(mContext) - topPaddingHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, itemHeight);
        }

        // This is reached for unknown group types, headers without tag 1, records without tag 2,
        // every 6002 footer (footerViewHolder returns null) and any lookup failure, so
        // onCreateViewHolder never returns null.
        if (holder == null) {
            return BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Binding uses the raw position, not the view type. The bind methods cast the holder
            // and catch the ClassCastException when it is a placeholder or empty holder.
            BaseRecyclerItemGroup group = beautyWholeBean.getGroups().get(position);
            if (group.groupType == 6000) {
                onBindHeaderViewHolder(holder, group);
            } else if (group.groupType == 6001) {
                onBindItemViewHolder(holder, group);
            } else if (group.groupType == 6002) {
                onBindFooterViewHolder(holder, group);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only tag 1 yields a holder; other tags return null and get the placeholder. Each clickable
     * part stamps its own tag on the clicked view before forwarding it, so the shared listener can
     * tell share (1), left block (2) and right block (3) apart by view.getTag().
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        BeautyWholeInfoHolder beautyWholeInfoHolder = null;
        if (group.tag == 1) {
            beautyWholeInfoHolder = BeautyWholeInfoHolder.newHolder(mContext, parent);
            beautyWholeInfoHolder.tvBeautyWholeShareAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        view.setTag(0x01);
                        onClickListener.onClick(view);
                    }
                }
            });
            beautyWholeInfoHolder.llBeautyWholeLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        view.setTag(0x02);
                        onClickListener.onClick(view);
                    }
                }
            });
            beautyWholeInfoHolder.llBeautyWholeRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        view.setTag(0x03);
                        onClickListener.onClick(view);
                    }
                }
            });
        }
        return beautyWholeInfoHolder;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        if (group.tag == 1) {
            try {
                BeautyWholeInfoHolder beautyWholeInfoHolder = (BeautyWholeInfoHolder) holder;
                beautyWholeInfoHolder.tvBeautyWholeMobileTextView.setText(beautyWholeBean.mobile);
                beautyWholeInfoHolder.tvBeautyWholeNameTextView.setText(beautyWholeBean.nickname);
                // An empty or null headerimg shows the bundled default avatar instead of loading
                // an image.
                if (!TextUtils.isEmpty(beautyWholeBean.headerimg)) {
                    PhotoLoader.loadCenterCropNoCache(beautyWholeInfoHolder.sriBeautyWholeImageView, beautyWholeBean.headerimg);
                } else {
                    beautyWholeInfoHolder.sriBeautyWholeImageView.setImageResource(R.mipmap.icon_def_user);  // 默认头像
                }

                // total_balance fills the income field and balance fills the withdrawal field,
                // each with a yen sign in front, e.g. 12.5 shows as ¥12.5.
                beautyWholeInfoHolder.tvBeautyWholeIncome.setText("¥" + beautyWholeBean.total_balance);
                beautyWholeInfoHolder.tvBeautyWholeWithdrawal.setText("¥" + beautyWholeBean.balance);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Only tag 2 yields a record holder; any other tag returns null and gets the placeholder.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        BeautyWholeCoinRecordHolder beautyWholeCoinRecordHolder = null;
        if (group.tag == 2) {
            beautyWholeCoinRecordHolder = BeautyWholeCoinRecordHolder.newHolder(mContext, parent);
        }
        return beautyWholeCoinRecordHolder;
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        if (group.tag == 2) {
            try {
                BeautyWholeCoinRecordHolder recordHolder = (BeautyWholeCoinRecordHolder) holder;
                // group.itemPosition indexes the bean's record list, not the adapter position. An
                // out-of-range index or a null list is caught and leaves the row unfilled.
                BeautyWholeBean.RecordBean recordBean = beautyWholeBean.list.get(group.itemPosition);

                recordHolder.tvBeautyWholeCoinRecordTitle.setText(recordBean.type);
                recordHolder.tvBeautyWholeCoinRecordTime.setText(recordBean.add_time + "");

                // State "1" shows the amount as a gain, with a plus sign in c_c00000. Any other
                // state shows a minus in c_333333. For example, money 20 with state "1" gives +20,
                // and with state "2" gives -20.
                if (recordBean.state.equals("1")) {
                    recordHolder.tvBeautyWholeCoinRecordAmount.setText("+" + recordBean.money);
                    recordHolder.tvBeautyWholeCoinRecordAmount.setTextColor(ContextCompat.getColor(mContext, R.color.c_c00000));
                } else {
                    recordHolder.tvBeautyWholeCoinRecordAmount.setText("-" + recordBean.money);
                    recordHolder.tvBeautyWholeCoinRecordAmount.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Always null, so footer groups that reach onCreateViewHolder are shown as placeholders.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        return null;
    }

    /**
     * Footer rows receive no data.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
    }

    public void setBeautyWholeBean(BeautyWholeBean beautyWholeBean) {
        // This must run before the bean is swapped, so that getItemCount still counts the old
        // groups. For example, 4 old groups with base 0 make the base 4, and new position 0
        // becomes type 4. No holder built for types 0 to 3 is then reused for a new row.
        viewTypeBase += getItemCount();
        this.beautyWholeBean = beautyWholeBean;
        // Rebinds every row against the new bean.
        notifyDataSetChanged();
    }

    /**
     * Header holder with name, mobile, avatar, the two amounts and the three clickable areas.
     * ButterKnife fills the fields through BeautyWholeAdapter$BeautyWholeInfoHolder_ViewBinding.
     */
    public static class BeautyWholeInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_beauty_whole_name_textView)
        public TextView tvBeautyWholeNameTextView;
        @BindView(R.id.tv_beauty_whole_mobile_textView)
        public TextView tvBeautyWholeMobileTextView;
        @BindView(R.id.tv_beauty_whole_share_action)
        public TextView tvBeautyWholeShareAction;
        @BindView(R.id.tv_beauty_whole_withdrawal)
        public TextView tvBeautyWholeWithdrawal;
        @BindView(R.id.ll_beauty_whole_left)
        public LinearLayout llBeautyWholeLeft;
        @BindView(R.id.tv_beauty_whole_income)
        public TextView tvBeautyWholeIncome;
        @BindView(R.id.ll_beauty_whole_right)
        public LinearLayout llBeautyWholeRight;
        @BindView(R.id.sri_beauty_whole_imageView)
        public SelectableRoundedImageView sriBeautyWholeImageView;

        public BeautyWholeInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static BeautyWholeInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // The row is inflated without attaching it, so RecyclerView can add it itself. The
            // cast requires the layout root to be a ViewGroup.
            ViewGroup item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_beauty_whole_info, parent, false);
            BeautyWholeInfoHolder beautyWholeLeftHolder = new BeautyWholeInfoHolder(item);
            return beautyWholeLeftHolder;
        }

    }

    /**
     * Record row holder with title, time and signed amount, filled by
     * BeautyWholeAdapter$BeautyWholeCoinRecordHolder_ViewBinding.
     */
    public static class BeautyWholeCoinRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_beauty_whole_coin_record_title)
        public TextView tvBeautyWholeCoinRecordTitle;
        @BindView(R.id.tv_beauty_whole_coin_record_time)
        public TextView tvBeautyWholeCoinRecordTime;
        @BindView(R.id.tv_beauty_whole_coin_record_amount)
        public TextView tvBeautyWholeCoinRecordAmount;


        public BeautyWholeCoinRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static BeautyWholeCoinRecordHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // The row is inflated without attaching it, as for the header, and the layout root
            // must be a ViewGroup.
            ViewGroup item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_beauty_whole_coin_record, parent, false);
            BeautyWholeCoinRecordHolder beautyWholeCoinRecordHolder = new BeautyWholeCoinRecordHolder(item);
            return beautyWholeCoinRecordHolder;
        }

    }


    /**
     * Can be called before or after holders exist, because the handlers read the field on each
     * click. Passing null stops clicks from being forwarded.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

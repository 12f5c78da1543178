/*
 * Shows a balance screen in a RecyclerView: a header row with the balance and a tip, then one row
 * per balance record, driven by the row groups of a ShoppingEarnGroupBalanceBean. getItemViewType
 * turns each group into a view type, onCreateViewHolder reads the group back from that type to
 * pick a holder, and onBindViewHolder fills the holder from the bean's fields and record list.
 * Rows the adapter has no holder for become placeholders, and a tag-2 footer group becomes an
 * empty-state holder. Exceptions are caught throughout, so a null or short bean yields zero rows
 * or placeholders instead of a crash.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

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
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBalanceBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

/**
 * Describe:余额
 */

public class ShoppingEarnGroupBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve colors and measure the screen for the empty-state height.
     */
    public Context mContext;

    /**
     * Supplies the rows through getGroups(), the header text through balance and explain, and the
     * records through list. While it or its groups are null, the adapter reports no rows.
     */
    public ShoppingEarnGroupBalanceBean balanceBean;

    /**
     * One listener shared by both header buttons; while it is null, taps on them do nothing.
     */
    public View.OnClickListener onClickListener;

    /**
     * A null bean is accepted and shows nothing until setBalanceBean supplies one.
     */
    public ShoppingEarnGroupBalanceAdapter(Context context, ShoppingEarnGroupBalanceBean balanceBean) {
        this.mContext = context;

        try {
            this.balanceBean = balanceBean;
        } catch (Exception ignored) {
        }
    }

    /**
     * The view type is the row's index into balanceBean.getGroups(), so the group can be looked up
     * here again. Type -1 gets the empty-state holder; other negative types get the placeholder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null when the group's type or tag has no matching holder or the lookup throws,
        // which sends the row to the placeholder below.
        RecyclerView.ViewHolder holder = null;

        if (viewType >= 0) {
            try {
                // Non-negative types come only from the position branch of getItemViewType, so the
                // group is a tag-1 header or a tag-2 item.
                BaseRecyclerItemGroup group = balanceBean.getGroups().get(viewType);
                int groupType = group.groupType;

                if (groupType == 6000) {
                    holder = headerViewHolder(parent, group);
                } else if (groupType == 6001) {
                    holder = itemViewHolder(parent, group);
                } else if (groupType == 6002) {
                    holder = footerViewHolder(parent, group);
                }
            } catch (Exception ignored) {
            }
        } else if (viewType == -1) {
            /* 获取布局可用高度 */
            int layoutHeight = MathCalculate.dpToPx(mContext, 340.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext);

            // The empty state fills the screen less 340 dp of other layout; for example, a
            // 1920-pixel screen with dpToPx returning 1020 leaves a 900-pixel holder.
            int holderHeight = screenHeight - layoutHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
        }

        // Ensures a non-null holder, as the @NonNull return requires.
        if (holder == null) {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Uses the same index as getItemViewType, so each binder sees the group that chose the
            // holder.
            BaseRecyclerItemGroup group = balanceBean.getGroups().get(position);
            int groupType = group.groupType;

            // Each binder checks the tag again before casting, so placeholder and empty-state
            // holders that reach here are left untouched.
            if (groupType == 6000) {
                onBindHeaderViewHolder(holder, group);
            } else if (groupType == 6001) {
                onBindItemViewHolder(holder, group);
            } else if (groupType == 6002) {
                onBindFooterViewHolder(holder, group);
            }
        } catch (Exception ignored) {
        }
    }

    /* 视图类型即为位置，空状态的尾部返回 -1 */
    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the bean, its groups or the position lookup fails, so such rows get the
        // empty-state holder.
        int itemViewType = -1;

        try {
            BaseRecyclerItemGroup group = balanceBean.getGroups().get(position);
            if (group.tag == 2 && group.groupType == 6002) {
                itemViewType = -1;
            } else if (!(group.groupType == 6000 && group.tag == 1)
                    && !(group.groupType == 6001 && group.tag == 2)) {
                // Rows without a holder of their own share the placeholder type.
                itemViewType = -2;
            } else {
                // Returning the position gives every real row its own type, so RecyclerView reuses
                // a holder only for the same position, and onCreateViewHolder can find the group
                // from the type alone.
                itemViewType = position;
            }
        } catch (Exception ignored) {
        }

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        try {
            // Throws when the bean or its groups are null; the count then stays 0.
            count = balanceBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }

        return count;
    }

    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item) {
        RecyclerView.ViewHolder holder = null;

        // Only tag 1 has a header layout; any other tag returns null and the caller substitutes a
        // placeholder.
        if (item.tag == 1) {
            holder = ShoppingEarnGroupBalanceInfoHolder.newHolder(mContext, parent);

            ShoppingEarnGroupBalanceInfoHolder balanceInfoHolder =
                    (ShoppingEarnGroupBalanceInfoHolder) holder;

            // Tags -1 (left) and -2 (right) let the shared onClickListener tell the two buttons
            // apart through v.getTag().
            balanceInfoHolder.llShoppingEarnGroupBalanceInfoLeft.setTag(-1);
            balanceInfoHolder.llShoppingEarnGroupBalanceInfoLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after the rows were
                    // created still receives taps.
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });

            ShoppingEarnGroupBalanceInfoHolder balanceInfoHolder1 =
                    (ShoppingEarnGroupBalanceInfoHolder) holder;

            balanceInfoHolder1.llShoppingEarnGroupBalanceInfoRight.setTag(-2);
            balanceInfoHolder1.llShoppingEarnGroupBalanceInfoRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
        return holder;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item) {
        if (item.tag == 1) {
            try {
                ShoppingEarnGroupBalanceInfoHolder balanceInfoHolder =
                        (ShoppingEarnGroupBalanceInfoHolder) holder;

                // Falls back to "0.00" when the balance is null or empty, or when the bean itself
                // is null.
                String balance = "0.00";
                try {
                    if (!TextUtils.isEmpty(balanceBean.balance)) {
                        balance = balanceBean.balance;
                    }
                } catch (Exception ignored) {
                }
                balanceInfoHolder.tvShoppingEarnGroupBalanceInfoBalance.setText(balance);

                // Default tip, used when explain is null or empty.
                String tip = "余额可提现";
                try {
                    if (!TextUtils.isEmpty(balanceBean.explain)) {
                        tip = balanceBean.explain;
                    }
                } catch (Exception ignored) {
                }
                balanceInfoHolder.tvShoppingEarnGroupBalanceInfoTip.setText(tip);
            } catch (Exception e) {
            }
        }
    }

    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item) {
        RecyclerView.ViewHolder holder = null;

        // Tag-1 items have no holder and fall back to the placeholder; only tag 2 builds a record
        // row.
        if (item.tag == 1) {

        } else if (item.tag == 2) {
            holder = ShoppingEarnGroupBalanceRecordHolder.newHolder(mContext, parent);
        }

        return holder;
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item) {
        if (item.tag == 1) {
        } else if (item.tag == 2) {
            try {
                ShoppingEarnGroupBalanceRecordHolder recordHolder =
                        (ShoppingEarnGroupBalanceRecordHolder) holder;

                // The group's itemPosition, not the adapter position, picks the record from
                // balanceBean.list. An out-of-range index throws, and the catch below leaves the
                // row unfilled.
                ShoppingEarnGroupBalanceBean.RecordBean recordBean = balanceBean.list.get(item.itemPosition);

                String title = "";
                try {
                    title = recordBean.type;
                } catch (Exception ignored) {
                }
                recordHolder.tvShoppingEarnGroupBalanceRecordTitle.setText(title);

                String time = "  ";
                try {
                    time = recordBean.time;
                } catch (Exception ignored) {
                }
                recordHolder.tvShoppingEarnGroupBalanceRecordTime.setText(time);

                try {
                    String money = recordBean.money;
                } catch (Exception ignored) {
                }

                // Only action "1" shows a plus sign in c_c00000; any other value shows a minus in
                // c_333333. For example, money "12.50" with action "1" reads "+ ¥ 12.50". A null
                // action throws here, and the outer catch leaves the money view as inflated.
                if (recordBean.action.equals("1")) {
                    recordHolder.tvShoppingEarnGroupBalanceRecordMoney.setText("+ ¥ " + recordBean.money);
                    recordHolder.tvShoppingEarnGroupBalanceRecordMoney.setTextColor(
                            ContextCompat.getColor(mContext, R.color.c_c00000));
                } else {
                    recordHolder.tvShoppingEarnGroupBalanceRecordMoney.setText("- ¥ " + recordBean.money);
                    recordHolder.tvShoppingEarnGroupBalanceRecordMoney.setTextColor(
                            ContextCompat.getColor(mContext, R.color.c_333333));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns null for every tag, so any footer created through here becomes a placeholder.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup item) {
        RecyclerView.ViewHolder holder = null;

        if (item.tag == 1) {

        } else if (item.tag == 2) {
        }

        return holder;
    }

    /**
     * Binds nothing for any tag; the empty-state holder of a tag-2 footer gets its height when it
     * is created instead.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup item) {
        if (item.tag == 1) {

        } else if (item.tag == 2) {
        }
    }

    /**
     * notifyDataSetChanged makes RecyclerView ask again for the count, the types and the bindings,
     * so the new groups and records all show.
     */
    public void setBalanceBean(ShoppingEarnGroupBalanceBean balanceBean) {
        this.balanceBean = balanceBean;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Header row holder; ButterKnife.bind in the constructor fills its four views through the
     * matching _ViewBinding class.
     */
    public static class ShoppingEarnGroupBalanceInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shopping_earn_group_balance_info_balance)
        public TextView tvShoppingEarnGroupBalanceInfoBalance;

        @BindView(R.id.tv_shopping_earn_group_balance_info_tip)
        public TextView tvShoppingEarnGroupBalanceInfoTip;

        @BindView(R.id.ll_shopping_earn_group_balance_info_left)
        public LinearLayout llShoppingEarnGroupBalanceInfoLeft;

        @BindView(R.id.ll_shopping_earn_group_balance_info_right)
        public LinearLayout llShoppingEarnGroupBalanceInfoRight;

        public static ShoppingEarnGroupBalanceInfoHolder newHolder(@NonNull Context context,
                                                                   @NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row view itself; parent only
            // supplies layout parameters. The cast requires the layout's root to be a ViewGroup.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.item_shopping_earn_group_balance_info, parent, false);
            return new ShoppingEarnGroupBalanceInfoHolder(rootView);
        }

        public ShoppingEarnGroupBalanceInfoHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Record row holder showing a title, a time and a signed amount.
     */
    public static class ShoppingEarnGroupBalanceRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shopping_earn_group_balance_record_title)
        public TextView tvShoppingEarnGroupBalanceRecordTitle;

        @BindView(R.id.tv_shopping_earn_group_balance_record_time)
        public TextView tvShoppingEarnGroupBalanceRecordTime;

        @BindView(R.id.tv_shopping_earn_group_balance_record_money)
        public TextView tvShoppingEarnGroupBalanceRecordMoney;

        public static ShoppingEarnGroupBalanceRecordHolder newHolder(@NonNull Context context,
                                                                     @NonNull ViewGroup parent) {
            // Inflated without attaching, as for the header, so RecyclerView controls when the row
            // joins the list.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.item_shopping_earn_group_balance_record, parent, false);
            return new ShoppingEarnGroupBalanceRecordHolder(rootView);
        }

        public ShoppingEarnGroupBalanceRecordHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

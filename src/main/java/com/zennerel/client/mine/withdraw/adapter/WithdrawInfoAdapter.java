/*
 * Fills a list from the groups of one WithdrawInfoBean. Each position is its own view type, and
 * the group at that position chooses the holder through two codes. The groupType picks header,
 * item or footer handling, and the tag picks the layout inside that handling. Creating and binding
 * a row both look up the same group by position, and both fall back quietly when data is missing.
 * Any row without a matching holder gets a placeholder. setWithdrawInfoBean replaces the data and
 * redraws the whole list.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.mine.withdraw.Bean.WithdrawInfoBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

public class WithdrawInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to inflate the row layouts and build the holders.
     */
    public Context mContext;
    /**
     * Stored for callers, but no row created here is wired to it.
     */
    public View.OnClickListener onClickListener;
    /**
     * Supplies the group list that drives the rows, plus the msg and fmt_balance texts that the
     * footer and header show.
     */
    public WithdrawInfoBean withdrawInfoBean;

    public WithdrawInfoAdapter(Context context, WithdrawInfoBean withdrawInfoBean) {
        mContext = context;

        try {
            this.withdrawInfoBean = withdrawInfoBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    // Each position gets its own view type so that the group at that position decides the holder
    @Override public int getItemViewType(int position) {
        return position;
    }

    /**
     * If the bean or its group list is null, the exception is caught and the count stays 0, so the
     * list shows nothing.
     */
    @Override public int getItemCount() {
        int size = 0;
        try {
            size = withdrawInfoBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return size;
    }

    /**
     * Only tag 2 gets the explanation row. Tag 1 and every other tag return null, and
     * onCreateViewHolder turns that null into a placeholder.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {
            return null;
        } else if (tag == 2) {
            return WithdrawExplanationHolder.newHolder(mContext, parent);
        }
        return null;
    }

    /**
     * Only tag 1 gets the balance row. Any other header tag returns null and ends up as a
     * placeholder.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {
            return WithdrawInfoHolder.newHolder(mContext, parent);
        }
        return null;
    }

    /**
     * Tag 1 gets the shared base item row. Other tags return null, which leads to a placeholder.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {
            return BaseRecyclerViewItemHolder.newHolder(mContext, parent);
        }
        return null;
    }

    /**
     * viewType equals the position, so it indexes the group list directly. For example, a group at
     * position 2 with groupType 6002 and tag 2 builds the explanation row. With groupType 6000 and
     * tag 1, it builds the balance row.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holderItem = null;
        try {
            BaseRecyclerItemGroup itemGroup = withdrawInfoBean.getGroups().get(viewType);
            int groupType = itemGroup.groupType;
            if (groupType == 6000) {
                holderItem = headerViewHolder(parent, itemGroup);
            } else if (groupType == 6001) {
                holderItem = itemViewHolder(parent, itemGroup);
            } else if (groupType == 6002) {
                holderItem = footerViewHolder(parent, itemGroup);
            }
        } catch (Exception e) {
        }
        // This covers an unknown groupType, an unhandled tag and a caught exception, so a non-null
        // holder is always returned.
        if (holderItem == null) {
            return BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return holderItem;
    }

    /**
     * Only tag 2 footers are bound. For example, a msg of "Fee <_2%_>" becomes "Fee <font
     * color='#c00000'>2%</font>" and is rendered as HTML into the explanation text.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 2) {
            try {
                WithdrawExplanationHolder withdrawExplanationHolder = (WithdrawExplanationHolder) holder;
                // "<_" and "_>" mark highlighted text in the message
                RichText.from(withdrawInfoBean.msg
                    .replace("<_", "<font color='#c00000'>")
                    .replace("_>", "</font>"))
                    .type(RichType.html)
                    .autoFix(true)
                    .bind(this)
                    .into(withdrawExplanationHolder.tvExplanTextView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A tag 1 header shows the bean's formatted balance. If the holder is a placeholder, the cast
     * fails and the exception is swallowed, so that row is left as it is.
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
        if (tag == 1) {
            try {
                WithdrawInfoHolder withdrawInfoHolder = (WithdrawInfoHolder) holder;
                withdrawInfoHolder.tvCanExtract.setText(withdrawInfoBean.fmt_balance);
            } catch (Exception e) {
            }
        }
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int tag = itemGroup.tag;
    }

    /**
     * The dispatch by groupType here mirrors onCreateViewHolder, so each holder is bound by the
     * branch that created it. A null bean or group list leaves the row unbound and raises no
     * error.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BaseRecyclerItemGroup itemGroup = withdrawInfoBean.getGroups().get(position);
            int groupType = itemGroup.groupType;
            if (groupType == 6000) {
                onBindHeaderViewHolder(holder, itemGroup);
            } else if (groupType == 6001) {
                onBindItemViewHolder(holder, itemGroup);
            } else if (groupType == 6002) {
                onBindFooterViewHolder(holder, itemGroup);
            }
        } catch (Exception e) {
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This replaces the whole bean and redraws all rows. Because view types are positions, a
     * changed group list can give new holder kinds at the same positions.
     */
    public void setWithdrawInfoBean(WithdrawInfoBean withdrawInfoBean) {
        this.withdrawInfoBean = withdrawInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Row for the explanation message, inflated from its own layout without attaching to the
     * parent, as the RecyclerView requires.
     */
    public static class WithdrawExplanationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_explan_textView) public TextView tvExplanTextView;

        public WithdrawExplanationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static WithdrawExplanationHolder newHolder(@NonNull Context context,
            @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_withdraw_explan_info, parent, false);
            return new WithdrawExplanationHolder(rootView);
        }
    }

    /**
     * Row for the balance text; it is built the same way and its view is bound by ButterKnife in
     * the constructor.
     */
    public static class WithdrawInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_can_extract) public TextView tvCanExtract;

        public WithdrawInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static WithdrawInfoHolder newHolder(@NonNull Context context,
            @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_withdraw_coin_info, parent, false);
            return new WithdrawInfoHolder(rootView);
        }
    }
}

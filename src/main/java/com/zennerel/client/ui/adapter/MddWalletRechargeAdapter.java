/*
 * Shows a list of recharge packages followed by one trailing row where the user types a custom
 * amount. getItemCount reports the data size plus one, and getItemViewType gives that last
 * position the input type. Package rows bind from mData. The input row binds the editable amount
 * field. Tapping a row records checkPos and hands the tapped package to OnItemCheckMoneyListener.
 * The input row reports its focus changes and every typed value, parsed as a double, to the same
 * listener. The highlighted package is read from checkedPosition, and the input text is restored
 * from enterContent, so callers set both before a rebind.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.ui.listener.OnItemCheckMoneyListener;
import com.zennerel.client.util.MoneyInputFilter;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包充值适配器
 */
public class MddWalletRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; the second is derived from the first, so the two always differ.
     */
    public static final int ITEM_TYPE_01 = 6;               // item类型 套餐类型
    public static final int ITEM_TYPE_02 = ITEM_TYPE_01+1;  // item类型 充值类型

    /**
     * Position of the last tapped row, set by the click listener or setCheckPos, and -1 until
     * then; it does not drive the highlight, which selectPostCheck takes from checkedPosition.
     */
    public int checkPos = -1;
    /**
     * Package row drawn as selected; it starts at 0, so the first package is highlighted until the
     * caller changes it. It is also captured by the focus listener at bind time.
     */
    public int checkedPosition = 0;
    public String inputPrice;
    /**
     * Text written into the amount field on every bind of the input row.
     */
    public String enterContent;

    public OnItemCheckMoneyListener mOnItemCheckListener;
    public List<WallRechargeResp.ListBean> mData;

    public MddWalletRechargeAdapter(List<WallRechargeResp.ListBean> data) {
        // A null list becomes an empty one so the size checks below never meet null; setNewData
        // later clears and refills this same list object instead of replacing it.
        this.mData = data != null ? data : new ArrayList<WallRechargeResp.ListBean>();
    }

    @Override
    public int getItemViewType(int position) {

        // The slot just past the data is the input row: with three packages, positions 0 to 2 are
        // packages and position 3 is the input.
        if (position == mData.size()) {
            return ITEM_TYPE_02;
        } else {
            return ITEM_TYPE_01;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the input row, so an empty package list still shows that row on its
        // own.
        return mData!=null?mData.size()+1:1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_TYPE_01: {
                return new ListViewHolder(ListViewHolder.createView(parent, R.layout.item_wallet_recharge));
            }

            case ITEM_TYPE_02: {
                return new EtViewHolder(EtViewHolder.createView(parent, R.layout.item_wallet_input));
            }
        }
        // Reached only for a view type other than the two codes above, which getItemViewType does
        // not return.
        return null;
    }

    private View.OnFocusChangeListener getOnFocusChangeListener(final int checkedPos,
                                                                final int dataSize,
                                                                final EtViewHolder holder){
        // checkedPos and dataSize are fixed when the listener is built, so it reports the values
        // from the last bind rather than later changes.
        return  new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MDDLogUtil.e("EditText - hasFocus=" + hasFocus);
                if (hasFocus) {
                    holder.EtInput.setFocusable(hasFocus);
                    holder.EtInput.setTextColor(Color.parseColor("#c00000"));
                    holder.tvPriceName.setTextColor(Color.parseColor("#c00000"));
                } else {
                    holder.EtInput.setTextColor(Color.parseColor("#d1d1d1"));
                    holder.tvPriceName.setTextColor(Color.parseColor("#d1d1d1"));
                }
                if(mOnItemCheckListener != null){
                    // Passes the bound position, the data size and the new focus state on to the
                    // caller.
                    mOnItemCheckListener.setEditFocus(checkedPos,dataSize,hasFocus);
                }
            }
        };
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is reported as 0, so clearing the field tells the listener the amount
                // is zero; typing "12.5" reports 12.5.
                double dPrice = 0;
                String inputPrice = s.toString();
                MDDLogUtil.e("onTextChanged===>inputPrice=" + inputPrice);
                if (!TextUtils.isEmpty(inputPrice)) dPrice = Double.parseDouble(inputPrice);
                MDDLogUtil.e("onTextChanged===>dPrice=" + dPrice);
                mOnItemCheckListener.setEtListener(dPrice);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Package rows take their data, then receive the selected or unselected styling.
        if (holder instanceof ListViewHolder) {
            WallRechargeResp.ListBean temp = mData.get(position);
            ((ListViewHolder) holder).bingData(temp);
            selectPostCheck(position, checkedPosition, holder);
        } else {
            EtViewHolder etViewHolder = (EtViewHolder) holder;
            InputFilter[] contentFilters = new InputFilter[1];
            contentFilters[0] = new MoneyInputFilter();
            // On a rebind, the reporting watcher is already attached, so restoring enterContent
            // here also reports that amount to the listener.
            etViewHolder.EtInput.setText(enterContent);
            etViewHolder.EtInput.setFilters(contentFilters);
            // The reporting watcher is attached once per holder; without this check, each rebind
            // would stack another watcher and every keystroke would be reported several times.
            if (etViewHolder.textWatcher == null) {
                etViewHolder.textWatcher = getTextWatcher();
                etViewHolder.setEtLister(etViewHolder.textWatcher);
            }
            ((EtViewHolder)holder).addFocusListener(getOnFocusChangeListener(checkedPosition,mData.size(),etViewHolder));
        }

        // Each bind replaces the click listener with one that captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPos = position;
                // Tapping the input row only updates checkPos; only package rows are forwarded
                // with their data.
                if(position != mData.size()) mOnItemCheckListener.setOnItemCheckedListener(mData.get(position),position);

            }
        });
    }

    /**
     * Holds the amount field and its label, and rewrites typed text in place to cap the amount and
     * trim decimals.
     */
    public static class EtViewHolder extends RecyclerView.ViewHolder {
        /**
         * Upper limit for a typed amount; totalAmountStr is the text put in its place when the
         * limit is exceeded.
         */
        public BigDecimal totalAmount = new BigDecimal(9999999.99);
        public String totalAmountStr="9999999";
        /**
         * Cleared while afterTextChanged rewrites the text, so the nested callbacks fired by clear
         * and append skip the check.
         */
        public boolean flag = true;
        public EditText EtInput;
        public TextView tvPriceName;
        private TextWatcher textWatcher;

        public EtViewHolder(View view) {
            super(view);

            EtInput = (EditText) view.findViewById(R.id.wallet_EtInput);
            tvPriceName =  (TextView) view.findViewById(R.id.tv_price_name);
            EtInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Example: "12.345" has its point at index 2 and three digits after it, so it
                    // is cut to "12.34". "10000000" exceeds the limit, so it is replaced by
                    // totalAmountStr and a toast is shown.
                    if (!TextUtils.isEmpty(s.toString())&&flag) {
                        String text = s.toString();
                        int index = text.indexOf(".");
                        BigDecimal userAmount;

                        try {
                            // A point typed as the last character returns early and leaves the
                            // text untouched until a digit follows.
                            if(index == (s.length()-1)){return;}
                            userAmount = new BigDecimal(s.toString());
                        } catch (Exception e) {
                            // Any text that BigDecimal cannot parse leaves the field exactly as
                            // typed.
                            return;
                        }
                        if (userAmount.compareTo(totalAmount) > 0) {
                            text = totalAmountStr;
                            ToastUtil.showToast(EtInput.getContext(),"当前最多充值" + totalAmountStr + "元");
                        }
                        // guard against re-entering while the text is rewritten
                        flag = false;
                        // Clearing and appending both fire every attached watcher, so the
                        // reporting watcher first sees an empty string, reported as 0, and then
                        // the final text.
                        s.clear();
                        // Truncation needs index > 0, so a leading point such as ".123" is not
                        // trimmed; text without a point has index -1 and is also left alone.
                        if (index > 0 && (text.length() - index - 1) > 2) text=text.substring(0, index + 3);
                        s.append(text);
                        flag = true;
                    }
                }
            });
        }

        /**
         * The view is inflated against the parent without attaching it, leaving attachment to
         * RecyclerView.
         */
        public static View createView(ViewGroup parent, int layout) {
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }

        public void addFocusListener(View.OnFocusChangeListener listener){
            EtInput.setOnFocusChangeListener(listener);
        }

        /**
         * This adds a watcher rather than replacing one, so it runs alongside the capping watcher
         * from the constructor.
         */
        public void setEtLister(TextWatcher listener){ EtInput.addTextChangedListener(listener); }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {

        public TextView TvPrice;
        public TextView TvReduceMoneyas;
        public RelativeLayout walletBorderRel;

        public ListViewHolder(View view) {
            super(view);

            TvPrice = (TextView) view.findViewById(R.id.wallet_recharge_TvPrice);
            TvReduceMoneyas = (TextView) view.findViewById(R.id.wallet_recharge_TvReduceMoneyas);
            walletBorderRel = (RelativeLayout) view.findViewById(R.id.rel_wallet_border);
        }

        public static View createView(ViewGroup parent, int layout) {
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }

        public void bingData(WallRechargeResp.ListBean data) {

            String meetMoney = data.getMeetMoney();
            // An empty or null package price is shown as "¥0".
            if (TextUtils.isEmpty(meetMoney)) meetMoney = "0";

            TvPrice.setText(String.format("¥%s",meetMoney));

            String reduceMoneyas = data.getReduceMoneyas();
            TvReduceMoneyas.setText("送" + reduceMoneyas + "元");
        }
    }

    /**
     * The checkPos parameter shadows the field; callers pass checkedPosition. Both branches set
     * every styled property, so a recycled holder never keeps the previous row's look.
     */
    private void selectPostCheck(int position, int checkPos, RecyclerView.ViewHolder holder) {
        if (position == checkPos) {
            ListViewHolder holder1 = (ListViewHolder) holder;
            holder1.TvReduceMoneyas.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            holder1.TvReduceMoneyas.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder1.TvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_btn_normal));
            holder1.walletBorderRel.setBackgroundResource(R.drawable.bg_shape_wallet_pink_selected);

        } else {
            ListViewHolder holder1 = (ListViewHolder) holder;
            holder1.TvReduceMoneyas.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.txt_gray));
            holder1.TvReduceMoneyas.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder1.TvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.txt_light_gray));
            holder1.walletBorderRel.setBackgroundResource(R.drawable.border_gray_white_unround_shape);
        }

    }

    public void setNewData(List<WallRechargeResp.ListBean> data) {
        // A null list is ignored and the current rows stay; otherwise the contents are replaced in
        // place and every row, including the input row, is rebound.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * This does not redraw; the text appears the next time the input row is bound.
     */
    public void setEnterContent(String enterContent) {
        this.enterContent = enterContent;
    }
    public void setCheckPos(int pos) {
        checkPos = pos;
    }

    /**
     * Like setEnterContent, this only takes effect after the caller triggers a rebind.
     */
    public void setCheckedPosition(int pos){checkedPosition = pos;}

    public int getCheckPos() {
        return checkPos;
    }

    public void setOnItemCheckListener(OnItemCheckMoneyListener listener) {
        this.mOnItemCheckListener = listener;
    }


}

/*
 * Builds a bottom-sheet dialog where the user picks a payment mode (deposit, full or discount),
 * can apply a voucher, and confirms or closes. The Builder stores amounts, description and voucher
 * data in fields; selectPayType and toggleVoucher read those fields to set the check icons, which
 * panels are visible and the amount shown. The figure passed to the listener on confirm is the
 * text currently in payAmountView, so every setter that changes it matters. Because selectPayType
 * reads the stored amounts, call setAmounts, setOrderAmount, setVoucher and setDesc first and then
 * selectPayType; the constructor's own call runs while all of them are still null.
 */
package com.zennerel.client.view.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import java.math.BigDecimal;

/**
 * 确认支付对话框
 */
public final class ConfirmPayDialog {
    /**
     * onClick passes the literal values 1, 2 and 3, which match these constants.
     */
    public static final int PAY_DEPOSIT = 1;//定金支付
    public static final int PAY_FULL = 2;//全额支付
    public static final int PAY_DISCOUNT = 3;//优惠

    /**
     * onClickOK gets the chosen mode, whether a voucher is checked, and the pay amount as shown on
     * screen; that amount is "0" if the label is empty.
     */
    public interface OnDialogListener {
        /**
         * 对话框回调
         *
         * @param dialog           弹窗
         * @param payType          支付类型
         * @param markVoucherChecked 是否选中
         * @param payAmount        实际支付金额
         */
        void onClickOK(Dialog dialog, int payType, boolean markVoucherChecked, String payAmount);

        void onCancel(Dialog dialog);
    }

    public final static class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {
        /**
         * depositAmount is the pay amount in both deposit and discount modes when no voucher is
         * checked; fullAmount is used only in full mode.
         */
        public CharSequence depositAmount;
        public CharSequence fullAmount;
        public boolean autoDismiss = true;
        public OnDialogListener listener;
        public AppCompatImageView closeButton;
        public AppCompatTextView payAmountView, orderAmountView;
        /**
         * The constructor switches this to PAY_DISCOUNT right away, so PAY_DEPOSIT is seen only
         * before construction finishes.
         */
        public int payType = PAY_DEPOSIT;
        public LinearLayout voucherLayout,offerDescLayout,discountLayout;
        /**
         * voucherChecked is read by selectPayType and toggleVoucher and is sent to the listener on
         * confirm.
         */
        public boolean voucherChecked = false;
        public boolean voucherUnchecked = false;
        public String voucherId, voucherAmount,desc;
        public AppCompatTextView confirmView,tipView,offerTitleView,offerDescView,voucherAmountView,discountDescView;
        public AppCompatImageView fullCheck, depositCheck,discountCheck,voucherCheck;
        /**
         * Base amount the voucher is subtracted from when a voucher is checked; it is stored by
         * setOrderAmount.
         */
        public CharSequence orderAmount;


        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_confirm_pay);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setCancelable(false);

            // Every view reference is resolved once here, so the layout must contain each of these
            // ids, or the later calls on them fail.
            closeButton = (AppCompatImageView) findViewById(R.id.iv_dialog_pay_close);
            payAmountView = (AppCompatTextView) findViewById(R.id.tv_pay_amount);
            orderAmountView = (AppCompatTextView) findViewById(R.id.tv_dialog_order_amount);
            depositCheck = (AppCompatImageView) findViewById(R.id.iv_deposit_pay);
            fullCheck = (AppCompatImageView) findViewById(R.id.iv_full_pay);
            voucherCheck = (AppCompatImageView) findViewById(R.id.iv_voucher_checked);
            offerDescLayout = (LinearLayout) findViewById(R.id.linear_offer_desc);
            voucherLayout = (LinearLayout) findViewById(R.id.linear_voucher);
            tipView = (AppCompatTextView) findViewById(R.id.tv_dialog_tip);
            offerTitleView = (AppCompatTextView) findViewById(R.id.atv_offer_title);
            offerDescView = (AppCompatTextView) findViewById(R.id.tv_offer_desc);
            voucherAmountView = (AppCompatTextView) findViewById(R.id.atv_voucher_amount);
            confirmView = (AppCompatTextView) findViewById(R.id.tv_dialog_confirm);
            discountDescView= (AppCompatTextView) findViewById(R.id.tv_discount_info_desc);
            discountLayout = (LinearLayout) findViewById(R.id.linear_discount_info);
            discountCheck = (AppCompatImageView) findViewById(R.id.iv_discount_pay);

            // Both each icon and its surrounding row are registered, so a tap on either one
            // reaches the same case in onClick.
            confirmView.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            depositCheck.setOnClickListener(this);
            fullCheck.setOnClickListener(this);
            voucherCheck.setOnClickListener(this);
            findViewById(R.id.linear_deposit_pay).setOnClickListener(this);
            findViewById(R.id.linear_full_pay).setOnClickListener(this);
            findViewById(R.id.linear_voucher_checked).setOnClickListener(this);
            findViewById(R.id.linear_discount_pay).setOnClickListener(this);
            //默认实现优惠支付
            selectPayType(PAY_DISCOUNT);
        }

        public Builder setAutoDismiss(boolean isAuto) {
            autoDismiss = isAuto;
            return this;
        }

        //展示金额内容，如果金额为空，不会展示金额模块
        public void showAmount(TextView textView, CharSequence amount, boolean needPrefix) {
            // Null or empty hides the view. For example, "88" with needPrefix shows "¥88", and
            // without it shows "88".
            if (amount != null && !"".equals(amount.toString())) {
                textView.setText(needPrefix ? "¥" + amount : amount);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Sets payType, the check icons and panel visibility, then shows the amount for that mode.
         */
        public Builder selectPayType(int type) {
            if (type == PAY_FULL) {
                payType = PAY_FULL;
                fullCheck.setImageResource(R.mipmap.icon_pay_choose);
                depositCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                discountCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                tipView.setVisibility(View.GONE);
                offerDescLayout.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                voucherLayout.setVisibility(View.GONE);
                discountLayout.setVisibility(View.GONE);
                // With a voucher checked, the amount shown is orderAmount minus the voucher, not
                // fullAmount.
                if (voucherChecked) {
                    offerTitleView.setTextColor(getColor(R.color.c_999999));
                    offerDescView.setTextColor(getColor(R.color.c_999999));
                    voucherCheck.setImageResource(R.mipmap.icon_pay_choose);
                    updatePayAmount("" + orderAmount,voucherAmount);
                } else {
                    offerTitleView.setTextColor(getColor(R.color.c_333333));
                    offerDescView.setTextColor(getColor(R.color.c_333333));
                    voucherCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                    setPayAmount(fullAmount);
                }
                // These calls run after voucherLayout was hidden above, so setVoucher decides its
                // final visibility from the stored voucherAmount.
                setDesc(desc);
                setVoucher(voucherAmount,voucherId);
            }else if(type == PAY_DISCOUNT){
                payType = PAY_DISCOUNT;
                fullCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                depositCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                discountCheck.setImageResource(R.mipmap.icon_pay_choose);
                tipView.setVisibility(View.GONE);
                offerDescLayout.setVisibility(View.GONE);
                voucherLayout.setVisibility(View.GONE);
                // Only discount mode shows the discount panel, and it keeps the voucher panel
                // hidden until setVoucher runs below.
                discountLayout.setVisibility(View.VISIBLE);
                if (voucherChecked) {
                    offerTitleView.setTextColor(getColor(R.color.c_999999));
                    offerDescView.setTextColor(getColor(R.color.c_999999));
                    voucherCheck.setImageResource(R.mipmap.icon_pay_choose);
                    updatePayAmount("" + orderAmount,voucherAmount);
                } else {
                    offerTitleView.setTextColor(getColor(R.color.c_333333));
                    offerDescView.setTextColor(getColor(R.color.c_333333));
                    voucherCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                    // Discount mode shows depositAmount as its unvouchered amount, the same as
                    // deposit mode.
                    setPayAmount(depositAmount);
                }
                setDesc(desc);
                setVoucher(voucherAmount,voucherId);
            } else {
                // Any value other than PAY_FULL or PAY_DISCOUNT lands here; the voucher state is
                // neither read nor cleared, so it still applies on a later switch to full or
                // discount.
                payType = PAY_DEPOSIT;
                depositCheck.setImageResource(R.mipmap.icon_pay_choose);
                fullCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                discountCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                offerDescLayout.setVisibility(View.GONE);
                // Only deposit mode shows the tip text set by setTip.
                tipView.setVisibility(View.VISIBLE);
                voucherLayout.setVisibility(View.GONE);
                discountLayout.setVisibility(View.GONE);
                setPayAmount(depositAmount);
            }
            return this;
        }

        public Builder setAmounts(CharSequence depositAmount, CharSequence fullAmount) {
            this.depositAmount = depositAmount;
            this.fullAmount = fullAmount;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener l) {
            this.listener = l;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            // offerDescView keeps its previous text when desc is null or empty.
            if (desc != null && !"".equals(desc)) {
                offerDescView.setText(desc);
            }

            try{
                // discountDescView always receives desc, including null, and any exception from
                // setText is ignored.
                discountDescView.setText(desc);
            }catch (Exception e){

            }
            return this;
        }

        public Builder setOrderAmount(CharSequence amount) {
            // Stored even when null or empty; only its display is hidden. Voucher subtraction
            // later reads this field.
            orderAmount = amount;
            showAmount(orderAmountView, amount, true);
            return this;
        }

        public Builder setPayAmount(CharSequence amount) {
            showAmount(payAmountView, amount, false);
            return this;
        }

        public Builder setTip(String tip) {
            if (!TextUtils.isEmpty(tip)) {
                // The tip is parsed as HTML and rendered into tipView, with the RichText instance
                // bound to this builder.
                RichText.from(tip)
                        .type(RichType.html)
                        .autoFix(true)
                        .bind(this)
                        .into(tipView);
            } else {
                tipView.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setVoucher(String voucherAmount, String voucherId) {
            // The amount and id are stored only when the amount is non-empty; otherwise the
            // previous values stay.
            if (voucherAmount != null && !"".equals(voucherAmount)) {
                this.voucherAmount = voucherAmount;
                this.voucherId = voucherId;
                // The amount must parse as a decimal, or the BigDecimal constructor throws
                // NumberFormatException.
                BigDecimal voucher = new BigDecimal(voucherAmount);
                // For example, "0" hides the voucher row, while "5" shows it as "-¥5".
                if (voucher.compareTo(new BigDecimal(0)) <= 0) {
                    voucherLayout.setVisibility(View.GONE);
                } else {
                    voucherLayout.setVisibility(View.VISIBLE);
                    voucherAmountView.setText(String.format("-¥%s",voucherAmount));
                }
            } else {
                voucherLayout.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Both flags start false, so the first tap takes the first branch and marks the voucher
         * checked.
         */
        private void toggleVoucher() {
            if (!voucherChecked) {
                voucherChecked = true;
                voucherUnchecked = false;
                offerTitleView.setTextColor(getColor(R.color.c_999999));
                offerDescView.setTextColor(getColor(R.color.c_999999));
                voucherCheck.setImageResource(R.mipmap.icon_pay_choose);
                // Greys the offer text and shows orderAmount minus the voucher.
                updatePayAmount("" + orderAmount, voucherAmount);
            } else {
                voucherUnchecked = true;
                voucherChecked = false;
                offerTitleView.setTextColor(getColor(R.color.c_333333));
                offerDescView.setTextColor(getColor(R.color.c_333333));
                voucherCheck.setImageResource(R.mipmap.icon_pay_unchoose);
                // Unchecking restores depositAmount in discount mode, and fullAmount in any other
                // mode.
                payAmountView.setText(payType == PAY_DISCOUNT ? depositAmount : fullAmount);
            }
        }

        /**
         * Both strings must parse as decimals. "100" minus "30" shows "70", "99.50" minus "20"
         * shows "79.50", and a voucher of "120" on "100" shows "0", because a voucher at or above
         * the order amount gives zero.
         */
        private void updatePayAmount(String orderAmount, String voucherAmountStr) {
            BigDecimal orderAmountBig = new BigDecimal(orderAmount);
            BigDecimal voucherBig = new BigDecimal(voucherAmountStr);
            BigDecimal resultBig;
            if (voucherBig.compareTo(orderAmountBig) >= 0) {
                resultBig = new BigDecimal(0);
            } else {
                resultBig = orderAmountBig.subtract(voucherBig);
            }
            BigDecimal zeroBig = new BigDecimal(0);
            String format = resultBig.toString();
            format = resultBig.compareTo(zeroBig) < 0 ? "0" : format;

            payAmountView.setText(format);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_dialog_confirm:
                    // Without a listener, confirm does nothing and the dialog stays open.
                    if (listener != null) {
                        // The dialog is dismissed before the amount is read, but payAmountView
                        // still holds its text, so the value passed on is unaffected.
                        if (autoDismiss) {
                            dismiss();
                        }
                        String markPayAmount = payAmountView.getText().toString();
                        listener.onClickOK(getDialog(), payType, voucherChecked, TextUtils.isEmpty(markPayAmount) ? "0" : markPayAmount);
                    }
                    break;
                case R.id.iv_dialog_pay_close:
                    // Close dismisses whether or not a listener is set; onCancel runs only when
                    // there is one.
                    if (autoDismiss) {
                        dismiss();
                    }
                    if (listener != null) {
                        listener.onCancel(getDialog());
                    }
                    break;
                case R.id.iv_deposit_pay:
                case R.id.linear_deposit_pay:
                    MDDLogUtil.v("onClick", "定金支付");
                    // Reselecting re-applies the voucher and amount state for the mode, so tapping
                    // the current mode again refreshes the shown amount.
                    selectPayType(1);
                    break;
                case R.id.iv_full_pay:
                case R.id.linear_full_pay:
                    MDDLogUtil.v("onClick", "全额支付,markVoucherChecked=" + voucherChecked);
                    selectPayType(2);
                    break;

                case R.id.iv_discount_pay:
                case R.id.linear_discount_pay:
                    MDDLogUtil.v("onClick", "优惠抵扣");
                    selectPayType(3);
                    break;

                case R.id.iv_voucher_checked:
                case R.id.linear_voucher_checked:
                    // The voucher icon and row are registered in every mode, but the row is
                    // visible only in full and discount modes.
                    toggleVoucher();
                    break;
            }
        }
    }
}

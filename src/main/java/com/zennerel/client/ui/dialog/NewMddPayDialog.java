/*
 * Builds a payment-confirmation dialog with a password input and a line showing the relevant
 * balance. Callers chain the Builder setters first, then call create(), which reads those fields
 * once. create() inflates the layout, fills the title and amount, picks the balance text through
 * bindBalanceText, attaches the password listener and close button, and sizes the window. When
 * shown, the dialog focuses the password view. Closing or dismissing it hides the soft keyboard by
 * casting the builder's context to Activity, so the builder needs an Activity context.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.KeyboardUtils;
import core.base.views.password.PayPasswordView;

/**
 * 支付确认弹窗
 *
 */

public class NewMddPayDialog extends Dialog {


    public NewMddPayDialog(@NonNull Context context) {
        super(context);
    }

    public NewMddPayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {


        /**
         * Used to inflate the layout and read strings, and, through getContext, cast to Activity
         * when hiding the keyboard; a non-Activity context makes that cast throw
         * ClassCastException on close or dismiss.
         */
        public Context context;
        //输入密码监听
        public PayPasswordView.PasswordListener passwordListener;

        public String balance;             // 钱包余额

        /**
         * Shown after a ¥ sign; when empty or null, the pay line shows the text_get_pay_amount
         * string instead.
         */
        public String amount;
        /**
         * When empty or null, create() shows the default title "悦享钱包支付".
         */
        public String title;
        public String subsidyBalance;      //补贴金余额
        public String wanYongBalance;      //万用金余额
        public String ownBalance;          //模式 9 显示的余额
        public String otherBalance;        //模式 11 显示的余额
        public String balanceLabel;        // 余额前的 title
        /**
         * Selects the branch in bindBalanceText. Any value other than 3, 7, 8, 9 and 11, including
         * the unset default 0, goes to the default branch.
         */
        public int balanceMode;          // 余额栏显示的模式


        /**
         * Assigned only inside create(), so it stays null until then; the show listener checks for
         * null before focusing it.
         */
        public PayPasswordView passwordView;
        public View contentView;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建一个消息对话框
         */
        public NewMddPayDialog create() {
            //获取布局填充器
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.new_dialog_mdd_pay, null);
            // Created before the listeners are attached, so the close button's click handler can
            // capture it and dismiss it.
            final NewMddPayDialog dialog = new NewMddPayDialog(context, R.style.mellow_dialog_common);

            TextView titleTxt = (TextView) contentView.findViewById(R.id.mdd_pay_TvtitleTxt);//标题
            ImageView closeIv = (ImageView) contentView.findViewById(R.id.mdd_pay_IvClose);//关闭按鈕
            TextView payMoney = (TextView) contentView.findViewById(R.id.mdd_pay_TvPayMoney);//代付金額
            TextView tvMoney = (TextView) contentView.findViewById(R.id.mdd_pay_TvMoney);//余額
            passwordView = (PayPasswordView) contentView.findViewById(R.id.password_view);//密碼輸入框

            // Passes a background drawable, two colour resources and numeric settings straight to
            // PayPasswordView, which decides how they are applied.
            passwordView.initStyle(context, R.drawable.edit_password_num_bg,
                    6, 0.33f, R.color.c_999999, R.color.c_333333, 20); //初始化密码输入框


            // titleTxt
            titleTxt.setText(TextUtils.isEmpty(title) ? "悦享钱包支付" : title);
            // For example, amount "25.00" gives "¥25.00".
            payMoney.setText(TextUtils.isEmpty(amount) ? context.getString(R.string.text_get_pay_amount) : "¥" + amount);

            // Reads the builder fields as they are at this moment, so a setter called after
            // create() does not change the shown dialog.
            bindBalanceText(balanceMode, tvMoney);

            if (passwordListener != null) {
                passwordView.setPasswordListener(passwordListener);//设置输入监听
            }

            //设置关闭按钮事件
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Runs after dismiss(); the dismiss listener below also hides the keyboard, so
                    // a tap on the close icon reaches hideSoftInput twice.
                    KeyboardUtils.hideSoftInput((Activity) getContext(Builder.this));
                }
            });

            // Runs each time the dialog is shown, so the password view takes focus once the window
            // appears.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    //弹出时 弹出输入密码的框体
                    MDDLogUtil.log( "MddPayDialog---------onShow");
                    if (getPasswordView(Builder.this) != null) {
                        getPasswordView(Builder.this).setFocus();
                    }
                }
            });

            // Fires on every dismissal, not only on the close icon, so the keyboard is hidden
            // whichever way the dialog closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    KeyboardUtils.hideSoftInput((Activity) getContext(Builder.this));
                }
            });

            //设置内容
            setupWindow(dialog);
            return dialog;
        }


        /**
         * Installs the inflated view, then writes 80% of the screen width into the window's
         * attribute object. For example, a 1080 px screen gives 864 px, and the int cast truncates
         * 863.2 to 863.
         */
        private void setupWindow(Dialog dialog) {

            dialog.setContentView(contentView);
            Window win = dialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                double widthMax = ABAppUtil.getScreenWidth(context) * 0.8;
                lp.width = (int) widthMax;//即设置宽度为屏幕的0.8（根据实际需要修改）
            }
        }

        /**
         * Builds one balance line per mode. Mode 3 shows the wallet string resource followed by ":
         * ¥" and the balance. Modes 7 and 8 use fixed labels, and modes 9 and 11 put balanceLabel
         * before the amount. An empty or null value falls back to text_balance_sufficient, except
         * in mode 8, which uses text_subsidy_balance_insufficient.
         */
        private void bindBalanceText(int mode, TextView tv) {
            switch (mode) {
                case 3:
                    if (!TextUtils.isEmpty(balance)) {
                        tv.setText(String.format("%s%s", context.getString(R.string.mine_mdd_wallet_balance), ": ¥" + balance));
                    } else {
                        tv.setText(context.getString(R.string.text_balance_sufficient));
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(wanYongBalance)) {
                        tv.setText(String.format("万用金余额：¥%s", wanYongBalance));
                    } else {
                        tv.setText(context.getString(R.string.text_balance_sufficient));
                    }
                    break;
                case 8:
                    if (!TextUtils.isEmpty(subsidyBalance)) {

                        tv.setText(String.format("补贴金余额：¥%s", subsidyBalance));
                    } else {
                        tv.setText(context.getString(R.string.text_subsidy_balance_insufficient));
                    }
                    break;
                case 9:
                    if (!TextUtils.isEmpty(ownBalance)) {
                        // With balanceLabel "X" and ownBalance "12.50", this prints "X余额：¥12.50".
                        // If the label was never set, String.format prints the word null in its
                        // place.
                        tv.setText(String.format("%s余额：¥%s", balanceLabel, ownBalance));
                    } else {
                        tv.setText(context.getString(R.string.text_balance_sufficient));
                    }
                    break;
                case 11:
                    if (!TextUtils.isEmpty(otherBalance)) {
                        tv.setText(String.format("%s余额：¥%s", balanceLabel, otherBalance));
                    } else {
                        tv.setText(context.getString(R.string.text_balance_sufficient));
                    }
                    break;
                default:
                    // Uses the label form only when balanceLabel is set; otherwise it produces the
                    // same text as mode 3.
                    if (!TextUtils.isEmpty(balance)) {
                        if (!TextUtils.isEmpty(balanceLabel)) {
                            tv.setText(String.format("%s余额：¥%s", balanceLabel, balance));
                        } else {
                            tv.setText(String.format("%s%s", context.getString(R.string.mine_mdd_wallet_balance), ": ¥" + balance));
                        }
                    } else {
                        tv.setText(context.getString(R.string.text_balance_sufficient));
                    }
                    break;
            }
        }


        //设置支付输入监听
        public Builder setPasswordListener(PayPasswordView.PasswordListener passwordListener) {
            this.passwordListener = passwordListener;
            return this;
        }


        //设置金额
        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        //设置title
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        //设置显示余额模式
        public Builder setBalanceMode(int balanceMode) {
            this.balanceMode = balanceMode;
            return this;
        }

        //设置模式 9 的余额
        public Builder setOwnBalance(String ownBalance) {
            this.ownBalance = ownBalance;
            return this;
        }

        //设置模式 11 的余额
        public Builder setOtherBalance(String otherBalance) {
            this.otherBalance = otherBalance;
            return this;
        }

        //设置补贴金余额
        public Builder setSubsidyBalance(String subsidyBalance) {
            this.subsidyBalance = subsidyBalance;
            return this;
        }

        //设置万用余额
        public Builder setWanYongBalance(String wanYongBalance) {
            this.wanYongBalance = wanYongBalance;
            return this;
        }


        //设置钱包余额
        public Builder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        //设置余额标题
        public Builder setBalanceLabel(String balanceLabel) {
            this.balanceLabel = balanceLabel;
            return this;
        }

        /**
         * These static accessors let the anonymous listeners in create() reach the builder's
         * context and its current password view through Builder.this.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static PayPasswordView getPasswordView(Builder builder) {
            return builder.passwordView;
        }
    }
}

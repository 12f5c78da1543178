/*
 * Builds a tip dialog with a description line, an optional title and message, and up to two
 * buttons whose clicks are reported as DialogInterface callbacks. Builder fields are set by
 * chainable setters. create inflates the layout, fills or hides each view depending on whether its
 * text is empty, wraps each shown button in a click handler, and then applyWindowWidth installs
 * the view. The button handlers read the listener fields at click time, so a listener set on the
 * same Builder after create still receives clicks for buttons that were shown.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.utils.ABAppUtil;

/*通用提示弹框*/
public class CommonTipDialog extends Dialog {

    public CommonTipDialog(Context context) {
        super(context);
    }

    public CommonTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public CharSequence tipsText;      //描述
        public CharSequence titleText;     //标题
        public CharSequence contentText;
        public CharSequence leftText;
        public CharSequence rightText;
        /**
         * Receives the dialog and the clicked view's id as the which argument, not a
         * DialogInterface button constant.
         */
        public DialogInterface.OnClickListener leftListener;
        public DialogInterface.OnClickListener rightListener;
        public View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftListener(DialogInterface.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setRightListener(DialogInterface.OnClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public Builder setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public Builder setTipsText(CharSequence tipsText) {
            this.tipsText = tipsText;
            return this;
        }

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public CommonTipDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null)
                contentView = inflater.inflate(R.layout.dialog_tip_common, null);
            CommonTipDialog commonTipDialog = new CommonTipDialog(context, R.style.mellow_dialog_common);

            TextView tipsTV = contentView.findViewById(R.id.dialog_tip_common_TvTips);
            TextView titleTV = contentView.findViewById(R.id.dialog_tip_common_TvTitle);
            TextView contentTV = contentView.findViewById(R.id.dialog_tip_common_TvContent);
            TextView leftTV = contentView.findViewById(R.id.dialog_tip_common_TvLeft);
            TextView rightTV = contentView.findViewById(R.id.dialog_tip_common_TvRight);

            // An empty tips text leaves the layout's own text and keeps the view visible. Unlike
            // the title and content views, the tips view is never hidden.
            if (!TextUtils.isEmpty(tipsText))
                tipsTV.setText(tipsText);

            if (TextUtils.isEmpty(titleText)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(titleText);
                titleTV.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(contentText)) {
                contentTV.setVisibility(View.GONE);
            } else {
                contentTV.setText(contentText);
                contentTV.setVisibility(View.VISIBLE);
            }

            // An empty right text hides the button and installs no handler, so a listener set
            // later never fires for it.
            if (TextUtils.isEmpty(rightText)) {
                rightTV.setVisibility(View.GONE);
            } else {
                rightTV.setText(rightText);
                rightTV.setVisibility(View.VISIBLE);
                // The wrapper checks for a null listener at click time rather than when building.
                // The click does not dismiss the dialog by itself.
                rightTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightListener != null) {
                            // commonTipDialog is the local created above, so the listener gets the
                            // exact dialog whose button was clicked.
                            rightListener.onClick(commonTipDialog, v.getId());
                        }
                    }
                });
            }
            if (TextUtils.isEmpty(leftText)) {
                leftTV.setVisibility(View.GONE);
            } else {
                leftTV.setText(leftText);
                leftTV.setVisibility(View.VISIBLE);
                leftTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leftListener != null) {
                            leftListener.onClick(commonTipDialog, v.getId());
                        }
                    }
                });
            }
            applyWindowWidth(commonTipDialog);
            return commonTipDialog;
        }

        //设置窗口宽度
        private void applyWindowWidth(Dialog dialog) {
            // Installs the content view first, so the layout is in place before the window width
            // is set and before create returns.
            dialog.setContentView(contentView);
            /*设置窗口大小*/
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Width is 0.8 of ABAppUtil.getScreenWidth(context), truncated toward zero. For example, 1080
                // gives 864.
                params.width = (int) (ABAppUtil.getScreenWidth(context) * 0.8);
            }
        }
    }

    /**
     * Callback shape that pairs a dialog with the view that was clicked.
     */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog, View v);
    }
}

/*
 * Builds a confirmation dialog from the same layout as CommonDialog, with its tip icon shown and
 * with an optional title, message and up to two buttons. Callers chain setters on Builder. create
 * then inflates the layout, shows or hides each view depending on whether its text is empty, and
 * attaches listeners to the buttons it shows. Finally it hands off to applyLayout, which sets the
 * content, the cancel flag and the width. create returns the plain Dialog type.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.utils.ABAppUtil;

public class ConfirmReceiptDialog extends Dialog {

    public ConfirmReceiptDialog(Context context) {
        super(context);
    }

    public ConfirmReceiptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //自定义dialog
    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence content;
        public CharSequence leftText;
        public CharSequence rightText;
        public android.view.View.OnClickListener leftClickListener;
        public android.view.View.OnClickListener rightClickListener;
        public View contentView;
        /**
         * Defaults to false, so without setCancelable(true) the dialog cannot be cancelled by the
         * back key or by an outside touch.
         */
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets only the listener. The button is still hidden in create unless setLeftButton also
         * gave it a non-empty text.
         */
        public Builder setLeftClickListener(android.view.View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightClickListener(android.view.View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        public Builder setLeftButton(CharSequence text, android.view.View.OnClickListener listener) {
            this.leftText = text;
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, android.view.View.OnClickListener listener) {
            this.rightText = text;
            this.rightClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated anew on each create, so every dialog gets its own views and contentView
            // ends up pointing at the latest one.
            contentView = inflater.inflate(R.layout.dialog_common, null);
            ConfirmReceiptDialog recDialog = new ConfirmReceiptDialog(context, R.style.mellow_dialog_common);
            //icon|title|content|left|right
            ImageView iv_tip_icon = contentView.findViewById(R.id.iv_tip_icon);
            // Made visible unconditionally, which is what sets this dialog apart from
            // CommonDialog, built on the same layout.
            iv_tip_icon.setVisibility(View.VISIBLE);
            TextView titleTV = contentView.findViewById(R.id.dialog_common_TvTitle);
            TextView contentTV = contentView.findViewById(R.id.dialog_common_TvContent);
            View lineBottom = contentView.findViewById(R.id.dialog_common_LineBottom);
            TextView leftTV = contentView.findViewById(R.id.dialog_common_TvLeft);
            TextView rightTV = contentView.findViewById(R.id.dialog_common_TvRight);
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
                titleTV.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(content)) {
                contentTV.setVisibility(View.GONE);
            } else {
                contentTV.setText(content);
                contentTV.setVisibility(View.VISIBLE);
            }
            // An empty right text hides that button and skips its listener.
            if (TextUtils.isEmpty(rightText)) {
                rightTV.setVisibility(View.GONE);
            } else {
                rightTV.setText(rightText);
                rightTV.setVisibility(View.VISIBLE);
                rightTV.setOnClickListener(rightClickListener);
            }
            // The left button and the lineBottom view share visibility, so with only a right
            // button neither of them appears.
            if (TextUtils.isEmpty(leftText)) {
                leftTV.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
            } else {
                leftTV.setText(leftText);
                leftTV.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                leftTV.setOnClickListener(leftClickListener);
            }
            // Runs after all views are filled, so the finished view is installed together with the
            // cancel flag.
            applyLayout(recDialog, cancelable);
            return recDialog;
        }

        //参数1：对话框，参数2：是否可以点击空白关闭对话框
        private void applyLayout(Dialog dialog, boolean cancelable) {
            // Reads contentView from the builder, so this must follow the inflation in create.
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);

            Window window = dialog.getWindow();
            if (window != null) {
                //设置对话框大小
                WindowManager.LayoutParams param = window.getAttributes();
                // Width is 0.80 of ABAppUtil.getScreenWidth(context), truncated toward zero. For example, 1080
                // gives 864.
                param.width = (int) (ABAppUtil.getScreenWidth(context) * 0.80);
            }
        }
    }
}

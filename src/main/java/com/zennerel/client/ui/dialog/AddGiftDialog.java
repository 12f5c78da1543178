/*
 * Builds a themed dialog around an inflated gift-entry layout that has one text field and a left
 * and a right button. Callers set button texts, click listeners and an optional TextWatcher on
 * Builder, then call build, which inflates the view, sets it as content, sizes the window and
 * wires the field and buttons. Builder keeps the last inflated view in contentView, and
 * applyWindowWidth reads that field, so applyWindowWidth only works after build has assigned it.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.listener.OnEnterGiftListener;

import core.base.utils.ABAppUtil;

//添加赠送对话框
public class AddGiftDialog extends Dialog {

    public AddGiftDialog(@NonNull Context context) {
        super(context);
    }

    public AddGiftDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects settings in public fields. Every setter returns the same Builder so calls can be
     * chained, and nothing reaches a dialog until build runs.
     */
    public static class Builder implements OnEnterGiftListener {
        public Context context;
        public TextWatcher textWatcher;
        public CharSequence leftText;
        public CharSequence rightText;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        public View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        /**
         * Sets the text and the listener together. A null text leaves the layout's own button
         * label in place when build runs.
         */
        public Builder setLeftButton(CharSequence text, View.OnClickListener listener) {
            this.leftText = text;
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, View.OnClickListener listener) {
            this.rightText = text;
            this.rightClickListener = listener;
            return this;
        }

        /**
         * Only stored here; build adds it to the freshly inflated field, and a null watcher adds
         * nothing.
         */
        public Builder setTextWatcher(TextWatcher watcher) {
            this.textWatcher = watcher;
            return this;
        }

        /*创建对话框*/
        public AddGiftDialog build() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated anew on each build, so each dialog gets its own views and contentView ends
            // up pointing at the latest one.
            contentView = inflater.inflate(R.layout.dialog_add_gift, null);
            AddGiftDialog addGiftDialog = new AddGiftDialog(context, R.style.mellow_dialog_common);
            EditText et_enter_gift = contentView.findViewById(R.id.et_enter_gift);
            TextView leftTV = contentView.findViewById(R.id.dialog_common_TvLeft);
            TextView rightTV = contentView.findViewById(R.id.dialog_common_TvRight);

            // Must follow the inflation above, because applyWindowWidth installs contentView as
            // the dialog's content.
            applyWindowWidth(addGiftDialog);

            // ABAppUtil.showSoftInput runs on every show, not just the first, so a dialog shown again repeats
            // it for the gift field.
            addGiftDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (et_enter_gift != null) {
                        ABAppUtil.showSoftInput(context, et_enter_gift);
                    }
                }
            });

            if (textWatcher != null) {
                et_enter_gift.addTextChangedListener(textWatcher);
            }
            // Both listeners are set even when null, and neither button is ever hidden here,
            // unlike the other dialogs in this package, which hide a button whose text is empty.
            rightTV.setOnClickListener(rightClickListener);
            leftTV.setOnClickListener(leftClickListener);
            // A null text keeps whatever label the layout defines for that button.
            if (leftText != null) {
                leftTV.setText(leftText);
            }
            if (rightText != null) {
                rightTV.setText(rightText);
            }

            return addGiftDialog;
        }

        // 设置窗口大小
        private void applyWindowWidth(Dialog dialog) {
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                // Width is 0.80 of ABAppUtil.getScreenWidth(context), truncated toward zero. For example, 1080
                // gives 864.
                attr.width = (int) (ABAppUtil.getScreenWidth(context) * 0.80);
            }
        }

        @Override
        public void onGiftListener(String gift) {

        }
    }
}

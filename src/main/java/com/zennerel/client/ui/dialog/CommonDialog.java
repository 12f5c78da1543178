/*
 * Builds a general prompt dialog with an optional title, message, a note under the message and up
 * to two buttons, sized to a fraction of the screen width. Builder stores settings in public
 * fields through chainable setters. create inflates the layout, fills or hides each part depending
 * on whether its text is empty, and then applyLayout installs the view and the cancel flag. When
 * coupon or payment text is set, the title is rebuilt from fixed wording and those two values
 * instead of the given title.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.utils.ABAppUtil;
import core.base.utils.FontColorUtils;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence content;
        public CharSequence leftText;
        public CharSequence rightText;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        public View contentView;
        /**
         * Defaults to false, so unless setCancelable(true) is called, the dialog cannot be
         * cancelled by the back key.
         */
        public boolean cancelable;

        /**
         * 0xffffffff means the color was never set. create applies only a color that differs from
         * it, so opaque white cannot be chosen through setTextColor and leaves the layout's color.
         */
        public int textColor = 0xffffffff;
        /**
         * 0 keeps the layout's text size. Any other value is applied to the message view in sp.
         */
        public int textSize = 0;

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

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

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /*标题*/
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /*提示内容*/
        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * 提示内容下方的补充说明，为空时不显示
         */
        public CharSequence subMessage;

        /**
         * The note appears only when content is also non-empty, because create appends it to the
         * message view.
         */
        public Builder setSubMessage(CharSequence subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        /**
         * Together with couponUsedText, this replaces the title text in create. Both are read only
         * when title is non-empty.
         */
        public String payText;

        public String couponUsedText;

        //已使用的快餐券抵用
        public Builder setCouponUsedText(String couponUsedText) {
            this.couponUsedText = couponUsedText;
            return this;
        }

        //还需支付
        public Builder setPayText(String payText) {
            this.payText = payText;
            return this;
        }

        public CommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null)
                contentView = inflater.inflate(R.layout.dialog_common, null);
            CommonDialog commonDialog = new CommonDialog(context, R.style.mellow_dialog_common);
            TextView titleTV = contentView.findViewById(R.id.dialog_common_TvTitle);
            TextView contentTV = contentView.findViewById(R.id.dialog_common_TvContent);
            View lineBottom = contentView.findViewById(R.id.dialog_common_LineBottom);
            TextView leftTV = contentView.findViewById(R.id.dialog_common_TvLeft);
            TextView rightTV = contentView.findViewById(R.id.dialog_common_TvRight);
            // An empty or null title hides the title view, which also hides any coupon and payment
            // text.
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setVisibility(View.VISIBLE);

                // Either value alone is enough. For example, couponUsedText "5" and payText "10"
                // show 您已使用快餐券抵用5, then a line break, then 还需支付10, with both amounts colored
                // through FontColorUtils with R.color.txt_tip.
                if (!TextUtils.isEmpty(couponUsedText) || !TextUtils.isEmpty(payText)) {
                    titleTV.setText("您已使用快餐券抵用");
                    titleTV.append(FontColorUtils.getColorText(context, R.color.txt_tip, couponUsedText));
                    titleTV.append("\n还需支付");
                    titleTV.append(FontColorUtils.getColorText(context, R.color.txt_tip, payText));
                } else {
                    String text = title.toString();
                    //含有<font标签时按Html显示
                    if (text.contains("<font")) {
                        titleTV.setText(Html.fromHtml(text));
                    } else {
                        titleTV.setText(title);
                    }
                }
            }
            if (TextUtils.isEmpty(content)) {
                contentTV.setVisibility(View.GONE);
            } else {
                contentTV.setText(content);
                // The note is joined with a newline. For example, content "A" and note "B" show as
                // A on one line and B below it.
                if (!TextUtils.isEmpty(subMessage)) {
                    contentTV.append("\n" + subMessage);
                }
                if (textSize != 0) {
                    contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }

                contentTV.setVisibility(View.VISIBLE);
            }

            // Applied even when the message view is hidden. Any exception thrown while setting the
            // color is discarded.
            try {
                if (textColor != 0xffffffff) {
                    contentTV.setTextColor(textColor);
                }
            } catch (Exception ignored) {
            }

            // An empty right text hides that button and leaves its listener unset.
            if (TextUtils.isEmpty(rightText)) {
                rightTV.setVisibility(View.GONE);
            } else {
                rightTV.setText(rightText);
                rightTV.setVisibility(View.VISIBLE);
                rightTV.setOnClickListener(rightClickListener);
            }
            // The left button and the lineBottom view are shown or hidden together, so with only a
            // right button lineBottom is gone as well.
            if (TextUtils.isEmpty(leftText)) {
                leftTV.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
            } else {
                leftTV.setText(leftText);
                leftTV.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                leftTV.setOnClickListener(leftClickListener);
            }
            // Runs last so that the filled-in view is installed together with the cancel flag.
            applyLayout(commonDialog, cancelable);
            return commonDialog;
        }

        /**
         * Uses the builder's contentView rather than a parameter, so it must follow inflation in
         * create.
         */
        private void applyLayout(Dialog dialog, boolean cancelable) {
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                // Width is 0.75 of ABAppUtil.getScreenWidth(context), truncated toward zero. For example, 1080
                // gives 810.
                attr.width = (int) (ABAppUtil.getScreenWidth(context) * 0.75);
            }
        }
    }
}

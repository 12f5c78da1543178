/*
 * Builds a titled dialog that places a caller-supplied view between a title and up to two buttons.
 * The Builder setters store texts, listeners, the custom view and whether the dialog can be
 * cancelled. create() inflates the layout, uses a default title when none is given, adds the
 * custom view to the container, and shows each button only when its text is set. It then sizes the
 * window to 70% of the screen width. The buttons run only the listeners they are given; create()
 * adds no dismiss, so a listener must close the dialog itself.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.utils.ABAppUtil;
import core.base.views.dialog.BaseDialog;

/**
 * 原因列表弹出框体
 *
 */

public class OrderCauseListDialog extends Dialog {


    public OrderCauseListDialog(Context context) {
        super(context);

    }

    public OrderCauseListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {

        public Context context;
        public CharSequence title;//标题
        public CharSequence cancelText;
        public CharSequence okText;

        /**
         * Added to the container on every create() call; a view that already has a parent makes
         * addView throw, so one custom view can serve only one created dialog.
         */
        public View customView;
        public View rootView;

        public View.OnClickListener cancelListener;
        public View.OnClickListener okListener;

        /**
         * Defaults to false, so the back key and outside taps do not close the dialog unless
         * setCancelable(true) is called.
         */
        public boolean cancelable;//是否可取消


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建一个消息对话框
         */
        public Dialog create() {
            //获取布局填充器
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.dialog_order_cause, null);
            final Dialog dialog = new OrderCauseListDialog(context, R.style.mellow_dialog_common);
            TextView tv_title = (TextView) rootView.findViewById(R.id.tv_dialog_title);
            FrameLayout content = (FrameLayout) rootView.findViewById(R.id.fl_container);
            View LineBottom = rootView.findViewById(R.id.dialog_common_LineBottom);
            TextView btnCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            TextView btnOk = (TextView) rootView.findViewById(R.id.tv_ok);

            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setText(context.getString(R.string.text_cancel_order_reason));
            }


            if (customView != null) {
                content.addView(customView);
            }

            // An empty or null okText hides the button, so a listener set with setOkListener alone
            // is never reached.
            if (TextUtils.isEmpty(okText)) {
                btnOk.setVisibility(View.GONE);
            } else {
                btnOk.setText(okText);
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setOnClickListener(okListener);
            }

            // The cancel text also controls the dialog_common_LineBottom divider, which is hidden
            // or shown together with the cancel button.
            if (TextUtils.isEmpty(cancelText)) {
                btnCancel.setVisibility(View.GONE);
                LineBottom.setVisibility(View.GONE);

            } else {
                btnCancel.setText(cancelText);
                btnCancel.setVisibility(View.VISIBLE);
                LineBottom.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(cancelListener);
            }


            setupDialog(dialog, cancelable);

            return dialog;
        }


        private void setupDialog(Dialog dialog, boolean cancelable) {

            dialog.setContentView(rootView);
            dialog.setCancelable(cancelable); //设置是否可取消

            Window win = dialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                // Applies the shared animation style from BaseDialog. The width is 70% of the
                // screen, for example 1080 px × 0.7 = 756 px.
                lp.windowAnimations = BaseDialog.AnimStyle.DIALOG;
                double widthMax = ABAppUtil.getScreenWidth(context) * 0.7;
                lp.width = (int) widthMax;//即设置宽度为屏幕的0.7（根据实际需要修改）
            }
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }


        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOkListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }


        /**
         * Sets the text and the listener together; empty text still leaves the button hidden even
         * when a listener is given.
         */
        public Builder setCancelButton(CharSequence cancelStr, View.OnClickListener cancelListener) {
            this.cancelText = cancelStr;
            this.cancelListener = cancelListener;
            return this;
        }


        public Builder setOkButton(CharSequence okStr, View.OnClickListener okListener) {
            this.okText = okStr;
            this.okListener = okListener;
            return this;
        }
    }
}

/*
 * Shows a non-cancelable, 300 dp wide, centered purchase notice with a close icon and an action
 * button. Its body is HTML text that scrolls. The caller sets the notice, an optional button text
 * and title, and the listener. onActivityCreated renders the notice and replaces the button and
 * title texts only when they are non-empty. Either clickable view dismisses the dialog, and only
 * the action button then notifies the listener.
 */
package com.zennerel.client.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.utils.DensityUtil;
import core.base.views.dialog.AbsDialogFragment;

/**
 * 交易须知弹窗
 *
 */
public class PurchaseNoticesDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    public String mPurchaseNotice;
    /**
     * Replaces the text of the action button tv_purchase_btn when it is non-empty.
     */
    public String mOpTitle;
    public String mTitle;   //标题栏
    public OnNoticesClickListener mNoticesClickListener;

    @Override
    public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchase_notice;
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView txtNotice = (TextView) mRootView.findViewById(R.id.tv_purchase_content);
        txtNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtNotice.setText(Html.fromHtml(mPurchaseNotice));

        mRootView.findViewById(R.id.iv_close_dialog).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_purchase_btn).setOnClickListener(this);
        // Null values make isEmpty throw and the exception is swallowed, so unset texts keep the
        // defaults from the layout.
        try {
            if (!mOpTitle.isEmpty()) {
                TextView noticeTitle = (TextView) mRootView.findViewById(R.id.tv_purchase_btn);
                noticeTitle.setText(mOpTitle);
            }
        } catch (Exception e) {

        }
        try {
            if (!mTitle.isEmpty()) {
                TextView noticeTitle = (TextView) mRootView.findViewById(R.id.txt_title);
                noticeTitle.setText(mTitle);
            }
        } catch (Exception e) {

        }
    }

    public void setPurchaseNotice(String purchaseNotice) {
        mPurchaseNotice = purchaseNotice;
    }


    @Override
    public void onClick(View v) {


        // Dismisses on every click, the close icon included, before checking which view was
        // tapped.
        dismiss();
        if (v.getId() == R.id.tv_purchase_btn) {
            if (mNoticesClickListener != null) {
                mNoticesClickListener.onClick();
            }
        }
    }

    public void setNoticesClickListener(OnNoticesClickListener noticesClickListener) {
        this.mNoticesClickListener = noticesClickListener;
    }

    public void setmOpTitle(String mOpTitle) {
        this.mOpTitle = mOpTitle;
        // Updates the button immediately when its view exists; otherwise the exception is
        // swallowed and onActivityCreated applies the stored text.
        try {
            TextView noticeTitle = (TextView) mRootView.findViewById(R.id.tv_purchase_btn);
            noticeTitle.setText(mOpTitle);
        } catch (Exception e) {

        }
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        try {
            TextView noticeTitle = (TextView) mRootView.findViewById(R.id.txt_title);
            noticeTitle.setText(mTitle);
        } catch (Exception e) {

        }
    }

    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dp2px(300);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Dialog 按钮点击回调
     */
    public interface OnNoticesClickListener {

        /**
         * Called after the dialog is dismissed, and only for the action button.
         */
        void onClick();
    }
}

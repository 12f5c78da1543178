/*
 * Shows a non-cancelable, 300 dp wide, centered notice with left, right and note-link buttons. Its
 * body is HTML text that scrolls inside its TextView. The caller sets the notice text, title and
 * listener before the fragment view is created. onActivityCreated renders the notice and applies
 * the title if one was given. Button taps go to the OnNoticesClickListener, and whether the dialog
 * closes depends on which button was tapped.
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

public class PrivacyNoteDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    public String mPurchaseNotice;
    public String mOpTitle;
    public String mTitle;
    public OnNoticesClickListener mNoticesClickListener;

    @Override public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_privacy_notice;
    }

    @Override public boolean canCancel() {
        return false;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView txtNotice = (TextView) mRootView.findViewById(R.id.tv_purchase_content);
        // Lets the TextView scroll long notice text within its own bounds.
        txtNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtNotice.setText(Html.fromHtml(mPurchaseNotice));
        mRootView.findViewById(R.id.btn_op_noteUlr).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_op_left).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_op_right).setOnClickListener(this);
        // A null mTitle makes isEmpty throw and the catch skips the title, so an unset or empty
        // title keeps the text from the layout.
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

    @Override public void onClick(View v) {
        // The left button notifies first and then dismisses, but only when a listener is set; with
        // no listener it does nothing.
        if (v.getId() == R.id.btn_op_left) {
            if (mNoticesClickListener != null) {
                mNoticesClickListener.onLeftClick();
                dismiss();
            }
        } else if (v.getId() == R.id.btn_op_right) {
            // The right button always dismisses, then notifies the listener if there is one.
            dismiss();
            if (mNoticesClickListener != null) {
                mNoticesClickListener.onRightClick();
            }
        } else if (v.getId() == R.id.btn_op_noteUlr) {
            // The note link notifies without dismissing, so the dialog stays open.
            if (mNoticesClickListener != null) {
                mNoticesClickListener.onNoteClick();
            }
        }
    }

    public void setmNoticesClickListener(
        OnNoticesClickListener mNoticesClickListener) {
        this.mNoticesClickListener = mNoticesClickListener;
    }

    public void setmOpTitle(String mOpTitle) {
        this.mOpTitle = mOpTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        // If the root view is not available yet, the exception is swallowed, and the stored title
        // is applied later in onActivityCreated.
        try {
            TextView noticeTitle = (TextView) mRootView.findViewById(R.id.txt_title);
            noticeTitle.setText(mTitle);
        } catch (Exception e) {
        }
    }

    @Override public void setWindowAttributes(Window window) {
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
         * 左边按钮点击
         */
        void onLeftClick();

        /**
         * 右侧按钮点击
         */
        void onRightClick();

        /**
         * 说明链接点击
         */
        void onNoteClick();
    }
}

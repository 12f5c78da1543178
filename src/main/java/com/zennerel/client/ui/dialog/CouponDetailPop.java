/*
 * Shows a bottom popup with one coupon's price, expiry and usage description, in one of two modes
 * chosen by detailMode before show. show does nothing for a null coupon. Otherwise it creates a
 * focusable popup via PopUtil, fills the views from CouponResp, wires the close icon to dismiss
 * and the use button to OnConfirmListener, and shows the popup at the bottom centre of the
 * activity's content view. isShowing2 reports whether the latest popup is on screen.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.ui.fragment.CouponOfAppoiFragment;
import com.zennerel.client.ui.popwindow.PopUtil;

import core.base.utils.ABTextUtil;

//快餐券明细
public class CouponDetailPop {

    public PopupWindow popupWindow;

    public Activity activity;

    // 为true时弹出快餐券明细使用规则；false时弹出选择使用;默认为false
    public boolean detailMode = false;

    /**
     * Must be called before show, because show reads this flag only while filling the views.
     */
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public CouponDetailPop(Activity activity) {
        this.activity = activity;
    }

    public void show(final View anchorView, final CouponResp couponResp, final OnConfirmListener listener) {
        // A null coupon returns before any popup is created, so popupWindow keeps its previous
        // value.
        if (couponResp == null) return;

        final int[] location = new int[2];

        popupWindow = PopUtil.createFocusablePopup(activity, R.layout.pop_coupon_detail, anchorView);
        View contentView = popupWindow.getContentView();
        TextView tvPopTitle = contentView.findViewById(R.id.tv_pop_title);

        TextView mTxtCouponContent = contentView.findViewById(R.id.pop_coupon_detail_TxtCouponContent);

        TextView mTvPrice = (TextView) contentView.findViewById(R.id.pop_coupon_detail_TvPrice);
        TextView mTvTime = (TextView) contentView.findViewById(R.id.pop_coupon_detail_TvTime);
        TextView mTvCouponContent = (TextView) contentView.findViewById(R.id.pop_coupon_detail_TvCouponContent);
        TextView mTvCouponInto = (TextView) contentView.findViewById(R.id.pop_coupon_detail_TvCouponInto);
        ImageView mIvClose = (ImageView) contentView.findViewById(R.id.pop_coupon_detail_IvClose);
        LinearLayout linearOperationBtn = contentView.findViewById(R.id.linear_operation_btn);

        // Detail mode shows the title, a ¥-prefixed price, an icon before the expiry and the usage
        // text in c_333333, and it hides the operation button row.
        if (detailMode) {
            mTxtCouponContent.setText("备注：");
            tvPopTitle.setText(couponResp.getPopTitle());
            // For example, money "20" becomes "¥20". The size 14.0F and the range 0 to 1 are
            // passed on to ABTextUtil.setTextSizeSpan.
            ABTextUtil.setTextSizeSpan(mTvPrice, "¥".concat(couponResp.getMoney()), 14.0F, 0, 1);
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_direct_desc_label);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTime.setCompoundDrawablePadding(10);
            mTvTime.setCompoundDrawables(drawable, null, null, null);
            mTvTime.setText(couponResp.getOvertime());

            linearOperationBtn.setVisibility(View.GONE);

            mTvCouponContent.setTextColor(activity.getResources().getColor(R.color.c_333333));
        } else {
            // A non-null listener must be a CouponOfAppoiFragment here, because it is cast. When
            // its mCouponType is "couponReplace", the button row is hidden.
            if (null != listener) {
                CouponOfAppoiFragment fragment = (CouponOfAppoiFragment) listener;
                if (TextUtils.equals(fragment.mCouponType, "couponReplace")) {
                    linearOperationBtn.setVisibility(View.GONE);
                }
            }
            mTvPrice.setText(couponResp.getMoney());
            mTvTime.setText(couponResp.getOvertime());
        }

        // Set in both modes; the text from getUseDesc is parsed as HTML.
        mTvCouponContent.setText(Html.fromHtml(couponResp.getUseDesc()));


        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Confirming does not dismiss the popup. Closing is left to the close icon or to the
        // listener.
        mTvCouponInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(couponResp);
            }
        });

        anchorView.getLocationOnScreen(location);
        contentView.measure(0, 0);

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) rootView.getChildAt(0);

        popupWindow.setAnimationStyle(R.style.aty_dialog_anim);
        // Shown relative to the first child of the activity's content root, at the bottom centre,
        // not at the anchor view.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnConfirmListener {
        void onConfirm(CouponResp couponResp);
    }

    /**
     * Returns false before the first show that creates a popup.
     */
    public boolean isShowing2() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }
}

/*
 * Shows a bottom popup for choosing a payment method and passes the chosen type code to a listener
 * when the pay button is tapped. showRechargePopWithWallet builds the popup and resets payType. It
 * then wires each method row to set payType and swap the check icons, so only the tapped row shows
 * as chosen. The wallet row is hidden unless showWallet is true, and showRechargePop is the
 * variant without it. Whenever the popup closes, the window alpha is set back to 1 and the
 * optional dismiss listener runs.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;

/**
 * @ClassName SelectRechargePop
 * @Description 选择支付方式
 */
public class SelectRechargePop {

    public Activity activity;
    public PopupWindow popupWindow;
    /**
     * Set by the row clicks: 1 WeChat, 2 AliPay, 3 wallet. It is reset to WeChat each time the popup
     * is shown, matching the default choice in the layout.
     */
    public int payType = 1 ; //默认支付方式 微信
    /**
     * Optional. It is read at dismiss time, so it must be set before the popup closes if it is to
     * be called.
     */
    public OnPopupWindowDismissListener dismissListener;

    public SelectRechargePop(Activity activity) {
        this.activity = activity;
    }

    public void setDismissListener(OnPopupWindowDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Delegates with showWallet false, so only the RlWeChat and RlAliPay rows can be chosen.
     */
    public void showRechargePop(View view , final onPayOrderListener listener){
        showRechargePopWithWallet(view,listener,false);
    }


    /**
     * 显示充值界面
     * @param view
     * @param listener
     * @param showWallet 是否显示余额方式
     */
    public void showRechargePopWithWallet(View view , final onPayOrderListener listener, boolean showWallet) {
        popupWindow = PopUtil.createBottomPopup(activity, R.layout.pop_select_recharge, view);
        // Resets the code before the handlers are attached, so a choice from an earlier showing
        // does not carry over.
        payType = 1;

        View contentView = popupWindow.getContentView();
        RelativeLayout mRlWeChat = (RelativeLayout)contentView.findViewById(R.id.RlWeChat);
        RelativeLayout rlWallet = (RelativeLayout) contentView.findViewById(R.id.RlWallet);

        final ImageView mIvWeChatChoose = (ImageView)contentView.findViewById(R.id.IvWeChatChoose);
        RelativeLayout mRlAliPay = (RelativeLayout)contentView.findViewById(R.id.RlAliPay);
        final ImageView mIvAliPayChoose = (ImageView)contentView.findViewById(R.id.IvAliPayChoose);
        final ImageView ivWalletChoose = (ImageView)contentView.findViewById(R.id.IvWalletChoose);
        TextView mTvPay = (TextView)contentView.findViewById(R.id.TvPay);

        // With GONE the wallet row takes no space and gets no clicks, so payType cannot become 3
        // in that case.
        if(showWallet){
            rlWallet.setVisibility(View.VISIBLE);
        }else{
            rlWallet.setVisibility(View.GONE);
        }


        // Each row handler sets its own code, puts icon_pay_choose on its own image and
        // icon_unchoose on the other two. This keeps exactly one row marked as chosen.
        mRlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                mIvAliPayChoose.setImageResource(R.mipmap.icon_pay_choose);
                mIvWeChatChoose.setImageResource(R.mipmap.icon_unchoose);
                ivWalletChoose.setImageResource(R.mipmap.icon_unchoose);
            }
        });

        mRlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1 ;
                mIvWeChatChoose.setImageResource(R.mipmap.icon_pay_choose);
                mIvAliPayChoose.setImageResource(R.mipmap.icon_unchoose);
                ivWalletChoose.setImageResource(R.mipmap.icon_unchoose);
            }
        });

        rlWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3 ;
                ivWalletChoose.setImageResource(R.mipmap.icon_pay_choose);
                mIvWeChatChoose.setImageResource(R.mipmap.icon_unchoose);
                mIvAliPayChoose.setImageResource(R.mipmap.icon_unchoose);
            }
        });

        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the code before closing. The dismiss callback set below then runs as
                // well.
                if(listener != null){
                    listener.setOnPayOrderListener(payType);
                }
                if (popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        popupWindow.showAsDropDown(view);
        // The listener is attached right after showAsDropDown and still fires on any later
        // dismissal, whether the popup closes by the pay button or another way. Setting alpha to
        // 1f returns the activity window to full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
                if (dismissListener != null) {
                    dismissListener.onDismissListener();
                }
            }
        });


    }

    /**
     * Receives the payType code as the row handlers left it: 1, 2 or 3.
     */
    public interface onPayOrderListener{
        void setOnPayOrderListener(int type);
    }


    public interface OnPopupWindowDismissListener {
        void onDismissListener();
    }

}

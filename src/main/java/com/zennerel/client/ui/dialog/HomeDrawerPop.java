/*
 * Shows a drop-down popup below an anchor view with six tappable entries and passes each tap to a
 * listener supplied by the caller. show builds a fresh animated popup from the drawer layout
 * through PopUtil, gives every entry the same forwarding click handler and displays the popup.
 * dismiss closes whatever popup the last show call stored in popupWindow. Tapping an entry does
 * not close the popup, so a listener that wants it gone must call dismiss itself.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.popwindow.PopUtil;

/**
 * 首页功能选择下拉框
 */
public class HomeDrawerPop{

    /**
     * Holds the popup from the most recent show call. It is null until show runs, which is why
     * dismiss checks it first.
     */
    public PopupWindow popupWindow;
    public View        contentView;
    public Activity    activity;
    public View        rootView;

    public HomeDrawerPop(Activity act) {
        this.activity = act;
    }

    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Every call creates a new popup and stores it in popupWindow. The anchor view is passed to
     * PopUtil and also used as the drop-down anchor. A null clickListener is allowed, and taps are
     * then ignored.
     */
    public void show(View view, final DrawerItemClickListener clickListener, boolean size1){

        popupWindow     = PopUtil.createAnimatedPopup(activity,R.layout.layout_home_fragment_drawer,view);//弹出框
        contentView     = popupWindow.getContentView();
        TextView tvScan     = (TextView) contentView.findViewById(R.id.tv_scan);//扫一扫
        TextView tvCharge   = (TextView) contentView.findViewById(R.id.tv_charge);//充值
        TextView tvCardCharge   = (TextView) contentView.findViewById(R.id.tv_charge_ecard);//充次卡
        TextView tvUniversalCoin   = (TextView) contentView.findViewById(R.id.tv_universal_coin);//通用币
        LinearLayout linearCardPack   = (LinearLayout) contentView.findViewById(R.id.linear_card_package);//卡包
        LinearLayout linearMember   = (LinearLayout) contentView.findViewById(R.id.linear_member);//VIP会员

        // Each of the six handlers passes the tapped view itself, so the listener can tell the
        // entries apart by that view's id.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });
        tvCardCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });
        tvUniversalCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });
        linearCardPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });

        linearMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onDrawerItemClick(view);
                }
            }
        });

        // The popup was created just above, so this check normally passes. showAsDropDown places
        // the popup below the anchor's bottom edge.
        if (!popupWindow.isShowing())
        {
            popupWindow.showAsDropDown(view);
        }
    }


    /**
     * The callback receives the tapped entry view. An implementation can switch on view.getId() to
     * learn which entry was chosen.
     */
    public interface DrawerItemClickListener{
        void onDrawerItemClick(View view);
    }

}

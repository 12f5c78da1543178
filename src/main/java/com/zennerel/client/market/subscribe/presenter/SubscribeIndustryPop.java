/*
 * Shows a drop-down popup listing up to five industry options, each as a fixed row in a prebuilt
 * layout, and reports the tapped option to a caller-supplied listener. showDrawer creates a fresh
 * popup on each call and hides all five rows. It then reveals and labels one row per list entry,
 * in order, and attaches a click handler that carries that entry. dismiss closes whichever popup
 * showDrawer last stored. Clicking a row passes the bean to the listener but does not close the
 * popup here, so closing is left to the caller.
 */
package com.zennerel.client.market.subscribe.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.ui.popwindow.PopUtil;

import java.util.List;

public class SubscribeIndustryPop {
    public PopupWindow popupWindow;
    public View        contentView;
    public Activity    activity;

    public SubscribeIndustryPop(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Does nothing before any showDrawer call or when the popup is already closed.
     */
    public void dismiss()
    {
        if (popupWindow != null && popupWindow.isShowing())
        { popupWindow.dismiss(); }
    }

    /**
     * With an empty list the rows are never hidden, so they stay as the layout defines them. A
     * null list throws on size inside the try, which is swallowed, with the same result. In both
     * cases the popup is still shown.
     */
    public void showDrawer(View anchor, DrawerItemClickListener drawerListener, List<SubscribeStoreBean.StoreIndustryOpBean> datas)
    {

        popupWindow = PopUtil.createAnimatedPopup(activity, R.layout.layout_subscribe_industry_pop_drawer, anchor);
        contentView = popupWindow.getContentView();
        try {
            if (datas.size()>0){
                // All five rows are hidden first so only as many rows as entries become visible,
                // e.g. a list of three leaves rows four and five hidden.
                LinearLayout ll_op_1= contentView.findViewById(R.id.ll_op_1);
                ll_op_1.setVisibility(View.GONE);
                LinearLayout ll_op_2= contentView.findViewById(R.id.ll_op_2);
                ll_op_2.setVisibility(View.GONE);
                LinearLayout ll_op_3= contentView.findViewById(R.id.ll_op_3);
                ll_op_3.setVisibility(View.GONE);
                LinearLayout ll_op_4= contentView.findViewById(R.id.ll_op_4);
                ll_op_4.setVisibility(View.GONE);
                LinearLayout ll_op_5= contentView.findViewById(R.id.ll_op_5);
                ll_op_5.setVisibility(View.GONE);
                // Entries past the fifth match no branch and are not shown.
                for(int i=0;i<datas.size();i++){
                    // A new item variable is declared on each iteration, so every row's click
                    // handler captures its own entry.
                    SubscribeStoreBean.StoreIndustryOpBean item = datas.get(i);
                    if (i==0){
                        ll_op_1.setVisibility(View.VISIBLE);
                        TextView tx_op_title_1=contentView.findViewById(R.id.tx_op_title_1);
                        try {
                            tx_op_title_1.setText(item.name);
                        } catch (Exception e) {

                        }
                        ll_op_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Exceptions thrown by the listener are swallowed, so a failing
                                // handler leaves the popup open and raises no error.
                                if (drawerListener != null) { try {drawerListener.onDrawerPopDismiss(item);} catch (Exception e) {} }
                            }
                        });

                    }else if(i==1){
                        ll_op_2.setVisibility(View.VISIBLE);
                        TextView tx_op_title_2=contentView.findViewById(R.id.tx_op_title_2);
                        try {
                            tx_op_title_2.setText(item.name);
                        } catch (Exception e) {

                        }
                        ll_op_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (drawerListener != null) {  try {drawerListener.onDrawerPopDismiss(item);} catch (Exception e) {} }
                            }
                        });
                    }else if(i==2){
                        ll_op_3.setVisibility(View.VISIBLE);
                        TextView tx_op_title_3=contentView.findViewById(R.id.tx_op_title_3);
                        try {
                            tx_op_title_3.setText(item.name);
                        } catch (Exception e) {

                        }
                        ll_op_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (drawerListener != null) { try {drawerListener.onDrawerPopDismiss(item);} catch (Exception e) {}  }
                            }
                        });
                    }else if(i==3){
                        ll_op_4.setVisibility(View.VISIBLE);
                        TextView tx_op_title_4=contentView.findViewById(R.id.tx_op_title_4);
                        try {
                            tx_op_title_4.setText(item.name);
                        } catch (Exception e) {

                        }
                        ll_op_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (drawerListener != null) { try {drawerListener.onDrawerPopDismiss(item);} catch (Exception e) {}  }
                            }
                        });
                    }else if(i==4){
                        ll_op_5.setVisibility(View.VISIBLE);
                        TextView tx_op_title_5=contentView.findViewById(R.id.tx_op_title_5);
                        try {
                            tx_op_title_5.setText(item.name);
                        } catch (Exception e) {

                        }
                        ll_op_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (drawerListener != null) { try {drawerListener.onDrawerPopDismiss(item);} catch (Exception e) {}  }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }
        // Shows the popup below the anchor; the check avoids calling showAsDropDown on a window
        // already on screen.
        if (!popupWindow.isShowing())
        {
            popupWindow.showAsDropDown(anchor);


        }


    }

    /**
     * Callback for a tapped option; the argument is the bean at that row's position in the list.
     */
    public interface DrawerItemClickListener
    {
        public void onDrawerPopDismiss(SubscribeStoreBean.StoreIndustryOpBean selectItem);
    }

}

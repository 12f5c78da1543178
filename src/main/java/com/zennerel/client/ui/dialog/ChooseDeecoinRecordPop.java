/*
 * Shows a popup over an activity that lets the user choose which coin records to list, and reports
 * the choice as an int code through ItemChosenListener. show builds a fresh popup on each call via
 * PopUtil, wires three text views to the codes 3, 1 and 2, and displays the popup at the bottom
 * centre of the anchor's window.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.popwindow.PopUtil;

//选择嘀币记录类别
public class ChooseDeecoinRecordPop {

    public Activity activity;
    public PopupWindow popupWindow;
    public View contentView;

    public ChooseDeecoinRecordPop(Activity activity) {
        this.activity = activity;
    }

    public void show(View anchorView, final ItemChosenListener listener) {
        // Replaced on every call, so popupWindow and contentView always refer to the popup from
        // the latest show.
        popupWindow = PopUtil.createFullWidthAnimatedPopup(activity, R.layout.layout_choose_deecoin_record, anchorView);
        contentView = popupWindow.getContentView();
        //显示全部
        TextView mTvShowAll = contentView.findViewById(R.id.tv_show_all);
        mTvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so show needs a non-null listener.
                // No click handler here dismisses the popup.
                listener.onItemChosen(3);
            }
        });

        //显示收入
        TextView mTvShowIncome = contentView.findViewById(R.id.tv_show_income);
        mTvShowIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChosen(1);
            }
        });

        //显示支出
        TextView mTvShowPayOut = contentView.findViewById(R.id.tv_show_pay_out);
        mTvShowPayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChosen(2);
            }
        });

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public interface ItemChosenListener {
        void onItemChosen(int typeV);
    }
}

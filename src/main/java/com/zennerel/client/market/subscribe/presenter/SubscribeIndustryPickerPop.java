/*
 * Builds a popup from the industry picker layout through PopUtil and shows it centred in the
 * window of the given view. The popup is created against the activity passed at construction. Each
 * show call creates a new PopupWindow and replaces the stored one.
 */
package com.zennerel.client.market.subscribe.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.view.TimePickerView;
import com.zennerel.client.R;
import com.zennerel.client.ui.popwindow.PopUtil;

import core.base.utils.ABAppUtil;

import java.util.Calendar;

public class SubscribeIndustryPickerPop {
    public Calendar calendar = Calendar.getInstance();
    public PopupWindow popupWindow;
    public Context      context;
    public TimePickerView timePickerView;
    public Activity activity;

    public SubscribeIndustryPickerPop(Activity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }


    public void show(View relativeView, String choiceType)
    {

        popupWindow = PopUtil.createDialogPopup(activity, R.layout.pop_subscribe_industry_picker, relativeView, true);
        popupWindow.getContentView();
        // Gravity.CENTER places the popup relative to the whole window, not the view. The 6dp y
        // offset is converted to pixels for the screen density, e.g. 12px at density 2.
        popupWindow.showAtLocation(relativeView, Gravity.CENTER, 0, ABAppUtil.dip2px(relativeView.getContext(), 6.0F));
    }

}

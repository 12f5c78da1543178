/*
 * Shows a small drop-down radio group for picking one of two search types, reports the pick as
 * TYPE_FIRST or TYPE_SECOND, and closes itself. The popup comes from PopUtil.createWrapPopup with
 * dimBehind false, so it is neither focusable nor dimmed.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zennerel.client.R;

import core.base.utils.ABAppUtil;

public class SearchTypePop {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    public static PopupWindow show(Activity activity, View view, int type,
                                   OnChangeTypeListener onChangeTypeListener) {
        PopupWindow popupWindow = PopUtil.createWrapPopup(
                activity, R.layout.pop_search_type, view, false);
        RadioGroup radioGroup = (RadioGroup) popupWindow.getContentView();
        // Any type other than TYPE_SECOND checks the first button; checking before attaching the
        // listener keeps this initial state from firing a callback.
        radioGroup
                .check(type == TYPE_SECOND ? R.id.pop_search_type_RBtn_02
                        : R.id.pop_search_type_RBtn_01);
        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup,
                                                 int checkedId) {
                        // Dismisses before reporting, so the callback sees a closed popup.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        if (onChangeTypeListener != null) {
                            onChangeTypeListener
                                    .onChanged(checkedId == R.id.pop_search_type_RBtn_02 ? TYPE_SECOND
                                            : TYPE_FIRST);
                        }
                    }
                });
        // Shown below the anchor and shifted 12dp left; the popup is returned so callers can close
        // it.
        popupWindow.showAsDropDown(view, ABAppUtil.dip2px(
                activity, -12), 0);

        return popupWindow;
    }

    public interface OnChangeTypeListener {
        void onChanged(int type);
    }
}

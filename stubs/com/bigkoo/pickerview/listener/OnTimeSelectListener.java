// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picked time; v is the picker's view. */
    void onTimeSelect(Date date, View v);
}

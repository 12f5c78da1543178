/*
 * Checkable list row whose text colour follows its checked state: an accent colour when checked,
 * grey otherwise.
 */
package com.zennerel.client.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * 筛选列表的一行：选中时文字变为强调色
 */
public class FilterCheckedTextView extends CheckedTextView {

    public static final int COLOR_CHECKED = Color.parseColor("#c00000");
    public static final int COLOR_NORMAL = Color.parseColor("#666666");

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the starting colour, since the view may be created already checked from XML
        // attributes.
        setTextColor(isChecked() ? COLOR_CHECKED : COLOR_NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Runs on each change of checked state, including changes made by a ListView in choice
        // mode, so the colour is updated with the state.
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }
}

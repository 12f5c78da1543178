/*
 * Handles text views. It saves the text colors and whether the typeface is bold, turns text
 * transparent while greyed, and puts the saved colors back on restore. The bold flag feeds the
 * grey drawable through the base class.
 */
package com.zennerel.client.view.placeholder.viewstate;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

public class TextViewState extends ViewState<TextView> {

    public ColorStateList savedColors;

    public TextViewState(TextView view) {
        super(view);
    }

    @Override
    public void saveState() {
        super.saveState();
        savedColors = view.getTextColors();
        // A null typeface counts as not bold. The value is read at save time and later passed by
        // applyGrey to GreyDrawable.attach.
        bold = view.getTypeface() != null && view.getTypeface().isBold();
    }

    @Override
    public void restoreForeground() {
        view.setTextColor(savedColors);
    }

    @Override
    public void applyGrey(boolean animated) {
        super.applyGrey(animated);
        // Only the color changes, so the text and the view's measured size stay as they were under
        // the grey.
        view.setTextColor(Color.TRANSPARENT);
    }
}

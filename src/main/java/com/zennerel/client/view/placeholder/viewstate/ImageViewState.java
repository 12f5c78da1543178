/*
 * Hides an ImageView's picture while it is greyed. saveState swaps in a transparent drawable so
 * only the grey background shows, and restoreForeground puts the saved drawable back, a null one
 * included.
 */
package com.zennerel.client.view.placeholder.viewstate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * @desc: 图片View 保存/恢复 状态/灰度化
 *
 */
public class ImageViewState extends ViewState<ImageView> {

    public Drawable savedDrawable;

    public ImageViewState(ImageView view) {
        super(view);
    }

    @Override
    public void saveState() {
        super.saveState();
        savedDrawable = view.getDrawable();
        view.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void restoreForeground() {
        view.setImageDrawable(savedDrawable);
    }
}

// Stand-in for Fresco (com.facebook.drawee.generic): GenericDraweeHierarchy.
package com.facebook.drawee.generic;

import android.widget.ImageView;

/** The drawable layers of a drawee view; here, its placeholder. */
public class GenericDraweeHierarchy {

    private final ImageView mView;
    private int mPlaceholderResId;
    private boolean mHasImage;

    public GenericDraweeHierarchy(ImageView view) {
        mView = view;
    }

    /** Shown until an image is loaded (and at once while there is none). */
    public void setPlaceholderImage(int resourceId) {
        mPlaceholderResId = resourceId;
        if (!mHasImage) {
            mView.setImageResource(resourceId);
        }
    }

    public int getPlaceholderImage() {
        return mPlaceholderResId;
    }

    public void setHasImage(boolean hasImage) {
        mHasImage = hasImage;
    }
}

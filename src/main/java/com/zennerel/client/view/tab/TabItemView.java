/*
 * A checkable TextView that publishes its checked flag as state_checked in its drawable state, so
 * state-based text colours and the top icon follow it. setTextColor builds such a colour list.
 * setIconPath loads two bitmaps with Glide and, once both have arrived in either order, installs
 * them as a state-list top icon.
 */
package com.zennerel.client.view.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 底部导航的一项：上方图标、下方文字，选中状态切换图标和文字颜色
 */
public class TabItemView extends TextView implements Checkable {

    /**
     * One state set shared by the drawable state, the colour list and the icon list.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;
    public Drawable selectedIcon;
    public Drawable normalIcon;

    public TabItemView(Context context) {
        super(context);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Only a real change rebuilds the drawable state, which updates the text colour and
            // the icon.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * 选中和未选中的文字颜色
     */
    public void setTextColor(int selectedColor, int normalColor) {
        // The checked state is listed first because a ColorStateList takes the first matching
        // entry, and the empty set matches every state.
        setTextColor(new ColorStateList(new int[][]{CHECKED_STATE_SET, new int[0]}, new int[]{selectedColor, normalColor}));
    }

    /**
     * 从网络加载选中和未选中的图标（size 为图标边长，像素），两张都加载完成后替换上方图标
     */
    public void setIconPath(String selectedPath, String normalPath, final int size) {
        // Both icons are cleared so applyIcons waits for this call's two bitmaps; until then the
        // previous top icon stays.
        selectedIcon = null;
        normalIcon = null;
        Glide.with(getContext()).load(selectedPath).asBitmap().into(new SimpleTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                selectedIcon = new BitmapDrawable(getResources(), resource);
                applyIcons(size);
            }
        });
        Glide.with(getContext()).load(normalPath).asBitmap().into(new SimpleTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                normalIcon = new BitmapDrawable(getResources(), resource);
                applyIcons(size);
            }
        });
    }

    private void applyIcons(int size) {
        // Runs after each bitmap but builds only once both exist, e.g. when the normal icon
        // arrives first it just returns.
        if (selectedIcon == null || normalIcon == null) {
            return;
        }
        StateListDrawable icon = new StateListDrawable();
        icon.addState(CHECKED_STATE_SET, selectedIcon);
        // The empty set must come after the checked set as the fallback; in the other order the
        // normal icon would always match.
        icon.addState(new int[0], normalIcon);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to size by
        // size pixels.
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
    }
}

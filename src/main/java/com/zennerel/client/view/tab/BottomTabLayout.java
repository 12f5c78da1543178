/*
 * Keeps one selected id across every Checkable descendant, found by walking nested ViewGroups.
 * Clicks go through a shared listener that first asks onCanClickItem and then calls check. check
 * stores the id, re-marks every item and reports a real change to onCheckedChanged. Items are
 * bound in onFinishInflate, so items added later are bound only on the next updateView or check.
 */
package com.zennerel.client.view.tab;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 底部导航栏：子 View 中可选中的项（TabItemView 等 Checkable）按 id 单选，点击切换并回调
 */
public class BottomTabLayout extends LinearLayout {

    /**
     * 选中项变化监听
     */
    public interface OnGroupCheckedChangeListener {
        /**
         * 点击某一项时先询问是否允许切换，返回 false 则不切换
         */
        boolean onCanClickItem(BottomTabLayout group, int checkId);

        void onCheckedChanged(BottomTabLayout group, @IdRes int checkId);
    }

    /**
     * Starts as NO_ID, so until check is called, a Checkable whose id is also NO_ID is marked
     * checked.
     */
    public int checkedId = View.NO_ID;
    public OnGroupCheckedChangeListener onCheckedChangeListener;

    private final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A click on the item already selected still asks onCanClickItem, but check then sees
            // no change and sends no onCheckedChanged.
            if (onCheckedChangeListener != null && !onCheckedChangeListener.onCanClickItem(BottomTabLayout.this, id)) {
                return;
            }
            check(id, true);
        }
    };

    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateView();
    }

    public void setOnCheckedChangeListener(OnGroupCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    /**
     * 选中 id 对应的项；notify 为 true 且选中项有变化时回调 onCheckedChanged
     */
    public void check(@IdRes int id, boolean notify) {
        // changed is computed before the field is overwritten; with notify false the checked marks
        // still update, without a callback.
        boolean changed = id != checkedId;
        checkedId = id;
        updateView();
        if (notify && changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * 重新绑定各项的点击并刷新选中状态
     */
    public void updateView() {
        bindItems(this);
    }

    private void bindItems(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A Checkable is not searched further, so items nested inside another item are
            // skipped; the click listener is set again on every pass.
            if (child instanceof Checkable) {
                child.setOnClickListener(itemClickListener);
                ((Checkable) child).setChecked(child.getId() == checkedId);
            } else if (child instanceof ViewGroup) {
                bindItems((ViewGroup) child);
            }
        }
    }
}

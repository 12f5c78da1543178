/*
 * Lays a row of tabs over the inflated content. On top of that content sits a container whose
 * first child is a dark mask and whose later children are the menu panels. Panel i sits at
 * container index i + 1 and belongs to tab i. open shows one panel and highlights its tab; close
 * hides every panel and sets currentPosition to -1. Tapping the open tab or the mask closes the
 * menu.
 */
package com.zennerel.client.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.view.dropdownmenu.adapter.MenuAdapter;

/**
 * 下拉筛选菜单：顶部一排标签（第 0 个子 View），点标签在下方展开对应的筛选内容，
 * 内容下方是半透明遮罩，点遮罩或再点同一标签收起。布局里写在菜单内的子 View 放在标签下方
 */
public class DropDownMenu extends RelativeLayout {

    public static final int COLOR_NORMAL = Color.parseColor("#333333");
    public static final int COLOR_SELECTED = Color.parseColor("#f04877");

    public LinearLayout tabLayout;
    public FrameLayout frameLayoutContainer;
    public View maskView;
    public MenuAdapter menuAdapter;
    /**
     * Index of the open menu, or -1 when all are closed; isShowing and the tab toggle read it.
     */
    public int currentPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new LinearLayout(context);
        // A generated id lets the XML children and the container use the BELOW rule against the
        // tab row.
        tabLayout.setId(View.generateViewId());
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        frameLayoutContainer = new FrameLayout(context);
        // The container stays hidden until open. The mask is added first so it stays at index 0
        // and the panels follow it.
        frameLayoutContainer.setVisibility(GONE);
        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#80000000"));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        frameLayoutContainer.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的内容放到标签下方
        for (int i = 1; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.addRule(BELOW, tabLayout.getId());
        }
    }

    /**
     * 按 adapter 生成标签和各自的筛选内容
     */
    public void setMenuAdapter(MenuAdapter adapter) {
        // Closes first, then drops the previous panels while keeping the mask, so a second call
        // rebuilds the menu instead of duplicating it.
        this.menuAdapter = adapter;
        close();
        tabLayout.removeAllViews();
        while (frameLayoutContainer.getChildCount() > 1) {
            frameLayoutContainer.removeViewAt(1);
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            View content = adapter.getView(i, frameLayoutContainer);
            // A panel that already has a parent is not added again, though it is still hidden. The
            // bottom margin leaves a strip of mask showing under the panel, which the user can tap
            // to close.
            if (content.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.bottomMargin = adapter.getBottomMargin(i);
                frameLayoutContainer.addView(content, params);
            }
            content.setVisibility(GONE);
        }
        // The container is attached only on the first call, below the tabs. bringToFront then
        // draws it over the inflated content children.
        if (frameLayoutContainer.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(BELOW, tabLayout.getId());
            addView(frameLayoutContainer, params);
        }
        frameLayoutContainer.bringToFront();
    }

    /**
     * 展开第 position 个菜单
     */
    public void open(int position) {
        // With no adapter, or a position out of range, the menu is left as it is.
        if (menuAdapter == null || position < 0 || position >= menuAdapter.getMenuCount()) {
            return;
        }
        // The panel for position p is container child p + 1; for p = 2, only child 3 becomes
        // visible.
        for (int i = 1; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i - 1 == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        frameLayoutContainer.setVisibility(VISIBLE);
        currentPosition = position;
    }

    public boolean isShowing() {
        return currentPosition != -1;
    }

    /**
     * 收起当前展开的菜单
     */
    public void close() {
        // Hides the container and every panel, and restores the normal colour on all tabs.
        frameLayoutContainer.setVisibility(GONE);
        for (int i = 1; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(GONE);
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(COLOR_NORMAL);
        }
        currentPosition = -1;
    }

    /**
     * 把第 position 个标签的文字换成选中的筛选项
     */
    public void setPositionIndicatorText(int position, String text) {
        // Positions out of range are ignored.
        if (position >= 0 && position < tabLayout.getChildCount()) {
            ((TextView) tabLayout.getChildAt(position)).setText(text);
        }
    }

    /**
     * 显示或隐藏标签栏
     */
    public void setTabIndicatorVisible(boolean visible) {
        tabLayout.setVisibility(visible ? VISIBLE : GONE);
    }
}

/*
 * Abstract adapter bound to a BottomTabLayout. It reports the tab count as that layout's child
 * count, or 0 while no layout is set, and asks the layout to redraw, while subclasses build each
 * tab's view.
 */
package com.zennerel.client.view.tab;

import android.view.View;
import android.view.ViewGroup;

abstract public class BaseTabAdapter {

    public BottomTabLayout tabLayout;

    /*============================ getter setter===================================*/
    public void setTabLayout(BottomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * 获取tab总数
     */
    public int getCount() {
        return tabLayout != null ? tabLayout.getChildCount() : 0;
    }

    public abstract View getItemView(int position, View view, ViewGroup viewGroup);

    public void refresh() {
        if (tabLayout != null) tabLayout.updateView();
    }


}

/*
 * Declares what a tabbed menu needs for each tab position: the tab count, its title, its bottom
 * margin, and its content view built inside a given FrameLayout.
 */
package com.zennerel.client.view.dropdownmenu.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

	                 int getBottomMargin(int tabPosition);

	                 int getMenuCount();

	                 String getMenuTitle(int tabPosition);

	                 View getView(int tabPosition, FrameLayout parentContainer);
}

/*
 * Maps each tab position of a two-page sliding pager to the fragment class it shows and the string
 * resource for its title.
 */
package com.zennerel.client.utils.sliding.adapter;

import android.support.v4.app.Fragment;

import com.zennerel.client.R;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleChildAllFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleChildDiscountFragment;

public enum PageAdapterTab {

	PAGE_TAB1(0, ShoppingEarnGroupSaleChildAllFragment.class, R.string.txt_all),

	PAGE_TAB2(1, ShoppingEarnGroupSaleChildDiscountFragment.class, R.string.tab_earn_group_discount);

	public final int tabIndex;
	public final Class<? extends Fragment> clazz;
	public final int resId;
	public final int fragmentId;

	PageAdapterTab(int tabIndex, Class<? extends Fragment> clazz, int resId) {
		this.tabIndex = tabIndex;
		this.clazz = clazz;
		this.resId = resId;
		// Fragment id copies the tab index, so PAGE_TAB2 gets id 1.
		this.fragmentId = tabIndex;
	}

	/**
	 * Scans values() in order; an index without a tab, such as 2 or -1, yields null.
	 */
	public static final PageAdapterTab fromTabIndex(int tabIndex) {
		for (PageAdapterTab type : values()) {
			if (type.tabIndex == tabIndex) {
				return type;
			}
		}
		return null;
	}

}

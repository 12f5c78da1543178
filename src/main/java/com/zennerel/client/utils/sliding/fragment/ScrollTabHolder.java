/*
 * Callbacks carrying list scroll events tagged with a page position, header scroll height and
 * offset, plus a header-height query.
 */
package com.zennerel.client.utils.sliding.fragment;

import android.widget.AbsListView;

public interface ScrollTabHolder {

	public void adjustScroll(int scrollHeight);

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagePosition);

	public void onHeaderScroll(boolean isHeaderClickScroll, int headerHeight, int currentScroll);

	public int headerHeight();
}

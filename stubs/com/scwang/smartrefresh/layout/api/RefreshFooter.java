// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): RefreshFooter.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while it is pulled up and loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" look; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}

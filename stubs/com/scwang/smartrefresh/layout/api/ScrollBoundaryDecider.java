// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): ScrollBoundaryDecider.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Decides whether the content is at its top (may refresh) or bottom (may load more). */
public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}

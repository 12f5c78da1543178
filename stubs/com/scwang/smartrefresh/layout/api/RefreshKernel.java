// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): RefreshKernel.
package com.scwang.smartrefresh.layout.api;

/** Handle that a refresh layout gives its header and footer in onInitialized. */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}

// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): RefreshState.
package com.scwang.smartrefresh.layout.constant;

/** States a refresh layout passes through while pulled, refreshing, loading and finishing. */
public enum RefreshState {
    None(false, false, false, false),
    PullDownToRefresh(true, false, false, false),
    PullUpToLoad(false, true, false, false),
    ReleaseToRefresh(true, false, false, false),
    ReleaseToLoad(false, true, false, false),
    Refreshing(true, false, true, false),
    Loading(false, true, true, false),
    RefreshFinish(true, false, false, true),
    LoadFinish(false, true, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    /** Refreshing or loading: the listener has been called and finish is awaited. */
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(boolean header, boolean footer, boolean opening, boolean finishing) {
        this.isHeader = header;
        this.isFooter = footer;
        this.isOpening = opening;
        this.isFinishing = finishing;
    }
}

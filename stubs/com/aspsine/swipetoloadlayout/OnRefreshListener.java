// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): OnRefreshListener.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

/*
 * Base for pages under a shared header. Each page holds the host's ScrollTabHolder and forwards
 * header queries to it, while its own scroll callbacks do nothing until a subclass overrides them.
 */
package com.zennerel.client.utils.sliding.fragment;

import android.widget.AbsListView;

import com.zennerel.client.base.fragment.BaseRootFragment;

/**
 * 共用顶部header的分页Fragment：列表滑动通过scrollTabHolder通知宿主,切换页时由宿主调用adjustScroll对齐
 */
public abstract class ScrollTabHolderFragment extends BaseRootFragment implements ScrollTabHolder {

    public ScrollTabHolder scrollTabHolder;
    public int fragmentId;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    @Override
    public void onHeaderScroll(boolean isHeaderClickScroll, int headerHeight, int currentScroll) {
    }

    @Override
    public int headerHeight() {
        // Returns 0 until setScrollTabHolder has been called, for example before the adapter wires
        // up the host.
        return scrollTabHolder == null ? 0 : scrollTabHolder.headerHeight();
    }
}

package com.zennerel.client.view;

/**
 * 网格列表的等间距：spanCount 列，间距 spacing 像素，includeEdge 时四周也留间距（同 core.base 的实现）
 */
public class GridSpacingItemDecoration extends core.base.views.recyclerview.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}

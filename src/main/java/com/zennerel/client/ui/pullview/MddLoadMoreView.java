/*
 * Load-more footer for BaseQuickAdapter lists. It inflates layout_push_view_footer by default or a
 * layout given by the caller, and that layout must contain the three view ids returned below.
 */
package com.zennerel.client.ui.pullview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zennerel.client.R;

public class MddLoadMoreView extends LoadMoreView {
    public int layoutId = R.layout.layout_push_view_footer;

    public MddLoadMoreView(){

    }
    public MddLoadMoreView(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.rl_no_more_data;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.rl_load_more_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.rl_loading_view;
    }

    @Override
    public boolean isLoadEndGone() {
        // Returning false keeps the no-more-data view on screen when loading ends, instead of
        // removing the footer.
        return false;
    }

    @Override
    public int getLoadMoreStatus() {
        return super.getLoadMoreStatus();
    }
}

/*
 * Binds SearchHomeFragment's view fields from an inflated layout and routes clicks on the
 * clear-history icon to its onClick. unbind undoes both and can run only once per binding.
 */
package com.zennerel.client.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索主页
 */

public class SearchHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been released.
     */
    public SearchHomeFragment target;

    /**
     * Clear-history view kept so unbind can remove its click listener.
     */
    public View cleanView;

    @UiThread
    public SearchHomeFragment_ViewBinding(final SearchHomeFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type in source, otherwise Utils throws an
        // exception naming the field.
        target.hotSearchLinear = Utils.findRequiredViewAsType(source, R.id.linear_hot_search, "field 'hotSearchLinear'", LinearLayout.class);
        target.tvNoHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'tvNoHotSearch'", TextView.class);
        target.mTlHot = Utils.findRequiredViewAsType(source, R.id.search_TlHot, "field 'mTlHot'", TagFlowLayout.class);
        target.mTvHotStr = Utils.findRequiredViewAsType(source, R.id.search_TvHotStr, "field 'mTvHotStr'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.search_IvClean, "field 'mIvClean' and method 'onClick'");
        target.mIvClean = Utils.castView(view, R.id.search_IvClean, "field 'mIvClean'", ImageView.class);
        cleanView = view;
        // The debouncing listener drops a repeat click posted before the previous one has been
        // handled, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRvHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHomeFragment target = this.target;
        // A second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotSearchLinear = null;
        target.tvNoHotSearch = null;
        target.mTlHot = null;
        target.mTvHotStr = null;
        target.mIvClean = null;
        target.mRvHistory = null;

        // The listener captures the target, so it is removed before the view reference is dropped.
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}

/*
 * Finds this activity's views inside a root view, stores them into its fields and routes clicks on
 * four views to its onClick; unbind reverses this. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind throws if the bindings were already cleared.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.view.dropdownmenu.DropDownMenu;

public class SearchResultAty_ViewBinding implements Unbinder {
    public SearchResultAty target;

    public View viewEtStr;
    public View viewIvLeft;
    public View viewSearchBar;
    public View viewIvSearch;

    @UiThread
    public SearchResultAty_ViewBinding(SearchResultAty target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultAty_ViewBinding(final SearchResultAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvData'", RecyclerView.class);
        // The keyword box is both a field and a click target, so it is found once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.title_bar_search_EtStr, "field 'mEtStr' and method 'onClick'");
        target.mEtStr = Utils.castView(view, R.id.title_bar_search_EtStr, "field 'mEtStr'", TextView.class);
        viewEtStr = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.title_bar_search_IvLeft, "method 'onClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found only for its click listener; no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.search_result_LlSearchBar, "method 'onClick'");
        viewSearchBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_search_IvSearch, "method 'onClick'");
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAty target = this.target;
        // A second unbind fails here instead of touching the already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.mRvData = null;
        target.mEtStr = null;
        target.dropDownMenu = null;

        viewEtStr.setOnClickListener(null);
        viewEtStr = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewSearchBar.setOnClickListener(null);
        viewSearchBar = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}

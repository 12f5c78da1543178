/*
 * Inflates the shared "no more data" layout and appends it as a footer to a BaseQuickAdapter.
 * Every public method passes the same arguments straight to addFooterView, so they behave
 * identically. Each call inflates and adds a new view, which means repeated calls on one adapter
 * stack several footers. The singleton holds no state.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;

/**
 * 列表底部"没有更多数据"footer
 */
public class FooterViewUtil {

    private static FooterViewUtil instance;

    public static synchronized FooterViewUtil getInstance() {
        if (instance == null) {
            instance = new FooterViewUtil();
        }
        return instance;
    }

    public void addFooterView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // The RecyclerView's parent supplies the layout params while attachToRoot is false. The
        // footer therefore gets proper LayoutParams without being added to that parent, and the
        // adapter becomes its only owner.
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(footerView);
    }

    public void addFooter(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        addFooterView(context, recyclerView, adapter);
    }

    public void addNoMoreDataFooter(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        addFooterView(context, recyclerView, adapter);
    }

    public void addNoMoreFooter(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        addFooterView(context, recyclerView, adapter);
    }

    public void showNoMoreDataFooter(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        addFooterView(context, recyclerView, adapter);
    }

    public void showNoMoreFooter(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        addFooterView(context, recyclerView, adapter);
    }
}

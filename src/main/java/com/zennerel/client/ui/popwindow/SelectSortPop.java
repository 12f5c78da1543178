/*
 * Shows a drop-down list of sort options read from the search_sort string array and reports the
 * option the user taps. showSortPop builds a non-focusable popup and sets up a vertical
 * RecyclerView with dividers. It highlights the last chosen index, which selectedPosition keeps
 * across showings. A tap records the index, closes the popup and then calls the listener with the
 * index and the adapter's selected string.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.ui.adapter.SelectedDistanceAdapter;

import core.base.views.recyclerview.DividerItemDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName SelectSortPop
 * @Description 筛选排序弹窗
 */
public class SelectSortPop {
    public Activity activity;

    /**
     * -1 means nothing has been chosen yet. Each tap updates it, so the next showing highlights
     * the same row.
     */
    public int selectedPosition = -1;
    public SelectSortPop(Activity activity) {
        this.activity = activity;
    }

    private void initRecyclerView(Context mContext, RecyclerView recyclerview) {
        //添加管理器
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearlayoutmanager);

        // 添加分割线
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
    }
    /**
     * 显示排序
     * @param view
     * @param listener
     */
    public void showSortPop(View view, final OnSelectedListener listener){
        // The popup is local to this call, so each call builds a new one and only the item handler
        // closes it.
        final PopupWindow popupWindow = PopUtil.createNonFocusablePopup(activity,R.layout.pop_select_sort, view);
        View contentView = popupWindow.getContentView();
        final List<String> sortList = Arrays.asList(activity.getResources().getStringArray(R.array.search_sort));
        RecyclerView mRvType = (RecyclerView) contentView.findViewById(R.id.select_sort_RvType);
        initRecyclerView(activity, mRvType);
        final SelectedDistanceAdapter sortAdapter = new SelectedDistanceAdapter(sortList);
        // Skips the adapter call while nothing is chosen, which leaves the adapter's own default
        // selection in place.
        if (selectedPosition != -1) {
            sortAdapter.setSelectedPos(selectedPosition);
        }
        mRvType.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectedDistanceAdapter mapter = (SelectedDistanceAdapter) adapter;
                // The selection is set on the adapter before getSelectedStr is read below, so the
                // listener gets the string for the tapped row.
                mapter.setSelectedPos(position);
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                // The popup closes before the listener is called, and the listener is optional.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onSelected(position, mapter.getSelectedStr());
                }
            }
        });
        popupWindow.showAsDropDown(view);
    }

    public interface OnSelectedListener{
        void onSelected(int position, String sort_id);
    }
}

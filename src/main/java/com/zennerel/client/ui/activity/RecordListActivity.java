/*
 * Shows a paged list of records fetched from HttpUtil.fetchLatestRecords inside a RecyclerView
 * with a vertical linear layout. The MddBaseNetActivity base supplies mPage, mContext and the
 * adapter, and it calls the overrides here for layout, adapter, title, layout manager and loading.
 * Each load replaces or extends the adapter's data depending on handleSuccessWhenPull.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.RecordListAdapter;
import com.zennerel.client.ui.base.MddBaseNetActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class RecordListActivity extends MddBaseNetActivity<RecordListAdapter> {

    /**
     * Plain launch with no extras, so the list always starts from the base class's own page state.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordListActivity.class));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_record_list;
    }

    @Override
    public RecordListAdapter createAdapter() {
        return new RecordListAdapter(true);
    }

    @Override
    public String createTitleBar() {
        return getResources().getString(R.string.title_lucky_record);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void loadNetData() {
        // Requests the page in mPage and delivers results on the main thread because the callbacks
        // change the adapter.
        HttpUtil.fetchLatestRecords(mPage).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<LatestRecordBean>>() {
            @Override
            public void onError(int errorType, String message, String detail) {
                super.onError(errorType, message, detail);
                // Super runs first, then the base class's error handling receives the server
                // message.
                handleReturnError(message);
            }

            @Override
            public void onSuccess(BaseEntity<LatestRecordBean> res) {
                LatestRecordBean data = res.getData();
                // A response without data returns here, leaving the adapter and paging state
                // unchanged.
                if (null == data) {
                    return;
                }
                List<LatestRecordBean.RecordBean> list = data.getList();
                // handleSuccessWhenPull gets the end-of-list flag, and its result decides whether
                // the page replaces the list via setNewData or is appended via addData.
                if (handleSuccessWhenPull(data.isLoadMoreEnd())) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                // Timeouts go to handleNetworkError rather than handleReturnError, so the base
                // class can treat network failures apart from server errors.
                handleNetworkError(message);
            }
        });
    }
}

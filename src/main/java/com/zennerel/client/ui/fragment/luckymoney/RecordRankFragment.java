/*
 * Shows the latest records in a list that cannot scroll. It fetches them again when the view is
 * created, when the fragment becomes visible, and on each HasNewRecordEvent received while
 * resumed. sendDataReq replaces the adapter's data and adds a footer that opens RecordListActivity
 * only when the server says more records exist. The event subscription follows onResume and
 * onPause, so events are received only while the fragment is resumed.
 */
package com.zennerel.client.ui.fragment.luckymoney;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.HasNewRecordEvent;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.RecordListActivity;
import com.zennerel.client.ui.adapter.RecordListAdapter;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

public class RecordRankFragment extends BasicFragment {

    @BindView(R.id.rv_my_record)
    public RecyclerView rvRecord;
    public RecordListAdapter adapter;
    public static final String RECORD_RANK_LIST = "record_rank_list";

    public int mPage = 1;

    public static RecordRankFragment newInstance() {
        Bundle args = new Bundle();
        RecordRankFragment fragment = new RecordRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_my_record);
        initAdapter();

        sendDataReq();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so the fragment is never subscribed while
        // paused.
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventClient.registerSafely(this);
    }

    @Subscribe
    public void onEventMainThread(HasNewRecordEvent event) {
        sendDataReq();
        MDDLogUtil.e("request-");
    }

    private void initAdapter() {
        adapter = new RecordListAdapter(false);
        // The empty view is set before any data arrives, so the adapter can show it until the
        // first successful load.
        adapter.setEmptyView(getEmptyView());
        rvRecord.setAdapter(adapter);
        // Vertical scrolling is turned off, so the list cannot be scrolled on its own; the footer
        // opens the full record list.
        rvRecord.setLayoutManager(new ForbidScrollLayoutManager(mContext));
    }

    private View getEmptyView() {
        // The view is inflated with a null parent, so the layout params on the XML root are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_empty_text);
        tvText.setText(getResources().getString(R.string.empty_data));
        return view;
    }

    private View getFootView() {
        // Each successful load that has more records builds a new footer; tapping it opens
        // RecordListActivity.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_load_more, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordListActivity.start(mContext);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MDDLogUtil.v("RecordRankFragment---hidden", hidden);
        if (!hidden) {
            sendDataReq();
        }
    }

    private void sendDataReq() {
        HttpUtil.getLatestRecord().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LatestRecordBean>>() {
                    @Override
                    public void onError(int code, String msg, String fuzzy) {
                        super.onError(code, msg, fuzzy);
                        // Every error is shown to the user as a toast with the server's message.
                        ToastUtil.show(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LatestRecordBean> obj) {
                        LatestRecordBean data = obj.getData();
                        // A missing body or a missing list leaves the rows already shown
                        // unchanged, and the footer stays as it was.
                        if (data == null) {
                            return;
                        }
                        if (data.getList() == null) {
                            return;
                        }
                        adapter.setNewData(data.getList());

                        // Old footers are removed before deciding whether to add one, so repeated
                        // loads never stack footers.
                        adapter.removeAllFooterView();
                        if (data.isLoadMoreEnd() == false) {
                            adapter.setFooterView(getFootView());
                        }

                    }
                });
    }

    /**
     * An inner class, so every instance holds a reference to its fragment.
     */
    public class ForbidScrollLayoutManager extends LinearLayoutManager {
        public ForbidScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}

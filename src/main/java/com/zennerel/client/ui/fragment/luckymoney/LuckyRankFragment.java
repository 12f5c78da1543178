/*
 * Shows a list of lucky rank records that arrives in the fragment's arguments and refreshes it
 * every two seconds. newInstance stores the LuckyRankBean as a Serializable. onCreateView reads it
 * back, loads its list into the adapter and starts a single-thread scheduler that posts
 * adapter.updateList to the UI thread. onDestroyView stops that scheduler. If the arguments or the
 * bean are missing, no adapter is attached and nothing is scheduled.
 */
package com.zennerel.client.ui.fragment.luckymoney;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.luckymoney.LuckyRankBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.RvAdapterRewardListInfo;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.ToastUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LuckyRankFragment extends BasicFragment {

    /**
     * Key used by newInstance to store the bean and by onCreateView to read it back; both must use
     * this same key.
     */
    public static final String BUNILD_DATA = "bundle_data";

    public RvAdapterRewardListInfo adapter;
    /**
     * Only initExecutorService sets this, and onDestroyView shuts it down and clears it.
     */
    private ScheduledExecutorService scheduledThreadPool;
    @BindView(R.id.rv_lucky_rank)
    public RecyclerView rvLuckyRank;

    public static LuckyRankFragment newInstance(LuckyRankBean story) {
        LuckyRankFragment fragment = new LuckyRankFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNILD_DATA, story);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_lucky_rank);
        // The adapter and layout manager are set up before the arguments are checked, so an early
        // return leaves the list with a layout manager but no adapter.
        adapter = new RvAdapterRewardListInfo(mContext);
        rvLuckyRank.setLayoutManager(new LinearLayoutManager(mContext));
        Bundle bundle = getArguments();
        // Returns early when there are no arguments; no scheduler is started, so there is nothing
        // for onDestroyView to stop.
        if (null == bundle) {
            return;
        }
        LuckyRankBean viewList = (LuckyRankBean) bundle.getSerializable(BUNILD_DATA);
        // A bundle without the bean under BUNILD_DATA is handled the same way as having no bundle
        // at all.
        if (null == viewList) {
            return;
        }
        initExecutorService(viewList.getList());
    }

    private void sendDataReq() {
        HttpUtil.fetchLuckyRank("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LuckyRankBean>>() {
                    @Override
                    public void onError(int code, String msg, String fuzzy) {
                        super.onError(code, msg, fuzzy);
                        ToastUtil.show(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LuckyRankBean> obj) {
                        LuckyRankBean data = obj.getData();
                        if (data == null) {
                            return;
                        }
                        if (data.getList() == null || data.getList().size() == 0) {
                            return;
                        }
                        try {
                            List<LuckyRankBean.RecordBean> list = data.getList();
                            adapter.setList(list);
                            ScheduledExecutorService scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
                            scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().runOnUiThread(() -> adapter.updateList());
                                }
                            }, 2000, 2000, TimeUnit.MILLISECONDS);
                            rvLuckyRank.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The list is given to the adapter before the task is scheduled. The first update runs 2000 ms
     * after the call and then every 2000 ms. Each update is posted with runOnUiThread because the
     * scheduler's own thread must not change the adapter. The adapter is attached right after
     * scheduling, well before the first update.
     */
    private void initExecutorService(List<LuckyRankBean.RecordBean> list) {
        adapter.setList(list);
        scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
        scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> adapter.updateList());
            }
        }, 2000, 2000, TimeUnit.MILLISECONDS);
        rvLuckyRank.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // shutdownNow cancels the repeating task so it stops posting updates once the view is
        // gone. The field is then nulled, so a later call skips this block.
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
            scheduledThreadPool = null;
        }
        super.onDestroyView();
    }
}

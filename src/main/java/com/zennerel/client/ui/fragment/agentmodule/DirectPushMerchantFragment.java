/*
 * Shows a vertical list of merchant entries inside a swipe-to-load container. initView does
 * nothing. The adapter and its six default entries are set up the first time the fragment becomes
 * visible. The inherited isFirst flag guards that setup, so later visibility changes don't rebuild
 * the list.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.AgentApplicationListResp;
import com.zennerel.client.ui.adapter.agentmodule.DirectPushMerchantListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;

import java.util.ArrayList;

/**
 * 代理模块-直推商户
 */
public class DirectPushMerchantFragment extends MddBaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    // 商户列表适配器
    public DirectPushMerchantListAdapter adapter;

    /**
     * 对象初始化
     */
    public static DirectPushMerchantFragment newInstance() {
        Bundle args = new Bundle();
        DirectPushMerchantFragment fragment = new DirectPushMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_direct_push_merchant;
    }

    @Override
    public void initView() {
    }

    /**
     * 构建假数据
     */
    private ArrayList<AgentApplicationListResp> buildData() {
        ArrayList<AgentApplicationListResp> data = new ArrayList<>();
        // i runs from 0 through 5 inclusive, giving six default entries.
        for (int i = 0; i <= 5; i++) {
            data.add(new AgentApplicationListResp());
        }
        return data;
    }

    /**
     * 加载数据到界面
     */
    private void loadData() {
        adapter = new DirectPushMerchantListAdapter(new ArrayList<AgentApplicationListResp>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // setNewData replaces the empty list the adapter was built with, before the adapter is
        // attached.
        adapter.setNewData(buildData());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // The flag is set before loading, so an exception from loadData does not lead to a
                // retry on the next visible change. The exception is only printed.
                if (!isFirst) {
                    isFirst = true;
                    loadData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

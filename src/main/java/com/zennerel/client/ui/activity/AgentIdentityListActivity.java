/*
 * Shows, in a vertical list, the agent entities another screen passes in through the launching
 * intent. start packs the list into the intent, initVariables reads it back, initViews builds an
 * empty adapter and a placeholder that starts in the loading state, and loadData switches the
 * placeholder to content or empty. loadData needs agentList, adapter and loadViewHelper, so it
 * must run after the two setup methods.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.AgentEntity;
import com.zennerel.client.ui.adapter.agentmodule.AgentIdentityListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 代理身份列表
 */
public class AgentIdentityListActivity extends TitleBarAty {

    /**
     * Intent key shared by start and initVariables; both sides must use it for the list to arrive.
     */
    public static final String EXTRA_AGENT_LIST = "extra_agent_list";
    public List<AgentEntity> agentList;
    public AgentIdentityListAdapter adapter;
    @BindView(R.id.linear_load_place_holder)
    public LinearLayout loadPlaceHolderLinear;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    public LoadViewHelper loadViewHelper;

    private void initAdapter() {
        // Starts with an empty list so the RecyclerView can be attached before the data is known;
        // loadData later replaces the data with setNewData.
        adapter = new AgentIdentityListAdapter(new ArrayList<AgentEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list is cast to Serializable, so a list type that is not serializable throws
     * ClassCastException here; a null list passes through and ends in the empty state.
     */
    public static void start(Context context, List<AgentEntity> agentList){
        Intent i = new Intent(context, AgentIdentityListActivity.class);
        i.putExtra(EXTRA_AGENT_LIST, (Serializable) agentList);
        context.startActivity(i);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        this.agentList = (List<AgentEntity>) getIntent().getSerializableExtra(EXTRA_AGENT_LIST);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_agent_identity_list, "我的代理身份");
        initAdapter();
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadPlaceHolderLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {

            }
        });
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
    }

    @Override
    public void loadData() {
        super.loadData();
        // A null list (no extra) and an empty list both show the empty state and leave the adapter
        // empty.
        if (agentList != null && agentList.size() > 0){
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
            adapter.setNewData(agentList);
        }else {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
        }
    }
}

/*
 * Shows a team's monthly earnings detail as a list ending with a "no more data" footer. initViews
 * builds the RecyclerView, adapter, footer and row click listener, and loadData fills three
 * locally made titles, "标题0" to "标题2". Tapping any row opens TeamOfflineShopListAty, whatever row
 * it is.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.ui.adapter.TeamMonthDetailIncomeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 团队的月收益详情
 */
public class TeamMonthlyEarningsAty extends TitleBarAty {
    @BindView(R.id.rv_income_detail)
    public RecyclerView rvIncomeDetail;

    public TeamMonthDetailIncomeAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamMonthlyEarningsAty.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title bar text is passed as an empty string.
        setContentView(R.layout.aty_team_mothly_earnings_layout, "");
        initRecyclerViewAndAdapter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        List<String> mdata = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mdata.add("标题" + i);
        }
        // Replaces any earlier rows, so repeated loads do not stack up.
        adapter.setNewData(mdata);
    }

    private void initRecyclerViewAndAdapter(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIncomeDetail.setLayoutManager(layoutManager);
        adapter = new TeamMonthDetailIncomeAdapter(new ArrayList<String>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvIncomeDetail.setAdapter(adapter);
        // The footer is added once during setup, so it stays below the rows whatever data is set
        // later.
        addFooterView(rvIncomeDetail,adapter);
        addOnItemClickListener(adapter);
    }

    private void addOnItemClickListener(TeamMonthDetailIncomeAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every row opens the same shop list.
                TeamOfflineShopListAty.start(view.getContext());
            }
        });
    }

    private void addFooterView(RecyclerView mRecyclerView, TeamMonthDetailIncomeAdapter mAdapter) {
        // The parent is given for layout params only; attaching the footer is left to the adapter.
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_bottom_no_more_data,
                (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addFooterView(footerView);
    }
}

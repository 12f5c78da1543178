/*
 * Shows team income as a list of years under a current-month header card, with a blank spacer at
 * the bottom. initViews builds the RecyclerView, adapter, header and footer, and loadData then
 * fills the list with five year labels made locally, so nothing is fetched from the network. The
 * header's detail link opens TeamMonthlyEarningsAty.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.ui.adapter.TeamYearIncomeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 团队收入
 */
public class TeamIncomeAty extends TitleBarAty {
    @BindView(R.id.rv_team_income)
    public RecyclerView rvTeamIncome;

    public TeamYearIncomeAdapter adapter;
    public View headerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamIncomeAty.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_team_income, getString(R.string.title_team_income));
        initRecyclerView(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        List<String> mdata = new ArrayList<>();
        // "201" + i joins strings, so i from 0 to 4 gives the labels "2010年" through "2014年".
        for (int i = 0; i < 5; i++) {
            mdata.add("201" + i + "年");
        }
        // setNewData replaces any rows already there, so calling loadData again does not double
        // the list.
        adapter.setNewData(mdata);
    }

    private void initRecyclerView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeamIncome.setLayoutManager(layoutManager);
        adapter = new TeamYearIncomeAdapter(new ArrayList<String>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The header is inflated with the RecyclerView's parent for layout params only; the
        // adapter, not the parent, holds it.
        headerView = addHeaderViewLayout(context);
        adapter.setHeaderView(headerView);
        rvTeamIncome.setAdapter(adapter);
        View footerView = new View(this);
        // A plain view 20 dp high and as wide as the list serves as bottom padding;
        // DensityUtil.dip2px converts the dp to pixels.
        footerView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 20.0F)));
        adapter.setFooterView(footerView);
        // Runs after the header is inflated, because it looks up tv_see_detail inside it.
        initHeaderView(headerView);
    }

    private View addHeaderViewLayout(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.team_header_current_month_layout,
                (ViewGroup) rvTeamIncome.getParent(), false);
    }

    private void initHeaderView(View headerView) {
        TextView tv_see_detail = (TextView) headerView.findViewById(R.id.tv_see_detail);
        tv_see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next screen from the clicked view's context.
                TeamMonthlyEarningsAty.start(v.getContext());
            }
        });
    }
}

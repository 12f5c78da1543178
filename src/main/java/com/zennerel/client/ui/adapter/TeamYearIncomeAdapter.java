/*
 * Shows one row per year, each with its year text and a nested vertical list of months driven by
 * its own TeamMonthIncomeAdapter. Every bind of a year row sets a new layout manager and a new
 * month adapter on that row's inner RecyclerView. Because of that, nothing from a recycled row's
 * earlier month list carries over.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.ArrayList;
import java.util.List;

public class TeamYearIncomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeamYearIncomeAdapter(@Nullable List<String> data) {
        super(R.layout.team_item_year_layout, data);
    }

    private void initRecyclerViewAndBindData(Context context, RecyclerView rvMonthCash) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMonthCash.setLayoutManager(layoutManager);

        BaseQuickAdapter<String, BaseViewHolder> monthAdapter = new TeamMonthIncomeAdapter(new ArrayList<>());
        // Rows of the month list fade in through the ALPHAIN load animation.
        monthAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvMonthCash.setAdapter(monthAdapter);

        // 模拟数据
        final List<String> monthIncomeList = new ArrayList<>();
        // The months are built here, not taken from the year item: five labels, 1月收益 to 5月收益, the
        // same for every year.
        for (int i = 1; i <= 5; i++) {
            monthIncomeList.add(i + "月收益");
        }

        monthAdapter.setNewData(monthIncomeList);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            TextView tvTeamYear = (TextView) helper.getView(R.id.tv_team_year);
            RecyclerView rvMonthIncome = (RecyclerView) helper.getView(R.id.rv_month_income);

            tvTeamYear.setText(item);
            // The inner list is given its own view's context, so this adapter does not need to
            // store one.
            initRecyclerViewAndBindData(rvMonthIncome.getContext(), rvMonthIncome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a paged list of cash-flow records under a statistics header, built on BaseFlowActivity.
 * The overrides supply the header layout, header height, layout manager, adapter and placeholder.
 * loadNetData requests the page held in mPage and either replaces the adapter's rows or appends to
 * them, depending on handleSuccessWhenPull. The header's "other time" link opens
 * SelectPeriodActivity. Network and server errors go to handleNetworkError and handleReturnError.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.merchant.MerchantProfitAdapter;
import com.zennerel.client.ui.base.BaseFlowActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @aboutContent：提现流水
 */
public class CashFlowActivity extends BaseFlowActivity<MerchantProfitAdapter> implements View.OnClickListener {

    /**
     * Starts this screen with no extras, because everything it shows comes from resources and from
     * the network call.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CashFlowActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getHeaderViewHeight() {
        // Fixed header height, returned as-is for every call.
        return 590;
    }

    @Override
    public int getHeaderViewId() {
        return R.layout.include_statistics;
    }

    /**
     * Fills the inflated headerView with its title and label strings and two fixed amounts, then
     * shows the divider and the "other time" link. The activity is the link's click listener, so
     * taps reach onClick below. It returns the same headerView instance and does not inflate a new
     * one.
     */
    @NonNull
    @Override
    public View getHeaderView() {
        ((TextView) headerView.findViewById(R.id.tv_title_dcoin_statistics)).setText(R.string.txt_data_statistics);
        ((TextView) headerView.findViewById(R.id.tv_calculating_dcoin_statement)).setText(R.string.txt_income_money);
        ((TextView) headerView.findViewById(R.id.tv_flexiable_dcoin_statement)).setText(R.string.txt_income_deecoin);
        ((TextView) headerView.findViewById(R.id.tv_total_dcoin)).setText("$753857");
        ((TextView) headerView.findViewById(R.id.tv_flexiable_dcoin)).setText("8357");
        headerView.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
        View tv_other_time = headerView.findViewById(R.id.tv_other_time);
        tv_other_time.setVisibility(View.VISIBLE);
        tv_other_time.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onClick(View v) {
        // Only the tv_other_time id is handled. SelectPeriodActivity gets three empty strings and
        // request code 1007.
        if (v.getId() == R.id.tv_other_time) {
            SelectPeriodActivity.start(this, "", "", "", 1007);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cash_flow;
    }

    @Nullable
    @Override
    public Object createTitleBar() {
        return R.string.txt_cash_flow;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @NonNull
    @Override
    public View getPlaceHolder() {
        return LayoutInflater.from(mContext).inflate(R.layout.place_holder_no_data, null);
    }

    @Override
    public void loadNetData() {
        // The first argument is passed as the literal "1", and mPage selects which page the server
        // returns.
        HttpUtil.getCashFlow("1", mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantProfitBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<MerchantProfitBean> merchantProfitBeanBaseEntity) {
                        MerchantProfitBean resp = merchantProfitBeanBaseEntity.getData();
                        // A null payload or a null list ends the callback without touching the
                        // adapter.
                        if (resp == null) return;
                        List<MerchantProfitBean.MerchantProfitListBean> resps = resp.getList();
                        if (resps == null) return;
                        boolean isLoadMoreEnd = resp.isLoadMoreEnd();

                        // handleSuccessWhenPull gets the end-of-data flag and this page's row
                        // count. When it returns true, the adapter's contents are replaced with
                        // this page. When it returns false, the rows are appended after those
                        // already shown.
                        if (handleSuccessWhenPull(isLoadMoreEnd, resps.size()))
                            adapter.setNewData(resps);
                        else
                            adapter.addData(resps);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        // super runs first so NetSubscriber's own timeout handling still happens
                        // before the message is forwarded.
                        super.onConnectionTimeout(msg);
                        handleNetworkError(msg);
                    }

                    @Override
                    public void onError(int state, String msg, String type) {
                        super.onError(state, msg, type);
                        handleReturnError(msg);
                    }
                });
    }

    @NonNull
    @Override
    public MerchantProfitAdapter createAdapter() {
        // The adapter starts empty and is filled only by loadNetData.
        return new MerchantProfitAdapter(new ArrayList<>(), mContext);
    }

    @Nullable
    @Override
    public View getEmptyView() {
        // No empty view is supplied, and the no-data layout comes from getPlaceHolder instead.
        return null;
    }
}

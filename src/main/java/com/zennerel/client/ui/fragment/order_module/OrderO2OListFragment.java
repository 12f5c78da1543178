/*
 * Shows a paged list of O2O orders. Paging, refresh and list state come from MddBaseNetFragment,
 * which this class supplies with a layout, an empty view, a layout manager, an adapter and a data
 * loader. loadMyData fetches page mPage through HttpUtil and observes the result on the main
 * thread. Timeouts go to handleNetworkError and server errors to handleReturnError. On success,
 * handleSuccessWhenPull, given the response's load-more-end flag, decides whether the page
 * replaces the adapter's rows or is appended to them.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.o2o_module.O2oOrderBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.OrderO2OListAdapter;
import com.zennerel.client.ui.base.MddBaseNetFragment;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.utils.DensityUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class OrderO2OListFragment extends MddBaseNetFragment<OrderO2OListAdapter> implements OnRefreshListener {

    public static OrderO2OListFragment newInstance() {
        OrderO2OListFragment fragment = new OrderO2OListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_o2o_list;
    }

    @Override
    public View getEmptyView() {
        // Inflated with a null root, so the root's own layout_ attributes are not applied; the
        // text is set from R.string.empty_data.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null);
        TextView tv_empty_text = (TextView) empty.findViewById(R.id.tv_empty_text);
        tv_empty_text.setText(getResources().getString(R.string.empty_data));

        return empty;
    }

    @Override
    public void loadMyData() {
        // mPage belongs to the base class, so the same method serves the first load, refresh and
        // load-more.
        HttpUtil.fetchO2oOrderList2(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<O2oOrderBean>>() {

                    @Override
                    public void onConnectionTimeout(String tip) {
                        super.onConnectionTimeout(tip);
                        // The parent's handling runs first, then the base fragment gets the
                        // timeout tip.
                        handleNetworkError(tip);
                    }

                    @Override
                    public void onError(int code, String type, String info) {
                        super.onError(code, type, info);
                        // Only the error type is passed on; the code and info are used by the
                        // parent handler alone.
                        handleReturnError(type);
                    }

                    @Override
                    public void onSuccess(BaseEntity<O2oOrderBean> result) {
                        O2oOrderBean data = result.getData();
                        // A null data object or a null list returns before handleSuccessWhenPull
                        // is called, so neither the adapter nor the base paging state changes.
                        if (data == null) {
                            return;
                        }
                        List<O2oOrderBean.O2oOrderListBean> list = data.getList();
                        if (list == null) {
                            return;
                        }
                        boolean isLoadMoreEnd = data.isLoadMoreEnd();
                        // The flag from the response goes to the base class, and its result picks
                        // between replacing and appending the rows.
                        if (handleSuccessWhenPull(isLoadMoreEnd)) {
                            //pull new data
                            adapter.setNewData(list);
                        } else {
                            //load more
                            adapter.addData(list);
                        }
                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public OrderO2OListAdapter createAdapter() {
        OrderO2OListAdapter adapter = new OrderO2OListAdapter();
        // A blank header, full width and 5 dp tall after DensityUtil.dip2px converts it to pixels,
        // adds space above the first row.
        View view = new View(getActivity());
        view.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 5.0F)));
        adapter.addHeaderView(view);
        return adapter;
    }

}

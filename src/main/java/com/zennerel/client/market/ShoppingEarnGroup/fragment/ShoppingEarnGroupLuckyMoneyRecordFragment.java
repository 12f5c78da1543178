/*
 * Shows the lucky-money record list with pull-to-refresh and load-more, in pages of 10. initView
 * wires the presenter, adapter and listeners, then calls autoRefresh, which starts the first load
 * through onRefresh. The presenter answers through setData or onError. setData replaces or appends
 * rows according to currentReferentPage, then sets dataCount from the row count. onLoadMore uses
 * dataCount to work out the next page, and a refresh uses it to reload every row already shown.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupLuckyMoneyRecordAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRecordBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupLuckyMoneyRecordMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupLuckyMoneyRecordPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 购物赚
 * 说明：红包记录
 */
public class ShoppingEarnGroupLuckyMoneyRecordFragment
		extends BaseRootFragment
		implements ShoppingEarnGroupLuckyMoneyRecordMvp.View, OnRefreshListener, OnLoadMoreListener {

	@BindView(R.id.rcv_earn_group_lucky_money_record_recyclerView)
	public RecyclerView rcvEarnGroupLuckyMoneyRecordRecyclerView;
	@BindView(R.id.srl_earn_group_lucky_money_record_refresh)
	public SmartRefreshLayout srlEarnGroupLuckyMoneyRecordRefresh;
	public RecyclerView.LayoutManager mLayoutManager;

	public ShoppingEarnGroupLuckyMoneyRecordAdapter mAdapter;
	public ShoppingEarnGroupLuckyMoneyRecordPresenter presenter;
	/**
	 * An empty bean, so the adapter has an object to bind before the first response arrives.
	 */
	public ShoppingEarnGroupLuckyMoneyRecordBean orderBean = new ShoppingEarnGroupLuckyMoneyRecordBean();
	/**
	 * The page last requested. setData reads it to decide between replacing and appending, so it
	 * must be set before each loadData call.
	 */
	public int currentReferentPage;
	/**
	 * The number of rows currently held. It drives both the next-page number and the refresh page
	 * size.
	 */
	public int dataCount;

	/**
	 * layout资源文件
	 */
	@Override
	public int getLayoutResource() {
		return R.layout.fragment_earn_group_lucky_money_record;
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		presenter = new ShoppingEarnGroupLuckyMoneyRecordPresenter(this);
		// Passes the fragment's extra parameters through to the presenter's requests.
		presenter.params = getExParameter();
		mLayoutManager = new LinearLayoutManager(mContext);
		rcvEarnGroupLuckyMoneyRecordRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new ShoppingEarnGroupLuckyMoneyRecordAdapter(mContext,orderBean);
		rcvEarnGroupLuckyMoneyRecordRecyclerView.setAdapter(mAdapter);
		srlEarnGroupLuckyMoneyRecordRefresh.setOnRefreshListener(this);
		MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
		srlEarnGroupLuckyMoneyRecordRefresh.setRefreshFooter(refreshFooter);
		srlEarnGroupLuckyMoneyRecordRefresh.setOnLoadMoreListener(this);
		// Triggers onRefresh, so the first request goes through loadLuckyMoneyData just like a
		// manual pull.
		srlEarnGroupLuckyMoneyRecordRefresh.autoRefresh();
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		loadLuckyMoneyData();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		double pageFCount = Double.valueOf(dataCount);
		// Treats each 10 held rows as one loaded page. For example, 20 rows give ceil(2.0) + 1 =
		// page 3.
		currentReferentPage = ((int) Math.ceil(pageFCount/10.0)) + 1;
		presenter.loadData(currentReferentPage,10);
	}

	/**
	 * 加载数据
	 */
	public void loadLuckyMoneyData() {
		currentReferentPage = 1;
		int pageSize = 10;
		// Reloads everything already shown in one page-1 request, rounded up to a multiple of 10.
		// For example, 23 rows give ceil(2.3) * 10 = 30.
		if (dataCount>10) {
			double pageFCount = Double.valueOf(dataCount);
			pageSize = ((int) Math.ceil(pageFCount/10.0)) * 10;
		}
		presenter.loadData(currentReferentPage,pageSize);
	}

	/**
	 * 错误回调
	 */
	@Override
	public void onError(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> response) {
		// Stops both indicators so the layout does not stay stuck in a loading state after a
		// failed request.
		srlEarnGroupLuckyMoneyRecordRefresh.finishRefresh();
		srlEarnGroupLuckyMoneyRecordRefresh.finishLoadMore();
	}

	/**
	 * 设置数据
	 */
	@Override
	public void setData(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> response) {
		srlEarnGroupLuckyMoneyRecordRefresh.finishRefresh();
		srlEarnGroupLuckyMoneyRecordRefresh.finishLoadMore();
		rcvEarnGroupLuckyMoneyRecordRecyclerView.setVisibility(View.VISIBLE);
		try {
			if (currentReferentPage==1) {
				// A first-page response replaces the whole bean, including its non-list fields.
				orderBean = response.dataBean;
				// Hands the page-1 bean to the host activity under the key "response". A host that
				// is not a BaseRootActivity throws; the outer catch swallows this after orderBean
				// has already been replaced.
				BaseRootActivity rootActivity = (BaseRootActivity) getActivity();
				LinkedHashMap<String,Object> sendExtraParameterMap = new LinkedHashMap<>();
				try {
					sendExtraParameterMap.put("response",orderBean);
				} catch (Exception e) {
					// ignore
				}
				rootActivity.extendSendExtraParameter(sendExtraParameterMap);
			} else {
				// A null list on either side throws, and the catch leaves the rows unchanged.
				orderBean.list.addAll(response.dataBean.list);
			}
		} catch (Exception e) {
			// ignore
		}
		// Runs even when the merge above failed, so the adapter always receives the current bean.
		mAdapter.setRecordBean(orderBean);
		try {
			// With a null list, dataCount keeps its previous value.
			dataCount  = orderBean.list.size();
		} catch (Exception e) {
			// ignore
		}
		rcvEarnGroupLuckyMoneyRecordRecyclerView.setVisibility(View.VISIBLE);
		checkHasMoreResponse(response);
	}

	/**
	 * 是否还有更多数据处理
	 */
	private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> response) {
		srlEarnGroupLuckyMoneyRecordRefresh.finishRefresh();
		srlEarnGroupLuckyMoneyRecordRefresh.finishLoadMore();
		try {
			// Only "0" disables further loading. A null response or has_next throws and is
			// ignored, leaving load-more enabled.
			Boolean checkHasMoreValue = response.dataBean.has_next.equals("0");
			if (checkHasMoreValue) {
				srlEarnGroupLuckyMoneyRecordRefresh.finishLoadMoreWithNoMoreData();
			} else {
				srlEarnGroupLuckyMoneyRecordRefresh.finishLoadMore();
			}
		} catch (Exception e) {
			// ignore
		}
	}
}

/*
 * Shows the recommended-store list in a pull-to-refresh RecyclerView, asking
 * RecommendStorePresenter for pages and receiving results through the MVP view callbacks.
 * onRefresh and onLoadMore set currentReferentPage before loading, and setData reads it to decide
 * whether the reply replaces storeBean or is appended to it; dataCount, taken from the store list
 * size, feeds the next page and size computation. Each result is handed to the adapter with
 * setStoreBean. Click listeners registered on the adapter route banner, navigation, store and
 * shared-restaurant taps to activities or to PreferencesCenter.dispatchMapinfo.
 */
package com.zennerel.client.recommend.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener;
import com.zennerel.client.market.RestaurantSharing.RestaurantSharingActivity;
import com.zennerel.client.market.RestaurantSharing.activity.RestaurantSharingInfoActivity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.recommend.store.adapter.RecommendStoreAdapter;
import com.zennerel.client.recommend.store.bean.RecommendStoreBean;
import com.zennerel.client.recommend.store.presenter.RecommendStoreMvp;
import com.zennerel.client.recommend.store.presenter.RecommendStorePresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

import java.util.LinkedHashMap;

public class RecommendStoreFragment extends MddBaseFragment implements RecommendStoreMvp.View, OnRefreshListener, OnLoadMoreListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

	@BindView(R.id.srl_recommend_store_refresh)
	public SmartRefreshLayout srlStoreRefresh;
	@BindView(R.id.rc_recommend_store_recycler_view)
	public RecyclerView storeRecyclerView;

	public RecommendStorePresenter storePresenter;
	public RecyclerView.LayoutManager mLayoutManager;
	public RecommendStoreAdapter mAdapter;
	/**
	 * Starts as an empty bean so initView can build the fixed banner and navigation groups before
	 * any data arrives.
	 */
	public RecommendStoreBean storeBean = new RecommendStoreBean();
	/**
	 * Number of stores currently held; drives the page arithmetic in onLoadMore and onRefresh.
	 */
	public int dataCount;
	/**
	 * Set just before each presenter call; 1 makes the next setData replace the data, any other
	 * value appends.
	 */
	public int currentReferentPage;


	/**
	 * Wraps the arguments in a SerializableMap under FRAGMENT_EXTRA_PARA; a null map becomes one
	 * holding only an "empty" entry, and the login-permission flag is put into the map every time,
	 * including a map the caller passed in.
	 */
	public static RecommendStoreFragment newInstance(LinkedHashMap<String, Object> mapData) {
		RecommendStoreFragment fragment = new RecommendStoreFragment();
		SerializableMap serializableMap = new SerializableMap();
		LinkedHashMap<String, Object> mapTemp = mapData;
		if (mapTemp == null) {
			mapTemp = new LinkedHashMap<>(3);
			mapTemp.put("empty", "");
		}
		mapTemp.put("FRAGMENT_LOGIN_PERMISSION", true);
		serializableMap.setMap(mapTemp);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FRAGMENT_EXTRA_PARA", serializableMap);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_recommend_store;
	}

	@Override
	public void initView() {
		storePresenter = new RecommendStorePresenter(this);
		mLayoutManager = new LinearLayoutManager(mContext);
		storeRecyclerView.setLayoutManager(mLayoutManager);
		// With the empty bean the store list is null, so this yields only the six banner and
		// navigation groups.
		storeBean = RecommendStoreBean.configurationGroup(storeBean);
		mAdapter = new RecommendStoreAdapter(mContext, storeBean);
		storeRecyclerView.setAdapter(mAdapter);

		srlStoreRefresh.setOnRefreshListener(this);
		MDDRefreshFooter footer = new MDDRefreshFooter(mContext);
		srlStoreRefresh.setRefreshFooter(footer);
		srlStoreRefresh.setOnLoadMoreListener(this);
		mAdapter.setOpNavItemClickListener(this);
		mAdapter.setOpStoreItemClickListener(this);
		mAdapter.setOnRestaurantShareItemClickListener(new BaseOpItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
				// Looks up the tapped shared restaurant by position in list_ptm; an out-of-range
				// index or missing data is swallowed and the tap does nothing.
				try {
					LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
					paramsMap.put("p_sharingName", storeBean.list_ptm.get(position).name);
					paramsMap.put("id", storeBean.list_ptm.get(position).id);
					BaseRootActivity.start(mContext, paramsMap, RestaurantSharingInfoActivity.class);
				}catch (Exception e){}
			}
		});
		mAdapter.setOnRestaurantShareMoreItemClickListener(new BaseOpItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
				try {
					BaseRootActivity.start(mContext, null, RestaurantSharingActivity.class);
				}catch (Exception e){}
			}
		});
		mAdapter.setOpBannerItemClickListener(new BaseOpItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
				// Resolves the tapped banner entry through getBannerItemBean, which can fall back
				// to cached banner data.
				try {
					NetRequestWildcardInfoBean.MapinfosBean clickOpItem = storeBean.getBannerItemBean().data.mapinfos.get(position);
					PreferencesCenter.dispatchMapinfo(mContext, clickOpItem);
				}catch (Exception e){}
			}
		});
	}

	@Override
	public void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		if (isVisible) {
			try {
				// isFirst is inherited; while it stays true, later visibility changes skip the
				// automatic refresh.
				if (!isFirst) {
					isFirst = true;
					srlStoreRefresh.autoRefresh();
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onError(NetRequestResponseBean<RecommendStoreBean> baseBean) {
		srlStoreRefresh.finishRefresh();
		srlStoreRefresh.finishLoadMore();
		try {
			// Only respCode 9991 shows the server's respContent, for 3000 ms; other errors just
			// stop the refresh indicators.
			if (baseBean.respCode == 9991){
				ToastUtil.showWithDuration(mContext, baseBean.respContent, 3000);
			}
		}catch(Exception e){}
	}

	@Override
	public void setData(NetRequestResponseBean<RecommendStoreBean> baseBean, RecommendStoreBean bean) {
		try {
			// If either step throws, the previous storeBean stays in place and the list is still
			// made visible.
			if (currentReferentPage == 1){
				storeBean = RecommendStoreBean.configurationGroup(bean);
			} else {
				storeBean.addConfigurationGroup(bean);
			}
		}catch (Exception e){}
		try {
			mAdapter.setStoreBean(storeBean);
			// dataCount now counts all merged stores, e.g. 20 after two pages of 10.
			dataCount = storeBean.list.size();
		}catch (Exception e){}
		storeRecyclerView.setVisibility(View.VISIBLE);
		checkHasMoreResponse(baseBean);
	}

	@Override
	public void qiniuData(RecommendStoreBean bean) {
		srlStoreRefresh.finishRefresh();
		srlStoreRefresh.finishLoadMore();
		try {
			// Replaces the data rather than appending, whatever currentReferentPage holds.
			storeBean = RecommendStoreBean.configurationGroup(bean);
			mAdapter.setStoreBean(storeBean);
			dataCount = storeBean.list.size();
		}catch (Exception e){}
	}

	private void checkHasMoreResponse(NetRequestResponseBean<RecommendStoreBean> bean){
		srlStoreRefresh.finishRefresh();
		srlStoreRefresh.finishLoadMore();
		try {
			// has_next of "0" marks load-more as having no further data; any other value reopens
			// it. A null dataBean or has_next is swallowed after both indicators were already
			// finished.
			if (bean.dataBean.has_next.equals("0")){
				srlStoreRefresh.finishLoadMoreWithNoMoreData();
			}else {
				srlStoreRefresh.finishLoadMore();
			}
		}catch (Exception e){}
	}

	@Override
	public void onItemClick(View view, int parentPosition, NetRequestWildcardInfoBean.MapinfosBean op) {
		try {
			// A null tag fails unboxing and a non-Integer tag fails the cast; both land in the
			// catch and are handled as a navigation tap. Tag -1 means a store row; any other
			// integer does nothing.
			int tag = (int) view.getTag();
			if (tag == -1) {
				RecommendStoreBean.StoreInfoBean clickItem = storeBean.list.get(parentPosition);
				RecommendStoreDetailActivity.start(mContext, clickItem.getStoid());
			}
		} catch (Exception e) {
			// 没有门店标记时按导航项处理
			try {
				// parentPosition indexes the navigation entries; the cached navigation bean is
				// used if none was set.
				NetRequestWildcardInfoBean.MapinfosBean clickOpItem = storeBean.getNavItemBean().data.mapinfos.get(parentPosition);
				PreferencesCenter.dispatchMapinfo(mContext, clickOpItem);
			} catch (Exception ee) { }
		}
	}

	//加载更多
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
		// Page size is fixed at 10; the next page is the number of pages held plus one, e.g.
		// dataCount 23 gives ceil(2.3) + 1 = 4.
		currentReferentPage = (int) (Math.ceil(Double.valueOf(dataCount) / 10)) + 1;
		storePresenter.loadData(currentReferentPage, 10);
	}
	//下拉刷新，重新加载已显示的数量
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		currentReferentPage = 1;
		// Reloads everything already shown in one request from page 1, rounded up to a multiple of
		// 10: dataCount 23 asks for 30 items, and 10 or fewer asks for 10.
		storePresenter.loadData(currentReferentPage, dataCount > 10 ? (int) (Math.ceil(Double.valueOf(dataCount) / 10)) * 10 : 10);
	}
}

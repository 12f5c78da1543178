/*
 * Shows the current user's agent applications as a vertical list. The base class calls the
 * lifecycle methods. initVariables builds the adapter, attaches it to the RecyclerView and makes
 * each row open the result page for that row's id. initViews sets the layout, the title-bar call
 * button and the load-state helper. loadData shows the loading state, then sends the request. The
 * request's callbacks choose between the content, empty and error states on the main thread, and
 * retry from the load view runs loadData again.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.agentmodule.AgentApplicationEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.agentmodule.AgentApplicationListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.system.ABPhone;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 代理商申请列表活动类
 */
public class AgentApplicationListActivity extends TitleBarAty {

	/**
	 * 加载中...
	 */
	@BindView(R.id.linear_load_view)
	public LinearLayout loadViewLinear;
	/**
	 * Must already be bound when initVariables runs, because the layout manager and adapter are
	 * attached to it there.
	 */
	@BindView(R.id.swipe_target)
	public RecyclerView recyclerView;

	/**
	 * Starts with an empty list; each successful load replaces its data wholesale through
	 * setNewData.
	 */
	public AgentApplicationListAdapter adapter;

	/**
	 * Created in initViews; loadData, retry and every request callback use it to switch the
	 * visible state.
	 */
	public LoadViewHelper loadViewHelper;

	/**
	 * 启动代理商申请列表页面
	 *
	 * @param context 上下文
	 */
	public static void start(Context context) {
		// No extras are passed; this page needs no input to load its list.
		Intent starter = new Intent(context, AgentApplicationListActivity.class);
		context.startActivity(starter);
	}

	@Override
	public void initVariables() {
		super.initVariables();
		this.adapter = new AgentApplicationListAdapter(new ArrayList<>());

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(layoutManager);
		this.recyclerView.setAdapter(adapter);

		// 给Adapter设置每个Item的监听
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
				try {
					// The entity is looked up by position in the adapter's current data, and only
					// its id goes to the result page; any exception here is printed and the tap
					// does nothing.
					ArrayList<AgentApplicationEntity> data = (ArrayList<AgentApplicationEntity>) quickAdapter.getData();
					AgentApplicationEntity entity = data.get(position);
					String id = entity.id;
					AgentApplicationResultActivity.start(view.getContext(), id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.activity_agent_application_list, "我的申请");
		TitleBar titleBar = getTitleBar();
		if (null != titleBar) {
			titleBar.setRight01Visibility(View.VISIBLE);
			titleBar.setRightImg(R.mipmap.icon_mine_call_black);
			// The number is read once, when the listener is built, so a later change to the stored
			// number is not seen by this page.
			titleBar.setRightClickListener(callTelListener(UserController.getCustomerServiceTel()));
		}

		// Retry goes through loadData, so it shows the loading state again before sending a fresh
		// request.
		loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadViewLinear,
				new OnLoadViewListener() {
					@Override
					public void onRetryClick() {
						AgentApplicationListActivity.this.loadData();
					}
				});
	}

	@Override
	public void loadData() {
		super.loadData();
		// Loading is shown first and stays until one of the request callbacks replaces it with
		// content, empty or error.
		LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
		sendApplicationListDataReq();
	}

	/**
	 * 发送网络请求：加载数据
	 */
	private void sendApplicationListDataReq() {
		HttpUtil.getAgentMyApplicationList2()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<List<AgentApplicationEntity>>>() {

					@Override
					public void onConnectionTimeout(String message) {
						super.onConnectionTimeout(message);
						// A timeout maps to the error state, which offers retry.
						LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
					}

					@Override
					public void onError(int errorCode, String message, String exceptionMsg) {
						super.onError(errorCode, message, exceptionMsg);
						// Any other failure maps to the empty state, not the error state.
						LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
					}

					@Override
					public void onSuccess(BaseEntity<List<AgentApplicationEntity>> t) {

						try {
							List<AgentApplicationEntity> data = t.getData();
							// A null list and a zero-length list both end in the empty state; the
							// adapter then keeps whatever data it held before.
							if (null != data && data.size() > 0) {
								// 有数据
								LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
								adapter.setNewData(data);
							} else {
								// 无数据
								LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 监听：呼叫电话
	 *
	 * @param tel 电话号码
	 */
	private View.OnClickListener callTelListener(final String tel) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dials with the clicked view's context and the number captured when the listener
				// was built.
				ABPhone.callPhone(v.getContext(), tel);
			}
		};
	}
}

/*
 * Shows a pull-to-refresh list of recommended proxies, with an optional nested list of upgrade
 * entries in a footer, and lets each row request a proxy code to share or display. initVariables
 * builds the adapter, footer views and load-state helper, which loadData, onRefresh and the retry
 * click all use when they call sendHttpProxyListRequest. Each response switches the LoadViewHelper
 * between loading, empty, content and error views, and onFinish stops the swipe indicator after at
 * least REFRESH_MIN_TIME. Row clicks call generateProxyCode. Its result either goes to the share
 * popup, through a permission check on Android 6.0 and later, or fills the invitation-code dialog.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.ProxyIncomeEvent;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.proxy.ProxyCodeResp;
import com.zennerel.client.model.net.proxy.RecommendProxyListResp;
import com.zennerel.client.model.net.proxy.RecommendProxyResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.proxy.RecommendProxyListAdapter;
import com.zennerel.client.ui.adapter.proxy.RecommendProxyUpgradeListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.holder.InvitationCodeHolder;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;

import core.base.application.BaseActivity;
import core.base.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Class note:推荐代理商页面
 */
public class RecommendProxyListAty extends TitleBarAty implements OnRefreshListener {
		public RecommendProxyListAdapter adapter;

		public LoadViewHelper viewHelper;
		/**
		 * Every shown call resets or reuses page 1; nothing here advances it.
		 */
		public int mPage = 1;

		@BindView(R.id.swipeToLoadLayout)
		public SwipeToLoadLayout mSwipeToLoadLayout;
		@BindView(R.id.swipe_target)
		public RecyclerView rvRecommendProxyList;

		/**
		 * Nested list inside footerView that shows the upgrade entries; it is found once in
		 * initAdapterAndListener and reused by every bindData call.
		 */
		public RecyclerView footerRecyclerView;
		public View footerView;
		/**
		 * Minimum time in milliseconds before the refresh indicator is cleared, applied by
		 * delayCompleted.
		 */
		public static final int REFRESH_MIN_TIME = 1000;
		/**
		 * 自定义的邀请码弹框
		 */
		public InvitationCodeHolder invitationCodeHolder;
		/**
		 * 提醒弹框
		 */
		public CommonDialog permissionPromptDialog;

		/**
		 * 启动类
		 *
		 * @param context
		 */
		public static void start(Context context) {
				Intent starter = new Intent(context, RecommendProxyListAty.class);
				context.startActivity(starter);
		}

		@Override
		public void initVariables() {
				super.initVariables();
				// Uses the bound swipe layout and RecyclerView, and must run before loadData
				// because that method uses the viewHelper created here.
				initAdapterAndListener();
		}

		@Override
		public void initViews(Bundle savedInstanceState) {
				super.initViews(savedInstanceState);
				setContentView(R.layout.aty_recommend_proxy_list, "推荐代理商");
				mSwipeToLoadLayout.setOnRefreshListener(this);
				invitationCodeHolder = new InvitationCodeHolder(this);
				permissionPromptDialog = new CommonDialog(this);
		}

		@Override
		public void loadData() {
				super.loadData();
				// The loading view is shown only on the first load; pull-to-refresh relies on the
				// swipe indicator instead.
				viewHelper.showLoading();
				sendHttpProxyListRequest(mPage, false);
		}

		@Override
		public void onRefresh() {
				mPage = 1;
				sendHttpProxyListRequest(mPage, false);
		}

		/**
		 * 获取代理商列表请求
		 *
		 * @param page
		 * @param isLoadMore
		 */
		private void sendHttpProxyListRequest(final int page, final boolean isLoadMore) {
				final long startTime = System.currentTimeMillis();
				HttpUtil.getRecommendProxyList(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RecommendProxyResp>>() {
						@Override
						public void onFinish(int code, String msg, BaseEntity<RecommendProxyResp> data) {
								super.onFinish(code, msg, data);
								// Stops the swipe indicator after the response; every shown caller
								// passes isLoadMore false, so only the refreshing state is reset.
								delayCompleted(startTime, isLoadMore);
						}

						@Override
						public void onSuccess(BaseEntity<RecommendProxyResp> response) {
								try {
										RecommendProxyResp data = response.getData();
										// A successful response without data is shown as the empty
										// view, not as an error.
										if (data == null) {
												viewHelper.showEmpty();
												LoadHelperUtils.setText(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
												return;
										}
										viewHelper.showContent();
										bindData(data.recommendList, data.upgradeList);
								} catch (Exception e) {
										e.printStackTrace();
								}
						}

						@Override
						public void onError(int code, String msg, String url) {
								super.onError(code, msg, url);
								// Code 1001 is shown as the empty view, like a missing data
								// payload; any other code is logged and toasted.
								if (code == 1001) {
										viewHelper.showEmpty();
										LoadHelperUtils.setText(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
								} else {
										le(code + msg);
										showToast(msg);
								}
						}

						@Override
						public void onConnectionTimeout(String msg) {
								super.onConnectionTimeout(msg);
								// Timeouts show the error view, whose retry click in
								// initAdapterAndListener shows loading and requests mPage again.
								viewHelper.showError();
						}
				});
		}

		private void bindData(List<RecommendProxyListResp> list, List<RecommendProxyListResp> upgradeList) {
				// The upgrade list goes into footerView's nested RecyclerView, only when it is
				// non-empty; otherwise the footer is removed. A new adapter and header are built
				// on each call, and the main list is replaced with setNewData either way.
				if (upgradeList != null && upgradeList.size() > 0) {
						adapter.setFooterView(footerView);
						BaseQuickAdapter<RecommendProxyListResp, BaseViewHolder> upgradeListAdapter = new RecommendProxyUpgradeListAdapter(new ArrayList<>());
						LinearLayoutManager layoutManager = new LinearLayoutManager(this);
						layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
						footerRecyclerView.setLayoutManager(layoutManager);
						// Because a fresh adapter is created on each call, the inflated tip header
						// is added once per adapter rather than piling up on repeated refreshes.
						upgradeListAdapter.addHeaderView(getHeaderView(this));
						footerRecyclerView.setAdapter(upgradeListAdapter);
						upgradeListAdapter.setNewData(upgradeList);
				} else {
						adapter.removeAllFooterView();
				}
				adapter.setNewData(list);
		}

		private void initAdapterAndListener() {
				LinearLayoutManager layoutManager = new LinearLayoutManager(this);
				layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				rvRecommendProxyList.setLayoutManager(layoutManager);
				adapter = new RecommendProxyListAdapter(new ArrayList<>());
				// The footer is inflated once here and only attached or detached later by
				// bindData, so its nested RecyclerView stays the same object across refreshes.
				footerView = getBottomFooterView(this);
				footerRecyclerView = footerView.findViewById(R.id.rv_header_proxy_list);
				rvRecommendProxyList.setAdapter(adapter);

				viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
				viewHelper.setListener(new OnLoadViewListener() {
						@Override
						public void onRetryClick() {
								viewHelper.showLoading();
								sendHttpProxyListRequest(mPage, false);
						}
				});

				adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
						@Override
						public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
								// The clicked row's serviceId picks the proxy; the share text and
								// the invitation-code views map to generate types 1 and 2.
								RecommendProxyListResp recommendProxyListResp = (RecommendProxyListResp) adapter.getData().get(position);
								switch (view.getId()) {
										case R.id.tv_share_txt:
												generateProxyCode(view, recommendProxyListResp.serviceId, 1);
												break;

										case R.id.tv_invitation_code:
												generateProxyCode(view, recommendProxyListResp.serviceId, 2);
												break;
								}
						}
				});
		}

		/**
		 * 生成邀请码并展示
		 *
		 * @param generateType 1：分享；其他：弹框展示邀请码
		 */
		private void generateProxyCode(final View view, String serviceId, final int generateType) {
				HttpUtil.getProxyCode(serviceId, generateType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ProxyCodeResp>>() {
						@Override
						public void onSuccess(BaseEntity<ProxyCodeResp> response) {
								try {
										ProxyCodeResp proxyCodeResp = response.getData();
										if (proxyCodeResp == null) {
												showToast(getString(R.string.text_no_data));
												return;
										}
										// Type 1 goes to sharing with the returned title,
										// description, image and URL; any other type shows the
										// code and its explanation in a dialog.
										if (generateType == 1) {
												shareAction(view, proxyCodeResp.shareTitle, proxyCodeResp.shareDescription, proxyCodeResp.shareImage, proxyCodeResp.shareUrl);
										} else {
												toastInvitationCodeDialog(proxyCodeResp.code, proxyCodeResp.explain);
										}
								} catch (Exception e) {
										e.printStackTrace();
								}
						}

						@Override
						public void onError(int code, String msg, String url) {
								super.onError(code, msg, url);
								le(code + msg);
								// CODE_GET_DATA_ERROR gets a blocking dialog with the message as
								// its title and a single confirm button that closes it; other
								// errors are only toasted.
								if (code == RespCode.CODE_GET_DATA_ERROR) {
										operation(RecommendProxyListAty.this, msg, "", "", null, "确定", new View.OnClickListener() {
												@Override
												public void onClick(View v) {
														dismissDialog();
												}
										});
								} else {
										showToast(msg);
								}
						}
				});
		}

		/**
		 * 获取头部footerView
		 *
		 * @param context
		 * @return
		 */
		private View getHeaderView(Context context) {
				// Inflated against the nested list's parent with attachToRoot false, so it gets
				// that parent's layout params without being added; footerRecyclerView must already
				// be set.
				ViewGroup parent = (ViewGroup) footerRecyclerView.getParent();
				return LayoutInflater.from(context).inflate(R.layout.footer_proxy_layout_tip, parent, false);
		}

		/**
		 * 获取底部footerView
		 *
		 * @param context
		 * @return
		 */
		private View getBottomFooterView(Context context) {
				// Same pattern against the main list's parent; the returned view holds
				// rv_header_proxy_list and serves as the main adapter's footer.
				ViewGroup parent = (ViewGroup) rvRecommendProxyList.getParent();
				return LayoutInflater.from(context).inflate(R.layout.header_proxy_list, parent, false);
		}

		private void delayCompleted(long startTime, boolean isMore) {
				// Only two delays exist: a response after 300 ms clears the indicator 1000 ms
				// later, 1300 ms from the start, while one after 1500 ms clears it at once.
				if (System.currentTimeMillis() - startTime < REFRESH_MIN_TIME) {
						refreshCompleted(isMore, REFRESH_MIN_TIME);
				} else {
						refreshCompleted(isMore, 0);
				}
		}

		private void refreshCompleted(final boolean isMore, long delay) {
				// Checked here and again inside the runnable, because unbind can null the bound
				// layout while the post is pending.
				if (mSwipeToLoadLayout == null) return;
				mSwipeToLoadLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
								if (mSwipeToLoadLayout == null) return;
								if (isMore) mSwipeToLoadLayout.setLoadingMore(false);
								else mSwipeToLoadLayout.setRefreshing(false);
						}
				}, delay);
		}

		@Override
		public void onDestroy() {
				super.onDestroy();
				// Posts a ProxyIncomeEvent on every destroy, whatever happened on this screen.
				EventClient.postEvent(new ProxyIncomeEvent());
		}

		/**
		 * 处理所有关于分享相关的内容
		 */
		private void shareAction(View view, String title, String content, String image, String url) {
				// Without a network the share is dropped silently, with no toast.
				if (!NetWorkUtil.isNetworkAvailable(mContext)) return; // 网络判断

				// Android 6.0 and later need a runtime permission request first; older versions
				// share directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0及以上版本
						initPermission(view, this, title, content, image, url);
				} else {
						startShare(view, this, title, content, image, url);
				}
		}

		/**
		 * 执行分享的操作
		 *
		 * @param activity
		 * @param title
		 * @param content
		 * @param image
		 * @param url
		 */
		private void startShare(View view, Activity activity, String title, String content, String image, String url) {
				ShareContentResp shareContent = new ShareContentResp();
				shareContent.setTitle(title);
				shareContent.setContent(content);
				shareContent.setImage(image);
				shareContent.setUrl(url);
				ShareUtil.showSharePop(shareContent, view, activity);
		}


		/**
		 * 检测权限
		 */
		private void initPermission(final View view, BaseActivity activity, final String title, final String content, final String image, final String url) {
				// The listener carries the share arguments so startShare can run once the user
				// grants the three storage and phone-state permissions; refusal only shows a
				// toast.
				PermissionHelper.requestPermissions(activity, getPermissionListener(view, activity, title, content, image, url), "分享需要获取手机信息", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
		}


		/**
		 * @return 权限监听
		 */
		private PermissionHelper.PermissionListener getPermissionListener(final View view, final Activity activity, final String title, final String content, final String image, final String url) {
				return new PermissionHelper.PermissionListener() {
						@Override
						public void onSuccess() {
								startShare(view, activity, title, content, image, url);
						}

						@Override
						public void onFailure() {
								showToast("授权失败!");
						}
				};
		}


		/**
		 * 提示弹框
		 *
		 * @param context
		 * @param messageTitle
		 * @param messageTip
		 * @param leftText
		 * @param leftListener
		 * @param rightText
		 * @param rightListener
		 */
		private void operation(Context context, String messageTitle, String messageTip, String leftText, View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {
				// Replaces the CommonDialog made in initViews, so dismissDialog acts on the latest
				// one; setCancelable false leaves the buttons as the only way to close it.
				permissionPromptDialog = new CommonDialog.Builder(context).
								setLeftButton(leftText, leftListener).
								setRightButton(rightText, rightListener).
								setTitle(messageTitle)
								.setContent(messageTip).
								setCancelable(false).create();
				permissionPromptDialog.show();
		}

		/**
		 * 关闭提示弹框
		 */
		private void dismissDialog() {
				// Does nothing if the dialog was never shown or is already closed.
				if (permissionPromptDialog != null && permissionPromptDialog.isShowing()) {
						permissionPromptDialog.dismiss();
				}
		}

		private void toastInvitationCodeDialog(String code, String explain) {
				// The single holder is refilled with code, description and copy mode before each
				// dialog is built around it.
				invitationCodeHolder.setInvitationCode(code);
				invitationCodeHolder.setInvitationDesc(explain);
				invitationCodeHolder.setCopyMode(true);
				ConfigBean configBean = StyledDialog.buildCustom(invitationCodeHolder);
				invitationCodeHolder.assingDatasAndEvents(mContext, configBean);
				// Makes this dialog cancelable, unlike the blocking error dialog from operation.
				configBean.setCancelable(true, true);
				configBean.show();
		}
}

/*
 * Shows a membership card screen. The first time it becomes visible, it wires pull-to-refresh and,
 * only for spokesman users, builds a two-column privilege grid and fetches privilege data. On
 * success, error or timeout, the fetch ends any running refresh. A successful response is copied
 * into fields (level list, links, share info) and views. Click handlers later read those fields:
 * the upgrade button turns the level list into a choice dialog whose confirm opens the purchase
 * screen with the chosen level id, and grid taps open either a web page or a native screen picked
 * by a type code.
 */
package com.zennerel.client.ui.fragment.beautyhui_module;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.SelectedIndexEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.LuckyMoneyEarnActivity;
import com.zennerel.client.ui.activity.MLFTeamListAty;
import com.zennerel.client.ui.activity.MeiLiFangIncomeActivity;
import com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity;
import com.zennerel.client.ui.activity.TabRedEnvelopeActivity;
import com.zennerel.client.ui.activity.fanbeihua_module.BaiYeTongActivity;
import com.zennerel.client.ui.activity.fanbeihua_module.PurchaseOrderBackActivity;
import com.zennerel.client.ui.activity.kotlin.UniversalMoneyActivity;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.adapter.beautyhui_module.MeiLiFangPrivilegeListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.util.ShareUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MeiLiFangCardFragment extends MddBaseFragment implements OnRefreshListener {
	
	/**
	 * Set in onAttach only when the host context implements the nested interface; otherwise it
	 * stays null.
	 */
	public onCheckedTabListener onCheckedTabListener;
	
	@BindView(R.id.tv_business_desc)
	public TextView tvBusinessDesc;
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout refreshLayout;
	@BindView(R.id.iv_user_avatar)
	public ImageView ivUserAvatar;
	// 等级列表数据
	public List<MLFPrivilegeResp.MemberLevel> memberLevelList;
	
	@BindView(R.id.iv_card_upgrade)
	public ImageView ivCardUpgrade;
	// 可升级等级ID
	public String upgradeItemId;
	@BindView(R.id.rel_spokes_person)
	public RelativeLayout SpokesPersonRel;
	@BindView(R.id.career_partner_linear)
	public LinearLayout careerPartnerLinear;
	@BindView(R.id.tv_spokes_person)
	public TextView tvSpokesPerson;
	@BindView(R.id.tv_business_partner)
	public TextView tvBusinessPartner;
	// 权益链接
	public String rightsUrl;
	//分享链接
	public String shareUrl;
	
	@BindView(R.id.tv_my_income)
	public TextView tvMyIncome;
	@BindView(R.id.tv_my_team)
	public TextView tvMyTeam;
	
	@BindView(R.id.rv_privilege_list)
	public RecyclerView recyclerView;
	
	/**
	 * Created only by initializerAdapter, so only for spokesman users on first visibility;
	 * bindDataToView feeds it the privilege list.
	 */
	public MeiLiFangPrivilegeListAdapter adapter;
	/**
	 * Replaced by a newly built dialog each time operation runs; the dialog's buttons dismiss
	 * whichever dialog this field holds when they are clicked.
	 */
	public OrderCauseListDialog causeListDialog;
	
	/**
	 * Kept from the last successful response, alongside the level list and links that the click
	 * handlers read.
	 */
	public ShareContentResp shareInfo;
	
	public MeiLiFangCardFragment() {
	}
	
	/**
	 * The arguments bundle is empty; nothing is read from it.
	 */
	public static MeiLiFangCardFragment newInstance() {
		Bundle args = new Bundle();
		MeiLiFangCardFragment fragment = new MeiLiFangCardFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getLayoutResource() {
		return R.layout.fragment_mlf_card;
	}
	
	@Override
	public void initView() {
		// Gives causeListDialog a value before the first upgrade dialog exists; operation later
		// replaces it.
		causeListDialog = new OrderCauseListDialog(mContext);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MeiLiFangCardFragment.onCheckedTabListener) {
			onCheckedTabListener = (MeiLiFangCardFragment.onCheckedTabListener) context;
		}
	}
	
	@Override
	public void onFragmentVisibleChange(boolean visible) {
		super.onFragmentVisibleChange(visible);
		if (visible) {
			try {
				// isFirst guards one-time setup, so repeated show/hide cycles don't re-add the
				// header or re-send the first request; later loads come only from pull-to-refresh.
				if (!isFirst) {
					isFirst = true;
					refreshLayout.setOnRefreshListener(this);
					MaterialHeader materialHeader = new MaterialHeader(MddApp.getInstance().getApplicationContext());
					materialHeader.setColorSchemeColors(ContextCompat.getColor(MddApp.getInstance().getApplicationContext(), R.color.c_d3a485));
					materialHeader.setShowBezierWave(false);
					refreshLayout.setRefreshHeader(materialHeader);
					//只有代言人才能显示下面数据
					if (UserController.isSpokesman()) {
						initializerAdapter();
						sendUserPrivilegeInfoReq();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@OnClick({R.id.tv_all_privilege, R.id.rel_invite_friend, R.id.linear_my_team, R.id.linear_my_income, R.id.iv_card_upgrade})
	public void onClickView(View view) {
		switch (view.getId()) {
			// 全部权益
			case R.id.tv_all_privilege:
				NoTitleTransparentWebAty.start(view.getContext(), rightsUrl, true);
				break;
			// 邀请朋友
			case R.id.rel_invite_friend:
				// Does nothing until a response has supplied a share link.
				if (TextUtils.isEmpty(shareUrl)) {
					return;
				}
				NoTitleWebAty.start(view.getContext(), shareUrl, true);
				break;
			// 我的团队
			case R.id.linear_my_team:
				MLFTeamListAty.start(view.getContext());
				break;
			// 我的收入
			case R.id.linear_my_income:
				MeiLiFangIncomeActivity.start(view.getContext());
				break;
			// 升级卡按钮
			case R.id.iv_card_upgrade:
				// Upgrading needs the level list from a successful response; without it, only a
				// toast is shown.
				if (memberLevelList == null || memberLevelList.size() <= 0) {
					showToast("member level list size cannot isEmpty");
					return;
				}
				// Each level is mapped into the cancel-reason shape that OrderCauseAdapter
				// displays: the id goes into cancelId and the title into the text. For example,
				// level id "3" titled "Gold" becomes cancelId 3 with text "Gold"; empty ids become
				// 0 and empty titles an empty string.
				List<CancelReasonListResp> list = new ArrayList<>();
				for (int i = 0; i < memberLevelList.size(); i++) {
					MLFPrivilegeResp.MemberLevel level = memberLevelList.get(i);
					CancelReasonListResp resp = new CancelReasonListResp();
					String id = level.id;
					if (TextUtils.isEmpty(id)) {
						id = "0";
					}
					resp.setCancelId(Integer.valueOf(id));
					String title = level.title;
					if (TextUtils.isEmpty(title)) {
						title = "";
					}
					resp.setCancelCause(title);
					list.add(resp);
				}
				bindData(list);
				break;
			default:
				break;
		}
	}
	
	/**
	 * 绑定数据给对话框
	 *
	 * @param cancelReasons
	 */
	private void bindData(List<CancelReasonListResp> cancelReasons) {
		
		// A new layout and adapter are built on every click, so no earlier selection carries into
		// a new dialog.
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_cause_list, null, false);
		RecyclerView orderCauseRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_order_cause_list);
		OrderCauseAdapter orderCauseAdapter = new OrderCauseAdapter(cancelReasons);
		// This listener only logs; the chosen row is read from the adapter when confirm is
		// pressed.
		orderCauseAdapter.setOnCheckedListener(new OrderCauseAdapter.OnCheckedListener() {
			
			@Override
			public void onChecked(int pos, boolean isChecked) {
				MDDLogUtil.v("onChecked", isChecked);
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(orderCauseRecyclerView.getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		orderCauseRecyclerView.setLayoutManager(layoutManager);
		orderCauseRecyclerView.setAdapter(orderCauseAdapter);
		// The left button only closes the dialog; the right button checks for a selection first.
		operation(mContext, "取消", "确定", dialogView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(causeListDialog);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = orderCauseAdapter.getSelectedPos();
				// -1 means no row is selected, so the dialog stays open and a toast is shown.
				if (pos == -1) {
					ToastUtil.show(MeiLiFangCardFragment.this.getActivity(), "请选择升级目标");
					return;
				}
				dismissDialog(causeListDialog);
				// pos indexes cancelReasons directly, so the adapter must show that same list in
				// the same order; the id sent is the level id converted earlier (0 for an empty
				// id).
				int cancelId = cancelReasons.get(pos).cancelId;
				PurchaseMeiLiFangCardActivity.start(dialogView.getContext(), String.valueOf(cancelId));
			}
		});
	}
	
	/**
	 * Builds a dialog with a fixed title, the given view and buttons, and setCancelable(false). It
	 * stores the dialog in causeListDialog so the button handlers can dismiss it, then shows it.
	 */
	private void operation(Context context, String leftBtnTxt, String rightBtnTxt, View customView, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
		causeListDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
				.setCancelButton(leftBtnTxt, leftClickListener)
				.setOkButton(rightBtnTxt, rightClickListener)
				.setCustomView(customView)
				.setTitle("请选择升级至")
				.setCancelable(false)
				.create();
		causeListDialog.show();
	}
	
	private void dismissDialog(Dialog dialog) {
		// Skips a null or already hidden dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	private void showToast(String msg) {
		ToastUtil.show(getActivity(), msg);
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Pull-to-refresh sends the same request; the response callbacks stop the spinner through
		// initRefreshConfig.
		sendUserPrivilegeInfoReq();
	}
	
	/**
	 * 获取相关接口数据
	 */
	public void sendUserPrivilegeInfoReq() {
		// Results arrive on the main thread because every callback touches views.
		HttpUtil.getMlfPrivilegeInfo()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>() {
					@Override
					public void onSuccess(BaseEntity<MLFPrivilegeResp> mlfPrivilegeRespBaseEntity) {
						// The refresh is ended before the payload is read, so a null or failing
						// payload doesn't leave the spinner running.
						initRefreshConfig(refreshLayout);
						try {
							MLFPrivilegeResp data = mlfPrivilegeRespBaseEntity.getData();
							// A response without data keeps the fields and views from the previous
							// load.
							if (null == data) {
								return;
							}
							bindDataToView(data);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onError(int code, String msg, String data) {
						super.onError(code, msg, data);
						initRefreshConfig(refreshLayout);
						showToast(msg);
					}
					
					@Override
					public void onConnectionTimeout(String msg) {
						super.onConnectionTimeout(msg);
						initRefreshConfig(refreshLayout);
						showToast(msg);
					}
				});
	}
	
	/**
	 * 结束正在进行的刷新
	 */
	private void initRefreshConfig(RefreshLayout layout) {
		// Finishes only while the header is open, so a first load with no pull in progress is left
		// alone.
		if (layout != null && layout.getState().isOpening) {
			layout.finishRefresh();
		}
	}
	
	/**
	 * Copies links, levels and share info into fields for the click handlers, then fills the
	 * avatar, upgrade button, level header, income, team count and privilege grid, in that order.
	 */
	private void bindDataToView(MLFPrivilegeResp privilegeResp) {
		this.memberLevelList = privilegeResp.memberLevelList;
		this.upgradeItemId = privilegeResp.upgradeItemId;
		this.rightsUrl = privilegeResp.rightsUrl;
		this.shareUrl = privilegeResp.shareUrl;
		this.shareInfo = privilegeResp.shareInfo;
		// 用户头像
		String headerImg = privilegeResp.headerImg;
		PhotoLoader.loadCircleBorder(this.ivUserAvatar, headerImg, 0.0F, android.R.color.transparent, R.mipmap.ic_user_def);
		// 升级按钮 0:否 1:是
		String isUpgrade = privilegeResp.isUpgrade;
		// A missing flag counts as "0", so the upgrade button shows only for an exact "1".
		if (TextUtils.isEmpty(isUpgrade)) {
			isUpgrade = "0";
		}
		this.ivCardUpgrade.setVisibility(TextUtils.equals(isUpgrade, "1") ? View.VISIBLE : View.GONE);
		// 如果title为空不显示升级文本
		String upgradeTitle = privilegeResp.upgradeTitle;
		// An empty upgrade title selects the spokesman header. Otherwise the partner header shows
		// the level title, and the description joins upgradeTitle with highLevelTitle in the
		// accent colour; for example, "Next: " and "Gold" read "Next: Gold" with "Gold" coloured.
		if (TextUtils.isEmpty(upgradeTitle)) {
			SpokesPersonRel.setVisibility(View.VISIBLE);
			careerPartnerLinear.setVisibility(View.GONE);
			//显示代言人标题
			ABTextUtil.setText(tvSpokesPerson, privilegeResp.levelTitle);
		} else {
			SpokesPersonRel.setVisibility(View.GONE);
			careerPartnerLinear.setVisibility(View.VISIBLE);
			ABTextUtil.setText(tvBusinessPartner, privilegeResp.levelTitle);
			// 高级卡等级描述
			String highLevelTitle = privilegeResp.highLevelTitle;
			if (!TextUtils.isEmpty(highLevelTitle)) {
				tvBusinessDesc.setVisibility(View.VISIBLE);
				tvBusinessDesc.setText(upgradeTitle);
				tvBusinessDesc.append(FontColorUtils.getColoredText(getActivity(), R.color.c_d3a485, highLevelTitle));
			} else {
				tvBusinessDesc.setVisibility(View.GONE);
			}
		}
		//我的收入
		String totalIncome = privilegeResp.totalIncome;
		ABTextUtil.setAmountText(tvMyIncome, totalIncome);
		// 我的团队
		ABTextUtil.setTextOrDefault(tvMyTeam, privilegeResp.teamNum, "0");
		// 特权列表
		List<MLFPrivilegeResp.PrivilegeEntity> dataList = privilegeResp.dataList;
		// An empty or missing list hides the grid and leaves the adapter's previous items in
		// place.
		if (dataList == null || dataList.size() <= 0) {
			recyclerView.setVisibility(View.GONE);
			return;
		}
		recyclerView.setVisibility(View.VISIBLE);
		adapter.setNewData(dataList);
	}
	
	/**
	 * 初始化列表适配器
	 */
	private void initializerAdapter() {
		// Two privileges per row.
		int spanCount = 2;
		GridLayoutManager layoutManager = new GridLayoutManager(this.mContext, spanCount);
		// Starts empty; bindDataToView supplies the items.
		adapter = new MeiLiFangPrivilegeListAdapter(new ArrayList<>());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<MLFPrivilegeResp.PrivilegeEntity> data = adapter.getData();
				MLFPrivilegeResp.PrivilegeEntity item = data.get(position);
				boolean isWeb = item.isWeb();
				String url = item.url;
				// Web items with a URL open as a web page; web items without a URL, and all other
				// items, go to the type-code switch.
				if (isWeb && !TextUtils.isEmpty(url)) {
					NoTitleTransparentWebAty.start(view.getContext(), url, true);
				} else {
					String type = item.type;
					String params = item.params;
					String title = item.title;
					toTargetActivity(view.getContext(), type, params, title);
				}
			}
		});
	}
	
	private void toTargetActivity(Context context, String type, String params, String title) {
		// A null type becomes empty and reaches the default, as unknown codes do, so nothing
		// opens.
		switch (type == null ? "" : type) {
			// 跳转通用货币明细页面
			case "1":
				UniversalMoneyActivity.start(mContext,"9");
				break;
			case "2":
			case "3":
				if (!TextUtils.isEmpty(params)) {
					// Uses the part between the first '=' and any next one as the id: "id=42"
					// gives "42", while "id=" or text without '=' opens nothing.
					String[] split = params.split("=");
					if ((split.length) > 1) {
						String id = split[1];
						BaiYeTongActivity.start(mContext, id, title);
					}
				}
				break;
			// 余额充值
			case "4":
				OneCardUniversalGoldRechargeActivity.start(mContext);
				break;
			// 跳转到多赚钱活动页
			case "5":
				LuckyMoneyEarnActivity.start(mContext);
				break;
			// 跳转到红包页面
			case "6":
				TabRedEnvelopeActivity.start(context);
				break;
			// 跳转到分享中心
			case "9":
				// Uses the same share link as the invite entry; nothing happens before a response
				// supplies it.
				if (TextUtils.isEmpty(shareUrl)) {
					return;
				}
				NoTitleWebAty.start(context, shareUrl, true);
				break;
			// 跳转到钱包明细
			case "10":
				WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_ONE_CARD_CONSUMER_GOLD, false);
				break;
			// 买单订单
			case "11":
				PurchaseOrderBackActivity.start(context,title);
				break;
			default:
		}
	}
	
	/**
	 * Checks title, description, image and URL in that order and stops with a toast at the first
	 * empty one. It then copies them into a new ShareContentResp, with the description as content,
	 * and passes it to ShareUtil.
	 */
	private void doShare(ShareContentResp shareContent, View view) {
		if (shareContent == null) {
			showToast("分享失败");
			return;
		}
		if (TextUtils.isEmpty(shareContent.getTitle())) {
			showToast("分享标题不能为空");
			return;
		}
		if (TextUtils.isEmpty(shareContent.getDesc())) {
			showToast("分享内容不能为空");
			return;
		}
		if (TextUtils.isEmpty(shareContent.getImg())) {
			showToast("分享图片不能为空");
			return;
		}
		if (TextUtils.isEmpty(shareContent.getUrl())) {
			showToast("分享url不能为空");
			return;
		}
		ShareContentResp shareResp = new ShareContentResp();
		shareResp.setTitle(shareContent.getTitle());
		shareResp.setContent(shareContent.getDesc());
		shareResp.setImage(shareContent.getImg());
		shareResp.setUrl(shareContent.getUrl());
		ShareUtil.share(shareResp, view, getActivity());
	}
	
	/**
	 * Wraps the index in a SelectedIndexEvent and posts it through EventClient.
	 */
	private void postMainIndex(int index) {
		SelectedIndexEvent event = new SelectedIndexEvent();
		event.setIndex(index);
		EventClient.postEvent(event);
	}
	
	/**
	 * A host activity implements this to receive a tab position; onAttach picks it up.
	 */
	public interface onCheckedTabListener {
		void onCheckedTab(int pos);
	}
	
	
}

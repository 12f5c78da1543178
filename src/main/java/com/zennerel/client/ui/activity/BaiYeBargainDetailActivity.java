/*
 * Shows one bargain by its kjId. Each load fetches the detail together with one page of the helper
 * list: page 1 binds the header (initiator, goods, prices, progress, countdown) and replaces the
 * helper list, while later pages append to it. The initial load, pull-to-refresh, load-more and
 * the countdown's end all go through sendBargainDetailReq, and mPage records the last page that
 * loaded. The bound goodsId, shareInfo and isBargainExpire decide what the invite button does: it
 * shares while the bargain runs and opens the goods detail once it has ended.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.bargain_module.BaiYeBargainDetailFriendEntity;
import com.zennerel.client.model.net.bargain_module.BaiYeBargainUserInfoEntity;
import com.zennerel.client.model.net.bargain_module.BaiYeGoodsBargainDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeFriendHelpBargainListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.MDDJudgeNestedScrollView;
import com.zennerel.client.view.RoundedRectProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc : 百业-砍价详情页：发起人信息、商品、砍价进度与倒计时，下方为帮砍好友列表（分页）。
 * 可邀请好友帮砍，或以当前价购买。
 */
public class BaiYeBargainDetailActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener
{

	/**
	 * Intent key for the bargain id read in initVariables; both start helpers put it.
	 */
	public static final String EXTRA_KJ_ID = "extra_kj_id";
	/**
	 * Tag placed on the countdown view and checked in onEnd.
	 */
	public static final String BARGAIN_TIME_TAG = "baiye_bargain_detail_tag";

	public SmartRefreshLayout smartRefreshLayout;
	public MDDJudgeNestedScrollView mNestedScrollView;
	// 发起人
	public ImageView aivUserAvatar;
	public AppCompatTextView atvUserName;
	public AppCompatTextView atvUserDesc;
	// 商品
	public AppCompatImageView aivGoodsImg;
	public AppCompatTextView atvGoodsName;
	public AppCompatTextView atvGoodsSpec;
	public AppCompatTextView atvOriginalPrice;
	public AppCompatTextView atvSalesPrice;
	// 砍价进度
	public AppCompatTextView atvBargainResultAmount;
	public AppCompatTextView atvBargainDateTip;
	public LinearLayout bargainCountdownLinear;
	public CountdownView cvBargainDetailCountdown;
	public RoundedRectProgressBar progressBar;
	// 帮砍好友
	public RecyclerView recyclerView;
	public LinearLayout headTitleLinear;
	public LinearLayout headerContentLinear;
	// 底部按钮
	public AppCompatButton bargainBtn;
	public AppCompatButton currentPriceBtn;

	public BaiYeFriendHelpBargainListAdapter adapter;
	public String kjId;       // 砍价ID
	public String goodsId;    // 砍价商品ID
	public ShareInfoBean shareInfo;
	/**
	 * True once the countdown has run out: the invite button then leads to the goods detail
	 * to bargain again.
	 */
	public boolean isBargainExpire;
	/**
	 * Last helper-list page that loaded; it changes only on a successful response, so a failed
	 * load-more asks for the same page again.
	 */
	public int mPage = 1;

	public static void start(Context context, String kjId)
	{
		Intent intent = new Intent(context, BaiYeBargainDetailActivity.class);
		intent.putExtra(EXTRA_KJ_ID, kjId);
		context.startActivity(intent);
	}

	/**
	 * The caller gets RESULT_OK back once the detail has loaded, so it can refresh its own state.
	 */
	public static void startForResult(Activity activity, String kjId, int requestCode)
	{
		Intent intent = new Intent(activity, BaiYeBargainDetailActivity.class);
		intent.putExtra(EXTRA_KJ_ID, kjId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		super.initViews(savedInstanceState);
		setContentView(R.layout.activity_baiye_bargain_detail, "砍价详情");
		adapter = new BaiYeFriendHelpBargainListAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The list scrolls with the nested scroll view, not on its own.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);
		smartRefreshLayout.setOnRefreshListener(this);
		smartRefreshLayout.setOnLoadMoreListener(this);
		atvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
		atvOriginalPrice.getPaint().setFlags(atvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
	}

	@Override
	public void initVariables()
	{
		super.initVariables();
		// kjId is null when the activity is started without the extra, and it is passed as it is
		// to the request.
		kjId = getIntent().getStringExtra(EXTRA_KJ_ID);
	}

	@Override
	public void loadData()
	{
		super.loadData();
		sendBargainDetailReq(1);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout)
	{
		sendBargainDetailReq(1);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout)
	{
		// Example: with pages 1 and 2 loaded, mPage is 2 and this asks for page 3.
		sendBargainDetailReq(mPage + 1);
	}

	/**
	 * 发送HTTP：获取砍价详情，page为帮砍好友列表的页码
	 */
	private void sendBargainDetailReq(final int page)
	{
		// Response handling runs on the main thread because every callback touches views.
		HttpUtil.fetchBargainGoodsDetail(kjId, String.valueOf(page))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<BaiYeGoodsBargainDetailResp>>()
				{
					@Override
					public void onConnectionTimeout(String msg)
					{
						super.onConnectionTimeout(msg);
						// On a timeout or server error both indicators stop as failed, the bound
						// views stay as they were, and mPage is not changed.
						finishWithError();
						showToast(msg);
					}

					@Override
					public void onError(int code, String msg, String response)
					{
						super.onError(code, msg, response);
						finishWithError();
						showToast(msg);
					}

					@Override
					public void onSuccess(BaseEntity<BaiYeGoodsBargainDetailResp> entity)
					{
						try
						{
							BaiYeGoodsBargainDetailResp resp = entity.getData();
							// A response without data counts as a failure and leaves mPage
							// untouched.
							if (resp == null)
							{
								finishWithError();
								return;
							}
							mPage = page;
							// Later pages only add helpers; the header is bound from the first.
							if (page == 1)
								bindDataToView(resp, entity.getRespTime());
							// Page 1 also replaces the list, so a refresh drops helpers from
							// earlier pages.
							bindFriendList(resp.friendList, page == 1, resp.hasNextPage());
							// The bargain may have changed while this page was open.
							setResult(RESULT_OK);
						} catch (Exception e)
						{
							// Any exception while binding is logged and turned into a failed
							// refresh or load-more instead of propagating.
							e.printStackTrace();
							finishWithError();
						}
					}
				});
	}

	private void finishWithError()
	{
		// The code does not track whether refresh or load-more started the request, so both are
		// finished with failure.
		smartRefreshLayout.finishRefresh(false);
		smartRefreshLayout.finishLoadMore(false);
	}

	private void finishRefreshOrLoadMore(boolean hasNextPage)
	{
		// Refresh is finished even after a load-more; the load-more side ends with the
		// no-more-data footer when hasNextPage is false.
		smartRefreshLayout.finishRefresh();
		if (hasNextPage)
			smartRefreshLayout.finishLoadMore();
		else
			smartRefreshLayout.finishLoadMoreWithNoMoreData();
	}

	private void bindFriendList(List<BaiYeBargainDetailFriendEntity> friendList, boolean isRefresh, boolean hasNextPage)
	{
		if (isRefresh)
		{
			adapter.setNewData(friendList);
			// The list title shows only when some friend has helped.
			headTitleLinear.setVisibility(friendList == null || friendList.isEmpty() ? View.GONE : View.VISIBLE);
		} else if (friendList != null)
		{
			// A later page with a null list adds nothing but still ends the load-more below.
			adapter.addData(friendList);
		}
		// Clears any earlier no-more-data state first, so a refresh can load more again;
		// finishRefreshOrLoadMore sets it again when there is no next page.
		smartRefreshLayout.setNoMoreData(false);
		finishRefreshOrLoadMore(hasNextPage);
	}

	private void bindDataToView(BaiYeGoodsBargainDetailResp resp, String respTime)
	{
		// goodsId and shareInfo are kept for the bottom buttons in onClickView.
		goodsId = resp.proId;
		shareInfo = resp.shareInfo;

		// 发起人
		BaiYeBargainUserInfoEntity userInfo = resp.userInfo;
		if (userInfo != null)
		{
			PhotoLoader.loadCircleBorder(aivUserAvatar, userInfo.headerImg, 0f, R.color.c_e1e1e1, R.mipmap.ic_user_def);
			ABTextUtil.setTextOrDefault(atvUserName, userInfo.nickName, "--");
			ABTextUtil.setTextOrDefault(atvUserDesc, userInfo.explain, "");
		}

		// 商品
		PhotoLoader.loadCenterCropCrossFade(aivGoodsImg, resp.img);
		ABTextUtil.setTextOrDefault(atvGoodsName, resp.name, "--");
		// The spec line is hidden rather than left blank when the spec is empty.
		if (TextUtils.isEmpty(resp.goodsSpec))
		{
			atvGoodsSpec.setVisibility(View.GONE);
		} else
		{
			atvGoodsSpec.setVisibility(View.VISIBLE);
			atvGoodsSpec.setText(resp.goodsSpec);
		}
		// A missing price shows as 0; for example, an empty price gives ¥0.
		atvOriginalPrice.setText(String.format("¥%s", TextUtils.isEmpty(resp.price) ? "0" : resp.price));
		atvSalesPrice.setText(String.format("最低价¥%s", TextUtils.isEmpty(resp.minPrice) ? "0" : resp.minPrice));
		atvBargainResultAmount.setText(String.format("已砍至¥%s", TextUtils.isEmpty(resp.currentPrice) ? "0" : resp.currentPrice));

		// 砍价进度，超过100按100显示
		float progress = StringUtil.parseFloat(resp.progressBarValue);
		if (progress > 100)
			progress = 100;
		// The bar animates up from 0 on every page-1 bind, refresh included.
		progressBar.startAnimProgressWithFloat(0, progress);

		// 倒计时：past_time与服务器时间都是秒，相减后转为毫秒
		long totalTime = (StringUtil.toLong(resp.pastTime) - StringUtil.toLong(respTime)) * 1000;
		MDDLogUtil.v("totalTime", totalTime);
		// Zero counts as expired, so a deadline equal to the server time shows the ended state.
		isBargainExpire = totalTime <= 0;
		if (isBargainExpire)
		{
			bargainCountdownLinear.setVisibility(View.GONE);
			// Stopping the view here keeps a countdown from an earlier bind from running on after
			// the bargain has ended.
			cvBargainDetailCountdown.stop();
			atvBargainDateTip.setText("砍价已结束");
			bargainBtn.setText("重新砍价");
		} else
		{
			bargainCountdownLinear.setVisibility(View.VISIBLE);
			ABTextUtil.setTextOrDefault(atvBargainDateTip, resp.formatExpireTime, "");
			bargainBtn.setText("邀请好友帮砍");
			startBargainCountdown(totalTime);
		}
		// "1" allows buying at the current price.
		currentPriceBtn.setVisibility(TextUtils.equals(resp.doBuy, "1") ? View.VISIBLE : View.GONE);
		// The price text is set even when the button is hidden.
		currentPriceBtn.setText(String.format("¥%s 当前价购买", TextUtils.isEmpty(resp.currentPrice) ? "0" : resp.currentPrice));
	}

	/**
	 * 开始倒计时，结束时重新拉取详情
	 */
	private void startBargainCountdown(long countdown)
	{
		// The tag is set before starting so that onEnd can recognise this countdown.
		cvBargainDetailCountdown.setTag(BARGAIN_TIME_TAG);
		cvBargainDetailCountdown.start(countdown);
		// When the countdown ends, the detail reloads from page 1, which rebinds the header with
		// the now-expired time and replaces the helper list.
		cvBargainDetailCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener()
		{
			@Override
			public void onEnd(CountdownView cv)
			{
				if (TextUtils.equals(BARGAIN_TIME_TAG, (String) cv.getTag()))
				{
					sendBargainDetailReq(1);
				}
			}
		});
	}

	public void onClickView(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_invite_friend_bargain:
				// Clicks that CommonUtil.isClickAllowed refuses are dropped before anything else.
				if (!CommonUtil.isClickAllowed())
					return;
				// Once expired, the button leads to the goods detail to start a new bargain.
				if (isBargainExpire)
				{
					// An expired bargain with no goodsId does nothing.
					if (!TextUtils.isEmpty(goodsId))
						BaiYeBargainGoodsDetailActivity.start(v.getContext(), goodsId);
				} else
				{
					doShare(shareInfo, v);
				}
				break;
			case R.id.btn_current_price_buy:
				if (!CommonUtil.isClickAllowed())
					return;
				// Without a network the click does nothing and no message is shown.
				if (!NetWorkUtil.isNetworkAvailable(mContext))
					return;
				// 当前价购买 ==> 订单确认页
				BaiYeConfirmOrderActivity.start(mContext, kjId, BaiYeConfirmOrderActivity.TYPE_BARGAIN_PURCHASE);
				break;
			default:
				break;
		}
	}

	private void doShare(final ShareInfoBean shareInfo, final View view)
	{
		// Sharing needs a url; without shareInfo or its url, only a failure toast shows.
		if (shareInfo == null || TextUtils.isEmpty(shareInfo.url))
		{
			showToast("分享失败");
			return;
		}
		// From API 23 storage and phone-state permissions are requested at runtime before sharing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// The popup opens only from onSuccess after the permissions are granted; onFailure
			// shows nothing.
			PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionListener()
			{
				@Override
				public void onSuccess()
				{
					showSharePop(shareInfo, view);
				}

				@Override
				public void onFailure()
				{
				}
			}, "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
		} else
		{
			showSharePop(shareInfo, view);
		}
	}

	private void showSharePop(ShareInfoBean shareInfo, View view)
	{
		// ShareInfoBean fields map onto ShareContentResp, and the subtitle becomes the content
		// text.
		ShareContentResp resp = new ShareContentResp();
		resp.setTitle(shareInfo.title);
		resp.setContent(shareInfo.subtitle);
		resp.setImage(shareInfo.img);
		resp.setUrl(shareInfo.url);
		ShareUtil.showSharePop(resp, view, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the share SDK so that share callbacks arriving through activity
		// results reach it.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy()
	{
		// Null when onCreate finished early and nothing was bound.
		if (cvBargainDetailCountdown != null)
			cvBargainDetailCountdown.stop();
		super.onDestroy();
	}
}

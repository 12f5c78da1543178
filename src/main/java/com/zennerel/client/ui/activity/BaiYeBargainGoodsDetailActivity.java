/*
 * Shows a discounted product's detail screen. The goods id and a from-store flag come from the
 * launching intent, and an HTTP request fetches the detail that fills the banner pager, prices,
 * stock, title, store, rules and HTML description. A LoadViewHelper switches between loading,
 * content, empty and error states. The bottom button either asks the server to create a bargain
 * and opens its detail page, or opens the existing bargain for a result, and a RESULT_OK reply
 * reloads this page. bindDataToView sets storeId, originalPriceId, kjId and isLaunchBargain, and
 * the click handler reads them, so taps before a successful load see null or false.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainStatusResp;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.fanbeihua_module.RuleExplainEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.common_module.ViewPagerCardAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.gallery.CardTransformer;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.HtmlUtils;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc : 特惠商品详情页
 */
public class BaiYeBargainGoodsDetailActivity extends TitleBarAty
{

	public static final String EXTRA_FROM_HOME = "extra_from_home";
	/**
	 * Extra keys written by start and read back in initVariables.
	 */
	public static final String EXTRA_GOODS_ID = "extra_goods_id";
	public static final String EXTRA_FROM_STORE ="extra_from_store";
	@BindView(R.id.root) public RelativeLayout mRootRel;
	@BindView(R.id.vp_card) public ViewPager mViewPager;
	@BindView(R.id.loading_holder_view) public RelativeLayout loadingHolderView;
	// product price
	@BindView(R.id.tv_original_price) public TextView tvOriginalPrice;
	@BindView(R.id.tv_goods_min_price) public TextView tvGoodsMinPrice;
	@BindView(R.id.tv_goods_stock) public TextView tvGoodsStock;
	// product info
	@BindView(R.id.tv_goods_name) public TextView tvGoodsName;
	@BindView(R.id.tv_goods_spec) public TextView tvGoodsSpec;
	@BindView(R.id.tv_store_name) public TextView tvStoreName;
	// rule explain
	@BindView(R.id.linear_buy_desc) public LinearLayout buyDescLinear;
	@BindView(R.id.tv_expired_auto_recede) public TextView tvExpiredAutoRecede;
	@BindView(R.id.tv_buy_valid) public TextView tvBuyValid;
	// web page
	@BindView(R.id.tv_store_introduce_html) public TextView tvHtmlText;
	// bottom
	@BindView(R.id.linear_bottom_detail) public LinearLayout bottomDetailLinear;
	@BindView(R.id.tv_bottom_original_price) public TextView tvBottomOriginalPrice;
	@BindView(R.id.tv_send_bargain) public TextView tvLaunchBargain;

	public LoadViewHelper loadViewHelper;
	public ViewPagerCardAdapter mViewPagerCardAdapter;
	public String goodsId;
	/**
	 * True when the server allows a new bargain. It chooses both the button label and the click
	 * branch.
	 */
	public boolean isLaunchBargain;
	public String storeId;
	/**
	 * The entity's id. It is passed to order confirmation for an original-price purchase.
	 */
	public String originalPriceId;
	/**
	 * Id of an existing bargain, used when the user continues bargaining instead of launching one.
	 */
	public String kjId; // 砍价ID
	public String actuallyAmount = "0";
	public boolean isFromStore;
	/**
	 * Request code for the bargain detail page. A RESULT_OK carrying it triggers a reload.
	 */
	public static final int REQ_CODE_REFRESH = 1000;

	public static void start(Context context, String goodsId)
	{
		// Same as the three-argument form with isFromStore false.
		start(context, goodsId, false);
	}

	public static void start(Context context, String goodsId, boolean isFromStore)
	{
		Intent intent = new Intent(context, BaiYeBargainGoodsDetailActivity.class);
		intent.putExtra(EXTRA_GOODS_ID, goodsId);
		intent.putExtra(EXTRA_FROM_STORE, isFromStore);
		context.startActivity(intent);
	}

	@Override
	public void initVariables()
	{
		super.initVariables();
		Intent intent = getIntent();
		goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
		// A missing extra yields false, so the store link opens a new store page.
		isFromStore = intent.getBooleanExtra(EXTRA_FROM_STORE, false);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		super.initViews(savedInstanceState);

		setContentView(R.layout.activity_baiye_bargain_goods_detail, "商品详情");
		initLoading(loadingHolderView);
		// Forwards touches anywhere on the root to the pager, so swipes outside the narrow card
		// area still turn pages.
		mRootRel.setOnTouchListener((v, event) -> mViewPager.dispatchTouchEvent(event));
		mViewPagerCardAdapter = new ViewPagerCardAdapter(this);
		mViewPager.setAdapter(mViewPagerCardAdapter);
		// Keeps two pages on each side alive, so the neighbouring cards are drawn beside the
		// current one while clipping is off.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setPageMargin(30);
		mViewPager.setClipChildren(false);
		// The first argument reverses the drawing order. CardTransformer restyles the pages as
		// they scroll.
		mViewPager.setPageTransformer(true,new CardTransformer());
	}

	@Override
	public void loadData()
	{
		super.loadData();
		// Shows the loading state before the request. Each callback below then replaces it with
		// content, empty or error.
		LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING); // Loading...
		sendHttpGoodsDetailRequest(goodsId);
	}

	private void initLoading(View view)
	{
		loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener()
		{
			@Override
			public void onRetryClick()
			{
				// Retries only when both network checks pass. Otherwise it shows a toast and keeps
				// the current state.
				if (!NetWorkUtil.isActiveNetworkAvailable(mContext) || !NetWorkUtil.isNetworkConnected(mContext))
				{
					showToast(getString(R.string.error_network_unavailable));
					return;
				}

				// Going through loadData shows the loading state again before re-requesting.
				loadData();
			}
		});
	}

	/**
	 * 发送HTTP：获取特惠项目详情
	 *
	 * @param goodsId
	 */
	private void sendHttpGoodsDetailRequest(String goodsId)
	{
		// Results are observed on the main thread because every callback touches views.
		HttpUtil.getBargainGoodsDetail(goodsId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<ReimburseGoodsInfoEntity>>()
				{
					@Override
					public void onSuccess(BaseEntity<ReimburseGoodsInfoEntity> entity)
					{
						try
						{
							ReimburseGoodsInfoEntity reimburseGoodsInfoEntity = entity.getData();
							// Null data shows the empty state with a failure message instead of
							// binding.
							if (reimburseGoodsInfoEntity == null)
							{
								LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
								return;
							}

							// Content is shown before binding. If binding throws, the catch below
							// switches back to the empty state.
							LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);// success
							bindDataToView(reimburseGoodsInfoEntity);
						} catch (Exception e)
						{
							e.printStackTrace();
							LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
						}
					}

					@Override
					public void onError(int code, String msg, String errorMsg)
					{
						super.onError(code, msg, errorMsg);
						// Server errors show the empty state with no message. Timeouts show the
						// error state instead.
						LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
					}

					@Override
					public void onConnectionTimeout(String errorMsg)
					{
						super.onConnectionTimeout(errorMsg);
						LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
					}
				});
	}

	private void bindDataToView(ReimburseGoodsInfoEntity reimburseGoodsInfoEntity)
	{
		// These four values are kept in fields for onClickView to read later.
		isLaunchBargain = reimburseGoodsInfoEntity.isLaunchBargain();
		storeId = reimburseGoodsInfoEntity.getStoid();
		originalPriceId = reimburseGoodsInfoEntity.getId();
		kjId = reimburseGoodsInfoEntity.getKjId();
		if (isLaunchBargain) // true: ”发起砍价“ ==> send Bargain request
			tvLaunchBargain.setText("发起砍价");
		else // false: ”继续砍价“ ==> jump BargainDetailAty
			tvLaunchBargain.setText("继续砍价");
		List<String> bannerList = reimburseGoodsInfoEntity.getBannerList();
		// The adapter is replaced only when banners exist, so a reload with banners starts from a
		// fresh list. With no banners, the pager keeps its previous adapter.
		if (bannerList != null && bannerList.size() > 0)
		{
			List<BannerCoverEntity> bannerEntities = new ArrayList<>();
			for (String coverUrl : bannerList)
			{
				BannerCoverEntity bannerCoverEntity = new BannerCoverEntity();
				bannerCoverEntity.url = coverUrl;
				bannerEntities.add(bannerCoverEntity);
			}
			mViewPagerCardAdapter = new ViewPagerCardAdapter(this);
			mViewPager.setAdapter(mViewPagerCardAdapter);
			mViewPagerCardAdapter.addAll(bannerEntities);
		}

		// An empty price hides both the top and bottom labels. For "99", the top shows "商品原价：¥99"
		// and the bottom shows "¥99".
		String originalPrice = reimburseGoodsInfoEntity.getOriginalPrice();
		if (TextUtils.isEmpty(originalPrice)) {
			tvOriginalPrice.setVisibility(View.GONE); // 原价
			tvBottomOriginalPrice.setVisibility(View.GONE);
		} else {
			tvOriginalPrice.setVisibility(View.VISIBLE); // 原价
			tvOriginalPrice.setText(String.format("商品原价：¥%s", originalPrice));

			tvBottomOriginalPrice.setVisibility(View.VISIBLE);
			tvBottomOriginalPrice.setText(String.format("¥%s", originalPrice));
		}

		String minPrice = reimburseGoodsInfoEntity.getMinPrice();
		// An empty min price is shown as ¥0.
		if (TextUtils.isEmpty(minPrice))
			minPrice = "0";
		tvGoodsMinPrice.setText(String.format("¥%s", minPrice));// 商品特价

		// An empty stock shows "库存：0". Stock "12" becomes "库存：12".
		String stock = reimburseGoodsInfoEntity.getStock();
		// 库存
		ABTextUtil.setTextOrDefault(tvGoodsStock, TextUtils.isEmpty(stock) ? "库存：0" : "库存：" + stock, "库存：0");

		// 商品标题
		String title = reimburseGoodsInfoEntity.getTitle();
		// An empty title is shown as "--".
		if (TextUtils.isEmpty(title))
			title = "--";
		tvGoodsName.setText(title);

		String storeName = reimburseGoodsInfoEntity.getStoreName(); //店铺名称
		if (!TextUtils.isEmpty(storeName))
		{
			tvStoreName.setVisibility(View.VISIBLE);
			tvStoreName.setText(storeName);
		} else
		{
			tvStoreName.setVisibility(View.GONE);
		}

		String attrShows = reimburseGoodsInfoEntity.getAttrShows(); // 商品属性
		if (!TextUtils.isEmpty(attrShows))
		{
			tvGoodsSpec.setVisibility(View.VISIBLE);
			tvGoodsSpec.setText(attrShows);
		} else
		{
			tvGoodsSpec.setVisibility(View.GONE);
		}

		RuleExplainEntity ruleExplainEntity = reimburseGoodsInfoEntity.getRuleExplainEntity();
		// A null rule entity throws here, and the catch in onSuccess then shows the empty state.
		String ruleRefund = ruleExplainEntity.getRuleRefund();
		String ruleVoucher = ruleExplainEntity.getRuleVoucher();

		// The block is hidden only when both rules are empty. Otherwise each rule line is shown or
		// hidden on its own.
		if (TextUtils.isEmpty(ruleRefund) && TextUtils.isEmpty(ruleVoucher))
		{
			buyDescLinear.setVisibility(View.GONE);
		} else
		{
			buyDescLinear.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(ruleRefund))
			{
				tvExpiredAutoRecede.setVisibility(View.GONE);
			} else
			{
				tvExpiredAutoRecede.setVisibility(View.VISIBLE);
				tvExpiredAutoRecede.setText(ruleRefund);
			}

			if (TextUtils.isEmpty(ruleVoucher))
			{
				tvBuyValid.setVisibility(View.GONE);
			} else
			{
				tvBuyValid.setVisibility(View.VISIBLE);
				tvBuyValid.setText(ruleVoucher);
			}
		}

		String des = reimburseGoodsInfoEntity.getDes();
		// Empty descriptions get placeholder text. HtmlUtils renders the result as HTML into the
		// TextView.
		if (TextUtils.isEmpty(des))
			des = "暂无详细内容";
		new HtmlUtils(mContext).setHtmlText(tvHtmlText, des);
	}

	@OnClick({R.id.tv_bargain_store, R.id.linear_original_buy, R.id.tv_send_bargain})
	public void onClickView(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_bargain_store: // 进入店铺
				// Ignored until a load has set storeId.
				if (TextUtils.isEmpty(storeId))
					return;

				// When opened from a store, finishing returns to that store instead of stacking
				// another store page.
				if (isFromStore)
					finish();
				else
					RecommendStoreDetailActivity.start(v.getContext(), storeId);
				break;
			case R.id.linear_original_buy:
				// Returns silently when isValidClick is false or the network check fails.
				if (!CommonUtil.isValidClick())
				{
					return;
				}
				if (!NetWorkUtil.isNetworkAvailable(mContext))
				{
					return;
				}
				// Logged-out users are sent to login, and the purchase is not resumed here
				// afterwards.
				if (!LoginController.isLogin())
				{
					LoginAty.start(mContext); // 未登录 ==> 登录页
					return;
				}
				// originalPriceId is null if the detail has not loaded yet.
				BaiYeConfirmOrderActivity.start(mContext, originalPriceId, BaiYeConfirmOrderActivity.TYPE_ORIGINAL_PRICE_PURCHASE); // 原价购买 ==> 订单确认页
				break;
			case R.id.tv_send_bargain: // 发起砍价
				if (!CommonUtil.isValidClick())
				{
					return;
				}
				if (!NetWorkUtil.isNetworkAvailable(mContext))
				{
					return;
				}
				if (!LoginController.isLogin())
				{
					LoginAty.start(mContext); // 未登录 ==> 登录页
					return;
				}
				// Launching calls the server first. Continuing opens the known bargain directly.
				if (isLaunchBargain) // true: ”发起砍价“ => send Bargain request
					sendGenerateBargainReq(goodsId);
				else // false: ”继续砍价“ ==> jump BargainDetailAty
					BaiYeBargainDetailActivity.startForResult(this, kjId, REQ_CODE_REFRESH);
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every RESULT_OK is logged, but only REQ_CODE_REFRESH reloads. It calls the request
		// directly, so no loading state is shown.
		if (resultCode == RESULT_OK)
		{
			MDDLogUtil.v("onActivityResult-requestCode", requestCode);
			if (REQ_CODE_REFRESH == requestCode)
			{
				sendHttpGoodsDetailRequest(goodsId);
			}
		}
	}

	private void sendGenerateBargainReq(String goodsId)
	{
		// Each of the three callbacks dismisses this dialog.
		showLoadingDialog(getString(R.string.dialog_send_bargaining));
		HttpUtil.createBargain(goodsId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<BargainStatusResp>>()
				{
					@Override
					public void onConnectionTimeout(String error)
					{
						super.onConnectionTimeout(error);
						dismissLoadingDialog();
					}

					@Override
					public void onError(int networkErrCode, String error, String errorMsg)
					{
						super.onError(networkErrCode, error, errorMsg);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(BaseEntity<BargainStatusResp> respBaseEntity)
					{
						try
						{
							// Dismissed before the data checks, so the dialog closes even when the
							// data is null.
							dismissLoadingDialog();
							BargainStatusResp res = respBaseEntity.getData();
							if (res == null)
								return;

							String status = res.status;
							/**
							 * 成功 -- status=1: 创建砍价,跳转到砍价详情页-BargainDetailAty;
							 * 其它: 活动已关闭 (dialog显示-已关闭,其它商品参与砍价)
							 * */
							if (TextUtils.equals(status, "1"))
							{
								String actId = res.kjId;// 创建商品砍价成功返回的砍价Id
								// A success without a bargain id does nothing more.
								if (TextUtils.isEmpty(actId))
									return;

								// 发起砍价成功,跳转到砍价详情页
								BaiYeBargainDetailActivity.start(BaiYeBargainGoodsDetailActivity.this.mContext, actId);
							} else
							{
								showBargainAlreadyCloseDialog();
							}
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 提示：“商品砍价活动功能已关闭”
	 */
	private void showBargainAlreadyCloseDialog()
	{
		// The dialog cannot be cancelled. Its only button closes it and also finishes this
		// activity.
		new BaseDialogFragment.Builder<>(this)
				.setLayoutRes(R.layout.dialog_bargain_event_layout) // 已关闭,其它商品参与砍价
				.setAnimationStyle(android.R.style.Animation_Toast)
				.setCancelable(false)
				.setWidth(DensityUtil.dp2px(this, 290))
				.setText(R.id.tv_status_title, "此商品砍价活动已关闭\n您可选择其他商品参与砍价")
				.setText(R.id.btn_know, "我知道了")
				.setOnClickListener(R.id.btn_know, new BaseDialog.OnClickListener<Button>()
				{
					@Override
					public void onClick(Dialog dialog, Button button)
					{
						dialog.dismiss();
						finish();
					}
				})
				.show();
	}

}

package com.zennerel.client.network;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.home.activity.HomeRecommendGoodsActivity;
import com.zennerel.client.market.FamousBrandFood.FamousBrandFoodActivity;
import com.zennerel.client.market.beauty.BeautyWholeSaleRootActivity;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsPayResultActivity;
import com.zennerel.client.market.subscribe.SubscribeRootActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MallEvent;
import com.zennerel.client.model.event.OrderMallEvent;
import com.zennerel.client.model.event.SelectedIndexEvent;
import com.zennerel.client.model.net.beauty_module.BeautyInfo;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.payment.PaymentCenterActivity;
import com.zennerel.client.payment.bean.PaymentCenterBean;
import com.zennerel.client.payment.presenter.PaymentOpResult;
import com.zennerel.client.ui.activity.AgentApplicationListActivity;
import com.zennerel.client.ui.activity.AgentApplicationResultActivity;
import com.zennerel.client.ui.activity.ApplyBusinessAty;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.ui.activity.LuckyMoneyEarnActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.MeiLiFangTabActivity;
import com.zennerel.client.ui.activity.NewRetailActivity;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.PurchaseAmericanMemberActivity;
import com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity;
import com.zennerel.client.ui.activity.PurchasePlatformMemberActivity;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.kotlin.CouponListActivity;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import core.base.application.AppManager;
import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.services.UpdateVersionService;
import core.base.utils.CommonUtil;
import core.base.utils.StringUtil;
import core.base.utils.permission.PermissionHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import okhttp3.HttpUrl;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 匹配 WebView 中的链接并执行对应的 app 动作
 */
public class UrlMatch {

	/**
	 * Codes returned by getSchemeModel and switched on as urlType by jumpByType,
	 * jumpByTypeWithFlags and jumpWithData. 1 fires a VIEW intent, 2 does nothing, 3 goes to
	 * matchAction, and any other value, including 0, loads the URL in the WebView.
	 */
	public interface SchemeModel {
		// 默认值
		int MODEL_DEF= 0;
		// 拨打电话
		int MODEL_TEL = 1;
		// 刷新购物车
		int MODEL_REFRESH = 2;
		// app://
		int MODEL_APP = 3;

	}
	
	/**
	 * Of these prefixes only APP_UPDATE is used in this class; matchAction strips it from an
	 * update link to leave the bare download address.
	 */
	public interface ActionConstacts {
		// app://close?
		String APP_CLOSE = "app://close?";
		
		// registered
		String APP_REGISTERED = "app://registered?";
		// share
		String APP_SHARE = "app://share?";
		
		// app://update?
		String APP_UPDATE = "app://update?";
	}
	
	/**
	 * Action names returned by parseActionName and matched as switch cases in matchAction, so each
	 * must stay a compile-time constant; a name with no case there makes the link do nothing.
	 */
	public static final String MDD_PAGE = "mddPage";
	public static final String BEAUTY_SHARE_1 = "beautyShare1";
	public static final String BEAUTY_SHARE_2 = "beautyShare2";
	public static final String BEAUTY_SHARE_3 = "beautyShare3";
	/**
	 * matchCloseAction compares payStatus with this value: a close link without "?" then opens the
	 * shop order list and posts OrderMallEvent instead of finishing the page.
	 */
	public static final String ORDER_DETAIL_H5 = "order_detail_h5";
	public static final String GUEST_MODE = "guest-mode";
	public static final String INVITE_TO_EARN = "invite-to-earn";

	public static final String CLOSE = "close";// 关闭页面

	public static final String HOME_CLOSE = "home_close";

	public static final String OPEN = "open";// 打开页面

	/* 打开红包链接 */
	public static final String OPEN_REDPACK = "openRedpack";

	public static final String SHARE = "share";// 分享

	public static final String UPDATE = "update";// 版本更新

	public static final String LOGIN = "login";// 登录

	public static final String INTO_MINE = "intoMine";

	public static final String TO_PAY = "topay";// 支付
	
	public static final String COPY = "copy";// 复制合伙人邀请码
	
	public static final String SHOP_HOME = "shopHome";
	
	public static final String OPEN_SERVICE = "openService";// 打开服务详情
	
	public static final String REGISTERED = "registered";
	public static final String COLLECT= "collect";// 收藏
	public static final String REFRESH= "refresh";// 刷新页面
	public static final String AGREEMENT= "agreement";// 协议
	public static final String CODE= "code";// 商家入驻邀请码
	public static final String COUPONS= "coupons";// 优惠券
	
	public static final String MEMBER= "member";// 成为会员

	public static final String PLATFORM_MEMBER = "platformMember";// 购买平台会员

	public static final String MY_APPLY = "myApply";// 我的申领记录

	public static final String BEAUTY_MEMBER= "beautymember";
	public static final String MEMBER_ORDER= "memberOrder";// 会员订单
	
	/**
	 * Puts the bean under key "p_paymentInfo" and opens PaymentCenterActivity. On success it opens
	 * PintuanGoodsPayResultActivity; on cancel it asks the topmost activity to show the give-up
	 * dialog. Error and back do nothing.
	 */
	public static void openPaymentCenter(PaymentCenterBean p_paymentInfo, Activity activity) {
		LinkedHashMap<String, Object> nextIntentData = new LinkedHashMap<>();
		try {
			nextIntentData.put("p_paymentInfo", p_paymentInfo);
		} catch (Exception e) {
		}

		PaymentCenterActivity.start(activity, nextIntentData, true, -1, new PaymentOpResult() {
			@Override
			public void onSuccess() {
				try {
					// 跳转拼团支付结果页
					BaseRootActivity.start(activity, null, PintuanGoodsPayResultActivity.class);
				} catch (Exception e) {
				}
			}

			@Override
			public void onError(int p_errorType) {

			}

			@Override
			public void onCancel() {
				try {
					// Assumes the payment center is now the topmost activity; if the top is some
					// other type the cast throws, the catch swallows it, and no dialog appears.
					PaymentCenterActivity mddPaymentCenterActivity = (PaymentCenterActivity) resolveTopActivity(activity);
					mddPaymentCenterActivity.showGiveupToPayDialogTip();
				} catch (Exception e) {
				}
			}

			@Override
			public void onBack() {

			}
		});
	}
	
	/**
	 * 解析跳转action;
	 *
	 * @return action 名称
	 */
	public static String parseActionName(String url) {
		MDDLogUtil.v("matchAction-url",url);
		if (url.indexOf("app://close") > -1) {
			return CLOSE;
		} else if (url.indexOf("app://openService") > -1) {
			return OPEN_SERVICE;
		} else if (url.indexOf("app://openRedpack") > -1) {
			return OPEN_REDPACK;
		} else if (url.indexOf("app://open") > -1) {
			return OPEN;
		} else if (url.contains(SHARE)) {
			return SHARE;
		} else if (url.contains(COLLECT)) {
			return COLLECT;
		} else if (url.contains(UPDATE)) {
			return UPDATE;
		} else if (url.contains(LOGIN)) {
			return LOGIN;
		} else if (url.contains(INTO_MINE)) {
			return INTO_MINE;
		} else if (url.indexOf("app://topay") > -1) {
			return TO_PAY;
		} else if (url.indexOf("app://copy") > -1) {
			return COPY;
		} else if (url.indexOf("app://shopHome") > -1) {
			return SHOP_HOME;
		} else if (url.indexOf("app://code") > -1) {
			return CODE;
		} else if (url.contains(REGISTERED)) {
			return REGISTERED;
		} else if (url.contains(REFRESH)) {
			return REFRESH;
		} else if (url.indexOf("app://agreement") > -1) {
			return AGREEMENT;
		} else if (url.indexOf("app://coupons") > -1) {
			return COUPONS;
		} else if (url.indexOf("app://myApply") > -1) {
			return MY_APPLY;
		} else if (url.indexOf("app://beautymember") > -1) {
			return BEAUTY_MEMBER;
		}  else if (url.indexOf("app://memberOrder") > -1) {
			return MEMBER_ORDER;
		} else if (url.indexOf("app://member") > -1) {
			return MEMBER;
		}  else if (url.indexOf("app://platformMember") > -1) {
			return PLATFORM_MEMBER;
		} else if (url.indexOf("app://mddPage") > -1) {
			return MDD_PAGE;
		} else if (url.indexOf("app://beautyShare1") > -1) {
			return BEAUTY_SHARE_1;
		} else if (url.indexOf("app://beautyShare2") > -1) {
			return BEAUTY_SHARE_2;
		} else if (url.indexOf("app://beautyShare3") > -1) {
			return BEAUTY_SHARE_3;
		} else  {
			return "";
		}

	}
	
	/**
	 * Tells the server about a finished share, observing the result on the main thread; the
	 * outcome is only logged and nothing else depends on it.
	 */
	public static void notifyShare(String shareType) {
		HttpUtil.notifyShareSuccess(shareType)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new NetSubscriber<BaseEntity>() {
				@Override
				public void onError(int respCode, String msg, String requestName) {
					super.onError(respCode, msg, requestName);
					MDDLogUtil.e("notify share error.");
				}

				@Override
				public void onSuccess(BaseEntity result) {
					if(result.getRespCode() == RespCode.CODE_SUCCESS) {
						MDDLogUtil.e("notify share success.");
					}
				}
			});
	}

	/**
	 * 统一弹出吐司
	 * 
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		if (!TextUtils.isEmpty(msg))
			ToastUtil.show(context, msg);
	}

	/**
	 * 开始支付订单
	 * 
	 * @param activity
	 *            上下文
	 * @param orderId
	 *            订单id
	 * @param orderNumber
	 *            订单号
	 */
	public static void startPayOrder(Activity activity, String orderId, String orderNumber, String serviceType, String id) {
		int itemType = -1;
		switch (serviceType) {
		case "0":
			itemType = 2;
			break;
		case "1":
			itemType = 0;
			break;
		case "2":
			itemType = 1;
			break;
		}
		
		switch (itemType) {
		case 2:
			PayOrderAty.start(activity, orderId, orderNumber, 2 + "", 2, 2);
			break;
		case 1:
			PayOrderAty.startForAgent(activity, orderId, orderNumber, 11 + "", 14, 14, id);
			break;
		case 0:
			PayOrderAty.start(activity, orderId, orderNumber, 2 + "", 2, 6);
			break;
		}
	}
	
	
	/**
	 * 商品订单支付
	 */
	public static void startGoodsOrderPay(Activity activity, String orderId, String orderNumber, String shopType, String shopResultPrice, String payStatus) {
		// 拼团
		if(TextUtils.equals(shopType, "0")) {
			PayOrderAty.start(activity, orderId, orderNumber, "14", 27, 271);
		}
		// 好礼订单
		else if(TextUtils.equals(shopType, "1")) {
			int itemType;
			if(TextUtils.equals(payStatus, "1")) {
				itemType = 281;
			} else {
				itemType = 28;
			}
			// 金额为空,走支付页
			if(TextUtils.isEmpty(shopResultPrice)) {
				PayOrderAty.start(activity, orderId, orderNumber, "14", 28, itemType);
				return;
			}
			else {
				// 零元购
				if(StringUtil.toDouble(shopResultPrice) <= 0) {
					CommonSuccessAty.start(activity, orderId, orderNumber, "14", "haoli_mall_order");
					return;
				}
				else {
					PayOrderAty.start(activity, orderId, orderNumber, "14", 28, itemType);
				}
			}
		}
	}
	
	/**
	 * 服务订单操作
	 */
	public static void startServicePay(Activity activity, String orderId, String orderNumber, double shopResultPrice, String isDetail, String id) {
		// 无需支付
		if (shopResultPrice <= 0) {
			if (TextUtils.equals(isDetail, "2")) {
				if (TextUtils.isEmpty(id)) {
					showToast(activity, activity.getString(R.string.text_operating_fail));
				} else {
					AgentApplicationResultActivity.start(activity, id);
				}
			}
			else {
				CommonSuccessAty.start(activity, orderId, orderNumber, "2", "pay");
			}
		}
		else {
			startPayOrder(activity, orderId, orderNumber, isDetail, id);
		}
	}

	/**
	 * 分享网页链接
	 * 
	 * @param imgUrl
	 *            分享的图片地址
	 * @param title
	 *            分享标题
	 * @param content
	 *            分享内容
	 * @param urlLink
	 *            分享的网址
	 */
	public static void shareWebLink(String imgUrl, String title, String content, String urlLink, String shareType, SHARE_MEDIA platform, Activity activity) {
		UMImage image = new UMImage(activity, imgUrl);
		UMWeb web = new UMWeb(urlLink);
		web.setThumb(image);
		web.setDescription(content);
		web.setTitle(title);
		new ShareAction(activity).withMedia(web).setPlatform(platform)
				.setCallback(
						createUMShareListener(shareType))
				.share();
	}

	/**
	 * Thin wrappers: the listeners built further down call these rather than the underlying
	 * methods, so a change made here reaches every share and payment callback.
	 */
	public static Activity resolveTopActivity(Activity defaultActivity) {
		return getTopActivity(defaultActivity);
	}

	public static SharePop.IGetShareContentListener buildShareContentListener(String imgUrl, String title, String content, String urlLink, String shareType, Activity activity) {
		return createShareContentListener(imgUrl, title, content, urlLink, shareType, activity);
	}

	public static void dispatchShare(String imgUrl, String title, String content, String urlLink, String shareType, SHARE_MEDIA mShareMedia, Activity activity) {
		shareWebLink(imgUrl, title, content, urlLink, shareType, mShareMedia, activity);
	}

	public static void reportShare(String shareType) {
		notifyShare(shareType);
	}

	/**
	 * 获取链接类型跳转
	 * 
	 * @param urlType
	 * @param url
	 */
	public static void jumpByType(Activity activity, Fragment fragment, WebView webView, int urlType, String url, String payStatus, boolean doLogin) {
		switch (urlType) {
		case 1:// tel电话类型
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(url)));
			break;
		case 2:// 购物车返回处理方式
			break;
		case 3:// app://链接
			MDDLogUtil.v("跳转路径", url);
			matchAction(null, activity, fragment, url, payStatus, webView, false);
			break;
		default:// 默认跳转链接
			MDDLogUtil.v("default-跳转路径",url);
			boolean isLogin = LoginController.isLogin();
			loadH5Url(doLogin,isLogin, url, activity,webView);
			break;
		}
	}

	public static void jumpByTypeWithFlags(Activity activity, Fragment fragment, WebView webView, int urlType,
										   String url, boolean doAppend, boolean isLogin, boolean parseWebUrl) {
		switch (urlType) {
			case 1:
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
				break;
			case 2:
				break;
			case 3:

				MDDLogUtil.v("跳转路径", url);
				matchAction(null, activity, fragment, url, "", webView, parseWebUrl);
				break;
			default:
				MDDLogUtil.v("default-跳转路径", url);
				loadH5Url(doAppend, isLogin, url, activity, webView);
				break;
		}
	}

	/**
	 * Same routing, but data reaches matchAction, where BEAUTY_MEMBER uses it when it is a
	 * BeautyInfo.
	 */
	public static void jumpWithData(Object data, Activity activity, Fragment fragment, WebView webView,
			int urlType, String url, boolean doLogin, boolean isLogin) {
			switch (urlType) {
			case 1:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					break;
				case 2:
					break;
				case 3:

					MDDLogUtil.v("跳转路径", url);
					matchAction(data, activity, fragment, url, "", webView, false);
					break;
				default:// 默认跳转链接
					MDDLogUtil.v("default-跳转路径", url);
					loadH5Url(doLogin, isLogin, url, activity, webView);
					break;
			}
	}


	/**
	 * When logged in, the URL is loaded with Referer and mddapp headers, plus userId, token and
	 * mobile under the host condition below. When logged out, doLogin opens LoginAty with request
	 * code 5 and does not load the URL. Otherwise the URL loads as a guest with only Referer and
	 * mddapp.
	 */
	public static void loadH5Url(boolean doLogin, boolean isLogin, String url, Activity activity, WebView webView) {
		MDDLogUtil.v("isLogin", isLogin + ",isCheckLogin=" + doLogin);
		if (isLogin) {
			String userId = LoginController.getUserId();
			String token = LoginController.getToken();
			String mobile = LoginController.getMobile();
			MDDLogUtil.v("userInfo", "userId = "+userId);
			Map<String, String> extraHeaders = new HashMap<>();
			if (isSameHost(url, webView.getUrl()) && isAppHost(url)) {
				extraHeaders.put("userId", userId);
				extraHeaders.put("token", token);
				extraHeaders.put("mobile", mobile);
			}
			extraHeaders.put("Referer", webView.getUrl());
			extraHeaders.put("mddapp", "1");
			webView.loadUrl(url,extraHeaders);
		} else {
			if(doLogin) {
				LoginAty.start(activity, 5);
			}
			else { //顾客模式
				MDDLogUtil.printMessage("user not logged in.");
				Map<String, String> extraHeaders = new HashMap<>();
				extraHeaders.put("Referer", webView.getUrl());
				extraHeaders.put("mddapp", "1");
				webView.loadUrl(url, extraHeaders);
			}
		}
	}

	public static boolean isSameHost(String url, String currentUrl) {
		if (url == null || currentUrl == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(currentUrl).getHost());
	}

	/**
	 * 地址是否指向本应用自己的服务器（Api 及其旁边的 *.example 主机）
	 */
	public static boolean isAppHost(String url) {
		HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
		return httpUrl != null && httpUrl.host().endsWith(".example");
	}

	/**
	 * 获取顶部Activity
	 *
	 * @param defaultActivity
	 * @return
	 */
	public static Activity getTopActivity(Activity defaultActivity) {
		Activity topActivity = null;
		try {
			List<Activity> activityList = AppManager.getActivityList();
			topActivity = activityList.get(activityList.size() - 1);
		} catch (Exception e) {
		}
		if (topActivity != null) {
			return topActivity;
		} else {
			return defaultActivity;
		}
	}

	/**
	 * After the permissions are granted it shows SharePop anchored on the WebView; a refusal does
	 * nothing.
	 */
	public static PermissionHelper.PermissionListener createSharePermissionListener(WebView webView, String imgUrl, String title,
																					String content, String urlLink,
																					String shareType, Activity activity) {
		return new PermissionHelper.PermissionListener() {
			@Override
			public void onSuccess() {
				SharePop sharePop = new SharePop(activity);
				sharePop.showSharePop(webView, buildShareContentListener(imgUrl, title, content, urlLink, shareType, activity));
			}

			@Override
			public void onFailure() {

			}
		};
	}

	/**
	 * SharePop calls getShareContent with the platform the user picked; the captured share fields
	 * are then sent to that platform.
	 */
	public static SharePop.IGetShareContentListener createShareContentListener(String imgUrl, String title, String
			content, String urlLink, String shareType, Activity activity) {
		return new SharePop.IGetShareContentListener() {
			@Override
			public void getShareContent(SHARE_MEDIA platform) {
				dispatchShare(imgUrl, title, content, urlLink, shareType, platform, activity);
			}
		};
	}

	/**
	 * Only onResult acts. shareType comes from "redCode" in matchShareAction and defaults to "",
	 * so shares without a redCode are never reported.
	 */
	public static UMShareListener createUMShareListener(String shareType) {
		return new UMShareListener() {
			/**
			 * 分享成功的回调
			 *
			 * @param platform 平台类型
			 */
			@Override
			public void onResult(SHARE_MEDIA platform) {
				MDDLogUtil.logWithTag("shareListener-onResult", platform.toString() + "\n" + platform.toSnsPlatform());
				if (!TextUtils.isEmpty(shareType)) {
					reportShare(shareType);
				}
			}

			/**
			 * 分享开始的回调
			 *
			 * @param platform 平台类型
			 */
			@Override
			public void onStart(SHARE_MEDIA platform) {
				MDDLogUtil.e("-------------->shareListener-onStart");
			}

			/**
			 * 分享失败的回调
			 *
			 * @param platform 平台类型
			 * @param t        错误原因
			 */
			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {

			}

			/**
			 * 分享取消的回调
			 *
			 * @param platform 平台类型
			 */
			@Override
			public void onCancel(SHARE_MEDIA platform) {

			}
		};
	}

	/**
	 * On grant, starts UpdateVersionService with the download address in the "url" extra and shows
	 * a toast; a refusal only writes a debug log.
	 */
	public static PermissionHelper.PermissionListener createUpdateListener(Activity activity, String urlLink) {
		return  new PermissionHelper.PermissionListener() {
			@Override
			public void onSuccess() {
				// 启动下载更新服务
				Intent intent = new Intent(activity, UpdateVersionService.class);
				intent.putExtra("url", urlLink);
				activity.startService(intent);
				ToastUtil.show(activity,"开始下载");
			}

			@Override
			public void onFailure() {
				PrintLog.debug("====");
			}
		};
	}


	/**
	 * Casts activity to BaseActivity, so a different activity type throws ClassCastException,
	 * which matchAction catches. Asks for storage read/write and phone-state permissions before
	 * the share pop appears.
	 */
	public static void requestSharePermission(WebView webView, String imgUrl, String title, String content, String urlLink, String shareType, Activity activity) {
		PermissionHelper.requestPermissions((BaseActivity) activity, createSharePermissionListener(webView, imgUrl, title, content, urlLink, shareType, activity),
				"分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
						.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/**
	 * Posts key as form parameters to "app.php?m=ppage" and uses only the first entry of the
	 * wildcard list. A missing or empty list does nothing, and a request failure is ignored.
	 */
	public static void loadMddPage(String key, Activity activity) {
		LinkedHashMap<String, String> requestParams = PreferencesCenter.singleParams(key, false, "");
		NetRequestManager.getInstance().postFormBean("app.php?m=ppage", requestParams, new NetRequestResponseBeanCallBack<NetRequestWildcardInfoBean>() {
			@Override
			public void onSuccess(NetRequestResponseBean<NetRequestWildcardInfoBean> reBean) {
				if(reBean.wildcardListBean != null && reBean.wildcardListBean.size() > 0) {
					try {
						String json = reBean.wildcardListBean.get(0).getJsonObj();
						// The JSON is tried as OpItemBean first; a null result moves on to
						// MapinfosBean, and any exception retries the MapinfosBean parse in the
						// catch below.
						NetRequestWildcardInfoBean.OpItemBean infoBean = NetGson.fromJsonSafe(json, NetRequestWildcardInfoBean.OpItemBean.class);
						if(infoBean != null) {
							PreferencesCenter.dispatchOpItem(activity, infoBean);
						}
						else {
							NetRequestWildcardInfoBean.MapinfosBean mapInfosBean = NetGson.fromJsonSafe(json, NetRequestWildcardInfoBean.MapinfosBean.class);
							if(mapInfosBean != null) {
								PreferencesCenter.dispatchMapinfo(activity, mapInfosBean);
							}
						}
						PrintLog.debug("===");
					} catch (Exception e) {
						try {
							NetRequestWildcardInfoBean.MapinfosBean mapInfosBean = NetGson.fromJsonSafe(reBean.wildcardListBean.get(0).getJsonObj(), NetRequestWildcardInfoBean.MapinfosBean.class);
							if(mapInfosBean != null) {
								PreferencesCenter.dispatchMapinfo(activity, mapInfosBean);
							}
						} catch (Exception e1) {
						}
					}
				}
			}

			@Override
			public void onFailure(NetRequestResponseBean<NetRequestWildcardInfoBean> responseBean, @NotNull Exception e) {

			}
		});
	}


	/**
	 * 匹配app://跳转链接
	 *
	 */
	public static void matchAction(Object data,Activity activity, Fragment fragment, String url, String payStatus, WebView webView, boolean doLogin) {
		try {
			String actionName = parseActionName(url);
			MDDLogUtil.v("matchAction-actionName",actionName);
			switch (actionName) {
				case CLOSE:
					matchCloseAction(url, payStatus,activity);
					break;
				case OPEN:
					matchOpenAction(url,activity);
					break;
				case OPEN_REDPACK:
					// Opens the red-packet activity, then finishes the current page so it leaves
					// the back stack.
					if (activity != null) {
						LuckyMoneyEarnActivity.start(
								activity);
						activity.finish();
					}
					break;
				case SHARE:
					matchShareAction(url, webView, activity);
					break;
				case TO_PAY:
					matchTopayAction(url, activity);
					break;
				case COPY:// 复制邀请码
					matchCopyAction(url,activity);
					break;
				case COLLECT:// 收藏处理
					matchCollectAction(url,activity);
					break;
				case UPDATE:// 版本更新
					String value = url.replace(ActionConstacts.APP_UPDATE, "");
					// 只从本应用的服务器经 https 下载更新包
					if (!isAppHost(value) || !HttpUrl.parse(value).isHttps()) {
						break;
					}
					PermissionHelper.PermissionListener updatePermissionListener = createUpdateListener(activity, value);
					PermissionHelper.requestPermissions((BaseActivity) activity, updatePermissionListener, "读写内存权限",
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
					break;
				case LOGIN:// 登录
					String value2;
					Map<String, Object> map;
					// With doLogin, the decoded JSON's "url" is stored as the post-login target
					// before the login page opens. With a fragment, login starts from it with
					// request code 5 so the result returns to that fragment.
					if(doLogin) {
						value2 = URLDecoder.decode(url.replace("app://login?", ""));
						map = new Gson().fromJson(value2,
								new TypeToken<Map<String, Object>>() {
								}.getType());
						String successUrl = (String) map.get("url");
						MDDLogUtil.v("successUrl", successUrl);
						LoginController.setLoginSuccessUrl(successUrl);
					}
					if (fragment != null) {
						LoginAty.start(fragment, 5);
					} else {
						LoginAty.start(activity);
					}
					break;
				case INTO_MINE:// 进入个人中心
					MainTabAty.toMainTabActivity();
					break;
				case OPEN_SERVICE:// 打开服务详情
					// value2 and map are declared in the LOGIN case but share the switch's scope.
					// serviceId is built with + "", so a missing key gives "null". Gson reads
					// untyped JSON numbers as Double, so {"serviceId":12} becomes "12.0".
					value2 = URLDecoder.decode(url.replace("app://openService?", ""));
					map = new Gson().fromJson(value2,
							new TypeToken<Map<String, Object>>() {
							}.getType());
					String serviceId = map.get("serviceId") + "";
					ServiceDetailAty.start(activity,serviceId);
					break;
				case CODE:// 商家入驻
					matchCodeAction(url,activity);
					break;
				case REFRESH:// 刷新页面
					MDDLogUtil.v("reload-url", url);
					webView.reload();
					break;
				case SHOP_HOME:// 返回主页面
					MainTabAty.toMainTabActivity();
					break;
				case COUPONS:// 跳转优惠券页面
					CouponListActivity.start(activity);
					break;
				case PLATFORM_MEMBER:// 购买平台会员
					// Requires login, otherwise it opens the login page. id goes through the same
					// + "" conversion as serviceId, so {"id":3} becomes "3.0".
					if(LoginController.isLogin()) {
						value2 = URLDecoder.decode(url.replace("app://platformMember?", ""));
						map = new Gson().fromJson(value2,
								new TypeToken<Map<String, Object>>() {
								}.getType());
						String memberId = map.get("id") + "";
						MDDLogUtil.v("memberId", memberId);
						if(TextUtils.isEmpty(memberId)) {
							showToast(activity, "memberId cannot be empty.");
							return;
						}
						PurchasePlatformMemberActivity.start(activity, memberId,"", "");
					}
					else {
						LoginAty.start(activity);
					}
					break;

				case MY_APPLY:// 我的申领记录
					AgentApplicationListActivity.start(activity);
					break;
				case MEMBER:// 成为会员
					// Opens a fixed member page in a transparent web activity; the link's query is
					// not read.
					NoTitleTransparentWebAty.start(activity, "http://wap.shop.example/index.php/MemberWap/index", true);
					break;
				case BEAUTY_MEMBER:
					// When CommonUtil.canProceed() is false, the method returns with no action.
					if (!CommonUtil.canProceed()) {
						return;
					}
					if (data instanceof BeautyInfo) {
						BeautyInfo info = (BeautyInfo)data;
						String beautyLevelId = info.getBeautyId();
						String mddOrCall = info.getBeautyName();
						if (TextUtils.isEmpty(beautyLevelId)) {
							beautyLevelId = "";
						}
						if (TextUtils.isEmpty(mddOrCall)) {
							mddOrCall = "";
						}
						PurchaseAmericanMemberActivity.start(activity, beautyLevelId, mddOrCall);
					}
					else {
						PurchaseAmericanMemberActivity.start(activity, "", "");
					}
					break;
				case MEMBER_ORDER:// 会员订单确认
					matchMemberOrderAction(url, activity);
					break;
				// A non-empty "key" loads the configured page whatever the login state. Otherwise
				// login is required, and the string "type" from "1" to "11" picks a page; any
				// other type does nothing. Example: {"type":"2"} → MeiLiFangTabActivity tab 1,
				// while {"type":2} gives "2.0" from Gson and matches nothing.
				case MDD_PAGE:// 按 key 加载配置页面，否则按 type 跳转对应页面
					if (!CommonUtil.canProceed()) {
						return;
					}
					String key = "";
					try {
						String keyJson = URLDecoder.decode(url.replace("app://mddPage?", ""));
						Map<String, Object> keyMap = new Gson().fromJson(keyJson,
								new TypeToken<Map<String, Object>>() {
								}.getType());
						// A missing key, a non-string key or malformed JSON leaves key as ""
						// through the empty catch, so the code falls back to the type lookup.
						key = (String) keyMap.get("key");
					} catch (Exception e) {
					}

					if(!TextUtils.isEmpty(key)) {
						loadMddPage(key, activity);
					}
					else if (LoginController.isLogin()) {
						value2 = URLDecoder.decode(url.replace("app://mddPage?", ""));
						map = new Gson().fromJson(value2,
								new TypeToken<Map<String, Object>>() {
								}.getType());
						String type = map.get("type") + "";
						if (TextUtils.equals(type, "1")) {
							String itemId = map.get("id") + "";
							if (TextUtils.isEmpty(itemId)) {
								showToast(activity, "itemId cannot be empty.");
								return;
							}
							PurchaseMeiLiFangCardActivity.start(activity, itemId);
						} else if (TextUtils.equals(type, "2")) {
							MeiLiFangTabActivity.start(activity, MeiLiFangTabActivity.TAB_INDEX_1);
						} else if (TextUtils.equals(type, "3")) {
							OneCardUniversalGoldRechargeActivity.start(activity, OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
						} else if (TextUtils.equals(type, "4")) {
							ARouter.getInstance().build("/common/CommonLoadFragmentActivity")
									.withString("title", "MDD充值")
									.withString("resource", "com.zennerel.client.ui.fragment.wallet_module.MDDRechargeFragment").navigation();
						} else if (TextUtils.equals(type, "5")) {
							NewRetailActivity.start(activity, 0);
						} else if (TextUtils.equals(type, "6")) {
							// Posts the tab index 3 event, then brings the main tab activity
							// forward.
							SelectedIndexEvent selectedIndexEvent = new SelectedIndexEvent();
							selectedIndexEvent.setIndex(3);
							EventClient.postEvent(selectedIndexEvent);
							MainTabAty.toMainTabActivity();
						} else if (TextUtils.equals(type, "7")) {
							BaseRootActivity.start(activity, null, FamousBrandFoodActivity.class);
						} else if (TextUtils.equals(type, "8")) {
							BaseRootActivity.start(activity, null, HomeRecommendGoodsActivity.class);
						} else if (TextUtils.equals(type, "9")) {
							BaseRootActivity.start(activity, null, SubscribeRootActivity.class);
						} else if (TextUtils.equals(type, "10")) {
							// Types "9" and "10" both open SubscribeRootActivity.
							BaseRootActivity.start(activity, null, SubscribeRootActivity.class);
						} else if (TextUtils.equals(type, "11")) {
							WalletDetailActivity.start(activity, WalletDetailActivity.TYPE_ONE_CARD_CONSUMER_GOLD, false);
						}
					} else {
						LoginAty.start(activity);
					}
					break;
				// The three beauty-share cases differ only in currentTab (0, 1, 2). The braces
				// give each case its own nextIntentData variable.
				case BEAUTY_SHARE_1:
				{
					LinkedHashMap<String, Object> nextIntentData = new LinkedHashMap<>();
					nextIntentData.put("currentTab", 0);
					BaseRootActivity.start(activity, nextIntentData, BeautyWholeSaleRootActivity.class);
				}
				break;
				case BEAUTY_SHARE_2:
				{
					LinkedHashMap<String, Object> nextIntentData = new LinkedHashMap<>();
					nextIntentData.put("currentTab", 1);
					BaseRootActivity.start(activity, nextIntentData, BeautyWholeSaleRootActivity.class);
				}
				break;
				case BEAUTY_SHARE_3:
				{
					LinkedHashMap<String, Object> nextIntentData = new LinkedHashMap<>();
					nextIntentData.put("currentTab", 2);
					BaseRootActivity.start(activity, nextIntentData, BeautyWholeSaleRootActivity.class);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void matchCloseAction(String url, String payStatus, Activity activity) {
		MDDLogUtil.v("matchCloseAction-url",url+",activityType="+payStatus);
		if(url.contains("?")) {
			String[] parts = url.split("\\?");
			String[] pair = parts.length > 1 ? parts[1].split("=") : new String[0];
			String value = pair.length > 1 ? pair[1] : "";
			MDDLogUtil.v("matchCloseAction-value", value);
			if(TextUtils.equals(value, "true")) {
				Log.d("whats","i want the code");
				EventClient.postEvent(new MallEvent());
				if(activity != null)
					activity.finish();
			}
			else if(TextUtils.equals(value, "redpack")) {
					if (activity != null) {
						activity.finish();
						activity.overridePendingTransition(com.zennerel.client.R.anim.zoom_enter, com.zennerel.client.R.anim.zoom_exit);
					}
			}
			else {
				if(activity != null)
					activity.finish();
			}
		}
		// 刷新订单列表
		else if (!TextUtils.isEmpty(payStatus) && TextUtils.equals(payStatus, ORDER_DETAIL_H5)) {
			// This branch opens the order center and posts the refresh event without finishing the
			// current page.
			OrderCenterAty.start(activity, OrderCenterAty.IOrderClazz.SHOP, true);
			EventClient.postEvent(new OrderMallEvent());
		}
		else if(activity != null) {
			activity.finish();
		}
	}

	/**
	 * Only "type" decides the event: "1" posts CollectEvent(4), and any other value posts 5. A
	 * missing "type" throws NullPointerException, which matchAction catches.
	 */
	public static void matchCollectAction(String url, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://collect?", ""));
		MDDLogUtil.logMessage("collect-url=" + value);
		Map<String, Object> map = new Gson().fromJson(value,
				new TypeToken<Map<String, Object>>() {
				}.getType());
		String isCollect = (String) map.get("isCollect");

		String collectType = (String) map.get("type");
		if (collectType.equals("1")) {
			EventClient.postEvent(new CollectEvent(4));

		}
		else {
			EventClient.postEvent(new CollectEvent(5));
		}
	}

	/**
	 * Copies the string "code" to the clipboard unless it is empty or "0", showing the toast
	 * first. A numeric code is a Double after Gson, so the cast throws and nothing is copied.
	 */
	public static void matchCopyAction(String url, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://copy?", ""));
		MDDLogUtil.v("copy-url=", value);
		Map<String, Object> map2 = new Gson().fromJson(value,
				new TypeToken<Map<String, Object>>() {
				}.getType());
		String code = (String) map2.get("code");
		MDDLogUtil.v("合伙人邀请码", code);
		if(!TextUtils.isEmpty(code) && !TextUtils.equals(code, "0")) {
			ToastUtil.show(activity, "邀请码已复制到粘贴板");
			ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboardManager != null) {
				clipboardManager.setPrimaryClip(ClipData.newPlainText(null, code));
			}
		}
	}

	/**
	 * Opens the business application in add mode only when the JSON holds a non-empty string
	 * "code".
	 */
	public static void matchCodeAction(String url, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://code?", ""));
		MDDLogUtil.v("code-url=", value);
		Map<String, Object> map2 = new Gson().fromJson(value,
				new TypeToken<Map<String, Object>>() {
				}.getType());
		String code = (String) map2.get("code");
		MDDLogUtil.v("商家入驻邀请码", code);
		if(!TextUtils.isEmpty(code))
			ApplyBusinessAty.start(activity, ApplyBusinessAty.KEY_OPTION_ADD, code, true);
	}

	/**
	 * serviceId is required, otherwise the method shows a failure toast and returns; a missing
	 * code is passed as "".
	 */
	public static void matchMemberOrderAction(String url, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://memberOrder?", ""));
		MDDLogUtil.v("code-url=", value);
		Map<String, Object> map2 = new Gson().fromJson(value,
				new TypeToken<Map<String, Object>>() {
				}.getType());
		String serviceId = (String) map2.get("serviceId");
		if(TextUtils.isEmpty(serviceId)){
			showToast(activity, "操作失败");
			return;
		}
		String code = (String) map2.get("code");
		ConfirmOrderAty.start(activity, serviceId, TextUtils.isEmpty(code) ? "" : code, 1);
	}


	public static void matchOpenAction(String url,Activity activity) {
		String value = URLDecoder.decode(url.replace("app://open?", ""));
		MDDLogUtil.logMessage("open-url=" + value);
		Map<String, Object> map1 = new Gson().fromJson(value,
				new TypeToken<Map<String, Object>>() {
				}.getType());
		String headerType = (String) map1.get("headerType");
		if (TextUtils.isEmpty(headerType)) {
			return;
		}
		if (headerType.equals("1")) {
			MDDLogUtil.v("headerType", "-------------------if");
			WebAty.start(activity, "" + (String) map1.get("url"), "" + (String) map1.get("title"), true);
		} else {
			String url2 = map1.get("url") == null ? "" : (String) map1.get("url");
			String client_refresh;
			try {
				client_refresh = "" + (String) map1.get("client_refresh");
			} catch (Exception e) {
				client_refresh = "";
			}
			try {
				if(!TextTool.isBlank(url2)) {
					LinkedHashMap<String, Object> nextIntentData = new LinkedHashMap<>();
					nextIntentData.put("p_hideNav", "1");
					nextIntentData.put("p_url", url2);
					nextIntentData.put("p_refresh", client_refresh);
					BaseRootActivity.start(activity, nextIntentData, BaseWebViewActivity.class);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Case-sensitive prefix checks in a fixed order. "tel:" → 1, "refreshshoppingmall" → 2, "app:"
	 * (no slashes needed) → 3, anything else → 0, which the jumpBy* methods load as a web page.
	 */
	public static int getSchemeModel(String url) {
		if(url.startsWith("tel:")) {// 打电话
			return SchemeModel.MODEL_TEL;
		}
		else if(url.startsWith("refreshshoppingmall")) {// 刷新购物车
			return SchemeModel.MODEL_REFRESH;
		} else if(url.startsWith("app:")) {// app://
			return SchemeModel.MODEL_APP;
		}
		return SchemeModel.MODEL_DEF;
	}


	/**
	 * 处理分享链接
	 * @param url
	 */
	public static void matchShareAction(String url, WebView webView, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://share?", ""));
		MDDLogUtil.v("matchShareAction-url",value);
		Map<String, Object> map5 = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {}.getType());
		String shareType = (String) map5.get("redCode");
		if (TextUtils.isEmpty(shareType)) {
			shareType = "";
		}

		String imgUrl = (String) map5.get("imgUrl");
		if (TextUtils.isEmpty(imgUrl)) {
			showToast(activity, "share img cannot be null");
			return;
		}

		String title = (String) map5.get("title");
		if (TextUtils.isEmpty(title)) {
			showToast(activity, "share title cannot be null");
			return;
		}

		String content = (String) map5.get("content");
		if (TextUtils.isEmpty(content)) {
			showToast(activity, "share content cannot be null");
			return;
		}

		String url6 = (String) map5.get("url");
		if (TextUtils.isEmpty(url6)) {
			showToast(activity, "share urlLink cannot be null");
			return;
		}

		// 6.0版本需要请求分享权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestSharePermission(webView, imgUrl, title, content, url6, shareType, activity);
		}
		else {
			SharePop sharePop = new SharePop(activity);
			sharePop.showSharePop(webView, createShareContentListener(imgUrl,title,content,url6,shareType,activity));
		}
	}


	/**
	 * 打开支付方式
	 *
	 * @param url
	 */
	public static void matchTopayAction(String url, Activity activity) {
		String value = URLDecoder.decode(url.replace("app://topay?", ""));

		PaymentCenterBean paymentCenterBean = null;
		int urlLen = 0;
		try {
			paymentCenterBean = NetGson.fromJsonSafe(value, PaymentCenterBean.class);
			// A null bean or a null payUrl list throws here. The empty catch leaves urlLen at 0,
			// which sends control to the map-based branch.
			urlLen = paymentCenterBean.payUrl.size();
		} catch (Exception e) {
		}
		if (urlLen > 0) {
			openPaymentCenter(paymentCenterBean, activity);
		} else {
			Map<String, Object> map6 = new Gson().fromJson(value,
					new TypeToken<Map<String, Object>>() {
					}.getType());
			String orderId = (String) map6.get("orderId");
			String orderNumber = map6.get("orderNumber") + "";
			String serviceType = map6.get("serviceType") + "";
			if (serviceType.equals("2")) {
				// The cast needs a JSON number, which Gson reads as Double. A quoted price throws
				// ClassCastException, and matchAction catches it.
				double serviceTotalPrice = (double) map6.get("shopResultPrice");
				String payStatus = (String) map6.get("isDetail");
				MDDLogUtil.v("isDetail", payStatus);
				startServicePay(activity, orderId, orderNumber, serviceTotalPrice, payStatus, (String) map6.get("id"));
			}
			// 购物商品支付
			else if (serviceType.equals("14")) {
				String shopType = (String) map6.get("goodsType");
				String shopResultPrice = (String) map6.get("shopResultPrice");
				String isDetail = (String) map6.get("isDetail");
				startGoodsOrderPay(activity, orderId, orderNumber, shopType, shopResultPrice, isDetail);
			} else if (!serviceType.equals("3")) {
				PayOrderAty.start(activity, orderId, orderNumber, serviceType,
						34, 34);
			} else {
				PayOrderAty.start(activity, orderId, map6.get("orderNumber") + "", "3",
						3, 7);
			}
		}
	}
}

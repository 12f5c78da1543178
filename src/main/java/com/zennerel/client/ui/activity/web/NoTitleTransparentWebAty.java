/*
 * Shows a web page in a WebView with a transparent background and no title bar. Callers open it
 * through the static start methods, which pack the URL and flags into the Intent; an empty URL is
 * swapped for the bundled error page. onCreate reads those extras, applies the settings, attaches
 * the chrome and view clients, wipes cache, history and cookies, and then sendRequest loads the
 * URL with extra headers. Load progress drives the progress-bar animations, and each finished page
 * gets login values pushed in by a script call. File-chooser requests from the page come back
 * through onActivityResult.
 */
package com.zennerel.client.ui.activity.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.fragment.web.WebFragment;
import com.zennerel.client.view.mddwebview.MddWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class NoTitleTransparentWebAty extends BasicAty {

	/**
	 * Intent extra keys; initData reads back the same keys that the start methods write.
	 */
	public static final String BUNDLE_URL = "url";
	public static final String BUNDLE_CAN_BACK = "canBack";
	public static final String BUNDLE_ACTIVITY_TYPE = "act_type";
	public static final String BUNDLE_NEED_LOGIN = "need_login";
	public static final String BUNDLE_DATA = "key_data";
	public static final String DEFAULT_HTML = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
	public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
	public static final String MIME = "image/*";
	/**
	 * Request code for the file chooser; onActivityResult acts only on this code.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

	/**
	 * Passes the activity type so initWebViewClient can pick the client variant; an empty or null
	 * URL becomes HTML_ERROR.
	 */
	public static void start(Context context, String url, String actType, boolean canBack) {
		Intent intent = new Intent(context, NoTitleTransparentWebAty.class);
		if (TextUtils.isEmpty(url)) {
			intent.putExtra(BUNDLE_URL, HTML_ERROR);
		}
		else {
			intent.putExtra(BUNDLE_URL, url);
		}
		intent.putExtra(BUNDLE_CAN_BACK, canBack);
		intent.putExtra(BUNDLE_ACTIVITY_TYPE, actType);
		context.startActivity(intent);
	}

	@BindView(R.id.progressBar)
	public ProgressBar mProgressBar;// 网页加载进度条控件
	@BindView(R.id.web_WvMain)
	public WebView mWebView;

	public boolean hasBackButton;
	public String mTitle;
	public String mBaseUrl;
	/**
	 * Defaults to true when the extra is absent; when false, onBackPressed ignores the back key
	 * entirely.
	 */
	public boolean mCanBack;// 是否启用手机返回键
	public String mActivityType;// 一般用来记录是H5活动的类型
	/**
	 * Read as a Serializable extra and handed to MyWebViewClient, but only when the activity type
	 * is not one of the two special types.
	 */
	public Object mData;//用来携带传递到h5界面的数据

	// 文件选择回调
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * Only one of the two upload callbacks is answered per chooser result, and the Uri[] one is
	 * checked first.
	 */
	public ValueCallback<Uri[]> mUploadCallbackAboveL;

	//进度条动画相关必要变量
	public boolean isAnimStart = false;
	/**
	 * Progress bar value captured at each progress callback; it is the start point of the next
	 * smooth-increase animation.
	 */
	public int currentProgress;

	public WebSettings webSettings;
	/**
	 * Request headers kept across sendRequest calls, so a reload after login overwrites the same
	 * keys rather than adding new ones.
	 */
	public Map<String, String> loadHeard = new HashMap<>();

	public boolean isNeedToLogin = true;

	/**
	 * Never sets BUNDLE_ACTIVITY_TYPE, so the page gets the default MyWebViewClient built with
	 * mData.
	 */
	public static void startWithToLogin(Context context, String url, boolean canBack, boolean needLogin) {
		Intent intent = new Intent(context, NoTitleTransparentWebAty.class);
		if (TextUtils.isEmpty(url)) {
			intent.putExtra(BUNDLE_URL, HTML_ERROR);
		}
		else {
			intent.putExtra(BUNDLE_URL, url);
		}
		intent.putExtra(BUNDLE_CAN_BACK, canBack);
		intent.putExtra(BUNDLE_NEED_LOGIN, needLogin);
		context.startActivity(intent);
	}

	/**
	 * data must be Serializable or the cast throws ClassCastException; a null data is passed
	 * through as a null extra.
	 */
	public static void startWithLoginAndData(Context context, Object data, String url, boolean canBack, boolean needLogin) {
		Intent intent = new Intent(context, NoTitleTransparentWebAty.class);
		if (TextUtils.isEmpty(url)) {
			intent.putExtra(BUNDLE_URL, HTML_ERROR);
		}
		else {
			intent.putExtra(BUNDLE_URL, url);
		}
		intent.putExtra(BUNDLE_DATA, (Serializable) data);
		intent.putExtra(BUNDLE_CAN_BACK, canBack);
		intent.putExtra(BUNDLE_NEED_LOGIN, needLogin);
		context.startActivity(intent);
	}

	/**
	 * With returnable set, a marker is appended using '&' if the URL already has a query: "a?b=1"
	 * becomes "a?b=1&returnable=1", while "a" becomes "a?returnable=1".
	 */
	public static void start(Context context, String url, boolean canBack, boolean returnable) {
		Intent intent = new Intent(context, NoTitleTransparentWebAty.class);
		if (TextUtils.isEmpty(url)) {
			intent.putExtra(BUNDLE_URL, HTML_ERROR);
		}
		else {
			String addParams = (url.contains("?") ? "&" : "?") + "returnable=1";
			if (returnable) {
				intent.putExtra(BUNDLE_URL, url + addParams);
			}
			else {
				intent.putExtra(BUNDLE_URL, url);
			}
		}
		intent.putExtra(BUNDLE_CAN_BACK, canBack);
		context.startActivity(intent);
	}

	public static void start(Context context, String url, boolean canBack) {
		Intent intent = new Intent(context, NoTitleTransparentWebAty.class);
		if (TextUtils.isEmpty(url)) {
			intent.putExtra(BUNDLE_URL, HTML_ERROR);
		}
		else {
			intent.putExtra(BUNDLE_URL, url);
		}
		intent.putExtra(BUNDLE_CAN_BACK, canBack);
		context.startActivity(intent);
	}

	/**
	 * 初始化一些参数
	 */
	private void initData() {
		final Intent mIntent = getIntent();
		mBaseUrl = mIntent.getStringExtra(BUNDLE_URL);
		// Both booleans default to true when the caller did not put them.
		mCanBack = mIntent.getBooleanExtra(BUNDLE_CAN_BACK, true);
		mActivityType = mIntent.getStringExtra(BUNDLE_ACTIVITY_TYPE);
		isNeedToLogin = mIntent.getBooleanExtra(BUNDLE_NEED_LOGIN, true);
		mData = mIntent.getSerializableExtra(BUNDLE_DATA);
		MDDLogUtil.log("===================>NoTitleWebAty-->load-url=" + mBaseUrl + "-->mCanBack=" + mCanBack + "--isNeedToLogin=" + isNeedToLogin);
	}

	/**
	 * 设置 WebChromeClient
	 */
	private void initWebChromeClient(WebView wv) {
		// The upload setters store the single-Uri callback but do not open a chooser; only
		// onShowFileChooser starts one.
		wv.setWebChromeClient(new WebChromeClient() {
			@Deprecated
			public void setUploadMessage(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
			}

			@Deprecated
			public void setUploadMessageWithAcceptType(ValueCallback<Uri> uploadMsg, String s) {
				mUploadMessage = uploadMsg;
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				MDDLogUtil.logWithTag(TAG, consoleMessage.message() + " -- From line "
						+ consoleMessage.lineNumber() + " of "
						+ consoleMessage.sourceId());
				// Returning true marks the console message as handled after it is logged.
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Snapshot taken before any change so startProgressAnimation animates from the
				// bar's current value.
				currentProgress = mProgressBar.getProgress();
				// isAnimStart stays true until the dismiss animation ends, so further 100%
				// callbacks during the fade fall to the else branch.
				if (newProgress >= 100 && !isAnimStart) {
					// 防止调用多次动画
					isAnimStart = true;
					mProgressBar.setProgress(newProgress);
					// 开启属性动画让进度条平滑消失
					startDismissAnimation(mProgressBar.getProgress());
				}
				else {
					// 开启属性动画让进度条平滑递增
					startProgressAnimation(newProgress);
				}
			}

			@Override
			@Deprecated
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				MDDLogUtil.logWithTag(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
				// Stored so onActivityResult can answer it; the page's chooser waits until
				// onReceiveValue is called.
				mUploadCallbackAboveL = filePathCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType(MIME);
				// Returning true tells the WebView the app is handling the chooser itself.
				startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
				return true;
			}
		});
		// webSettings must already be set by initWvSettings, otherwise this throws a
		// NullPointerException.
		webSettings.setDomStorageEnabled(true);
	}

	/**
	 * 初始化 WebView
	 */
	private void initWebView() {
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		initWebChromeClient(mWebView);
		initWebViewClient(mWebView);
		// Cache, history and every cookie are cleared before sendRequest, so each page load starts
		// without earlier session state.
		mWebView.clearCache(true);
		mWebView.clearHistory();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
		CookieSyncManager.createInstance(mContext);
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();

		sendRequest();
	}

	/**
	 * 初始化 WebViewClient
	 */
	private void initWebViewClient(WebView wv) {
		// The two special activity types get a client built with the type string; every other type
		// gets one built with mData instead.
		if (TextUtils.equals(mActivityType, "order_detail_h5") || TextUtils.equals(mActivityType, "guest-mode")) {
			wv.setWebViewClient(new MyWebViewClient(this, wv, mActivityType, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Every finished page in the WebView triggers the setParameter script call,
					// not only the first page.
					loadUrlWithParameter();
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					// Restores the bar, which a previous dismiss animation left faded out and
					// GONE.
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setAlpha(1.0f);
				}
			}));
		}
		else {
			wv.setWebViewClient(new MyWebViewClient(mData, this, wv, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
				@Override
				public void onPageFinished(WebView view, String url) {
					loadUrlWithParameter();
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setAlpha(1.0f);
				}
			}));
		}
	}

	/**
	 * 设置 WebView 的一些配置参数
	 */
	private void initWvSettings() {
		webSettings = mWebView.getSettings();
		// UA 末尾追加 mddapp 标识
		String webViewUa = webSettings.getUserAgentString();
		// No separator is inserted, so the marker is joined straight onto the last token of the
		// existing user agent.
		webSettings.setUserAgentString(webViewUa + "mddapp");

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);// 加载进来的页面适配手机屏幕
		webSettings.setLoadWithOverviewMode(true);// 加载进来的页面适配手机屏幕
		webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
		webSettings.setDatabasePath(MddWebView.cacheDirPath);// 设置数据库缓存路径
		webSettings.setSupportZoom(true);// 支持缩放
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 文字大小
		webSettings.setBuiltInZoomControls(true);// 设置是否支持使用屏幕缩放控件
		webSettings.setDisplayZoomControls(false);// 设置不显示缩放按钮
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(MddWebView.cacheDirPath);
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setGeolocationDatabasePath(MddWebView.cacheDirPath);
		webSettings.setAllowFileAccess(true);// 允许访问文件
		webSettings.setGeolocationEnabled(true);// 启用地理定位
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		// From Lollipop on, third-party cookies are accepted for this WebView; earlier versions
		// only turn cookies on in general.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
		}
		else {
			CookieManager.getInstance().setAcceptCookie(true);
		}
	}

	/**
	 * 判断url中的userId是否需要设置
	 */
	private boolean isEmptyForUserIdValue(String urls) {
		// Returns true if any userId or userid parameter has no value. For "page?a=1&userId=" the
		// piece "userId=" splits into just ["userId"], because split drops trailing empty strings,
		// so the length is 1. "userId=42" gives length 2 and stays false.
		boolean result = false;
		if (!TextUtils.isEmpty(urls)) {
			// Only the text between the first and second '?' is scanned; a URL without '?' returns
			// false.
			String[] urlArrs = urls.split("\\?");
			if (urlArrs.length > 1) {
				String paramsStr = urlArrs[1];
				MDDLogUtil.v("params", paramsStr);
				if (!TextUtils.isEmpty(paramsStr)) {
					String[] paramss = paramsStr.split("&");
					for (int i = 0; i < paramss.length; i++) {
						String paramStr = paramss[i];
						if (paramStr.startsWith("userId") || paramStr.startsWith("userid")) {
							String[] subParams = paramStr.split("=");
							MDDLogUtil.v("userIdArr-length=", subParams.length);
							if (subParams.length == 1) {
								result = true;
							}
						}
					}
				}
			}
		}
		return result;
	}

	private void loadUrlWithParameter() {
		if (mWebView != null) {
			final String token = LoginController.getToken();
			final String mobile = LoginController.getMobile();
			final String uNo = LoginController.getUserId();
			// Login values are placed in single quotes inside the script text exactly as
			// LoginController returns them.
			final String urlss = "javascript:setParameter('" + uNo + "','" + token + "','" + mobile + "')";
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					// Runs on the WebView's thread, and only when the current page is on the same
					// host as mBaseUrl and mBaseUrl is an app host.
					if (!TextUtils.isEmpty(urlss) && UrlMatch.isSameHost(mWebView.getUrl(), mBaseUrl) && UrlMatch.isAppHost(mBaseUrl))
						mWebView.loadUrl(urlss);
				}
			});
		}
	}


	/**
	 * 重新登录成功就重新请求
	 */
	@Override
	public void onLoginSuccess(Intent intent) {
		super.onLoginSuccess(intent);
		MDDLogUtil.log("onLoginSuccess action=" + intent.getAction());
		MDDLogUtil.log("No TitleWebAty onLoginSuccess execute.");
		// Loads mBaseUrl again with freshly read login values, which refreshes the headers and the
		// userId fill-in.
		sendRequest();//重新设置参数
	}

	/**
	 * Builds a WebFragment with the same URL and back-key keys used by this activity's extras.
	 */
	public static WebFragment newInstance(String url, boolean canBack) {
		final Bundle b = new Bundle();
		b.putString(BUNDLE_URL, url);
		b.putBoolean(BUNDLE_CAN_BACK, canBack);
		final WebFragment wf = new WebFragment();
		wf.setArguments(b);
		return wf;
	}

	// 开始时变动画
	private void startProgressAnimation(int newProgress) {
		ObjectAnimator animator = ObjectAnimator
				.ofInt(mProgressBar, "progress", currentProgress, newProgress);
		animator.setDuration(300);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	// 结束时变动画
	private void startDismissAnimation(final int progress) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f,
				0.0f);
		anim.setDuration(1000);// 动画时长
		anim.setInterpolator(new DecelerateInterpolator());// 减速
		// 关键, 添加动画进度监听器
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = animation.getAnimatedFraction();// 0.0f ~ 1.0f
				// Pushes the bar the rest of the way to 100 while it fades. Starting at 80, a
				// fraction of 0.5 gives 80 + 20 * 0.5 = 90.
				int offset = 100 - progress;
				mProgressBar.setProgress((int) (progress + offset * fraction));
			}
		});

		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Resets the bar to 0, hides it and reopens the isAnimStart guard so the next page
				// load can animate again.
				mProgressBar.setProgress(0);
				mProgressBar.setVisibility(View.GONE);
				isAnimStart = false;
			}
		});

		anim.start();
	}

	@Override
	public void onBackPressed() {
		// When back is disabled, the key press is swallowed and neither the page nor the activity
		// goes back.
		if (mCanBack) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
			else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0. 初始化数据
		initData();
		setContentView(R.layout.aty_web);
		// 1. 设置 WebView 的一些配置参数
		initWvSettings();
		// 2. 初始化 WebView
		initWebView();
	}

	@Override
	public void onDestroy() {
		// The share library is released before the WebView is torn down.
		UMShareAPI.get(this).release();
		super.onDestroy();
		if (mWebView != null) {
			mWebView.clearHistory();
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
			mWebView.loadUrl("about:blank");
			mWebView.stopLoading();
			mWebView.setWebChromeClient(null);
			mWebView.setWebViewClient(null);
			mWebView.destroy();
			mWebView = null;
		}
	}

	@Override
	public void onPause() {
		mWebView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, intent);
		if (requestCode == FILECHOOSER_RESULTCODE) {
			// A cancelled pick or a missing Intent yields null, which still has to be delivered to
			// the waiting callback.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			if (mUploadCallbackAboveL != null) {
				onActivityResultAbovel(requestCode, resultCode, intent);
			}
			else if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAbovel(int requestCode, int resultCode, Intent intent) {
		if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
			return;
		}

		Uri[] results = null;

		if (resultCode == RESULT_OK) {
			if (intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				// Multiple picks arrive as ClipData, one Uri per item.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}

				// When a single data string is present, it replaces any ClipData array, so the
				// page receives just that one Uri.
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}

		// 取消选择时也需回调 null，否则页面的文件选择无法再次使用
		mUploadCallbackAboveL.onReceiveValue(results);
		mUploadCallbackAboveL = null;
	}

	private void sendRequest() {
		final String uNo = LoginController.getUserId();
		final String token = LoginController.getToken();
		final String mobile = LoginController.getMobile();
		MDDLogUtil.log(mBaseUrl);
		MDDLogUtil.log("userId=" + uNo + ",mobile=" + mobile);
		// 用户信息只发给本应用自己的服务器
		if (UrlMatch.isAppHost(mBaseUrl)) {
			loadHeard.put("userId", uNo);
			loadHeard.put("token", token);
			loadHeard.put("mobile", mobile);
		}
		loadHeard.put("mddapp", "1");
		boolean isUserId = isEmptyForUserIdValue(mBaseUrl);
		if (isUserId) {//url中userId参数为空时手动填入userId
			// Fills the first empty userId parameter: "page?userId&a=1" becomes
			// "page?userId=42&a=1" when the user id is 42. The lookahead needs '&', '#' or the end
			// right after the name or '=', so parameters that already have a value are left alone.
			// quoteReplacement keeps '$' or '\' in the id from being read as group references.
			String urlUserId = mBaseUrl.replaceFirst("([?&]user[Ii]d)=?(?=&|#|$)", "$1=" + Matcher.quoteReplacement(String.valueOf(uNo)));
			MDDLogUtil.v("isEmptyForUserIdValue", urlUserId);
			mWebView.loadUrl(urlUserId, loadHeard);
		}
		else {
			mWebView.loadUrl(mBaseUrl, loadHeard);
		}
	}
}

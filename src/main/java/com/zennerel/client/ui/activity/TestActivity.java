/*
 * A debug screen whose buttons each start one standalone feature: opening a web page, an Alipay
 * authorization, an HTTPS check through HttpUtil, an RxJava polling loop, Umeng WEIXIN login and
 * an auto-start permission dialog. Clicks reach onClick through the ButterKnife binding, and
 * onClick picks a helper by view id. The polling loop spreads its state over three methods:
 * startLoop stores the Subscription in subscribe and reads isLoadSuccess on each tick, stopLoop
 * sets that flag, and onDestroy cancels the subscription. Umeng authorization results return
 * through onActivityResult, which forwards them to the SDK.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.AppUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 功能测试页面
 */
public class TestActivity extends TitleBarAty {

	@BindView(R.id.iv_sms_code) public ImageView smsCodeImg;
	@BindView(R.id.tv_content)  public TextView tvContent;

	/**
	 * Content type for the POST body that sendHttpAccessTxtReq builds.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * Read by the takeUntil predicate in startLoop and set to true by stopLoop; the loop completes
	 * on the first tick that sees true.
	 */
	public boolean isLoadSuccess = false;
	/**
	 * Holds the interval subscription from startLoop so that onDestroy can cancel it; it stays
	 * null until startLoop runs.
	 */
	public Subscription subscribe;


	/**
	 * Launch helper that needs only a Context, so callers need not build the Intent themselves.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, TestActivity.class));
	}

	@Override
	public void initViews(Bundle savedInstanceState){
		super.initViews(savedInstanceState);
		setContentView(R.layout.activity_test, "功能测试页面");
	}



	/**
	 * ButterKnife routes all seven listed ids to this one handler, and each case hands one button
	 * to one helper method.
	 */
	@OnClick({R.id.btn_start_loop, R.id.btn_stop_loop, R.id.btn_wx_login, R.id.btn_send_https,R.id.btn_auto_start,R.id.btn_alipay_auth, R.id.btn_common_test})
	public void onClick(View view) {
		switch (view.getId()){

			case R.id.btn_common_test:
				AppUtil.openUrl(mContext, "http://www.baidu.com");
				break;
			case R.id.btn_alipay_auth:
				// The whole query string of key=value pairs joined by & goes to AliPayUtils
				// unchanged.
				sendAliPayAuth("apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=YOUR_APP_ID&app_name=mc&biz_type=openservice&pid=YOUR_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=154512300917769165&auth_type=AUTHACCOUNT&sign_type=RSA2&sign=YOUR_SIGN");
				break;


			case R.id.btn_send_https:
					sendHttpsTestReq();
			break;

			case R.id.btn_start_loop:
					startLoop();
			break;

			case R.id.btn_stop_loop:
					stopLoop();
			break;

			case R.id.btn_wx_login:
					authorization(this,SHARE_MEDIA.WEIXIN);
			break;

			case R.id.btn_auto_start:
					jumpStartInterface();
			break;

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Umeng SDK only learns the result of the platform screen it launched because the
		// result is forwarded here.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Stops the interval timer so it does not keep ticking after the screen is gone; subscribe
		// is null if the loop was never started.
		if (subscribe != null && !subscribe.isUnsubscribed()) {
			subscribe.unsubscribe();
		}
		super.onDestroy();
	}

	/**
	 * 访问txt
	 */
	private void accessTxt(String url){
		// OkHttp calls these callbacks on a background thread, which is why they only log and
		// never touch views.
		sendHttpAccessTxtReq(url, "", new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				MDDLogUtil.error("连接失败");
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
				// isSuccessful covers 2xx codes only; the body string can be read just once.
				if (response.isSuccessful()) {
					String json = response.body().string();
					MDDLogUtil.info("json=",json);
				} else {
					MDDLogUtil.error("连接服务器失败返回错误代码" + response.code());
				}
			}
		});
	}

	/**
	 * 发送HTTP POST请求
	 */
	private Call sendHttpAccessTxtReq(String serverUrl, String jsonStr, Callback callback){
		// Each call builds a new client; enqueue makes the request asynchronous, and the returned
		// Call lets the caller cancel it.
		OkHttpClient okHttpClient = new OkHttpClient();
		RequestBody body = RequestBody.create(JSON, jsonStr);
		Request request = new Request.Builder()
				.url(serverUrl)
				.post(body)
				.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(callback);
		return call;
	}

	/**
	 * 轮询定时任务开始
	 */
	private void startLoop(){
		// interval(1000, 3000) emits 0 after 1 s and then every 3 s (1 s, 4 s, 7 s…). takeUntil
		// tests the flag after each emission, so if stopLoop runs at 5 s, tick 2 at 7 s still
		// reaches onNext and then onCompleted fires.
		subscribe = Observable.interval(1000, 3000, TimeUnit.MILLISECONDS)
				.takeUntil(new Func1<Long, Boolean>() {
					@Override
					public Boolean call(Long tick) {
						return isLoadSuccess;
					}
				})
			    .subscribe(new Observer<Long>() {
					@Override
					public void onCompleted() {
						MDDLogUtil.debug("onCompleted", "执行一次");
					}

					@Override
					public void onError(Throwable e) {
                        MDDLogUtil.debug("onError", "执行一次");
					}

					@Override
					public void onNext(Long tick) {
                        MDDLogUtil.debug("onNext", "执行一次");
					}
				});

	}


	/**
	 * 轮询定时任务结束
	 */
	private void stopLoop(){
		// No unsubscribe happens here; the loop ends at its next tick, up to 3 s later.
		isLoadSuccess = true;
	}

	/**
	 * 发送HTTPS请求
	 */
	private void sendHttpsTestReq(){
		String httpsUrl = "https://service.example/";
		// The result is moved to the main thread; onError calls super first so NetSubscriber's
		// default handling still runs, then logs the code, message and details.
		HttpUtil.checkHttps(httpsUrl)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity>() {

					@Override
					public void onError(int code, String msg, String details) {
						super.onError(code, msg, details);
						MDDLogUtil.error(code);
						MDDLogUtil.error(msg);
						MDDLogUtil.error(details);
					}

					@Override
					public void onSuccess(BaseEntity baseEntity) {

					}
				});
	}



	/**
	 * 友盟授权，已授权时先删除授权再重新授权
	 */
	private void authorization(Activity activity, SHARE_MEDIA platform) {
		Log.d("helloTAG",""+System.currentTimeMillis());
		UMShareAPI shareAPI = UMShareAPI.get(activity);
		// When an authorization is already cached, deleteOauth runs first, so getPlatformInfo
		// starts a fresh authorization instead of reusing the cached one.
		boolean isAuthorize = shareAPI.isAuthorize(activity, platform);
		Log.d("helloTAG","isAuthorize="+isAuthorize);
		if (isAuthorize) {
			//清除缓存授权信息
			shareAPI.deleteOauth(activity, platform, new UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA share_media) {
					Log.d("helloTAG","开始删除授权");
				}

				@Override
				public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
					ToastUtil.showToastText(mContext, "删除授权成功");
					// Re-authorization starts only inside this callback, after the delete has
					// finished; on error or cancel the flow stops with a toast.
					sendWEIXINAuthorizeReq(shareAPI, activity, share_media);
				}

				@Override
				public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
					ToastUtil.showToastRes(mContext, R.string.text_cancel_authorization_fail);
				}

				@Override
				public void onCancel(SHARE_MEDIA share_media, int i) {
					ToastUtil.showToastRes(mContext, R.string.text_cancel_authorization_login);
				}
			});

		}else{
			sendWEIXINAuthorizeReq(shareAPI, activity, platform);
		}




	}

	/**
	 * 发送微信授权请求
	 */
	private void sendWEIXINAuthorizeReq(UMShareAPI shareAPI, Activity activity, SHARE_MEDIA platform) {
		UMShareConfig config = new UMShareConfig();
		// Makes getPlatformInfo authorize before it fetches user info. The config is set on the
		// UMShareAPI instance, so later calls through that instance use it too.
		config.isNeedAuthOnGetUserInfo(true);
		shareAPI.setShareConfig(config);
		shareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {
				Log.d("helloTAG","授权开始");
			}

			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
				Log.d("helloTAG","授权完成 ->  "+System.currentTimeMillis());
				// A key missing from the map gives null, which StringBuilder appends as the text
				// "null".
				String uid       = map.get("uid");
				String name      = map.get("name");
				String iconUrl   = map.get("iconurl");
				String openid    = map.get("openid");
				String unionid   = map.get("unionid");
				String accessToken  = map.get("access_token");
				String refresh_token = map.get("refresh_token");
				String expires_in    = map.get("expires_in");
				String gender        = map.get("gender");

				StringBuilder builder = new StringBuilder();
				builder.append("uid->").append(uid).append(",");
				builder.append("name->").append(name).append(",");
				builder.append("iconurl->").append(iconUrl).append(",");
				builder.append("openid->").append(openid).append(",");
				builder.append("unionid->").append(unionid).append(",");
				builder.append("access_token->").append(accessToken).append(",");
				builder.append("refresh_token->").append(refresh_token).append(",");
				builder.append("expires_in->").append(expires_in).append(",");
				builder.append("gender->").append(gender);
				// The on-screen text includes both tokens; only the log line below leaves them
				// out.
				tvContent.setText(builder.toString());

				// 日志中不输出令牌
				Map<String, String> logMap = new HashMap<>(map);
				// Removing from the copy leaves the SDK's map unchanged, and JSONObject serializes
				// the remaining keys.
				logMap.remove("access_token");
				logMap.remove("refresh_token");
				Log.i("helloTAG-info", new JSONObject(logMap).toString());
			}

			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
				ToastUtil.showToastRes(mContext, R.string.text_cancel_authorization_fail);
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) {
				ToastUtil.showToastRes(mContext, R.string.text_cancel_authorization_login);
			}
		});
	}


	/**
	 * Shows a dialog with three buttons. Only the positive one opens the auto-start settings
	 * through ABAppUtil; the other two just dismiss it. Any exception while building or showing
	 * the dialog is printed and swallowed.
	 */
	private void jumpStartInterface() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("\u4e3a\u4e86\u66f4\u597d\u7684\u8f6f\u4ef6\u4f53\u9a8c\uff0c\u8bf7\u6388\u4e88\u5f00\u673a\u81ea\u542f\u6743\u9650\u3002");
			builder.setPositiveButton("\u7acb\u5373\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ABAppUtil.openAutoStartSettings(TestActivity.this);
				}
			});
			builder.setNegativeButton("我已授予", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setNeutralButton("下次再说", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			// With cancelable off, Back and taps outside the dialog do nothing, so the user has to
			// press one of the three buttons.
			builder.setCancelable(false);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();




		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hands param to AliPayUtils; success shows the returned auth code in a toast and failure
	 * shows a failure toast.
	 */
	private void sendAliPayAuth(String param){

		new AliPayUtils(this).authorize(param,
				new AliPayUtils.OnAliPayLoginAuthorizeListener() {
                    @Override
                    public void onAuthorizedSuccess(String authCode) {
						showToast("授权成功:"+authCode);

                    }

                    @Override
                    public void onAuthorizationFailure() {
						showToast("授权失败");
                    }
                });
	}

}

/*
 * Drives both login paths and reports each outcome to ILoginView. Password login posts the
 * credentials directly. WeChat login first runs Umeng authorization, turns the returned user-info
 * map into a JSON string and posts that to the social login endpoint. Network results are observed
 * on the Android main thread, so the view callbacks from each request run there. The boolean
 * passed to onLoginStart and onLoginFailed is false on the password path and true on the WeChat
 * path.
 */
package com.zennerel.client.presenter.implement;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.presenter.contract.ILoginPresenter;
import com.zennerel.client.presenter.view.ILoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 登录页面交互层实现类，实现ILoginPresenter的所有方法
 */

public class LoginPresenter implements ILoginPresenter {
    public final ILoginView view;
    /**
     * Needed for Umeng authorization and for reading the failure message strings.
     */
    public final Activity activity;

    public LoginPresenter(@NonNull Activity activity, @NonNull ILoginView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void sendUserLoginHttpRequest(String loginName, final String password) {
        // Marks the start of a password login before the request is sent.
        view.onLoginStart(false);
        HttpUtil.loginWithPassword(loginName, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoginResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<LoginResp> response) {
                        LoginResp data = response.getData();
                        // The password is captured as final so the success callback can hand it to
                        // the view together with the login data.
                        view.onLoginSuccess(data, password);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        // The base NetSubscriber handling runs first, and then the view is told.
                        super.onConnectionTimeout(msg);
                        view.onLoginTimeout(msg);
                    }

                    @Override
                    public void onError(int errCode, @NonNull String msg, String trace) {
                        super.onError(errCode, msg, trace);
                        view.onLoginFailed(msg, false);
                    }
                });
    }

    @Override
    public void sendWechatLoginReq() {
        // Signals a WeChat login start before authorization begins.
        view.onLoginStart(true);
        authorize(SHARE_MEDIA.WEIXIN);
    }

    /**
     * 微信授权登录
     */
    private void authorize(SHARE_MEDIA mediaType) {

        Log.d("helloTAG", System.currentTimeMillis() + "");

        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        UMShareConfig mShareConfig = new UMShareConfig();
        // Asks Umeng to authorize as part of getting user info, so getPlatformInfo both authorizes
        // and returns the profile map.
        mShareConfig.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(mShareConfig);
        mShareAPI.getPlatformInfo(activity, mediaType, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                //授权开始的回调
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                //授权成功的回调
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());
                String id = map.get("uid");
                String name = map.get("name");//昵称
                String gender = map.get("gender"); //性别
                String iconurl = map.get("iconurl");//头像地址
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expiration = map.get("expires_in");

                // Every entry of the returned map becomes a string field, so {uid=u1, name=n}
                // becomes {"uid":"u1","name":"n"}, and that string is the whole login request
                // parameter.
                JSONObject jsonObject = new JSONObject(map);
                String str = jsonObject.toString();

                requestSocialLogin(str);
            }

            // Authorization errors and cancellations both end in onLoginFailed with the WeChat
            // flag, each with its own message resource.
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                //授权失败的回调
                view.onLoginFailed(activity.getString(R.string.text_cancel_authorization_fail), true);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                //授权取消的回调
                view.onLoginFailed(activity.getString(R.string.text_cancel_authorization_login), true);
            }
        });
    }

    /**
     * 请求社交账号登录接口
     *
     * @param param json串格式字符串
     */
    private void requestSocialLogin(String param) {
        // Called a second time on the WeChat path, now for the server request stage after
        // authorization.
        view.onLoginStart(true);
        HttpUtil.loginWithWechat(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoginResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<LoginResp> response) {
                        LoginResp data = response.getData();
                        // An account with a bound phone logs in with an empty password, since no
                        // password exists on this path. Otherwise login stops at onLoginInterrupt,
                        // and the view receives the data.
                        if (data.hasBindPhone()) {
                            view.onLoginSuccess(data, "");
                        } else {
                            view.onLoginInterrupt(data);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        view.onLoginTimeout(msg);
                    }

                    @Override
                    public void onError(int errCode, @NonNull String msg, String trace) {
                        super.onError(errCode, msg, trace);
                        // Server errors here report the WeChat flag, unlike the password path.
                        view.onLoginFailed(msg, true);
                    }
                });
    }
}

/*
 * Shows the member center screen. loadData requests the member's profile and figures, and
 * bindDataToView puts the avatar, nickname, mobile, level title and retail sales on screen while
 * keeping two addresses from the response. The title bar's right text opens the description page
 * from webUrl, and the income row opens proxyWebUrl when it is present, falling back to a native
 * screen otherwise. Loading, empty and error states share one helper whose retry reruns loadData.
 * Both addresses stay null until a response is bound, so clicks before then show a toast or take
 * the fallback.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.MemberBenefitsResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import rx.android.schedulers.AndroidSchedulers;

public class ShoppingPersonalCenterActivity extends TitleBarAty {
    @BindView(R.id.linear_load_view)
    public LinearLayout loadViewLinear;
    @BindView(R.id.tv_shop_balance)
    public TextView tvShopBalance;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    public TextView tvUserMobile;
    @BindView(R.id.srv_user_avatar)
    public SelectableRoundedImageView userAvatar;
    /**
     * Made visible in initViews before any data arrives, then filled with the level title from the
     * response.
     */
    @BindView(R.id.tv_platform_member)
    public TextView tvIdentityLabel;

    public LoadViewHelper loadViewHelper;

    /**
     * Description page address taken from the response's descUrl. While it is empty, the title bar
     * click only shows a toast.
     */
    public String webUrl;
    /**
     * Address for the income row. While it is empty, that row opens the native screen instead.
     */
    public String proxyWebUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingPersonalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_shopping_personal_center, "我的趣拼团");
        TitleBar titleBar = getTitleBar();
        // getTitleBar may return null, in which case no right text or click handler is set up.
        if (titleBar != null) {
            titleBar.setRightTxt("相关说明  ");
            // webUrl is read when the click happens, not when the listener is created, so the
            // click follows the latest bound response.
            titleBar.setRightTxtClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (TextUtils.isEmpty(webUrl)) {
                        showToast("url cannot be null");
                        return;
                    }
                    NoTitleWebAty.start(mContext, webUrl, true);
                }
            });
        }

        // Load states are shown inside loadViewLinear, and retry reruns the whole request.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        tvIdentityLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Every load sends the same fixed string as the request's only parameter, with nothing
        // taken from the screen.
        sendPersonalCenterReq("https://all.shop.example/app.php?c=s&m=vip&a=index");
    }

    private void sendPersonalCenterReq(String vip_type) {
        HttpUtil.getProxyPersonalCenter(vip_type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberBenefitsResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<MemberBenefitsResp> entity) {
                        // Null data shows the empty state. Any exception while binding also falls
                        // back to the empty state, and both use an empty message string.
                        try {
                            MemberBenefitsResp data = entity.getData();
                            if (data == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            } else {
                                //状态显示
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);

                                //绑定数据
                                bindDataToView(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(int type, String msg, String errorCode) {
                        super.onError(type, msg, errorCode);
                        // Any error reported through this callback shows the empty state, whereas
                        // a timeout shows the error state instead.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });
    }

    /**
     * Stores both addresses first so the click handlers can use them, then fills the views. An
     * empty avatar address shows the default user icon instead of loading an image, and a null
     * nickname, mobile, title or sales value shows as blank text.
     */
    private void bindDataToView(MemberBenefitsResp data) {
        webUrl = data.descUrl;
        proxyWebUrl = data.agentUrl;
        //头像
        if (!TextUtils.isEmpty(data.headerImg)) {
            PhotoLoader.loadCenterCropNoCache(userAvatar, data.headerImg);
        } else {
            userAvatar.setImageResource(R.mipmap.icon_def_user);
        }
        //昵称
        tvUserName.setText(data.nickName);
        //手机号
        tvUserMobile.setText(data.mobile);
        //代理身份标签
        tvIdentityLabel.setText(data.levelTitle);
        //销售额
        String shopTotalSales = data.retailSales;
        tvShopBalance.setText(shopTotalSales);
    }

    @OnClick({R.id.rel_shop_balance, R.id.rel_my_friend, R.id.rel_my_payback, R.id.rel_my_income, R.id.rel_my_referrer})
    public void onClick(View view) {
        // Returns early when CommonUtil.isClickAllowed is false, so a rejected click opens
        // nothing.
        if (!CommonUtil.isClickAllowed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rel_shop_balance://销售额
                RetailShopRecordListAty.start(mContext);
                break;
            case R.id.rel_my_friend://我的成员
                MemberFriendListAty.start(mContext, 16);
                break;
            case R.id.rel_my_payback://拼团回购
                NewRetailActivity.start(mContext, 1);
                break;
            case R.id.rel_my_income://我的收益
                // Without a proxyWebUrl, the income row opens the same native screen as the
                // buyback row, but with 2 instead of 1.
                if (TextUtils.isEmpty(proxyWebUrl)) {
                    NewRetailActivity.start(mContext, 2);
                } else {
                    NoTitleWebAty.start(mContext, proxyWebUrl, true);
                }
                break;
            case R.id.rel_my_referrer://我的推荐人
                ProxyMyReferrerActivity.start(mContext);
                break;
        }
    }
}

/*
 * Shows a single new-user offer screen: loadData shows a loading state and fetches the offer, and
 * a successful fetch fills a banner carousel, a cover image, the name, the price, description
 * lines, a claim button and a list of recent claims. The claim button first sends a logged-out
 * user to login. It does nothing while no offer is held, and otherwise asks the server whether
 * this user may claim, opening the order confirmation screen for status "1". dataModel is the
 * state shared between the two requests: the fetch writes it, the button checks it and the verify
 * callback passes it on. Retry on the load view reruns loadData.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.NewUserGiftResp;
import com.zennerel.client.model.net.user.NewUserReceiveInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.NewUserReceiveInfoAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新人特惠活动页
 */

public class NewUserSpreeAty extends TitleBarAty {

    @BindView(R.id.load_view)
    public View loadView;
    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;//项目轮播图

    @BindView(R.id.iv_project_img)
    public ImageView projectCover;//项目背景图
    @BindView(R.id.tv_project_name)
    public TextView tvProjectName;//项目标题
    @BindView(R.id.tv_project_price)
    public TextView tvProjectPrice;//项目价格
    @BindView(R.id.tv_desc_title)
    public TextView tvDescTitle;//领取描述title
    @BindView(R.id.tv_gift_desc)
    public TextView tvGiftDesc;//优惠详情
    @BindView(R.id.tv_receive_info)
    public TextView tvReceiveInfo;//领取信息title

    @BindView(R.id.rv_receive_info)
    public RecyclerView rvReceiveInfo;//最新领取信息
    @BindView(R.id.btn_receive_gifts)
    public Button receiveGiftsBtn;//领取按钮

    /**
     * Written by every fetch response, including null when the response has no data; onClickAction
     * treats null as nothing to claim, and the verify callback forwards it to the order screen.
     */
    public NewUserGiftResp dataModel;
    /**
     * Built in initViews around loadView; every loading, error, empty and content switch on this
     * screen goes through it.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * True only when the last banner list passed to canLoop had two or more entries.
     */
    public boolean autoLoop;

    /**
     * Opens this screen with no extras, since the screen fetches its own offer.
     */
    public static void start(Context ctx) {
        Intent mIntent = new Intent(ctx, NewUserSpreeAty.class);
        ctx.startActivity(mIntent);
    }

    @Override
    public void initVariables() {
        super.initVariables();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.aty_new_user_spree, getString(R.string.title_new_user_spree));

        // Retry from the error or empty view reruns the whole load, including the loading state.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);

        sendGetNewUserInfoHttpRequest();


    }

    /**
     * The order of checks matters: login comes first, so a logged-out user is sent to login even
     * before any offer has loaded. A null dataModel then ends the tap silently.
     */
    @OnClick({R.id.btn_receive_gifts})
    public void onClickAction(View view) {

        if (view.getId() == R.id.btn_receive_gifts) {
            if (!LoginController.isLogin()) {
                LoginAty.start(view.getContext());
                return;
            }

            if(dataModel == null){
                return;//没有新人项目直接返回
            }

            //验证用户是否可以领取新人活动
            sendVerifyNewUserHttpRequest(view.getContext());
        }

    }


    /*=======================网络请求=======================*/

    /**
     * 请求新人优惠项目信息
     */
    private void sendGetNewUserInfoHttpRequest() {
        // Callbacks are moved to the main thread because each of them touches views or shows
        // toasts.
        HttpUtil.getNewUserServiceInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NewUserGiftResp>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        // A timeout shows the error state, while a server error below shows the
                        // empty state; both offer the same retry.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewUserGiftResp> entity) {
                        try{
                            // The field is overwritten before the null check, so an empty response
                            // clears any offer loaded earlier and the claim button then does
                            // nothing.
                            dataModel = entity.getData();

                            if(dataModel == null){
                                //没有新人项目
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }

                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(dataModel);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 验证用户是否可以领取新人优惠
     */
    private void sendVerifyNewUserHttpRequest(final Context context) {
        // Only the status of this response is used; the offer handed to the order screen is the
        // dataModel from the earlier fetch.
        HttpUtil.verifyNewUser2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NewUserGiftResp>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // Timeouts and errors here only show a toast and leave the screen as it
                        // is.
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        MDDLogUtil.log(code + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewUserGiftResp> entity) {
                        try{
                            NewUserGiftResp newestInfo = entity.getData();
                            if (newestInfo == null) {
                                return;
                            }
                            // A null body or an empty status ends silently. "1" opens
                            // NewUserConfirmOrderAty, "2" and "3" each show their own toast, and
                            // any other value does nothing.
                            String status = newestInfo.status;
                            if (TextUtils.isEmpty(status)) {
                                return;
                            }
                            if (TextUtils.equals(status, "1")) {
                                //可以领取（跳转到下单界面）
                                NewUserConfirmOrderAty.start(context, dataModel);
                            } else if (TextUtils.equals(status, "2")) {
                                showToast(context.getString(R.string.toast_not_new_register_user));
                            } else if (TextUtils.equals(status, "3")) {
                                showToast(context.getString(R.string.toast_already_receive_gift));
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Fills every section from one response, hiding a section when its list is null or empty; the
     * banner is the exception and is left as it was.
     */
    private void bindData(NewUserGiftResp itemData) {

        ArrayList<String> banners = itemData.banners;
        // With a null or empty banner list, neither setup nor canLoop runs, so pages from an
        // earlier bind stay in place.
        if(banners != null && banners.size() > 0){
            initBanner(banners);
            canLoop(banners);
        }

        PhotoLoader.loadRoundedWithSize(projectCover, itemData.productCover, 3, R.mipmap.ic_loading_def);
        tvProjectName.setText(itemData.productName);
        // The price goes through %s, so a price of 99 is shown as ¥99.
        tvProjectPrice.setText(String.format("¥%s", itemData.price));

        handleGiftDesc(itemData.productExplain);

        // An offer already received disables the button, so onClickAction cannot start a verify
        // request for it.
        if(itemData.isReceive()){
            receiveGiftsBtn.setText("已领取");
            receiveGiftsBtn.setEnabled(false);
        }else{
            receiveGiftsBtn.setText("立即领取");
            receiveGiftsBtn.setEnabled(true);
        }

        ArrayList<NewUserReceiveInfo> infos = itemData.receiveInfos;
        // The title and the list are shown or hidden together, so the title never appears above an
        // empty list.
        if(infos != null && infos.size() > 0){
            tvReceiveInfo.setVisibility(View.VISIBLE);
            rvReceiveInfo.setVisibility(View.VISIBLE);
            initReceiveInfoAdapter(infos);

        }else{
            tvReceiveInfo.setVisibility(View.GONE);
            rvReceiveInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 是否可以轮播（点）
     */
    private void canLoop(List<String> covers) {
        // With one cover, autoLoop is false, the indicator dots are hidden and no turning starts;
        // with three covers, looping is on, the dots show and turning starts with 3000.
        autoLoop = covers != null && covers.size() >= 2;
        convenientBanner.setCanLoop(autoLoop);
        if (autoLoop) {
            convenientBanner.setPointViewVisible(View.VISIBLE);
            // The isTurning check stops turning from being started again when bindData runs again
            // after a retry.
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(3000);
            }
        } else {
            convenientBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 优惠详情
     */
    private void handleGiftDesc(List<String> explains) {
        // Lines are joined with a newline between them and none after the last, so ["a","b"]
        // becomes "a\nb". When there are no lines only the title is hidden, and tvGiftDesc keeps
        // whatever text it had.
        if(explains != null && explains.size() > 0){
            tvDescTitle.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < explains.size(); i++) {
                sb.append(explains.get(i));
                if (i != explains.size() - 1) {
                    sb.append("\n");
                }
            }

            tvGiftDesc.setText(sb.toString());

        }else{
            //没有详情
            tvDescTitle.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化轮播图
     */
    private void initBanner(ArrayList<String> covers) {

        // Each cover string becomes one page through a new ServiceBannerHolder. The click listener
        // is empty, so tapping a page does nothing.
        convenientBanner.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, covers).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });

    }

    /**
     * 赋值最新领取信息
     */
    private void initReceiveInfoAdapter(ArrayList<NewUserReceiveInfo> items) {
        // A new adapter and layout manager are made on every bind, so each bind replaces the
        // previous list wholesale.
        NewUserReceiveInfoAdapter adapter = new NewUserReceiveInfoAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvReceiveInfo.setLayoutManager(linearLayoutManager);
        adapter.setNewData(items);
        rvReceiveInfo.setAdapter(adapter);
    }


}

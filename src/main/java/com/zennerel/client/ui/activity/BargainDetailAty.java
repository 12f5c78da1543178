/*
 * Shows one bargain record, in which friends help cut a project's price. It reads the bargain id,
 * the page source and the entry state from the launching Intent, then fetches the bargain detail.
 * It fills the price, progress, deadline and helper-list views from that detail, and then fetches
 * the project detail that the purchase area needs. The detail decides between three states
 * (success, own record, someone else's record) and stores the result in currentState. The fields
 * isReBargain, tempSavePrice and serviceInfo are shared by the binding code, the countdown end
 * callback and the click handler. The call-friend button fetches the detail again to choose
 * between sharing and a re-bargain dialog.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.DataModel;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ServiceInfoResp.ActiveBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.bargain_module.BargainDetailResp;
import com.zennerel.client.model.net.bargain_module.HelpBargainRecordResp;
import com.zennerel.client.model.net.bargain_module.HelperBargainBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.bargain_module.BargainDetailListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.BargainEventHolder;
import com.zennerel.client.util.DateUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.RoundedRectProgressBar;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 砍价详情界面
 */

public class BargainDetailAty extends TitleBarAty implements CountdownView.OnCountdownEndListener {

    /**
     * Set as the countdown view's tag, so that onEnd reacts only to the countdown this screen
     * started.
     */
    public static final String TAG = "bargain_detail";
    /**
     * Keys for the launch extras. EXTRA_REFRESH and EXTRA_STATE are also written into the result
     * Intent when the back arrow is pressed.
     */
    public static final String EXTRA_BARGAIN_ID = "bargain_id";
    public static final String EXTRA_PAGE_SOURCE = "page_source";
    public static final String EXTRA_REFRESH = "is_refresh";
    public static final String EXTRA_SERVER_ID = "service_id";
    public static final String EXTRA_STATE = "refresh_state";

    /**
     * bindDataToView gives currentState one of these values. The back arrow compares it with
     * refreshState.
     */
    public static final int STATE_ME = 1;      //当前用户的砍价记录
    public static final int STATE_OTHER = 2;   //他人的砍价记录
    public static final int STATE_SUCCESS = 3; //砍价成功的砍价记录

    /**
     * PAGE_SOURCE_DETAIL is also the default when the extra is absent, so a launch without a
     * source still sets a result when the back arrow is pressed.
     */
    public static final int PAGE_SOURCE_DETAIL = 1;  //页面来源于当前界面（砍价详情界面）
    public static final int PAGE_SOURCE_LIST = 2;    //页面来源于砍价列表界面
    public static final int PAGE_SOURCE_HOME = 3;    //页面来源于首页

    /**
     * Request code that startForActivityResult uses.
     */
    public static final int REQ_CODE = 100;
    public int pageSourceLabel;             //页面来源标识
    /**
     * Defaults to 0 when the extra is missing. That matches no STATE_ value, so once data has been
     * bound the back arrow reports a change.
     */
    public int refreshState;               //进入界面时传入的砍价状态
    public int currentState;               //当前砍价记录的状态

    @BindView(R.id.iv_user_avatar)
    public ImageView ivUserAvatar;
    @BindView(R.id.cv_bargain_countdown_time)
    public CountdownView countdownView;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_discount_price)
    public TextView tvDiscountPrice;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;
    @BindView(R.id.tv_min_price)
    public TextView tvMinPrice;
    @BindView(R.id.tv_max_price)
    public TextView tvMaxPrice;
    @BindView(R.id.progress_bar)
    public RoundedRectProgressBar progressBar;
    @BindView(R.id.rv_bargain_record)
    public RecyclerView rvBargainRecord;
    @BindView(R.id.tv_bargain_progress)
    public TextView tvBargainProgress;
    @BindView(R.id.tv_current_price)
    public TextView tvCurrentPrice;
    @BindView(R.id.tv_bargain_desc)
    public TextView tvBargainDesc;
    @BindView(R.id.tv_current_price_value)
    public TextView tvCurrentPriceValue;
    @BindView(R.id.linear_countdown)
    public LinearLayout countdownLienar;
    @BindView(R.id.tv_original_purchase)
    public TextView tvOriginalPurchase;
    @BindView(R.id.linear_help_bargain_list)
    public LinearLayout helpBargainListLinear;
    @BindView(R.id.servie_detail_CbImg)
    public ConvenientBanner convenientBanner;
    @BindView(R.id.tv_call_friend)
    public TextView tvCallFriend;

    @BindView(R.id.view_place_holder)
    public View placeHolderView;
    @BindView(R.id.tv_price_title)
    public TextView tvPriceTitle;

    /**
     * Switches the placeholder view between the loading, content, empty and error states.
     */
    public LoadViewHelper loadViewHelper;

    public String bargainId;           //砍价活动id
    /**
     * Set by checkActivityTime, onEnd and the silent re-fetch. When true, the call-friend button
     * finishes with RESULT_OK and the purchase area buys at the original price.
     */
    public boolean isReBargain;        //是否可以重新砍价

    /**
     * Copied into serviceInfo as the pintuan id just before the pay flow starts.
     */
    public String bId;        //砍价详情id

    public BargainDetailListAdapter adapter;

    /**
     * Taken from the detail response and used as the key for the project detail request.
     */
    public String serviceId;

    /**
     * Built once in initToastEventDialog and shown again each time the re-bargain dialog is
     * needed.
     */
    public ConfigBean configBean;
    public BargainEventHolder bargainEventHolder;

    /**
     * Stays null until the project detail request succeeds. Until then, purchase clicks return
     * without doing anything.
     */
    public ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> serviceInfo;

    public String industryType;//判断项目所属行业id
    public boolean isPackageProject;//是否是套餐项目
    public boolean directProject;   //是否是直升项目

    public boolean isRefreshServiceDetailData = false;//是否刷新项目详情数据

    /**
     * The response's getPrice value. It becomes the purchase price once the bargain has expired.
     */
    public String originalPrice = "0";//原项目原价
    public ShareInfoBean shareInfoBean;//分享信息对象

    /**
     * The price written into serviceInfo. It is the now-price normally and the original price
     * after expiry. It must be set before the project detail arrives, because that callback copies
     * it into serviceInfo.
     */
    public String tempSavePrice = "0";//临时交易价格

    /**
     * Seconds parsed from getPastTimeInt. In the success state it is multiplied by 1000 in place,
     * so after that it holds milliseconds.
     */
    public long expirationTime = 0;//项目过期时间

    /**
     * Assigned inside the formatting call in bindDataToView, from pastTime parsed with the
     * yyyy.MM.dd pattern.
     */
    public Long pastTimestamp = 0l;//截至时间

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Reads the launch extras, then sets up the record list, the loading placeholder and the
        // dialog holder before any request can return and use them.
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_bargain_details, "砍价详情");
        Intent intent = getIntent();
        bargainId = intent.getStringExtra(EXTRA_BARGAIN_ID);
        // A missing page source falls back to PAGE_SOURCE_DETAIL, which means the back arrow will
        // set a result.
        pageSourceLabel = intent.getIntExtra(EXTRA_PAGE_SOURCE, PAGE_SOURCE_DETAIL);
        refreshState = intent.getIntExtra(EXTRA_STATE, 0);
        MDDLogUtil.v("bargainId", bargainId);
        MDDLogUtil.v("pageSourceLabel", pageSourceLabel);
        MDDLogUtil.v("refreshState", refreshState);
        initAdapter();
        // loadData and the retry callback both use loadViewHelper, so it is created here.
        initLoading(placeHolderView);
        bargainEventHolder = initToastEventDialog();

        TitleBar titleBar = getTitleBar();
        if (null != titleBar) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a launch from the detail page sends a result back. Example: entered
                    // with refreshState 2, the detail shows progress 100 so currentState is 3, and
                    // the result carries EXTRA_REFRESH true and EXTRA_STATE 3. Any other source
                    // simply finishes.
                    if (pageSourceLabel == PAGE_SOURCE_DETAIL) {
                        if (refreshState != currentState) {//砍价状态有变化时需要刷新项目详情
                            isRefreshServiceDetailData = true;
                        } else {
                            isRefreshServiceDetailData = false;
                        }
                        // Reuses the launching Intent, so the bargain id and page source extras go
                        // back with the result as well.
                        Intent intent = getIntent();
                        intent.putExtra(EXTRA_REFRESH, isRefreshServiceDetailData);
                        intent.putExtra(EXTRA_STATE, currentState);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading state, then runs the full fetch with isNeedRefresh true. That fetch
        // binds the views and then requests the project detail. Retry and the dialog button also
        // come through here.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendGetBargainDetailInfoHttpReq(bargainId, true);
    }

    //绑定数据
    private void bindDataToView(BargainDetailResp bargainDetailResp, String respTime) {

        // respTime comes from the response envelope and is treated as seconds: it is multiplied by
        // 1000 below to get milliseconds.
        String pastTime = bargainDetailResp.getPastTime();
        String pastTimeInt = bargainDetailResp.getPastTimeInt();
        // An empty pastTimeInt becomes "0" so that Long.valueOf has a number to parse. An
        // expirationTime of 0 then skips the countdown in the success state.
        String newPastTimeInt = TextUtils.isEmpty(pastTimeInt) ? "0" : pastTimeInt;
        expirationTime = Long.valueOf(newPastTimeInt);
        bId = bargainDetailResp.getbId();
        String nowPrice;

        industryType = bargainDetailResp.getIndustryType();
        boolean isPackage = bargainDetailResp.isPackage();
        isPackageProject = isPackage;

        ShareInfoBean shareInfoBean = bargainDetailResp.getShareInfo();
        this.shareInfoBean = shareInfoBean;

        originalPrice = bargainDetailResp.getPrice();

        serviceId = bargainDetailResp.getServiceId();

        //砍价帮主信息
        HelpBargainRecordResp helpBargainRecordResp = bargainDetailResp.getHelpBean();
        // Avatar image of the person running the bargain, loaded further down.
        String helpHeaderImg = bargainDetailResp.getHelpHeaderImg();

        ArrayList<String> banners = bargainDetailResp.getBanners();
        // The banner is set up only when there is at least one image. canLoop then decides whether
        // it auto-turns.
        if (null != banners && banners.size() > 0) {
            initBanner(banners);
            canLoop(banners);
        }

        boolean isDirectProject = bargainDetailResp.isDirectProject();
        directProject = isDirectProject;
        // Direct projects get a small label to the left of the name. setBounds is required because
        // setCompoundDrawables draws at the drawable's bounds rather than its intrinsic size.
        if (isDirectProject) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_direct_small_label);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvServiceName.setCompoundDrawablePadding(10);
            tvServiceName.setCompoundDrawables(drawable, null, null, null);
        }
        //### 帮主部分
        tvServiceName.setText(bargainDetailResp.getServiceName());
        // The discount field shows the response's minimum price.
        tvDiscountPrice.setText(bargainDetailResp.getMinimumPrice());
        tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // ORs in the strike-through flag, so the paint's existing flags are kept.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvOriginalPrice.setText(String.format("原价：¥%s", bargainDetailResp.getPrice()));

        PhotoLoader.loadCircleBorder(ivUserAvatar, helpHeaderImg, 0, R.color.white, R.mipmap.icon_def_user);

        // Progress is a percentage string. Empty becomes "0" and values above 100 are clamped.
        // Example: "120" becomes 100, which takes the success branch below. A value that is not a
        // number throws into the caller's catch.
        String schedule = bargainDetailResp.getSchedule();
        if (TextUtils.isEmpty(schedule)) {
            schedule = "0";
        }
        float progress = Float.valueOf(schedule);
        if (progress > 100) {
            progress = 100;
        }
        // The bar animates from 0 up to the clamped progress on every bind.
        progressBar.startAnimProgressWithFloat(0,progress);
        // tvMinPrice shows the original price and tvMaxPrice shows the minimum price.
        tvMinPrice.setText(String.format("¥%s", bargainDetailResp.getPrice()));
        tvMaxPrice.setText(String.format("¥%s", bargainDetailResp.getMinimumPrice()));

        //判断显示（他人/自己/砍价成功）的砍价记录UI
        int bargainNumLabel = bargainDetailResp.getBargainNum();

        // Parses pastTime into the pastTimestamp field. The formatted copy is used only for
        // logging.
        String formatPastTime = DateUtil.formatTimestamp("yyyy.MM.dd", pastTimestamp = DateUtil.parseTimestamp("yyyy.MM.dd", pastTime));
        MDDLogUtil.v("str-pastTime", formatPastTime);

        // Server seconds times 1000 gives milliseconds. lhms holds that value as a string and is
        // parsed back where the time is compared.
        String hms = DateUtil.formatTimeMillis(Long.valueOf(respTime) * 1000);
        String lhms = Long.valueOf(respTime) * 1000 + "";
        MDDLogUtil.v("serverFormatTime", hms);

        nowPrice = bargainDetailResp.getNowPrice();

        // Starts as the now-price. checkActivityTime or onEnd may later replace it with the
        // original price.
        tempSavePrice = nowPrice;
        tvOriginalPurchase.setText(String.format("¥%s", nowPrice));

        // Exactly 100 after clamping means the minimum price has been reached. That becomes
        // STATE_SUCCESS, where the call-friend button is disabled and the countdown row replaces
        // the description.
        if (progress == 100) { //已砍到最低价
            currentState = STATE_SUCCESS;
            tvBargainProgress.setText("砍价进度：已完成最低砍价");
            tvCurrentPrice.setText("恭喜你完成了本次砍价!");
            tvCurrentPriceValue.setVisibility(View.GONE);
            tvBargainDesc.setText("请在");
            tvBargainDesc.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,bargainDetailResp.getPastTime()));
            tvBargainDesc.append("完成购买，以免失去本次机会哦~");

            tvCallFriend.setText("召唤好友帮砍价");
            tvCallFriend.setEnabled(false);
            //重置为默认值
            tvBargainDesc.setVisibility(View.GONE);
            countdownLienar.setVisibility(View.VISIBLE);

            MDDLogUtil.v("expirationTime", expirationTime);
            // Converts the deadline to milliseconds so it can be compared with lhms. Example: a
            // deadline of 500 s becomes 500000 ms, and with a server time of 400000 ms the
            // countdown runs for 100000 ms. If the deadline is 0 or not later than the server
            // time, no countdown starts.
            expirationTime = expirationTime * 1000;
            MDDLogUtil.v("expirationTime*1000", expirationTime);
            //启动倒计时
            if (expirationTime > 0 && expirationTime > Long.valueOf(lhms)) {
                long totalTime = expirationTime - Long.valueOf(lhms);
                MDDLogUtil.v("totalTime", totalTime);
                startCountTime(totalTime);
            }
        } else {
            // Own record: the text shows the amount already cut and this user's own cut.
            // checkActivityTime then sets the deadline text and the button.
            if (bargainNumLabel == 1) { //我砍过价，小手一甩，已帮自己砍X元
                currentState = STATE_ME;
                tvBargainProgress.setText(String.format("砍价进度：原价%s元，已砍价", bargainDetailResp.getPrice()));
                tvBargainProgress.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,bargainDetailResp.getAlreadyPrice()));
                tvBargainProgress.append("元");

                tvCurrentPrice.setText("小手一甩，成功帮自己砍");
                tvCurrentPrice.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,bargainDetailResp.getHelpCutPrice()));
                tvCurrentPrice.append("元");

                tvCurrentPriceValue.setVisibility(View.GONE);

                // Receives the server time in milliseconds and expirationTime in seconds, because
                // this branch does not multiply it.
                checkActivityTime(Long.valueOf(lhms), expirationTime, pastTime);

                tvBargainDesc.setVisibility(View.VISIBLE);
                countdownLienar.setVisibility(View.GONE);
            } else { //他人的砍价记录
                // Someone else's record: the text shows the current price, and the same deadline
                // check follows.
                currentState = STATE_OTHER;
                tvBargainProgress.setText(String.format("砍价进度：原价%s元，已砍价", bargainDetailResp.getPrice()));
                tvBargainProgress.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,bargainDetailResp.getAlreadyPrice()));
                tvBargainProgress.append("元");
                tvCurrentPrice.setText("当前价：");

                tvCurrentPrice.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,"¥" + nowPrice));

                tvCurrentPriceValue.setVisibility(View.GONE);

                checkActivityTime(Long.valueOf(lhms), expirationTime, pastTime);

                tvBargainDesc.setVisibility(View.VISIBLE);
                countdownLienar.setVisibility(View.GONE);
            }
        }
        // The helper section is shown only when the list has entries, and the adapter gets the new
        // list. Otherwise the section is hidden.
        List<HelperBargainBean> helperBargainList = helpBargainRecordResp.getHelperBargainList();
        if (null != helperBargainList && helperBargainList.size() > 0) {
            helpBargainListLinear.setVisibility(View.VISIBLE);
            adapter.setNewData(helperBargainList);
        } else {
            helpBargainListLinear.setVisibility(View.GONE);
        }
    }

    private void initBanner(final ArrayList<String> bannerList) {
        // Each page is built by ServiceBannerHolder from one image string. Two indicator drawables
        // are passed, and clicking an item does nothing.
        convenientBanner.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * 是否允许轮播
     */
    private void canLoop(List<String> bannerList) {
        // Looping, the indicator dots and auto-turning are enabled only for two or more images.
        // The isTurning check keeps a second bind from restarting the 3000 ms turning.
        boolean isLoop = false;
        if (null != bannerList && bannerList.size() >= 2) {
            isLoop = true;
        }

        convenientBanner.setCanLoop(isLoop);
        if (isLoop) {
            convenientBanner.setPointViewVisible(View.VISIBLE);

            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(3000);
            }
        } else {
            convenientBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 判断帮砍的截止时间过期与否
     *
     * @param serverTimestamp 服务器时间戳
     * @param pastTimestamp   截至时间
     */
    private void checkActivityTime(Long serverTimestamp, Long pastTimestamp, String str_pastTime) {
        //判断2个数值的数量级是否匹配
        MDDLogUtil.v("checkActivityTime-serverTimestamp", serverTimestamp);
        MDDLogUtil.v("checkActivityTime-pastTimestamp", pastTimestamp);
        // The server milliseconds divided by 1000 give seconds, which are compared with a deadline
        // in seconds. Example: 400000 / 1000 = 400 > 300 means expired. An equal value counts as
        // not expired.
        if (serverTimestamp / 1000 > pastTimestamp) {
            // When expired, the button offers re-bargaining and the purchase area switches to the
            // original price. tempSavePrice is also updated, so the project detail that arrives
            // later is priced at the original price.
            isReBargain = true;
            tvBargainDesc.setText("");
            tvBargainDesc.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,"砍价失败，此次砍价已过期~"));
            tvCallFriend.setText("重新砍价");
            tvCallFriend.setEnabled(true);

            String formatOriginalPrice = originalPrice;
            tempSavePrice = formatOriginalPrice;
            tvOriginalPurchase.setText(String.format("¥%s", formatOriginalPrice));
            tvPriceTitle.setText("原价购买");
        } else {
            // Not expired: the text shows the deadline string from the response and the button
            // invites friends to help.
            isReBargain = false;
            tvBargainDesc.setText("砍价截止时间");
            tvBargainDesc.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,str_pastTime));
            tvBargainDesc.append("，赶紧砍价吧~");
            tvCallFriend.setText("召唤好友帮砍价");
            tvCallFriend.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_call_friend, R.id.linear_original_purchase, R.id.tv_more_bargain})
    public void onClick(View view) {
        // CommonUtil.canClick filters rapid repeated taps before each action.
        switch (view.getId()) {
            case R.id.tv_more_bargain:
                if (!CommonUtil.canClick()) return;
                // Opens the full list of helper records for this bargain id.
                HelpBargainRecordListAty.start(mContext, bargainId);
                break;
            case R.id.tv_call_friend:
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                if (!CommonUtil.canClick()) return;
                // When a re-bargain is possible, the screen finishes with RESULT_OK and no data.
                // Otherwise it fetches the detail again silently to check expiry before sharing.
                if (isReBargain) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    sendGetBargainDetailInfoHttpReq(bargainId, false);
                }
                break;
            case R.id.linear_original_purchase:
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                if (!CommonUtil.canClick()) return;
                // Returns silently until the project detail has loaded.
                if (null == serviceInfo) return;
                // Expired: goes through doNextWork with service type "9" at the original price.
                // Otherwise the pintuan id and type "9" are set on serviceInfo before the pay flow
                // opens with isToast true.
                if (isReBargain) {    //原价购买
                    doNextWork(serviceInfo, "9", directProject, false, false);
                } else {    //去支付
                    serviceInfo.setPintuanId(bId);
                    serviceInfo.setServiceType("9");
                    toNextWork(serviceInfo,industryType,true);
                }
                break;
        }
    }

    private void initAdapter() {
        // Item clicks on the helper list are registered but do nothing.
        adapter = new BargainDetailListAdapter();
        rvBargainRecord.setAdapter(adapter);
        rvBargainRecord.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
        });
    }

    private void doShare(ShareInfoBean shareInfo) {
        // Checks the share fields one at a time and shows a toast for the first one that is empty.
        if (shareInfo == null) {
            showToast("分享失败");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.title)) {
            showToast("分享标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.subtitle)) {
            showToast("分享内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.img)) {
            showToast("分享图片不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.url)) {
            showToast("分享url不能为空");
            return;
        }
        // On Android M and later the popup opens only after the permission request succeeds. The
        // listener reads the shareInfoBean field, which is what the one call site passes here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            ShareContentResp shareContentResp = new ShareContentResp();
            shareContentResp.setTitle(shareInfo.title);
            shareContentResp.setContent(shareInfo.subtitle);
            shareContentResp.setImage(shareInfo.img);
            shareContentResp.setUrl(shareInfo.url);
            ShareUtil.showSharePop(shareContentResp, tvCallFriend, this);
        }
    }

    private void initPermission() {
        // Asks for storage and phone-state permissions. If they are refused, the failure callback
        // does nothing.
        PermissionHelper.requestPermissions(this, getPermissionListener(), "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private PermissionHelper.PermissionListener getPermissionListener() {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // Builds the share content from the shareInfoBean field and opens the share popup
                // anchored to the call-friend button.
                ShareContentResp shareContentResp = new ShareContentResp();
                shareContentResp.setTitle(shareInfoBean.title);
                shareContentResp.setContent(shareInfoBean.subtitle);
                shareContentResp.setImage(shareInfoBean.img);
                shareContentResp.setUrl(shareInfoBean.url);
                ShareUtil.showSharePop(shareContentResp, tvCallFriend, BargainDetailAty.this);
            }

            @Override
            public void onFailure() {

            }
        };
    }

    /**
     * 开始倒计时
     */
    private void startCountTime(long totalTime) {
        // A positive duration starts the countdown, tagged so that onEnd recognises it. Otherwise
        // the view is stopped and shows all zeros. The end listener is attached in both cases.
        if (totalTime > 0) {
            countdownView.setTag(TAG);
            countdownView.start(totalTime);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
        countdownView.setOnCountdownEndListener(this);
    }

    private void initLoading(View placeHolderView) {
        // A retry tap runs loadData again, repeating the full fetch.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(placeHolderView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    //砍价帮主信息接口（返回砍价详情信息）
    private void sendGetBargainDetailInfoHttpReq(String payId, final boolean isNeedRefresh) {
        // With isNeedRefresh true, the response is fully bound, the placeholder changes state and
        // the project detail is requested. With false, the placeholder and views are left as they
        // are and the response only decides between the re-bargain dialog and sharing.
        HttpUtil.fetchBargainDetail(payId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BargainDetailResp>>() {
            @Override
            public void onSuccess(BaseEntity<BargainDetailResp> data) {
                try {
                    String respTime = data.getRespTime();
                    if (isNeedRefresh) {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        BargainDetailResp bargainDetailResp = data.getData();
                        bindDataToView(bargainDetailResp, respTime);

                        sendProjectDetailHttpReq(serviceId, "9");
                    } else {
                        long serverTimestamp = Long.valueOf(respTime);
                        MDDLogUtil.v("isNeedRefresh=false-pastTimestamp", expirationTime);
                        // Compares the server time with expirationTime as it is stored. If the
                        // server time is later, a re-bargain becomes possible and the dialog is
                        // shown; otherwise the share flow starts.
                        if (serverTimestamp > expirationTime) {
                            isReBargain = true;
                            toastBargainEventDialog();
                        } else {
                            doShare(shareInfoBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg, String showMsg) {
                super.onError(code, msg, showMsg);
                le(code + msg);
                // Placeholder states change only for the visible load: a server error shows the
                // empty state and a timeout shows the error state.
                if (isNeedRefresh) {
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onConnectionTimeout(String showMsg) {
                super.onConnectionTimeout(showMsg);
                if (isNeedRefresh) {
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                }
            }
        });
    }

    //查询项目详情
    private void sendProjectDetailHttpReq(String serviceId, final String serviceType) {
        // Stores the project detail in serviceInfo and overrides its price with tempSavePrice.
        // bindDataToView has already set that to the now-price, or to the original price when
        // expired. Errors and timeouts only show a toast.
        HttpUtil.getServiceShow2(serviceId, serviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ServiceInfoResp<ArrayList<ActiveBean>>>>() {

            @Override
            public void onSuccess(BaseEntity<ServiceInfoResp<ArrayList<ActiveBean>>> data) {
                try {
                    serviceInfo = data.getData();
                    serviceInfo.setPrice(tempSavePrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg, String showMsg) {
                le(msg + code);
                showToast(msg);
            }

            @Override
            public void onConnectionTimeout(String showMsg) {
                super.onConnectionTimeout(showMsg);
                showToast(showMsg);
            }
        });
    }

    private BargainEventHolder initToastEventDialog() {
        // Builds the custom dialog config once and makes it non-cancelable. The holder is kept so
        // that toastBargainEventDialog can show it again.
        BargainEventHolder bargainEventHolder = new BargainEventHolder(mContext);
        configBean = StyledDialog.buildCustom(bargainEventHolder);
        configBean.setCancelable(false, false);
        configBean.setActivity(BargainDetailAty.this);
        return bargainEventHolder;
    }

    private void toastBargainEventDialog() {
        if (bargainEventHolder != null) {
            // Binds the holder to the config each time it is shown, at 70 percent width. The
            // button handler, set after showing, reloads the whole page through loadData.
            bargainEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent = 0.7f;
            configBean.setCancelable(false, false);
            configBean.show();

            bargainEventHolder.setClickListener(new BargainEventHolder.OnClickListener() {
                @Override
                public void onClick() {
                    loadData();
                }
            });
        }
    }

    private void doNextWork(ServiceInfoResp<ArrayList<ActiveBean>> sourceInfoResp, String serviceType, boolean directProject, boolean isPTuan, boolean isToast) {
        // A package project goes straight to the appointment form with a one-item list. total adds
        // up that item's service time. Example: serviceTime "60" is passed on as "60".
        if (isPackageProject) {
            ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> list = new ArrayList<>();
            list.add(sourceInfoResp);
            int total = 0;
            for (ServiceInfoResp<ArrayList<ActiveBean>> item : list) {
                int serviceTime = StringUtil.toInt(item.getServiceTime());
                total += serviceTime;
            }

            MDDLogUtil.e("=====>mType=" + industryType);
            BelongBeautyBean beautyMember = sourceInfoResp.getBelongBeauty();
            AppointmentFormAty.start(mContext, beautyMember, list, String.valueOf(total), isPTuan);
        } else {
            // A beauty id that is empty or "0" skips the server check and goes to toNextWork. Any
            // other id is checked by checkReservation first.
            String beautyId = sourceInfoResp.getBeautyId();
            String industryType = sourceInfoResp.getIndustryType();
            if (TextUtils.isEmpty(beautyId) || TextUtils.equals(beautyId, "0")) {

                toNextWork(sourceInfoResp,industryType,isToast);

            } else {
                checkReservation(beautyId, serviceType, directProject, isPTuan);
            }
        }
    }

    /**
     * 项目预约-检测是否可以预约
     */
    private void checkReservation(String beautyId, String serviceType, final boolean directProject, final boolean isPTuan) {
        // Once the server check succeeds, the list is built from the serviceInfo field rather than
        // an argument. industryType "1" opens AppointmentFormAty and any other type opens
        // AppoiIndustryFormAty with the direct flag. If serviceInfo is null, a toast says booking
        // is unavailable.
        HttpUtil.checkLogin(beautyId, serviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<DataModel>>>() {
            @Override
            public void onSuccess(BaseEntity<List<DataModel>> data) {
                try {
                    if (serviceInfo != null) {
                        ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> list = new ArrayList<>();
                        list.add(serviceInfo);
                        int total = 0;
                        for (ServiceInfoResp<ArrayList<ActiveBean>> item : list) {
                            int serviceTime = StringUtil.toInt(item.getServiceTime());
                            total += serviceTime;
                        }
                        BelongBeautyBean beautyMember = serviceInfo.getBelongBeauty();
                        if (industryType.equals("1")) {
                            AppointmentFormAty.start(BargainDetailAty.this, beautyMember, list, String.valueOf(total), isPTuan);
                        } else {
                            AppoiIndustryFormAty.start(BargainDetailAty.this, beautyMember, list, String.valueOf(total), directProject, isPTuan);
                        }
                    } else {
                        showToast("暂时不可预约!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg, String showMsg) {
                le(code + msg);
                showToast(msg);
            }

            @Override
            public void onConnectionTimeout(String showMsg) {
                super.onConnectionTimeout(showMsg);
                showToast(showMsg);
            }
        });
    }

    private void toNextWork(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfoR, String industryTypeId, boolean isToast) {
        // Wraps the single project in a list and totals its service time, as the appointment forms
        // expect.
        ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> list = new ArrayList<>();
        list.add(serviceInfoR);
        int total = 0;
        for (ServiceInfoResp<ArrayList<ActiveBean>> item : list) {
            int serviceTime = StringUtil.toInt(item.getServiceTime());
            total += serviceTime;
        }
        MDDLogUtil.e("=====>mType=" + industryTypeId);
        BelongBeautyBean beautyMember = serviceInfoR.getBelongBeauty();
        // The direct-project check runs before the industry type. Type "1" opens
        // AppointmentFormAty, and both the direct and the other branches open AppoiIndustryFormAty
        // with the same arguments.
        if (serviceInfoR.isDirectProject()) {
            MDDLogUtil.v("AppoiIndustryFormAty", "serviceInfo.isDirectProject()----ServiceDetailAty");
            AppoiIndustryFormAty.start(BargainDetailAty.this, beautyMember, list, String.valueOf(total), serviceInfoR.isDirectProject(), serviceInfoR.isPintuanProject(), isToast);
        } else if (industryTypeId.equals("1")) {
            MDDLogUtil.v("AppointmentFormAty", "type ==1 ----ServiceDetailAty");
            AppointmentFormAty.start(BargainDetailAty.this, beautyMember, list, String.valueOf(total), serviceInfoR.isDirectProject(), serviceInfoR.isPintuanProject(), isToast);
        } else {
            MDDLogUtil.v("AppoiIndustryFormAty", "----ServiceDetailAty");
            AppoiIndustryFormAty.start(BargainDetailAty.this, beautyMember, list, String.valueOf(total), serviceInfoR.isDirectProject(), serviceInfoR.isPintuanProject(), isToast);
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Acts only on this screen's tag, and only when the hours, minutes and seconds all read
        // zero.
        String tag = (String) cv.getTag();
        if (TextUtils.equals(TAG, tag)) {
            int minute = cv.getMinute();
            int second = cv.getSecond();
            int hour = cv.getHour();
            MDDLogUtil.e("===>tag=" + tag + ",====>onEnd,minute=" + minute + ",second=" + second);
            if (hour == 0 && minute == 0 && second == 0) {
                tvBargainDesc.setText("");
                tvBargainDesc.append(FontColorUtils.getColorText(mContext,R.color.txt_tip,"你未在规定时间内完成购买,项目恢复原价~"));
                // When time runs out, the screen switches to the expired, original-price state.
                // Both tempSavePrice and an already loaded serviceInfo get the original price, so
                // the next purchase is charged at that price.
                isReBargain = true;
                tempSavePrice = originalPrice;
                tvCallFriend.setText("重新砍价");
                tvCallFriend.setEnabled(true);

                if (null != serviceInfo) {
                    serviceInfo.setPrice(originalPrice);
                }
                tvOriginalPurchase.setText(String.format("¥%s", originalPrice));
                tvPriceTitle.setText("原价购买");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that its callbacks complete after a share.
        UMShareAPI.get(BargainDetailAty.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plain start with no result and no EXTRA_STATE, so refreshState stays 0.
     */
    public static void start(Context context, String bargainId, int pageSourceLabel) {
        Intent intent = new Intent(context, BargainDetailAty.class);
        intent.putExtra(EXTRA_BARGAIN_ID, bargainId);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageSourceLabel);
        context.startActivity(intent);
    }


    /**
     * Starts with REQ_CODE. The caller gets EXTRA_REFRESH and EXTRA_STATE back only when
     * pageSourceLabel is PAGE_SOURCE_DETAIL and the back arrow is used.
     */
    public static void startForActivityResult(Activity activity, String bargainId, int pageSourceLabel, int refreshStateLabel) {
        Intent intent = new Intent(activity, BargainDetailAty.class);
        intent.putExtra(EXTRA_BARGAIN_ID, bargainId);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageSourceLabel);
        intent.putExtra(EXTRA_STATE, refreshStateLabel);
        activity.startActivityForResult(intent, REQ_CODE);
    }
}

/*
 * Shows one of several member promotion pages: a banner carousel above a vertical list of
 * title-and-content entries, filled from one network request chosen by the type extra. start packs
 * a title and type into the Intent; initViews reads them, inflates the layout and builds the
 * load-state helper whose retry button calls loadData again. loadData puts the page into the
 * loading state and dispatches on type to one of four request methods. Each request switches the
 * helper to error on timeout, empty on server error or null data, and content on success before
 * handing the bean to bindData, which fills the banner and list.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.MemberOneCardResp;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.MemberDescListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 会员活动页面
 */
public class MemberSpreeAty extends TitleBarAty {
    /**
     * Intent keys that start writes and initViews reads back.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";
    /**
     * Page kinds selected by the type extra; TYPE_2980_SPREE is also the fallback when the extra
     * is missing, and any unmatched value is served by the spree request.
     */
    public static final int TYPE_2980_SPREE = 0;
    public static final int TYPE_V_SHAPING = 1;
    public static final int TYPE_SHARE_EARN = 3;
    public static final int TYPE_FAKE_FREE = 4;

    /**
     * Set in initViews from the Intent and read by loadData on every load and retry.
     */
    public int type;

    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;
    @BindView(R.id.rv_member_spree_desc)
    public RecyclerView rvMemberSpreeDesc;

    //页面内容
    @BindView(R.id.view_load_content)
    public View loadContentView;
    //页面帮助类
    public LoadViewHelper loadViewHelper;

    //自动滚动
    public boolean autoLoop;

    /**
     * Callers should pass one of the TYPE_ constants; the title is handed straight to
     * setContentView along with the layout.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, MemberSpreeAty.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        // An Intent without the extra falls back to TYPE_2980_SPREE, the spree page.
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_2980_SPREE);
        setContentView(R.layout.aty_member_spree, title);
        //页面帮助类
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadContentView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the whole dispatch, including the loading state, for the same
                // type.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Every load starts in the loading state; only the request callbacks move it on.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // Dispatch example: type 3 goes to the share-earn request, while 0, 2 or any other value
        // not matched here falls to the spree request in the else branch.
        if (type == TYPE_V_SHAPING){
            sendMemberShapingHttpReq();
        }else if(type == TYPE_SHARE_EARN){//分享赚会员
            sendShareEarnHttpReq();

        }else if(type == TYPE_FAKE_FREE){
            sendFakeFreeInfoFetchReq();

        } else {
            sendMemberSpreeHttpReq();
        }
    }

    /**
     * Fills the banner and the description list from the bean; the type argument is used only when
     * building the list adapter.
     */
    private void bindData(MemberShareEarnBean memberShareEarnBean,int type) {
        List<String> bannerList = memberShareEarnBean.getBanner();
        // With no banner images the carousel is left untouched, so pages, indicators and
        // auto-turning keep whatever an earlier load set.
        if (bannerList != null && bannerList.size() > 0) {
            initBanner(bannerList);
            canLoop(bannerList);
        }
        List<MemberShareEarnBean.EventBean> eventBeanList = memberShareEarnBean.getEventList();
        if (eventBeanList != null && eventBeanList.size() > 0) {
            // The adapter takes MemberOneCardResp.EventBean, so each entry's title and content are
            // copied into a new bean of that type, in the same order.
            List<MemberOneCardResp.EventBean> eventInfoList = new ArrayList<>();
            for (MemberShareEarnBean.EventBean eventBena : eventBeanList) {
                MemberOneCardResp.EventBean eventInfoEntity = new MemberOneCardResp.EventBean();
                eventInfoEntity.title = eventBena.getTitle();
                eventInfoEntity.content = eventBena.getContent();
                eventInfoList.add(eventInfoEntity);
            }
            //活动描述
            rvMemberSpreeDesc.setVisibility(View.VISIBLE);
            initAdapterWithRecyclerView(rvMemberSpreeDesc, eventInfoList,type);
        } else {
            // A null or empty event list hides the list rather than showing an empty one.
            rvMemberSpreeDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<String> bannerList) {
        // Binds one ServiceBannerHolder per banner string and uses the two drawables as the
        // indicator dot states.
        convenientBanner.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
                .setOnItemClickListener(new OnItemClickListener() {
                    // Taps on banner pages are accepted but do nothing.
                    @Override
                    public void onItemClick(int position) { }
                });
    }

    /**
     * Turns looping and the indicator dots on only when there are at least two banners: two
     * banners give autoLoop true, visible dots and a 3000 ms turn interval, while one banner gives
     * autoLoop false and hidden dots.
     */
    private void canLoop(List<String> bannerList) {
        autoLoop = bannerList != null && bannerList.size() >= 2;
        convenientBanner.setCanLoop(autoLoop);
        if (autoLoop) {//自动轮播
            convenientBanner.setPointViewVisible(View.VISIBLE);
            // Skips startTurning when the carousel is already turning, so a retry or repeated bind
            // does not restart it.
            if (!convenientBanner.isTurning()) {//没有轮播就开启轮播
                convenientBanner.startTurning(3000L);
            }
        } else { //不可以轮播
            convenientBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * A fresh vertical layout manager and adapter are installed on each bind, replacing any from
     * an earlier load.
     */
    private void initAdapterWithRecyclerView(RecyclerView rvMemberHelp, List<MemberOneCardResp.EventBean> eventBeanList,int type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvMemberHelp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMemberHelp.setLayoutManager(linearLayoutManager);

        MemberDescListAdapter memberDscListAdapter = new MemberDescListAdapter(new ArrayList<>());
        memberDscListAdapter.setType(type);
        memberDscListAdapter.setNewData(eventBeanList);
        rvMemberHelp.setAdapter(memberDscListAdapter);
    }

    /**
     * 请求会员瓜分活动信息
     */
    private void sendMemberSpreeHttpReq() {
        // Spree request; its callbacks run on the main thread because of observeOn, which lets
        // them touch views.
        HttpUtil.fetchMemberBigBenefit2().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String detail) {
                        super.onConnectionTimeout(detail);
                        // A timeout shows the error state, whose retry button reloads; a server
                        // error shows the empty state instead.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String info) {
                        super.onError(code, msg, info);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> response) {
                        // Any exception while binding is printed and swallowed, so the helper
                        // stays in the content state with whatever was bound before the failure.
                        try {
                            MemberShareEarnBean memberShareEarnBean = response.getData();
                            // A successful response carrying no data is treated the same as a
                            // server error: the empty state.
                            if (memberShareEarnBean == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            // Content is shown before bindData, so the list and banner fill in
                            // while already visible.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(memberShareEarnBean,TYPE_2980_SPREE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求塑形活动信息
     */
    private void sendMemberShapingHttpReq() {
        // Shaping page request; handled exactly like the spree request except for the endpoint and
        // the TYPE_V_SHAPING passed to bindData.
        HttpUtil.getMemberShareEarnInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String detail) {
                        super.onConnectionTimeout(detail);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String info) {
                        super.onError(code, msg, info);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> response) {
                        try {
                            MemberShareEarnBean memberShareEarnBean = response.getData();
                            if (memberShareEarnBean == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(memberShareEarnBean,TYPE_V_SHAPING);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求分享赚会员活动信息
     */
    private void sendShareEarnHttpReq() {
        // Share-earn page request, with the same state handling as the others and TYPE_SHARE_EARN
        // passed to bindData.
        HttpUtil.getShareEarnInfo2().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String detail) {
                        super.onConnectionTimeout(detail);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String info) {
                        super.onError(code, msg, info);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> response) {
                        try {
                            MemberShareEarnBean memberShareEarnBean = response.getData();
                            if (memberShareEarnBean == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(memberShareEarnBean,TYPE_SHARE_EARN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求免费活动信息
     */
    private void sendFakeFreeInfoFetchReq() {
        // Request for the TYPE_FAKE_FREE page, with the same timeout, error, empty and content
        // handling as the other three.
        HttpUtil.getFakeFreeInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String detail) {
                        super.onConnectionTimeout(detail);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String info) {
                        super.onError(code, msg, info);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> response) {
                        try {
                            MemberShareEarnBean memberShareEarnBean = response.getData();
                            if (memberShareEarnBean == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(memberShareEarnBean,TYPE_FAKE_FREE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

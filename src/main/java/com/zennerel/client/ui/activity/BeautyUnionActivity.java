/*
 * Shows the union merchants list with an optional banner header and pull-to-refresh, and opens a
 * service detail page when a row is tapped. initViews sets the titled layout and builds the
 * adapter, footer and listeners. loadData and each refresh call loadMyData, which fetches the
 * banners and rows in one response with no paging. The subscriber replaces the header and rows on
 * success. It ends the refresh animation from onFinish or onSuccess, both keyed on the
 * swipeContainer state.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.BeautyUnionOuterResp;
import com.zennerel.client.model.net.BeautyUnionResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.BeautyUnionAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.HomeBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.utils.DensityUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 美业联盟
 */
public class BeautyUnionActivity extends TitleBarAty implements OnRefreshListener {

    /**
     * Its state tells the request callbacks whether a pull-to-refresh is currently shown.
     */
    @BindView(R.id.swipe_container) public SmartRefreshLayout swipeContainer;
    @BindView(R.id.rv_item) public RecyclerView rvItem;


    //联盟商家列表的Adapter
    public BeautyUnionAdapter beautyUnionAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BeautyUnionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_beauty_union, "美商会");
        initAdapterAndListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        //请求和加载数据
        loadMyData();
    }

    /*获取美业联盟列表*/
    public void loadMyData() {
        // Fetches the whole list and the banners together each time; there is no page parameter.
        HttpUtil.getBeautyUnionList2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BeautyUnionOuterResp>>() {
                    @Override
                    public void onFinish(int type, String msg, BaseEntity<BeautyUnionOuterResp> stringBaseEntity) {
                        super.onFinish(type, msg, stringBaseEntity);

                        // Stops the refresh on a network error code, or whenever the layout is in
                        // a refreshing state.
                        if (type == RespCode.CODE_NETWORK_ERROR || swipeContainer.getState().isOpening) {
                            //回调结束的状态,停止刷新状态
                            swipeContainer.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(int type, String msg, String tag) {
                        super.onError(type, msg, tag);
                        // Every error only shows a toast; the rows already on screen stay.
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BeautyUnionOuterResp> t) {
                        try {
                            BeautyUnionOuterResp outerResp = t.getData();

                            // A null payload leaves both the header and the rows unchanged.
                            if (outerResp != null) {
                                //设置banner的数据
                                List<BannerResp> bannerRespList = outerResp.getBanner();
                                // The header is swapped only when banners arrive; a null or empty
                                // banner list keeps any header from an earlier load.
                                if (bannerRespList != null && bannerRespList.size() != 0) {
                                    beautyUnionAdapter.removeAllHeaderView();
                                    beautyUnionAdapter.setHeaderView(getBanner(bannerRespList));
                                }

                                List<BeautyUnionResp> dataList = outerResp.getList();
                                // A null list becomes empty, so a response without rows clears the
                                // previous rows.
                                if (dataList == null) dataList = Collections.emptyList();
                                beautyUnionAdapter.setNewData(dataList);
                            }

                            if (swipeContainer.getState().isOpening) {
                                //回调结束的状态,停止刷新状态,延迟3秒
                                swipeContainer.finishRefresh(3000);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    private View getBanner(List<BannerResp> bannerRespList) {
        // Inflated against the RecyclerView's parent without attaching, so layout params resolve
        // but the view is added only as the adapter header.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.include_banner, (ViewGroup) rvItem.getParent(), false);
        final ConvenientBanner cbMain = (ConvenientBanner) itemView.findViewById(R.id.item_home_banner_CbMain);
        if (bannerRespList != null) { // banner数据有可能为空
            // Looping and page dots are on only for two or more banners; one banner shows alone,
            // with no dots and no looping.
            boolean canLoop = bannerRespList.size() > 1;
            cbMain.setPointViewVisible(canLoop ? View.VISIBLE : View.GONE);
            cbMain.setCanLoop(canLoop);
            cbMain.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                @Override
                public HomeBannerHolder createHolder() {
                    return new HomeBannerHolder();
                }
            }, bannerRespList).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans,
                    R.drawable.ic_shape_o_white});
        }
        return itemView;
    }

    private void initAdapterAndListener() {
        beautyUnionAdapter = new BeautyUnionAdapter(new ArrayList<BeautyUnionResp>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItem.setLayoutManager(layoutManager);

        //设置尾部View(底部的空布局用于撑开布局)
        View footView = new View(this);
        // This 20 dp empty footer keeps space below the last row.
        footView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 20)));
        beautyUnionAdapter.setFooterView(footView);

        rvItem.setAdapter(beautyUnionAdapter);


        beautyUnionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is passed to the service detail page.
                BeautyUnionResp resp = (BeautyUnionResp) adapter.getData().get(position);
                //进入服务详情页
                ServiceDetailAty.start(view.getContext(), resp.getId());
            }
        });

        // Only pull-to-refresh is wired here; there is no load-more.
        swipeContainer.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reloads everything, including the banner header.
        loadMyData();
    }
}

/*
 * Shows a list of withdrawal methods, and each tap dispatches the matching mapinfos entry through
 * PreferencesCenter; it may also preload and show an interstitial ad when the page opens. The list
 * starts from a cached WithdrawVarietyBean when one exists, so it shows at once while the
 * presenter loads fresh data. Without a cache the list stays hidden and a pull-to-refresh runs
 * instead. The presenter answers through setData, which swaps the bean into the adapter, or
 * through onError, which stops the refresh and opens LuckyCountActivity. The click listener reads
 * the withdrawBean field at tap time, so taps resolve against the latest bean.
 */
package com.zennerel.client.mine.withdraw.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;
import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.withdraw.Bean.WithdrawVarietyBean;
import com.zennerel.client.mine.withdraw.adapter.WithdrawVarietyAdapter;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawVarietyMvp;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawVarietyPresenter;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 体现方式选择
 */
public class WithdrawVarietyFragment extends BaseRootFragment implements WithdrawVarietyMvp.View, OnRefreshListener {


    @BindView(R.id.rc_withdraw_variety_recycler_view)
    public RecyclerView rcWithdrawVarietyRecyclerView;
    @BindView(R.id.srl_withdraw_variety_refresh)
    public SmartRefreshLayout srlWithdrawVarietyRefresh;
    /**
     * Read from the cache when the fragment is constructed, before initView. A null here means
     * nothing was cached, and it decides which load path initView takes.
     */
    public WithdrawVarietyBean withdrawBean = BaseCacheBean.getCacheDataBean(WithdrawVarietyBean.class);
    public WithdrawVarietyAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    public WithdrawVarietyPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_variety;
    }

    @Override
    public void initView() {

        // There is no try here: a null switch bean or field throws out of initView. The ad is
        // skipped only when forbidPermitVersion equals this exact string.
        if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
            initAD();
        }
        presenter = new WithdrawVarietyPresenter(this);
        rcWithdrawVarietyRecyclerView.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(mContext);
        rcWithdrawVarietyRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WithdrawVarietyAdapter(mContext, withdrawBean);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each row's tag holds its position as an Integer. A missing tag, null data or
                    // an index past the end of mapinfos throws, and the tap is ignored.
                    int varPos = (int) view.getTag();
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = withdrawBean.data.mapinfos.get(varPos);
                    PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                } catch (Exception ex) {
                }
            }
        });
        rcWithdrawVarietyRecyclerView.setAdapter(mAdapter);
        srlWithdrawVarietyRefresh.setOnRefreshListener(this);
        // With a cache, the list shows at once and loadData runs without the refresh spinner.
        // Without one, the hidden list waits for the refresh that autoRefresh starts through
        // onRefresh.
        if (withdrawBean != null) {
            presenter.loadData();
            rcWithdrawVarietyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            srlWithdrawVarietyRefresh.autoRefresh();
        }
    }


    @Override
    public void setData(WithdrawVarietyBean requestResponseBean) {

        try {
            // Takes the bean as it is, null included, and hands it to the adapter; the list is
            // then shown and both indicators stop whatever arrived.
            this.withdrawBean = requestResponseBean;
        } catch (Exception ex) {
        }
        mAdapter.setVarietyBean(withdrawBean);
        rcWithdrawVarietyRecyclerView.setVisibility(View.VISIBLE);
        srlWithdrawVarietyRefresh.finishRefresh();
        srlWithdrawVarietyRefresh.finishLoadMore();
    }

    @Override
    public void onError(NetRequestResponseBean<Object> requestResponseBean) {
        srlWithdrawVarietyRefresh.finishRefresh();
        // Every error opens LuckyCountActivity with 20 after stopping the refresh, and the list
        // keeps its cached or previous contents.
        LuckyCountActivity.start(mContext, 20);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Loads again with no arguments, and the result arrives in setData or onError.
        presenter.loadData();
    }


    /**
     * Set by initAD only when the ad is enabled; otherwise it stays null.
     */
    public FNPreInterstitialAd interstitialAd;

    private void initAD() {
        // Preloads an interstitial for the host activity. The load() call after creation starts
        // the request, a successful load shows the ad at once, and the other callbacks only log.
        interstitialAd = Ads.createPreInterstitialAd(getActivity(), "YOUR_AD_PLACEMENT_ID", new FNInterstitialListener() {

            @Override
            public void onLoadSuccess() {
                Log.i("onLoadSuccess", "onLoadSuccess");
                // The field is assigned only after Ads.createPreInterstitialAd returns, so a callback that arrives
                // earlier sees null and shows nothing.
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                }
            }

            @Override
            public void onLoadError(String msg, int code) {
                Log.i("onLoadError", "onLoadError");
            }

            @Override
            public void onVideoComplete() {
                Log.i("onVideoComplete", "onVideoComplete");
            }

            @Override
            public void onVideoError(String msg, int code) {
                Log.i("onVideoError", "onVideoError");
            }


            @Override
            public void onAdShow() {
                Log.i("onAdShow", "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.i("onAdClicked", "onAdClicked");
            }

            @Override
            public void onAdClose() {
                Log.i("onAdClose", "onAdClose");
            }
        });
        interstitialAd.load();
    }
}

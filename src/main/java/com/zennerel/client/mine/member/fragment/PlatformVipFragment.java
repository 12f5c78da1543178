/*
 * Shows a member page as a pull-to-refresh list whose data comes from PlatformVipPresenter, and
 * routes taps on list items by a position code. initView creates the presenter and gives it the
 * fragment's extra parameters, builds the list and adapter from the initial bean, then asks for
 * data. The presenter answers through setData or onError, and both of them stop the refresh
 * indicators. The vipBean field holds the latest grouped data, and the click handler reads its
 * buy_url and share when a tap happens.
 */
package com.zennerel.client.mine.member.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.coin.activity.PlatformCoinMddActivity;
import com.zennerel.client.mine.member.adapter.PlatformVipAdapter;
import com.zennerel.client.mine.member.bean.PlatformVipBean;
import com.zennerel.client.mine.member.presenter.PlatformVipMvp;
import com.zennerel.client.mine.member.presenter.PlatformVipPresenter;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.activity.walletmodule.MddWalletAty;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 个人中心
 */
public class PlatformVipFragment extends BaseRootFragment implements PlatformVipMvp.View, OnRefreshListener {


    /**
     * Filled in by PlatformVipFragment_ViewBinding, so this field must stay non-private and keep
     * this id.
     */
    @BindView(R.id.rcplatform_vip_rcyview)
    public RecyclerView rcplatformVipRcyview;
    @BindView(R.id.srlplatform_vip_refresh)
    public SmartRefreshLayout srlplatformVipRefresh;


    /**
     * Declared as the general LayoutManager type; initView creates it as a LinearLayoutManager and
     * casts it back.
     */
    public RecyclerView.LayoutManager mLayoutManager;


    public PlatformVipAdapter mAdapter;



    public PlatformVipPresenter presenter;
    /**
     * Starts as a new instance so that taps made before the first response read an object, not
     * null; setData replaces it.
     */
    public PlatformVipBean vipBean = new PlatformVipBean();


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_platform_vip;
    }


    /**
     * Opens the share popup only when item is non-null and its title, description, image and url
     * are all non-empty; if any one is missing the tap does nothing.
     */
    private void doShare(PlatformVipBean.ShareInfoBean item, View v) {
        if(item == null) {
            return;
        }
        if(TextUtils.isEmpty(item.title)) {
            return;
        }
        if(TextUtils.isEmpty(item.description)) {
            return;
        }
        if(TextUtils.isEmpty(item.shareImage)) {
            return;
        }
        if(TextUtils.isEmpty(item.shareUrl)) {
            return;
        }

        // The item's description becomes the shared content text.
        ShareContentResp shareContentResp = new ShareContentResp();

        shareContentResp.setTitle(item.title);
        shareContentResp.setContent(item.description);
        shareContentResp.setImage(item.shareImage);
        shareContentResp.setUrl(item.shareUrl);
        try {
            ShareUtil.showSharePop(shareContentResp, v, getActivity());
        } catch (Exception e) {}
    }

    @Override
    public void initView() {
        // The presenter must exist and hold exParameter before loadData runs at the end of this
        // method.
        presenter = new PlatformVipPresenter(this);

        presenter.exParameter = getExParameter();

        //线性布局
        mLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
        rcplatformVipRcyview.setLayoutManager(layoutManager);
        // The adapter first gets the grouped form of the initial bean; setData later hands it the
        // grouped server data.
        PlatformVipBean group_vipBean = PlatformVipBean.configurationGroup(vipBean);
        mAdapter = new PlatformVipAdapter(mContext, group_vipBean);
        // Position codes: 0 or above dispatches the item's map info; -10 shares and lower values
        // are ignored; -1 is ignored; -2 to -6 open the bean wallet, the balance bill, the bean
        // detail, the upgrade page or the share popup. For example, -8 reaches the last else,
        // matches neither -5 nor -6, and does nothing.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, NetRequestWildcardInfoBean.MapinfosBean dataBean) {
                //头部跳转
                if(pos >= 0){
                    try {
                        PreferencesCenter.dispatchMapinfo(mContext, dataBean);
                    }catch (Exception e) {}
                }else if(pos <= -10){
                    // Only -10 acts in this range, so -11 or -20 do nothing.
                    if(pos == -10){
                        doShare(vipBean.share, view);
                    }
                }else if (pos != -1) {
                    if (pos == -2) {
                        //觅豆钱包
                        MddWalletAty.start(mContext);
                    } else if (pos == -3) {
                        // 钱包余额
                        WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL, false);
                    }else if (pos == -4) {
                        //觅豆明细
                        BaseRootActivity.start(mContext,null,PlatformCoinMddActivity.class);
                    }else {
                        try {
                            if (pos == -5) {
                                //升级
                                if(TextTool.isEmpty(vipBean.buy_url)) {
                                    showShortToast("亲，您现在的身份不支持升级");
                                }else {
                                    //跳转升级页面
                                    NoTitleWebAty.start(mContext, vipBean.buy_url, true);
                                }
                            } else if (pos == -6) {
                                //分享
                                doShare(vipBean.share, view);
                            }
                        }catch (Exception e) {}
                    }
                }
            }
        });
        rcplatformVipRcyview.setAdapter(mAdapter);

        //刷新
        srlplatformVipRefresh.setOnRefreshListener(this);
        rcplatformVipRcyview.setVisibility(View.VISIBLE);
        // First request; each pull-to-refresh repeats it through onRefresh.
        presenter.loadData();
    }

    @Override
    public void onError(NetRequestResponseBean<PlatformVipBean> wildcardResponseBeanResponseBean) {
        try {
            srlplatformVipRefresh.finishRefresh();
            srlplatformVipRefresh.finishLoadMore();
        } catch (Exception e) {}
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reuses the same presenter, so the exParameter set in initView is sent again.
        presenter.loadData();
    }

    @Override
    public void setData(PlatformVipBean _vipBean) {
        try {
            srlplatformVipRefresh.finishRefresh();
            srlplatformVipRefresh.finishLoadMore();
            vipBean = PlatformVipBean.configurationGroup(_vipBean);
        }catch (Exception e) {}
        // Runs outside the try block, so if grouping throws, the adapter gets the previous vipBean
        // again.
        mAdapter.setVipBean(vipBean);
    }
}

/*
 * Shows a paged ledger for one of three balances, chosen by the "type" extra, loaded by
 * PlatformCoinMddPresenter and drawn by PlatformCoinMddAdapter inside a SmartRefreshLayout.
 * Pull-to-refresh, the filter popup and finishedToDesignateRootCallBack all restart from page 0,
 * using a page size wide enough to cover the rows already shown. Load-more instead asks for a page
 * of 10 whose number comes from dataCount. Every request rebuilds presenter.params from the
 * selected filter under "action_type" plus all launch extras. setData stores the returned bean,
 * updates dataCount and sets the footer's no-more-data state from has_next.
 */
package com.zennerel.client.mine.coin.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyRightBean;
import com.zennerel.client.mine.coin.adapter.PlatformCoinMddAdapter;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddBean;
import com.zennerel.client.mine.coin.presenter.PlatformCoinMddMvp;
import com.zennerel.client.mine.coin.presenter.PlatformCoinMddPresenter;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.zennerel.client.view.popwindow.ExtendPopupWindow;
import com.zennerel.client.view.popwindow.PopupItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PlatformCoinMddActivity extends BaseRootActivity implements PlatformCoinMddMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_platform_coin_mdd_rcyview)
    public RecyclerView rcPlatformCoinMddRcyview;

    @BindView(R.id.srl_platform_coin_mdd_refresh)
    public SmartRefreshLayout srlPlatformCoinMddRefresh;


    /**
     * The value is 1, 2 or anything else, and picks the title. It stays 0 when the extra is
     * missing or not a number, which falls to the third title.
     */
    public int type;
    /**
     * Starts empty so the adapter has a bean before the first response. setData replaces it whole.
     */
    public PlatformCoinMddBean earnBean = new PlatformCoinMddBean();
    public RecyclerView.LayoutManager mLayoutManager;
    public PlatformCoinMddAdapter mAdapter;
    public FifthGenIdentifyRightBean mineRightsBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyRightBean.class);
    public PlatformCoinMddPresenter presenter;
    public ExtendPopupWindow popupMenu;
    public ArrayList<PopupItem> menuItemList;
    /**
     * Index of the chosen filter item (0, 1 or 2), sent as the string value of action_type.
     */
    public int selectedIndex = 0;
    /**
     * Page sent with the last request: 0 for every reload, or the value computed in onLoadMore.
     */
    public int currentReferentPage = 0;
    /**
     * Number of rows currently held in earnBean.list. It drives both the load-more page number and
     * the reload page size.
     */
    public int dataCount = 0;

    /**
     * Reloads with the current filter and a page size covering the rows already shown.
     */
    @Override
    public void finishedToDesignateRootCallBack() {
        try {
            reloadData();
        } catch (Exception exception) {
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        try {
            // A null extra makes toString throw. The exception is caught, so type keeps its
            // default of 0.
            this.type = Integer.parseInt(getExtraParameterForKey("type").toString());
        } catch (Exception exception) {
        }

        if (this.type == 1) {
            setContentView(R.layout.activity_platform_coin_mdd, "MDD余额");
        } else if (this.type == 2) {
            setContentView(R.layout.activity_platform_coin_mdd, "万用金余额");
        } else {
            setContentView(R.layout.activity_platform_coin_mdd, "D币余额");
        }

        presenter = new PlatformCoinMddPresenter(this);
        // These initial params hold only the launch extras. Every later request replaces them with
        // a map that also carries action_type.
        presenter.params = getAllExtraParameter();


        mLayoutManager = new LinearLayoutManager(mContext);
        rcPlatformCoinMddRcyview.setLayoutManager(mLayoutManager);
        // The adapter starts from a group bean built on the empty earnBean. Real data arrives
        // later through setMddBean.
        PlatformCoinMddBean groupBean = PlatformCoinMddBean.configurationGroup(earnBean);
        mAdapter = new PlatformCoinMddAdapter(mContext, groupBean);
        mAdapter.setOpItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int clickPosition, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    // Negative positions are control codes: -1 and -2 do nothing, -3 opens the
                    // filter popup, and -4 opens recharge or, when logged out, login. Non-negative
                    // values index the op item's mapinfos.
                    if (clickPosition == -1 || clickPosition == -2) {

                    } else if (clickPosition == -3) {
                        filterClickAction(view);
                    } else if (clickPosition == -4) {
                        if (LoginController.isLogin()) {
                            MddWalletRechargeAty.start(mContext, 2);
                        } else {
                            LoginAty.start(mContext);
                        }
                    } else if (clickPosition >= 0) {

                        // The index is read from the current earnBean. A missing op item or an
                        // out-of-range position throws, and the catch swallows it.
                        NetRequestWildcardInfoBean.MapinfosBean cwgMapinfos = earnBean.getOpItemBean().data.mapinfos.get(clickPosition);
                        PreferencesCenter.dispatchMapinfo(mContext, cwgMapinfos);
                    }
                } catch (Exception exception) {
                }
            }
        });
        rcPlatformCoinMddRcyview.setAdapter(mAdapter);

        srlPlatformCoinMddRefresh.setOnRefreshListener(this);
        MDDRefreshFooter footer = new MDDRefreshFooter(mContext);

        srlPlatformCoinMddRefresh.setRefreshFooter(footer);
        srlPlatformCoinMddRefresh.setOnLoadMoreListener(this);
        // autoRefresh starts the first load through the refresh listener. The list stays hidden
        // until setData makes it visible.
        srlPlatformCoinMddRefresh.autoRefresh();
        rcPlatformCoinMddRcyview.setVisibility(android.view.View.GONE);


        // Builds the filter popup once, before any item click can reach filterClickAction.
        configurationFilter();
    }

    @Override
    public void setData(NetRequestResponseBean<PlatformCoinMddBean> response) {
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        srlPlatformCoinMddRefresh.finishRefresh();
        srlPlatformCoinMddRefresh.finishLoadMore();
        rcPlatformCoinMddRcyview.setVisibility(View.VISIBLE);


        try {
            // For type 2 the total explanation is blanked before the bean reaches the adapter. A
            // null response throws, and the catch swallows it.
            if (this.type == 2 ) {
                response.dataBean.card_price_total_explain = "";
            }
        } catch (Exception exception) {
        }

        try {
            // If anything in this block throws, dataCount keeps its old value, so the next page
            // number and page size are computed from stale rows.
            earnBean = response.dataBean;
            if (this.type == 2 ) {
                earnBean.isUcoin = true;
            }

            mAdapter.setMddBean(earnBean);
            // The presenter hands back the rows of every page loaded so far, so this counts all of
            // them.
            dataCount = earnBean.list.size();
        } catch (Exception exception) {
        }

        rcPlatformCoinMddRcyview.setVisibility(android.view.View.VISIBLE);
        // Runs even when storing the data failed, so the footer state always follows has_next when
        // it can be read.
        checkHasMoreResponse(response);
    }


    @Override
    public void onError(NetRequestResponseBean<PlatformCoinMddBean> response) {

    }

    private void checkHasMoreResponse(NetRequestResponseBean<PlatformCoinMddBean> response) {
        srlPlatformCoinMddRefresh.finishRefresh();
        srlPlatformCoinMddRefresh.finishLoadMore();

        try {
            // Only "0" ends paging. Any other value keeps load-more enabled. A null field throws
            // after the indicators are already finished, and it is swallowed.
            if (response.dataBean.has_next.equals("0")) {
                srlPlatformCoinMddRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPlatformCoinMddRefresh.finishLoadMore();
            }
        } catch (Exception exception) {
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With 20 rows this gives ceil(2.0)+1 = 3, with 23 rows ceil(2.3)+1 = 4, and with no rows
        // 1.
        currentReferentPage = (int) Math.ceil(dataCount/10.0) + 1;
        // As in reloadData, launch extras are included here.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("action_type", selectedIndex+"");
        try {
            // The extras are added after action_type, so an extra with that same key would replace
            // the selected filter.
            params.putAll(getAllExtraParameter());
        } catch (Exception exception) {
        }
        presenter.params = params;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
    }

    /**
     * Handles a filter choice. When offline it returns at once, leaving the selection and the list
     * unchanged.
     */
    public ExtendPopupWindow.MenuItemClickListener menuItemListener = new ExtendPopupWindow.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupItem popupItem) {
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                return;
            }
            try {
                // The abs matches item ids 0, 1 and 2 set in configurationFilter, so the id
                // doubles as both the selection index and the action_type value.
                int currentSelectedIndex = Math.abs(popupItem.getItemId());
                selectedIndex = currentSelectedIndex;
                popupMenu.setSelectedIndex(currentSelectedIndex);

                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("action_type", selectedIndex+"");
                try {
                    params.putAll(getAllExtraParameter());
                } catch (Exception exception) {
                }

                presenter.params = params;

                // Restarts at page 0, which replaces the list, with a page size covering rows
                // already shown, e.g. 23 rows → 30.
                currentReferentPage = 0;
                int pageSize = 10;
                if (dataCount > 10) {
                    pageSize = (int) Math.ceil(dataCount/10.0) * 10;
                }

                presenter.loadData(currentReferentPage, pageSize);

            } catch (Exception e) {}
        }

        @Override
        public void onClickExternalAreaListener() {

        }
    };

    /**
     * The popup and its three items are built only on the first call. The null check keeps later
     * calls from replacing it, but each call still refreshes its items.
     */
    private void configurationFilter() {
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            menuItemList.add(new PopupItem(mContext, "全部", 0, 0));
            menuItemList.add(new PopupItem(mContext, "收入", 1, 0));
            menuItemList.add(new PopupItem(mContext, "支出", 2, 0));

            popupMenu = new ExtendPopupWindow(mContext, menuItemList, menuItemListener);
            popupMenu.setSelectedColor("#FFC00000");
            popupMenu.setUnselectedColor("#FF999999");
            // Highlights the filter that is currently applied, so the popup matches selectedIndex.
            popupMenu.setSelectedIndex(selectedIndex);
        }
        popupMenu.notifyDataChanged();

    }

    private void filterClickAction(View view) {
        popupMenu.show(view);
    }

    /**
     * Starts over at page 0 with a size that is a multiple of 10 covering dataCount. For example,
     * 10 rows ask for 10 and 41 rows ask for 50, so a reload does not shrink the visible list.
     */
    private void reloadData() {
        currentReferentPage = 0;
        int pageSize = 10;
        if (dataCount > 10) {
            pageSize = (int) Math.ceil(dataCount/10.0) * 10;
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("action_type", selectedIndex+"");

        try {
            params.putAll(getAllExtraParameter());
        } catch (Exception exception) {
        }

        presenter.params = params;
        presenter.loadData(currentReferentPage, pageSize);
    }
}

/*
 * Shows a paged list of earnings records inside a pull-to-refresh layout, with a popup for
 * filtering them. initViews wires up the presenter, adapter and refresh listeners, then starts a
 * refresh. onRefresh and onLoadMore ask the presenter for a page, and setData either replaces or
 * extends earnBean, hands it to the adapter and records dataCount, which sizes the next request.
 * The filter popup is built once from the cached rights bean, with fixed entries as a fallback.
 * Choosing an entry swaps presenter.params, reloads from page 1 and updates the title and the
 * highlighted entry.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenMineEarnAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyRightBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenMineEarnBean;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenMineEarnMvp;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenMineEarnPresenter;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.utils.Text.TextTool;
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

public class FifthGenMineEarnActivity extends BaseRootActivity implements FifthGenMineEarnMvp.View, OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.srl_fifth_gen_mine_earn_refresh)        public SmartRefreshLayout srlFifthGenMineEarnRefresh;
    @BindView(R.id.rc_fifth_gen_mine_earn_rcyview)         public RecyclerView       rcFifthGenMineEarnRcyview;

    public FifthGenMineEarnPresenter presenter;
    public RecyclerView.LayoutManager mLayoutManager;
    public FifthGenMineEarnBean earnBean = new FifthGenMineEarnBean();
    public FifthGenMineEarnAdapter mAdapter;
    public ExtendPopupWindow popupMenu;
    public ArrayList<PopupItem> menuItemList;
    /**
     * Position in menuItemList, not an item id; 0 is always the "全部" entry.
     */
    public int selectedIndex;//选中项
    /**
     * Number of records currently held in earnBean.list; it sets the page size of reloads and the
     * page number of load-more requests.
     */
    public int dataCount;
    /**
     * Set to 1 for every reload; setData treats 1 as replace and any other value as append.
     */
    public int currentReferentPage;//查询的具体某一页面数
    /**
     * Read from the cache when the activity is created; its mapinfos supply the filter entries,
     * and any menu item id of 0 or more indexes this list.
     */
    public FifthGenIdentifyRightBean mineRightsBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyRightBean.class);


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_fifth_gen_mine_earn, "我的收益");

        // The presenter must exist before autoRefresh below, because onRefresh calls loadData on
        // it.
        this.presenter = new FifthGenMineEarnPresenter(this);
        // The launching extras become the first query parameters, so the first load is already
        // filtered.
        this.presenter.params = getAllExtraParameter();
        this.mLayoutManager = new LinearLayoutManager(this.mContext);
        this.rcFifthGenMineEarnRcyview.setLayoutManager(this.mLayoutManager);
        // The adapter starts from a grouped empty bean, which setData replaces later.
        FifthGenMineEarnBean bean = FifthGenMineEarnBean.configurationGroup(earnBean);
        mAdapter = new FifthGenMineEarnAdapter(this.mContext, bean);
        mAdapter.setOpItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean opItemsBean) {
                try {
                    // A view tagged -1 opens the filter popup; a tag that is not an Integer throws
                    // and is swallowed, so other clicks do nothing here.
                    if ((int)view.getTag() == -1){//筛选
                        filterClickAction(view);
                    }
                }catch (Exception e){}
            }
        });
        this.rcFifthGenMineEarnRcyview.setAdapter(mAdapter);

        this.srlFifthGenMineEarnRefresh.setOnRefreshListener(this);
        MDDRefreshFooter MDDRefreshFooter = new MDDRefreshFooter(this.mContext);
        this.srlFifthGenMineEarnRefresh.setRefreshFooter(MDDRefreshFooter);
        this.srlFifthGenMineEarnRefresh.setOnLoadMoreListener(this);
        // Triggers onRefresh, which requests page 1.
        this.srlFifthGenMineEarnRefresh.autoRefresh();

        // Kept hidden until setData delivers a response.
        this.rcFifthGenMineEarnRcyview.setVisibility(View.GONE);
        configurationFilter();//配置筛选
    }

    /*******************
     * 配置筛选选项
     */
    private void configurationFilter() {
        // The menu is built only once; later calls just refresh the existing popup.
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            new ArrayList<>();
            // Id -888 marks the unfiltered entry, which always sits at position 0.
            menuItemList.add(new PopupItem(this.mContext, "全部", -888,0));

            //获取传递的type value
            String type = "";
            try {
                // The extra is compared below with each entry's "type" parameter to preselect that
                // entry; if it is missing, type stays empty and nothing matches.
                type = (String) getExtraParameterForKey("type");
            }catch (Exception e) {
            }

            try {
                for (int i = 0; i < mineRightsBean.data.mapinfos.size(); i++) {
                    NetRequestWildcardInfoBean.OpItemBean opItem = mineRightsBean.data.mapinfos.get(i).getOpItemBean();
                    // Each entry keeps its position i in mapinfos as its id, so skipped entries
                    // leave gaps in the ids but not in the menu positions.
                    if (!TextTool.isEmpty(opItem.description)) {//跳过无描述的选项
                        menuItemList.add(new PopupItem(this.mContext, opItem.description, i ,0));
                        try {
                            if (type.equals((String) opItem.getParamsLinkedHash().get("type"))){
                                // The item just added is the last one in the menu, after "全部" at position 0.
                                selectedIndex = menuItemList.size() - 1;
                            }
                        } catch (Exception e){}
                    }
                }
            } catch (Exception e){}
            // Only "全部" is present, for example because the cache was empty or threw, so five
            // fixed entries with ids -1 to -5 are added; the click handler turns these into a type
            // of 1 to 5.
            if (this.menuItemList.size() < 2){
                menuItemList.add(new PopupItem(this.mContext, "推广收益t", -1,0));
                menuItemList.add(new PopupItem(this.mContext, "平台奖励t", -2,0));
                menuItemList.add(new PopupItem(this.mContext, "活动补贴t", -3,0));
                menuItemList.add(new PopupItem(this.mContext, "社群收益t", -4,0));
                menuItemList.add(new PopupItem(this.mContext, "工会收益t", -5,0));
            }
            this.popupMenu = new ExtendPopupWindow(this.mContext, menuItemList, this.menuItemListener);
            this.popupMenu.setSelectedColor("#FFC00000");
            this.popupMenu.setUnselectedColor("#FF999999");
            this.popupMenu.setSelectedIndex(selectedIndex);

        }
        this.popupMenu.notifyDataChanged();
    }

    private void filterClickAction(View view) {
        this.popupMenu.show(view);
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A reload keeps as many rows as are shown: with dataCount 23, ceil(2.3) is 3, so page 1
        // is requested with size 30; with 10 or fewer rows the size stays 10.
        currentReferentPage = 1;
        int pageSize = 10;
        if (this.dataCount > 10){
            pageSize = (int) Math.ceil(this.dataCount * 1.0 / 10) * 10;
        }
        this.presenter.loadData(this.currentReferentPage,pageSize);
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The next page number comes from the rows held: with dataCount 20, ceil(2.0)+1 gives page
        // 3 with size 10.
        int pageCount = (int) Math.ceil(this.dataCount * 1.0 / 10) + 1;
        this.currentReferentPage = pageCount;
        this.presenter.loadData(pageCount,10);
    }

    @Override public void setData(NetRequestResponseBean<FifthGenMineEarnBean> netRequestResponseBean) {
        this.srlFifthGenMineEarnRefresh.finishRefresh();
        this.srlFifthGenMineEarnRefresh.finishLoadMore();

        this.rcFifthGenMineEarnRcyview.setVisibility(View.VISIBLE);
        // Page 1 replaces the whole bean; an exception leaves the previous bean in place.
        if (this.currentReferentPage == 1){
            try {
                this.earnBean = FifthGenMineEarnBean.configurationGroup(netRequestResponseBean.dataBean);
            } catch (Exception e){
            }
        } else {
            try {
                // Later pages are appended to the existing list, and the combined list is
                // regrouped.
                this.earnBean.list.addAll(netRequestResponseBean.dataBean.list);
                this.earnBean = FifthGenMineEarnBean.configurationGroup(this.earnBean);
            } catch (Exception e){}
        }
        this.mAdapter.setEarnBean(this.earnBean);
        try {
            // dataCount feeds the page arithmetic of the next onRefresh, onLoadMore or filter
            // choice.
            this.dataCount = this.earnBean.list.size();
        } catch (Exception e){}
        this.rcFifthGenMineEarnRcyview.setVisibility(View.VISIBLE);
        checkHasMoreResponse(netRequestResponseBean);
    }

    private void checkHasMoreResponse(NetRequestResponseBean<FifthGenMineEarnBean> netRequestResponseBean) {
        this.srlFifthGenMineEarnRefresh.finishRefresh();
        this.srlFifthGenMineEarnRefresh.finishLoadMore();
        try {
            // A has_next of "0" puts the footer into its no-more-data state; a missing field
            // throws and is ignored.
            if (netRequestResponseBean.dataBean.has_next.equals("0")) {
                this.srlFifthGenMineEarnRefresh.finishLoadMoreWithNoMoreData();
            } else {
                this.srlFifthGenMineEarnRefresh.finishLoadMore();
            }
        }catch (Exception e){
        }
    }

    @Override public void onError(NetRequestResponseBean<FifthGenMineEarnBean> netRequestResponseBean) {
    }

    public ExtendPopupWindow.MenuItemClickListener menuItemListener = new ExtendPopupWindow.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupItem item) {
            // Without a network the choice is dropped, so the query, title and highlight all stay
            // as they were.
            if (!NetWorkUtil.isNetworkAvailable(mContext)){
                return;
            }

            //筛选事件
            if (item.getItemId() == -888){
                // Clearing params removes every filter, including the one passed in through the
                // extras.
                presenter.params = null;
                currentReferentPage = 1;
                int pageSize = 10;
                if (dataCount > 10){
                    pageSize = (int) Math.ceil(dataCount * 1.0 / 10) * 10;
                }
                presenter.loadData(currentReferentPage,pageSize);
            } else {
                try {//按照特定参数查询
                    if (item.getItemId() >= 0){
                        // A non-negative id indexes mapinfos, and that entry's own parameters
                        // become the query.
                        NetRequestWildcardInfoBean.OpItemBean opItemBean = mineRightsBean.data.mapinfos.get(item.getItemId()).getOpItemBean();
                        int type = Math.abs(item.getItemId());
                        presenter.params = opItemBean.getParamsLinkedHash();
                        currentReferentPage = 1;
                        int pageSize = 10;
                        if (dataCount > 10){
                            pageSize = (int) Math.ceil(dataCount * 1.0 / 10) * 10;
                        }
                        presenter.loadData(currentReferentPage,pageSize);
                    } else {
                        int type = Math.abs(item.getItemId());
                        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                        // A negative fallback id becomes a type value: -3 gives {"type":"3"}.
                        linkedHashMap.put("type","" + type);
                        presenter.params = linkedHashMap;
                        currentReferentPage = 1;
                        int pageSize = 10;
                        if (dataCount > 10){
                            pageSize = (int) Math.ceil(dataCount * 1.0 / 10) * 10;
                        }
                        presenter.loadData(currentReferentPage,pageSize);
                    }
                } catch (Exception e){
                }
            }

            if (item.getItemId() == -888){
                getTitleBar().setTitle("我的收益");
                selectedIndex = 0;
                popupMenu.setSelectedIndex(selectedIndex);
            } else {
                int type = Math.abs(item.getItemId());
                getTitleBar().setTitle(item.getTitle());
                // The highlighted position is found by id, because ids and menu positions differ.
                for (int j = 0; j < menuItemList.size(); j++) {
                    if (menuItemList.get(j).getItemId() == item.getItemId()) selectedIndex = j;
                }
                popupMenu.setSelectedIndex(selectedIndex);
            }
        }

        @Override
        public void onClickExternalAreaListener() {

        }
    };
}

/*
 * Shows a paged list of flash-sale goods under a header shared with sibling tabs. It loads pages
 * through PintuanGoodsSecDiscPresenter and gets the results back in setData or onError. initView
 * wires up the presenter, the pull-to-refresh and scroll listeners and a placeholder row as tall
 * as the header, then asks for page 1 with 10 rows. currentReferentPage tells setData whether a
 * result replaces list or is added to it, and dataCount, reset after each result, drives the next
 * paging request. Scroll and header events are passed on to scrollTabHolder, tagged with this
 * fragment's id.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupSaleEmptyAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsInfoActivity;
import com.zennerel.client.market.pintuan.adapter.MiaoShaGoodsAdapter;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsMiaoShaBean;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsSecDiscMvp;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsSecDiscPresenter;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.sliding.adapter.PageAdapterTab;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshBase;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PintuanGoodsSecDiscFragment extends ScrollTabHolderFragment implements PintuanGoodsSecDiscMvp.View, PullToRefreshBase.OnRefreshListener2, AbsListView.OnScrollListener, PullToRefreshListView.OnHeaderScrollListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {


    /**
     * Called with null at the end of every setData, after the list and adapter have been updated.
     */
    public LoadFinishedListener loadFinishedListener = null;
    @BindView(R.id.page_tab_listview)
    public PullToRefreshListView pageTabListview;
    public Handler handler;
    public View placeHolderView;
    public PintuanGoodsSecDiscPresenter presenter;
    public MiaoShaGoodsAdapter adapter;
    public int currentReferentPage = 1;
    public CommonDialog showTipDialog;
    public List<PintuanGoodsMiaoShaBean.GoodsInfoBean> list = new ArrayList<>();
    public int dataCount;

    public ShoppingEarnGroupGoodsBean goodsBean = new ShoppingEarnGroupGoodsBean();


    public PintuanGoodsSecDiscFragment() {
        super();
        // The id comes from PageAdapterTab.PAGE_TAB2, not from PintuanPageAdapterTab, and is the
        // id passed to scrollTabHolder with each scroll event.
        setFragmentId(PageAdapterTab.PAGE_TAB2.fragmentId);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.page_tab_fragment_layout;
    }

    /**
     * 容积头部固定头部滚动高度
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int top = c.getTop();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            return -top;
        }
        if (firstVisiblePosition == 1) {
            return top;
        }
        // Assumes every row past the first two is as tall as the first visible child. For example,
        // position 4, top -20 and height 100 give 20 + 2*100 + 683 = 903.
        return -top + (firstVisiblePosition - 2) * c.getHeight() + 683;
    }

    @Override
    public void headerChange() {
        // Resizes the placeholder row so the list content keeps starting just below the shared
        // header after its height changes.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) placeHolderView.getLayoutParams();
        params.height = scrollTabHolder.headerHeight();
        placeHolderView.setLayoutParams(params);
    }

    @Override
    public void initView() {
        handler = new Handler(Looper.getMainLooper());
        presenter = new PintuanGoodsSecDiscPresenter(this);

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>(3);
        // Request parameters start with type "1". The extra parameters are merged after it, so
        // they replace "type" if they contain it. If the merge fails, only "type" is sent.
        linkedHashMap.put("type", String.valueOf(1));
        try {//设置扩张参数
            linkedHashMap.putAll(getExParameter());
        } catch (Exception e) {
        }
        presenter.extraParams = linkedHashMap;//增加额外参数

        pageTabListview.setOnRefreshListener(this); //上下啦加载事件
        pageTabListview.setOnScrollListener(this);

        placeHolderView = new LinearLayout(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, scrollTabHolder.headerHeight());
        placeHolderView.setLayoutParams(params);

        pageTabListview.getRefreshableView().addHeaderView(placeHolderView);
        pageTabListview.setOnHeaderScrollListener(this);
        // This first adapter gets no item click listener. setData attaches one when it builds the
        // page-1 adapter.
        adapter = new MiaoShaGoodsAdapter(mContext, list);
        pageTabListview.setAdapter(adapter);
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onError(NetRequestResponseBean<PintuanGoodsMiaoShaBean> responseBean) {
        try {
            // Ends the refresh spinner on the main looper 300 ms later. list and dataCount are
            // left as they were.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageTabListview.onRefreshComplete();
                }
            }, 300);
        } catch (Exception e) {

        }

    }

    @Override
    public void onHeaderScroll(boolean zero, boolean title, int y) {
        // Header scrolls are passed on only when title is true.
        if (scrollTabHolder != null && title) {
            scrollTabHolder.onHeaderScroll(zero, y, getFragmentId());
        }
    }

    @Override
    public void onItemClick(View view, int postion, NetRequestWildcardInfoBean.MapinfosBean entity) {
        // postion is used directly as an index into list, so it must be within range. This lookup
        // is outside any try block.
        PintuanGoodsMiaoShaBean.GoodsInfoBean bean = list.get(postion);
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        try {  //设置参数
            // If bean.goods is null, the put calls stop there. Only the keys already added are
            // sent, and the extra parameters are still merged.
            linkedHashMap.put("p_sharingName", bean.title);
            linkedHashMap.put("goodsid", bean.goods.id);
            linkedHashMap.put("goodsType", 1);
        } catch (Exception e) {
        }

        try {   //设置扩张参数
            // The extra parameters are merged last, so they overwrite p_sharingName, goodsid or
            // goodsType if they use the same keys.
            linkedHashMap.putAll(getExParameter());
        } catch (Exception e) {
        }

        BaseRootActivity.start(mContext, linkedHashMap, PintuanGoodsInfoActivity.class);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
        currentReferentPage = 1;
        // Rounds the page size up to a multiple of 10 that covers every row already loaded. For
        // example, dataCount 23 gives ceil(2.3)*10 = 30, and dataCount 10 or less keeps 10.
        int pageSize = 10;
        if (dataCount > pageSize) {
            pageSize = (int) Math.ceil(((double) dataCount) / pageSize) * pageSize;
        }
        presenter.loadData(currentReferentPage, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //计算跳转页
        currentReferentPage = (int) Math.ceil(((double) dataCount) / 10) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollTabHolder != null) {
            scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, getFragmentId());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {
        //自动调整滚动条
        if (scrollHeight == 0 && pageTabListview.getRefreshableView().getFirstVisiblePosition() >= 2) {
            return;
        }
        // Places list position 2 scrollHeight pixels from the top, keeping this tab's scroll in
        // line with the shared header.
        pageTabListview.getRefreshableView().setSelectionFromTop(2, scrollHeight);
    }

    @Override
    public void setData(NetRequestResponseBean<PintuanGoodsMiaoShaBean> responseBean) {
        if (currentReferentPage == 1) {
            try {
                // A page-1 result replaces the list reference instead of copying into it. If
                // dataBean is missing, the exception is swallowed and the old list stays.
                list = responseBean.dataBean.list;
            } catch (Exception e) {

            }


            try {
                if (list.size() > 0) {
                    adapter = new MiaoShaGoodsAdapter(mContext, list);
                    adapter.setOnItemClickListener(this);
                    pageTabListview.setAdapter(adapter);
                } else {
                    // This list and the adapter below are locals that hide the fields. The field
                    // adapter stays the earlier goods adapter, and that is the one the delayed
                    // runnable notifies.
                    List<String> list = new ArrayList<>();
                    list.add("");
                    // An empty result shows a single placeholder row through the empty-state
                    // adapter.
                    ShoppingEarnGroupSaleEmptyAdapter adapter = new ShoppingEarnGroupSaleEmptyAdapter(mContext, list);
                    pageTabListview.setAdapter(adapter);
                }

            } catch (Exception e) {

            }

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        adapter.notifyDataSetChanged();
                        pageTabListview.onRefreshComplete();

                    }
                }, 300);
            } catch (Exception e) {
            }


        } else {
            try {
                // Later pages are added to the field list and then shown by notifying the current
                // adapter 300 ms later.
                list.addAll(responseBean.dataBean.list);
            } catch (Exception e) {

            }

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        adapter.notifyDataSetChanged();
                        pageTabListview.onRefreshComplete();

                    }
                }, 300);

            } catch (Exception e) {

            }

        }

        try {
            // Stores the number of rows now held. The pull-down page size and the pull-up page
            // number are both computed from it.
            dataCount = list.size();
        } catch (Exception e) {

        }

        try {
            if (loadFinishedListener != null)
                loadFinishedListener.loadFinished(null);//数据加载完成
        } catch (Exception e) {

        }

    }


    public void setLoadFinishedListener(LoadFinishedListener loadFinishedListener) {
        this.loadFinishedListener = loadFinishedListener;
    }

    /**
     * Lets the host react once each page has been applied to the list.
     */
    public interface LoadFinishedListener {
        void loadFinished(ShoppingEarnGroupGoodsBean goodsBean);
    }//数据加载完成的监听
}

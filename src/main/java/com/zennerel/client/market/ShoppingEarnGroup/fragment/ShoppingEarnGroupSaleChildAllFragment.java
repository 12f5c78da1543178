/*
 * Shows a paged, pull-to-refresh list of group-buy goods inside a tab that shares a scrolling
 * header with sibling tabs, and loads a banner ad during setup. initView sets up the presenter
 * with extra parameters and adds a placeholder header row sized to the shared header. It then
 * requests page 1 of 10 items, and the presenter answers through setData or onError. Pull-down
 * reloads from page 1 with enough rows to cover what was already shown, while pull-up asks for the
 * next page worked out from dataCount. Scroll and header events are passed to scrollTabHolder with
 * this tab's id, and a tapped row opens the goods detail screen.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupGoodsInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupSaleEmptyAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupSaleListAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsPresenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.sliding.adapter.PageAdapterTab;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshBase;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//全部 拼团工具fragment
public class ShoppingEarnGroupSaleChildAllFragment extends ScrollTabHolderFragment implements ShoppingEarnGroupGoodsMvp.View,
        PullToRefreshBase.OnRefreshListener2, AbsListView.OnScrollListener, PullToRefreshListView.OnHeaderScrollListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {
    @BindView(R.id.page_tab_listview)
    public PullToRefreshListView pageTabListview;
    /**
     * Optional callback that receives the raw response bean after each successful load; when it is
     * null, no one is notified.
     */
    public LoadFinishedListener loadFinishedListener=null;
    public ShoppingEarnGroupGoodsPresenter presenter;

    /**
     * Main-thread handler for the delayed refresh-complete posts; its pending callbacks are
     * dropped in onDestroyView.
     */
    public Handler handler;
    /**
     * Backing rows shared with whichever list adapter is set; a page-1 response clears them and
     * later pages append to them.
     */
    public List<ShoppingEarnGroupGoodsBean.GoodsInfoBean> list = new ArrayList<>();
    public ShoppingEarnGroupSaleListAdapter adapter;
    //当前显示的页数
    public int currentReferentPage = 1;
    public View placeHolderView;
    /**
     * Row count after the last successful load; both pull handlers base their page math on it.
     */
    public int dataCount;

    /**
     * Registers this fragment under the first tab's id, which goes with every scroll and header
     * event passed to scrollTabHolder.
     */
    public ShoppingEarnGroupSaleChildAllFragment() {
        setFragmentId(PageAdapterTab.PAGE_TAB1.fragmentId);
    }


    public interface LoadFinishedListener
    {
        void loadFinished(ShoppingEarnGroupGoodsBean activityInfoBean);
    }
    public void setLoadFinishedListener(LoadFinishedListener listener)
    {
        this.loadFinishedListener=listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.page_tab_fragment_layout;
    }

    @Override
    public void initView() {
        initAd();
        handler = new Handler(Looper.getMainLooper());
        presenter = new ShoppingEarnGroupGoodsPresenter(this);
        // Request parameters start with type "0", and entries from getExParameter are merged after
        // it, so a type key there replaces it. If getExParameter fails, only the type is sent.
        LinkedHashMap<String, Object> ex = new LinkedHashMap<>(3);
        ex.put("type", "0");
        try{
            ex.putAll(getExParameter());
        }catch (Exception e)
        {

        }
        presenter.extraParams = ex;
        pageTabListview.setOnRefreshListener(this);//上拉加载、下拉刷新
        pageTabListview.setOnScrollListener(this);//滚动

        //加入占位view
        placeHolderView = new LinearLayout(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                scrollTabHolder.headerHeight());
        placeHolderView.setLayoutParams(layoutParams);
        pageTabListview.getRefreshableView().addHeaderView(placeHolderView);
        pageTabListview.setOnHeaderScrollListener(this);

        // This first adapter has no item click listener; setData replaces it when a page-1
        // response arrives.
        adapter = new ShoppingEarnGroupSaleListAdapter(mContext, list);
        pageTabListview.setAdapter(adapter);
        presenter.loadData(currentReferentPage, 10);//获取数据
    }

    /**
     * Estimates how far the list has scrolled from the top child's offset. Position 0 gives minus
     * its top, position 1 gives its top unchanged, and later positions add (position - 2) row
     * heights plus a fixed 683. For example, position 4 with top -20 and rows 200 tall gives 20 +
     * 400 + 683 = 1103. Returns 0 when no child is laid out.
     */
    public int getScrollY(AbsListView view)
    {
        View c = view.getChildAt(0);
        if (c==null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();

        if(firstVisiblePosition==0)
        {
            return -top;
        }else if (firstVisiblePosition==1)
        {
            return top;
        }else {
            return -top+(firstVisiblePosition-2)*c.getHeight()+683;
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // With a zero offset, a list already at position 2 or beyond is left alone, so syncing the
        // header does not jump it back up.
        if (scrollHeight == 0) { //整个头部高度
            if(pageTabListview.getRefreshableView().getFirstVisiblePosition()>=2){
                return;
            }
        }
        // Otherwise position 2 is placed scrollHeight pixels below the top of the list.
        pageTabListview.getRefreshableView().setSelectionFromTop(2,scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events pass through only once a holder is attached, tagged with this tab's id so
        // the holder can tell tabs apart.
        if (scrollTabHolder != null) {
            scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, getFragmentId());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void headerChange() {
        // The existing params are resized in place and set again, which makes the list lay out the
        // placeholder at the new header height.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) placeHolderView.getLayoutParams();
        layoutParams.height = scrollTabHolder.headerHeight();
        placeHolderView.setLayoutParams(layoutParams);
    }

    @Override
    public void onHeaderScroll(boolean isAt, boolean bool, int scrollY) {
        // A header scroll is passed on only when the list reports bool as true.
        if (scrollTabHolder != null&&bool) {
            scrollTabHolder.onHeaderScroll(isAt, scrollY, getFragmentId());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {//下拉刷新
        currentReferentPage = 1;
        int pageSize = 10;

        // The page size is rounded up to a whole multiple of 10 that covers dataCount, so one
        // request reloads every row already shown. For example, 23 rows give ceil(2.3) = 3, so the
        // request is page 1 of 30.
        int size = dataCount;
        if(size>pageSize)
        {
            pageSize = (int) Math.ceil(((double)size)/10d)*pageSize;
        }
        presenter.loadData(currentReferentPage, pageSize);//获取数据
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {//上拉加载
        // The next page is one past the pages the loaded rows fill: 20 rows give page 3, and 25
        // rows give ceil(2.5) + 1 = 4, so a short last page counts as full.
        currentReferentPage = (int) Math.ceil(((double) dataCount)/10d)+1;
        presenter.loadData(currentReferentPage, 10);//获取数据
    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> response) {
        // currentReferentPage at response time decides whether rows replace the list or extend it.
        if(currentReferentPage==1) {
            try {
                ShoppingEarnGroupGoodsBean info = response.dataBean;
                List<ShoppingEarnGroupGoodsBean.GoodsInfoBean> templeList = new ArrayList<>();

                // Cleared before copying so a reload replaces rows. If the response has no list,
                // the exception leaves the list empty and the empty adapter is shown.
                list.clear();
                for (int i = 0; i < info.list.size(); i++) {

                    // Each item is copied with empty fields replaced by "" and given the
                    // response-level can_buy flag; an item that throws is skipped.
                    try {
                        ShoppingEarnGroupGoodsBean.GoodsInfoBean goodsInfoBean= new ShoppingEarnGroupGoodsBean.GoodsInfoBean();
                        goodsInfoBean.id = TextTool.defaultIfEmpty(info.list.get(i).id,"");
                        goodsInfoBean.gids = TextTool.defaultIfEmpty(info.list.get(i).gids,"");
                        goodsInfoBean.name = TextTool.defaultIfEmpty(info.list.get(i).name,"");
                        goodsInfoBean.img = TextTool.defaultIfEmpty(info.list.get(i).img,"");
                        goodsInfoBean.price = TextTool.defaultIfEmpty(info.list.get(i).price,"");
                        goodsInfoBean.market_price = TextTool.defaultIfEmpty(info.list.get(i).market_price,"");
                        goodsInfoBean.store_name = TextTool.defaultIfEmpty(info.list.get(i).store_name,"");
                        goodsInfoBean.can_buy = info.can_buy;
                        templeList.add(goodsInfoBean);
                    } catch (Exception e) {
                        continue;
                    }


                }
                list.addAll(templeList);
            } catch (Exception e) {
            }
            //第一次进入设置适配器
            try {
                // A non-empty list gets a fresh adapter with the click listener; otherwise a
                // one-entry empty adapter shows the empty state.
                if (list.size() > 0) {
                    adapter=new ShoppingEarnGroupSaleListAdapter(mContext, list);
                    adapter.setOnItemClickListener(ShoppingEarnGroupSaleChildAllFragment.this);
                    pageTabListview.setAdapter(adapter);
                } else {
                    List<String> emptyList = new ArrayList<>();
                    emptyList.add("");
                    ShoppingEarnGroupSaleEmptyAdapter emptyAdapter = new ShoppingEarnGroupSaleEmptyAdapter(mContext, emptyList);
                    pageTabListview.setAdapter(emptyAdapter);
                }
            } catch (Exception e) {
            }
            //延时显示刷新
            try {
                // Notifying the adapter and ending the refresh spinner both wait 300 ms on the
                // main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        pageTabListview.onRefreshComplete();
                    }
                }, 300);
            }catch (Exception e)
            {
            }
        }else {
            try {
                List<ShoppingEarnGroupGoodsBean.GoodsInfoBean> templeList = new ArrayList<>();
                for (int i = 0; i < response.dataBean.list.size(); i++) {

                    try {
                        ShoppingEarnGroupGoodsBean.GoodsInfoBean goodsInfoBean= new ShoppingEarnGroupGoodsBean.GoodsInfoBean();
                        goodsInfoBean.id = TextTool.defaultIfEmpty(response.dataBean.list.get(i).id,"");
                        goodsInfoBean.gids = TextTool.defaultIfEmpty(response.dataBean.list.get(i).gids,"");
                        goodsInfoBean.name = TextTool.defaultIfEmpty(response.dataBean.list.get(i).name,"");
                        goodsInfoBean.img = TextTool.defaultIfEmpty(response.dataBean.list.get(i).img,"");
                        goodsInfoBean.price = TextTool.defaultIfEmpty(response.dataBean.list.get(i).price,"");
                        goodsInfoBean.market_price = TextTool.defaultIfEmpty(response.dataBean.list.get(i).market_price,"");
                        goodsInfoBean.store_name = TextTool.defaultIfEmpty(response.dataBean.list.get(i).store_name,"");
                        goodsInfoBean.can_buy = response.dataBean.can_buy;
                        templeList.add(goodsInfoBean);
                    } catch (Exception e) {
                        continue;
                    }


                }
                // Later pages only append, because the current adapter already holds list and the
                // delayed notify below shows the new rows.
                list.addAll(templeList);
            } catch (Exception e) {
            }
            //延时显示刷新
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
            // Counted after merging, so both pull handlers see the total number of rows, not the
            // size of this page.
            dataCount = list.size();
        }catch (Exception e)
        {
        }

        try{
            if(loadFinishedListener!=null)
            {
                // The listener receives the whole response bean, not the copied rows.
                loadFinishedListener.loadFinished(response.dataBean);
            }
        }catch (Exception e)
        {

        }
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> response) {
        try{
            //延时显示刷新
            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageTabListview.onRefreshComplete();
                    }
                }, 300);
            }catch (Exception e)
            {
            }
        }catch (Exception e)
        {

        }
    }
    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Drops pending delayed posts so they cannot touch the list after its view is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public FNPreBannerAd bannerAd;
    public FrameLayout bannerAds;
    /**
     * Creates a banner and starts loading it. On success the banner is added into the bannerAds
     * container, and a cancel destroys it.
     */
    private void initAd() {
        bannerAd = Ads.createPreBannerAd(mContext, "YOUR_BANNER_PLACEMENT_ID", new BannerListener() {
            @Override
            public void onAdClicked() {
                Log.i("onAdClicked", "onAdClicked");
            }

            @Override
            public void onCancel() {
                Log.i("onCancel", "onCancel");
                bannerAd.destroy();
            }

            @Override
            public void onLoadError(String adId, int code) {
                Log.i("onLoadError", "onLoadError");
            }

            @Override
            public void onLoadSuccess() {
                Log.i("onLoadSuccess", "onLoadSuccess");
                bannerAd.addTo(bannerAds); //添加到广告容器中
            }
        });
        bannerAd.load();
    }

    @Override
    public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean itemClickWildcardBean) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            try{
                map.put("p_sharingName",list.get(position).name);
                map.put("id",list.get(position).id);
            }catch (Exception e)
            {

            }
            try{
                map.putAll(getExParameter());
            }catch (Exception e)
            {

            }
            BaseRootActivity.start(mContext, map, ShoppingEarnGroupGoodsInfoActivity.class);
        } catch (Exception e) {

        }
    }
}

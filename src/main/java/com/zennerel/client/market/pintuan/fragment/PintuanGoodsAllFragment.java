/*
 * Shows group-buy goods as one tab of a pull-to-refresh list that sits under a header shared with
 * other tabs. initView builds the presenter with its extra parameters, inserts a placeholder
 * header as tall as the shared header, and requests page 1 of 10 rows; results arrive through
 * setData or onError. setData replaces the rows on page 1 and appends otherwise, and the row count
 * it stores in dataCount drives the page maths of both refresh directions. Scroll events go to
 * scrollTabHolder with this fragment's id, and a row tap opens PintuanGoodsInfoActivity.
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
import com.zennerel.client.market.pintuan.adapter.PintuanGoodsAllAdapter;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsAllBean;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsAllMvp;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsAllPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.sliding.adapter.PageAdapterTab;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshBase;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PintuanGoodsAllFragment extends ScrollTabHolderFragment implements PintuanGoodsAllMvp.View,
        PullToRefreshBase.OnRefreshListener2,
        AbsListView.OnScrollListener, PullToRefreshListView.OnHeaderScrollListener,
        BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener

        {

            /**
             * Set by PintuanGoodsAllFragment_ViewBinding. It must be bound before initView runs,
             * since initView dereferences it at once.
             */
            @BindView(R.id.page_tab_listview)
            public PullToRefreshListView pageTabListview;

            public PintuanGoodsAllPresenter presenter;
            /**
             * Page of the latest request, set before the request goes out. setData reads it to
             * choose between replacing and appending, so it reflects the last request made, not
             * the response being delivered.
             */
            public int currentReferentPage = 1;
            /**
             * Backs the goods adapter. A page-1 response replaces this reference with the
             * response's own list, and later pages are appended to it.
             */
            public List<PintuanGoodsAllBean.GoodsInfoBean> list = new ArrayList<PintuanGoodsAllBean.GoodsInfoBean>();
            public PintuanGoodsAllAdapter adapter;
            /**
             * Row count after the latest setData. Both refresh handlers derive their page and size
             * from it, counting pages of 10.
             */
            public int dataCount;
            public Handler handler;
            public View placeHolderView;


            public LoadFinishedListener loadFinishedListener = null;


            /**
             * Sets the listener notified after each data load.
             */
            public void setLoadFinishedListener(LoadFinishedListener loadFinishedListener)
            {
                this.loadFinishedListener = loadFinishedListener;
            }


            /**
             * Fired at the end of each setData. setData passes null as the bean, so an
             * implementation should treat the argument as absent.
             */
            public interface LoadFinishedListener
            {
                void loadFinished(ShoppingEarnGroupGoodsBean bean);
            }


            public PintuanGoodsAllFragment()
            {
                super();
                setFragmentId(PageAdapterTab.PAGE_TAB1.fragmentId);
            }

            @Override
            public int getLayoutResource()
            {
                return R.layout.page_tab_fragment_layout;
            }

            @Override
            public void initView()
            {
                handler = new Handler(Looper.getMainLooper());

                presenter = new PintuanGoodsAllPresenter(this);
                // Keeps insertion order: type goes in first, then extra parameters from
                // getExParameter overwrite it if they also carry a type key.
                LinkedHashMap<String, Object> extraParams = new LinkedHashMap<>(3);
                extraParams.put("type", "0");
                // If getExParameter returns null, putAll throws and the exception is swallowed, so
                // the request goes out with type alone.
                try
                {
                    extraParams.putAll(this.getExParameter());
                }
                catch (Exception e)
                { }

                presenter.extraParams = extraParams;
                pageTabListview.setOnRefreshListener(this);
                pageTabListview.setOnScrollListener(this);
                placeHolderView = new LinearLayout(getActivity());
                // Needs scrollTabHolder already set, because its header height is read here
                // without a null check.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, scrollTabHolder.headerHeight());
                placeHolderView.setLayoutParams(params);
                pageTabListview.getRefreshableView().addHeaderView(placeHolderView);
                pageTabListview.setOnHeaderScrollListener(this);

                // This first adapter gets no item click listener. Taps reach onItemClick only
                // through the adapters setData creates for non-empty page-1 results.
                adapter = new PintuanGoodsAllAdapter(mContext, list);
                pageTabListview.setAdapter(adapter);
                presenter.loadData(currentReferentPage, 10);
            }

            @Override
            public void headerChange()
            {
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) placeHolderView.getLayoutParams();
                params.height = scrollTabHolder.headerHeight();
                placeHolderView.setLayoutParams(params);
            }

            /**
             * Estimates the list's scroll distance in pixels from the first visible child's top
             * offset, assuming every goods row is as tall as that child. Example: first visible
             * position 5, child top -30, row height 200 and header height 400 give 30 + 3 × 200 +
             * 400 = 1030.
             */
            public int getScrollY(AbsListView view)
            {
                View c = view.getChildAt(0);
                if (c == null)
                {
                    return 0;
                }

                int top = c.getTop();
                int firstVisiblePosition = view.getFirstVisiblePosition();

                if (firstVisiblePosition == 0)
                {
                    return -top;
                }
                if (firstVisiblePosition == 1)
                {
                    return -top;
                }

                // positions 0 and 1 are the refresh header and the placeholder header
                return -top + (firstVisiblePosition - 2) * c.getHeight() + scrollTabHolder.headerHeight();
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                    totalItemCount)
            {
                if (scrollTabHolder != null)
                {
                    scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount,
                            getFragmentId());
                }
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView)
            {
                currentReferentPage = 1;

                // Reloads from page 1 in one request big enough for every row already held,
                // rounded up to a multiple of 10. With 23 rows count is ceil(2.3) × 10 = 30; with
                // 10 or fewer it stays 10.
                int count = 10;
                if (dataCount > 10)
                {
                    count = (int) (Math.ceil((double) dataCount / 10)) * 10;
                }

                presenter.loadData(currentReferentPage, count);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView)
            {
                // The next page follows the pages already held: 20 rows give ceil(2.0) + 1 = 3,
                // and 23 rows give ceil(2.3) + 1 = 4.
                currentReferentPage = (int) (Math.ceil((double) dataCount / 10)) + 1;
                presenter.loadData(currentReferentPage, 10);
            }

            @Override
            public void setData(NetRequestResponseBean<PintuanGoodsAllBean> data)
            {
                if (currentReferentPage == 1)
                {
                    try
                    {
                        list = data.dataBean.list;
                    }
                    catch (Exception e)
                    { }

                    try
                    {
                        if (list.size() > 0)
                        {
                            adapter = new PintuanGoodsAllAdapter(mContext, list);
                            adapter.setOnItemClickListener(this);
                            pageTabListview.setAdapter(adapter);

                        }
                        else
                        {
                            // An empty result shows a single row from
                            // ShoppingEarnGroupSaleEmptyAdapter. The local adapter shadows the
                            // field, so the field keeps the previous goods adapter, which the
                            // delayed task below still notifies.
                            List<String> dataList = new ArrayList<>();
                            dataList.add("");
                            ShoppingEarnGroupSaleEmptyAdapter adapter = new ShoppingEarnGroupSaleEmptyAdapter(mContext, dataList);
                            pageTabListview.setAdapter(adapter);
                        }
                    }
                    catch (Exception e)
                    {
                    }

                    try
                    {
                        // Deferred 300 ms on the main looper: the field adapter is notified first,
                        // then the refresh indicator is closed.
                        handler.postDelayed(new Runnable()
                        {
                            public void run()
                            {
                                adapter.notifyDataSetChanged();
                                pageTabListview.onRefreshComplete();
                            }
                        }, 300);
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    try
                    {
                        // Appends to the list object held in the field. If data, dataBean or its
                        // list is null, the exception is swallowed and the rows stay as they were.
                        list.addAll(data.dataBean.list);
                    }
                    catch (Exception e)
                    { }

                    try
                    {
                        handler.postDelayed(new Runnable()
                        {
                            public void run()
                            {
                                adapter.notifyDataSetChanged();
                                pageTabListview.onRefreshComplete();
                            }
                        }, 300);
                    }
                    catch (Exception e)
                    { }

                }

                try
                {
                    dataCount = list.size();
                }
                catch (Exception e)
                { }

                try
                {
                    if (loadFinishedListener != null)
                    {
                        loadFinishedListener.loadFinished(null);
                    }
                }
                catch (Exception e)
                { }

            }

            /**
             * A failed load only closes the refresh indicator after the same 300 ms delay. The
             * rows and dataCount are kept, and currentReferentPage keeps the failed request's
             * page; the next pull-up recomputes its page from dataCount anyway.
             */
            @Override
            public void onError(NetRequestResponseBean<PintuanGoodsAllBean> data)
            {
                try
                {
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            pageTabListview.onRefreshComplete();
                        }
                    }, 300);
                }
                catch (Exception e)
                { }

            }

            @Override
            public void onHeaderScroll(boolean isTop, boolean isOver50, int absCurrentY)
            {
                if (scrollTabHolder != null)
                {
                    if (isOver50)
                    {
                        scrollTabHolder.onHeaderScroll(isTop, absCurrentY, getFragmentId());
                    }

                }
            }

            /**
             * Opens PintuanGoodsInfoActivity with the tapped row's title as p_sharingName and its
             * id as goodsid, using pager as the index into list. If that index is out of range,
             * the exception is swallowed and the activity still starts without these two keys.
             */
            @Override
            public void onItemClick(View view, int pager, NetRequestWildcardInfoBean.MapinfosBean wildcardInfoBean)
            {
                try
                {
                    LinkedHashMap<String, Object> extraParams = new LinkedHashMap<>();
                    try
                    {
                        extraParams.put("p_sharingName", list.get(pager).title);
                        extraParams.put("goodsid", list.get(pager).id);
                    }
                    catch (Exception e)
                    { }

                    // Merged after the row values, so a goodsid or p_sharingName from
                    // getExParameter overrides the row's.
                    try
                    {
                        extraParams.putAll(this.getExParameter());
                    }
                    catch (Exception e)
                    { }

                    BaseRootActivity.start(mContext, extraParams, PintuanGoodsInfoActivity.class);
                }
                catch (Exception e)
                { }
            }

            /**
             * Aligns this list with the shared header by placing position 2, the first goods row,
             * scrollHeight pixels from the top. For example, scrollHeight 120 puts that row at y =
             * 120.
             */
            @Override
            public void adjustScroll(int scrollHeight)
            {
                // A zero height is skipped when the list is already scrolled past both headers, so
                // a tab scrolled into its rows keeps its position.
                if (scrollHeight == 0 && pageTabListview.getRefreshableView().getFirstVisiblePosition() >= 2)
                {
                    return;
                }

                pageTabListview.getRefreshableView().setSelectionFromTop(2, scrollHeight);
            }
        }

/*
 * Shows one tab of a sliding tab page: a pull-to-refresh list of discounted goods that are loaded
 * a page at a time through ShoppingEarnGroupGoodsPresenter. initView must run first, because it
 * creates the handler, the presenter and the list header that the other methods use. The
 * presenter's replies reach setData or onError, and the state that carries over between loads is
 * currentReferentPage and dataCount. Scroll and header events go to the shared scrollTabHolder,
 * tagged with this fragment's id. Tapping an item either opens the goods detail screen or shows a
 * notice dialog, depending on the latest response's can_buy flag.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupGoodsInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupSaleEmptyAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupSaleListAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsPresenter;
import com.zennerel.client.ui.dialog.CommonDialog;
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

/**
 *
 * 限时折购组
 *
 */
public class ShoppingEarnGroupSaleChildDiscountFragment extends ScrollTabHolderFragment
        implements ShoppingEarnGroupGoodsMvp.View, PullToRefreshBase.OnRefreshListener2,
        AbsListView.OnScrollListener, PullToRefreshListView.OnHeaderScrollListener,
        BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

    /**
     * Created once in initView and replaced on every page-1 load that returns items; only the
     * replacement gets this fragment as its item click listener.
     */
    public ShoppingEarnGroupSaleListAdapter adapter;
    public ShoppingEarnGroupGoodsBean goodsBean;
    /**
     * Backing list that both list adapters read; page 1 clears and refills it, and later pages
     * append to it.
     */
    public List<ShoppingEarnGroupGoodsBean.GoodsInfoBean> purchase_list;
    /**
     * Page number sent with the next load; setData checks whether it is 1 to choose between
     * replacing the list and appending to it.
     */
    public int currentReferentPage;
    public View placeHolderView;
    public Handler handler;
    public ShoppingEarnGroupGoodsPresenter presenter;
    /**
     * Item count after the last successful load; the refresh handlers turn it into a page number
     * or a page size.
     */
    public int dataCount;
    @BindView(R.id.page_tab_listview) public PullToRefreshListView pageTabListview;
    public CommonDialog showTipDialog;
    public LoadFinishedListener loadFinishedListener = null;

    /**
     * Starts on page 1 with an empty list and registers as PAGE_TAB2, so that scroll callbacks
     * reach the tab holder under that id.
     */
    public ShoppingEarnGroupSaleChildDiscountFragment() {
        purchase_list = new ArrayList<>();
        goodsBean = new ShoppingEarnGroupGoodsBean();
        currentReferentPage = 1;
        setFragmentId(PageAdapterTab.PAGE_TAB2.fragmentId);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.page_tab_fragment_layout;
    }

    @Override
    public void initView() {
        // Bound to the main looper, so the delayed runnables in setData and onError update views
        // on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        presenter = new ShoppingEarnGroupGoodsPresenter(this);
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>(3);
        hashMap.put("type", "1");
        try {
            // Added after "type", so a "type" key from the extra parameters replaces it; a failure
            // here leaves only "type".
            hashMap.putAll(getExParameter());
        } catch (Exception e) {
        }
        presenter.extraParams = hashMap;
        pageTabListview.setOnRefreshListener(this);
        pageTabListview.setOnScrollListener(this);
        // Empty header as tall as the shared tab header, so the first real row starts just below
        // it; headerChange resizes it when that height changes.
        placeHolderView = new LinearLayout(getActivity());
        AbsListView.LayoutParams layoutLp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, scrollTabHolder.headerHeight());
        placeHolderView.setLayoutParams(layoutLp);
        pageTabListview.getRefreshableView().addHeaderView(placeHolderView);
        pageTabListview.setOnHeaderScrollListener(this);
        adapter = new ShoppingEarnGroupSaleListAdapter(mContext, purchase_list);
        pageTabListview.setAdapter(adapter);
        // First request, for page 1 with 10 items.
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        currentReferentPage = 1;
        int pageSize = 10;
        int loadCount;
        // reload everything already shown, rounded up to whole pages
        if (dataCount > pageSize) {
            // Example: with 25 items shown, ceil(25/10)=3, so page 1 is requested with 30 items
            // and the refreshed list keeps as many rows as before.
            loadCount = (int)Math.ceil((double)dataCount / (double)pageSize) * 10;
            presenter.loadData(currentReferentPage, loadCount);
        } else {
            loadCount = pageSize;
            presenter.loadData(currentReferentPage, loadCount);
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Next page after the last complete or partial one: 20 items gives page 3, and 25 gives
        // ceil(2.5)+1=4.
        currentReferentPage = (int)Math.ceil((double)dataCount / 10.0D) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollTabHolder != null) {
            // Passes the fragment id so the holder knows which tab scrolled.
            scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, getFragmentId());
        }
    }

    /**
     * Estimates the list's scroll offset from the first visible child. Position 0 gives minus its
     * top, position 1 gives its top, and later positions add one child height for each row past
     * position 2, plus a fixed offset.
     */
    public int getScrollY(AbsListView view) {
        View firstChild = view.getChildAt(0);
        if (firstChild == null) {
            return 0;
        }
        int top = firstChild.getTop();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            return -top;
        }
        if (firstVisiblePosition == 1) {
            return top;
        }
        firstVisiblePosition -= 2;
        return -top + firstVisiblePosition * firstChild.getHeight() + 683;
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Puts list position 2 at scrollHeight from the top. The call is skipped only when
        // scrollHeight is 0 and the list is already at or past position 2, so a list that has
        // already scrolled is not pulled back.
        if (scrollHeight != 0 || pageTabListview.getRefreshableView().getFirstVisiblePosition() < 2) {
            pageTabListview.getRefreshableView().setSelectionFromTop(2, scrollHeight);
        }

    }

    public void setLoadFinishedListener(LoadFinishedListener loadFinishedListener) {
        this.loadFinishedListener = loadFinishedListener;
    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> bean) {
        try {
            // goodsBean always holds the latest response, and the can_buy check in onItemClick and
            // the dialog texts read it.
            goodsBean = bean.dataBean;
        } catch (Exception e) {
            ;
        }

        int index;
        List goodsList;
        // Page 1 rebuilds the list from scratch, which covers both the first load and a pull-down
        // refresh.
        if (currentReferentPage == 1) {
            try {
                ShoppingEarnGroupGoodsBean tuijianBean = bean.dataBean;
                goodsList = new ArrayList();
                purchase_list.clear();
                // Copies each item and puts an empty-string default on its text fields; if one
                // item throws, only that item is skipped. Every copy takes can_buy from the
                // response as a whole, not from the item.
                for(index = 0; index < tuijianBean.purchase_list.size(); ++index) {
                    try {
                        ShoppingEarnGroupGoodsBean.GoodsInfoBean goodsInfoBean = new ShoppingEarnGroupGoodsBean.GoodsInfoBean();
                        goodsInfoBean.id = TextTool.orDefault(tuijianBean.purchase_list.get(index).id, "");
                        goodsInfoBean.gids = TextTool.orDefault(tuijianBean.purchase_list.get(index).gids, "");
                        goodsInfoBean.name = TextTool.orDefault(tuijianBean.purchase_list.get(index).name, "");
                        goodsInfoBean.img = TextTool.orDefault(tuijianBean.purchase_list.get(index).img, "");
                        goodsInfoBean.price = TextTool.orDefault(tuijianBean.purchase_list.get(index).price, "");
                        goodsInfoBean.market_price = TextTool.orDefault(tuijianBean.purchase_list.get(index).market_price, "");
                        goodsInfoBean.store_name = TextTool.orDefault(tuijianBean.purchase_list.get(index).store_name, "");
                        goodsInfoBean.can_buy = tuijianBean.can_buy;
                        goodsList.add(goodsInfoBean);
                    } catch (Exception e) {
                    }
                }

                purchase_list.addAll(goodsList);
            } catch (Exception e) {
            }

            try {
                if (purchase_list.size() > 0) {
                    // A new adapter is made so that item clicks reach onItemClick.
                    adapter = new ShoppingEarnGroupSaleListAdapter(mContext, purchase_list);
                    adapter.setOnItemClickListener(this);
                    pageTabListview.setAdapter(adapter);
                } else {
                    // A one-element dummy list makes the empty adapter draw a single placeholder
                    // row.
                    List<String> emptyList = new ArrayList<>();
                    emptyList.add("");
                    ShoppingEarnGroupSaleEmptyAdapter emptyAdapter = new ShoppingEarnGroupSaleEmptyAdapter(mContext, emptyList);
                    pageTabListview.setAdapter(emptyAdapter);
                }
            } catch (Exception e) {
                ;
            }

            try {
                // Waits 300 ms, then refreshes the adapter and ends the pull animation on the main
                // thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        pageTabListview.onRefreshComplete();
                    }
                }, 300L);
            } catch (Exception e) {
                ;
            }
        } else {
            try {
                goodsList = new ArrayList();
                // Later pages are mapped the same way as page 1, but appended to the rows already
                // shown.
                for(index = 0; index < bean.dataBean.purchase_list.size(); ++index) {
                    try {
                        ShoppingEarnGroupGoodsBean.GoodsInfoBean goodsInfoBean = new ShoppingEarnGroupGoodsBean.GoodsInfoBean();
                        goodsInfoBean.id = TextTool.orDefault(bean.dataBean.purchase_list.get(index).id, "");
                        goodsInfoBean.gids = TextTool.orDefault(bean.dataBean.purchase_list.get(index).gids, "");
                        goodsInfoBean.name = TextTool.orDefault(bean.dataBean.purchase_list.get(index).name, "");
                        goodsInfoBean.img = TextTool.orDefault(bean.dataBean.purchase_list.get(index).img, "");
                        goodsInfoBean.price = TextTool.orDefault(bean.dataBean.purchase_list.get(index).price, "");
                        goodsInfoBean.market_price = TextTool.orDefault(bean.dataBean.purchase_list.get(index).market_price, "");
                        goodsInfoBean.store_name = TextTool.orDefault(bean.dataBean.purchase_list.get(index).store_name, "");
                        goodsInfoBean.can_buy = bean.dataBean.can_buy;
                        goodsList.add(goodsInfoBean);
                    } catch (Exception e) {
                    }
                }

                purchase_list.addAll(goodsList);
            } catch (Exception e) {
                ;
            }

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        pageTabListview.onRefreshComplete();
                    }
                }, 300L);
            } catch (Exception e) {
                ;
            }
        }

        try {
            // Updated only after the list has changed, so the next pull-up or pull-down works from
            // the new total.
            dataCount = purchase_list.size();
        } catch (Exception e) {
            ;
        }

        try {
            if (loadFinishedListener != null) {
                // Gets the raw response bean after every successful load, page 1 or later.
                loadFinishedListener.loadFinished(bean.dataBean);
            }
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public void onHeaderScroll(boolean scrollingUp, boolean dispatch, int offset) {
        // Header moves are passed on only when the list marks them for dispatch.
        if (scrollTabHolder != null && dispatch) {
            scrollTabHolder.onHeaderScroll(scrollingUp, offset, getFragmentId());
        }

    }

    @Override
    public void headerChange() {
        // Keeps the placeholder header as tall as the shared header, so the rows stay aligned
        // under it.
        android.widget.AbsListView.LayoutParams layoutParams = (android.widget.AbsListView.LayoutParams)placeHolderView.getLayoutParams();
        layoutParams.height = scrollTabHolder.headerHeight();
        placeHolderView.setLayoutParams(layoutParams);
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> errorBean) {
        // A failed load only ends the refresh animation after the same 300 ms delay; the list and
        // dataCount stay as they were.
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageTabListview.onRefreshComplete();
                }
            }, 300L);
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
        try {
            // If can_buy is anything other than "1", the notice dialog is shown instead; if it is
            // null, the exception is swallowed and nothing happens.
            if (goodsBean.can_buy.equals("1")) {
                LinkedHashMap<String,Object> hashMap = new LinkedHashMap<>();
                try {
                    // Position indexes purchase_list directly; a failed lookup still opens the
                    // screen, just without name and id.
                    hashMap.put("p_sharingName", purchase_list.get(position).name);
                    hashMap.put("id", purchase_list.get(position).id);
                } catch (Exception e) {
                    ;
                }

                try {
                    hashMap.putAll(getExParameter());
                } catch (Exception e) {
                    ;
                }

                BaseRootActivity.start(mContext, hashMap, ShoppingEarnGroupGoodsInfoActivity.class);
            } else {
                sureCommiteInqueueWithTitle();
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Safe to call with null or with a dialog that is already closed.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    private void operation(Context context, String title, String message, String sureButtonTip, View.OnClickListener onClickListener) {
        // The dialog cannot be cancelled, so the right button is the only way to close it. It is
        // stored in showTipDialog so that the button's listener can find it.
        showTipDialog = (new CommonDialog.Builder(context)).setRightButton(sureButtonTip, onClickListener).setTitle(title).setContent(message).setCancelable(false).setTextColor(ContextCompat.getColor(context, R.color.c_c00000)).create();
        showTipDialog.show();
    }

    private void sureCommiteInqueueWithTitle() {
        // Title and message come from the latest response and fall back to fixed texts when they
        // are missing.
        String discountTip = TextTool.orDefault(goodsBean.purchase_fmt_discount, "限时折购");
        String message = TextTool.orDefault(goodsBean.time_tips, "暂时不能购买，请稍后再试~");
        // This instance is replaced at once inside operation; the click listener reads
        // showTipDialog only when clicked, so it dismisses the dialog that is actually shown.
        showTipDialog = new CommonDialog(mContext);
        operation(mContext, discountTip, message, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(showTipDialog);
            }
        });
    }

    /**
     * Set through setLoadFinishedListener; it may stay null, and then loads simply skip the
     * callback.
     */
    public interface LoadFinishedListener {
        void loadFinished(ShoppingEarnGroupGoodsBean tuijnaBean);
    }

}

/*
 * Shows a paged list of gift items below an advertising banner. Pull-to-refresh and load-more call
 * FifthGenerationGiftPresenter.loadData, and the presenter answers through setData or onError.
 * giftBean is the shared state: setData replaces it on page 1 or appends to its list, the adapter
 * and item clicks read it, and dataCount, taken from its list size, sets the page of the next
 * request. The banner is first filled from a cached bean in configurationBanner, then replaced
 * from the response when that carries a banner with an icon. bannerMapinfos follows whichever list
 * is shown, so banner clicks dispatch the matching item.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBannerItemBean;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftCartActivity;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftOrderActivity;
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenerationGiftAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBean;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenerationGiftMvp;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenerationGiftPresenter;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.banner.holder.MDDPageBannerHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 领体验卡-N代列表实现层
 */
public class FifthGenerationGiftFragment extends BaseRootFragment implements FifthGenerationGiftMvp.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * The six bound views are assigned by FifthGenerationGiftFragment_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.vb_fifth_generation_gift_banner)
    public MDDAdvertiseBannerView vbFifthGenerationGiftBanner;
    @BindView(R.id.cv_fifth_generation_gift_banner_root)
    public CardView cvFifthGenerationGiftBannerRoot;
    @BindView(R.id.rl_fifth_generation_gift_banner)
    public RelativeLayout rlFifthGenerationGiftBanner;
    @BindView(R.id.rcv_fifth_generation_gift_recyclerView)
    public RecyclerView rcvFifthGenerationGiftRecyclerView;
    @BindView(R.id.retail_scroll_view)
    public MDDToppingNestedScrollView retailScrollView;
    @BindView(R.id.srl_fifth_generation_gift_refresh)
    public SmartRefreshLayout srlFifthGenerationGiftRefresh;

    public FifthGenerationGiftPresenter presenter;
    public FifthGenerationGiftAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Starts as an empty bean so the adapter has something to show before the first response;
     * setData later swaps this reference, so readers must go through the field each time.
     */
    public FifthGenerationGiftBean giftBean = new FifthGenerationGiftBean();
    /**
     * Set to 1 by onRefresh and to the next page by onLoadMore; setData reads it to choose between
     * replacing and appending.
     */
    public int currentReferentPage;
    /**
     * Number of items currently held in giftBean.list, not a server total; both paging methods
     * derive their request from it.
     */
    public int dataCount; // 数据总数

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_fifth_generation_gift;
    }

    @Override
    public void initView() {
        presenter = new FifthGenerationGiftPresenter(this);
        // The extra parameters this fragment was started with are handed to the presenter for its
        // requests.
        presenter.extraParams = getExParameter();

        // 设置列表布局
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvFifthGenerationGiftRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter first gets the empty initial bean; setData passes every later bean through
        // setGiftBean.
        mAdapter = new FifthGenerationGiftAdapter(mContext, giftBean);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
                // Any exception here, such as a null can_appt or a position past the list, is
                // caught and the click does nothing.
                try {
                    // can_appt is read from the current giftBean at click time, so after a refresh
                    // the newest server flag applies; "1" opens the cart screen with the item's
                    // id, any other value shows the refusal dialog.
                    if (giftBean.can_appt.equals("1")) { // 可预约
                        FifthGenerationGiftBean.GiftInfoBean itemBean = giftBean.list.get(position);
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("id", itemBean.id);
                        BaseRootActivity.start(mContext, params, FifthGenerationGiftCartActivity.class);
                    } else {
                        sureCommiteInqueueWithTitle(); // 提示不能领取
                    }
                } catch (Exception e) {

                }
            }
        });
        rcvFifthGenerationGiftRecyclerView.setAdapter(mAdapter);

        // 上下拉刷新初始化
        srlFifthGenerationGiftRefresh.setOnRefreshListener(this);
        srlFifthGenerationGiftRefresh.setRefreshFooter(new MDDRefreshFooter(mContext));
        srlFifthGenerationGiftRefresh.setOnLoadMoreListener(this);
        // autoRefresh calls onRefresh, so this is where the first page-1 request starts.
        srlFifthGenerationGiftRefresh.autoRefresh();

        // 广告
        configurationBanner();
    }

    /**
     * 设置网络返回的数据
     *
     * @param itemBeanReferent ：网络返回Bean
     */
    @Override
    public void setData(NetRequestResponseBean<FifthGenerationGiftBean> itemBeanReferent) {
        // 关闭刷新视图
        srlFifthGenerationGiftRefresh.finishRefresh();
        // Both spinners are stopped first, so they close even if reading the response below fails.
        srlFifthGenerationGiftRefresh.finishLoadMore();
        rcvFifthGenerationGiftRecyclerView.setVisibility(View.VISIBLE);
        try {
            // Page 1 replaces the whole bean, including banner data, can_appt and cannot_appt_msg;
            // later pages only append list items and keep the other fields from page 1.
            if (currentReferentPage == 1) {
                giftBean = itemBeanReferent.dataBean;
            } else {
                giftBean.list.addAll(itemBeanReferent.dataBean.list);
            }
        } catch (Exception e) {
        }

        // 页面刷新
        mAdapter.setGiftBean(giftBean);

        // 记住本次的数据数量
        try {
            // If the list cannot be read, dataCount keeps its previous value; for example 10 items
            // on page 1 plus 8 on page 2 gives 18.
            dataCount = giftBean.list.size();
        } catch (Exception e) {
        }
        rcvFifthGenerationGiftRecyclerView.setVisibility(View.VISIBLE);

        // 刷新轮播数据
        try {
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = giftBean.getBannerItemBean().data.mapinfos;
            // The server banner is taken only when it has at least one item and the first has an
            // icon URL; otherwise the cached banner set up in configurationBanner stays on screen.
            if (mapinfos.size() > 0 && !TextTool.isEmpty(mapinfos.get(0).iconUrl)) {
                vbFifthGenerationGiftBanner.setmDatas(mapinfos);
                // Kept in step with the displayed banner so a click dispatches the item at the
                // same position.
                bannerMapinfos = mapinfos;
                canLoop(mapinfos);
            }
        } catch (Exception e) {
        }

        /**
         * 如果已经把所有的数据都加载出来，则不能再继续上拉加载
         * 执行该方法之后将不能主动触发loadMore()
         * 加载完成之后只能调用重置状态
         */
        checkHasMoreResponse(itemBeanReferent);
    }

    /**
     * 检查加载更多
     *
     * @param itemBeanReferent ：数据Bean
     */
    private void checkHasMoreResponse(NetRequestResponseBean<FifthGenerationGiftBean> itemBeanReferent) {
        // 关闭刷新视图
        srlFifthGenerationGiftRefresh.finishRefresh();
        srlFifthGenerationGiftRefresh.finishLoadMore();

        try {
            // A has_next of "0" puts the footer into its no-more-data state so load-more stops
            // firing; any other value re-enables it; a null dataBean or has_next throws, is
            // caught, and leaves the state set just above.
            if (itemBeanReferent.dataBean.has_next.equals("0")) { // 没有更多
                srlFifthGenerationGiftRefresh.finishLoadMoreWithNoMoreData();
            } else { // 还有更多
                srlFifthGenerationGiftRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新时从第一页开始加载
        currentReferentPage = 1;
        // 已有数据时，按已加载的数量（向上取整到10的倍数）请求
        int pageSize = 10;
        if (dataCount > 10) {
            // dataCount 23 gives ceil(2.3) = 3 and a page size of 30, so the refresh reloads every
            // item already seen in one page-1 request; 10 or fewer keeps 10.
            pageSize = (int) Math.ceil(dataCount / 10.00) * 10;
        }
        presenter.loadData(currentReferentPage, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int rowCount = 10;
        // The next page is one past the number of ten-item pages already held, rounding up:
        // dataCount 20 gives page 3, dataCount 23 gives ceil(2.3) = 3 and so page 4.
        double page = dataCount / 10.0;
        int ceilPage = (int) Math.ceil(page);
        currentReferentPage = ceilPage + 1;
        presenter.loadData(currentReferentPage, rowCount);
    }

    @Override
    public void onError(NetRequestResponseBean<FifthGenerationGiftBean> itemBeanReferent) {
        // 刷新加载结束
        srlFifthGenerationGiftRefresh.finishRefresh();
        // The list and dataCount stay unchanged, so the next load-more asks for the same page
        // again.
        srlFifthGenerationGiftRefresh.finishLoadMore();
    }

    @OnClick(R.id.btn_fifth_generation_gift_op)
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_fifth_generation_gift_op) { // 体验卡订单
            try {
                // Opens the order list screen with no extra parameters; a failure to start it is
                // swallowed.
                BaseRootActivity.start(mContext, null, FifthGenerationGiftOrderActivity.class);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否轮播
     *
     * @param mapinfos
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos) {
        // 配置能否轮播
        isAutoLoop = (mapinfos == null) ? false : (mapinfos.size() >= 2) ? true : false;
        // Looping needs two or more items; a null list or a single item turns it off and hides the
        // dots.
        vbFifthGenerationGiftBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) { // 轮播情况
            vbFifthGenerationGiftBanner.setPointViewVisible(View.VISIBLE);
            // setData calls canLoop again after the cached banner may have started the timer, and
            // this check keeps it from being started twice; pages turn every 4000 ms.
            if (!vbFifthGenerationGiftBanner.isTurning()) {
                // 开始轮播
                vbFifthGenerationGiftBanner.startTurning(4000);
            }
        } else { // 非轮播情况
            vbFifthGenerationGiftBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * Fallback sizes used when the calculation in configurationBanner fails, which leaves the
     * banner container 1 px high.
     */
    public int bannerImageWidth = 0;
    public int bannerImageHeight = 1;
    public boolean isAutoLoop; // 是否能轮播
    /**
     * Starts empty; replaced by configurationBanner with the cached list and by setData with the
     * server list.
     */
    private List<NetRequestWildcardInfoBean.MapinfosBean> bannerMapinfos = new ArrayList<>(); // 当前展示的轮播数据

    /**
     * 配置图片
     */
    private void configurationBanner() {
        try {
            String inWidth = "117";
            String inHeight = "375";
            // The height is the width times 117/375, done with MathCalculate string arithmetic: on
            // a 1080 px wide screen that is about 1080 × 0.312 = 336.96, truncated to 336 px.
            String rt = MathCalculate.divideString(inWidth, inHeight);//图片宽高比例
            // The padding converted from 0 dp is subtracted from the screen width to get the
            // banner width.
            String pdVaule = "" + MathCalculate.dpToPx(mContext, 0);
            String bannerWidth = MathCalculate.getScreenWidth(mContext) + "";
            bannerWidth = MathCalculate.subtractString(bannerWidth, pdVaule);
            String bannerHeight = MathCalculate.multiplyString(bannerWidth, rt);
            Float singBannerWidth = Float.parseFloat(bannerWidth);
            Float singBannerHeight = Float.parseFloat(bannerHeight);
            bannerImageWidth = singBannerWidth.intValue();
            bannerImageHeight = singBannerHeight.intValue();
        } catch (Exception e) {
        }

        // 设置Banner容器的布局参数
        try {
            // The CardView container gets full width, the computed height, 12 dp margins on both
            // sides and 15 dp on top.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerImageHeight);
            int left = MathCalculate.dpToPx(mContext, 12.0F);
            int bottom = 0;
            int vertical = MathCalculate.dpToPx(mContext, 15.0F);
            layoutParams.setMargins(left, vertical, left, bottom);

            // 动态控制Banner-root-layoutParams
            cvFifthGenerationGiftBannerRoot.setLayoutParams(layoutParams);
            vbFifthGenerationGiftBanner.requestLayout();
        } catch (Exception e) {
            PrintLog.debug("=====");
            // If the container cannot be laid out, the method returns here and the banner gets
            // neither pages nor a click listener.
            return;
        }

        // 配置轮播数据
        try {
            // The first fill comes from the cached banner bean, so the banner can show before the
            // request returns; an empty or unreadable cache yields an empty list.
            ShoppingEarnGroupBannerItemBean itemBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = new ArrayList<>();
            try {
                if (itemBean.data.mapinfos.size() > 0) {
                    mapinfos = itemBean.data.mapinfos;
                }
            } catch (Exception e) {
                mapinfos = new ArrayList<>();
            }
            // The image size given to the banner view is the pixel size scaled by 2.5 and then
            // converted with pxToSp.
            float ratio = Float.parseFloat("2.5");
            float width = Float.parseFloat(bannerImageWidth + "") * ratio;
            float height = Float.parseFloat(bannerImageHeight + "") * ratio;
            width = MathCalculate.pxToSp(mContext, width);
            height = MathCalculate.pxToSp(mContext, height);
            vbFifthGenerationGiftBanner.setImageWidth((int) width);
            vbFifthGenerationGiftBanner.setImageHeight((int) height);
            // setPages installs the holder factory and the first pages; setData later only swaps
            // the data through setmDatas.
            vbFifthGenerationGiftBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                @Override
                public MDDPageBannerHolder createHolder() {
                    return new MDDPageBannerHolder();
                }
            }, mapinfos);
            bannerMapinfos = mapinfos;
            canLoop(mapinfos);
        } catch (Exception e) {
            PrintLog.debug("=====");
        }

        // 轮播点击事件(data) -> Item的数据
        try {
            // An out-of-range position or a failing dispatch is caught inside the listener and
            // ignored.
            vbFifthGenerationGiftBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // This reads the banner list currently shown, whether cached or from
                        // setData.
                        PreferencesCenter.dispatchMapinfo(mContext, bannerMapinfos.get(position));
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            PrintLog.debug("=====");
        }
    }

    /**
     * 展示提示
     *
     * @param context    :上下文
     * @param title      ：标题
     * @param content    : 内容
     * @param buttonText ：按钮
     * @param listener   ：点击
     */
    private void operation(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Builds a dialog that cannot be cancelled by back or outside touch, so it closes only
        // through its single right button; the result is stored in showTipDialog for that button
        // to dismiss.
        showTipDialog = new CommonDialog.Builder(context)
                .setRightButton(buttonText, listener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .setTextColor(ContextCompat.getColor(context, R.color.c_c00000))
                .create();
        showTipDialog.show();
    }

    /**
     * Holds the last tip dialog; the refusal dialog's button dismisses whatever this field refers
     * to when it is clicked.
     */
    public CommonDialog showTipDialog;

    /**
     * 释放控件
     */
    private void dismissDialog(Dialog dialog) {
        // Accepts null and dismisses only a dialog that is currently showing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 提示不能领取
     */
    private void sureCommiteInqueueWithTitle() {
        // The message is the server's cannot_appt_msg, with the built-in text as the fallback
        // chosen by TextTool.orDefault.
        String mobile = TextTool.orDefault(giftBean.cannot_appt_msg, "不能领取，请稍后再试~");
        showTipDialog = new CommonDialog(mContext);
        operation(mContext, "领取提示", mobile, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(showTipDialog);
            }
        });
    }
}

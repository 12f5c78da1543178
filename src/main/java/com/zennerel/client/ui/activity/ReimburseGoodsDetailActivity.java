/*
 * Shows one goods item fetched by id: a card-style image pager, sale and struck-through original
 * prices, name, store name and an HTML description, then drives purchase. initVariables reads the
 * launch extras and picks which bottom bar shows, initViews builds the layout and pager, and
 * loadData requests the detail, whose success fills storeId and actuallyAmount through
 * bindDataToView. A buy or claim tap chains two requests: pay info for storeId and actuallyAmount,
 * then, on a non-null reply, order creation whose result opens PayOrderAty. One loading dialog
 * covers both requests; it is dismissed on a failure of either, on a null pay info, or when the
 * order reply arrives.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.merchant.PayInfoEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.common_module.ViewPagerCardAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.dialog.ConfirmPayDialog;
import com.zennerel.client.view.gallery.CardTransformer;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReimburseGoodsDetailActivity extends TitleBarAty {

    /**
     * Intent extra keys read back in initVariables; start always writes all three, and a launch
     * without them falls back to a null id and false flags.
     */
    public static final String EXTRA_GOODS_ID = "extra_goods_id";
    public static final String EXTRA_FROM_FREE_GOODS = "extra_from_free_goods";
    public static final String EXTRA_FROM_STORE = "extra_from_store";

    @BindView(R.id.loading_holder_view) public RelativeLayout loadingHolderView;
    @BindView(R.id.root) public RelativeLayout mRootRel;
    // 滚动卡片
    @BindView(R.id.vp_card) public ViewPager mViewPager;
    // 商品销售金额
    @BindView(R.id.tv_goods_sales_price) public TextView tvGoodsSalesPrice;
    // 商品原价
    @BindView(R.id.tv_goods_original_price) public TextView tvGoodsOriginalPrice;
    // 商品名称
    @BindView(R.id.tv_goods_name) public TextView tvGoodsName;
    // 店铺名称
    @BindView(R.id.tv_store_name) public TextView tvStoreName;
    // 商品介绍/店铺介绍
    @BindView(R.id.tv_store_introduce_html) public TextView tvHtmlText;
    // 立即购买
    @BindView(R.id.tv_buy_now) public TextView tvNowBuy;
    // 免费领取商品底部容器
    @BindView(R.id.linear_free_goods_bottom) public LinearLayout freeGoodsBottomLinear;

    public LoadViewHelper loadViewHelper;
    public String goodsId;
    /**
     * Filled only by bindDataToView from the detail reply; while it is empty the buy and claim
     * taps show a failure toast instead of sending a request, and the store button passes it on
     * unchanged.
     */
    public String storeId;
    /**
     * Kept as a string because it is sent as is in the pay-info request; it stays "0" until a
     * detail reply arrives and is reset to "0" when the reply's price is empty.
     */
    public String actuallyAmount = "0"; // 实际支付金额(总价)

    public ViewPagerCardAdapter mViewPagerCardAdapter;
    // 是否来自免费领取商品
    public boolean isFromFreeGoods;
    // 判断如果是跳转的商品来自店铺详情的按钮，再点回店铺的时候直接返回店铺，否则跳转新的店铺详情
    public boolean isFromStore;

    /**
     * Opens a normal purchase view: both flags false, so the buy button shows and the store button
     * opens a new store page.
     */
    public static void start(Context context, String goodsId) {
        start(context, goodsId, false, false);
    }

    public static void start(Context context, String goodsId, boolean isFromFreeGoods, boolean isFromStore) {
        Intent intent = new Intent(context, ReimburseGoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_FROM_FREE_GOODS, isFromFreeGoods);
        intent.putExtra(EXTRA_FROM_STORE, isFromStore);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
        isFromFreeGoods = intent.getBooleanExtra(EXTRA_FROM_FREE_GOODS, false);
        isFromStore = intent.getBooleanExtra(EXTRA_FROM_STORE, false);
        // The two bottom bars are exclusive: the free-claim bar replaces the buy button. Both lead
        // to onClickView and the same payment chain.
        if (isFromFreeGoods) {
            tvNowBuy.setVisibility(View.GONE);
            freeGoodsBottomLinear.setVisibility(View.VISIBLE);
        } else {
            freeGoodsBottomLinear.setVisibility(View.GONE);
            tvNowBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_reimburse_goods_detail, "商品详情");
        // The helper created here is used by loadData and every detail-request callback, so it has
        // to exist before loadData runs.
        initLoading(loadingHolderView);

        // Touches anywhere on the root are handed to the pager, so swipes outside the pager's own
        // bounds still move it; the pager's result tells whether the touch was consumed.
        mRootRel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

        mViewPagerCardAdapter = new ViewPagerCardAdapter(this);
        mViewPager.setAdapter(mViewPagerCardAdapter);
        // Two offscreen pages on each side stay attached, so nearby cards are already laid out
        // when the transformer adjusts them during a swipe.
        mViewPager.setOffscreenPageLimit(2);
        // The margin is in pixels, so its visible size changes with screen density.
        mViewPager.setPageMargin(30); // viewPager pagers之间的间距
        mViewPager.setClipChildren(false);// 绘制时是否在其内部剪切的孩子
        // 显示layer transform
        mViewPager.setPageTransformer(true, new CardTransformer());
    }

    @Override public void loadData() {
        super.loadData();
        // Shows the loading state before every request, including a retry from the error view.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendHttpGoodsDetailRequest(goodsId);
    }

    @OnClick({R.id.tv_to_store, R.id.tv_buy_now, R.id.tv_purchase_goods}) public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_to_store:
                // A tap rejected by CommonUtil.isClickValid is dropped without feedback.
                if (!CommonUtil.isClickValid()) {
                    return;
                }
                // When opened from a store page, finishing returns to that page instead of
                // stacking a second copy of it.
                if (isFromStore) {
                    finish();
                } else {
                    RecommendStoreDetailActivity.start(view.getContext(), storeId);
                }
                break;

            // Claiming a free item and buying share one path; both send pay info with the "MG"
            // type and the current actuallyAmount, which is whatever price the detail reply
            // carried.
            case R.id.tv_purchase_goods://领取商品
            case R.id.tv_buy_now:
                if (!CommonUtil.isClickValid()) {
                    return;
                }
                // 判断是否需要拉起登录
                if (!LoginController.isLogin()) {
                    // Not logged in: open login and stop; the user has to tap again after logging
                    // in.
                    LoginAty.start(mContext);
                    return;
                }
                // 无网判断
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    // No network: returns silently, with no toast.
                    return;
                }
                // storeId is empty until the detail reply is bound, so a tap before loading
                // finishes or after a failed load ends here.
                if (TextUtils.isEmpty(storeId)) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                sendGetPayInfoReq(storeId, actuallyAmount, "MG");
                break;
        }
    }

    /**
     * 初始化一进来加载状态
     */
    private void initLoading(View view) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // A retry needs both an active network and a connection; otherwise only a toast is
                // shown and the current state view stays.
                boolean isNetAvailable =
                        NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext);
                if (!isNetAvailable) {
                    showToast(getString(R.string.error_network_unavailable));
                    return;
                }
                loadData();
            }
        });
    }

    /**
     * 走http请求商品详情
     */
    private void sendHttpGoodsDetailRequest(final String goodsId) {
        HttpUtil.getReimburseGoodsDetail(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ReimburseGoodsInfoEntity>>() {
                    // Timeouts show the error state, while server errors show the empty state.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int stateCode, String msg, String url) {
                        super.onError(stateCode, msg, url);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override public void onSuccess(BaseEntity<ReimburseGoodsInfoEntity> result) {
                        // The content state is shown before binding, so an exception in
                        // bindDataToView switches it back to empty, with any fields bound before
                        // the throw left as set.
                        try {
                            ReimburseGoodsInfoEntity goodsInfoEntity = result.getData();
                            if (goodsInfoEntity == null) {
                                LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindDataToView(goodsInfoEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }

    /**
     * 请求获取支付信息
     */
    private void sendGetPayInfoReq(final String storeId, final String payAmount, final String payType) {
        // The dialog stays up across this request and the order request sent from its success
        // callback.
        showLoadingDialog("");
        HttpUtil.fetchConfirmPayInfo(storeId, payAmount, payType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PayInfoEntity>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int stateCode, String msg, String url) {
                        super.onError(stateCode, msg, url);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override public void onSuccess(BaseEntity<PayInfoEntity> result) {
                        try {
                            PayInfoEntity payInfoEntity = result.getData();
                            if (payInfoEntity == null) {
                                dismissLoadingDialog();
                                showToast(R.string.text_operating_fail);
                                return;
                            }
                            // The pay info is only checked for null, none of its fields is read;
                            // the order is requested with "0" as needUseVoucher.
                            sendGenerateOrderRequest(storeId, goodsId, "0");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 商品购买生成订单
     */
    private void sendGenerateOrderRequest(String storeId, String goodsId, String needUseVoucher) {
        HttpUtil.createQueueRedPackageOrder(storeId, goodsId, needUseVoucher)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedPackageOrderInfoEntity>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int stateCode, String msg, String url) {
                        super.onError(stateCode, msg, url);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override public void onSuccess(BaseEntity<RedPackageOrderInfoEntity> result) {
                        // Dismissed before parsing, so every outcome of the reply, including a
                        // null payload or an exception, clears the dialog.
                        dismissLoadingDialog();
                        try {
                            RedPackageOrderInfoEntity packageOrderInfoEntity = result.getData();
                            if (packageOrderInfoEntity == null) {
                                showToast(getString(R.string.toast_generate_order_fail));
                                return;
                            }
                            String orderId = packageOrderInfoEntity.getOrderId();
                            String orderNo = packageOrderInfoEntity.getOrderNumber();
                            String payFrom = packageOrderInfoEntity.getPayFrom();
                            // The order id, number and pay source from the reply go to PayOrderAty
                            // together with two fixed 15 arguments.
                            PayOrderAty.start(mContext, orderId, orderNo, payFrom, 15,
                                    15);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 绑定视图数据
     */
    private void bindDataToView(ReimburseGoodsInfoEntity goodsInfoEntity) {
        // storeId is set first, so the store and buy buttons work even if a later step throws.
        storeId = goodsInfoEntity.getStoid();
        List<String> bannerImages = goodsInfoEntity.getBannerList();
        // Each banner URL becomes one BannerCoverEntity; with a null or empty list nothing is
        // added and the pager keeps its current pages.
        if (bannerImages != null && bannerImages.size() > 0) {
            List<BannerCoverEntity> bannerCoverEntities = new ArrayList<>();
            for (String image : bannerImages) {
                BannerCoverEntity coverEntity = new BannerCoverEntity();
                coverEntity.url = image;
                bannerCoverEntities.add(coverEntity);
            }
            mViewPagerCardAdapter.addAll(bannerCoverEntities);
        }

        // A null or empty price becomes "0", so the label reads "¥0" and pay info is sent with
        // "0"; a price of "39.9" shows as "¥39.9".
        actuallyAmount = goodsInfoEntity.getPrice();
        if (TextUtils.isEmpty(actuallyAmount)) {
            actuallyAmount = "0";
        }
        /**销售价格*/
        tvGoodsSalesPrice.setText(String.format("¥%s", actuallyAmount));
        /**原价格*/
        String originalPrice = goodsInfoEntity.getOriginalPrice();
        if (TextUtils.isEmpty(originalPrice)) {
            originalPrice = "0";
        }
        tvGoodsOriginalPrice.setText(String.format("¥%s", originalPrice));
        tvGoodsOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is included again here to keep the
        // effect of the call above while adding the strike-through.
        tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        /**商品名称*/
        String goodsName = goodsInfoEntity.getTitle();
        // A missing name or store name shows "--"; a missing description shows placeholder text
        // passed through the same HTML helper.
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = "--";
        }
        tvGoodsName.setText(goodsName);
        /**店铺名称*/
        String storeName = goodsInfoEntity.getStoreName();
        if (TextUtils.isEmpty(storeName)) {
            storeName = "--";
        }
        tvStoreName.setText(storeName);
        /**html代码*/
        String htmlText = goodsInfoEntity.getDes();
        if (TextUtils.isEmpty(htmlText)) {
            htmlText = "暂无详细内容";
        }
        // A new HtmlUtils is built on each bind and renders the description as HTML into the text
        // view.
        new HtmlUtils(mContext).setHtmlText(tvHtmlText, htmlText);
    }

    /**
     * Builds a confirm dialog whose OK creates the order directly, without the pay-info request
     * that the buttons send first.
     */
    private void showConfirmPayDialog(CharSequence actuallyAmount, CharSequence originalAmount,
            CharSequence voucherAmount, String bottomHint, String dialogStyle) {

        new ConfirmPayDialog.Builder(this).setAmounts(actuallyAmount, voucherAmount)
                .setPayAmount(actuallyAmount)
                .setOrderAmount(originalAmount)
                .setTip(bottomHint)
                .setDesc(dialogStyle)
                .selectPayType(1)
                .setOnDialogListener(new ConfirmPayDialog.OnDialogListener() {
                    @Override public void onClickOK(Dialog dialog, int checkState, boolean userVoucher, String content) {
                        MDDLogUtil.v("checkState", checkState);
                        // 只有选中状态为1时传1，其余传0
                        int payType = checkState != 1 ? 0 : checkState;
                        sendGenerateOrderRequest(storeId, goodsId, String.valueOf(payType));
                    }

                    @Override public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }
}

/*
 * Shows one retail product for a goods id passed as an intent extra, and lets a logged-in user
 * open a buy dialog for it. initVariables reads the id, initViews sets the layout and a title bar
 * that changes with scrolling, and loadData requests the product detail. A successful response
 * goes through bindDataToView, which fills the banner, name, prices and HTML description and sets
 * the buy button from the status, starting a sale countdown for status 2. The activity keeps
 * several fields that link these steps: the loaded product, which the buy click needs; the banner
 * height, which the scroll listener uses; and the loop flag, which onResume reads.
 */
package com.zennerel.client.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.NewRetailGoodsFragmentDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.HtmlUtils;
import core.base.utils.StringUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.countdownview.CountdownView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新零售商品详情
 */
public class NewRetailGoodsDetailActivity extends TitleBarAty {

    @BindView(R.id.service_detail_TbTitle)
    public TitleBar mTbTitle;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.banner)
    public ConvenientBanner mBannerView;
    @BindView(R.id.tv_goods_name)
    public TextView mGoodsNameText;
    @BindView(R.id.tv_pf_price)
    public TextView mPfPriceText;
    @BindView(R.id.tv_retail_price)
    public TextView mRetailPriceText;
    @BindView(R.id.tv_html_content)
    public TextView mHtmlContent;
    @BindView(R.id.tv_buy_btn)
    public TextView mBuyBtn;

    /**
     * Read from the "extra_goods_id" extra and sent unchanged in the detail request; it is null if
     * the activity was started without that extra.
     */
    public String mGoodsId;
    /**
     * Null until a successful response with data arrives; until then onClick ignores buy clicks.
     */
    public NewRetailGoodsInfo mNewRetailGoodsInfo;
    /**
     * Scroll distance over which the title bar becomes fully opaque: 200 px until the banner is
     * measured, then the banner's measured height.
     */
    public int maxScrollY = 200;
    /**
     * Scroll fraction clamped to at most 1, where 1 means scrolled at least maxScrollY.
     */
    public float transparentValue;
    /**
     * True only when the banner has two or more images; onResume restarts auto-turning only when
     * it is set.
     */
    public boolean mAutoLoop;

    @BindView(R.id.new_retail_detail_count_down)
    public CountdownView countdownView;

    /**
     * 跳转到新零售商品详情
     *
     * @param context 上下文
     * @param goodsId 商品id
     */
    public static void forwardNewRetailGoods(Context context, String goodsId) {
        // The extra key must match the one read in initVariables.
        Intent intent = new Intent(context, NewRetailGoodsDetailActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        mGoodsId = getIntent().getStringExtra("extra_goods_id");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set before mTbTitle is used for status-bar padding on the next lines.
        setContentView(R.layout.activity_new_retail_goods_detail);
        MddStatusBarUtils.setStatusBarLightMode(this, false, true);
        MddStatusBarUtils.setPaddingForStatusBar(NewRetailGoodsDetailActivity.this, mTbTitle, Color.TRANSPARENT);
        measuredTitleBarHeight();
    }

    /**
     * 测量头部高度
     */
    private void measuredTitleBarHeight() {
        mTbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posting waits until the banner is attached and laid out; measure(0, 0) passes
        // UNSPECIFIED specs, so the height is the banner's own preferred height. Scrolls that
        // happen earlier use the default 200.
        mBannerView.post(new Runnable() {
            @Override
            public void run() {
                mBannerView.measure(0, 0);
                maxScrollY = mBannerView.getMeasuredHeight(); // 获取轮播图 高度
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with maxScrollY 400, a scrollY of 100 gives 0.25, a quarter of the way
                // from transparent to opaque white; any scrollY of 400 or more is clamped to 1.
                float scrollPercent = scrollY * 1.f / maxScrollY;
                transparentValue = Math.min(scrollPercent, 1.f);
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                int argbIntValue = (int) argbEvaluator.evaluate(transparentValue, 0, 0xffffffff);
                mTbTitle.setBackgroundColor(argbIntValue);
                // Only a fully reached threshold switches to the opaque style with a visible
                // title; every smaller value applies the transparent style again on each scroll
                // event.
                setTitleBarTransparent(transparentValue < 1.f);
            }
        });
    }

    /**
     * 设置标题栏透明度
     *
     * @param isTransparent 是否透明
     */
    private void setTitleBarTransparent(boolean isTransparent) {
        // Switches the title bar between two styles. The transparent style uses light status bar
        // mode, a background image, a round back arrow and a hidden title. The opaque style uses a
        // white background, the title text and a bottom line.
        TextView tvTitle = mTbTitle.getTvTitle();
        if (isTransparent) {
            MddStatusBarUtils.setStatusBarLightMode(this, false, true);
            tvTitle.setVisibility(View.GONE);
            mTbTitle.setBackgroundResource(R.mipmap.til_bg);
            mTbTitle.setLeftImg(R.mipmap.icon_dtl_arrow_left_round);
            mTbTitle.hideBottomLine();
        } else {
            MddStatusBarUtils.setStatusBarLightMode(this, false, false);
            tvTitle.setText("商品详情");
            tvTitle.setVisibility(View.VISIBLE);
            mTbTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mTbTitle.setLeftImg(R.mipmap.ic_nav_back);
            mTbTitle.showBottomLine();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        sendNewRetailGoodsDetailReq(mGoodsId);
    }

    /**
     * 请求新零售商品详情
     *
     * @param goodsId 商品id
     */
    private void sendNewRetailGoodsDetailReq(String goodsId) {
        // Results are observed on the main thread because the callbacks show toasts and update
        // views.
        HttpUtil.getNewRetailGoodsDetail(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NewRetailGoodsInfo>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String msg, String type) {
                        super.onError(code, msg, type);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewRetailGoodsInfo> model) {
                        // Null data returns before any view or field changes, so the buy button
                        // stays inactive. Any exception thrown while binding is printed and
                        // swallowed, which can leave the screen partly filled.
                        try {
                            NewRetailGoodsInfo data = model.getData();
                            if (data == null) return;
                            // The response time is passed on as the start point for the sale
                            // countdown.
                            bindDataToView(data, model.getRespTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定数据到UI
     *
     * @param goodsInfo 商品信息
     */
    private void bindDataToView(NewRetailGoodsInfo goodsInfo, String respTime) {
        mNewRetailGoodsInfo = goodsInfo;
        // The banner gets a one-item list holding only the main image, so canLoop turns looping
        // off and hides the indicator.
        ArrayList<String> goodsImages = new ArrayList<>();
        goodsImages.add(goodsInfo.img);
        initBanner(goodsImages);
        mGoodsNameText.setText(goodsInfo.name);
        mPfPriceText.setText("¥" + goodsInfo.tradePrice);
        mRetailPriceText.setText("¥" + goodsInfo.price);
        String des = goodsInfo.des;
        if (!TextUtils.isEmpty(des)) {
            mHtmlContent.setVisibility(View.VISIBLE);
            HtmlUtils tmlUtils = new HtmlUtils(this);
            tmlUtils.setHtmlText(mHtmlContent, des);
        } else {
            mHtmlContent.setVisibility(View.GONE);
        }

        // Only statuses 1, 2 and 3 change the button; any other value leaves its text and enabled
        // state as they already were.
        int status = StringUtil.toInt(goodsInfo.status);
        if (status == 1) {
            mBuyBtn.setText("立即购买");
            mBuyBtn.setEnabled(true);
        } else if (status == 2) {
            mBuyBtn.setText(goodsInfo.saleTimeFormat);
            mBuyBtn.setEnabled(false);
            //长整型时间戳（秒）--> 毫秒
            long endTime = StringUtil.toLong(goodsInfo.saleTime);
            long startTime = StringUtil.toLong(respTime);
            // Example: saleTime 1000 and respTime 400 become a countdown of 600000 ms (ten
            // minutes) in startCountdown.
            startCountdown(countdownView, endTime, startTime);
        } else if (status == 3) {
            mBuyBtn.setText("已售罄");
            mBuyBtn.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_buy_btn})
    public void onClick(View v) {
        // This extra fast-click check is applied on top of the binding's debounced listener.
        if (!CommonUtil.isNotFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_buy_btn) {
            if (mNewRetailGoodsInfo == null) return;
            // A user who is not logged in is sent to the login screen and returns without a
            // dialog, so they must tap buy again afterwards.
            if (!LoginController.isLogin()) {
                LoginAty.start(mContext);
                return;
            }
            // 显示商品购买提示dialog
            showGoodsBuyDialog(mNewRetailGoodsInfo);
        }
    }

    /**
     * 显示商品购买提示弹框
     *
     * @param goodsInfo
     */
    private void showGoodsBuyDialog(NewRetailGoodsInfo goodsInfo) {
        // A new dialog is created on every click and shown under a fixed tag.
        NewRetailGoodsFragmentDialog goodsDialog = new NewRetailGoodsFragmentDialog();
        goodsDialog.setGoodsInfo(goodsInfo);
        goodsDialog.show(getSupportFragmentManager(), "NewRetailGoodsFragmentDialog");
    }


    /**
     * 初始化轮播图
     *
     * @param images 图集合
     */
    private void initBanner(ArrayList<String> images) {
        // Every page uses a new ServiceBannerHolder from the creator; the item click listener does
        // nothing.
        mBannerView.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, images).setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        canLoop(images);
    }

    /**
     * Looping needs at least two images: a null list or one image sets canLoop and mAutoLoop to
     * false and hides the page indicator.
     */
    private void canLoop(List<String> lists) {
        boolean canLoop = true;
        if (lists == null || lists.size() < 2) {
            canLoop = false;
        }
        mAutoLoop = canLoop;
        //设置是否可以自动切换（当数据大于一页的时候都可以自动切换）
        mBannerView.setCanLoop(canLoop);
        if (mAutoLoop) {
            mBannerView.setPointViewVisible(View.VISIBLE);
            if (!mBannerView.isTurning()) {
                // The isTurning check keeps an existing turn cycle from being started again; pages
                // change every 3000 ms.
                mBannerView.startTurning(3000);
            }
        } else {
            mBannerView.setPointViewVisible(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning restarts on return only for a multi-image banner that is not already
        // turning.
        if (mBannerView != null) {
            if (!mBannerView.isTurning()) {
                if (mAutoLoop) {
                    mBannerView.startTurning(3000);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity is destroyed, so no end callback runs against this
        // activity afterwards.
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    /**
     * 开始倒计时
     *
     * @param countdownView
     */
    private void startCountdown(CountdownView countdownView, long endTime, long startTime) {
        // Both times are in seconds and are converted to milliseconds before they are subtracted.
        // A result of zero or less starts no countdown, so the button keeps the sale-time text and
        // stays disabled.
        long countdownTime = endTime * 1000 - startTime * 1000;
        MDDLogUtil.v("countdownTime", countdownTime + ",mEndTime=" + endTime + ",mStartTime=" + startTime);
        if (countdownTime > 0) {
            // The tag is checked again in onEnd so the callback acts only on this sale countdown.
            countdownView.setTag("pifa_sale");
            countdownView.start(countdownTime);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    MDDLogUtil.v("startCountdown", "新零售详情---倒计时结束");
                    String pifa_sale = "pifa_sale";
                    if (TextUtils.equals(pifa_sale, (String) cv.getTag())) {
                        int hour = cv.getHour();
                        int min = cv.getMinute();
                        int s = cv.getSecond();
                        // The button becomes enabled only when the view reports zero hours,
                        // minutes and seconds remaining.
                        if (hour == 0 && min == 0 && s == 0) {
                            mBuyBtn.setText("立即购买");
                            mBuyBtn.setEnabled(true);
                        }
                    }
                }
            });
        }
    }
}

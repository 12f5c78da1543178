/*
 * Shows one store's detail page. loadData posts the store id and the user's coordinates, together
 * with a favourite-status query, and shows a loading state. On success the response is kept in
 * storeDetailBean and bound into cover cards, header text, description lines, four goods lists and
 * the HTML introduction. The click handlers for call, map, pay, favourite and member prompts then
 * read the fields that binding filled. A booking flow runs in order: date picker, service-type
 * drawer, confirm dialog, then a booking post that opens a result screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.beauty.BeautyWholeSaleRootActivity;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsInfoActivity;
import com.zennerel.client.market.subscribe.activity.SubscribeResultActivity;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.market.subscribe.presenter.SubscribeIndustryPop;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.agentmodule.ActivityExplainResp;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.model.net.fanbeihua_module.PromotionGoods;
import com.zennerel.client.model.net.fanbeihua_module.RecommendStoreDetailResp;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.common_module.ViewPagerCardAdapter;
import com.zennerel.client.ui.adapter.fanbeihua_module.FreeGoodsListAdapter;
import com.zennerel.client.ui.adapter.fanbeihua_module.ReimburseGoodsListAdapter;
import com.zennerel.client.ui.adapter.fanbeihua_module.ReimburseStoreSaleGoodsListAdapter;
import com.zennerel.client.ui.adapter.scan.ActivityExplainListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;
import com.zennerel.client.ui.popwindow.PopUtil;
import com.zennerel.client.util.DateUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.gallery.CardTransformer;
import com.zennerel.client.view.mddwebview.JavaScriptInterface;
import com.zennerel.client.view.mddwebview.MddWebView;
import com.zennerel.client.view.titleBar.TitleBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zzhoujay.richtext.RichText;

import core.base.log.ToastUtil;
import core.base.system.ABPhone;
import core.base.utils.CommonUtil;
import core.base.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Describe:推荐门店详情页面
 */
public class RecommendStoreDetailActivity extends TitleBarAty implements SubscribeIndustryPop.DrawerItemClickListener {
    /**
     * Intent extra key that start writes and initVariables reads back as storeId.
     */
    public static final String EXTRA_STORE_ID = "extra_store_id";
    /**
     * Read from the launching intent in initVariables and reused as the store id for the detail,
     * favourite, activity-explanation, booking and more-goods requests; it stays null if the
     * activity is launched without the extra.
     */
    public String storeId;
    /**
     * Copied from the last detail response in bindDataToView; a reimburse-goods tap opens the
     * goods page only when this is true, otherwise it shows the member prompt dialog.
     */
    public boolean isMember;  //是否会员

    @BindView(R.id.linear_desc_list) public LinearLayout descListLinear;
    @BindView(R.id.tv_desc_first) public TextView tvFirstDesc;
    @BindView(R.id.tv_desc_two) public TextView tvTwoDesc;
    @BindView(R.id.tv_desc_three) public TextView tvThreeDesc;
    @BindView(R.id.tv_desc_four) public TextView tvFourDesc;
    @BindView(R.id.iv_more_desc) public ImageView ivMoreDesc;

    @BindView(R.id.linear_reimburse_goods) public LinearLayout reimburseGoodsLinear;
    @BindView(R.id.rv_reimburse_goods_list) public RecyclerView rvReimburseGoodsList;
    @BindView(R.id.linear_reimburse_desc) public LinearLayout reimburseDescLinear;
    @BindView(R.id.tv_reimburse_desc) public TextView tvReimburseDesc;
    @BindView(R.id.tv_reimburse_content) public TextView tvReimburseContent;
    /**
     * Whether the reimburse explanation text is expanded; set true when a non-empty explanation is
     * bound, then flipped by each tap on tv_reimburse_desc, which also swaps the up and down
     * arrow.
     */
    public boolean isExpand = false;  //未展开

    @BindView(R.id.linear_free_goods) public LinearLayout freeGoodsLinear;
    @BindView(R.id.rv_free_goods_list) public RecyclerView rvFreeGoodsList;
    @BindView(R.id.tv_look_more_free_goods) public TextView tvLookMoreFreeGoods;
    @BindView(R.id.linear_free_desc) public LinearLayout freeDescLinear;
    @BindView(R.id.tv_free_desc) public TextView tvFreeDesc;
    @BindView(R.id.tv_free_content) public TextView tvFreeContent;
    /**
     * Same expand flag as isExpand, but for the free-goods explanation and the tv_free_desc
     * toggle.
     */
    public boolean isExpandFreeGoodsDesc = false;  //未展开

    @BindView(R.id.linear_shop_on_sale) public LinearLayout shopOnSaleLinear;
    @BindView(R.id.rv_reimburse_on_sale_goods_list) public RecyclerView saleGoodsRecyclerView;
    @BindView(R.id.tv_look_more_goods) public TextView tvLookMoreGoods;

    @BindView(R.id.root) public RelativeLayout mRootRel;
    @BindView(R.id.vp_card) public ViewPager mViewPager;
    /**
     * Feeds the cover-image cards of mViewPager; bindDataToView fills it from the response's
     * coverList.
     */
    public ViewPagerCardAdapter mViewPagerCardAdapter;
    @BindView(R.id.rel_business_hours) public RelativeLayout businessHoursRel;   //营业时间
    @BindView(R.id.tv_business_hours) public TextView tvBusinessHours;  //营业时间
    @BindView(R.id.tv_store_name) public TextView tvStoreName;  //门店名
    @BindView(R.id.tv_industry_type) public TextView tvIndustryType;  //行业类型
    @BindView(R.id.tv_distance) public TextView tvStoreDistance;  //距离
    @BindView(R.id.tv_store_address) public TextView tvStoreAddress;  //门店地址
    @BindView(R.id.tv_store_introduce_html) public TextView tvStoreIntroduceHtml;  //门店介绍富文本
    @BindView(R.id.web_store_desc) public WebView storeDescWebView;  //富文本

    @BindView(R.id.rv_goods_medical_list) public RecyclerView rvGoodsMedicalList;
    @BindView(R.id.tv_goods_medical_more) public TextView tvGoodsMedicalMore;
    @BindView(R.id.ll_goods_medical) public LinearLayout llGoodsMedical;
    @BindView(R.id.loading_holder_view) public LinearLayout loadingHolderView;

    public LoadViewHelper loadViewHelper;
    /**
     * Null until a detail response arrives; doCollect returns early while it or its isCollected is
     * null, and the booking picker and industry drawer read ser_info from it.
     */
    public RecommendStoreDetailResp storeDetailBean; //门店详情数据
    /**
     * Latitude and longitude from the response, passed to MapActivity with longitude first
     * (address, ln, la).
     */
    public String la;  //纬度
    public String ln;  //经度
    /**
     * Empty or null here makes the call icon show a toast instead of dialing.
     */
    public String storePhone; //门店电话
    public String storeAddress; //门店具体地址
    /**
     * Copied from the response; when false, including before any response arrives, the pay-bill
     * button shows the member prompt instead of opening merchant pay.
     */
    public boolean isCanBuy;  //是否可以购买优惠券

    @BindView(R.id.v_subscribe_divider_line) public View vSubscribeDividerLine;
    @BindView(R.id.rl_subscribe_industry) public RelativeLayout rlSubscribeIndustry;
    /**
     * Points at the industry label inside the date picker's custom layout; stays null until the
     * picker is first built, and onDrawerPopDismiss writes the chosen name into it.
     */
    public TextView industryNameTextView; //选中的行业名字
    /**
     * Defaults to the first ser_info entry when the picker lays out, is replaced by a deep copy of
     * the drawer's selection, and supplies the name for the confirm dialog and the id for the
     * booking request.
     */
    public SubscribeStoreBean.StoreIndustryOpBean selectedIndustryBean; //选中的行业
    /**
     * Rebuilt on every tap of tv_subscribe_industry; the selection callback and the custom confirm
     * button both reach the current picker through this field.
     */
    public TimePickerView pvCustomTime;  //时间选择器
    /**
     * Created once in initViews and reused each time the industry drawer opens.
     */
    public SubscribeIndustryPop opDrawerPop;
    /**
     * Replaced by every operation call, so the confirm dialog's buttons dismiss the most recent
     * dialog through this field.
     */
    public CommonDialog commiteDialog;

    /**
     * Builds the intent carrying the store id under EXTRA_STORE_ID and starts this screen from the
     * given context.
     */
    public static void start(Context context, String storeId) {
        Intent starter = new Intent(context, RecommendStoreDetailActivity.class);
        starter.putExtra(EXTRA_STORE_ID, storeId);
        context.startActivity(starter);
    }

    /**
     * Reads storeId from the intent before views and data load.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent args = getIntent();
        storeId = args.getStringExtra(EXTRA_STORE_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title bar's right image doubles as the favourite toggle; its icon is later switched
        // between the collected and uncollected images by the detail and favourite responses.
        setContentView(R.layout.activity_recommend_store_detail,
                mTitleBar = new TitleBar.Builder(this)
                        .setTitle("店铺详情")
                        .setRightImg(R.mipmap.icon_dtl_uncollent, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a network the tap is ignored silently, with no toast.
                                if (!NetWorkUtil.isNetworkAvailable(v.getContext())) {
                                    return;
                                }
                                // A user without a stored id is sent to login instead of toggling
                                // the favourite.
                                if (TextUtils.isEmpty(LoginController.getUserId())) {
                                    LoginAty.start(v.getContext());
                                } else {
                                    doCollect();
                                }
                            }
                        }).build());
        // Creates loadViewHelper, which every later showState call in this class uses to switch
        // between loading, empty and content.
        initLoading(loadingHolderView);
        // 触摸事件分发
        mRootRel.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Forwards touches on the root layout to the pager, so swipes that land beside the
                // centred card still page it.
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPagerCardAdapter = new ViewPagerCardAdapter(this);
        mViewPager.setAdapter(mViewPagerCardAdapter);
        // Keeps two pages attached on each side and, with clipChildren off and a 30 px page
        // margin, lets the neighbouring cards show at the edges around the current one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(30);
        mViewPager.setClipChildren(false);
        // The true flag makes the pager draw pages in reverse order while CardTransformer styles
        // each card by its position.
        mViewPager.setPageTransformer(true, new CardTransformer());

        opDrawerPop = new SubscribeIndustryPop(this);
        commiteDialog = new CommonDialog(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading state before the request; the callbacks later replace it with content
        // or empty.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        // The coordinates passed here are read again from LoginController inside
        // sendStoreDetailNetReq, and those are the values actually sent.
        sendStoreDetailNetReq(storeId, latitude, longitude);
    }

    private void initLoading(View loadingHolderView) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadingHolderView, new OnLoadViewListener() {
            // Retry reloads only when both network checks pass; otherwise it shows the
            // network-unavailable toast and stays in the current state.
            @Override public void onRetryClick() {
                if (NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext)) {
                    loadData();
                } else {
                    showToast(getString(R.string.error_network_unavailable));
                }
            }
        });
    }

    @OnClick({R.id.iv_call_icon, R.id.tv_store_address
            , R.id.tv_beauty_pay_bill, R.id.tv_look_more_free_goods, R.id.tv_look_more_goods
            , R.id.tv_free_desc, R.id.tv_reimburse_desc, R.id.iv_more_desc
            , R.id.tv_goods_medical_more, R.id.tv_subscribe_industry})
    public void onClickView(View v) {
        // One handler for every view bound in @OnClick; returns inside cases skip the break but
        // end the method the same way.
        switch (v.getId()) {
            case R.id.tv_free_desc:
                // Collapsing hides the text and shows the down arrow. setBounds is required
                // because setCompoundDrawables uses the drawable's bounds, and a drawable without
                // bounds would draw at zero size.
                if (isExpandFreeGoodsDesc) {  //展开了
                    isExpandFreeGoodsDesc = false;
                    tvFreeContent.setVisibility(View.GONE);
                    Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_down_gray);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tvFreeDesc.setCompoundDrawables(null, null, right, null);
                } else {
                    // Expanding shows the text and swaps in the up arrow, sized the same way.
                    isExpandFreeGoodsDesc = true;
                    tvFreeContent.setVisibility(View.VISIBLE);
                    Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_up_gray);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tvFreeDesc.setCompoundDrawables(null, null, right, null);
                }
                break;
            case R.id.tv_reimburse_desc:
                // Same collapse and expand toggle as the free-goods case, applied to the reimburse
                // explanation.
                if (isExpand) {   //如果是真
                    isExpand = false;
                    tvReimburseContent.setVisibility(View.GONE);
                    Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_down_gray);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tvReimburseDesc.setCompoundDrawables(null, null, right, null);
                } else {
                    isExpand = true;
                    tvReimburseContent.setVisibility(View.VISIBLE);
                    Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_up_gray);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tvReimburseDesc.setCompoundDrawables(null, null, right, null);
                }
                break;
            case R.id.iv_call_icon:
                // Empty or null phone from the response shows a toast and never dials.
                if (TextUtils.isEmpty(storePhone)) {
                    showToast("店家忘记留电话啦~");
                    return;
                }
                ABPhone.callPhone(v.getContext(), storePhone);
                break;
            case R.id.tv_store_address:
                // Returns early when CommonUtil.isValidClick rejects the tap; the same guard is
                // used on the pay and activity-explanation buttons.
                if (!CommonUtil.isValidClick()) { return;}
                // storeAddress may already be the placeholder text set in bindDataToView; ln and
                // la may still be null if no response has arrived.
                MapActivity.start(v.getContext(), storeAddress, ln, la);
                break;
            case R.id.tv_beauty_pay_bill:
                if (!CommonUtil.isValidClick()) { return;}
                // Paying requires login; a logged-out user goes to the login screen instead.
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                    return;
                }
                // Buyers go to merchant pay with this store id and the fixed arguments "1" and 2;
                // everyone else gets the member prompt.
                if (isCanBuy) {
                    //跳转到商家付
                    ToMerchantPayAty.startWithO2OStore(v.getContext(), storeId, "1", 2);
                } else {
                    showMemberPromptDialog(this);
                }
                break;
            case R.id.tv_look_more_free_goods:  //查看更多免单商品
                // The true flag opens the more-goods list in its free-goods form; the two-argument
                // call below opens the default list.
                BaiYeGoodsListMoreActivity.start(v.getContext(), storeId, true);
                break;
            case R.id.tv_look_more_goods:  //查看更多优惠商品
                BaiYeGoodsListMoreActivity.start(v.getContext(), storeId);
                break;
            case R.id.tv_goods_medical_more:  //逛更多的项目按钮
                try {
                    // Any exception from opening the beauty wholesale root screen is swallowed, so
                    // the tap simply does nothing.
                    BaseRootActivity.start(mContext, null, BeautyWholeSaleRootActivity.class);
                }catch (Exception e){

                }

                break;
            case R.id.iv_more_desc: //查看活动说明
                if (!CommonUtil.isValidClick()) {
                    return;
                }
                // Offline taps are ignored without a toast. Online, a loading dialog is shown and
                // the explanation list opens as a bottom popup anchored at the tapped icon.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                sendActivityExplainListReq(storeId, this, v);
                break;
            case R.id.tv_subscribe_industry:
                // Starts the booking flow with the picker set to the current date; the null
                // text-view argument is not read.
                initNewCustomTimePicker(null, Calendar.getInstance());
                break;
            default:
                break;
        }
    }

    private void bindDataToView(RecommendStoreDetailResp storeDetailBean) {
        // Each cover's title and url is copied into a BannerCoverEntity for the card adapter. With
        // a null or empty coverList the adapter is left untouched.
        List<RecommendStoreDetailResp.StoreCover> dataBeanList = storeDetailBean.coverList;
        if (dataBeanList != null && dataBeanList.size() > 0) {
            List<BannerCoverEntity> bannerCoverList = new ArrayList<>();
            for (RecommendStoreDetailResp.StoreCover storeCover : dataBeanList) {
                BannerCoverEntity bannerCoverEntity = new BannerCoverEntity();
                bannerCoverEntity.title = storeCover.title;
                bannerCoverEntity.url = storeCover.url;
                bannerCoverList.add(bannerCoverEntity);
            }
            mViewPagerCardAdapter.addAll(bannerCoverList);
        }
        // These fields are kept on the activity because the click handlers read them after
        // binding.
        la = storeDetailBean.lat; //纬度
        ln = storeDetailBean.lng; //经度
        storePhone = storeDetailBean.servicePhone; //门店电话
        isMember = storeDetailBean.isMember();
        isCanBuy = storeDetailBean.isCanBuy(); //是否可以购买优惠券
        String storeName = storeDetailBean.storeName;
        String cid1 = storeDetailBean.cid1;
        String cid2 = storeDetailBean.cid2;
        String cid3 = storeDetailBean.cid3;
        String serviceTime = storeDetailBean.serviceTime; //营业时间
        storeAddress = storeDetailBean.address;
        String distance = storeDetailBean.distance;
        String storeDesc = storeDetailBean.storeDesc; //门店介绍

        // Missing name shows the placeholder text for an unknown store.
        storeName = TextUtils.isEmpty(storeName) ? "未知店铺" : storeName;
        tvStoreName.setText(storeName);

        // Joins up to three category levels with "/", skipping empty ones. Example: cid1 "Beauty",
        // cid2 empty, cid3 "Nails" gives "Beauty/Nails". If cid1 is empty but cid2 is "Hair", the
        // result is "/Hair" because the separator is added before each later level.
        cid1 = TextUtils.isEmpty(cid1) ? "" : cid1;
        if (!TextUtils.isEmpty(cid2)) {
            cid1 = cid1 + "/" + cid2;
        }
        if (!TextUtils.isEmpty(cid3)) {
            cid1 = cid1 + "/" + cid3;
        }
        // The category line is hidden only when all three levels are empty.
        if (TextUtils.isEmpty(cid1)) {
            tvIndustryType.setVisibility(View.GONE);
        } else {
            tvIndustryType.setVisibility(View.VISIBLE);
            tvIndustryType.setText(cid1);
        }

        // The business-hours row is hidden when serviceTime is empty.
        if (TextUtils.isEmpty(serviceTime)) {
            businessHoursRel.setVisibility(View.GONE);
        } else {
            businessHoursRel.setVisibility(View.VISIBLE);
            tvBusinessHours.setText(serviceTime);
        }

        // The field itself is overwritten with the placeholder, so the map screen also receives
        // the placeholder when the address is missing.
        storeAddress = TextUtils.isEmpty(storeAddress) ? "未知地址" : storeAddress;
        tvStoreAddress.setText(storeAddress);
        // The distance string is used exactly as sent, with no rounding or unit conversion: "1.2"
        // shows as 距你1.2km, and a missing value shows 0km.
        distance = TextUtils.isEmpty(distance) ? "0" : distance;
        tvStoreDistance.setText(String.format("距你%skm", distance));

        List<String> descList = storeDetailBean.descList;
        // At most four description lines are shown and any further entries are ignored. Text views
        // beyond the list's size are not touched here, so they keep whatever visibility the layout
        // gives them.
        if (descList != null && descList.size() > 0) {
            descListLinear.setVisibility(View.VISIBLE);
            if (descList.size() > 0) {
                tvFirstDesc.setVisibility(View.VISIBLE);
                tvFirstDesc.setText(descList.get(0));
            }
            if (descList.size() > 1) {
                tvTwoDesc.setVisibility(View.VISIBLE);
                tvTwoDesc.setText(descList.get(1));
            }
            if (descList.size() > 2) {
                tvThreeDesc.setVisibility(View.VISIBLE);
                tvThreeDesc.setText(descList.get(2));
            }
            if (descList.size() > 3) {
                tvFourDesc.setVisibility(View.VISIBLE);
                tvFourDesc.setText(descList.get(3));
            }
        } else {
            descListLinear.setVisibility(View.GONE);
        }

        //活动商品商品列表和活动说明
        List<ReimburseGoodsInfoEntity> reimburseGoodsList = storeDetailBean.goodsList;
        String goodsExplain = storeDetailBean.goodsExplain;
        // The reimburse section is shown only for a non-empty goodsList; its explanation starts
        // expanded.
        bindReimburseGoodsData(reimburseGoodsList, goodsExplain);

        //活动商品商品免单和活动说明
        List<ReimburseGoodsInfoEntity> freeGoodsList = storeDetailBean.freeGoodsList;
        boolean hasMoreFreeGoods = storeDetailBean.hasMoreFreeGoods();
        String freeGoodsExplain = storeDetailBean.freeGoodsExplain;
        // The free-goods section follows the same rules and also shows the look-more link only
        // when the response says more free goods exist.
        bindFreeGoodsData(freeGoodsList, hasMoreFreeGoods, freeGoodsExplain);

        //在售商品列表
        List<PromotionGoods> promotionGoodsList = storeDetailBean.promotionGoodsList;
        // On-sale goods show a look-more link when there are more than five.
        initPromotionGoodsListData(promotionGoodsList);

        //美业项目直售
        List<PromotionGoods> medicalGoodsList = storeDetailBean.medical_list;
        // The beauty project list shows its more button when there are more than three items.
        initmedicalGoodsListData(medicalGoodsList);


        //店铺介绍
        storeDesc = TextUtils.isEmpty(storeDesc) ? "暂无店铺介绍" : storeDesc;
        // The introduction is rendered as HTML into the TextView through HtmlUtils, with a
        // placeholder when empty; storeDescWebView is not loaded here.
        new HtmlUtils(mContext).setHtml(tvStoreIntroduceHtml, storeDesc);

        // A null ser_info throws inside the try and is swallowed, leaving the booking row and
        // divider at their layout visibility.
        try {
            if (storeDetailBean.ser_info.size() > 0) {
                rlSubscribeIndustry.setVisibility(View.VISIBLE);//所属行业
                vSubscribeDividerLine.setVisibility(View.VISIBLE);//分割线
            } else {
                rlSubscribeIndustry.setVisibility(View.GONE);//所属行业
                vSubscribeDividerLine.setVisibility(View.GONE);//分割线
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the whole free-goods block for a null or empty list. Otherwise it binds the list and,
     * when an explanation exists, shows it expanded with the up arrow and marks
     * isExpandFreeGoodsDesc true so the first tap collapses it.
     */
    private void bindFreeGoodsData(List<ReimburseGoodsInfoEntity> freeGoodsList, boolean hasMoreFreeGoods, String freeGoodsExplain) {
        if (freeGoodsList != null && freeGoodsList.size() > 0) {
            freeGoodsLinear.setVisibility(View.VISIBLE);
            tvLookMoreFreeGoods.setVisibility((hasMoreFreeGoods) ? View.VISIBLE : View.GONE);
            initFreeGoodsListAdapter(freeGoodsList);
            if (!TextUtils.isEmpty(freeGoodsExplain)) {  //如果介绍不为空
                freeDescLinear.setVisibility(View.VISIBLE);
                isExpandFreeGoodsDesc = true;
                Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_up_gray);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                tvFreeDesc.setCompoundDrawables(null, null, right, null);
                tvFreeContent.setText(freeGoodsExplain);
            } else {
                freeDescLinear.setVisibility(View.GONE);
            }
        } else {
            freeGoodsLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Reimburse counterpart of bindFreeGoodsData: hides the block for a null or empty list, and
     * when an explanation exists shows its text expanded with the up arrow, setting isExpand true
     * so the first tap on tv_reimburse_desc collapses it.
     */
    private void bindReimburseGoodsData(List<ReimburseGoodsInfoEntity> reimburseGoodsList, String goodsExplain) {
        if (reimburseGoodsList != null && reimburseGoodsList.size() > 0) {
            reimburseGoodsLinear.setVisibility(View.VISIBLE);
            initGoodsListAdapter(reimburseGoodsList);
            if (!TextUtils.isEmpty(goodsExplain)) {  //如果介绍不为空
                reimburseDescLinear.setVisibility(View.VISIBLE);
                tvReimburseContent.setVisibility(View.VISIBLE);
                tvReimburseContent.setText(goodsExplain);
                isExpand = true;
                tvReimburseContent.setVisibility(View.VISIBLE);
                Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_up_gray);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                tvReimburseDesc.setCompoundDrawables(null, null, right, null);
            } else {
                reimburseDescLinear.setVisibility(View.GONE);
            }
        } else {
            reimburseGoodsLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new vertical adapter on each call and hands it the list. Taps on item child views
     * open the goods detail with both flags true, and unlike the reimburse list there is no login
     * or membership check.
     */
    private void initFreeGoodsListAdapter(List<ReimburseGoodsInfoEntity> freeGoodsList) {
        BaseQuickAdapter<ReimburseGoodsInfoEntity, BaseViewHolder> adapter = new FreeGoodsListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFreeGoodsList.setLayoutManager(layoutManager);
        rvFreeGoodsList.setAdapter(adapter);
        adapter.setNewData(freeGoodsList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                try {
                    List objectList = adapter.getData();
                    // The position indexes the adapter's current data; a bad index or cast is
                    // caught and only printed.
                    ReimburseGoodsInfoEntity goodsEntity = (ReimburseGoodsInfoEntity) objectList.get(position);
                    final String goodsId = goodsEntity.getId();
                    ReimburseGoodsDetailActivity.start(view.getContext(), goodsId, true, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same list setup as the free-goods list, but a child tap first requires login and then
     * isMember before opening the goods detail; non-members get the member prompt.
     */
    private void initGoodsListAdapter(List<ReimburseGoodsInfoEntity> reimburseGoodsList) {
        BaseQuickAdapter<ReimburseGoodsInfoEntity, BaseViewHolder> adapter = new ReimburseGoodsListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReimburseGoodsList.setLayoutManager(layoutManager);
        rvReimburseGoodsList.setAdapter(adapter);
        adapter.setNewData(reimburseGoodsList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (!LoginController.isLogin()) {  //如果没有登录
                        LoginAty.start(view.getContext());
                        return;
                    }
                    // isMember is read at tap time, so it reflects the most recent detail
                    // response.
                    boolean isPurchase = isMember;
                    if (isPurchase) {
                        List objectList = adapter.getData();
                        ReimburseGoodsInfoEntity goodsEntity = (ReimburseGoodsInfoEntity) objectList.get(position);
                        final String goodsId = goodsEntity.getId();
                        ReimburseGoodsDetailActivity.start(view.getContext(), goodsId);
                    } else {
                        showMemberPromptDialog(RecommendStoreDetailActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds every item to a vertical list and shows the look-more link when there are more than
     * five, for example six items shows it and five hides it. A null or empty list hides the
     * block.
     */
    private void initPromotionGoodsListData(List<PromotionGoods> promotionGoodsList) {
        if (promotionGoodsList != null && promotionGoodsList.size() > 0) {
            int size = promotionGoodsList.size();

            shopOnSaleLinear.setVisibility(View.VISIBLE);
            tvLookMoreGoods.setVisibility((size > 5) ? View.VISIBLE : View.GONE);
            BaseQuickAdapter<PromotionGoods, BaseViewHolder> adapter = new ReimburseStoreSaleGoodsListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            saleGoodsRecyclerView.setLayoutManager(layoutManager);
            saleGoodsRecyclerView.setAdapter(adapter);
            adapter.setNewData(promotionGoodsList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                    try {
                        List objectList = adapter.getData();
                        PromotionGoods goodsEntity = (PromotionGoods) objectList.get(position);
                        String type = goodsEntity.getType();
                        // Type "1" opens the bargain detail and "2" the group-buy detail, both
                        // with the true flag; any other type does nothing on tap.
                        if (TextUtils.equals(type, "1")) {  //网红砍
                            BaiYeBargainGoodsDetailActivity.start(view.getContext(), goodsEntity.getId(), true);
                        } else if (TextUtils.equals(type, "2")) {  //网红拼
                            BaiYePintuanGoodsDetailActivity.start(view.getContext(), goodsEntity.getId(), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            shopOnSaleLinear.setVisibility(View.GONE);
        }

    }

    /**
     * 美业 门店项目
     */
    private void initmedicalGoodsListData(List<PromotionGoods> promotionGoodsList) {
        // Like initPromotionGoodsListData, but the more button appears above three items. A tap
        // opens the wholesale goods info screen with an ordered map holding the item's id and
        // m_type.
        if (promotionGoodsList != null && promotionGoodsList.size() > 0) {
            int size = promotionGoodsList.size();

            llGoodsMedical.setVisibility(View.VISIBLE);
            tvGoodsMedicalMore.setVisibility((size > 3) ? View.VISIBLE : View.GONE);
            BaseQuickAdapter<PromotionGoods, BaseViewHolder> adapter = new ReimburseStoreSaleGoodsListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGoodsMedicalList.setLayoutManager(layoutManager);
            rvGoodsMedicalList.setAdapter(adapter);
            adapter.setNewData(promotionGoodsList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                    try {
                        List objectList = adapter.getData();
                        PromotionGoods goodsEntity = (PromotionGoods) objectList.get(position);

                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                        hashMap.put("id", goodsEntity.getId());
                        hashMap.put("m_type", goodsEntity.m_type);
                        BaseRootActivity.start(mContext,
                                hashMap,
                                BeautyWholeSaleGoodsInfoActivity.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            llGoodsMedical.setVisibility(View.GONE);
        }

    }

    private void doCollect() {
        // Sends the same rid/type pair that the detail request uses in its favourite-status query.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("rid", storeId);
            params.put("type", "1");
        } catch (Exception e) {
        }

        // isCollected "1" means the store is already a favourite, so the delete endpoint is used.
        // Any other value, including "0", goes to the add endpoint. Nothing is sent until a
        // finished detail request has set storeDetailBean and isCollected.
        if (storeDetailBean == null || storeDetailBean.isCollected == null) {
            // Returns without a request or feedback while no detail response has set the flag.
            return;
        }
        String wdUrl = storeDetailBean.isCollected.equals("1")
                ? "app.php?c=user&m=fav&a=del"
                : "app.php?c=user&m=fav&a=add";

        NetRequestManager.getInstance().postFormBean(wdUrl, params, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onFailure(NetRequestResponseBean<Object> netRequestResponseBean, @NotNull Exception e) {
                // isCollected still holds its value from before the request, because only
                // onSuccess flips it, so the failure toast matches the action that was attempted.
                try {
                    if (storeDetailBean.isCollected.equals("1")) {
                        ToastUtil.show(getApplicationContext(), "取消失败，请稍后再试~");
                    } else {
                        ToastUtil.show(getApplicationContext(), "收藏失败，请稍后再试~");
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> netRequestResponseBean) {
                try {
                    // Flips the icon and the local flag so the next tap calls the opposite
                    // endpoint without reloading the page. Exceptions are swallowed.
                    if (storeDetailBean.isCollected.equals("1")) {
                        ToastUtil.show(getApplicationContext(), "已取消收藏");
                        mTitleBar.setRightImg(R.mipmap.icon_dtl_uncollent);
                        storeDetailBean.isCollected = "0";
                    } else {
                        ToastUtil.show(getApplicationContext(), "收藏成功");
                        mTitleBar.setRightImg(R.mipmap.icon_dtl_collent);
                        storeDetailBean.isCollected = "1";
                    }
                } catch (Exception e) {
                }

            }
        });

    }


    /**
     * The latitude and longitude arguments are not read; the coordinates are fetched again from
     * LoginController, and stay empty strings if that throws.
     */
    private void sendStoreDetailNetReq(String storeId, String latitude, String longitude) {
        String lngRet = "";
        String latRet = "";
        try {
            lngRet = LoginController.getLongitude(); //经度
            latRet = LoginController.getLatitude(); //纬度
        } catch (Exception e) {

        }
        LinkedHashMap<String, String> params1 = new LinkedHashMap<>();
        params1.put("stoid", storeId);
        params1.put("lat", latRet); // 纬度
        params1.put("lng", lngRet); // 经度

        try {
            //收藏相关
            LinkedHashMap<String, String> params2 = new LinkedHashMap<>();
            params2.put("rid", storeId);
            params2.put("type", "1");
            // Merges a favourite-status query built by PreferencesCenter for "fav_fn" into the
            // same form. onSuccess then reads is_fav from the first wildcardListBean entry of the
            // response.
            params1.putAll(PreferencesCenter.singleParamsWithOther("fav_fn", false, "", params2));
        } catch (Exception e) {
        }


        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&a=stodetail"
                , params1, new NetRequestResponseBeanCallBack<RecommendStoreDetailResp>() {
            @Override
            public void onFailure(NetRequestResponseBean<RecommendStoreDetailResp> netRequestResponseBean, @NotNull Exception e) {
                // Any failure shows the empty state with no message; retry is left to the load
                // helper's retry button.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<RecommendStoreDetailResp> netRequestResponseBean) {
                try {
                    RecommendStoreDetailResp recommendStoreDetailResp = netRequestResponseBean.dataBean;
                    // Assigned before the null check, so a null dataBean also leaves
                    // storeDetailBean null, and doCollect then stays inert.
                    storeDetailBean = recommendStoreDetailResp;

                    try {//解析收藏相关字段
                        // If is_fav or the wildcard entry is missing, or dataBean is null, the
                        // exception is caught and the title icon keeps its previous image.
                        String isFav = NetGson.getJsonField(netRequestResponseBean.wildcardListBean.get(0).json, "is_fav");
                        storeDetailBean.isCollected = isFav;

                        if (storeDetailBean.isCollected.equals("1")) {
                            mTitleBar.setRightImg(R.mipmap.icon_dtl_collent);
                        } else {
                            mTitleBar.setRightImg(R.mipmap.icon_dtl_uncollent);
                        }
                    } catch (Exception e) {
                    }


                    // A null body shows the empty state with a message. Otherwise the content
                    // state is shown before binding, and exceptions thrown during binding are
                    // swallowed.
                    if (recommendStoreDetailResp == null) {
                        LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                    } else {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        bindDataToView(recommendStoreDetailResp);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Callbacks are observed on the main thread, so they can touch views directly. Every path
     * dismisses the loading dialog shown at the start.
     */
    private void sendActivityExplainListReq(String id, final Activity activity, final View anchorView) {
        showLoadingDialog("");
        HttpUtil.fetchActivityExplain(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ActivityExplainResp>>>() {
                    @Override
                    public void onConnectionTimeout(String timeoutMessage) {
                        super.onConnectionTimeout(timeoutMessage);
                        dismissLoadingDialog();
                        showToast(timeoutMessage);
                    }

                    @Override
                    public void onError(int code, String msg, String returnBody) {
                        super.onError(code, msg, returnBody);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<ActivityExplainResp>> listBaseEntity) {
                        dismissLoadingDialog();
                        try {
                            List<ActivityExplainResp> itemBeanList = listBaseEntity.getData();
                            if (itemBeanList == null) {
                                // A null data list shows a toast and no popup; an empty list still
                                // opens the popup.
                                showToast("data cannot be null");
                                return;
                            }
                            showActivityExplainBottomDialog(activity, anchorView, itemBeanList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * The local opDrawerPop here is a fresh bottom popup built on each call, not the industry
     * drawer field of the same name. It lists the explanation items and closes from its close
     * icon.
     */
    private void showActivityExplainBottomDialog(Activity activity, View parentView, List<ActivityExplainResp> activityItemList) {
        PopupWindow opDrawerPop = PopUtil.createBottomPopup(activity, R.layout.pop_activity_explain, parentView);
        View conentView = opDrawerPop.getContentView();
        ImageView ivCloseIcon = conentView.findViewById(R.id.iv_close);
        RecyclerView rvActivityList = conentView.findViewById(R.id.rv_activity_list);
        BaseQuickAdapter<ActivityExplainResp, BaseViewHolder> activityExplainListAdapter = new ActivityExplainListAdapter(new ArrayList<>());
        rvActivityList.setLayoutManager(new LinearLayoutManager(this.mContext));
        activityExplainListAdapter.setNewData(activityItemList);
        rvActivityList.setAdapter(activityExplainListAdapter);

        ivCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (opDrawerPop.isShowing()) {
                    opDrawerPop.dismiss();
                }
            }
        });
        opDrawerPop.setAnimationStyle(R.style.BottomDialog_Animation);
        // The popup opens as a drop-down below the anchor view, using the bottom dialog animation.
        opDrawerPop.showAsDropDown(parentView);
    }

    /**
     * 选择行业弹出框
     *
     * @param view
     */
    private void showIndustry(View view) {
        // Maps each ser_info entry's type to id and type_name to name, then opens the drawer
        // anchored at tv_op_make_center inside the view passed in, which is the picker's layout.
        // This activity receives the selection through onDrawerPopDismiss.
        if (opDrawerPop != null) {
            List<SubscribeStoreBean.StoreIndustryOpBean> data = new ArrayList<>();
            for (int j = 0; j < storeDetailBean.ser_info.size(); j++) {

                SubscribeStoreBean.StoreIndustryOpBean bean = new SubscribeStoreBean.StoreIndustryOpBean();
                bean.id = storeDetailBean.ser_info.get(j).type;
                bean.name = storeDetailBean.ser_info.get(j).type_name;
                data.add(bean);
            }
            TextView makeCenterView = (TextView)view.findViewById(R.id.tv_op_make_center);
            opDrawerPop.showDrawer(makeCenterView, this, data);
        }
    }

    /**
     * 行业选择弹出框关闭回调
     *
     * @param selectedBean
     */
    @Override
    public void onDrawerPopDismiss(SubscribeStoreBean.StoreIndustryOpBean selectedBean)
    {
        // The drawer is dismissed only when an item was chosen. The chosen bean is deep-copied
        // into selectedIndustryBean and its name is shown on the picker label, with any exception
        // swallowed.
        if (selectedBean != null) {
            opDrawerPop.dismiss();
        }
        try {
            selectedIndustryBean = CloneObjectUtil.deepCopy(selectedBean);

            industryNameTextView.setText(selectedIndustryBean.name);
        } catch (Exception e) {
        }

    }


    /**
     * 预约事件选择器
     *
     * @param startDate
     */
    private void initNewCustomTimePicker(TextView tvTime, Calendar startDate) {
        //控制时间范围
        Calendar startDate1 = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. The selectable range
        // therefore runs from the start of the coded year to the end of the current year.
        startDate1.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.getCurrentYear(), 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date becomes a zero-padded year-month-day string, the picker closes,
                // and the confirm dialog opens with that string.
                String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                pvCustomTime.dismiss();
                sureSubscribe(dateStr);
            }
        })
                .setDate(startDate)
                .setRangDate(startDate1, endDate)
                .isCyclic(true)
                .setLayoutRes(R.layout.subscribe_industry_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout's own confirm button calls returnData, which hands the
                        // current wheel values to onTimeSelect.
                        final TextView tvSubmit = (TextView)v.findViewById(R.id.tv_op_sure);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });


                        final RelativeLayout rlIndustry = (RelativeLayout)v.findViewById(R.id.rl_op_subscribe_industry);
                        final TextView tvIndutryName = (TextView)v.findViewById(R.id.tv_op_subscribe_industry);
                        LinearLayout llBottomPl = (LinearLayout)v.findViewById(R.id.ll_bottom_pl);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)llBottomPl.getLayoutParams();
                        // When a virtual navigation bar is present, the bottom spacer becomes 60
                        // dp so the buttons stay above it; otherwise its height is 0.
                        if (isNavigationBarShow()) {
                            linearParams.height = MathCalculate.dpToPx(mContext, 60);
                        } else {
                            linearParams.height = MathCalculate.dpToPx(mContext, 0);
                        }

                        llBottomPl.setLayoutParams(linearParams);
                        // Captured so onDrawerPopDismiss can later update this label.
                        industryNameTextView = tvIndutryName;
                        //设置默认行业类型
                        try {
                            // Preselects the store's first service type. With no entries, or no
                            // response yet, the exception is caught and the previous selection is
                            // kept.
                            tvIndutryName.setText(storeDetailBean.ser_info.get(0).type_name);
                            SubscribeStoreBean.StoreIndustryOpBean bean = new SubscribeStoreBean.StoreIndustryOpBean();
                            bean.id = storeDetailBean.ser_info.get(0).type;
                            bean.name = storeDetailBean.ser_info.get(0).type_name;
                            selectedIndustryBean = CloneObjectUtil.deepCopy(bean);
                        }catch (Exception e){}



                        //设置可滚动行业类型选择项
                        rlIndustry.setOnClickListener(new View.OnClickListener() {
                            // The drawer opens only when the store has service types. The outer v,
                            // the picker layout, is what showIndustry searches for the anchor.
                            @Override
                            public void onClick(View clickedView) {
                                //显示选择列表
                                if(storeDetailBean.ser_info.size() > 0)
                                {
                                    showIndustry(v);
                                }
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(this.getResources().getColor(R.color.c_e1e1e1))
                .build();

        // Only year, month and day wheels are shown, cycling, with labels that are not centred.
        pvCustomTime.show();
    }



    /**
     * Builds the confirm title with the selected service name; if there is no selection, the
     * exception is caught and the plain question is kept.
     */
    private void sureSubscribe(String time) {
        String niceName = "您是否确定预约";
        try {
            niceName = "您是否确定预约 " + selectedIndustryBean.name + " ?";
        } catch (Exception e) {
        }

        String subTitle = "";
        try {
            subTitle = "预约时间: " + time;
        } catch (Exception e) {
        }

        final String subTime = time;
        // The left button only closes the dialog. The right button closes it and then posts the
        // booking for the chosen date.
        operation(this, niceName, subTitle, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commiteDialog);
                    }
                }, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commiteDialog);
                        subscribStore(subTime);
                    }
                });
    }

    /**
     * Null-safe close that dismisses only a dialog that is currently showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    //合作商预约
    private void subscribStore(String time) {
        // Concatenating with "" turns a null id or date into the text "null". A null
        // selectedIndustryBean throws before any key is added, and the request then goes out with
        // an empty form.
        LinkedHashMap<String, String> params1 = new LinkedHashMap<>();

        try {
            params1.put("type", "" + selectedIndustryBean.id);
            params1.put("stoid", "" + storeId);
            params1.put("appt_ymd", "" + time);
        } catch (Exception e) {
        }


        showLoadingDialog("正在处理，请稍后~");
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=ser&a=appt", params1, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onFailure(NetRequestResponseBean<Object> netRequestResponseBean, @NotNull Exception e) {
                dismissLoadingDialog();
                try {
                    // Shows the server's respContent; if reading it throws, for example on a null
                    // response bean, a generic booking-failed toast is shown instead.
                    showToast(netRequestResponseBean.respContent);
                } catch (Exception e1) {
                    showToast("预约失败，请稍后再试~");
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> netRequestResponseBean) {
                dismissLoadingDialog();
                try {
                    Object data = netRequestResponseBean.data;
                    // The state passed on is always "-1". code and appt_ymd are read from the
                    // response data and sent with it to SubscribeResultActivity; parse errors are
                    // swallowed and no screen opens.
                    String state = "-1";
                    String code = NetGson.getJsonField(data, "code");
                    String time = NetGson.getJsonField(data, "appt_ymd");

                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("code", code);
                    hashMap.put("state", state);
                    hashMap.put("time", time);
                    BaseRootActivity.start(mContext,
                            hashMap,
                            SubscribeResultActivity.class);
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Shows the member-privileges web dialog at 75% of screen width; the two true flags make it
     * cancelable.
     */
    private void showMemberPromptDialog(Activity activity) {
        MemberPrivilegesHolder holder = new MemberPrivilegesHolder(activity);
        holder.setUrl("http://shop.example/index.php/v1.1.0/Index/webCommonModel?Identification=promptMemberWindow");
        ConfigBean configBean = StyledDialog.buildCustom(holder);
        holder.assingDatasAndEvents(activity, configBean);
        configBean.setForceWidthPercent(0.75F);
        configBean.setCancelable(true, true);
        configBean.show();
    }


    /**
     * 判断是否有虚拟导航键
     */
    public boolean isNavigationBarShow() {
        // Compares the real display size with the size available to the app. Example: a real
        // height of 1920 against a usable height of 1794 leaves 126 > 0, so the method returns
        // true. A difference in width alone also returns true.
        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics allMetrics = new DisplayMetrics();
        display.getRealMetrics(allMetrics);

        int allHeight = allMetrics.heightPixels;
        int allWidth = allMetrics.widthPixels;

        //屏幕内容高度
        DisplayMetrics didplayMetrics = new DisplayMetrics();
        display.getMetrics(didplayMetrics);

        int heightPixels = didplayMetrics.heightPixels;
        int widthPixels = didplayMetrics.widthPixels;

        return allHeight - heightPixels > 0 || allWidth - widthPixels > 0 ? true : false;
    }


    /**
     * Configures storeDescWebView for single-column, non-zoomable, uncached content with
     * JavaScript and DOM storage on and scrollbars off. After each page finishes it rescales
     * images and wires image taps to the native bridge.
     */
    private void initWebView() {
        WebSettings webSetting = storeDescWebView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false); // 不显示放大缩小
        webSetting.setSupportZoom(false); // 不可缩放

        webSetting.setAppCacheEnabled(false);// 取消缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setAppCachePath(MddWebView.cacheDirPath);
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024);


        webSetting.setDomStorageEnabled(true);

        //禁止滑动
        storeDescWebView.setScrollContainer(false);
        storeDescWebView.setVerticalScrollBarEnabled(false);
        storeDescWebView.setHorizontalScrollBarEnabled(false);
        storeDescWebView.setVerticalScrollbarOverlay(false);
        storeDescWebView.setHorizontalScrollbarOverlay(false);


        storeDescWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                imgReset();//重置webview中img标签的图片大小
                addImageClickListner();//注入js函数监听
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps navigation inside
                // storeDescWebView.
                view.loadUrl(url);
                return true;
            }


        });
        //与js交互
        storeDescWebView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
    }


    // 注入js函数监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        storeDescWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");

    }

    /**
     * Gives every img a max-width of 100% and an automatic height, so wide images shrink to the
     * view width and keep their aspect ratio.
     */
    private void imgReset() {
        storeDescWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  {" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    /**
     * Tears down the web view before the activity is destroyed: it blanks the content, clears
     * history, detaches the view from its parent, then destroys it. RichText state tied to this
     * activity is cleared after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (null != storeDescWebView) {
            //加载空内容
            storeDescWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            storeDescWebView.clearHistory();
            ((ViewGroup)(storeDescWebView.getParent())).removeView(storeDescWebView);
            //销毁WebView
            storeDescWebView.destroy();

            // Nulling the field makes the null check above skip teardown if onDestroy runs again.
            storeDescWebView = null;
        }
        super.onDestroy();
        RichText.clear(this);
    }


    /**
     * Builds and shows a non-cancelable two-button dialog and stores it in commiteDialog, so the
     * button listeners can close it through dismissDialog.
     */
    private void operation(Context context, String title,
                                 String message, String lfBtn, View.OnClickListener lfOnClickListener,
                                 String rfBtn, View.OnClickListener rfOnClickListener) {

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        commiteDialog = builder.setLeftButton(lfBtn, lfOnClickListener)
                .setRightButton(rfBtn, rfOnClickListener)
                .setTitle(title)
                .setContent(message)
                .setCancelable(false)
                .create();
        commiteDialog.show();

    }
}

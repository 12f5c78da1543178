/*
 * Shows the detail screen for one bookable service and turns its buy or book buttons into the
 * right next step. The launch intent supplies a service id and a type code: "3" is group buy, "9"
 * is bargain and "11" is step exchange, and other codes give a plain or flash-sale page. loadData
 * fetches the detail, then bindData copies its flags into fields and fills each section, and the
 * click handlers read those fields back later. Booking runs doNextWork, then either toNextWork
 * locally or checkReservation on the server, and ends in a form screen; while isSpikeEvent is set,
 * a flash-sale status check comes first. Sharing, favourites, group-buy lists, invite codes and
 * bargains each run their own request and dialog, with results handled on the main thread.
 */
package com.zennerel.client.ui.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.RouterModel;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.BeautyOthersResp.CommentBean;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.model.net.DataModel;
import com.zennerel.client.model.net.FlashSaleStatusBean;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ServiceInfoResp.ActiveBean;
import com.zennerel.client.model.net.ServiceInfoResp.ShowBean;
import com.zennerel.client.model.net.ServiceInfoResp.childPackageBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.bargain_module.LaunchBargainResp;
import com.zennerel.client.model.net.healthwalking.AppletsShareInfoBean;
import com.zennerel.client.model.net.healthwalking.AppletsShareInfoResp;
import com.zennerel.client.model.net.healthwalking.StepCountExchangeResp;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.seckill.SecKillBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.IntroduceCommentAdapter;
import com.zennerel.client.ui.adapter.ServiceAtyAdapter;
import com.zennerel.client.ui.adapter.ShrinkListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.adapter.pintuan_module.DetailPintuanProjectListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.CouponDetailPop;
import com.zennerel.client.ui.dialog.MoreServiceAtyPop;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.ui.dialog.holder.BargainEventHolder;
import com.zennerel.client.ui.dialog.holder.EnterInvitationCodeHolder;
import com.zennerel.client.ui.dialog.holder.PintuanPeopleNumberHolder;
import com.zennerel.client.ui.dialog.holder.PintuanProjectListHolder;
import com.zennerel.client.ui.dialog.holder.SpikeEventHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.dialog.ServiceDetailFlipDialog;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.system.ABPhone;
import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.NoScrollLayoutManager;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.countdownview.CountdownView;
import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 服务详情
 */

@Route(path = "/Service/DetailAty")
public class ServiceDetailAty extends TitleBarAty {

    /**
     * Tag that startCountdown puts on the countdown view. The end listener acts only when the
     * finishing view still carries this exact tag, so a view retagged elsewhere triggers no reload
     * or dialog.
     */
    public static final String TAG_TIME = "detail_countdown";

    /**
     * Intent flag for returning home. With it set, system back always opens the main tab screen.
     * The title bar's back arrow does so only when isTimeOut is also true, and otherwise finishes.
     */
    public static final String EXTRA_HOME = "extra_to_home";

    /**
     * Intent flag. When true, each successful detail load also asks for the first open group only
     * (isQueryAll 2) and pops up its join dialog straight away.
     */
    public static final String EXTRA_TOAST_DIALOG = "auto_toast_pintuan_dialog";

    /**
     * Overwritten in initVariables by the intent extra, which is null when the extra is missing.
     * All type checks use TextUtils.equals, so a null or empty type matches no code, and the
     * screen then behaves as a plain service.
     */
    public String serviceType = "1";

    public static final String EXTRA_SERVICE_TYPE = "serviceType";

    public static final String EXTRA_SERVICE_ID = "serviceId";

    /**
     * Placeholder that LoadViewHelper wraps to switch between the loading, error, empty and
     * content states. The retry listener is attached to that helper in initListener.
     */
    @BindView(R.id.view_place_holder) public View layoutPlaceHolderView;

    @BindView(R.id.service_detail_LlBoom) public LinearLayout bottomLinear;

    @BindView(R.id.service_detail_scroll) public ObservableScrollView serviceDetailScroll;

    @BindView(R.id.service_detail_TbTitle) public TitleBar mTbTitle;

    @BindView(R.id.servie_detail_CbImg) public ConvenientBanner mCbImg;   //头部图片

    @BindView(R.id.service_detail_TvAppoi) public TextView mTvAppoi;        //在线预约
    @BindView(R.id.service_detail_TvAppoiCount) public TextView mTvAppoiCount;   //预约人数

    @BindView(R.id.servie_detail_LlServicePrcie) public LinearLayout detailPriceLinear; // 详情价钱模块

    @BindView(R.id.servie_detail_TvServiceName) public TextView mTvServiceName; //服务名称
    @BindView(R.id.servie_detail_TvServicePrcie) public TextView mTvServicePrcie;         //服务价格
    @BindView(R.id.servie_detail_TvServiceOriginalPrice) public TextView mTvServiceOriginalPrice;   //服务原价
    @BindView(R.id.tv_discount_price_title) public TextView tvDiscountPriceTitle;
    @BindView(R.id.tv_price_symbol) public TextView tvPriceSymbol;
    @BindView(R.id.tv_exchange_desc) public TextView tvExchangeDesc;

    @BindView(R.id.service_detail_TvSerivceTime) public TextView mTvSerivceTime;   //服务时间
    @BindView(R.id.service_detail_GlServiceAty) public GridLayoutList mGlServiceAty;  //服务活动
    @BindView(R.id.service_detail_LlServiceAty) public LinearLayout mLlServiceAty;  //服务活动ll
    @BindView(R.id.tv_more_pintuan) public TextView tvMorePintuan;

    @BindView(R.id.service_detail_TvJuli) public TextView mTvJuli;      //距离
    @BindView(R.id.service_detail_IvBpImg) public ImageView mIvBpImg;    //头像
    @BindView(R.id.service_detail_TvBpName) public TextView mTvBpName;   //技师名称
    @BindView(R.id.service_detail_RbSalon) public RatingBar mRbSalon;  //评分
    @BindView(R.id.rel_beauty_layout) public RelativeLayout beautyLayoutRel;
    @BindView(R.id.service_detail_TvServiceIntroduction) public TextView mTvServiceIntroduction;
    @BindView(R.id.service_detail_TvServiceExplain) public TextView mTvServiceExplain; //服务说明

    @BindView(R.id.service_detail_TvServiceNote) public TextView mTvServiceNote;  //注意事项
    @BindView(R.id.service_detail_TvServiceProcess) public TextView mTvServiceProcess;  //服务流程
    @BindView(R.id.service_detail_LlServiceIntroduction) public LinearLayout mLlServiceIntroduction;
    @BindView(R.id.service_detail_LlServiceExplain) public LinearLayout mLlServiceExplain;
    @BindView(R.id.service_detail_LlServiceProcess) public LinearLayout mLlServiceProcess;

    @BindView(R.id.service_detail_LLComment) public LinearLayout mLLComment; //评论
    @BindView(R.id.service_detail_GLComment) public GridLayoutList mGlComment;      //评论列表
    @BindView(R.id.service_detail_TvCommentMore) public TextView mTvCommentMore;   //评论更多

    @BindView(R.id.service_detail_TvServiceExplainTXT) public TextView serviceDetailTvServiceExplainTXT;

    @BindView(R.id.service_detail_TvServiceNoteTXT) public TextView serviceDetailTvServiceNoteTXT;

    /**
     * Flash-sale and group-buy countdown. It is started only by startCountdown and is stopped in
     * onDestroy so its timer does not keep ticking after the screen is gone.
     */
    @BindView(R.id.cv_detail_spike) public CountdownView countdownView;

    @BindView(R.id.linear_spike_layout) public LinearLayout spikeLinearLayout;

    @BindView(R.id.tv_spike_desc_title) public TextView tvSpikeDescTitle;

    @BindView(R.id.tv_spike_title) public TextView tvSpikeTitle;

    @BindView(R.id.tv_spike_price) public TextView tvSpikePrice;

    @BindView(R.id.tv_discount) public TextView tvDiscount;

    @BindView(R.id.tv_didi_price) public TextView tvDiDiPrice;

    @BindView(R.id.tv_restriction_price) public TextView tvRestrictionPrice;

    @BindView(R.id.tv_promotions) public TextView tvPromotions;

    @BindView(R.id.rel_spike_root_layout) public RelativeLayout rootSpikeLayoutRel;

    @BindView(R.id.iv_status_icon) public ImageView ivStatusIcon;

    @BindView(R.id.linear_pintuan_layout) public LinearLayout pintuanLayout;

    @BindView(R.id.linear_bargain_layout) public LinearLayout bargainLinearLayout;

    @BindView(R.id.linear_pintuan_list) public LinearLayout pintuanListLinear;

    @BindView(R.id.rv_pintuan_list) public RecyclerView rvPintuanList;

    @BindView(R.id.service_detail_IvMoreServiceAty) public ImageView ivArrowMore;

    @BindView(R.id.linear_reservation_item) public LinearLayout reservationItemLinear;

    @BindView(R.id.tv_member_reservation_count) public TextView tvMemberReservationCount;

    @BindView(R.id.tv_step) public TextView tvServiceStep;

    @BindView(R.id.tv_description) public TextView tvDescription;

    @BindView(R.id.tv_original_purchase) public TextView tvOriginalPurchase;

    @BindView(R.id.tv_bargain_original_purchase) public TextView tvBargainOriginalPurchase;

    @BindView(R.id.tv_group_purchase_price) public TextView tvGroupPurchasePrice;

    @BindView(R.id.tv_bargain_desc) public TextView tvBargainDesc;

    @BindView(R.id.linear_for_people) public LinearLayout peopleLinear;

    @BindView(R.id.linear_project_desc) public LinearLayout projectDescLinear;

    @BindView(R.id.tv_service_introduction) public TextView tvIntroduction;

    @BindView(R.id.linear_service_related_list) public LinearLayout serviceRelatedListLinear;

    @BindView(R.id.rv_service_list) public RecyclerView serviceList;

    @BindView(R.id.tv_agents_service_title) public TextView tvAgentsServiceTitle;

    @BindView(R.id.tv_agents_service_deposit) public TextView tvAgentsServiceDeposit;

    @BindView(R.id.linear_normal_service_head) public LinearLayout normalServiceHeadLinear;

    @BindView(R.id.linear_agents_head) public LinearLayout agentsHeadLinear;

    @BindView(R.id.linear_service_tel) public LinearLayout serviceTelLinear;

    @BindView(R.id.cl_step_count_header) public ConstraintLayout clStepCountHeader;

    @BindView(R.id.tv_service_step_count_title) public TextView tvStepCountTitle;

    @BindView(R.id.tv_service_step_count) public TextView tvExchangeStepCount;

    @BindView(R.id.tv_service_step_count_stock) public TextView tvStepCountStock;

    /**
     * Built once in initViews and reused by every toastSecKillEventDialog call. That method resets
     * its state and click listener each time before showing it.
     */
    public SpikeEventHolder spikeEventHolder;

    /**
     * Built once in initViews. It is shown only when launchBargain reports a status other than 1
     * or 2.
     */
    public BargainEventHolder bargainEventHolder;

    /**
     * Replaced by every operation call, so dismissCommonDialog only ever reaches the most recently
     * built dialog.
     */
    public CommonDialog commonDialog;

    /**
     * Reassigned by both initToastEventDialog and BargainEventHolder(). Since initViews calls them
     * in that order, this holds the config built for the bargain holder, which
     * toastBargainEventDialog shows; toastSecKillEventDialog builds its own.
     */
    public ConfigBean configBean;

    /**
     * Reused popup model for the direct-project "more" popup. initServiceInfo sets its money and
     * title by user type, and the "more" click adds the first activity title and the service
     * remark just before showing it.
     */
    public CouponResp coupon;

    public CouponDetailPop promotionalInfoPop;

    public MoreServiceAtyPop moreServiceAtyPop;

    //商家id
    public String mBeautyId;

    //行业类型
    public String mType;

    //服务id
    public String mServiceId;

    /**
     * Created in initializerObject. It controls the loading, empty and error overlays around the
     * content for every detail request.
     */
    public LoadViewHelper viewHelper;

    /**
     * Single adapter for the package child list. initPackageProjectData appends each bind's
     * children to it with addData.
     */
    public ShrinkListAdapter shrinkListAdapter;

    //评论adapter
    public IntroduceCommentAdapter mIntroduceCommentAdapter;

    /**
     * Last detail response. It is null before the first success and after a response with no data,
     * which is why click handlers check it first. The purchase paths change its group-buy fields
     * before handing it to the form screens.
     */
    public ServiceInfoResp<ArrayList<ActiveBean>> mServiceInfo;

    /**
     * Chooses the favourite request's action code ("2" removes, "1" adds) and which heart icon the
     * title bar shows. It is set from the server in bindData and flipped only after doCollect
     * succeeds.
     */
    public boolean isCollect; //是否收藏
    /**
     * Set in bindData. It adds the small label icon before the service name, and it switches the
     * "more" click between the coupon popup and the activity list popup.
     */
    public boolean directProject; //是否直接项目

    /**
     * True once initSpikeData sees a flash sale whose status is not -1. While it is true, every
     * booking path first asks the server for the flash-sale status.
     */
    public boolean isSpikeEvent;
    public boolean isPintuanProject;
    public boolean isBargainProject;
    /**
     * Activity list from the last bind. The "more" popups read it; it stays null when the service
     * has no activities.
     */
    public ArrayList<ActiveBean> atyData;

    /**
     * Server response time of the last detail load, used as "now" for the flash-sale and group
     * countdowns. A value of 0 means no countdown is started.
     */
    public long currentTime = 0L;

    /**
     * Set when the flash sale is missing, when its status is -1, or when its countdown ends at a
     * status other than 1 or 2. With the home flag it decides where the title bar's back arrow
     * goes.
     */
    public boolean isTimeOut;

    public boolean isStepCountProject;

    /**
     * Step-exchange data kept from the last bind. The booking click compares its step figures and
     * stock before allowing an exchange, and does nothing while it is null.
     */
    public StepCountExchangeResp exchange;

    public String serviceName;

    /**
     * Value that the bargain detail screen returns in its result. It is passed back to that screen
     * on the next launch and stays -1 until one arrives.
     */
    public int refreshState = -1;

    /**
     * Greater than zero when the user already has a bargain for this service. The bargain button
     * then reads "查看砍价" and opens that bargain; otherwise launchBargain starts a new one.
     */
    public int bargainId;

    //进度渐变最大值
    public int mMaxScrollY = 200;

    /**
     * Scroll progress over the banner height, from 0 up to 1. Below 1 the title bar keeps its
     * transparent style, and doCollect uses it to redraw the icons in whichever style is current.
     */
    public float transparentValue;

    public boolean isToHomeAty; // 是否跳转进入主界面

    public boolean isAutoToastPintuanDialog; // 是否自动弹出拼团对话框

    /**
     * Set by canLoop when there are two or more banner images. onResume restarts auto-scroll only
     * when this is true.
     */
    public boolean mIsStartTurning; // 是否开启轮播图轮播

    // 是否打包项目
    public boolean isPackageProject;

    /**
     * Together with isAgentsService, it sends both buy buttons away from normal booking. Member
     * services open the invite-code flip dialog; agent services open the invitation dialog or go
     * straight to order confirmation.
     */
    public boolean isMemberService;

    public boolean isAgentsService;

    /**
     * Copied from the bargain detail screen's result. True makes onActivityResult reload the whole
     * detail.
     */
    public boolean isRefresh;

    /**
     * Opens the screen with an empty service type, which matches none of the type codes. The page
     * then shows as a plain or flash-sale service, depending on the server data.
     */
    public static void start(Context context, String serviceId) {
        start(context, serviceId, false);
    }

    public static void start(Context context, String serviceId, boolean isToHome) {
        start(context, serviceId, "", isToHome, false, false);
    }

    public static void start(Context context, String serviceId, String serviceType) {
        start(context, serviceId, serviceType, false, false, false);
    }

    public static void start(Context context, String serviceId, String serviceType, boolean isToHome) {
        start(context, serviceId, serviceType, isToHome, false, false);
    }

    /**
     * Full launcher that the other overloads fill with defaults. With isClearTop,
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of this
     * screen in the task, instead of stacking another one.
     */
    public static void start(Context context, String serviceId, String serviceType, boolean isToHome, boolean isAutoToastDialog, boolean isClearTop) {
        Intent intent = new Intent(context, ServiceDetailAty.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_HOME, isToHome);
        intent.putExtra(EXTRA_TOAST_DIALOG, isAutoToastDialog);
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras and works out the three type flags from the type code. This happens
     * before any binding because initListener below, and later bindData and the click handlers,
     * branch on those flags.
     */
    @Override public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        mServiceId = intent.getStringExtra(EXTRA_SERVICE_ID);
        serviceType = intent.getStringExtra(EXTRA_SERVICE_TYPE);
        MDDLogUtil.e("serviceDetail-serviceType=" + serviceType);
        isToHomeAty = intent.getBooleanExtra(EXTRA_HOME, false);
        isAutoToastPintuanDialog = intent.getBooleanExtra(EXTRA_TOAST_DIALOG, false);
        isPintuanProject = TextUtils.equals(serviceType, "3");
        isBargainProject = TextUtils.equals(serviceType, "9");
        isStepCountProject = TextUtils.equals(serviceType, "11");
        // A routed launch can carry the id inside the router model's parameter instead. That id is
        // used only when the plain extra is null or empty.
        RouterModel routerModel = intent.getParcelableExtra("router_model");
        if (routerModel != null) {
            RouterModel.ParameterModel parameterModel = routerModel.parameter;
            MDDLogUtil.v("initVariables-routerModel", routerModel);
            //内容为空赋值
            if (mServiceId == null || mServiceId.equals("")) {
                mServiceId = parameterModel.serviceId;
            }
        }
        // The step-exchange flag computed above decides in initListener whether the share and
        // favourite icons are hidden.
        initListener(this, mTbTitle, viewHelper);
    }

    /**
     * The layout must be set before the status-bar padding, the banner measurement and
     * initializerObject, because they all touch bound views. The holders are built spike first,
     * then bargain, so configBean ends up holding the bargain holder's config.
     */
    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_service_deatil);
        MddStatusBarUtils.setStatusBarLightMode(this, false, true);
        MddStatusBarUtils.setPaddingForStatusBar(this, mTbTitle, 0);
        measuredTitleBarHeight();
        initializerObject(this, layoutPlaceHolderView);
        spikeEventHolder = initToastEventDialog();
        bargainEventHolder = BargainEventHolder();
    }

    /**
     * Shows the loading overlay, then fetches the detail. onActivityResult also calls it to reload
     * after a bargain screen asks for a refresh.
     */
    @Override public void loadData() {
        super.loadData();
        viewHelper.showLoading();
        sendProjectDetailHttpReq(mServiceId, serviceType, isAutoToastPintuanDialog);
    }

    //============================对象初始化====================================

    private void initializerObject(Activity context, View layoutPlaceHolderView) {
        // Creates the per-screen helpers once. The comment adapter starts empty and is attached
        // now, and initUserCommentData refills it on each bind.
        commonDialog = new CommonDialog(context);
        viewHelper = new LoadViewHelper(layoutPlaceHolderView);
        coupon = new CouponResp();
        promotionalInfoPop = new CouponDetailPop(context);
        moreServiceAtyPop = new MoreServiceAtyPop(context);
        shrinkListAdapter = new ShrinkListAdapter();
        mIntroduceCommentAdapter = new IntroduceCommentAdapter(new ArrayList<>());
        mGlComment.setAdapter(mIntroduceCommentAdapter);
    }

    private void initListener(Context context, TitleBar titleBar, LoadViewHelper viewHelper) {
        // Step-exchange pages hide both right-hand icons (share and favourite); every other type
        // shows them.
        titleBar.setBackgroundResource(R.mipmap.til_bg);
        if (isStepCountProject) {
            titleBar.setRight02Visibility(View.GONE);
            titleBar.setRight01Visibility(View.GONE);
        } else {
            titleBar.setRight02Visibility(View.VISIBLE);
            titleBar.setRight01Visibility(View.VISIBLE);
        }
        // Retry on the error overlay re-sends the same detail request. Nothing happens while the
        // network is unavailable.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override public void onRetryClick() {
                //检查网络
                if (!NetWorkUtil.isNetworkAvailable(context)) return;
                sendProjectDetailHttpReq(mServiceId, serviceType, isAutoToastPintuanDialog);
            }
        });
        //左边
        titleBar.setLeftClickListener(new View.OnClickListener() {
            // The back arrow returns to the main tab only when the screen was launched with the
            // home flag and the flash sale has also timed out; otherwise it just finishes.
            @Override public void onClick(View v) {
                if (isToHomeAty && isTimeOut) {
                    MainTabAty.toMainTabActivity();
                } else {
                    finish();
                }
            }
        });
        // Share click, guarded against double taps. On Android 6.0 and later, runtime permissions
        // are requested first, and the permission success callback starts the share anchored on
        // the share icon. Older versions go straight to the share request. Any exception is only
        // printed.
        titleBar.setIvRight2ClickListener(new NoDoubleClickListener() {
            @Override public void onDebouncedClick(View v) {
                try {
                    if (!NetWorkUtil.isNetworkAvailable(context)) return;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        initPermission();
                    } else {
                        sendShareInfoHttpRequest(v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Favourite click. A missing user id sends the user to the login screen; otherwise
        // doCollect toggles the state on the server.
        titleBar.setRightClickListener(new NoDoubleClickListener() {                      //收藏
            @Override public void onDebouncedClick(View v) {                   //收藏
                if (!NetWorkUtil.isNetworkAvailable(context)) return;
                if (TextUtils.isEmpty(LoginController.getUserId())) {
                    LoginAty.start(v.getContext());
                } else {
                    doCollect();
                }
            }
        });
    }

    /**
     * Builds the bargain dialog holder with a config that neither back nor an outside touch can
     * dismiss, bound to this activity so the dialog can attach to its window.
     */
    private BargainEventHolder BargainEventHolder() {
        BargainEventHolder bargainEventHolder = new BargainEventHolder(mContext);
        configBean = StyledDialog.buildCustom(bargainEventHolder);
        configBean.setCancelable(false, false);
        configBean.setActivity(this);
        return bargainEventHolder;
    }

    /**
     * Asks for storage and phone-state permissions with a rationale text. The result reaches
     * getPermissionListener, whose failure callback does nothing, so a denial silently cancels the
     * share.
     */
    private void initPermission() {
        PermissionHelper.requestPermissions(this, getPermissionListener(), "分享需要获取手机信息", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    //===================================Activity 返回================================
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every activity result so that callbacks from external share targets
        // reach their listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the bargain detail screen, with data attached, is read.
        // Its refresh_state is kept for the next launch, and is_refresh reloads the page.
        if (resultCode == RESULT_OK && requestCode == BargainDetailAty.REQ_CODE) {
            if (data != null) {
                isRefresh = data.getBooleanExtra("is_refresh", false);
                refreshState = data.getIntExtra("refresh_state", -1);
                MDDLogUtil.v("onActivityResult", "isRefresh=" + isRefresh + ",refreshState=" + refreshState);
                if (isRefresh) {
                    loadData();
                }
            }
        }
    }

    /**
     * With the home flag set, system back always goes to the main tab, whatever isTimeOut is;
     * without it the screen finishes.
     */
    @Override public void onBackPressed() {
        if (isToHomeAty && isTimeOut) {
            MainTabAty.toMainTabActivity();
        } else if (isToHomeAty) {
            MainTabAty.toMainTabActivity();
        } else {
            finish();
        }
    }

    @Override public void onDestroy() {
        // Releases the share SDK, clears the RichText cache that loadHtml ties to this activity,
        // and stops the countdown so its end listener cannot fire after the screen is destroyed.
        super.onDestroy();
        UMShareAPI.get(this).release();
        RichText.clear(this);
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Restarts banner auto-scroll with 3000 ms per page, but only when canLoop allowed looping
        // (two or more images) and it is not already turning.
        if (mCbImg != null && !mCbImg.isTurning() && mIsStartTurning) {
            mCbImg.startTurning(3000);
        }
    }

    //===================================点击事件==========================================

    @OnClick({
            R.id.service_detail_TvAppoi,             //我要预约
            R.id.iv_customer_service,                    //客服
            R.id.tv_customer_service,                    //客服
            R.id.service_detail_IvMoreServiceAty, //更多服务活动
            R.id.service_detail_TvCommentMore, //服务评论更多
            R.id.service_detail_TvBpName,         //跳转店铺详情
            R.id.rel_beauty_layout,                       // 技师模块
            R.id.linear_more,                                 // 更多
            R.id.linear_one_click_group,                 //一键拼团
            R.id.linear_original_purchase,               // 原价购买
            R.id.linear_bargain_original_purchase,               // 原价购买
            R.id.linear_launch_bargain,                     // 发起砍价
            R.id.tv_more_pintuan, R.id.linear_service_tel,

    }) public void onViewClicked(View view) {
        // Single dispatcher for every bound click. Paths that book or buy check login first, and
        // each path that needs mServiceInfo shows a failure toast while it is still null.
        switch (view.getId()) {
            case R.id.tv_more_pintuan:
                // "More groups" asks for the full group list (isQueryAll 1, type 1), which
                // sendPintuanListHttpReq shows in a list dialog.
                sendPintuanListHttpReq(mServiceId, 1, 1);
                break;
            case R.id.linear_launch_bargain:
                // isNotFastClick filters out rapid repeat taps, and the handler returns without
                // doing anything on a repeat.
                if (!CommonUtil.isNotFastClick()) return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                } else {
                    // An existing bargain (id above zero) is opened for a result so it can ask for
                    // a reload. Without one, launchBargain asks the server to start a bargain.
                    if (bargainId > 0) {
                        BargainDetailAty.startForActivityResult(this, String.valueOf(bargainId), BargainDetailAty.PAGE_SOURCE_DETAIL, refreshState);
                    } else {
                        launchBargain(mServiceId);
                    }
                }
                break;
            case R.id.linear_bargain_original_purchase:
            // Buying at the original price from the group or bargain bar. It clears the group-buy
            // flags so the order goes through as a plain booking with flag "1"; the flash-sale
            // branch passes flag "2" to its status check instead.
            case R.id.linear_original_purchase:
                if (!CommonUtil.isNotFastClick()) return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(this);
                } else {
                    if (mServiceInfo == null) {
                        showToast(getString(R.string.text_operating_fail));
                        return;
                    }
                    // Member services open the invite-code flip dialog. Agent services show the
                    // invitation dialog when the server's window flag is set, and otherwise go
                    // straight to order confirmation with quantity 1.
                    if (isMemberService) {
                        showEnterMemberInvitationCodeDialog(view.getContext(), mServiceInfo.getMemberDiscount());
                    } else if (isAgentsService) {
                        if (mServiceInfo.isShowWindow()) { // 是否弹窗
                            toastInvitationCodeDialog(mServiceInfo);
                        } else {
                            ConfirmOrderAty.start(this, mServiceId, "", 1);
                        }
                    } else {
                        MDDLogUtil.logTagged("---------------->mBeautyId=", mBeautyId);
                        isPintuanProject = false;
                        mServiceInfo.setPintuanProject(false);
                        if (isSpikeEvent) {
                            sendHttpCheckSpikeReq(mServiceId, mBeautyId, mType, "2", mServiceInfo, mTvAppoi, mServiceInfo.isDirectProject(), mServiceInfo.isPintuanProject());
                        } else {
                            doNextWork(mTvAppoi, mServiceInfo, mBeautyId, mType, "1", mServiceInfo.isDirectProject(), mServiceInfo.isPintuanProject());
                        }
                    }
                }
                break;
            case R.id.linear_one_click_group:
                if (!CommonUtil.isNotFastClick()) return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(this);
                } else {
                    if (mServiceInfo == null) {
                        showToast(getString(R.string.text_operating_fail));
                        return;
                    }
                    // One-click group buy. It marks the info as a group purchase with an empty
                    // group id and group type "2", so the booking starts a new group. Joining from
                    // the people dialog uses type "1" with the chosen group's id instead.
                    isPintuanProject = true;
                    mServiceInfo.setPintuanProject(true);
                    mServiceInfo.setPintuanId("");
                    mServiceInfo.setPintuanType("2");
                    if (isSpikeEvent) {
                        sendHttpCheckSpikeReq(mServiceId, mBeautyId, mType, "2", mServiceInfo, mTvAppoi, mServiceInfo.isDirectProject(), mServiceInfo.isPintuanProject());
                    } else {
                        doNextWork(mTvAppoi, mServiceInfo, mBeautyId, mType, "3", mServiceInfo.isDirectProject(), mServiceInfo.isPintuanProject());
                    }
                }
                break;
            // Customer service dials the server-given phone number; an empty number does nothing.
            case R.id.linear_service_tel:
            case R.id.tv_customer_service: // 客服
            case R.id.iv_customer_service: //客服
                if (mServiceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                String serviceTel = mServiceInfo.getServiceTel();
                if (!TextUtils.isEmpty(serviceTel)) {
                    ABPhone.callPhone(view.getContext(), serviceTel);
                }
                break;
            case R.id.linear_more:
            case R.id.service_detail_IvMoreServiceAty://查看更多服务活动
                // Direct projects show the coupon popup, built from the first activity's title and
                // the service remark. Other projects show the activity list popup with atyData.
                if (directProject) {
                    if (atyData != null && atyData.size() > 0) {
                        String title = atyData.get(0).getTitle();
                        coupon.setOvertime(title);
                    }
                    String remark = mServiceInfo.getRemark();
                    coupon.setUseDesc(remark);
                    promotionalInfoPop.setDetailMode(directProject);
                    promotionalInfoPop.show(view, coupon, null);
                } else {
                    moreServiceAtyPop.show(view, atyData);
                }
                break;
            case R.id.service_detail_TvCommentMore: //查看更多评论
                if (mServiceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // Opens the full comment list, passing the whole service object as a Serializable
                // in the bundle.
                String serviceId = mServiceInfo.getServiceId();
                Bundle bundle = new Bundle();
                bundle.putSerializable("service", mServiceInfo);
                UserCommentListAty.start(this, serviceId, "service", bundle);
                break;
            case R.id.service_detail_TvAppoi: //我要预约
                if (!CommonUtil.isNotFastClick()) return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(this);
                } else {
                    if (mServiceInfo == null) {
                        showToast(getString(R.string.text_operating_fail));
                        return;
                    }
                    if (isMemberService) {
                        showEnterMemberInvitationCodeDialog(view.getContext(), mServiceInfo.getMemberDiscount());
                    } else if (isAgentsService) {
                        if (mServiceInfo.isShowWindow()) { // 是否弹窗
                            toastInvitationCodeDialog(mServiceInfo);
                        } else {
                            ConfirmOrderAty.start(this, mServiceId, "", 1);
                        }
                    } else {
                        MDDLogUtil.logTagged("---------------->mBeautyId=", mBeautyId);
                        // Copies the screen's type code into the info object so the form screens
                        // receive it along with the service.
                        mServiceInfo.setServiceType(serviceType);
                        if (isSpikeEvent) {
                            sendHttpCheckSpikeReq(mServiceId, mBeautyId, mType, "2", mServiceInfo, mTvAppoi, mServiceInfo.isDirectProject(), isPintuanProject);
                        } else if (TextUtils.equals(serviceType, "10")) {
                            doNextWork(mTvAppoi, mServiceInfo, mBeautyId, mType, "10", mServiceInfo.isDirectProject(), isPintuanProject);
                        } else {
                            String flag = "";
                            if (TextUtils.equals(serviceType, "11")) {
                                if (exchange == null) {
                                    return;
                                }
                                //门槛步数
                                String snum = exchange.getBuNum();
                                snum = TextUtils.isEmpty(snum) ? "0" : snum;
                                //消耗步数或积分
                                String pnum = exchange.getStepNum();
                                pnum = !TextUtils.isEmpty(pnum) ? pnum : "0";
                                //库存
                                String stock = exchange.getStock();
                                stock = TextUtils.isEmpty(stock) ? "0" : stock;
                                // buNum, stepNum and stock all fall back to "0" when empty.
                                // intValue() truncates, so "4999.9" becomes 4999.
                                int sPoint = new BigDecimal(stock).intValue();
                                //剩余步数
                                int mineStep = new BigDecimal(snum).intValue();
                                //兑换所需积分
                                int myPoint = new BigDecimal(pnum).intValue();
                                // Stock is checked before steps, so zero stock always shows the
                                // out-of-stock dialog. For example, buNum "8000", stepNum "10000"
                                // and stock "5" give 8000 < 10000, which shows the
                                // not-enough-steps dialog; buNum "12000" passes and the flag
                                // becomes "11". A non-numeric value makes BigDecimal throw
                                // NumberFormatException.
                                if (sPoint <= 0) {
                                    showStepCountInventoryShortageDialog(this);
                                    return;
                                }
                                if (mineStep < myPoint) {
                                    showStepCountInsufficientDialog();
                                    return;
                                }
                                flag = "11";
                            }
                            doNextWork(mTvAppoi, mServiceInfo, mBeautyId, mType, flag, mServiceInfo.isDirectProject(), isPintuanProject);
                        }
                    }
                }
                break;
            case R.id.service_detail_TvBpName: //跳转商家界面
            case R.id.rel_beauty_layout:
                if (mServiceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // Opens the merchant page; an empty merchant id does nothing.
                String beautyId = mServiceInfo.getBeautyId();
                if (!TextUtils.isEmpty(beautyId)) {
                    BeautyIntroduceAty.start(view.getContext(), beautyId);
                }
                break;
        }
    }

    private void launchBargain(String programmeId) {
        HttpUtil.launchBargain2(programmeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<LaunchBargainResp>>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                super.onError(errorCode, error, sysError);
                le(errorCode + error);
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity<LaunchBargainResp> entity) {
                // Status 1 opens the bargain detail for the returned id for a result, so its reply
                // can reload this page. Status 2 only shows a toast. Any other status shows the
                // bargain dialog, whose button closes this screen.
                LaunchBargainResp data = entity.getData();
                int id = data.getBargainId();
                int status = data.getStatus();

                // 1：有砍价商品 2：已参与砍价 其他：未参与砍价
                if (status == 1) {
                    BargainDetailAty.startForActivityResult(ServiceDetailAty.this, String.valueOf(id), BargainDetailAty.PAGE_SOURCE_DETAIL, refreshState);
                } else if (status == 2) {
                    showToast("您已发起过砍价哦~");
                } else {
                    toastBargainEventDialog();
                }
            }

        });
    }

    //===================================分享==================================================
    //Android 6.0访问运行时权限回调
    private PermissionHelper.PermissionListener getPermissionListener() {
        // Result of the runtime permission request. On success it shares anchored on the title
        // bar's second right view, the same icon that was tapped; a denial does nothing.
        return new PermissionHelper.PermissionListener() {
            @Override public void onSuccess() {
                sendShareInfoHttpRequest(mTbTitle.getRlRight02());
            }

            @Override public void onFailure() {
            }
        };
    }

    //分享
    private void sendShareInfoHttpRequest(final View view) {
        // Asks for share content of kind "service" for this id and type. Content, image, title and
        // url must all be non-empty; the first missing one is named in a toast and nothing is
        // shared. Only a complete set opens the share popup.
        HttpUtil.getShareContent2("service", mServiceId, serviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ShareContentResp>>() {
            @Override public void onError(int errorCode, String error, String sysError) {
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity<ShareContentResp> entity) {
                //分享数据
                ShareContentResp data = entity.getData();
                if (data == null) {
                    MDDLogUtil.e("TAG-shareshareContent is null");
                    return;
                }
                try {
                    String content = data.getContent();
                    String image = data.getImage();
                    String title = data.getTitle();
                    String url = data.getUrl();
                    if (TextUtils.isEmpty(content)) {//分享内容为空
                        MDDLogUtil.logContent(content);
                        showToast("哎呀!分享失败,内容丢失啦");
                        return;
                    }
                    if (TextUtils.isEmpty(image)) {//分享图片为空
                        MDDLogUtil.logContent(image);
                        showToast("哎呀!分享失败,图片丢失啦");
                        return;
                    }
                    if (TextUtils.isEmpty(title)) {//分享标题为空
                        MDDLogUtil.logContent(title);
                        showToast("哎呀!分享失败,标题丢失啦");
                        return;
                    }
                    if (TextUtils.isEmpty(url)) {//分享原url为空
                        MDDLogUtil.logContent(url);
                        showToast("哎呀!分享失败,原url丢失啦");
                        return;
                    }
                    ShareUtil.showSharePop(data, view, ServiceDetailAty.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    MDDLogUtil.e(e.toString());
                }
            }
        });
    }

    /**
    * 点击收藏
    */
    private void doCollect() {
        // Sends action "2" when the service is already a favourite and "1" otherwise, with target
        // kind 1. On success it posts a CollectEvent(1) through EventClient, flips isCollect and
        // redraws the icons in the current title-bar style. Errors only show a toast and leave the
        // state unchanged.
        HttpUtil.doCollect2(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), 1, mServiceId, isCollect ? "2" : "1").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity entity) {
                try {
                    EventClient.postEvent(new CollectEvent(1));
                    if (isCollect) {
                        isCollect = false;
                        showToast(getString(R.string.text_cancel_collected));
                        setTitleBarTransparent((transparentValue < 1.0f), isCollect);
                    } else {
                        isCollect = true;
                        showToast(getString(R.string.text_collected_success));
                        setTitleBarTransparent((transparentValue < 1.0f), isCollect);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Three routes. Package projects skip the server check and open the appointment form with the
     * service's minutes (serviceTime "60" passes "60"). An empty or "0" merchant id goes to
     * toNextWork locally. Any other merchant id goes through checkReservation with the flag.
     */
    private void doNextWork(TextView tvAppoint, ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo, String beautyId, String type, final String flag, final boolean mIsDirect, boolean isPintuanProject) {
        if (isPackageProject) {
            ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> serviceInfoList = new ArrayList<>();
            serviceInfoList.add(serviceInfo);
            int totalTime = 0;
            for (ServiceInfoResp<ArrayList<ActiveBean>> info : serviceInfoList) {
                totalTime += StringUtil.toInt(info.getServiceTime());
            }
            MDDLogUtil.e("=====>mType=" + mType);
            // The form screens receive the merchant info that initBeautyData stored as the book
            // button's tag; it is null if no merchant was ever bound.
            BelongBeautyBean belongBeautyBean = (BelongBeautyBean) tvAppoint.getTag();
            AppointmentFormAty.start(mContext, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), isPintuanProject);
        } else {
            if (TextUtils.isEmpty(beautyId) || TextUtils.equals(beautyId, "0")) {
                toNextWork(serviceInfo, type, tvAppoint);
            } else {
                checkReservation(beautyId, flag, mIsDirect, isPintuanProject);
            }
        }

    }

    /**
     * 进行预约下一步
     */
    private void toNextWork(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo, String type, TextView tvAppoint) {
        // The list always holds just this one service, so totalTime is its own minutes. Direct
        // projects always open the industry form. Otherwise industry type "1" opens the plain
        // appointment form, and any other type opens the industry form.
        ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> serviceInfoList = new ArrayList<>();
        serviceInfoList.add(serviceInfo);
        int totalTime = 0;
        for (ServiceInfoResp<ArrayList<ActiveBean>> info : serviceInfoList) {
            totalTime += StringUtil.toInt(info.getServiceTime());
        }
        MDDLogUtil.e("=====>mType=" + type);
        BelongBeautyBean belongBeautyBean = (BelongBeautyBean) tvAppoint.getTag();
        if (serviceInfo.isDirectProject()) {
            MDDLogUtil.v("AppoiIndustryFormAty", "serviceInfo.isDirectProject()----ServiceDetailAty");
            AppoiIndustryFormAty.start(this, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), serviceInfo.isDirectProject(), serviceInfo.isPintuanProject());
        } else {
            if (type.equals("1")) {
                MDDLogUtil.v("AppointmentFormAty", "type ==1 ----ServiceDetailAty");
                //非行业预约
                AppointmentFormAty.start(this, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), serviceInfo.isPintuanProject());
            } else {
                MDDLogUtil.v("AppoiIndustryFormAty", "----ServiceDetailAty");
                //行业预约
                AppoiIndustryFormAty.start(this, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), serviceInfo.isDirectProject(), serviceInfo.isPintuanProject());
            }
        }
    }

    /**
     * 请求是否有未完结 订单
     *
     * @param beautyId 商家ID
     */
    private void checkReservation(String beautyId, final String flag, boolean isDirect, boolean isPintuanProject) {
        // The server checks this merchant for blocking orders using the flag. Error 1001 whose
        // message equals the unfinished-order text shows an info dialog, and one equal to the
        // not-yet-commented text offers a link to the comment tab; every other error only shows a
        // toast.
        HttpUtil.checkLogin(beautyId, flag).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<DataModel>>>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                le(errorCode + error);
                if (errorCode == 1001) {
                    if (TextUtils.equals(error, getString(R.string.dialog_service_unfinish))) {
                        showServiceUnFinishDialog(error);
                    } else if (TextUtils.equals(error, getString(R.string.dialog_reservation_service_uncomment))) {
                        showCommentDialog(ServiceDetailAty.this, error);
                    } else {
                        showToast(error);
                    }
                } else {
                    showToast(error);
                }
            }

            // On success the route is chosen from the fields mServiceInfo, mType and the book
            // button's tag rather than doNextWork's arguments. Industry type "1" opens the plain
            // form and any other type opens the industry form with the isDirect flag that was
            // passed in.
            @Override public void onSuccess(BaseEntity<List<DataModel>> entity) {
                try {
                    if (mServiceInfo == null) {
                        showToast("暂时不可预约!");
                        return;
                    }
                    ArrayList<ServiceInfoResp<ArrayList<ActiveBean>>> serviceInfoList = new ArrayList<>();
                    serviceInfoList.add(mServiceInfo);
                    int totalTime = 0;
                    for (ServiceInfoResp<ArrayList<ActiveBean>> info : serviceInfoList) {
                        totalTime += StringUtil.toInt(info.getServiceTime());
                    }
                    MDDLogUtil.e("=====>mType=" + mType);
                    BelongBeautyBean belongBeautyBean = (BelongBeautyBean) mTvAppoi.getTag();
                    if (mType.equals("1")) {
                        MDDLogUtil.v("AppointmentFormAty", "mType.equals(\"1\")---ServiceDetailAty");
                        //非行业预约
                        AppointmentFormAty.start(ServiceDetailAty.this, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), isPintuanProject);
                    } else {
                        MDDLogUtil.v("AppoiIndustryFormAty", "ServiceDetailAty");
                        //行业预约
                        AppoiIndustryFormAty.start(ServiceDetailAty.this, belongBeautyBean, serviceInfoList, String.valueOf(totalTime), isDirect, isPintuanProject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 未评价提示弹窗
    private void showCommentDialog(Context context, String content) {
        // Two buttons. Cancel just closes the dialog; the other opens the order centre's online
        // list on its comment tab, then closes.
        operation(context, getString(R.string.dialog_prompt), content, getString(R.string.text_cancel), new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissCommonDialog();
            }
        }, getString(R.string.text_to_comment), new View.OnClickListener() {
            @Override public void onClick(View v) {
                OrderCenterAty.start(v.getContext(), "default_flag", OrderCenterAty.IOrderClazz.ONLINE, OrderCenterAty.INDEX_COMMENT);
                dismissCommonDialog();
            }
        });
    }

    // 更新标题
    private void updateTitleText(boolean isPackage) {
        // Switches the three section headings between package wording and single-project wording.
        // Member and agent pages overwrite them later with their own headings.
        if (isPackage) {
            tvIntroduction.setText(getString(R.string.text_package_introduction));
            tvDescription.setText(getString(R.string.text_package_description));
            tvServiceStep.setText(getString(R.string.text_package_process));
        } else {
            tvIntroduction.setText(getString(R.string.text_title_project_introduction));
            tvDescription.setText(getString(R.string.text_title_project_description));
            tvServiceStep.setText(getString(R.string.text_title_service_process));
        }
    }

    // 活动已结束弹窗
    private void showEventAlreadyOverDialog(String title, String tips) {
        operation(ServiceDetailAty.this, title, tips, "", null, getString(R.string.dialog_i_know), new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismissCommonDialog();
            }
        });
    }

    /**
     * Closes only the dialog that operation built most recently, and only if it is showing.
     */
    private void dismissCommonDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    //显示通用弹窗
    private void operation(Context context, String title, String tips, String left, View.OnClickListener lc, String right, View.OnClickListener rc) {
        // Builds a new CommonDialog on every call and replaces the field, so dismissCommonDialog
        // targets this one. Cancelable false means only its buttons close it.
        commonDialog = new CommonDialog.Builder(context).setLeftButton(left, lc).setRightButton(right, rc).setTitle(title).setContent(tips).setCancelable(false).create();
        commonDialog.show();
    }

    /**
     * Appends the current user id to the applet path and uses the result both as the mini-program
     * url and as its page path. The share goes to WeChat only, and success, failure and cancel
     * each show a toast.
     */
    public void shareMiniProgram(AppletsShareInfoBean bean) {
        UMMin umMin = new UMMin(bean.getPath() + LoginController.getUserId());
        // 小程序消息封面图片
        umMin.setThumb(new UMImage(mContext, bean.getImage()));
        // 小程序消息title
        umMin.setTitle(bean.getTitle());
        // 小程序消息描述
        umMin.setDescription(bean.getDesc());
        //小程序页面路径
        umMin.setPath(bean.getPath() + LoginController.getUserId());
        //小程序原始id,在微信平台查询
        umMin.setUserName(bean.getUser_name());

        new ShareAction(this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override public void onStart(SHARE_MEDIA share_media) {
            }

            @Override public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败");
            }

            @Override public void onCancel(SHARE_MEDIA share_media) {
                showToast("分享被取消");
            }
        }).share();
    }

    private void sendGetShareInfoToAppletsReq(String platform) {
        // Fetches mini-program share data for the given platform code. A missing share block is
        // ignored without a message, and any exception is only printed.
        HttpUtil.getShareToAppletsInfo2(platform).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<AppletsShareInfoResp>>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                super.onError(errorCode, error, sysError);
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity<AppletsShareInfoResp> entity) {
                try {
                    AppletsShareInfoResp data = entity.getData();
                    AppletsShareInfoBean shareInfo = data.getShareInfo();
                    if (shareInfo != null) {
                        shareMiniProgram(shareInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The share popup hides the QQ, QZone and WeChat-friend entries. Whichever entry is left and
     * chosen, the callback ignores the media and fetches applet info for platform "2".
     */
    private void shareWEIXINAppletsPop(View anchor) {
        SharePop sharePop = new SharePop(this);
        sharePop.setHideQQ(true);
        sharePop.setHideQZone(true);
        sharePop.setHideWeChatFriend(true);
        sharePop.showSharePop(anchor, new SharePop.IGetShareContentListener() {
            @Override public void getShareContent(SHARE_MEDIA media) {
                sendGetShareInfoToAppletsReq("2");
            }
        });
    }

    /**
     * Single-button notice showing the server's unfinished-order text; its only button closes it.
     */
    private void showServiceUnFinishDialog(String tips) {
        operation(ServiceDetailAty.this, getString(R.string.dialog_prompt), tips, "", null, getString(R.string.dialog_i_know), new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismissCommonDialog();
            }
        });
    }

    /**
     * Shown when the step threshold is below the cost. The second button checks the network,
     * closes the dialog and opens the mini-program share popup anchored on the pressed button, so
     * friends can help with steps.
     */
    private void showStepCountInsufficientDialog() {
        operation(this, "您当前步数不足", "很抱歉，无法免费兑换", "取消", new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissCommonDialog();
            }
        }, "请好友凑步数", new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!NetWorkUtil.isNetworkAvailable(ServiceDetailAty.this)) {
                    return;
                }
                dismissCommonDialog();
                shareWEIXINAppletsPop(v);
            }
        });
    }

    /**
     * Out-of-stock notice with a single button that only closes it.
     */
    private void showStepCountInventoryShortageDialog(Context context) {
        operation(context, "该礼品已被兑换完啦!", "库存更新请留意悦享", "", null, "我知道了", new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissCommonDialog();
            }
        });
    }

    //======================================={各种控件的UI处理}======================================================

    private void bindData(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo, long currentTime) {
        // Copies the response flags into fields before filling any views, because the later init
        // methods and the click handlers read those fields (initServiceInfo uses serviceName,
        // initSpikeData uses isPackageProject). The title bar is reset to the transparent style
        // with the fresh favourite state.
        bargainId = serviceInfo.getBargainId();
        isPackageProject = serviceInfo.isPackage();
        isMemberService = serviceInfo.isMemberService();
        isAgentsService = serviceInfo.isAgentsService();
        mBeautyId = serviceInfo.getBeautyId();
        isCollect = serviceInfo.isCollect();
        mType = serviceInfo.getIndustryType();
        directProject = serviceInfo.isDirectProject();
        serviceName = serviceInfo.getServiceName();
        setTitleBarTransparent(true, isCollect);
        //加载图片轮播
        ArrayList<String> imgAdds = serviceInfo.getBanner();
        // The banner is built only when there is at least one image. With exactly one image it
        // shows without looping or indicator dots.
        if (imgAdds.size() > 0) {
            initBanner(imgAdds);
            canLoop(imgAdds);
        }
        if (directProject) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its intrinsic minimum size first.
            Drawable drawableDirectSmall = getResources().getDrawable(R.mipmap.ic_direct_small_label);
            drawableDirectSmall.setBounds(0, 0, drawableDirectSmall.getMinimumWidth(), drawableDirectSmall.getMinimumHeight());
            mTvServiceName.setCompoundDrawablePadding(10);
            mTvServiceName.setCompoundDrawables(drawableDirectSmall, null, null, null);
        }
        // initServiceInfo fills the price block first so initSpikeData, inside updateTitleLayout,
        // can hide that block and the struck-through price afterwards for an active sale.
        initServiceInfo(serviceInfo);
        //初始化标题与活动
        updateTitleLayout(serviceInfo, serviceType, currentTime);
        //初始化活动字段
        initEventLabelData(serviceInfo.getActive());
        //初始化技师字段
        initBeautyData(serviceInfo.getBelongBeauty());
        // 初始化打包项目列表
        initPackageProjectData(serviceInfo.getChildPackage());
        //初始化Html模块
        initHtmlData(serviceInfo.getShow());
        //加载评论
        initUserCommentData(serviceInfo.getComment(), serviceInfo.getCountComment());
        // 判断是不是拼团项目
        if (isPintuanProject) {
            // 拼团价格
            tvOriginalPurchase.setText(String.format("¥%s", serviceInfo.getPrice()));
            // The bottom bar follows the launch type. Group buy shows the group bar with the plain
            // price as the "original purchase" option. Bargain shows the bargain bar, labelled by
            // whether a bargain id exists. Everything else shows the normal book bar.
            bottomLinear.setVisibility(View.GONE);
            bargainLinearLayout.setVisibility(View.GONE);
            pintuanLayout.setVisibility(View.VISIBLE);
        } else if (isBargainProject) {
            // 砍价项目
            tvBargainOriginalPurchase.setText(String.format("¥%s", serviceInfo.getPrice()));
            bottomLinear.setVisibility(View.GONE);
            pintuanLayout.setVisibility(View.GONE);
            bargainLinearLayout.setVisibility(View.VISIBLE);
            tvBargainDesc.setText(bargainId > 0 ? "查看砍价" : "发起砍价");
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            pintuanLayout.setVisibility(View.GONE);
            bargainLinearLayout.setVisibility(View.GONE);
        }
    }

    //初始化服务模块
    private void initServiceInfo(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo) {
        //添加中间横线
        String shopPrice = serviceInfo.getOriginalPrice();
        // The displayed price depends on the type. "3" and plain services show the price, "10"
        // shows the price followed by GlobalUtils.getDName with the currency symbol hidden, and
        // "9" shows the minimum price.
        int userType = serviceInfo.getUserType();
        String projectMoney = serviceInfo.getPrice();
        if (TextUtils.equals(serviceType, "3")) {
            mTvServicePrcie.setText(projectMoney);
        } else if (TextUtils.equals(serviceType, "10")) {
            tvPriceSymbol.setVisibility(View.GONE);
            mTvServicePrcie.setText(projectMoney.concat(GlobalUtils.getDName(this)));
        } else if (TextUtils.equals(serviceType, "9")) {
            mTvServicePrcie.setText(serviceInfo.getMinimumPrice());
        } else {
            //原价服务中展示-------普通项目
            mTvServicePrcie.setText(projectMoney);
        }
        // The user type picks the coupon popup's money: 2 gives the partner price, 3 the member
        // price, and 1 or any other value the plain price. The popup title is set only for 2 and
        // 3.
        switch (userType) {
            //服务专享类型
            case 1: //普通用户---原价
                coupon.setMoney(projectMoney);
                break;
            case 2: // 合伙人
                coupon.setMoney(serviceInfo.getPartnerPrice());
                coupon.setPopTitle("合伙人专享");
                break;
            case 3: // 科录
                coupon.setMoney(serviceInfo.getMemberPrice());
                coupon.setPopTitle("店内会员专享");
                break;
            default:
                coupon.setMoney(projectMoney);
                break;
        }
        //服务名称
        mTvServiceName.setText(serviceName);
        //服务时间
        mTvSerivceTime.setText(serviceInfo.getServiceTime().concat("分钟"));
        //服务预约人数
        mTvAppoiCount.setText(serviceInfo.getAppointTotal().concat(getString(R.string.text_people)));
        //当前为砍价项目
        tvDiscountPriceTitle.setVisibility(isBargainProject ? View.VISIBLE : View.GONE);
        //服务原价
        String content;
        // The label depends on the service. Member and type-"10" services use "原价" with the
        // original price, bargains use "原价" with the current price, and everything else uses "门店价"
        // with the original price.
        if (isMemberService || TextUtils.equals(serviceType, "10")) {
            content = "原价:¥" + shopPrice;
        } else {
            if (isBargainProject) {
                content = "原价:¥" + serviceInfo.getPrice();
            } else {
                content = "门店价:¥" + shopPrice;
            }
        }
        SpannableString spannableString = new SpannableString(content);
        // The strikethrough always starts at index 4. For "原价:¥88" that strikes "88", because the
        // prefix is four characters. For "门店价:¥88" the prefix is five characters, so index 4 is
        // the "¥" and "¥88" is struck.
        spannableString.setSpan(new StrikethroughSpan(), 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvServiceOriginalPrice.setText(spannableString);
    }

    //初始化活动
    private void initEventLabelData(ArrayList<ActiveBean> activeList) {
        // A null or empty list hides the section. If any title is blank, the whole section is
        // hidden, yet the adapter is still filled and atyData is kept for the "more" popups.
        if (activeList != null && activeList.size() > 0) {
            if (checkTitleNull(activeList)) {
                mLlServiceAty.setVisibility(View.GONE);
            } else {
                mLlServiceAty.setVisibility(View.VISIBLE);
            }
            tvPromotions.setVisibility(directProject ? View.GONE : View.VISIBLE);
            ivArrowMore.setBackgroundResource(directProject ? R.mipmap.ic_arrow_right_gray : R.mipmap.icon_act_more);
            //整理数据便于之前的处理--拿取第一个活动
            this.atyData = activeList;
            ServiceAtyAdapter serviceAtyAdapter = new ServiceAtyAdapter(activeList, false);
            serviceAtyAdapter.setDescStyle(directProject);
            mGlServiceAty.setAdapter(serviceAtyAdapter);
        } else {
            mLlServiceAty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first null or empty title and false when every title has text, including
     * when the list is empty.
     */
    private boolean checkTitleNull(List<ActiveBean> activeList) {
        for (ActiveBean activeBean : activeList) {
            if (TextUtils.isEmpty(activeBean.getTitle())) {
                return true;
            }
        }
        return false;
    }

    //初始化技师模块
    private void initBeautyData(BelongBeautyBean belongBeauty) {
        //模块显示
        if (belongBeauty != null) {
            // The merchant info stored as the book button's tag is what the form launchers later
            // read back. A null merchant skips the tag and hides the block, so the tag keeps any
            // earlier value, which is null on the first bind.
            beautyLayoutRel.setVisibility(View.VISIBLE);
            //服务预约按钮添加所属技师信息
            mTvAppoi.setTag(belongBeauty);
            //距离
            String ranges = belongBeauty.getRanges();
            // An empty distance leaves the distance view exactly as the layout or an earlier bind
            // left it.
            if (!TextUtils.isEmpty(ranges)) {
                mTvJuli.setVisibility(TextUtils.isEmpty(ranges) ? View.GONE : View.VISIBLE);
                mTvJuli.setText(ranges);
            }
            //技师头像
            PhotoLoader.loadWebpNoCache(mIvBpImg, belongBeauty.getBeautyCover());
            //技师昵称
            mTvBpName.setText(belongBeauty.getBeautyName());
            //技师评分
            mRbSalon.setRating(belongBeauty.getStoreScore());
        } else {
            beautyLayoutRel.setVisibility(View.GONE);
        }
    }

    // 是否打包项目
    private void initPackageProjectData(ArrayList<childPackageBean> packageList) {
        // No children hides the related list. Otherwise the children are appended to the adapter
        // and shown in a vertical list with scrolling turned off, so it grows inside the outer
        // scroll view.
        if (packageList == null || packageList.size() == 0) {
            serviceRelatedListLinear.setVisibility(View.GONE);
            return;
        }
        serviceRelatedListLinear.setVisibility(View.VISIBLE);
        shrinkListAdapter.addData(packageList);
        NoScrollLayoutManager noScrollLayoutManager = new NoScrollLayoutManager(mContext);
        noScrollLayoutManager.setOrientation(RecyclerView.VERTICAL);
        noScrollLayoutManager.setScrollEnabled(false);
        serviceList.setLayoutManager(noScrollLayoutManager);
        serviceList.setAdapter(shrinkListAdapter);
    }

    //初始Html模块
    private void initHtmlData(final ShowBean show) {
        // Each HTML block is shown only when its text is non-empty and is rendered through
        // loadHtml. The explanation container appears when either the audience or the notes text
        // exists, and each of the two inner rows is shown or hidden on its own.
        String serviceDesc = show.getServiceDesc();
        String peopleUse = show.getPeopleUse();
        String note = show.getNote();
        if (!(TextUtils.isEmpty(serviceDesc)) && serviceDesc.length() > 0) {
            mLlServiceIntroduction.setVisibility(View.VISIBLE);
            loadHtml(serviceDesc, mTvServiceIntroduction);
        } else {
            mLlServiceIntroduction.setVisibility(View.GONE);
        }
        //是否显示服务说明和注意事项
        if (!TextUtils.isEmpty(peopleUse) || !TextUtils.isEmpty(note)) {
            mLlServiceExplain.setVisibility(View.VISIBLE);
            // 对接HTML 富文本显示
            if (!TextUtils.isEmpty(peopleUse) && peopleUse.length() > 0) {
                peopleLinear.setVisibility(View.VISIBLE);
                loadHtml(peopleUse, mTvServiceExplain);
            } else {
                peopleLinear.setVisibility(View.GONE);
            }
            //注意事项
            if (!TextUtils.isEmpty(note) && note.length() > 0) {
                projectDescLinear.setVisibility(View.VISIBLE);
                loadHtml(note, mTvServiceNote);
            } else {
                projectDescLinear.setVisibility(View.GONE);
            }
        } else {
            mLlServiceExplain.setVisibility(View.GONE);
        }

        String servStep = show.getServiceStep();
        if (!(TextUtils.isEmpty(servStep)) && servStep.length() > 0) {
            mLlServiceProcess.setVisibility(View.VISIBLE);
            loadHtml(servStep, mTvServiceProcess);
        } else {
            mLlServiceProcess.setVisibility(View.GONE);
        }
    }

    //初始化用户评论数据
    private void initUserCommentData(List<CommentBean> commentBeanList, int countComment) {
        // With comments present, the adapter gets the list and the "more" link reads "全部评论"
        // followed by the total in the tip colour, for example "全部评论(12)". An empty or null list
        // hides the whole block.
        if (commentBeanList != null && commentBeanList.size() > 0) {
            mLLComment.setVisibility(View.VISIBLE);
            mIntroduceCommentAdapter.updateComments(commentBeanList);
            mTvCommentMore.setText("全部评论");
            mTvCommentMore.append(FontColorUtils.getColorText(this, R.color.txt_tip, "(" + countComment + ")"));
        } else {
            mLLComment.setVisibility(View.GONE);
        }
    }

    //加载轮播图
    private void initBanner(ArrayList<String> imgAdds) {

        // Each page uses a ServiceBannerHolder, and the two indicator drawables mark unselected
        // and selected dots. Item taps do nothing.
        mCbImg.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, imgAdds).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white}).setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {

            }
        });
    }


    /**
     * 判断是否需要轮播
     */
    private void canLoop(List<String> data) {
        // Two or more images turn on looping, show the dots and start a 3000 ms auto-scroll if it
        // is not already running. Zero or one image hides the dots. onResume reads the stored flag
        // later.
        mIsStartTurning = data != null && data.size() >= 2;
        mCbImg.setCanLoop(mIsStartTurning);
        if (mIsStartTurning) {
            mCbImg.setPointViewVisible(View.VISIBLE);
            if (!mCbImg.isTurning()) {
                mCbImg.startTurning(3000);
            }
        } else {
            mCbImg.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 渐变辅助
     */
    private void measuredTitleBarHeight() {
        //获取轮播图高度
        mCbImg.post(new Runnable() {
            // Runs after the banner is laid out; measure(0, 0) passes unspecified size specs, so
            // the banner reports its natural height. Until this runs, mMaxScrollY keeps its
            // default of 200.
            @Override public void run() {
                mCbImg.measure(0, 0);
                mMaxScrollY = mCbImg.getMeasuredHeight();
            }
        });
        //设置渐变监听
        serviceDetailScroll.setScrollViewListener(getScrollViewListener());
    }

    /**
     * 进行监听
     */
    private ObservableScrollView.ScrollViewListener getScrollViewListener() {
        return new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Fraction of the banner scrolled past. With mMaxScrollY 200, y 100 gives 0.5 and
                // a background halfway between transparent black and opaque white; y 250 clamps to
                // 1, which switches to the solid white style.
                float alphaFactor = y * 1.0f / mMaxScrollY;
                transparentValue = Math.min(alphaFactor, 1.0f);
                //计算渐变的颜色
                int evaluate = (int) new ArgbEvaluator().evaluate(transparentValue, 0x00000000, 0xffffffff);
                setTitleBarTransparent(transparentValue < 1.0f, isCollect);
                // The blended colour is applied only strictly between 0 and 1. At 0, the
                // transparent style's image background stays; at 1, the white background from the
                // solid style stays.
                if (transparentValue > 0 && transparentValue < 1.0f) {
                    mTbTitle.setBackgroundColor(evaluate);
                }
            }
        };
    }

    /**
     *
     * @param isTransparent 两种可能性 ①透明 ②非透明
     * @param isCollect 是否收藏
     */
    private void setTitleBarTransparent(boolean isTransparent, boolean isCollect) {
        // Two complete icon sets. The transparent style hides the title and uses round icons on
        // the image background with no bottom line. The solid style shows "项目详情" on white with
        // plain icons and a bottom line. The heart icon in both follows isCollect.
        TextView mTvTitle = mTbTitle.getTvTitle();
        if (isTransparent) { // 透明
            MddStatusBarUtils.setStatusBarLightMode(this, false, true);
            mTvTitle.setVisibility(View.GONE);
            if (isCollect) {
                mTbTitle.setRightImg(R.mipmap.icon_dtl_collent_round);
            } else {
                mTbTitle.setRightImg(R.mipmap.icon_dtl_uncollent_round);
            }
            mTbTitle.setBackgroundResource(R.mipmap.til_bg);
            mTbTitle.setLeftImg(R.mipmap.icon_dtl_arrow_left_round);
            mTbTitle.setIvRight2Img(R.mipmap.icon_new_detail_share_round);
            mTbTitle.hideBottomLine();
        } else { // 非透明，背景变白
            MddStatusBarUtils.setStatusBarLightMode(this, false, false);
            mTvTitle.setText("项目详情");
            mTvTitle.setVisibility(View.VISIBLE);
            if (isCollect) {
                mTbTitle.setRightImg(R.mipmap.ic_nav_collected);
            } else {
                mTbTitle.setRightImg(R.mipmap.ic_collect_normal);
            }
            mTbTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mTbTitle.setLeftImg(R.mipmap.ic_nav_back);
            mTbTitle.setIvRight2Img(R.mipmap.ic_share);
            mTbTitle.showBottomLine();
        }
    }

    //显示预约活动部分
    private void showEventIcon(boolean isVisiable, int resId, String descTitle) {
        // A resId of 0 keeps whatever icon the label already had, so callers that hide the label
        // pass 0.
        if (isVisiable) {
            spikeLinearLayout.setVisibility(View.VISIBLE);
            if (resId != 0) {
                ivStatusIcon.setImageResource(resId);
            }
            tvSpikeDescTitle.setText(descTitle);
        } else {
            spikeLinearLayout.setVisibility(View.GONE);
        }
    }

    //处理秒杀服务时间==========================

    private void startCountdown(CountdownView countdownView, long tEndTime, long tStartTime, final int openStatus) {
        // Both times are taken as seconds, so the gap becomes milliseconds. For example, an end of
        // 500 and a current time of 440 give (500 - 440) × 1000 = 60000 ms.
        long countTime;
        countTime = tEndTime * 1000 - tStartTime * 1000;
        countdownView.setTag(TAG_TIME);
        MDDLogUtil.v("countdownTime", countTime + ",mEndTime=" + tEndTime + ",mStartTime=" + tStartTime + ",openStatus=" + openStatus);
        countdownView.start(countTime);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override public void onEnd(CountdownView cv) {
                MDDLogUtil.v("startCountdown", "service-detail-倒计时结束");
                // The listener acts only when the view still carries this screen's tag and the
                // clock reads exactly 0:00:00, so an end event from any other state is ignored.
                if (TextUtils.equals(TAG_TIME, (String) cv.getTag())) {
                    int hour = cv.getHour();
                    int minute = cv.getMinute();
                    int second = cv.getSecond();
                    if (hour == 0 && minute == 0 && second == 0) {
                        // Statuses 1 and 2 reload the detail so the sale's next state is shown.
                        // Any other status shows the sale dialog in state 3 and marks the sale as
                        // timed out.
                        if (openStatus == 1 || openStatus == 2) {
                            sendProjectDetailHttpReq(mServiceId, serviceType, isAutoToastPintuanDialog);
                        } else {
                            MDDLogUtil.v("", "倒计时结束");
                            toastSecKillEventDialog(3);
                            isTimeOut = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Null or status -1 means there is no sale: the price block is shown, isTimeOut is set, and
     * the book button reads buy-now for packages or book otherwise. Any other status sets
     * isSpikeEvent.
     */
    private void initSpikeData(SecKillBean secKill, String originalPrice) {
        if (secKill == null || secKill.getOpenStatus() == -1) {
            isTimeOut = true; // 时间过期
            isSpikeEvent = false;
            rootSpikeLayoutRel.setVisibility(View.GONE);
            detailPriceLinear.setVisibility(View.VISIBLE);
            mTvAppoi.setText(isPackageProject ? getString(R.string.text_buy_now) : getString(R.string.text_new_appointment));
            return;
        }
        isSpikeEvent = true;
        int openStatus = secKill.getOpenStatus();
        MDDLogUtil.v("openStatus", openStatus);
        // Status 1 shows the plain price block with no label and starts no countdown.
        if (openStatus == 1) {
            rootSpikeLayoutRel.setVisibility(View.GONE);
            detailPriceLinear.setVisibility(View.VISIBLE);
            showEventIcon(false, 0, "");
            mTvAppoi.setText(isPackageProject ? getString(R.string.text_buy_now) : getString(R.string.text_new_appointment));
        } else if (openStatus == 2) {
            String title = secKill.getActTitle();
            rootSpikeLayoutRel.setVisibility(View.GONE);
            showEventIcon(true, R.mipmap.icon_spike_label, title);
            detailPriceLinear.setVisibility(View.VISIBLE);
            mTvAppoi.setText(isPackageProject ? getString(R.string.text_buy_now) : getString(R.string.text_new_appointment));
            // 有倒计时才开启计时器
            Long countDown = secKill.getCountDown();
            // A countdown starts only with a non-null, non-zero end time and a known server time;
            // otherwise the label is shown without a timer.
            if (countDown == null || countDown == 0 || currentTime == 0) return;
            startCountdown(countdownView, countDown, currentTime, openStatus);
        } else {
            // Any other status replaces the price block with the sale block. The sale block is
            // hidden too when the promotion price is empty. The button reads "立即抢购", and discount,
            // original price and purchase limit are filled in.
            detailPriceLinear.setVisibility(View.GONE);
            mTvServiceOriginalPrice.setVisibility(View.GONE);
            String pormotionPrice = secKill.getPormotionPrice();
            rootSpikeLayoutRel.setVisibility(TextUtils.isEmpty(pormotionPrice) ? View.GONE : View.VISIBLE);
            showEventIcon(false, 0, "");
            mTvAppoi.setText("立即抢购");
            tvSpikePrice.setText(pormotionPrice);
            tvDiscount.setText(String.format("%s折", secKill.getDiscount()));
            tvDiDiPrice.setText(String.format("悦享价:¥%s", originalPrice));
            tvRestrictionPrice.setText(String.format("限购:%s", secKill.getLimitNum()));
            // 有倒计时才开启计时器
            Long countDown = secKill.getCountDown();
            if (countDown == null || countDown == 0 || currentTime == 0) return;
            startCountdown(countdownView, countDown, currentTime, openStatus);
        }
    }

    /**
     * Shows the service name, the step cost as "N步" and the stock as "剩余：N". A null exchange
     * leaves these views untouched.
     */
    private void bindDataToStepCountTitleView(String title, StepCountExchangeResp exchange) {
        if (exchange != null) {
            String buyGoods = exchange.getStepNum();
            String inventory = exchange.getStock();
            tvStepCountTitle.setText(title);
            tvExchangeStepCount.setText(String.format("%s步", buyGoods));
            tvStepCountStock.setText(String.format("剩余：%s", inventory));
        }
    }

    /**
     * The type code decides the header: "2" runs the flash-sale logic, "3" the group-buy logic,
     * and "11" the step-exchange header. Everything else is split, in order, into package, member,
     * agent or plain service, so a package that is also a member service is treated as a package.
     */
    private void updateTitleLayout(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo, String serviceType, long currentTime) {
        String originalPrice = serviceInfo.getOriginalPrice();
        if (TextUtils.equals(serviceType, "2")) {
            updateTitleText(serviceInfo.isPackage());
            SecKillBean secKill = serviceInfo.getSecKill();
            //处理秒杀状态
            initSpikeData(secKill, originalPrice);
        } else if (TextUtils.equals(serviceType, "3")) {
            updateTitleText(serviceInfo.isPackage());
            DetailPintuanModel pintuan = serviceInfo.getPintuan();
            if (pintuan != null) {
                // 处理拼团项目
                initPintuanProject(pintuan, currentTime);
            } else {
                mTvAppoi.setText(getString(R.string.text_buy_now));
            }
        } else if (TextUtils.equals(serviceType, "11")) {
            // 处理步数兑换
            normalServiceHeadLinear.setVisibility(View.GONE);
            clStepCountHeader.setVisibility(View.VISIBLE);
            tvExchangeDesc.setVisibility(View.VISIBLE);
            // The exchange data is kept for the booking click. If today's exchange was already
            // used, the button reads "您今日已兑换" and is disabled.
            exchange = serviceInfo.getExchange();
            bindDataToStepCountTitleView(serviceName, exchange);
            mTvAppoi.setText(exchange.isExchange() ? "您今日已兑换" : "免费兑换");
            mTvAppoi.setEnabled(!exchange.isExchange());
        } else {
            if (serviceInfo.isPackage()) { // 是否打包项目
                updateTitleText(true);
                mTvAppoi.setText(getString(R.string.text_buy_now));
            } else if (serviceInfo.isMemberService()) {
                // 处理会员项目
                initMemberProjectInfo(serviceInfo);
            } else if (serviceInfo.isAgentsService()) {
                // 处理代理项目
                initAgentsProjectInfo(serviceInfo);
            } else {
                updateTitleText(false);
                mTvAppoi.setText(getString(R.string.text_new_appointment));
            }
        }
    }

    // 处理拼团项目
    private void initPintuanProject(DetailPintuanModel pintuan, long currentTime) {
        // A non-empty activity title shows the group label with that title; an empty one hides the
        // label. The group price is always set.
        String actTitle = pintuan.getActTitle();
        if (!TextUtils.isEmpty(actTitle)) {
            showEventIcon(true, R.mipmap.icon_label_teamwork, actTitle);
        } else {
            showEventIcon(false, R.mipmap.icon_label_teamwork, "");
        }
        tvGroupPurchasePrice.setText(String.format("¥%s", pintuan.getPormotionPrice()));
        List<DetailPintuanModel.DetailPintuanUserInfo> userInfos = pintuan.getPintuanUserInfos();
        if (userInfos != null && userInfos.size() > 0) {
            pintuanListLinear.setVisibility(View.VISIBLE);
            // The "more groups" link appears only when two or more open groups are listed.
            tvMorePintuan.setVisibility(userInfos.size() < 2 ? View.GONE : View.VISIBLE);
            // A new adapter is made on each bind. The server time is set before the data so each
            // row's countdown is measured against it rather than the device clock.
            DetailPintuanProjectListAdapter pintuanAdapter = new DetailPintuanProjectListAdapter(new ArrayList<DetailPintuanModel.DetailPintuanUserInfo>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPintuanList.setLayoutManager(linearLayoutManager);
            rvPintuanList.setAdapter(pintuanAdapter);
            pintuanAdapter.setCurrentTime(currentTime);
            pintuanAdapter.setNewData(userInfos);
            pintuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DetailPintuanModel.DetailPintuanUserInfo info = (DetailPintuanModel.DetailPintuanUserInfo) adapter.getData().get(position);
                    // Rows whose time has ended ignore taps. The user's own unfinished group opens
                    // the invite-friends screen, and it needs an order id.
                    if (info.isTimeEnd()) {
                        return;
                    }
                    boolean isTeam = info.isTeam();
                    if (isTeam) { // 当前用户本人发起的组队 未完结 邀请好友
                        String orderId = info.getOrderId();
                        if (TextUtils.isEmpty(orderId)) {
                            showToast("邀请好友失败!");
                            return;
                        }
                        InviteFriendActivity.start(view.getContext(), orderId, true);
                    } else {
                        // Reads the time left from that row's running countdown, so the join
                        // dialog continues from the value on screen.
                        CountdownView countdownView = pintuanAdapter.getCountdownViewDetailList().get(position);
                        long remainTime = Long.valueOf(countdownView.getRemainTime());
                        info.setTotalTime(remainTime);
                        toastPintuanPeopleDialog(info);
                    }
                }
            });
            pintuanAdapter.setCountdownCallbackListener(new DetailPintuanProjectListAdapter.OnCountdownCallbackListener() {
                // Called when a row's countdown ends. The row is removed only while the list still
                // has items, and the whole list block is hidden once it becomes empty.
                @Override public void onRemoveProject(int position) {
                    List<DetailPintuanModel.DetailPintuanUserInfo> data = pintuanAdapter.getData();
                    // The row is removed only while the list still has entries. The list is hidden
                    // once it is empty.
                    if (data.size() > 0) {
                        data.remove(position);
                        pintuanAdapter.notifyDataSetChanged();
                    }
                    if (data.size() == 0) {
                        pintuanListLinear.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            pintuanListLinear.setVisibility(View.GONE);
        }
    }

    // 加载拼团列表
    private void sendPintuanListHttpReq(String projectId, final int isQueryAll, int type) {
        // isQueryAll 2 takes only the first group and opens its join dialog; any other value opens
        // the full list dialog. A null user list shows a failure toast, and an empty list with
        // isQueryAll 2 does nothing.
        HttpUtil.getProjectPintuanList(projectId, isQueryAll, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<DetailPintuanModel>>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                super.onError(errorCode, error, sysError);
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity<DetailPintuanModel> entity) {
                try {
                    DetailPintuanModel data = entity.getData();
                    String pageFlag = data.getIsPage();
                    List<DetailPintuanModel.DetailPintuanUserInfo> userInfos = data.getPintuanUserInfos();
                    if (userInfos == null) {
                        showToast("加载失败!");
                        return;
                    }
                    long currentTime = Long.valueOf(entity.getRespTime());
                    if (isQueryAll == 2) { // 只取第一条
                        if (userInfos.size() <= 0) return;
                        DetailPintuanModel.DetailPintuanUserInfo info = userInfos.get(0);
                        // Time left in milliseconds is the group's end time minus the server time,
                        // both in seconds. For example, a pastTime of 1000 and a response time of
                        // 940 give 60000 ms.
                        long pastMillis = Long.valueOf(info.getPastTime()) * 1000;
                        long overMillis = pastMillis - currentTime * 1000;
                        info.setTotalTime(overMillis);
                        toastPintuanPeopleDialog(info);
                    } else { // 完整列表
                        toastPintuanDialog(userInfos, projectId, pageFlag, currentTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 处理会员项目
    private void initMemberProjectInfo(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo) {
        // Member pages rename the process heading to member benefits and show the booking count in
        // its own view. They hide the booking row, the activities, the merchant block, the
        // comments and the explanation and note texts.
        tvServiceStep.setText(getString(R.string.mine_member_benefits));
        // 初始化会员服务介绍
        tvMemberReservationCount.setText(serviceInfo.getAppointTotal().concat(getString(R.string.text_people)));
        tvMemberReservationCount.setVisibility(View.VISIBLE);
        reservationItemLinear.setVisibility(View.GONE);
        mLlServiceAty.setVisibility(View.GONE);
        beautyLayoutRel.setVisibility(View.GONE);
        mLLComment.setVisibility(View.GONE);
        // A user who is already a member sees the bought label on a disabled button; everyone else
        // sees buy-now.
        if (serviceInfo.isBuyerMember()) { // 已经是会员了
            mTvAppoi.setText(getString(R.string.text_bought));
            mTvAppoi.setEnabled(false);
        } else {
            mTvAppoi.setText(getString(R.string.text_buy_now));
        }
        serviceDetailTvServiceExplainTXT.setVisibility(View.GONE);
        mTvServiceExplain.setVisibility(View.GONE);
        serviceDetailTvServiceNoteTXT.setVisibility(View.GONE);
    }

    private void loadHtml(String data, TextView container) {
        // Renders the text as HTML with auto-fix turned on. bind(this) ties the loaded resources
        // to this activity, which is why onDestroy calls RichText.clear.
        RichText.from(data).type(RichType.html).autoFix(true).bind(this).into(container);
    }

    // 处理代理项目
    private void initAgentsProjectInfo(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo) {
        // Agent pages hide the share icon, the normal header, the merchant block, the comments,
        // the audience row and the notes text. They show the agent header instead and rename the
        // three section headings.
        mTbTitle.setRight02Visibility(View.GONE);
        String title = serviceInfo.getServiceName();
        String deposit = serviceInfo.getPrice();
        // 隐藏正常头部
        normalServiceHeadLinear.setVisibility(View.GONE);
        // 隐藏店铺位置
        beautyLayoutRel.setVisibility(View.GONE);
        // 隐藏评论界面
        mLLComment.setVisibility(View.GONE);
        peopleLinear.setVisibility(View.GONE);
        serviceDetailTvServiceNoteTXT.setVisibility(View.GONE);
        // 初始化代理项目头部信息
        agentsHeadLinear.setVisibility(View.VISIBLE);
        tvAgentsServiceTitle.setText(title);
        tvIntroduction.setText(getString(R.string.text_consumer_rights)); // 消费权益
        tvDescription.setText(getString(R.string.text_value_added_benefits));
        tvServiceStep.setText(getString(R.string.text_pipeline_income)); // 渠道收益
        // For a booking-type agent service, the price is shown as a deposit and the phone row
        // appears. In both branches the join button is disabled once the user has already bought
        // the agent service.
        if (serviceInfo.isBook()) {
            tvAgentsServiceDeposit.setText(String.format("订金 ¥%s", deposit));
            serviceTelLinear.setVisibility(View.VISIBLE);
            mTvAppoi.setEnabled(!serviceInfo.isBuyAgent());
            mTvAppoi.setText(getString(R.string.text_prepaid_join));
        } else {
            tvAgentsServiceDeposit.setText(String.format("¥%s", deposit));
            mTvAppoi.setEnabled(!serviceInfo.isBuyAgent());
            mTvAppoi.setText(getString(R.string.text_join_now));
        }
    }

    //============================拿数据==========================================

    /**
     * 获取项目详情
     *
     * @param mProjectId       项目id
     * @param isAutoToastDialog 是否自动弹出拼团列表对话框
     */
    private void sendProjectDetailHttpReq(String mProjectId, String serviceType, boolean isAutoToastDialog) {
        // Loads the detail for this id and type. A timeout shows the retryable error view, a
        // server error shows the empty view with the no-data text, and a success with data shows
        // content and binds it. Both failure cases also switch the title bar to the solid style so
        // its icons stay visible.
        HttpUtil.getServiceShow2(mProjectId, serviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ServiceInfoResp<ArrayList<ActiveBean>>>>() {
                    @Override public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        viewHelper.showError();
                        setTitleBarTransparent(false, isCollect);
                    }

                    @Override public void onError(int errorCode, String error, String sysError) {
                        le(error + errorCode);
                        showToast(error);
                        //加载失败显示
                        viewHelper.showEmpty();
                        LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                    }

                    @Override public void onSuccess(BaseEntity<ServiceInfoResp<ArrayList<ActiveBean>>> entity) {
                        try {
                            //初始化对象数据
                            mServiceInfo = entity.getData();
                            // The response time becomes the screen's "now" for every countdown
                            // started during this bind.
                            currentTime = Long.valueOf(entity.getRespTime());
                            if (mServiceInfo != null) {
                                viewHelper.showContent(); //显示成功
                                bindData(mServiceInfo, currentTime);
                                // When the launch asked for it, the first open group's join dialog
                                // is fetched after binding, using isQueryAll 2.
                                if (isAutoToastDialog) {
                                    sendPintuanListHttpReq(mServiceId, 2, 1);
                                }
                            } else {
                                viewHelper.showEmpty();//加载失败显示
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                                setTitleBarTransparent(false, isCollect);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            viewHelper.showError();
                            setTitleBarTransparent(false, isCollect);
                        }
                    }
                });
    }


    //检查秒杀服务状态进行处理数据
    private void sendHttpCheckSpikeReq(String serviceId, final String beautyId, final String type, final String flag, final ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo, final TextView tvAppoint, final boolean mIsDirect, final boolean is) {
        // Checks the flash-sale status just before booking. Buy status 2 shows the sale dialog
        // with that status and stops; any other status continues to doNextWork with the caller's
        // arguments. A null response does nothing.
        HttpUtil.getFlashSaleStatus(serviceId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<FlashSaleStatusBean>>() {
            @Override public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                super.onError(errorCode, error, sysError);
                showToast(error);
            }

            @Override public void onSuccess(BaseEntity<FlashSaleStatusBean> entity) {
                FlashSaleStatusBean data = entity.getData();
                if (data == null) return;
                int buyStatus = data.getBuyStatus();
                if (buyStatus == 2) {
                    toastSecKillEventDialog(buyStatus);
                } else {
                    doNextWork(tvAppoint, serviceInfo, beautyId, type, flag, mIsDirect, is);
                }
            }
        });
    }


    //======================================弹窗======================================
    //加载秒杀返回的dialog
    private SpikeEventHolder initToastEventDialog() {
        // The config is built here once but is not used when showing; toastSecKillEventDialog
        // builds a fresh config for the same holder each time.
        SpikeEventHolder spikeEventHolder = new SpikeEventHolder(mContext);
        configBean = StyledDialog.buildCustom(spikeEventHolder);
        configBean.setCancelable(false, false);
        configBean.setActivity(this);
        return spikeEventHolder;
    }

    /**
     * The list dialog takes 80% of the screen width, has no shadow and can be dismissed by back or
     * an outside touch. Tapping the user's own group opens the invite screen when an order id
     * exists; any other group opens the join dialog.
     */
    private void toastPintuanDialog(List<DetailPintuanModel.DetailPintuanUserInfo> data, String projectId, String pageFlag, long currentTime) {
        PintuanProjectListHolder pintuanProjectListHolder = new PintuanProjectListHolder(mContext);
        ConfigBean configBean = StyledDialog.buildCustom(pintuanProjectListHolder);
        pintuanProjectListHolder.setUserInfos(data);
        pintuanProjectListHolder.setProjectId(projectId);
        pintuanProjectListHolder.setPageFlag(pageFlag);
        pintuanProjectListHolder.setCurrentTime(currentTime);
        pintuanProjectListHolder.assingDatasAndEvents(mContext, configBean);
        configBean.forceWidthPercent = 0.8f;
        configBean.setHasShadow(false);
        configBean.setActivity(this);
        configBean.setCancelable(true, true);
        configBean.show();
        pintuanProjectListHolder.setClickListener(new PintuanProjectListHolder.OnClickPintuanListener() {
            @Override public void onClick(DetailPintuanModel.DetailPintuanUserInfo userInfo, int position, long millisInFuture) {
                boolean isTeam = userInfo.isTeam();
                if (isTeam) {
                    String orderId = userInfo.getOrderId();
                    if (TextUtils.isEmpty(orderId)) return;
                    InviteFriendActivity.start(ServiceDetailAty.this, orderId, true);
                } else {
                    toastPintuanPeopleDialog(userInfo);
                }
            }
        });
    }

    /**
     * The join dialog has the same size and cancel rules as the list dialog. Joining needs login
     * and loaded detail data; it then records the group id with type "1" on the info and books
     * with flag "3".
     */
    private void toastPintuanPeopleDialog(DetailPintuanModel.DetailPintuanUserInfo userInfo) {
        PintuanPeopleNumberHolder pintuanPeopleNumberHolder = new PintuanPeopleNumberHolder(mContext);
        ConfigBean configBean = StyledDialog.buildCustom(pintuanPeopleNumberHolder);
        pintuanPeopleNumberHolder.setUserInfo(userInfo);
        pintuanPeopleNumberHolder.assingDatasAndEvents(mContext, configBean);
        configBean.forceWidthPercent = 0.8f;
        configBean.setHasShadow(false);
        configBean.setActivity(this);
        configBean.setCancelable(true, true);
        configBean.show();
        pintuanPeopleNumberHolder.setListener(new PintuanPeopleNumberHolder.OnJoinGroupListener() {
            @Override public void onJoinTeamwork(DetailPintuanModel.DetailPintuanUserInfo info) {
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                    return;
                }
                if (mServiceInfo == null) {
                    showToast("获取信息失败!");
                    return;
                }
                String pintuanId = info.getId();
                mServiceInfo.setPintuanProject(true);
                mServiceInfo.setPintuanId(pintuanId);
                mServiceInfo.setPintuanType("1");
                // The info object now carries the group-buy flag as true, while the last argument
                // passes the screen's own isPintuanProject field.
                doNextWork(mTvAppoi, mServiceInfo, mBeautyId, mType, "3", mServiceInfo.isDirectProject(), isPintuanProject);
            }
        });
    }

    //显示对话框
    private void toastSecKillEventDialog(int buyStatus) {
        // Puts the holder into the given state, builds a new config for it and shows it at 80%
        // width, not dismissable. In the dialog, state 3 reloads the detail to reflect the expired
        // sale, and any other state goes to the main tab.
        if (spikeEventHolder != null) {
            spikeEventHolder.setSpikeState(buyStatus);
            ConfigBean configBean = StyledDialog.buildCustom(spikeEventHolder).setActivity(this);   // the spike holder's own dialog: the field's is the bargain holder's
            spikeEventHolder.assingDatasAndEvents(mContext, configBean);
            //强制改变宽高比例
            configBean.forceWidthPercent = 0.8f;
            configBean.setCancelable(false, false);
            configBean.show();
            spikeEventHolder.setClickListener(new SpikeEventHolder.OnSpikeClickListener() {
                @Override public void onClick(int spikeStatus) {
                    if (spikeStatus == 3) {
                        //刷新数据  ---- 处理秒杀过期
                        sendProjectDetailHttpReq(mServiceId, serviceType, isAutoToastPintuanDialog);
                    } else {
                        //点击跳转到首页
                        MainTabAty.toMainTabActivity();
                    }
                }
            });
        }
    }

    //=================================== 邀请码 ========================

    //显示邀请码对话框
    private void toastInvitationCodeDialog(ServiceInfoResp<ArrayList<ActiveBean>> serviceInfo) {
        // Builds an invite-code dialog for the service's genre and id. The prompt is the server's
        // window title for agent services and the member discount text otherwise. Nothing is shown
        // for a null service.
        if (serviceInfo != null) {
            String memberDiscount = serviceInfo.getMemberDiscount();
            String prompt = serviceInfo.getWindowTitle();
            EnterInvitationCodeHolder invitationCodeHolder = new EnterInvitationCodeHolder(mContext);
            invitationCodeHolder.setType(serviceInfo.getGenre());
            invitationCodeHolder.setSourceId(mServiceId);
            if (serviceInfo.isAgentsService()) {
                invitationCodeHolder.setPrompt(prompt);
            } else {
                invitationCodeHolder.setPrompt(memberDiscount);
            }
            ConfigBean configBean = StyledDialog.buildCustom(invitationCodeHolder);
            invitationCodeHolder.assingDatasAndEvents(mContext, configBean);
            configBean.show();
        }
    }

    //会员邀请码
    private void showEnterMemberInvitationCodeDialog(Context context, String memberDiscount) {
        // Choosing to continue without a code opens order confirmation for the member item with an
        // empty code. Entering a code checks it on the server first. Cancel does nothing, and the
        // dialog is shown only if it is not already showing.
        final ServiceDetailFlipDialog dialog = new ServiceDetailFlipDialog(context, memberDiscount);
        dialog.setInvitationCodeClickListener(new ServiceDetailFlipDialog.OnInvitationCodeClickListener() {
            @Override public void doNotEnterConfirm() {
                ConfirmOrderAty.start(context, LoginController.getMemberItemId(), "", 1);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override public void doEnterConfirm(String code) {
                sendHttpCheckMemberCodeRequest(dialog, context, code);
            }

            @Override public void doCancel() {

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A valid code opens order confirmation with that code and closes the dialog; an invalid one
     * keeps the dialog open and shows the server's message inside it.
     */
    private void sendHttpCheckMemberCodeRequest(final ServiceDetailFlipDialog dialog, final Context context, final String code) {
        HttpUtil.checkMemberCode(code).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override public void onSuccess(BaseEntity entity) {
                ConfirmOrderAty.start(context, LoginController.getMemberItemId(), code, 1);
                dialog.dismiss();
            }

            @Override public void onError(int errorCode, String error, String sysError) {
                super.onError(errorCode, error, sysError);
                dialog.showEnterErrorInfo(error);
            }
        });
    }

    //=================================砍价============================
    private void toastBargainEventDialog() {
        // Shows the bargain holder at 70% width, not dismissable by back or an outside touch,
        // using the config that BargainEventHolder() built. Its only button closes this screen.
        if (bargainEventHolder != null) {
            bargainEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent = 0.7f;
            configBean.setCancelable(false, false);
            configBean.show();
            bargainEventHolder.setClickListener(new BargainEventHolder.OnClickListener() {
                @Override public void onClick() {
                    finish();
                }
            });
        }
    }
}

/*
 * Shows the detail page of a service package. The activity reads a service id, an optional service
 * type and a return-to-home flag from its launch intent, then requests the package from the
 * server. From the response it fills a banner, prices, a shop card, a child-package list, HTML
 * description sections and comments. A flash-sale block decides which price rows show, and it may
 * start a countdown timed against the server clock; at zero the countdown reloads the page or
 * opens a blocking dialog. Scrolling fades the title bar from transparent to white over the
 * banner's height. The buy button goes through login, then an optional flash-sale status check,
 * then one of two appointment forms.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import cn.iwgang.countdownview.CountdownView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.FlashSaleStatusBean;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.seckill.SecKillBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.IntroduceCommentAdapter;
import com.zennerel.client.ui.adapter.ServiceAtyAdapter;
import com.zennerel.client.ui.adapter.ShrinkListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.MoreServiceAtyPop;
import com.zennerel.client.ui.dialog.holder.SpikeEventHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.NoScrollLayoutManager;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Built on the TitleBarAty hooks initVariables, initViews and loadData. loadData uses viewHelper,
 * which initView creates from initViews, so the views must be set up before any load starts.
 */
public class PackDetailAty extends TitleBarAty {

    @BindView(R.id.service_detail_TbTitle)
    public TitleBar mTbTitle;
    @BindView(R.id.service_detail_LLComment)
    public LinearLayout userCommentLayout;           //用户评论
    @BindView(R.id.service_detail_TvCommentMore)
    public TextView mTvCommentMore;
    @BindView(R.id.servie_detail_CbImg)
    public ConvenientBanner mCbImg;
    @BindView(R.id.servie_detail_TvServiceName)
    public TextView mTvServiceName;                  //服务名称
    @BindView(R.id.servie_detail_TvServiceOriginalPrice)
    public TextView mTvServiceOriginalPrice;         //门店原价
    @BindView(R.id.servie_detail_TvServicePrcie)
    public TextView mTvServicePrcie;                 //服务价格
    @BindView(R.id.service_detail_TvSerivceTime)
    public TextView mTvSerivceTime;                  //服务时间
    @BindView(R.id.service_detail_TvAppoiCount)
    public TextView mTvAppoiCount;                   //预约成交总数
    @BindView(R.id.service_detail_TvAppoi)
    public TextView mTvAppoi;                        //预约/购买按钮

    @BindView(R.id.service_detail_IvBpImg)
    public ImageView mIvBpImg;                       //美容师头像
    @BindView(R.id.service_detail_TvJuli)
    public TextView mTvJuli;                         //美容师距离你多少km
    @BindView(R.id.service_detail_TvBpName)
    public TextView mTvBpName;                       //美容师名称
    @BindView(R.id.service_detail_RbSalon)
    public RatingBar mRbSalon;                       //门店星级
    @BindView(R.id.service_detail_GlServiceAty)
    public GridLayoutList mGlServiceAty;
    @BindView(R.id.service_detail_LlServiceAty)
    public LinearLayout mLlServiceAty;
    @BindView(R.id.service_detail_LlServiceIntroduction)
    public LinearLayout mLlServiceIntroduction;      //服务介绍
    @BindView(R.id.service_detail_TvServiceIntroduction)
    public TextView mTvServiceIntroduction;          //服务具体介绍
    @BindView(R.id.service_detail_LlServiceExplain)
    public LinearLayout mLlServiceExplain;           //服务说明
    @BindView(R.id.service_detail_TvServiceExplainTXT)
    public TextView serviceDetailTvServiceExplainTXT;//服务说明的字
    @BindView(R.id.service_detail_TvServiceExplain)
    public TextView mTvServiceExplain;               //服务说明内容
    @BindView(R.id.service_detail_TvServiceNoteTXT)
    public TextView serviceDetailTvServiceNoteTXT;   //注意事项的字
    @BindView(R.id.service_detail_TvServiceNote)
    public TextView mTvServiceNote;                  //注意事项内容
    @BindView(R.id.service_detail_LlServiceProcess)
    public LinearLayout mLlServiceProcess;           //服务流程
    @BindView(R.id.service_detail_TvServiceProcess)
    public TextView mTvServiceProcess;               //服务流程内容

    @BindView(R.id.service_detail_GLComment)
    public GridLayoutList mGlComment;              //评论
    /**
     * Anchor that the LoadViewHelper built in initView uses to swap between the loading, empty,
     * error and content states.
     */
    @BindView(R.id.view_place_holder)
    public View layoutPlaceHolderView;
    /**
     * Its scroll offset drives the title bar fade through the listener from getScrollViewListener.
     */
    @BindView(R.id.scroll_service_detail)
    public ObservableScrollView changeColorScroll;
    @BindView(R.id.rel_beauty_layout)           //美容师
    public RelativeLayout beautyLayoutRel;

    @BindView(R.id.linear_service_related_list)
    public LinearLayout serviceRelatedListLinear;
    @BindView(R.id.rv_service_list)
    public RecyclerView serviceList;

    /**
     * Counts down to a flash-sale boundary. It is tagged with TAG_TIME so its end callback can
     * recognise it, and it is stopped in onDestroy.
     */
    @BindView(R.id.cv_detail_spike)
    public CountdownView countdownView;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_service_introduction)
    public TextView tvIntroduction;
    @BindView(R.id.tv_step)
    public TextView tvStep;
    @BindView(R.id.tv_spike_price)
    public TextView tvSpikePrice;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.tv_restriction_price)
    public TextView tvRestrictionPrice;
    @BindView(R.id.tv_didi_price)
    public TextView tvDiDiPrice;
    @BindView(R.id.linear_current_price)
    public LinearLayout currentPriceLinear;
    @BindView(R.id.tv_spike_desc_title)
    public TextView tvSpikeDescTitle;
    @BindView(R.id.rel_spike_root_layout)
    public RelativeLayout rootSpikeLayoutRel;
    @BindView(R.id.linear_spike_layout)
    public LinearLayout linearSpikeLayout;

    //标记服务详情页首页轮播自动轮播，true允许，flase不允许
    public boolean mIsStartTurning;

    //滚动透明变色最大距离
    public int mMaxScrollY = 200;
    /**
     * Scroll progress of the title bar fade, from 0 at the top and clamped to at most 1. A value
     * below 1 means the bar still uses its transparent style, and doCollect passes that to keep
     * the matching icon set after a toggle.
     */
    public float transparentValue;

    //服务id
    public String mServiceId;
    //服务类型
    public String serviceType;
    //服务信息
    public ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> mServiceInfo;
    //行业类型
    public String mType;

    public IntroduceCommentAdapter mIntroduceCommentAdapter;
    /**
     * Extra keys shared by the start overloads and initVariables. A launch that skips start leaves
     * the id and type null and the home flag false.
     */
    public static final String EXTRA_HOME = "extra_to_home";
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_SERVICE_TYPE = "service_tpe";

    /**
     * When set, the back key always opens the main tab screen instead of finishing. The title bar
     * arrow does so only once isTimeOut is also true.
     */
    public boolean isToHomeAty;
    /**
     * Tag written onto the countdown view and checked in its end callback, so only a countdown
     * started by startCountdown triggers the reload or dialog.
     */
    public static final String TAG_TIME = "pack_detail_countdown";

    public MoreServiceAtyPop moreServiceAtyPop;
    /**
     * Promotion list shown in the grid and passed to the "more activities" popup. It stays null
     * until showPromotionTitle receives a non-empty list.
     */
    public ArrayList<ServiceInfoResp.ActiveBean> atyData;

    //美容师模型
    public BelongBeautyBean belongBeauty;
    public LoadViewHelper viewHelper;
    /**
     * Collected state taken from each response and flipped locally after a successful collect
     * request. It picks the request action ("2" when already collected, otherwise "1") and the
     * title bar icon.
     */
    public boolean isCollect;
    /**
     * Together with mType, decides in doNetwork which appointment form opens.
     */
    public boolean isPackage;
    public ShrinkListAdapter shrinkListAdapter;
    public ServiceAtyAdapter mServiceAtyAdapter;


    /**
     * Convenience launcher with no service type and no return to home. Every overload fills its
     * missing values with defaults ("" for the type, false for toHome) and ends in the
     * four-argument form.
     */
    public static void start(Context context, String serviceId) {
        start(context, serviceId, false);
    }

    public static void start(Context context, String serviceId, String serviceType) {
        start(context, serviceId, serviceType, false);
    }

    public static void start(Context context, String serviceId, boolean toHome) {
        start(context, serviceId, "", toHome);
    }

    /**
     * Writes all three extras, so a launch through any start overload gives initVariables a
     * non-null type and an explicit home flag.
     */
    public static void start(Context context, String serviceId, String serviceType, boolean toHome) {
        Intent intent = new Intent(context, PackDetailAty.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_HOME, toHome);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Copies the launch extras into fields before any view or request code reads them;
        // mServiceId and serviceType are reused by every reload and by the share request.
        Intent intent = getIntent();
        mServiceId = intent.getStringExtra(EXTRA_SERVICE_ID);
        serviceType = intent.getStringExtra(EXTRA_SERVICE_TYPE);
        isToHomeAty = intent.getBooleanExtra(EXTRA_HOME, false);
        MDDLogUtil.v("mServiceId", mServiceId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Everything below touches views from this layout, so the content view is set first.
        setContentView(R.layout.aty_pack_detail);
        MddStatusBarUtils.setStatusBarLightMode(this, false, true);

        MddStatusBarUtils.setPaddingForStatusBar(this, mTbTitle, 0);

        //测量获取banner 图的高度
        measuredTitleBarHeight();
        initView();
        // Built once per activity. This call also assigns configBean, which
        // toastSecKillEventDialog needs later.
        spikeEventHolder = initToastEventDialog();

    }


    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading state until the response arrives; sendPackServiceHttpRequest replaces
        // it with the content, empty or error view.
        viewHelper.showLoading();
        showTextTitleInfo();
        sendPackServiceHttpRequest(mServiceId, serviceType);
    }

    private void initView() {
        // The adapter and popup are created here rather than in bindData, so later bindData calls
        // reuse the same instances.
        viewHelper = new LoadViewHelper(layoutPlaceHolderView);
        shrinkListAdapter = new ShrinkListAdapter();
        moreServiceAtyPop = new MoreServiceAtyPop(this);
        mTbTitle.setBackgroundResource(R.mipmap.til_bg);
        mTbTitle.setRight02Visibility(View.VISIBLE);
        mTbTitle.setRight01Visibility(View.VISIBLE);
        // The back arrow returns to the main tab only when the home flag is set and isTimeOut is
        // true. isTimeOut is true when there is no flash sale or after the expired-sale dialog was
        // confirmed; otherwise the arrow just finishes.
        mTbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isToHomeAty && isTimeOut) {
                    MainTabAty.toMainTabActivity();
                } else {
                    finish();
                }
            }
        });
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // A retry tap without a network is ignored silently, and the error view stays in
                // place.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                sendPackServiceHttpRequest(mServiceId, serviceType);
            }
        });

        // The debounced share tap does nothing offline. On Android 6.0 and above the share request
        // runs only from the permission listener, and any exception here is printed and swallowed.
        mTbTitle.setIvRight2ClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {
                    if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        initPermission();
                    } else {
                        sendHttpShareInfoRequest(v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mTbTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Collecting needs both a network and a logged-in user. An empty user id sends the
                // user to the login screen instead of calling doCollect.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                if (TextUtils.isEmpty(LoginController.getUserId())) {
                    LoginAty.start(v.getContext());
                } else {
                    doCollect();
                }

            }
        });

        //评论适配器
        mIntroduceCommentAdapter = new IntroduceCommentAdapter(new ArrayList<BeautyOthersResp.CommentBean>());
        mGlComment.setAdapter(mIntroduceCommentAdapter);
    }

    /**
     * Flash-sale flow state: isTimeOut gates the title bar's return-to-home, configBean and
     * spikeEventHolder form the reusable dialog, and currentTime holds the server response time
     * used as the countdown start.
     */
    public boolean isTimeOut = false;
    public ConfigBean configBean;
    public SpikeEventHolder spikeEventHolder;
    public Long currentTime = 0L;
    /**
     * Opens the appointment form for this package. It needs both the loaded service and its shop,
     * and shows a toast and stops if either is missing.
     */
    private void doNetwork() {
        if (mServiceInfo == null) {
            showToast("操作失败!");
            return;
        }
        if (belongBeauty == null) {
            showToast("缺少门店信息!");
            return;
        }
        // The forms take a list of services, so the single loaded service is wrapped in a
        // one-element list. tolTime is the sum of the parsed service times; for example, a service
        // time of "90" is passed on as "90".
        ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList = new ArrayList<>();
        serviceList.add(mServiceInfo);
        int tolTime = 0;
        for (ServiceInfoResp serviceInfo : serviceList) {
            tolTime += StringUtil.parseInt(serviceInfo.getServiceTime());
        }
        MDDLogUtil.e("=====>mType=" + mType);
        // Industry type "1" and packages both open AppointmentFormAty; every other case opens
        // AppoiIndustryFormAty. mType comes from bindData, so this relies on a completed load.
        if (mType.equals("1")) {
            MDDLogUtil.v("AppointmentFormAty", "mType.equals(\"1\")----PackDetailAty");
            AppointmentFormAty.start(mContext, belongBeauty, serviceList, tolTime + "");

        } else if (isPackage) {
            MDDLogUtil.v("AppointmentFormAty", "isPackage----PackDetailAty");
            AppointmentFormAty.start(mContext, belongBeauty, serviceList, tolTime + "");

        } else {
            MDDLogUtil.v("AppoiIndustryFormAty", "PackDetailAty");
            AppoiIndustryFormAty.start(mContext, belongBeauty, serviceList, tolTime + "");
        }
    }

    /**
     * 请求收藏、取消收藏
     */
    private void doCollect() {
        // The action code sent is "2" when the item is currently collected and "1" otherwise, so
        // each tap asks the server for the opposite of the local state.
        HttpUtil.doCollect2(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), 1, mServiceId, isCollect ? "2" : "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // On success the local flag is flipped, and the title bar is redrawn with
                        // the flipped flag in its current fade style, so the collect icon matches
                        // without waiting for a scroll.
                        if (PackDetailAty.this.isCollect) {
                            isCollect = false;
                            showToast(getString(R.string.text_collected_success));
                            setTitleBarTransparent(transparentValue < 1, isCollect);
                        } else {
                            isCollect = true;
                            showToast(getString(R.string.text_cancel_collected));
                            setTitleBarTransparent(transparentValue < 1, isCollect);
                        }

                    }

                    @Override
                    public void onError(int status, String msg, String extra) {
                        le(msg + status);
                        showToast(msg);

                    }
                });

    }


    /**
     * Fills the page from one server response. It is called again on every reload, for example
     * after a countdown ends or after the expired-sale dialog, so views are set explicitly to
     * VISIBLE or GONE rather than assumed.
     */
    private void bindData(ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> serviceInfo) {


        String originalPrice = serviceInfo.getOriginalPrice();

        SecKillBean secKill = serviceInfo.getSecKill();
        ArrayList<ServiceInfoResp.ActiveBean> active = serviceInfo.getActive();

        // Runs first because it also sets isSpikeEvent and may start the countdown, which uses
        // currentTime. The response callback sets currentTime before calling bindData.
        initSpikeData(secKill, active, originalPrice);

        ArrayList<String> banner = serviceInfo.getBanner();

        // The banner and auto-paging are set up only when there is at least one image; an empty
        // list leaves the banner as it was.
        if (banner.size() > 0) {
            //初始化轮播图
            initBanner(banner);
            //是否轮播
            canLoop(banner);
        }

        int countComment = serviceInfo.getCountComment();
        // These fields are read later by the click handlers: isCollect by the title bar and
        // doCollect, mType and isPackage by doNetwork.
        isCollect = serviceInfo.isCollect();
        mType = serviceInfo.getIndustryType();
        isPackage = serviceInfo.isPackage();
        mTvServiceName.setText(serviceInfo.getServiceName()); //服务名称
        mTvSerivceTime.setText(serviceInfo.getServiceTime() + "分钟");   //服务时间
        mTvAppoiCount.setText(serviceInfo.getAppointTotal() + "人");

        mTvServicePrcie.setText(serviceInfo.getPrice());      //服务价格

        // The prefix "门店价:¥" is five characters, so the span from index 4 strikes through the
        // currency sign and the amount. For "199" the text has length 8, and indices 4 to 7
        // ("¥199") are struck.
        String originalPriceStr = "门店价:\u00A5".concat(serviceInfo.getOriginalPrice());
        SpannableString spannableString = new SpannableString(originalPriceStr);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 4, originalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvServiceOriginalPrice.setText(spannableString);

        // A null shop hides the shop card and later makes doNetwork refuse to book with a "missing
        // shop" toast.
        belongBeauty = serviceInfo.getBelongBeauty();//获取美容师所属店面的模型
        if (belongBeauty != null) {
            //所属店家距离
            mTvJuli.setText(belongBeauty.getRanges());
            beautyLayoutRel.setVisibility(View.VISIBLE);
            PhotoLoader.loadWebpNoCache(mIvBpImg,belongBeauty.getBeautyCover());//美容师

            mTvBpName.setText(belongBeauty.getBeautyName());    //美容师名字
            mRbSalon.setRating(belongBeauty.getStoreScore());   //美容师
        } else {
            beautyLayoutRel.setVisibility(View.GONE);
        }

        ArrayList<ServiceInfoResp.childPackageBean> childPackage = serviceInfo.getChildPackage();
        // Child packages are shown in a RecyclerView whose layout manager has scrolling turned
        // off, so the list lays out inside the outer scroll view instead of scrolling on its own.
        if (childPackage == null || childPackage.size() == 0) {
            serviceRelatedListLinear.setVisibility(View.GONE);
        } else {
            serviceRelatedListLinear.setVisibility(View.VISIBLE);
            shrinkListAdapter.addData(childPackage);
            NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setScrollEnabled(false);
            serviceList.setLayoutManager(layoutManager);
            serviceList.setAdapter(shrinkListAdapter);
        }


        // getShow() is dereferenced without a check, so the response is expected to always carry
        // the show block. Each section hides itself when its text is empty.
        ServiceInfoResp.ShowBean show = serviceInfo.getShow();
        String serviceDesc = show.getServiceDesc();
        String peopleUse = show.getPeopleUse();
        String note = show.getNote();
        String serviceStep = show.getServiceStep();

        if (TextUtils.isEmpty(serviceDesc)) {
            mLlServiceIntroduction.setVisibility(View.GONE);
        } else {
            mLlServiceIntroduction.setVisibility(View.VISIBLE);
            loadHtml(serviceDesc, mTvServiceIntroduction);
        }

        //服务说明
        if (TextUtils.isEmpty(peopleUse) && TextUtils.isEmpty(note)) {
            mLlServiceExplain.setVisibility(View.GONE);
        } else {
            mLlServiceExplain.setVisibility(View.VISIBLE);
            loadHtml(peopleUse, mTvServiceExplain);
            loadHtml(note, mTvServiceNote);
        }

        //服务流程
        if (TextUtils.isEmpty(serviceStep)) {
            mLlServiceProcess.setVisibility(View.GONE);
        } else {
            mLlServiceProcess.setVisibility(View.VISIBLE);
            loadHtml(serviceStep, mTvServiceProcess);
        }

        //评论
        if (countComment == 0) {
            userCommentLayout.setVisibility(View.GONE);
        } else {
            List<BeautyOthersResp.CommentBean> comment = serviceInfo.getComment();
            mIntroduceCommentAdapter.updateComments(comment);
            mTvCommentMore.setText("全部评论");
            mTvCommentMore.append(FontColorUtils.colorText(this, R.color.txt_tip, "(" + serviceInfo.getCountComment() + ")"));
            userCommentLayout.setVisibility(View.VISIBLE);
        }
        //设置标题栏透明
        setTitleBarTransparent(true, isCollect);
    }

    /**
     * Renders HTML into the view. Binding to this activity lets RichText.clear(this) in onDestroy
     * release everything loaded for it.
     */
    private void loadHtml(String html, TextView textView) {
        RichText.from(html)// 数据源
                .type(RichType.html)// 数据类型
                .autoFix(true)
                .bind(this)
                .into(textView);
    }

    private void canLoop(List<String> bannerList) {
        // Auto-paging needs at least two pictures. Its interval is 3000 ms, and the indicator dots
        // are VISIBLE or GONE.
        mIsStartTurning = null != bannerList && bannerList.size() >= 2;
        mCbImg.setCanLoop(mIsStartTurning);
        if (mIsStartTurning) {
            mCbImg.setPointViewVisible(View.VISIBLE);
            // Skips starting the timer when it is already running, so a repeated bindData does not
            // restart paging.
            if (!mCbImg.isTurning()) {
                //开始翻页
                mCbImg.startTurning(3000);
            }
        } else {
            mCbImg.setPointViewVisible(View.GONE);
        }
    }

    /**
     * Each banner page is built by a new ServiceBannerHolder. Page taps are received but do
     * nothing.
     */
    private void initBanner(final ArrayList<String> bannerList) {

        //设置轮播数据
        mCbImg.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
            @Override
            public ServiceBannerHolder createHolder() {
                return new ServiceBannerHolder();
            }
        }, bannerList)

                //设置指示器
                .setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
                //设置Item点击事件
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

    /**
     * 测量获取banner 图的高度
     */
    private void measuredTitleBarHeight() {
        // Posted so the measurement runs after the view is attached. measure(0, 0) passes
        // UNSPECIFIED for both sizes, so the measured height is the banner's own preferred height.
        // That height replaces the default fade distance of 200.
        mCbImg.post(new Runnable() {
            @Override
            public void run() {
                mCbImg.measure(0, 0);
                mMaxScrollY = mCbImg.getMeasuredHeight();
            }
        });
        changeColorScroll.setScrollViewListener(getScrollViewListener());
    }

    /**
     * Fades the title bar while the user scrolls through the banner. For example, with mMaxScrollY
     * 600 and y 300, transparentValue is 0.5 and the background is about half opaque white. At y
     * 600 or more the value clamps to 1, and the bar switches to its solid white style.
     */
    private ObservableScrollView.ScrollViewListener getScrollViewListener() {
        return new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                float scale = y * 1.0f / mMaxScrollY;
                transparentValue = Math.min(scale, 1);
                int transparent = (int) new ArgbEvaluator().evaluate(transparentValue, 0, 0xFFFFFFFF);
                boolean saturationFlag = transparentValue < 1;
                setTitleBarTransparent(saturationFlag, isCollect);
                // At exactly 0 the bar keeps the background image set by setTitleBarTransparent.
                // At 1 the solid style's white background already applies, so only values in
                // between set an interpolated colour.
                if (saturationFlag && transparentValue > 0) {
                    mTbTitle.setBackgroundColor(transparent);
                }
            }
        };
    }


    /**
     * Switches between two complete icon sets. The transparent style hides the title, uses the
     * round icons and the background image with no bottom line. The solid style shows "项目详情" on
     * white with the plain icons and a bottom line. The collect icon in each style depends on
     * isCollect.
     */
    private void setTitleBarTransparent(boolean isTransparent, boolean isCollect) {
        TextView tvTitle = mTbTitle.getTvTitle();
        if (isTransparent) {
            MddStatusBarUtils.setStatusBarLightMode(this, false, true);
            tvTitle.setVisibility(View.GONE);
            if (isCollect) {
                this.mTbTitle.setRightImg(R.mipmap.icon_dtl_collent_round);
            } else {
                this.mTbTitle.setRightImg(R.mipmap.icon_dtl_uncollent_round);
            }
            mTbTitle.setBackgroundResource(R.mipmap.til_bg);
            this.mTbTitle.setLeftImg(R.mipmap.icon_dtl_arrow_left_round);
            this.mTbTitle.setIvRight2Img(R.mipmap.icon_new_detail_share_round);
            this.mTbTitle.hideBottomLine();

        } else {
            MddStatusBarUtils.setStatusBarLightMode(this, false, false);
            tvTitle.setText("项目详情");
            tvTitle.setVisibility(View.VISIBLE);
            if (isCollect) {
                this.mTbTitle.setRightImg(R.mipmap.ic_nav_collected);
            } else {
                this.mTbTitle.setRightImg(R.mipmap.ic_collect_normal);
            }
            mTbTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            this.mTbTitle.setLeftImg(R.mipmap.ic_nav_back);
            this.mTbTitle.setIvRight2Img(R.mipmap.ic_share);
            this.mTbTitle.showBottomLine();
        }
    }

    /**
     * 显示活动列表
     *
     * @param promotionList
     */
    private void showPromotionTitle(ArrayList<ServiceInfoResp.ActiveBean> promotionList) {
        // A null or empty list hides the promotion row; otherwise a new adapter is built for the
        // grid on each call.
        if (null != promotionList && promotionList.size() > 0) {

            this.atyData = promotionList;
            mLlServiceAty.setVisibility(View.VISIBLE);
            mServiceAtyAdapter = new ServiceAtyAdapter(atyData, false);
            mGlServiceAty.setAdapter(mServiceAtyAdapter);

        } else {
            mLlServiceAty.setVisibility(View.GONE);
        }
    }


    /**
     * Section headings for the package page, set before the data arrives and independent of the
     * response.
     */
    private void showTextTitleInfo() {
        tvIntroduction.setText("套餐介绍");
        tvDescription.setText("套餐说明");
        tvStep.setText("套餐流程");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes auto-paging only for banners that qualified in canLoop; mIsStartTurning stays
        // false until a banner with two or more images was bound.
        if (null != mCbImg && !mCbImg.isTurning() && mIsStartTurning) {
            mCbImg.startTurning(3000L);
        }
    }


    @Override
    public void onBackPressed() {
        // Both inner branches send the user to the main tab when isToHomeAty is set, so for the
        // back key only the home flag decides and isTimeOut has no effect.
        if (isToHomeAty && isTimeOut) {
            MainTabAty.toMainTabActivity();
        } else {
            if (isToHomeAty) {
                MainTabAty.toMainTabActivity();
            } else {
                this.finish();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound in loadHtml and stops the countdown so its end callback
        // cannot fire after the activity is gone.
        RichText.clear(this);
        if (null != countdownView) {
            countdownView.stop();
        }
    }

    @OnClick({R.id.service_detail_IvMoreServiceAty, R.id.service_detail_TvAppoi, R.id.service_detail_TvCommentMore, R.id.service_detail_TvBpName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_detail_IvMoreServiceAty://更多活动
                moreServiceAtyPop.show(view, atyData);
                break;
            case R.id.service_detail_TvAppoi: {//预约
                //未登录则跳转登录
                if (TextUtils.isEmpty(LoginController.getUserId())) {
                    LoginAty.start(this);
                    return;
                } else {
                    // During a flash sale the server is asked for the buy status first; otherwise
                    // the appointment form opens directly.
                    if (isSpikeEvent) {
                        //秒杀
                        sendHttpCheckSpikeReq();
                    } else {
                        doNetwork();
                    }
                }
            }

            break;
            case R.id.service_detail_TvBpName: {
                // This branch and the comments branch dereference mServiceInfo, so they rely on a
                // successful load.
                String beautyId = mServiceInfo.getBeautyId();
                if (!TextUtils.isEmpty(beautyId)) {
                    //默认到图文介绍
                    BeautyIntroduceAty.start(view.getContext(), beautyId);
                }
            }
            break;
            case R.id.service_detail_TvCommentMore: {//更多评论
                String serviceId = mServiceInfo.getServiceId();
                Bundle bundle = new Bundle();
                bundle.putSerializable("service", mServiceInfo);
                UserCommentListAty.start(this, serviceId, "service", bundle);

            }
            break;
        }
    }

    /**
     * Set by initSpikeData whenever the response carries a flash sale with an open status other
     * than -1, and cleared otherwise. It switches the buy button to the status check.
     */
    public boolean isSpikeEvent;


    /**
     * Checks whether the flash sale can still be bought. A missing payload ends silently, buy
     * status 2 shows the dialog in state 2, and any other status continues to doNetwork.
     */
    private void sendHttpCheckSpikeReq() {
        HttpUtil.getFlashSaleStatus(mServiceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<FlashSaleStatusBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<FlashSaleStatusBean> data) {
                        FlashSaleStatusBean flashSaleStatus = data.getData();
                        if (flashSaleStatus == null) {
                            return;
                        }
                        int buyStatus = flashSaleStatus.getBuyStatus();
                        if (buyStatus == 2) {
                            toastSecKillEventDialog(buyStatus);
                        } else {
                            doNetwork();
                        }

                    }

                    @Override
                    public void onError(int status, String msg, String extra) {
                        super.onError(status, msg, extra);
                        showToast(msg);
                    }

                });
    }

    private void sendPackServiceHttpRequest(String serviceId, final String serviceType) {
        // The coordinates are only logged; the request itself sends just the id and type.
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        MDDLogUtil.e("mServiceId=" + mServiceId + ",longitude=" + longitude + ",latitude=" + latitude);
        HttpUtil.getServiceShow2(serviceId, serviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>>() {
                    @Override
                    public void onSuccess(BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> data) {
                        try {
                            mServiceInfo = data.getData();
                            // Stored before bindData because initSpikeData hands it to
                            // startCountdown as the start time.
                            currentTime = StringUtil.toLong(data.getRespTime());
                            // A response without data shows the empty view with the "no data"
                            // text, and puts the bar in its solid style, since there is no banner
                            // to sit over.
                            if (mServiceInfo == null) {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                                setTitleBarTransparent(false, isCollect);
                                return;
                            }
                            viewHelper.showContent();
                            bindData(mServiceInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int status, String msg, String extra) {
                        le(msg + status);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String s) {
                        // Only a timeout shows the error view with its retry button. Other errors
                        // leave the loading view and show a toast.
                        super.onConnectionTimeout(s);
                        viewHelper.showError();
                        setTitleBarTransparent(false, isCollect);
                    }
                });
    }


    /**
     * Both times are treated as seconds and converted to milliseconds. For example, countDown
     * 1700000060 and a response time of 1700000000 give a 60000 ms countdown.
     */
    private void startCountdown(CountdownView countdownView, long mEndTime, long mStartTime, final int openStatus) {
        long countdownTime = mEndTime * 1000 - mStartTime * 1000;

        countdownView.setTag(TAG_TIME);
        MDDLogUtil.v("countdownTime", +countdownTime + ",mEndTime=" + mEndTime + ",mStartTime=" + mStartTime + ",openStatus=" + openStatus);
        countdownView.start(countdownTime);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The callback fires only for a view carrying TAG_TIME whose hour, minute and
                // second all read zero.
                if (TextUtils.equals(TAG_TIME, (String) cv.getTag())) {
                    int tvHour = cv.getHour();
                    int tvMinute = cv.getMinute();
                    int tvSecond = cv.getSecond();
                    if (tvHour == 0 && tvMinute == 0 && tvSecond == 0) {
                        // For statuses 1 and 2 the page reloads so the new sale phase is bound.
                        // Any other status, which from initSpikeData is 3, opens the dialog in
                        // state 3.
                        if (openStatus == 1 || openStatus == 2) {
                            sendPackServiceHttpRequest(mServiceId, serviceType);
                        } else {
                            MDDLogUtil.v("", "倒计时结束");
                            toastSecKillEventDialog(3);
                        }
                    }

                }


            }
        });
    }

    /**
     * Reuses the single dialog from initToastEventDialog. It does nothing if that holder was never
     * built, and the dialog cannot be dismissed by back or outside taps, so the user must choose.
     */
    private void toastSecKillEventDialog(int status) {
        if (spikeEventHolder != null) {
            spikeEventHolder.setSpikeState(status);
            spikeEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent = 0.8f;
            configBean.setCancelable(false, false);
            configBean.show();
            spikeEventHolder.setClickListener(new SpikeEventHolder.OnSpikeClickListener() {
                @Override
                public void onClick(int spikeState) {
                    // State 3 reloads the page and sets isTimeOut, so the title bar arrow can
                    // later return home. Every other state leaves for the main tab.
                    if (spikeState == 3) {
                        sendPackServiceHttpRequest(mServiceId, serviceType);
                        isTimeOut = true;
                    } else {
                        MainTabAty.toMainTabActivity();
                    }
                }
            });
        }


    }

    /**
     * Builds the custom dialog once. configBean keeps the holder's view and is shown again on each
     * call of toastSecKillEventDialog.
     */
    private SpikeEventHolder initToastEventDialog() {
        SpikeEventHolder spikeEventHolder = new SpikeEventHolder(mContext);
        configBean = StyledDialog.buildCustom(spikeEventHolder);
        configBean.setCancelable(false, false);
        configBean.setActivity(this);
        return spikeEventHolder;
    }

    private void initSpikeData(SecKillBean secKill, ArrayList<ServiceInfoResp.ActiveBean> active, String originalPrice) {
        // A missing sale block or open status -1 means there is no flash sale. Any other status
        // turns on the flash-sale purchase flow.
        if (secKill != null && secKill.getOpenStatus() != -1) {
            //秒杀活动
            isSpikeEvent = true;
            int openStatus = secKill.getOpenStatus();
            //秒杀
            if (openStatus == 3) {
                if (!TextUtils.isEmpty(secKill.getPormotionPrice())) {
                    mTvAppoi.setText("立即抢购");
                    rootSpikeLayoutRel.setVisibility(View.VISIBLE);
                    tvSpikePrice.setText(secKill.getPormotionPrice());
                    // Fills the templates, for example discount "8.5" gives "8.5折" and limit 2
                    // gives "限购:2". The original price goes into the "嘀嘀价" line.
                    tvDiscount.setText(String.format("%s折", secKill.getDiscount()));
                    tvDiDiPrice.setText(String.format("嘀嘀价:\u00A5%s", originalPrice));
                    tvRestrictionPrice.setText(String.format("限购:%s", secKill.getLimitNum()));
                } else {
                    rootSpikeLayoutRel.setVisibility(View.GONE);
                    mTvAppoi.setText(getText(R.string.text_buy_now));
                }
                linearSpikeLayout.setVisibility(View.GONE);
                currentPriceLinear.setVisibility(View.GONE);
                mLlServiceAty.setVisibility(View.GONE);
                mTvServiceOriginalPrice.setVisibility(View.GONE);
                Long countTime = secKill.getCountDown();
                // A countdown starts only when the sale's end time and the response time are both
                // non-zero; otherwise no timer runs for this phase.
                if (countTime != null && countTime != 0 && currentTime != 0) {
                    startCountdown(countdownView, countTime, currentTime, openStatus);
                }
            } else if (openStatus == 2) {
                String titleTxt = secKill.getActTitle();
                String sepStr = "";
                linearSpikeLayout.setVisibility(View.VISIBLE);
                tvSpikeDescTitle.setText(TextUtils.isEmpty(titleTxt) ? sepStr : titleTxt);
                mLlServiceAty.setVisibility(View.VISIBLE);
                mTvAppoi.setText(getText(R.string.text_buy_now));
                showPromotionTitle(active);
                Long countTime = secKill.getCountDown();
                if (countTime != null && countTime != 0 && currentTime != 0) {
                    startCountdown(countdownView, countTime, currentTime, openStatus);
                }

            } else {
                // Other open statuses keep flash-sale mode for the buy button but show neither
                // sale block.
                rootSpikeLayoutRel.setVisibility(View.GONE);
                linearSpikeLayout.setVisibility(View.GONE);
                mLlServiceAty.setVisibility(View.VISIBLE);
                mTvAppoi.setText(getText(R.string.text_buy_now));
                showPromotionTitle(active);
            }

        } else {

            // With no sale, isTimeOut is set, so the title bar arrow returns to the main tab when
            // the page was opened with the home flag.
            isTimeOut = true;
            isSpikeEvent = false;
            rootSpikeLayoutRel.setVisibility(View.GONE);
            linearSpikeLayout.setVisibility(View.GONE);
            currentPriceLinear.setVisibility(View.VISIBLE);
            mLlServiceAty.setVisibility(View.VISIBLE);
            mTvAppoi.setText(getText(R.string.text_buy_now));
            showPromotionTitle(active);
        }
    }

    /**
     * Fetches share text for this service and opens the share popup anchored at the given view. An
     * empty payload does nothing, and errors show a short toast.
     */
    private void sendHttpShareInfoRequest(final View view) {
        HttpUtil.getShareContent2("service", mServiceId, serviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ShareContentResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<ShareContentResp> baseEntityResp) {
                        ShareContentResp shareContentResp = baseEntityResp.getData();
                        if (null != shareContentResp) {
                            ShareUtil.showSharePop(shareContentResp, view, PackDetailAty.this);
                        }
                    }

                    @Override
                    public void onError(int status, String msg, String extra) {
                        ToastUtil.showShort(getApplicationContext(), msg);
                    }
                });
    }

    /**
     * 动态权限申请
     */
    private void initPermission() {
        // Asks for storage and phone-state access with a rationale message; sharing proceeds only
        // through the listener's onSuccess.
        PermissionHelper.requestPermissions(this, getPermissionListener(), "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    private PermissionHelper.PermissionListener getPermissionListener() {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // Anchors the share popup at the title bar's second right button, the same button
                // that started the request.
                sendHttpShareInfoRequest(mTbTitle.getRlRight02());
            }

            @Override
            public void onFailure() {

            }
        };
    }
}

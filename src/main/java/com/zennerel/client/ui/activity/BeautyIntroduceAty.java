/*
 * Shows one beauty shop's introduction page, opened through start with a shop id that
 * initVariables reads before any request is made. loadData fetches the shop description first;
 * only on success does bindData fill the header, and a second request then loads the service,
 * beautician and comment lists into three adapters. The shared isCollect flag and
 * transparentValue, updated by the collect request and the scroll listener, both feed
 * setTitleBarTransparent, which swaps the title bar between a transparent style and an opaque
 * white style. Share first asks for runtime permissions on API 23 and above, and share results are
 * handed to UMShareAPI in onActivityResult.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.BeautyDescResp;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.beauty_module.BeautyInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.adapter.IntroduceBpAdapter;
import com.zennerel.client.ui.adapter.IntroduceCommentAdapter;
import com.zennerel.client.ui.adapter.IntroduceServiceAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMShareAPI;

import core.base.system.ABPhone;
import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 店铺介绍
 **/
public class BeautyIntroduceAty extends TitleBarAty {

    /* 门店介绍扩展信息 */
    public BeautyDescResp beauIntroduceInfo;

    /* 门店Id */
    public static final String BPID = "bpId";

    /* 门店头像*/
    @BindView(R.id.beauty_ictroduce_IvBpimg)
    public ImageView mIvBpimg;

    /* 门店联系*/
    @BindView(R.id.beauty_ictroduce_IvBpPhone)
    public ImageView mIvBpPhone;

    /* scrollview*/
    @BindView(R.id.beauty_ictroduce_ScBp)
    public ObservableScrollView mScBp;

    /* 门店名称*/
    @BindView(R.id.beauty_ictroduce_TvBpName)
    public TextView mTvBpName;

    /* 星级 */
    @BindView(R.id.beauty_ictroduce_RbBpStart)
    public RatingBar mRbBpStart;

    /* 门店活动标签*/
    @BindView(R.id.beauty_ictroduce_TvAcctionTag)
    public TextView mTvAcctionTag;

    /* 服务单数*/
    @BindView(R.id.beauty_ictroduce_TvAppoCount)
    public TextView mTvAppoCount;

    /* 地址 */
    @BindView(R.id.beauty_ictroduce_TvBpAdresss)
    public TextView mTvBpAdresss;

    /**
     * Distance icon, shown together with tvAddressRange only when the response carries both an
     * address and a non-empty range.
     */
    @BindView(R.id.iv_range_icon)
    public ImageView ivRangeIcon;

    /**
     * Distance text beside the address; hidden when the range is empty.
     */
    @BindView(R.id.tv_address_range)
    public TextView tvAddressRange;

    /* 店铺简介*/
    @BindView(R.id.introduce_TvBpInter)
    public TextView mTvBpInter;

    /**
     * Thumbnail from the shop description, loaded with the same placeholder as the shop logo.
     */
    @BindView(R.id.introduce_IvBpInter)
    public ImageView mIvBpInter;

    /* 查看*/
    @BindView(R.id.introduce_TvBpMore)
    public TextView mTvBpMore;

    /* 服务列表*/
    @BindView(R.id.introduce_RvService)
    public RecyclerView mRvService;

    /* 服务全部 */
    @BindView(R.id.introduce_TvServiceMore)
    public TextView mTvServiceMore;

    /* 美容师列表*/
    @BindView(R.id.introduce_GLBeautician)
    public GridLayoutList mGLBeautician;

    /* 查看全部美容师 */
    @BindView(R.id.introduce_TvBeauticianMore)
    public TextView mTvBeauticianMore;

    /* 用户评论列表  */
    @BindView(R.id.introduce_GLComment)
    public GridLayoutList mGLComment;

    /* 评论全部   */
    @BindView(R.id.introduce_TvCommentMore)
    public TextView mTvCommentMore;

    /* 标题 */
    @BindView(R.id.beauty_ictroduce_TbTitle)
    public TitleBar mTbTitle;

    /* 点评区域 */
    @BindView(R.id.introduce_LlComment)
    public LinearLayout mLlComment;

    /**
     * Anchor view given to initLoading, so the loading, error, empty and content states are drawn
     * over this area.
     */
    @BindView(R.id.view_place_holder)
    public View layoutPlaceHolderView;

    /* 加载的提示 */
    public LoadViewHelper loadViewHelper;

    /* 门店id */
    public String mBpId;

    /* 服务的adapter */
    public IntroduceServiceAdapter mIntroduceAdapter;

    /*美容师的adapter */
    public IntroduceBpAdapter mIntroduceBpAdapter;

    /* 点评的adapter*/
    public IntroduceCommentAdapter mIntroduceCommentAdapter;

    /* 是否收藏 */
    public boolean isCollect;

    /* 滑动距离及渐变比例 */
    public float mFraction;

    /**
     * Scroll fraction clamped to at most 1; values below 0.8 keep the transparent title bar style,
     * and the collect callback reuses it so the redrawn icon matches the current scroll position.
     */
    public float transparentValue;

    /**
     * Scroll distance in pixels at which the fraction reaches 1; with 200, a scroll of 160 gives
     * 0.8 and switches the title bar to opaque.
     */
    public int mMaxScrollY = 200;

    @BindView(R.id.tv_technician_title)
    public TextView tvTechnicianTitle;

    @BindView(R.id.introduce_LlBp)
    public LinearLayout technicianListLinear;

    @BindView(R.id.linear_service_project)
    public LinearLayout serviceListLinear;

    @BindView(R.id.tv_beauty_title)
    public TextView tvBeautyTitle;

    @BindView(R.id.rel_beauty_member)
    public RelativeLayout beautyMemberRel;

    /**
     * Copied from the description response in bindData; it decides whether the member purchase bar
     * is shown.
     */
    public boolean isBuySeniority;

    /**
     * Target page for the member purchase button; that click does nothing while this is empty.
     */
    public String seniorityUrl;

    /**
     * Shop id, name and cover from the description response, kept for the pay button and the
     * member purchase page; they stay null until bindData runs.
     */
    public String beautyId;
    public String beautyName;
    public String beautyCover;

    /**
     * Only entry point shown: puts the shop id under BPID so initVariables can read it back.
     */
    public static void start(Context context, String bpId){
        Intent i = new Intent(context, BeautyIntroduceAty.class);
        i.putExtra(BPID, bpId);
        context.startActivity(i);
    }

    /**
     * Reads the shop id from the intent; it is null if the activity was started without the BPID
     * extra, and every request below passes it unchanged.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        mBpId = getIntent().getStringExtra(BPID);
    }

    /**
     * The layout must be set before initializerAdapter and initLoading touch the views. Light
     * status bar mode false/true matches the transparent title style that
     * setTitleBarTransparent(true) also applies.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_introduce);
        MddStatusBarUtils.setStatusBarLightMode(this,false,true);
        MddStatusBarUtils.setPaddingForStatusBar(this,mTbTitle,0);
        // 初始化列表及标题栏
        initializerAdapter();
        initLoading(layoutPlaceHolderView);
    }

    /**
     * Shows the loading state before the first request; the description callbacks later replace it
     * with content, empty or error.
     */
    @Override
    public void loadData() {
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendHttpBeautyInfoRequest(LoginController.getLongitude(),LoginController.getLatitude(), LoginController.getUserId());
    }

    /**
     * Builds the state helper over the given view; its retry button re-sends only the description
     * request, and the lists follow from that request's success path.
     */
    private void initLoading(View view){
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Both checks must pass before retrying; otherwise only a toast appears and the
                // error state stays.
                if (NetWorkUtil.isActiveNetworkAvailable(mContext)&&NetWorkUtil.isNetworkConnected(mContext)) {
                    sendHttpBeautyInfoRequest(LoginController.getLongitude(),LoginController.getLatitude(), LoginController.getUserId());
                } else {
                    showToast(getString(R.string.error_network_unavailable));
                }
            }
        });
    }

    /* 初始化列表适配器和标题栏*/
    private void initializerAdapter(){
        // 设置滑动监听
        mScBp.setScrollViewListener(getScrollViewListener());
        // 服务列表的适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRvService.getContext());
        // Services scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvService.setLayoutManager(linearLayoutManager);
        // All three adapters start with empty lists and get data in bingOthersData once the second
        // request returns.
        mIntroduceAdapter = new IntroduceServiceAdapter(mContext, new ArrayList<>());
        mRvService.setAdapter(mIntroduceAdapter);
        /* 美容师适配器*/
        mIntroduceBpAdapter = new IntroduceBpAdapter(new ArrayList<>());
        mGLBeautician.setAdapter(mIntroduceBpAdapter);
        /* 评论列表 */
        mIntroduceCommentAdapter = new IntroduceCommentAdapter(new ArrayList<>());
        mGLComment.setAdapter(mIntroduceCommentAdapter);

        //back button
        mTbTitle.setRight02Visibility(View.VISIBLE);
        mTbTitle.setRight01Visibility(View.VISIBLE);
        mTbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享按钮
        mTbTitle.setIvRight2ClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!NetWorkUtil.isActiveNetworkAvailable(mContext) || !NetWorkUtil.isNetworkConnected(mContext)) {
                    showToast(getString(R.string.error_network_unavailable));
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    sendHttpShareInfoRequest(v, mBpId);
                }
            }
        });
        //收藏按钮
        mTbTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!NetWorkUtil.isActiveNetworkAvailable(mContext) || !NetWorkUtil.isNetworkConnected(mContext)) {
                    showToast(getString(R.string.error_network_unavailable));
                    return;
                }
                if (TextUtils.isEmpty(LoginController.getUserId())){
                    LoginAty.start(v.getContext());
                    return;
                }
                sendHttpCollectRequest();
            }
        });
    }

    /**
     * Each click that reads shop data refuses with a toast while beauIntroduceInfo is still null,
     * that is, before the description request succeeds.
     */
    @OnClick({R.id.introduce_TvBpMore, R.id.beauty_ictroduce_IvBpPhone, R.id.beauty_ictroduce_TvBpAdresss,
            R.id.introduce_TvServiceMore, R.id.introduce_TvCommentMore, R.id.introduce_TvBeauticianMore,
            R.id.tv_beauty_buy_member, R.id.tv_beauty_pay_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //店铺信息
            case R.id.introduce_TvBpMore:
                if (beauIntroduceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                BeautyDetailAty.start(this, beauIntroduceInfo);
                break;
            //拨打电话
            case R.id.beauty_ictroduce_IvBpPhone:
                if (beauIntroduceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // An empty phone number makes the tap do nothing.
                String phone = beauIntroduceInfo.getShopDesc().getBeautyTel();
                if (!TextUtils.isEmpty(phone)) {
                    ABPhone.callPhone(BeautyIntroduceAty.this, phone);
                }
                break;
            // canClick gates repeated taps; a logged-out user is sent to login, otherwise the pay
            // page gets the id, name and cover saved by bindData.
            case R.id.tv_beauty_pay_bill:
                if(!CommonUtil.canClick()){
                    return;
                }
                if(!LoginController.isLogin()){
                    LoginAty.start(mContext);
                    return;
                }
                ToMerchantPayAty.startForBeautyDetail(this,1,beautyId,beautyName,beautyCover);
                break;
            //地址
            case R.id.beauty_ictroduce_TvBpAdresss:
                if (beauIntroduceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // Address defaults to empty when the shop description is missing, while the
                // coordinates come from the top-level response.
                String sAddress = "";
                BeautyDescResp.ShopDescBean shopDescBean = beauIntroduceInfo.getShopDesc();
                if (shopDescBean != null)
                    sAddress = shopDescBean.getAddress();
                MapActivity.start(mContext,sAddress,beauIntroduceInfo.getLongitude(),beauIntroduceInfo.getLatitude());
                break;
            //服务更多
            case R.id.introduce_TvServiceMore:
                // Passes the whole description object, which may still be null here because this
                // case has no null check.
                ServiceMoreListAty.start(this, "typeofbp", beauIntroduceInfo);
                break;
            //美容师列表
            case R.id.introduce_TvBeauticianMore:
                // Passes the shop name currently shown in mTvBpName, which is empty text until
                // bindData has set it.
                BeauticianMoreListAty.start(this,mTvBpName.getText().toString(),mBpId);
                break;
            //点评更多
            case R.id.introduce_TvCommentMore:
                if (beauIntroduceInfo == null) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // Passes the description in a Bundle under the key "beauty", with the same string
                // as the type argument.
                Bundle bundle = new Bundle();
                bundle.putSerializable("beauty",beauIntroduceInfo);
                UserCommentListAty.start(this,mBpId, "beauty",bundle);
                break;
            //购买门店会员
            case R.id.tv_beauty_buy_member:
                // Besides the debounce, an empty member URL from the response makes this button a
                // no-op; the web page gets only the shop id and name.
                if(!CommonUtil.canClick()){
                    return;
                }
                if(TextUtils.isEmpty(seniorityUrl)){
                    return;
                }
                BeautyInfo beautyInfo = new BeautyInfo();
                beautyInfo.setBeautyId(beautyId);
                beautyInfo.setBeautyName(beautyName);
                NoTitleTransparentWebAty.startWithLoginAndData(mContext,beautyInfo,seniorityUrl,true,false);
                break;
            default:break;
        }
    }

    /* 绑定门店数据 */
    private void bindData(BeautyDescResp beauIntroduceInfo){

        //绑定之前设置
        isBuySeniority = beauIntroduceInfo.isBuySeniority();
        // The member purchase bar is visible only when the response flags it.
        beautyMemberRel.setVisibility(isBuySeniority?View.VISIBLE:View.GONE);

        /*购买会员url*/
        seniorityUrl = beauIntroduceInfo.getSeniorityUrl();

        //是否收藏
        isCollect=beauIntroduceInfo.isCollect();

        beautyId = beauIntroduceInfo.getId();
        beautyName = beauIntroduceInfo.getBeautyName();
        beautyCover = beauIntroduceInfo.getBeautyCover();

        BeautyDescResp.ShopDescBean shopDescBean = beauIntroduceInfo.getShopDesc();

        String mLogo = beauIntroduceInfo.getBeautyCover();

        // 店铺logo图片
        PhotoLoader.loadWithPlaceholder(mIvBpimg,mLogo,R.drawable.ic_photo_rect_def);
        PhotoLoader.loadWithPlaceholder(mIvBpInter,shopDescBean.getThumbPath(),R.drawable.ic_photo_rect_def);
        mTvBpName.setText(beautyName);
        // Order count is shown with a suffix after the number, e.g. 35 becomes "35单".
        mTvAppoCount.setText(String.format("%s单",beauIntroduceInfo.getServiceTotal()));
        mRbBpStart.setRating(beauIntroduceInfo.getStoreScoreF());
        // The activity tag is shown only when the active field is exactly "yes".
        mTvAcctionTag.setVisibility(beauIntroduceInfo.getActive().equals("yes")?View.VISIBLE:View.GONE);
        String beautyDesc = shopDescBean.getBeautyDesc();
        // An empty description hides the text view rather than showing blank space.
        if(!TextUtils.isEmpty(beautyDesc)){
            mTvBpInter.setText(beautyDesc);
        }else{
            mTvBpInter.setVisibility(View.GONE);
        }

        //地址
        String range = beauIntroduceInfo.getRange();
        String address = shopDescBean.getAddress();

        // With no address both address views keep their layout defaults; with an address, the
        // range views are shown only when a range string exists.
        if(!TextUtils.isEmpty(address)){
            if(!TextUtils.isEmpty(range)){
                ivRangeIcon.setVisibility(View.VISIBLE);
                tvAddressRange.setVisibility(View.VISIBLE);
                mTvBpAdresss.setText(address);
                tvAddressRange.setText(range);
            }else{
                ivRangeIcon.setVisibility(View.GONE);
                tvAddressRange.setVisibility(View.GONE);
                mTvBpAdresss.setText(address);
            }
        }

        setTitleBarTransparent(true,isCollect);
    }

    /**
     * Success shares anchored on the title bar, because the clicked view is not kept across the
     * permission request; a refused permission does nothing.
     */
    private PermissionHelper.PermissionListener getPermissionListener(){

        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                sendHttpShareInfoRequest(mTbTitle, mBpId);
            }

            @Override
            public void onFailure() {}
        };
    }
    /* 根据美容门店id获取详情*/
    private void sendHttpBeautyInfoRequest(String latitude,String longitude,String merchantId){
        HttpUtil.getBeautyDesc(mBpId, longitude, latitude, merchantId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<BeautyDescResp>>() {
                @Override
                public void onConnectionTimeout(String timeoutMsg) {
                    super.onConnectionTimeout(timeoutMsg);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    setTitleBarTransparent(false,isCollect);
                }

                @Override
                public void onError(int failCode, String msg, String extra) {
                    super.onError(failCode, msg, extra);
                    showToast(msg);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }

                @Override
                public void onSuccess(BaseEntity<BeautyDescResp> returnData) {
                    // The response is stored in the field before the null check, so a null payload
                    // also clears any earlier data and the click handlers refuse again.
                    beauIntroduceInfo = returnData.getData();
                    if(beauIntroduceInfo == null){
                        LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                        setTitleBarTransparent(false,isCollect);
                        return;
                    }
                    // Content is shown before binding, and the lists request is sent only after
                    // bindData, so a failed description never triggers it.
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                    // 绑定数据
                    bindData(beauIntroduceInfo);
                    //美容师 服务以及点评
                    sendHttpCommentInfoRequest(mBpId);
                }
            });
    }

    /*收藏门店 */
    private void sendHttpCollectRequest(){
        // Sends "2" when the shop is already collected and "1" otherwise, so one button both adds
        // and removes the shop; the local flag flips only after the server succeeds.
        HttpUtil.doCollect2(LoginController.getUserId(),LoginController.getToken(),
            LoginController.getMobile(),2,mBpId,
            isCollect?"2":"1"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity>() {
                @Override
                public void onError(int failCode, String msg, String extra) {
                    showToast(msg);
                }

                @Override
                public void onSuccess(BaseEntity returnData) {
                    try{
                        // Posts a CollectEvent before flipping the flag; the title bar is then
                        // redrawn in whichever style the current scroll fraction calls for, with
                        // the new icon.
                        EventClient.postEvent(new CollectEvent(2));
                        if(isCollect){
                            isCollect = false;
                            showToast(getString(R.string.text_cancel_collected));
                            //修改收藏图标
                            setTitleBarTransparent(transparentValue < 0.8,isCollect);
                        }else{
                            isCollect = true;
                            showToast(getString(R.string.text_collected_success));
                            setTitleBarTransparent(transparentValue < 0.8,isCollect);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
    }

    /* 获取服务、美容师及点评数据 */
    private void sendHttpCommentInfoRequest(String bpId){
        // Loads services, beauticians and comments for the shop id; a null payload shows a toast
        // and leaves all three sections as the layout first drew them.
        HttpUtil.getBeautyOthers2(bpId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<BeautyOthersResp>>() {
                @Override
                public void onError(int failCode, String msg, String extra) {
                    super.onError(failCode, msg, extra);
                    showToast(msg);
                }
                @Override
                public void onSuccess(BaseEntity<BeautyOthersResp> returnData) {
                    // bp 点评列表
                    BeautyOthersResp resp = returnData.getData();
                    if(resp==null){
                        showToast("获取评论数据失败!");
                        return;
                    }
                    bingOthersData(resp);
                }
            });
    }

    /* 绑定门店中美容师以及点评的数据 */
    private void bingOthersData(BeautyOthersResp resp){

        /* 获取服务*/
        List<BeautyOthersResp.ServiceBean> mServiceList = resp.getService();
        if(mServiceList==null || mServiceList.size()<=0){
            serviceListLinear.setVisibility(View.GONE);
        }else{
            mIntroduceAdapter.setNewData(mServiceList);
        }

        /* 获取美容师列表*/
        List<BeautyOthersResp.BtBean> mBtList = resp.getBt();
        if(mBtList!=null && mBtList.size()>0){
            technicianListLinear.setVisibility(View.VISIBLE);
            mIntroduceBpAdapter.updateList(mBtList);
        }else{
            technicianListLinear.setVisibility(View.GONE);
        }

        // 服务点击事件
        mIntroduceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the service id is forwarded to the detail page.
                BeautyOthersResp.ServiceBean bean = resp.getService().get(position);
                bean.getIsPackage();
                String serviceId = bean.getServiceId();
                ServiceDetailAty.start(view.getContext(), serviceId);
            }
        });
        //美容师点击事件
        mGLBeautician.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String btId = resp.getBt().get(position).getId();
                BeauticianDetailAty.start(view.getContext(),btId);
            }
        });

        if(resp.getComment()!=null && resp.getComment().size()>0){
            mLlComment.setVisibility(View.VISIBLE);
            mIntroduceCommentAdapter.updateComments(resp.getComment());
            // Header text is reset and the total comment count appended in the tip color, e.g. 12
            // gives "全部评价(12)".
            mTvCommentMore.setText("全部评价");
            mTvCommentMore.append(FontColorUtils.getColoredText(this,R.color.txt_tip,"("+resp.getCountComment()+")"));
        }else{
            mLlComment.setVisibility(View.GONE);
        }
    }

    /* 分享 */
    private void sendHttpShareInfoRequest(final View anchor, String beautyId){
        // Requests share content of type "beauty" for the given id; the popup is anchored on the
        // passed view and tied to this activity.
        HttpUtil.getShareContent2("beauty",beautyId,"")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<ShareContentResp>>() {
                @Override
                public void onError(int failCode, String msg, String extra) {
                    showToast(msg);
                }
                @Override
                public void onSuccess(BaseEntity<ShareContentResp> returnData) {
                    ShareContentResp shareData = returnData.getData();
                    if(shareData == null){
                        showToast("获取分享数据信息失败!");
                        return;
                    }
                    ShareUtil.showSharePop(shareData,anchor, BeautyIntroduceAty.this);
                }
            });
    }

    /* 滚动监听，随滑动距离渐变标题栏 */
    private ObservableScrollView.ScrollViewListener getScrollViewListener(){
        // Fraction is scroll y over mMaxScrollY, e.g. y = 100 gives 0.5. At 0.5 the bar is still
        // in transparent style, and its background is then overridden with a color halfway from
        // transparent black to opaque white. From 0.8 on the opaque white style applies; at
        // exactly 0 the til_bg image stays.
        return new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, final int x, final int y, final int oldx, final int oldy) {
                mFraction = y*1.0f/mMaxScrollY;
                transparentValue = Math.min(mFraction, 1.0f);
                Integer color = (Integer) new ArgbEvaluator().evaluate(transparentValue, 0, 0xffffffff);
                // Runs on every scroll event, so the icons and status bar mode are reapplied each
                // time, and the background set below replaces the image that this call sets.
                setTitleBarTransparent(transparentValue < 0.8,isCollect);
                if (transparentValue > 0 && transparentValue < 0.8) {
                    mTbTitle.setBackgroundColor(color);
                }
            }
        };
    }

    /* 沉浸式的动画效果*/
    private void setTitleBarTransparent(boolean isTransparent,boolean isCollect){
        TextView tvTitle = mTbTitle.getTvTitle();
        if (isTransparent){
            // The last light-mode flag differs between the two branches so that the status bar
            // matches the title bar background under it.
            MddStatusBarUtils.setStatusBarLightMode(this,false,true);
            tvTitle.setVisibility(View.GONE);
            if(isCollect){
                mTbTitle.setRightImg(R.mipmap.icon_dtl_collent_round);
            }else{
                mTbTitle.setRightImg(R.mipmap.icon_dtl_uncollent_round);
            }
            mTbTitle.setBackgroundResource(R.mipmap.til_bg);
            mTbTitle.setLeftImg(R.mipmap.icon_dtl_arrow_left_round);
            mTbTitle.setIvRight2Img(R.mipmap.icon_new_detail_share_round);
            mTbTitle.hideBottomLine();

        }else {
            MddStatusBarUtils.setStatusBarLightMode(this,false,false);
            tvTitle.setText("门店详情");
            tvTitle.setVisibility(View.VISIBLE);
            if(isCollect){
                mTbTitle.setRightImg(R.mipmap.ic_nav_collected);
            }else{
                mTbTitle.setRightImg(R.mipmap.ic_collect_normal);
            }
            mTbTitle.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            mTbTitle.setLeftImg(R.mipmap.ic_nav_back);
            mTbTitle.setIvRight2Img(R.mipmap.ic_share);
            mTbTitle.showBottomLine();

        }
    }

    /* 申请分享所需权限 */
    private void initPermission(){
        // Asks for storage and phone state permissions with a rationale text; the share request
        // runs from the listener's onSuccess.
        PermissionHelper.requestPermissions(
            this, getPermissionListener(),"分享需要获取手机信息",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that share callbacks complete after the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}

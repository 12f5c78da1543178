/*
 * Shows one group-buy product and lets the user buy it alone, start a group, join a group or share
 * a group. The goods id from the launching intent drives a detail request, and the response fills
 * a banner pager, price and stock texts, rule texts, a list of open groups and an HTML
 * description. The bind step stores proId, storeId, ladderList, shareInfo and isLadder in fields,
 * and later clicks and dialogs read them, so those actions depend on a successful load. Starting a
 * group first asks the server whether launching is allowed, then opens a ladder choice dialog or
 * goes straight to order confirmation. Joining another user's group fetches its members, shows
 * them in a dialog and then opens order confirmation. Sharing checks the share data, requests
 * runtime permissions on Android 6.0 and above, and shows a popup whose link ends with the group
 * id.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.DialogStatusBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.fanbeihua_module.RuleExplainEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYeJoinPintuanUserResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanLadderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.common_module.ViewPagerCardAdapter;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYeDetailPintuanProjectListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.pintuan.BaiYePintuanPeopleNumberHolder;
import com.zennerel.client.ui.dialog.holder.pintuan.BaiYePintuanPeopleNumberTypeHolder;
import com.zennerel.client.ui.dialog.holder.pintuan.BaiYePintuanProjectListHolder;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.gallery.CardTransformer;
import com.umeng.socialize.UMShareAPI;

import core.base.application.BaseActivity;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.HtmlUtils;
import core.base.utils.permission.PermissionHelper;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Summary：百业拼团商品详情以及进行拼团操作（邀请）
 */

public class BaiYePintuanGoodsDetailActivity extends TitleBarAty
{
    /**
     * Request code for every order-confirmation launch from this screen; onActivityResult only
     * acts on results that come back under it.
     */
    public static final int         REQ_CODE             = 0x3E9;
    public static final String      EXTRA_GOODS_ID       = "extra_goods_id";
    public static final String      EXTRA_FROM_STORE     = "extra_from_store";
    /**
     * The same key is read from the launching intent and from the result intent returned by order
     * confirmation.
     */
    public static final String      EXTRA_TOAST_DIALOG   = "auto_toast_pintuan_dialog";

    /**
     * Root layout whose touch events are handed to mViewPager in initViewPagerCard.
     */
    @BindView(R.id.root)                                 public RelativeLayout              mRootRel;
    @BindView(R.id.vp_card)                              public ViewPager                   mViewPager;
    /**
     * Panel around the open-groups list; hidden when there are no groups or the last one has been
     * removed.
     */
    @BindView(R.id.linear_pintuan_list)                  public LinearLayout                pintuanListLinear;
    @BindView(R.id.rv_pintuan_list)                      public RecyclerView                rvPintuanList;
    @BindView(R.id.tv_goods_sales_price)                 public TextView                    tvGoodsSalesPrice;
    @BindView(R.id.tv_goods_min_price)                   public TextView                    tvGoodsMinPrice;
    @BindView(R.id.tv_launch_pintuan_price)              public TextView                    tvLaunchPintuanPrice;
    @BindView(R.id.tv_original_price)                    public TextView                    tvOriginalPrice;
    @BindView(R.id.tv_bottom_original_price)             public TextView                    tvBottomOriginalPrice;
    @BindView(R.id.tv_goods_stock)                       public TextView                    tvGoodsStock;
    @BindView(R.id.tv_goods_name)                        public TextView                    tvGoodsName;
    @BindView(R.id.tv_store_name)                        public TextView                    tvStoreName;
    @BindView(R.id.tv_goods_spec)                        public TextView                    tvGoodsSpec;
    @BindView(R.id.linear_buy_desc)                      public LinearLayout                buyDescLinear;
    @BindView(R.id.tv_expired_auto_recede)               public TextView                    tvExpiredAutoRecede;
    @BindView(R.id.tv_buy_valid)                         public TextView                    tvBuyValid;
    @BindView(R.id.tv_pintuan_success_tip)               public TextView                    tvPintuanSuccessTip;
    @BindView(R.id.linear_buy_remark)                    public LinearLayout                buyRemarkLinear;
    @BindView(R.id.tv_buy_remark)                        public TextView                    tvBuyRemark;
    /**
     * Link to the more-groups dialog, shown only when the list has at least two groups.
     */
    @BindView(R.id.tv_more_pintuan)                      public TextView                    tvMorePintuan;
    @BindView(R.id.tv_store_introduce_html)              public TextView                    tvHtmlText;
    @BindView(R.id.loading_holder_view)                  public RelativeLayout              loadingHolderView;

    /**
     * Created in initLoading on loadingHolderView and switched between loading, error, empty and
     * content states by loadData and the detail request.
     */
    public LoadViewHelper                                loadViewHelper;
    public boolean                                       isFromStore;                                                            // 是否从拼团店铺进入，如果是则点击店铺名称返回上一个店铺页面
    /**
     * Set by bindGoodsInfoData from the response; it decides whether starting a group opens the
     * ladder dialog and is handed to the list adapter and the more-groups dialog.
     */
    public boolean                                       isLadder;                                                               // 是否是阶梯团
    public boolean                                       isAutoToastPintuanDialog;                                               // 是否显示拼团的信息弹窗
    /**
     * Id received through the intent and sent to the detail request; orders and the more-groups
     * request use proId from the response instead.
     */
    public String                                        goodsId;

    /**
     * Filled only when the detail response arrives, so it is null before that and the launch
     * button refuses to continue while it is empty.
     */
    public String                                        proId;                                                                  // 商品ID
    /**
     * Store id from the detail response, opened by the store button when the page was not entered
     * from a store.
     */
    public String                                        storeId;
    /**
     * Ladder entries from the detail response; a normal group uses the first entry's pintuan id,
     * while a ladder group lets the user pick one.
     */
    public List<BaiYePintuanLadderEntity>                ladderList;                                                             // 默认拼团的阶梯列表
    /**
     * Created in initViewPagerCard and filled by bindBannerData, so the pager setup has to happen
     * before any data is bound.
     */
    public ViewPagerCardAdapter                          mViewPagerCardAdapter;
    /**
     * Kept from the detail response and used whenever a joined group is shared, either from the
     * list or from the more-groups dialog.
     */
    public ShareInfoBean                                 shareInfo;                                                              // 分享信息

    @Override
    public void initVariables()
    {
        super.initVariables();
        Intent intent = getIntent();
        // Missing extras default to null for the id and false for both flags, so a plain start
        // shows no automatic dialog and treats the page as not entered from a store.
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
        isFromStore = intent.getBooleanExtra(EXTRA_FROM_STORE, false);
        isAutoToastPintuanDialog = intent.getBooleanExtra(EXTRA_TOAST_DIALOG, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_baiye_pintuan_goods_detail, "商品详情");
        // The loading helper has to exist before loadData shows the loading state on it.
        initLoading(loadingHolderView);
        initViewPagerCard();
    }

    @Override
    public void loadData()
    {
        super.loadData();
        // Loading state is shown first; the request callbacks replace it with the error, empty or
        // content state.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // loadData is also called by the retry handler set up in initLoading.
        sendHttpGoodsDetailRequest(goodsId, isAutoToastPintuanDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, whatever the request code, so share callbacks
        // still arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE:
                    boolean isAutoToastDialog = data.getBooleanExtra(EXTRA_TOAST_DIALOG, false);
                    String pintuanId = data.getStringExtra("extra_pintuan_group_id");
                    // When order confirmation returns OK with the auto-dialog flag and a group id,
                    // the member dialog for that group is opened by fetching its members; if
                    // either is missing nothing happens.
                    if (isAutoToastDialog && !TextUtils.isEmpty(pintuanId)) {
                        sendPintuanUserListReq(pintuanId);
                    }
                    break;
            }
        }

    }

    /**
     * All four buttons pass the same fast-click guard first, so a quick double tap does not open
     * two screens or send two requests.
     */
    @OnClick({R.id.linear_original_buy, R.id.linear_launch_pintuan, R.id.tv_pintuan_store, R.id.tv_more_pintuan})
    public void onClickView(View view)
    {
        switch (view.getId()) {
            case R.id.linear_original_buy: // 原价购买
                if (!CommonUtil.isNotFastClick())
                    return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                    return;
                }
                // Original-price purchase passes empty strings for both group id arguments, unlike
                // the group paths below.
                BaiYeConfirmOrderActivity.start(this, proId, BaiYeConfirmOrderActivity.TYPE_ORIGINAL_PRICE_PURCHASE, "", "", REQ_CODE);
                break;
            case R.id.linear_launch_pintuan: // 拼团购买
                if (!CommonUtil.isNotFastClick())
                    return;
                // The network check comes before the login check, so an offline tap does nothing,
                // not even open the login page.
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                    return;
                }
                // proId is set only by bindDataToView, so this stops taps made before the detail
                // has loaded or after a failed load.
                if(TextUtils.isEmpty(proId)) {
                    showToast("proId cannot be empty.");
                    return;
                }
                sendPintuanLaunchCheckReq(proId);
                break;
            case R.id.tv_pintuan_store: // 拼团店铺
                if (!CommonUtil.isNotFastClick())
                    return;
                // Finishing returns to the store page underneath instead of stacking another store
                // page on top.
                if (isFromStore) { // true 表示从拼团店铺进入，那么自动返回店铺
                    finish();
                    return;
                }
                // storeId comes from the detail response and is null until it loads.
                RecommendStoreDetailActivity.start(view.getContext(), storeId);
                break;
            case R.id.tv_more_pintuan: // 更多拼团
                if (!CommonUtil.isNotFastClick())
                    return;
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                // The loading dialog opened here is closed in each callback of
                // sendMorePintuanUserListReq.
                showLoadingDialog("");
                // Always asks for page 1; the dialog receives only that page.
                sendMorePintuanUserListReq(proId, 1);
                break;
        }
    }

    /**
     * 绑定商品详情数据到视图控件上
     */
    private void bindDataToView(ReimburseGoodsInfoEntity goodsEntity, long currentTime)
    {
        // These fields are stored first because click handlers and dialogs read them later.
        ladderList = goodsEntity.getLadderList();
        shareInfo = goodsEntity.getShareInfo();
        proId = goodsEntity.getId();
        storeId = goodsEntity.getStoid();
        bindBannerData(goodsEntity.getBannerList(), mViewPagerCardAdapter);
        // Must run before bindPintuanListData below, since it sets the isLadder field that call
        // receives as its argument.
        bindGoodsInfoData(goodsEntity);
        RuleExplainEntity ruleExplainEntity = goodsEntity.getRuleExplainEntity();
        // A null rule entity throws here; sendHttpGoodsDetailRequest catches it and shows the
        // empty state.
        bindBuyDescData(ruleExplainEntity.getRuleRefund(), ruleExplainEntity.getRuleVoucher(), ruleExplainEntity.getRulePintuanMaster(), goodsEntity.getRemark());
        // currentTime is the server response time, passed through unscaled.
        bindPintuanListData(goodsEntity.getPintuanGroupList(), currentTime, isLadder);
        // 设置HTML5文本内容
        String des = goodsEntity.getDes();
        // An empty description falls back to a fixed placeholder text so the HTML area is never
        // left blank.
        des = TextUtils.isEmpty(des) ? "暂无详细内容" : des;
        new HtmlUtils(mContext).setHtml(tvHtmlText, des);
    }

    /**
     * 绑定banner（轮播图）数据到ViewPager中
     *
     * @param bannerList        banner图片列表
     * @param adapter           用于装载数据的adapter
     */
    private void bindBannerData(List<String> bannerList, ViewPagerCardAdapter adapter)
    {
        // A null or empty list leaves the adapter untouched.
        if (bannerList != null && bannerList.size() > 0) {
            List<BannerCoverEntity> coverList = new ArrayList<>();
            // Each url is wrapped in its own BannerCoverEntity in list order, then all are added
            // in one call.
            for (String url : bannerList) {
                BannerCoverEntity entity = new BannerCoverEntity();
                entity.url = url;
                coverList.add(entity);
            }
            adapter.addAll(coverList);
        }
    }

    /**
     * 绑定商品数据到相应的视图上
     *
     * @param entity            商品数据
     */
    private void bindGoodsInfoData(ReimburseGoodsInfoEntity entity)
    {
        // 判断是否是阶梯团
        isLadder = entity.isLadder();
        // 阶梯团最低价格，普通拼团阶梯最低价就是拼团的价格
        String price = entity.getMinPrice();
        // An empty minimum price is shown as "¥0" in both price texts.
        price = TextUtils.isEmpty(price) ? "0" : price;
        // A ladder group shows only the label and hides the launch price; a normal group shows its
        // people count and price, so count "3" and price "19.9" give "3人团：" and "¥19.9".
        if (isLadder) {
            tvGoodsSalesPrice.setText("阶梯团：");
            tvLaunchPintuanPrice.setVisibility(View.GONE);
        } else {
            String minNumber = entity.getTotalPintuanNumber();
            // An empty people count becomes "0", giving "0人团：".
            minNumber = !TextUtils.isEmpty(minNumber) ? minNumber : "0";
            tvGoodsSalesPrice.setText(String.format("%s人团：", minNumber));
            tvLaunchPintuanPrice.setVisibility(View.VISIBLE);
            tvLaunchPintuanPrice.setText(String.format("¥%s", price));
        }
        String originalPrice = entity.getOriginalPrice(); // 原价
        // Both original-price texts are shown or hidden together, e.g. "25" gives "单买价：¥25" at the
        // top and "¥25" at the bottom.
        if (TextUtils.isEmpty(originalPrice)) {
            tvOriginalPrice.setVisibility(View.GONE);
            tvBottomOriginalPrice.setVisibility(View.GONE);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvBottomOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(String.format("单买价：¥%s", originalPrice));
            tvBottomOriginalPrice.setText(String.format("¥%s", originalPrice));
        }
        // 拼团价格：阶梯团固定到阶梯最低，那么显示阶梯最低，普通拼团就显示拼团的价格最低的。
        tvGoodsMinPrice.setText(String.format("¥%s", price));

        String stock = entity.getStock(); // 库存
        // An empty stock passes an empty string with "库存：0" as the fallback; otherwise the text is
        // "库存：" plus the stock, e.g. "库存：12".
        ABTextUtil.setTextOrDefault(tvGoodsStock, TextUtils.isEmpty(stock) ? "" : "库存：" + stock, "库存：0");
        String goodsName = entity.getTitle(); // 商品名称
        // Empty goods and store names both show "--".
        goodsName = TextUtils.isEmpty(goodsName) ? "--" : goodsName;
        tvGoodsName.setText(goodsName);
        String storeName = entity.getStoreName(); // 商家名称（店铺名称）
        storeName = !TextUtils.isEmpty(storeName) ? storeName : "--";
        tvStoreName.setText(storeName);
        String goodsAttr = entity.getAttrShows(); // 商品属性，如规格什么的
        // The spec line is hidden when there are no attributes.
        if (!TextUtils.isEmpty(goodsAttr)) {
            tvGoodsSpec.setVisibility(View.VISIBLE);
            tvGoodsSpec.setText(goodsAttr);
        } else {
            tvGoodsSpec.setVisibility(View.GONE);
        }
    }

    /**
     * 拼团购买规则描述
     *
     * @param explain           拼团到期自动退款
     * @param voucher           拼团券规则说明
     * @param master            拼团成功说明
     * @param remark            其他特别说明
     */
    private void bindBuyDescData(String explain, String voucher, String master, String remark)
    {
        // The rules block is hidden only when all three texts are empty; otherwise each row is
        // shown or hidden on its own.
        if (TextUtils.isEmpty(explain) && TextUtils.isEmpty(voucher) && TextUtils.isEmpty(master)) {
            buyDescLinear.setVisibility(View.GONE);
        } else {
            buyDescLinear.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(explain)) {
                tvExpiredAutoRecede.setVisibility(View.VISIBLE);
                tvExpiredAutoRecede.setText(explain);
            } else {
                tvExpiredAutoRecede.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(voucher)) {
                tvBuyValid.setVisibility(View.VISIBLE);
                tvBuyValid.setText(voucher);
            } else {
                tvBuyValid.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(master)) {
                tvPintuanSuccessTip.setVisibility(View.VISIBLE);
                tvPintuanSuccessTip.setText(master);
            } else {
                tvPintuanSuccessTip.setVisibility(View.GONE);
            }
        }
        // 特别说明
        if (!TextUtils.isEmpty(remark)) {
            // The remark is handled apart from the rules block and rendered as HTML, so it can
            // show even when the rules block is hidden.
            buyRemarkLinear.setVisibility(View.VISIBLE);
            new HtmlUtils(this).setHtml(tvBuyRemark, remark);
        } else {
            buyRemarkLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定拼团列表数据
     *
     * @param pintuanList       拼团数据
     * @param currentTime       当前系统时间戳
     * @param isLadder          是否是阶梯团（true 是）
     */
    private void bindPintuanListData(List<BaiYePintuanGoodsEntity> pintuanList, long currentTime, boolean isLadder)
    {
        // A null or empty list hides the whole group panel.
        if (pintuanList != null && pintuanList.size() > 0) {
            pintuanListLinear.setVisibility(View.VISIBLE);
            // One group hides the more-groups link; two or more show it.
            tvMorePintuan.setVisibility(pintuanList.size() >= 2 ? View.VISIBLE : View.GONE);

            // A new adapter and layout manager are built on every call, and the time and ladder
            // flag are set before setNewData so rows are drawn with them.
            BaiYeDetailPintuanProjectListAdapter pintuanAdapter = new BaiYeDetailPintuanProjectListAdapter(new ArrayList<>());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPintuanList.setLayoutManager(manager);
            rvPintuanList.setAdapter(pintuanAdapter);
            pintuanAdapter.setCurrentTime(currentTime);
            pintuanAdapter.setLadder(isLadder);
            pintuanAdapter.setNewData(pintuanList);

            pintuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
            {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // Row clicks need login first; ended groups are refused; a group the user
                    // already joined is shared, and any other group opens its member dialog.
                    if (!LoginController.isLogin()) {
                        LoginAty.start(view.getContext());
                        return;
                    }
                    // position indexes the adapter's current data, which shrinks as countdowns
                    // remove rows.
                    BaiYePintuanGoodsEntity entity = (BaiYePintuanGoodsEntity) adapter.getData().get(position);
                    if (entity.isTimeEnd()) {
                        showToast("此拼团已结束");
                        return;
                    }
                    if (entity.isJoin()) {  // 已参与的拼团
                        String pintuanGroupId = entity.getPintuanGroupId();
                        if (TextUtils.isEmpty(pintuanGroupId)) {
                            showToast("邀请好友失败!");
                            return;
                        } else {
                            // 分享拼团
                            doShare(shareInfo, loadingHolderView, pintuanGroupId);
                        }
                    } else {                // 参与他人的拼团
                        String pintuanGroupId = entity.getPintuanGroupId();
                        if (!TextUtils.isEmpty(pintuanGroupId)) {
                            // The member dialog opens only after the member request succeeds.
                            sendPintuanUserListReq(pintuanGroupId);
                        } else {
                            showToast("暂不能参与拼团");
                        }
                    }
                }
            });
            // 拼团结束回调
            pintuanAdapter.setCountdownCallbackListener(new BaiYeDetailPintuanProjectListAdapter.OnCountdownCallbackListener()
            {
                @Override
                public void onRemoveProject(int position)
                {
                    // Called when a row's countdown ends. The row is removed from the adapter's
                    // own list, and the panel is hidden once the list is empty.
                    List<BaiYePintuanGoodsEntity> dataList = pintuanAdapter.getData();
                    // The size check keeps remove from running on an already empty list.
                    if (dataList.size() > 0) {
                        dataList.remove(position);
                        // A full refresh redraws every row, so the positions of later rows match
                        // the shortened list.
                        pintuanAdapter.notifyDataSetChanged();
                    }
                    if (dataList.isEmpty()) {
                        pintuanListLinear.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            pintuanListLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 分享拼团
     *
     * @param shareInfo         分享数据
     * @param shareView         显示分享pop的view
     * @param parameter         参数，拼团ID
     */
    private void doShare(ShareInfoBean shareInfo, View shareView, String parameter)
    {
        // Each share field is checked in turn and the first empty one stops the share with its own
        // toast, e.g. a missing image gives "分享图片不能为空".
        if (shareInfo == null) {
            showToast("分享失败");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.title)) {
            showToast("分享标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.subtitle)) {
            showToast("分享内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.img)) {
            showToast("分享图片不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.url)) {
            showToast("分享url不能为空");
            return;
        }

        // From Android 6.0 the popup opens only after the permissions are granted; older versions
        // show it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission(shareInfo, this, shareView, parameter);
        } else {
            ShareContentResp resp = new ShareContentResp();
            resp.setTitle(shareInfo.title);
            resp.setContent(shareInfo.subtitle);
            resp.setImage(shareInfo.img);
            // The group id is appended with no separator, so shareInfo.url must already end where
            // the id belongs.
            resp.setUrl(shareInfo.url + parameter);
            ShareUtil.showSharePop(resp, shareView, this);
        }
    }

    private void initLoading(View view)
    {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener()
        {
            @Override
            public void onRetryClick()
            {
                // 刷新数据
                if (NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext)) {
                    loadData();
                } else {
                    showToast(getString(R.string.error_network_unavailable));
                }
            }
        });
    }

    /**
     * 6.0以上的权限申请
     */
    private void initPermission(ShareInfoBean shareInfo, BaseActivity activity, View shareView, String parameter)
    {
        // Three permissions are requested together with one rationale text; the popup content is
        // built the same way as in doShare.
        PermissionHelper.requestPermissions(activity,
                new PermissionHelper.PermissionListener()
                {
                    @Override
                    public void onSuccess()
                    {
                        ShareContentResp resp = new ShareContentResp();
                        resp.setTitle(shareInfo.title);
                        resp.setContent(shareInfo.subtitle);
                        resp.setImage(shareInfo.img);
                        resp.setUrl(shareInfo.url + parameter);
                        ShareUtil.showSharePop(resp, shareView, activity);
                    }

                    // A refusal does nothing, so the share popup simply does not appear.
                    @Override
                    public void onFailure()
                    {

                    }
                },
                "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 初始化ViewPager Card 效果
     */
    private void initViewPagerCard()
    {
        // Touches anywhere on the root are forwarded to the pager, so swiping beside the visible
        // card also turns pages.
        mRootRel.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPagerCardAdapter = new ViewPagerCardAdapter(this);
        mViewPager.setAdapter(mViewPagerCardAdapter);
        // Keeps two pages alive on each side of the current one, so neighbouring cards are already
        // built.
        mViewPager.setOffscreenPageLimit(2);
        // The margin is in pixels, not dp, so the gap varies with screen density.
        mViewPager.setPageMargin(30);
        // Lets pages draw outside the pager's bounds, so the side cards can show next to the
        // current one.
        mViewPager.setClipChildren(false);
        // Passing true draws pages from last to first while the card transformer is applied.
        mViewPager.setPageTransformer(true, new CardTransformer());
    }

    /**
     * 发送请求去获取拼团商品的详情
     *
     * @param goodsId           商品ID
     */
    private void sendHttpGoodsDetailRequest(String goodsId, final boolean isAutoToastPintuanDialog)
    {
        HttpUtil.getBargainGoodsDetail(goodsId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ReimburseGoodsInfoEntity>>()
                {
                    @Override
                    public void onConnectionTimeout(String msg)
                    {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the error state, whose retry handler calls loadData
                        // again.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        // A server error shows the empty state rather than the error state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ReimburseGoodsInfoEntity> entity)
                    {
                        try {
                            ReimburseGoodsInfoEntity goodsEntity = entity.getData();
                            if (goodsEntity == null) {
                                LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                            } else {
                                // Content state is set before binding, so an exception thrown
                                // while binding switches it back to the empty state in the catch
                                // below.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                String timestamp = entity.getRespTime();
                                // A missing response time becomes 0; a non-numeric one makes
                                // Long.valueOf throw, which the catch handles.
                                timestamp = TextUtils.isEmpty(timestamp) ? "0" : timestamp;
                                bindDataToView(goodsEntity, Long.valueOf(timestamp));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "亲,加载失败了哦!", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }

    /**
     * 检查是否可以发起拼团
     *
     * @param proId             商品id
     */
    private void sendPintuanLaunchCheckReq(String proId)
    {
        // The loading dialog is closed in all three callbacks.
        showLoadingDialog("");
        HttpUtil.checkPintuanLaunch(proId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<DialogStatusBean>>()
                {
                    @Override
                    public void onConnectionTimeout(String msg)
                    {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<DialogStatusBean> entity)
                    {
                        dismissLoadingDialog();
                        try {
                            DialogStatusBean dataEntity = entity.getData();
                            if (dataEntity == null) {
                                // Missing data stops with a toast and opens neither dialog nor
                                // order page.
                                showToast("data cannot be empty.");
                                return;
                            }
                            boolean isLaunch = dataEntity.isLaunchPintuan();
                            if (isLaunch) {
                                // An empty ladder list blocks launching for both kinds of group.
                                if (ladderList != null && ladderList.size() > 0) {
                                    if (isLadder) { // 阶梯，需要所选择拼团阶梯类型弹窗
                                        // Ladder groups leave the choice of ladder to the dialog,
                                        // whose confirm listener opens the order page.
                                        showPintuanPeopleTypeDialog(ladderList);
                                    } else { // 普通，直接确认订单页面
                                        // Normal groups use the first ladder entry's id, passed as
                                        // the fourth argument with type 2.
                                        String pintuanId = ladderList.get(0).getPintuanId();
                                        BaiYeConfirmOrderActivity.start(BaiYePintuanGoodsDetailActivity.this, BaiYePintuanGoodsDetailActivity.this.proId, 2,
                                                pintuanId, "", REQ_CODE);
                                    }
                                } else {
                                    showToast("ladder list cannot be empty.");
                                    return;
                                }
                            } else {
                                String tips = dataEntity.explain; // 提示语
                                // When launching is not allowed, the server's explain text goes
                                // into a dialog whose button closes this page.
                                showPintuanAlreadyCloseDialog(tips);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送获取参加拼团的用户列表，并加入到拼团当中
     *
     * @param pintuanId         拼团id
     */
    private void sendPintuanUserListReq(String pintuanId)
    {
        // The loading dialog is closed in all three callbacks; timeout and error also show the
        // server message.
        showLoadingDialog("");
        HttpUtil.fetchPintuanUserListInfo(pintuanId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeJoinPintuanUserResp>>()
                {
                    @Override
                    public void onConnectionTimeout(String msg)
                    {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeJoinPintuanUserResp> entity)
                    {
                        dismissLoadingDialog();
                        try {
                            BaiYeJoinPintuanUserResp resp = entity.getData();
                            String respTimeStr = entity.getRespTime();
                            respTimeStr = TextUtils.isEmpty(respTimeStr) ? "0" : respTimeStr;
                            // If the response data is null this line throws and the catch shows
                            // "暂不能参与拼团".
                            String overTimeStr = resp.getOverTime();
                            overTimeStr = !TextUtils.isEmpty(overTimeStr) ? overTimeStr : "0";
                            // Both times are scaled by 1000 before subtracting, e.g. overTime
                            // "5000" and respTime "4400" give 600000; an overTime already passed
                            // clamps to 0.
                            long overTime = Long.valueOf(overTimeStr) * 1000;
                            long serverTime = Long.valueOf(respTimeStr) * 1000;
                            long totalTime = overTime - serverTime;
                            totalTime = totalTime <= 0 ? 0 : totalTime;
                            // The remaining time is stored on the response object, which is then
                            // handed whole to the member dialog.
                            resp.setTotalTime(totalTime);
                            toastPintuanPeopleDialog(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("暂不能参与拼团");
                        }
                    }
                });
    }

    /**
     * 更多拼团
     *
     * @param proId             商品ID
     * @param page              页数
     */
    private void sendMorePintuanUserListReq(String proId, int page)
    {
        HttpUtil.fetchPintuanMoreUserList(proId, String.valueOf(page)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>>()
                {
                    @Override
                    public void onConnectionTimeout(String msg)
                    {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>> entity)
                    {
                        dismissLoadingDialog();
                        try {
                            LoadMoreListResp<BaiYePintuanGoodsEntity> resp = entity.getData();
                            // A null response body throws here and the exception is only logged,
                            // so no dialog or toast appears.
                            List<BaiYePintuanGoodsEntity> projectList = resp.getDataList();
                            String respTimeStr = entity.getRespTime();
                            respTimeStr = TextUtils.isEmpty(respTimeStr) ? "0" : respTimeStr;
                            // The response time is passed as received, unscaled, unlike in
                            // sendPintuanUserListReq.
                            showPintuanMoreUserListDialog(projectList, Long.valueOf(respTimeStr));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 我知道了（拼团结束之后的）
     */
    private void showPintuanAlreadyCloseDialog(String tips)
    {
        // Empty tips fall back to a fixed message about the closed group activity.
        tips = TextUtils.isEmpty(tips) ? "此商品拼团活动已关闭\n您可选择其他商品参与拼团" : tips;
        // Not cancelable, so the only way out is the button, which dismisses the dialog and
        // finishes this page.
        new BaseDialogFragment.Builder<>(this)
                .setLayoutRes(R.layout.dialog_bargain_event_layout)
                .setAnimStyle(android.R.style.Animation_Toast)
                .setCancelable(false)
                .setWidth(DensityUtil.dip2px(this, 290))
                .setText(R.id.tv_status_title, tips)
                .setText(R.id.btn_know, "我知道了")
                .setOnClickListener(R.id.btn_know, new BaseDialog.OnClickListener<Button>()
                {
                    @Override
                    public void onClick(Dialog dialog, Button view)
                    {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * 显示更多拼团弹窗
     */
    private void showPintuanMoreUserListDialog(List<BaiYePintuanGoodsEntity> goodsEntityList, long currentTime)
    {
        // The holder gets the list, ladder mode, time and request key before assingDatasAndEvents
        // builds the dialog content.
        BaiYePintuanProjectListHolder moreHolder = new BaiYePintuanProjectListHolder(mContext);
        ConfigBean config = StyledDialog.buildCustom(moreHolder);
        moreHolder.setGoodsList(goodsEntityList);
        moreHolder.setLadderMode(isLadder);
        moreHolder.setCurrentTime(currentTime);
        moreHolder.setRequestKey(this.proId);
        moreHolder.assingDatasAndEvents(mContext, config);
        // Width is forced to 80 percent, there is no shadow, and both cancel flags are true.
        config.forceWidthPercent = 0.80f;
        config.setHasShadow(false);
        config.setActivity(this);
        config.setCancelable(true, true);
        config.show();
        moreHolder.setClickListener(new BaiYePintuanProjectListHolder.OnClickPintuanListener()
        {
            @Override
            public void onClick(BaiYePintuanGoodsEntity goodsEntity, int position, long currentTime)
            {
                // An empty group id stops with a toast; a joined group is shared, otherwise its
                // member dialog opens on top of this list.
                String pintuanId = goodsEntity.getPintuanGroupId();
                if (TextUtils.isEmpty(pintuanId)) {
                    showToast("操作失败");
                    return;
                }
                if (goodsEntity.isJoin()) { // 已参与
                    // 分享拼团
                    doShare(shareInfo, loadingHolderView, pintuanId);
                } else {                    // 未参与
                    sendPintuanUserListReq(pintuanId);
                }
            }
        });
    }

    /**
     * 选择拼团阶梯类型弹窗
     */
    private void showPintuanPeopleTypeDialog(List<BaiYePintuanLadderEntity> ladderList)
    {
        BaiYePintuanPeopleNumberTypeHolder typeHolder = new BaiYePintuanPeopleNumberTypeHolder(mContext);
        ConfigBean config = StyledDialog.buildCustom(typeHolder);
        // The ladder list must be set before assingDatasAndEvents builds the dialog content.
        typeHolder.setLadderList(ladderList);
        typeHolder.assingDatasAndEvents(mContext, config);
        config.forceWidthPercent = 0.80f;
        config.setHasShadow(false);
        config.setActivity(this);
        config.setCancelable(true, true);
        config.show();
        // 点击拼团
        typeHolder.setConfirmListener(new BaiYePintuanPeopleNumberTypeHolder.OnConfirmPintuanListener()
        {
            @Override
            public void onConfirmPintuan(BaiYePintuanLadderEntity ladderEntity)
            {
                // A null choice starts nothing.
                if (ladderEntity == null) return;
                String pintuanId = ladderEntity.getPintuanId();
                // The chosen ladder's pintuan id goes in the fourth argument, as in the normal
                // launch path.
                BaiYeConfirmOrderActivity.start(BaiYePintuanGoodsDetailActivity.this, proId, 2,
                        pintuanId, "", REQ_CODE);
            }
        });
    }

    /**
     * 点击拼团好友的拼团图标显示弹窗（包括可参与的拼团）
     *
     * @param resp              参与拼团的用户信息
     */
    private void toastPintuanPeopleDialog(BaiYeJoinPintuanUserResp resp)
    {
        BaiYePintuanPeopleNumberHolder peopleHolder = new BaiYePintuanPeopleNumberHolder(mContext);
        ConfigBean config = StyledDialog.buildCustom(peopleHolder);
        // The response already carries the remaining time set in sendPintuanUserListReq.
        peopleHolder.setJoinResp(resp);
        peopleHolder.assingDatasAndEvents(mContext, config);
        config.forceWidthPercent = 0.80f;
        config.setHasShadow(false);
        config.setActivity(this);
        config.setCancelable(true, true);
        config.show();

        peopleHolder.setJoinListener(new BaiYePintuanPeopleNumberHolder.OnJoinGroupListener()
        {
            @Override
            public void onJoinTeamwork(BaiYeJoinPintuanUserResp resp)
            {
                // Login is checked again when the join button is pressed.
                if (!LoginController.isLogin()) {
                    LoginAty.start(mContext);
                    return;
                }
                String pintuanId = resp.getPintuanGroupId();
                // Joining passes an empty fourth argument and the group id as the fifth, the
                // reverse of the launch paths.
                BaiYeConfirmOrderActivity.start(BaiYePintuanGoodsDetailActivity.this, proId, 2,
                        "", pintuanId, REQ_CODE);
            }
        });
    }

    public static void start(Context context, String goodsId)
    {
        // Defaults to not entered from a store.
        start(context, goodsId, false);
    }

    public static void start(Context context, String goodsId, boolean isFromStore)
    {
        // Defaults to no automatic dialog and no stack clearing.
        start(context, goodsId, isFromStore, false, false);
    }

    public static void start(Context context, String goodsId, boolean isFromStore, boolean isAutoToastPintuanDialog, boolean isClearTop)
    {
        Intent intent = new Intent(context, BaiYePintuanGoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_FROM_STORE, isFromStore);
        intent.putExtra(EXTRA_TOAST_DIALOG, isAutoToastPintuanDialog);
        // Without the flag a new instance is placed on top of any existing one.
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 如果该Activity在栈中存在，则清空它所有以上的Activity。
        }
        context.startActivity(intent);
    }

}

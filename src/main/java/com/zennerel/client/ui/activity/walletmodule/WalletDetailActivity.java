/*
 * Shows one wallet's summary header above a paged, pull-to-refresh list of its records. The wallet
 * kind is chosen by the integer PAGE_TYPE extra that the static start methods put into the launch
 * intent. initViews reads the extras, then dynamicSetHeaderView picks the header layout, title and
 * list adapter for that kind, and only after that does initPlaceHolder inflate the header, so
 * these steps must stay in that order. Load-more scrolls call loadMyData directly, and refreshes
 * go through the inherited initData; loadMyData sends the request that matches pageType. Every
 * response handler binds the header while the flags isNotFirstFetchWithoutHeaderData and
 * isLoadMoreEnd are both false, then replaces or appends rows depending on the refresh state and
 * the inherited isShowType flag. The red envelope header can also start a bank-card check that
 * leads to a withdrawal screen, and a successful withdrawal rebuilds the header and reloads.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.member.bean.PlatformPartnerOpItemBean;
import com.zennerel.client.mine.partner.PartnerActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardDetail;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardInfo;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardResp;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinBean;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.BankCardWithdrawActivity;
import com.zennerel.client.ui.activity.ElectronicShoppingCardActivity;
import com.zennerel.client.ui.activity.MemberPresentRecordListAty;
import com.zennerel.client.ui.activity.PayCardActivity;
import com.zennerel.client.ui.activity.scanmodule.FrozenMoneyActivity;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardAty;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillMineDcoinEditActivity;
import com.zennerel.client.ui.adapter.DeecoinRecordAdapter;
import com.zennerel.client.ui.adapter.WalletDetailListAdapter;
import com.zennerel.client.ui.adapter.redemvelope_module.ConsumerRedEnvelopeWardAdapter;
import com.zennerel.client.ui.adapter.scan.MerchantBalanceAdapter;
import com.zennerel.client.ui.adapter.subsidyBill.SubsidyBillMineDcoinAdapter;
import com.zennerel.client.ui.base.WithDeecoinRecordAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.constant.BaseConstant;
import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包明细页面，跳转到该页面时通过 PAGE_TYPE 指定钱包类型
 */
public class WalletDetailActivity extends WithDeecoinRecordAty implements OnRefreshListener {
    /**
     * Pull-to-refresh container bound by ButterKnife. It also hosts the LoadViewHelper, and its
     * state's isOpening value is what makes a response replace the rows instead of appending them.
     */
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Record list. Its parent supplies the layout params when the header is inflated, and it posts
     * the delayed load-more step.
     */
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;

    /**
     * Switches the area around smartRefreshLayout between content, error and empty views. Its
     * retry click calls initData. It is created in initPlaceHolder before any request is sent.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * Empty-data view with id ll_empty_data inside headerView, not a separate layout. It is shown
     * when the first page comes back with no rows and hidden again as soon as rows arrive.
     */
    public View placeHolder;
    /**
     * The adapter for every wallet kind that shows WalletDetailBean rows. Each
     * dynamicSetHeaderView call creates at most one adapter for the current pageType, so the other
     * adapter fields stay null.
     */
    public WalletDetailListAdapter walletDetailListAdapter;
    public MerchantBalanceAdapter merchantBalanceAdapter;
    public DeecoinRecordAdapter deecoinRecordAdapter;
    public SubsidyBillMineDcoinAdapter subsidyBillListAdapter;
    public ConsumerRedEnvelopeWardAdapter consumerRedEnvelopeWardAdapter;
    /**
     * Taken from the base class in initViews. It must be set before dynamicSetHeaderView runs,
     * because that method sets the title on it.
     */
    public TitleBar titleBar;
    /**
     * The single inflated header. Every bind method writes into this same view and returns it, so
     * a response removes all header views and then adds this one back rather than stacking copies.
     */
    public View headerView;
    /**
     * Wallet kind from the PAGE_TYPE extra. It defaults to TYPE_UNIVERSAL_MONEY (2) when the extra
     * is absent, and it picks the header, adapter and request.
     */
    public int pageType;
    /**
     * Last record type passed to showRecordList. It starts at 0, so a first call with 0 does
     * nothing.
     */
    public int currentType;
    /**
     * Stays false until a response with a non-empty list has bound the header. While it and
     * isLoadMoreEnd are both false, every response rebinds the header. onRefresh leaves it set, so
     * a pull-to-refresh reuses the header bound earlier.
     */
    public boolean isNotFirstFetchWithoutHeaderData;
    /**
     * Intent key for the wallet kind, read with a default of TYPE_UNIVERSAL_MONEY.
     */
    public static final String PAGE_TYPE = "page-type";

    /**
     * 商家id
     */
    public String merchantId = "";
    /**
     * Intent key for the merchant id. Only sendMoneyReq sends that id to the server.
     */
    public static final String MERCHANT_ID = "merchant-id";
    /**
     * 一卡通金币，
     */
    public static final int TYPE_ONE_CARD_CONSUMER_GOLD = 13;
    /**
     * The wallet kinds use the values 0 to 5 and 9 to 16. Each one has a case in
     * dynamicSetHeaderView, and all but TYPE_DCOIN have a case in loadMyData. A value with no case
     * gets no adapter, no refresh listener and no request.
     */
    public static final int TYPE_AMOUNT_ACTIVATED = 12;
    public static final int TYPE_TOTAL_AMOUNT_AWARDED = 11;
    public static final int TYPE_HEALTHY_BEAUTIFUL_GOLD = 10;
    public static final int TYPE_BEAUTY_CONSUMER_GOLD = 9;
    public static final int TYPE_UNIVERSAL_MONEY = 2;
    /**
     * For this kind dynamicSetHeaderView sets no title and loadMyData sends no request.
     */
    public static final int TYPE_DCOIN = 0;
    public static final int TYPE_ONLINE_MONEY = 1;
    public static final int TYPE_CONSUMER_RED_ENVELOPE = 5;
    public static final int TYPE_STORE_REMAIN = 3;
    public static final int TYPE_SPECIAL_MONEY = 4;
    public static final int TYPE_REDEMPTION_VOUCHER = 15;
    public static final int TYPE_MDD_BALANCE = 14;
    public static final int TYPE_SUBSIDY_BILL = 16;
    public boolean isFirstFetchWithHeaderData = true;
    /**
     * Intent key for an amount that bindTotalAmountAwardedData shows only when pageType is
     * TYPE_AMOUNT_ACTIVATED.
     */
    public static final String EXTRA_ACTIVATED_AMOUNT = "key_activated_amount";
    /**
     * Raw extra value, null when absent. bindTotalAmountAwardedData replaces null or empty with
     * "0".
     */
    public String activatedAmount;
    /**
     * 根据viewId动态设置不同的头部View的Id
     */
    public int headerViewId = R.layout.header_one_card_layout;
    /**
     * Latest bank-card info from getBankWithdrawInfo. Its totalCount is overwritten with
     * canWithdrawnBalance, and it is passed to the withdrawal screen.
     */
    public PostalShowResp postalShowResp;
    /**
     * Withdrawable amount from the red envelope header, with empty values stored as "0". It stays
     * "0" until bindConsumerRedEnvelopeWardData has run.
     */
    public String canWithdrawnBalance = "0";
    /**
     * True only when the bank name, number and short number from the last getBankWithdrawInfo
     * response are all non-empty.
     */
    public boolean isBindBankCard = false;

    /**
     * 跳转钱包详情界面
     */

    public static void start(Context context, int type) {
        // Sends only the wallet kind, so merchantId and activatedAmount end up null in initViews.
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * With clearTop, FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of
     * this screen in the task. The red envelope header passes false, which opens a new instance on
     * top.
     */
    public static void start(Context context, int type, boolean clearTop) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(PAGE_TYPE, type);
	    if (clearTop){
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    }
        context.startActivity(intent);
    }

    /**
     * Used for TYPE_AMOUNT_ACTIVATED, whose header shows the amount passed here in place of the
     * server's value.
     */
    public static void startWithActivated(Context context, int type, String amount) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(EXTRA_ACTIVATED_AMOUNT, amount);
        context.startActivity(intent);
    }

    /**
     * Sends a merchant id that sendMoneyReq forwards to the wallet detail request.
     */
    public static void start(Context context, int type, String merchantId) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(MERCHANT_ID, merchantId);
        context.startActivity(intent);
    }

    /**
     * The order matters: the extras must be read before the header is chosen, and
     * dynamicSetHeaderView must set headerViewId and the adapter before initPlaceHolder inflates
     * the header and looks up views inside it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // smartRefreshLayout and rvItem are used right after this call, so the bound views must be
        // available by then.
        setContentView(R.layout.activity_deecoin_center,"");
        //初始化传递的参数
        Intent intent = getIntent();
        pageType = intent.getIntExtra(PAGE_TYPE, TYPE_UNIVERSAL_MONEY);
        MDDLogUtil.v("pageType", pageType);
        activatedAmount = intent.getStringExtra(EXTRA_ACTIVATED_AMOUNT);
        // getStringExtra returns null when the key is absent, which replaces the "" default of
        // merchantId.
        merchantId = intent.getStringExtra(MERCHANT_ID);

        //初始化标题栏
        titleBar = getTitleBar();
        //动态设置Header View
        dynamicSetHeaderView(pageType);
        //初始化占位视图
        initPlaceHolder();
        //开启刷新
        if (isFirstRefresh) {
            // autoRefresh fires the OnRefreshListener that initAdapterAndListener registered, so
            // the first load reaches onRefresh. For a pageType with no case no listener is set,
            // and nothing loads.
            smartRefreshLayout.autoRefresh();
        }
    }
	
	/**
	 * 动态设置Header View并设置 [Adapter]
	 */
    private void dynamicSetHeaderView(int type) {
        // Every case sets headerViewId before initPlaceHolder inflates it, builds one adapter over
        // an empty list, and wires that adapter in through initAdapterAndListener. Rows only
        // arrive later from responses.
        switch (type) {
            case TYPE_BEAUTY_CONSUMER_GOLD:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_beauty_consumer_gold);
                break;
            case TYPE_HEALTHY_BEAUTIFUL_GOLD:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_healthy_beautiful_gold);
                break;
            case TYPE_UNIVERSAL_MONEY:
                headerViewId = R.layout.header_one_card_layout;

                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                // A literal title, unlike the string resources used by the other cases.
                titleBar.setTitle("MDD");
                break;
            // No title is set here, and loadMyData later sends nothing for this kind.
            case TYPE_DCOIN:
                headerViewId = R.layout.layout_my_deecoin_info;
                deecoinRecordAdapter = new DeecoinRecordAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(deecoinRecordAdapter);
                break;
            case TYPE_ONLINE_MONEY:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_online_member_card);
                break;
            // getBlock's record link opens this kind in a new instance of this screen.
            case TYPE_STORE_REMAIN:
                headerViewId = R.layout.header_pending_wallet_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_frozen_amount);
                break;
            // The only kind shown with MerchantBalanceAdapter, while its request is the same
            // sendMoneyReq that the WalletDetailListAdapter kinds use.
            case TYPE_SPECIAL_MONEY:
                headerViewId = R.layout.header_store_balance_layout;
                merchantBalanceAdapter = new MerchantBalanceAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(merchantBalanceAdapter);
                titleBar.setTitle(R.string.txt_online_shop_amount);
                break;
            // Here the title is set before the adapter, but since nothing loads until initViews
            // finishes, the order inside this case has no effect.
            case TYPE_CONSUMER_RED_ENVELOPE:
                titleBar.setTitle(R.string.text_consumer_red_reward);
                headerViewId = R.layout.header_consumer_hb_reward_layout;
                consumerRedEnvelopeWardAdapter = new ConsumerRedEnvelopeWardAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(consumerRedEnvelopeWardAdapter);
                break;
            // The red envelope header's total-awarded link opens this kind with clearTop false.
            case TYPE_TOTAL_AMOUNT_AWARDED:
                titleBar.setTitle(R.string.text_total_amount_awarded);
                headerViewId = R.layout.header_pending_wallet_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                break;
            case TYPE_ONE_CARD_CONSUMER_GOLD:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_one_card_consumer_gold);
                break;
            case TYPE_AMOUNT_ACTIVATED:
                headerViewId = R.layout.header_pending_wallet_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.title_inactive_amount);
                break;
            case TYPE_REDEMPTION_VOUCHER:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_redemption_voucher);
                break;
            case TYPE_MDD_BALANCE:
                headerViewId = R.layout.header_universal_gold_layout;
                walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);
                initAdapterAndListener(walletDetailListAdapter);
                titleBar.setTitle(R.string.txt_mdd_digital_integration);
                break;
            // Shares the universal gold header layout. bindToSubsidyBillData later looks up the
            // subsidy-specific views in it.
            case TYPE_SUBSIDY_BILL: //D币账单
                headerViewId = R.layout.header_universal_gold_layout;
                subsidyBillListAdapter = new SubsidyBillMineDcoinAdapter(new ArrayList<SubsidyBillMineDcoinBean.DcoinInfoBean>(), mContext);
                initAdapterAndListener(subsidyBillListAdapter);
                titleBar.setTitle("我的D币");
                break;
            default:
                break;
        }
    }
	
	/**
	 * 初始化Adapter及监听器
	 */
    private void initAdapterAndListener(BaseQuickAdapter baseQuickAdapter) {
        // Every call replaces the layout manager, the adapter and the refresh listener. After a
        // withdrawal this runs again with a fresh adapter, and the old rows are dropped.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(baseQuickAdapter);
        smartRefreshLayout.setOnRefreshListener(this);

        // Load-more is enabled for every kind. disableLoadMoreIfNotFullPage in the response
        // handlers turns it off again when a replaced list does not fill the screen.
        baseQuickAdapter.setEnableLoadMore(true);
        baseQuickAdapter.setLoadMoreView(new MddLoadMoreView());
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision waits 300 ms and reads isLoadMoreEnd when the delay ends, so a
                // response that lands within that window still counts.
                rvItem.postDelayed(() -> {
                    if (isLoadMoreEnd) {
                        // The server reported no further pages, so the footer switches to its end
                        // state and nothing is requested.
                        baseQuickAdapter.loadMoreEnd();
                    } else if (NetWorkUtil.isNetworkAvailable(mContext)) {
                        // The page counter goes up before the request and is not rolled back when
                        // the request fails. Example: page 2 fails, and the next scroll asks for
                        // page 3.
                        ++mPage;
                        loadMyData();
                    } else {
                        // With no network, neither the page counter nor the adapter is touched,
                        // and no request is sent.
                        return;
                    }
                }, 300);
            }
        }, rvItem);
    }

    /**
     * Dispatches on pageType to the request for that wallet kind. The inherited type field is the
     * record filter, and the gold-style kinds send a type of 3 as "0".
     */
    @Override
    public void loadMyData() {
        switch (pageType) {
            case TYPE_BEAUTY_CONSUMER_GOLD:
            case TYPE_HEALTHY_BEAUTIFUL_GOLD:
            case TYPE_UNIVERSAL_MONEY:
            case TYPE_ONLINE_MONEY:
            case TYPE_STORE_REMAIN:
            case TYPE_TOTAL_AMOUNT_AWARDED:
            case TYPE_AMOUNT_ACTIVATED:
                // These seven kinds share the wallet detail request and WalletDetailListAdapter.
                // The response tells their headers apart by pageT.
                sendMoneyReq(pageType, type, walletDetailListAdapter);
                break;
            // No request is sent for this kind, so nothing here finishes the refresh animation.
            case TYPE_DCOIN:
                break;
            case TYPE_SPECIAL_MONEY:
                sendMoneyReq(pageType, type, merchantBalanceAdapter);
                break;
            case TYPE_CONSUMER_RED_ENVELOPE:
                // Fixed type "2" and subtype "0", with only the page number changing.
                sendConsumerRedEnvelopeRewardReq("2", "0", mPage, consumerRedEnvelopeWardAdapter);
                break;
            case TYPE_ONE_CARD_CONSUMER_GOLD:
                // type 3 is sent as "0", and any other value is sent as is. Example: type 1 sends
                // "1", type 3 sends "0".
                sendOneCardConsumerGoldInfoReq(String.valueOf(type != 3 ? type : 0), mPage, walletDetailListAdapter);
                break;
            case TYPE_REDEMPTION_VOUCHER:
                sendRedemptionVoucherInfoReq(String.valueOf(type != 3 ? type : 0), mPage, walletDetailListAdapter);
                break;
            case TYPE_MDD_BALANCE:
                sendMDDBalanceInfoInfoReq(String.valueOf(type != 3 ? type : 0), mPage, walletDetailListAdapter);
                break;
            case TYPE_SUBSIDY_BILL:
                // Ignores the inherited type field, and the request itself always sends "0".
                sendSubsidyBillRecordInfoReq(mPage, subsidyBillListAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * 加载View占位图等
     */
    private void initPlaceHolder() {
        // The helper wraps the refresh layout. Its retry click restarts loading through initData.
        loadViewHelper = new LoadViewHelper(smartRefreshLayout);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated against the list's parent for layout params but not attached here. The response
        // handlers attach it with addHeaderView.
        headerView = mInflater.inflate(headerViewId, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);

        // Only headers that contain ll_show_popup_window get the inherited record-type popup: its
        // icon, its click handler and the label that shows the chosen type.
        LinearLayout llPopupWindow = headerView.findViewById(R.id.ll_show_popup_window);
        if (llPopupWindow != null) {
            ivPopupWindow = headerView.findViewById(R.id.iv_show_popup_window);
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);

            llPopupWindow.setOnClickListener(showPopupWindow);
            tvTypeName = headerView.findViewById(R.id.tv_type_name);

            // The placeholder height is set to the screen height times PLACEHOLDER_HEIGHT_RATIO,
            // cut down to an int. The params object is changed in place while the header is still
            // unattached, so the first layout uses the new height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeHolder.getLayoutParams();
            layoutParams.height = (int) (DensityUtil.getScreenHeight(mContext) * BaseConstant.PLACEHOLDER_HEIGHT_RATIO);
        }

        // Any failure in the partner label block is swallowed, for example a header without
        // txv_partner_name or no cached PlatformPartnerOpItemBean, and the rest of setup goes on.
        try {
            TextView txvPartnerName = headerView.findViewById(R.id.txv_partner_name);
            // The label is hidden first, and the setText below does not change visibility, so the
            // label stays hidden after this method.
            txvPartnerName.setVisibility(View.GONE);
            PlatformPartnerOpItemBean platformPartnerOpItemBean = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);

            String platformPartnerOpDesc = "代理商";
            // Takes the first cached item whose resource contains "PartnerActivity" and uses its
            // description, or "代理商" when that description is empty or reading it throws.
            for (int i = 0; i < platformPartnerOpItemBean.json.size(); i++) {
                NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = platformPartnerOpItemBean.json.get(i);
                if (mapinfosBean.getOpItemBean().resource.contains("PartnerActivity")) {
                    try {
                        platformPartnerOpDesc = TextTool.defaultIfEmpty(mapinfosBean.getOpItemBean().description, "代理商");
                    } catch (Exception ignore) {
                    }
                    break;
                }
            }
            txvPartnerName.setText(platformPartnerOpDesc);
        } catch (Exception e) {

        }
    }

    /**
     * Requests one page of wallet details for wallet kind pageT and filter type, together with
     * merchantId and the current mPage. Results are handled on the main thread.
     */
    private void sendMoneyReq(int pageT, int type, BaseQuickAdapter adapter) {
        HttpUtil.getWalletDetail(String.valueOf(pageT), String.valueOf(type), merchantId, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the error view. The refresh animation is finished only
                        // on the first refresh, and the inherited isFirstRefresh flag is then
                        // cleared.
                        loadViewHelper.showError();
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                        if (msg != null) {
                            showMsg(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // Unlike the timeout path, an error shows the error view without finishing
                        // the refresh animation.
                        super.onError(code, msg, data);
                        loadViewHelper.showError();
                        if (msg != null) {
                            showMsg(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<WalletDetailBean> walletDetailBean) {
                        try {
                            WalletDetailBean walletDetailBean1;
                            // If the data is null, getList throws before showContent runs, and the
                            // catch below only prints the trace.
                            walletDetailBean1 = walletDetailBean.getData();
                            List<WalletDetailBean.WalletDetailListBean> list = walletDetailBean1.getList();
                            WalletDetailBean.TopDataBean topDataBean = walletDetailBean1.getTopData();

                            loadViewHelper.showContent();

                            // The header is bound on the first response and again after any empty
                            // first page. Example: page 1 is empty, so the flag stays false and
                            // the next response rebinds; page 1 has rows, so the flag turns true
                            // and later pages skip this block.
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                adapter.removeAllHeaderView();
                                View view = headerView;
                                // Picks the binder for pageT. The kinds that loadMyData sends here
                                // all have a case, and each binder fills headerView and returns
                                // it.
                                switch (pageT) {
                                    case TYPE_BEAUTY_CONSUMER_GOLD:
                                    case TYPE_HEALTHY_BEAUTIFUL_GOLD:
                                        view = getOnlineWalletData(topDataBean, pageT);
                                        break;
                                    case TYPE_ONLINE_MONEY:
                                        view = getOnlineWalletData(topDataBean, pageT);
                                        break;
                                    case TYPE_STORE_REMAIN:
                                        view = getUnfrozenWallet(topDataBean);
                                        break;
                                    case TYPE_UNIVERSAL_MONEY:
                                        view = getBlock(topDataBean);
                                        break;
                                    case TYPE_SPECIAL_MONEY:
                                        view = getStoreRemain(topDataBean);
                                        break;
                                    case TYPE_TOTAL_AMOUNT_AWARDED:
                                    case TYPE_AMOUNT_ACTIVATED:
                                        view = bindTotalAmountAwardedData(topDataBean, pageT);
                                        break;
                                }
                                // removeAllHeaderView just before keeps exactly one header
                                // attached after every rebind.
                                adapter.addHeaderView(view);
                                // For an empty first page the rows are cleared and the placeholder
                                // inside the header is shown. Returning here skips the
                                // isLoadMoreEnd update and leaves the header flag false.
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    adapter.setNewData(null);
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            placeHolder.setVisibility(View.GONE);
                            // An open refresh layout means a pull-to-refresh, so the rows are
                            // replaced and the refresh is closed. A set isShowType means a
                            // record-type switch, which replaces the rows once and clears the
                            // flag. Any other response is a load-more page and is appended.
                            if (smartRefreshLayout.getState().isOpening) {
                                adapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                adapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                adapter.setNewData(list);
                                isShowType = false;
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                            // The server's end flag, which the next delayed load-more step checks
                            // before asking for another page.
                            isLoadMoreEnd = walletDetailBean1.isLoadMoreEnd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads one-card consumer gold records for a type string and page. The header is bound in its
     * one-card operations mode, with isGetMddBalance false.
     */
    private void sendOneCardConsumerGoldInfoReq(String type, int page, BaseQuickAdapter baseQuickAdapter) {
        HttpUtil.fetchOneCardGoldDetail(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // The null checks on loadViewHelper guard against a response that arrives
                        // before initPlaceHolder has run.
                        if (loadViewHelper != null) {
                            loadViewHelper.showError();
                        }
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        if (loadViewHelper != null) {
                            // An error shows the empty view here, whereas sendMoneyReq shows the
                            // error view.
                            loadViewHelper.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<WalletDetailBean> walletDetailBeanBaseEntity) {
                        // The content view is shown before the data is checked, so a null data
                        // object leaves the content view up and only shows a toast.
                        loadViewHelper.showContent();
                        try {
                            WalletDetailBean walletDetailBean;
                            walletDetailBean = walletDetailBeanBaseEntity.getData();
                            if (walletDetailBean == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            List<WalletDetailBean.WalletDetailListBean> list = walletDetailBean.getList();
                            // Same header rule as sendMoneyReq: it is rebound until a non-empty
                            // page has arrived.
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                baseQuickAdapter.removeAllHeaderView();
                                View view = bindToOneCardConsumerGoldData(walletDetailBean, false);
                                baseQuickAdapter.addHeaderView(view);
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    baseQuickAdapter.setNewData(new ArrayList<>());
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            // Copies each row's time value into its createtime field before the
                            // rows reach the adapter.
                            for (int i = 0; i < list.size(); i++) {
                                WalletDetailBean.WalletDetailListBean detailListBean = list.get(i);
                                detailListBean.setCreatetime(detailListBean.getTime());
                            }
                            placeHolder.setVisibility(View.GONE);
                            if (smartRefreshLayout.getState().isOpening) {
                                baseQuickAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                baseQuickAdapter.setNewData(list);
                                isShowType = false;
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                baseQuickAdapter.addData(list);
                                baseQuickAdapter.loadMoreComplete();
                            }
                            // This endpoint's end flag comes from isNextPageEnd, while
                            // sendMoneyReq and sendMDDBalanceInfoInfoReq read isLoadMoreEnd.
                            isLoadMoreEnd = walletDetailBean.isNextPageEnd();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads MDD balance records through getOneCardConsumerGoldInfo. The header is bound in its MDD
     * mode, with isGetMddBalance true, and here rows are not given a createtime copy.
     */
    private void sendMDDBalanceInfoInfoReq(String type, int page, BaseQuickAdapter baseQuickAdapter) {
        HttpUtil.getOneCardConsumerGoldInfo(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showError();
                        }
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<WalletDetailBean> walletDetailBeanBaseEntity) {
                        loadViewHelper.showContent();
                        try {
                            WalletDetailBean walletDetailBean;
                            walletDetailBean = walletDetailBeanBaseEntity.getData();
                            if (walletDetailBean == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            List<WalletDetailBean.WalletDetailListBean> list = walletDetailBean.getList();
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                baseQuickAdapter.removeAllHeaderView();
                                // In MDD mode the balance and explanation come from the response's
                                // topData, not from the top-level fields.
                                View view = bindToOneCardConsumerGoldData(walletDetailBean, true);
                                baseQuickAdapter.addHeaderView(view);
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    baseQuickAdapter.setNewData(new ArrayList<>());
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            placeHolder.setVisibility(View.GONE);
                            if (smartRefreshLayout.getState().isOpening) {
                                baseQuickAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                baseQuickAdapter.setNewData(list);
                                isShowType = false;
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                baseQuickAdapter.addData(list);
                                baseQuickAdapter.loadMoreComplete();
                            }
                            // Unlike the one-card request, this one reads the end flag from
                            // isLoadMoreEnd.
                            isLoadMoreEnd = walletDetailBean.isLoadMoreEnd();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads redemption voucher records. Its header shows only the balance and the explanation.
     */
    private void sendRedemptionVoucherInfoReq(String type, int page, BaseQuickAdapter baseQuickAdapter) {
        HttpUtil.fetchRedemptionVoucherInfo(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showError();
                        }
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<WalletDetailBean> walletDetailBeanBaseEntity) {
                        loadViewHelper.showContent();
                        try {
                            WalletDetailBean walletDetailBean;
                            walletDetailBean = walletDetailBeanBaseEntity.getData();
                            if (walletDetailBean == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            List<WalletDetailBean.WalletDetailListBean> list = walletDetailBean.getList();
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                baseQuickAdapter.removeAllHeaderView();
                                // Binds only the balance and explanation views, leaving the
                                // header's other parts as inflated.
                                View view = bindRedemptionVoucherHeaderData(walletDetailBean);
                                baseQuickAdapter.addHeaderView(view);
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    baseQuickAdapter.setNewData(new ArrayList<>());
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            // Copies time into createtime in the same way as the one-card request.
                            for (int i = 0; i < list.size(); i++) {
                                WalletDetailBean.WalletDetailListBean detailListBean = list.get(i);
                                detailListBean.setCreatetime(detailListBean.getTime());
                            }
                            placeHolder.setVisibility(View.GONE);
                            if (smartRefreshLayout.getState().isOpening) {
                                baseQuickAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                baseQuickAdapter.setNewData(list);
                                isShowType = false;
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                baseQuickAdapter.addData(list);
                                baseQuickAdapter.loadMoreComplete();
                            }
                            isLoadMoreEnd = walletDetailBean.isNextPageEnd();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads consumer red envelope rewards. The response carries summary info for the header and a
     * list of reward rows.
     */
    private void sendConsumerRedEnvelopeRewardReq(String type, String subtype, int page, BaseQuickAdapter baseQuickAdapter) {
        HttpUtil.fetchConsumerRedEnvelopeReward(type, subtype, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ConsumerRedEnvelopeRewardResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // loadViewHelper is used here without a null check. initPlaceHolder
                        // creates it before any request can be sent.
                        loadViewHelper.showError();
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        loadViewHelper.showEmpty();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ConsumerRedEnvelopeRewardResp> walletDetailBeanBaseEntity) {
                        try {
                            // Here showContent sits inside the try, before the result check.
                            loadViewHelper.showContent();
                            ConsumerRedEnvelopeRewardResp result = walletDetailBeanBaseEntity.getData();
                            if (result == null) {
                                // A null result shows the generic operation-failed text and leaves
                                // the list unchanged.
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            ConsumerRedEnvelopeRewardInfo info = result.getInfo();
                            List<ConsumerRedEnvelopeRewardDetail> list = result.getList();
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                baseQuickAdapter.removeAllHeaderView();
                                // A null info object throws inside the binder, and the catch below
                                // prints it.
                                View view = bindConsumerRedEnvelopeWardData(info);
                                baseQuickAdapter.addHeaderView(view);
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    baseQuickAdapter.setNewData(new ArrayList<>());
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            placeHolder.setVisibility(View.GONE);
                            if (smartRefreshLayout.getState().isOpening) {
                                baseQuickAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                baseQuickAdapter.setNewData(list);
                                isShowType = false;
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                baseQuickAdapter.addData(list);
                                baseQuickAdapter.loadMoreComplete();
                            }
                            // The next load-more step reads this end flag.
                            isLoadMoreEnd = result.isLoadMoreEnd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads subsidy bill D-coin records for the page, with the request type always "0". The rows
     * use SubsidyBillMineDcoinBean.DcoinInfoBean, not WalletDetailBean.
     */
    private void sendSubsidyBillRecordInfoReq(int page, BaseQuickAdapter baseQuickAdapter) {
        HttpUtil.fetchSubsidyBillMineDcoinInfo("0", page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillMineDcoinBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showError();
                        }
                        if (isFirstRefresh) {
                            smartRefreshLayout.finishRefresh();
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        if (loadViewHelper != null) {
                            loadViewHelper.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillMineDcoinBean> entity) {
                        loadViewHelper.showContent();
                        try {
                            SubsidyBillMineDcoinBean walletDetailBean = entity.getData();
                            if (walletDetailBean == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            List<SubsidyBillMineDcoinBean.DcoinInfoBean> list = walletDetailBean.getList();
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {
                                baseQuickAdapter.removeAllHeaderView();
                                // The second argument is ignored by bindToSubsidyBillData.
                                View view = bindToSubsidyBillData(walletDetailBean, false);
                                baseQuickAdapter.addHeaderView(view);
                                if (list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    baseQuickAdapter.setNewData(new ArrayList<>());
                                    placeHolder.setVisibility(View.VISIBLE);
                                    return;
                                }
                                isNotFirstFetchWithoutHeaderData = true;
                            }
                            // Copies time into createtime on the D-coin rows, as the one-card
                            // request does.
                            for (int i = 0; i < list.size(); i++) {
                                SubsidyBillMineDcoinBean.DcoinInfoBean detailListBean = list.get(i);
                                detailListBean.setCreatetime(detailListBean.getTime());
                            }
                            placeHolder.setVisibility(View.GONE);
                            if (smartRefreshLayout.getState().isOpening) {
                                baseQuickAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                baseQuickAdapter.setNewData(list);
                                isShowType = false;
                                baseQuickAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                baseQuickAdapter.addData(list);
                                baseQuickAdapter.loadMoreComplete();
                            }
                            // End flag from isNextPageEnd.
                            isLoadMoreEnd = walletDetailBean.isNextPageEnd();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fills the shared header in one of two modes. When false, the one-card operation strip and
     * its links are shown and the balance comes from the top-level fields. When true, the two text
     * buttons are shown and the balance comes from topData.
     */
    public View bindToOneCardConsumerGoldData(WalletDetailBean walletDetailBean, boolean isGetMddBalance) {
        TextView tvBalance = headerView.findViewById(R.id.tv_my_balance);
        TextView tvExplain = headerView.findViewById(R.id.tv_consumption_tips);
        TextView tvTransfer = headerView.findViewById(R.id.tv_transfer_mdd);
        TextView tvTransferOneCard = headerView.findViewById(R.id.tv_transfer_one_card);
        LinearLayout llOneCardOperation = headerView.findViewById(R.id.linear_one_card_operation);
        RelativeLayout rlCustomizedCard = headerView.findViewById(R.id.rel_customized_card);
        RelativeLayout rlPartner = headerView.findViewById(R.id.rl_partner);

        RelativeLayout rlTransferMdd = headerView.findViewById(R.id.rel_transfer_mdd);
        // rel_transfer_mdd is hidden in both modes, even though the false branch gives it a click
        // handler.
        rlTransferMdd.setVisibility(View.GONE);
        RelativeLayout rlElectronicShopCard = headerView.findViewById(R.id.rel_electronic_shop_card);
        // All click handlers use NoDoubleClickListener, so they run through onDebouncedClick.
        if (!isGetMddBalance) {
            llOneCardOperation.setVisibility(View.VISIBLE);
            rlCustomizedCard.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    OneCardUniversalGoldRechargeActivity.start(v.getContext(), OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
                }
            });

            rlTransferMdd.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    TransferMDDAty.start(v.getContext(), TransferMDDAty.TRANSFER_TYPE_ONE_CARD);
                }
            });

            rlElectronicShopCard.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ElectronicShoppingCardActivity.start(v.getContext());
                }
            });

            rlPartner.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens the partner screen through the base class starter, passing null as its
                    // second argument.
                    BaseRootActivity.start(mContext, null, PartnerActivity.class);
                }
            });

            // Both text buttons are given labels and handlers but hidden in this mode. The MDD
            // branch below shows them.
            tvTransfer.setText("转入MDD");
            tvTransfer.setVisibility(View.GONE);
            tvTransfer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    TransferMDDAty.start(v.getContext(), TransferMDDAty.TRANSFER_TYPE_ONE_CARD);
                }
            });

            tvTransferOneCard.setText("定制一卡通");
            tvTransferOneCard.setVisibility(View.GONE);
            tvTransferOneCard.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    OneCardUniversalGoldRechargeActivity.start(v.getContext(), OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
                }
            });

            String balance = walletDetailBean.getBalance();
            // An empty or null balance is shown as "0". Example: "" shows "0", and "35.20" shows
            // as is.
            tvBalance.setText((TextUtils.isEmpty(balance) ? "0" : balance));
            String explain = walletDetailBean.getExplain();
            if (!TextUtils.isEmpty(explain)) {
                tvExplain.setVisibility(View.VISIBLE);
                // The explanation is rendered as HTML and bound to this activity, so onDestroy's
                // RichText.clear releases it.
                RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvExplain);
            } else {
                tvExplain.setVisibility(View.GONE);
            }
        } else {
            // The MDD mode shows both buttons, with labels for transferring into MDD and buying
            // MDD.
            tvTransferOneCard.setVisibility(View.VISIBLE);
            tvTransfer.setText("转入MDD");
            tvTransfer.setVisibility(View.VISIBLE);
            tvTransferOneCard.setText("购MDD");

            // A null topData throws on getBalance, and the response handler's catch swallows it.
            WalletDetailBean.TopDataBean mMddBalance = walletDetailBean.getTopData();


            String balance = mMddBalance.getBalance();
            tvBalance.setText((TextUtils.isEmpty(balance) ? "0" : balance));
            String explain = mMddBalance.getExplain();
            if (!TextUtils.isEmpty(explain)) {
                tvExplain.setVisibility(View.VISIBLE);
                RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvExplain);
            } else {
                tvExplain.setVisibility(View.GONE);
            }

            tvTransfer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    MDDTransferTabActivity.start(v.getContext());
                }
            });

            tvTransferOneCard.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens a route-based page that hosts the MDD recharge fragment, using request
                    // code 5. onActivityResult here has no case for 5, so that result only reaches
                    // the base class.
                    ARouter.getInstance().build("/common/CommonLoadFragmentActivity")
                            .withString("title", "MDD充值")
                            .withString("resource", "com.zennerel.client.ui.fragment.wallet_module.MDDRechargeFragment")
                            .navigation(WalletDetailActivity.this, 5);
                }
            });
        }
        return headerView;
    }

    /**
     * Fills the header for the D-coin bill: the tip label, the usable balance (empty becomes "0"),
     * the frozen amount, the operation strip, and three buttons that open the edit screen with
     * modes 1, 2 and 3. The drawer bar is hidden.
     */
    public View bindToSubsidyBillData(SubsidyBillMineDcoinBean walletDetailBean, boolean isGetMddBalance) {
        ((TextView) headerView.findViewById(R.id.tv_tip)).setText("可用 D 币");
        TextView tvBalance = headerView.findViewById(R.id.tv_my_balance);
        String balance = walletDetailBean.getDcoin_usable();
        tvBalance.setText((TextUtils.isEmpty(balance) ? "0" : balance));
        TextView tvExplain = headerView.findViewById(R.id.tv_consumption_tips);
        // The explanation is cleared, not hidden, so the view keeps its space.
        tvExplain.setText("");

        TextView tvMddCoinRelease = headerView.findViewById(R.id.tv_mddcoin_release);
        String mdcoinRelease = walletDetailBean.getDcoin_freeze();
        // Set without a default. A null value shows as empty text, because TextView treats null as
        // an empty string.
        tvMddCoinRelease.setText(mdcoinRelease);

        // DCOIN操作相关
        LinearLayout linearSubsidyBillOperation = headerView.findViewById(R.id.linear_subsidy_bill_operation);
        LinearLayout linearMddcoinRelease = headerView.findViewById(R.id.linear_mddcoin_release);
        LinearLayout linearMddcoinAssistRecharge = headerView.findViewById(R.id.linear_mddcoin_assist_recharge);
        LinearLayout linearMdcoinRecharge = headerView.findViewById(R.id.linear_mdcoin_recharge);
        LinearLayout linearMcoinToFreeze = headerView.findViewById(R.id.linear_mdcoin_to_freeze);

        // dcoin明细
        RelativeLayout rlDrawerBar = headerView.findViewById(R.id.rl_drawer_bar);
        // The subsidy operation strip is shown and the drawer bar hidden, the reverse of what
        // getOnlineWalletData does with the same layout.
        linearSubsidyBillOperation.setVisibility(View.VISIBLE);
        rlDrawerBar.setVisibility(View.GONE);

        linearMddcoinRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        linearMddcoinAssistRecharge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Mode 1 of the edit screen. Modes 2 and 3 below open the same screen from the
                // other two buttons.
                SubsidyBillMineDcoinEditActivity.start(mContext, 1);
            }
        });

        linearMdcoinRecharge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SubsidyBillMineDcoinEditActivity.start(mContext, 2);
            }
        });

        linearMcoinToFreeze.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SubsidyBillMineDcoinEditActivity.start(mContext, 3);
            }
        });
        return headerView;
    }

    /**
     * A null or empty balance is shown as "0". An empty explanation uses INVISIBLE rather than
     * GONE, so the header keeps the same height.
     */
    public View bindRedemptionVoucherHeaderData(WalletDetailBean walletDetailBean) {
        TextView tvBalance = headerView.findViewById(R.id.tv_my_balance);
        TextView tvExplain = headerView.findViewById(R.id.tv_consumption_tips);

        String balance = walletDetailBean.getBalance();
        tvBalance.setText((TextUtils.isEmpty(balance) ? "0" : balance));
        String explain = walletDetailBean.getExplain();
        if (!TextUtils.isEmpty(explain)) {
            tvExplain.setVisibility(View.VISIBLE);
            RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvExplain);
        } else {
            tvExplain.setVisibility(View.INVISIBLE);
        }
        return headerView;
    }

    /**
     * Shows the amount from redPackPrice, or "0" when it is empty. For TYPE_AMOUNT_ACTIVATED the
     * title changes and the launch amount replaces the server value. Example: if the launch extra
     * was "12.00" and redPackPrice is "40", the activated kind shows "12.00" and the awarded kind
     * shows "40".
     */
    public View bindTotalAmountAwardedData(WalletDetailBean.TopDataBean topDataBean, int type) {
        String amount = topDataBean.getRedPackPrice();
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }

        TextView tvPendingBalance = headerView.findViewById(R.id.tv_pending_balance);
        TextView tvBalanceTitle = headerView.findViewById(R.id.tv_balance_title);
        if (type == TYPE_AMOUNT_ACTIVATED) {
            // The "0" default is written back into the field, so later rebinds reuse it.
            if (TextUtils.isEmpty(activatedAmount)) {
                activatedAmount = "0";
            }
            tvBalanceTitle.setText(getString(R.string.txt_inactive_amount));
            tvPendingBalance.setText(activatedAmount);
        } else {
            tvPendingBalance.setText(amount);
        }

        TextView tvNoteContent = headerView.findViewById(R.id.tv_note_content);
        String explain = topDataBean.getExplain();
        if (!TextUtils.isEmpty(explain)) {
            tvNoteContent.setVisibility(View.VISIBLE);
            RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvNoteContent);
        } else {
            tvNoteContent.setVisibility(View.GONE);
        }
        return headerView;
    }

    /**
     * Fills the red envelope header and stores the withdrawable amount in canWithdrawnBalance for
     * a later withdrawal. Each empty value becomes "0". Example: an empty availableBalance stores
     * and shows "0".
     */
    public View bindConsumerRedEnvelopeWardData(ConsumerRedEnvelopeRewardInfo info) {
        String availableBalance = info.getAvailableBalance();
        String availableTotal = info.getAvailableTotal();
        String unavailableBalance = info.getUnavailableBalance();
        List<String> explainListList = info.getExplainList();

        canWithdrawnBalance = TextUtils.isEmpty(availableBalance) ? "0" : availableBalance;
        availableTotal = TextUtils.isEmpty(availableTotal) ? "0" : availableTotal;
        unavailableBalance = TextUtils.isEmpty(unavailableBalance) ? "0" : unavailableBalance;

        TextView tvCanWithdrawBalance = headerView.findViewById(R.id.tv_can_withdraw_balance);
        TextView tvRedBagWithdrawal = headerView.findViewById(R.id.tv_red_bag_withdrawal);
        TextView tvConsumptionTips = headerView.findViewById(R.id.tv_consumption_tips);
        TextView tvCumulativeReward = headerView.findViewById(R.id.tv_cumulative_reward);
        TextView tvTotalAmountAwarded = headerView.findViewById(R.id.tv_total_amount_awarded);

        LinearLayout llTotalAmountAwarded = headerView.findViewById(R.id.linear_total_amount_awarded);

        // The withdraw button first checks for a bound bank card through getBankWithdrawInfo.
        tvRedBagWithdrawal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBankWithdrawInfo();
            }
        });

        // Opens a new instance of this screen for TYPE_TOTAL_AMOUNT_AWARDED on top of the current
        // one.
        llTotalAmountAwarded.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                start(mContext, TYPE_TOTAL_AMOUNT_AWARDED, false);
            }
        });

        // Binding this header also adds the withdrawal-record link to the title bar. It is set
        // again on every rebind.
        titleBar.setTvRightVisibility(View.VISIBLE);
        titleBar.setRightTxt("提现记录   ");
        titleBar.setRightTxtClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MemberPresentRecordListAty.start(mContext, 9);
            }
        });
        tvCanWithdrawBalance.setText(canWithdrawnBalance);
        // Joins the explanation lines with "\n", with no newline after the last one. Example:
        // ["a","b","c"] becomes "a\nb\nc". A null or empty list hides the tips.
        if (explainListList != null && explainListList.size() > 0) {
            tvConsumptionTips.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < explainListList.size(); i++) {
                String s = explainListList.get(i);
                if (i == explainListList.size() - 1) {
                    stringBuilder.append(s);
                } else {
                    stringBuilder.append(s).append("\n");
                }
            }
            tvConsumptionTips.setText(stringBuilder.toString());
        } else {
            tvConsumptionTips.setVisibility(View.GONE);
        }
        tvCumulativeReward.setText(availableTotal);
        tvTotalAmountAwarded.setText(unavailableBalance);
        return headerView;
    }

    /**
     * Chooses the balance field by kind: consumePrice for TYPE_BEAUTY_CONSUMER_GOLD, plasticPrice
     * for TYPE_HEALTHY_BEAUTIFUL_GOLD, and currency otherwise, that is for TYPE_ONLINE_MONEY.
     * Empty becomes "0". It then fills the income and frozen figures and their links.
     */
    public View getOnlineWalletData(WalletDetailBean.TopDataBean topDataBean, int type) {
        TextView tvBalance = headerView.findViewById(R.id.tv_my_balance);
        String amount = "";
        if (type == TYPE_BEAUTY_CONSUMER_GOLD) {
            amount = topDataBean.getConsumePrice();
            tvBalance.setText((TextUtils.isEmpty(amount) ? "0" : amount));
        } else if (type == TYPE_HEALTHY_BEAUTIFUL_GOLD) {
            amount = topDataBean.getPlasticPrice();
            tvBalance.setText((TextUtils.isEmpty(amount) ? "0" : amount));
        } else {
            amount = topDataBean.getCurrency();
            amount = TextUtils.isEmpty(amount) ? "0" : amount;
            tvBalance.setText(amount);

            // The transfer button is touched only when the currency parses to a non-zero number.
            // For "0" it is left as inflated.
            if (StringUtil.parseDouble(amount) != 0) {
                TextView tvTransferOneCard = headerView.findViewById(R.id.tv_transfer_one_card);
                tvTransferOneCard.setVisibility(View.GONE);
                tvTransferOneCard.setOnClickListener(v -> TransferOneCardAty.start(mContext));
            }
        }
        TextView tvConsumptionTips = headerView.findViewById(R.id.tv_consumption_tips);
        String explain = topDataBean.getExplain();
        if (TextUtils.isEmpty(explain)) {
            tvConsumptionTips.setVisibility(View.GONE);
        } else {
            tvConsumptionTips.setVisibility(View.VISIBLE);
            RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvConsumptionTips);
        }


        headerView.findViewById(R.id.rl_drawer_bar).setVisibility(View.VISIBLE);   // the income and frozen figures it fills below
        TextView tvAccumulatingIncome = headerView.findViewById(R.id.tv_accumulating_income);
        String s = topDataBean.getCurrencyIncome();
        // A value that StringUtil.parseFloat reads as zero is shown as "0", and any other value as
        // received. Example: "0.00" shows "0", and "12.5" shows "12.5".
        tvAccumulatingIncome.setText((StringUtil.parseFloat(s) == 0 ? "0" : s));

        TextView tvFrozenMoney = headerView.findViewById(R.id.tv_frozen_money);
        s = topDataBean.getFrozenMoney();
        tvFrozenMoney.setText((StringUtil.parseFloat(s) == 0 ? "0" : s));


        TextView tvFrozenAllowance = headerView.findViewById(R.id.tv_frozen_allowance);
        s = topDataBean.getFrozenAlloawnce();
        // Same zero rule as above, rereading the getter for the non-zero case.
        tvFrozenAllowance.setText((StringUtil.parseFloat(s) == 0 ? "0" : topDataBean.getFrozenAlloawnce()));

        LinearLayout linearInactiveAmount = headerView.findViewById(R.id.linear_inactive_amount);
        // The two rows open the frozen money screen in its frozen-money and frozen-allowance
        // modes.
        linearInactiveAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrozenMoneyActivity.start(mContext, FrozenMoneyActivity.FROZEN_MONEY);
            }
        });
        LinearLayout linearSubsidy = headerView.findViewById(R.id.linear_subsidy);
        linearSubsidy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrozenMoneyActivity.start(mContext, FrozenMoneyActivity.FROZEN_ALLOWANCE);
            }
        });
        return headerView;
    }

    /**
     * Store balance and merchant name are set as received, with no "0" default.
     */
    public View getStoreRemain(WalletDetailBean.TopDataBean topDataBean) {
        TextView tvStoreRemain = headerView.findViewById(R.id.tv_store_balance);
        tvStoreRemain.setText(topDataBean.getLifeWallet());

        TextView tvStoreName = headerView.findViewById(R.id.tv_store_name);
        tvStoreName.setText(topDataBean.getMerName());
        return headerView;
    }

    /**
     * Universal money header. The daily return line is built by string concatenation, so a null
     * backRatio is shown as the text "null". The other figures are set as received.
     */
    public View getBlock(WalletDetailBean.TopDataBean topDataBean) {
        TextView tvReturnProfit = headerView.findViewById(R.id.tv_return_profit);
        String backRatio = topDataBean.getBackRatio();
        tvReturnProfit.setText("每日返还\n" + backRatio);

        TextView tvMyBalance = headerView.findViewById(R.id.tv_my_balance);
        String cardPrice = topDataBean.getCardPrice();
        tvMyBalance.setText(cardPrice);

        TextView tvNewRecord = headerView.findViewById(R.id.tv_new_record);
        String todayBackMoney = topDataBean.getTodayBackMoney();
        tvNewRecord.setText(todayBackMoney);

        TextView tvTotalTransfer = headerView.findViewById(R.id.tv_total_transfer);
        String totalCardPrice = topDataBean.getTotalCardPrice();
        tvTotalTransfer.setText(totalCardPrice);

        TextView tvWaitToReturn = headerView.findViewById(R.id.tv_wait_to_return);
        String backCardPrice = topDataBean.getBackCardPrice();
        tvWaitToReturn.setText(backCardPrice);

        TextView tvRecordClick = headerView.findViewById(R.id.tv_record_click);
        // The record link opens a new instance of this screen for TYPE_STORE_REMAIN.
        tvRecordClick.setOnClickListener(v -> start(mContext, TYPE_STORE_REMAIN));
        tvRecordClick.setText(getResources().getString(R.string.txt_frozen_amount));

        return headerView;
    }

    /**
     * Shows backCardPrice as the pending balance and renders the explanation as HTML without the
     * empty check the other binders use.
     */
    public View getUnfrozenWallet(WalletDetailBean.TopDataBean topDataBean) {
        TextView tvPendingBalance = headerView.findViewById(R.id.tv_pending_balance);
        String backCardPrice = topDataBean.getBackCardPrice();
        tvPendingBalance.setText(backCardPrice);

        TextView tvNoteContent = headerView.findViewById(R.id.tv_note_content);
        String explain = topDataBean.getExplain();
        RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvNoteContent);
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText renders that the header binders bound to this activity.
        RichText.clear(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the end flag is cleared. The header flag stays set, so after the first non-empty
        // page a refresh does not rebind the header.
        isLoadMoreEnd = false;
        initData();
    }

    @Override
    public void showRecordList(int type) {
        // Acts only when the type really changes. It clears both flags so the next response
        // rebinds the header, and then requests at once. mPage is not reset here, and the request
        // itself reads the inherited type field.
        if (this.currentType != type) {
            this.currentType = type;
            isLoadMoreEnd = false;
            isNotFirstFetchWithoutHeaderData = false;
            loadMyData();
        }
    }

    /**
     * Asks the server for the bound bank card behind a loading dialog. Every outcome dismisses the
     * dialog.
     */
    private void getBankWithdrawInfo() {
        showLoadingDialog("检测银行卡信息...");
        HttpUtil.getRedBagWithdrawInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PostalShowResp>>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PostalShowResp> entity) {
                        dismissLoadingDialog();
                        try {
                            postalShowResp = entity.getData();
                            if (postalShowResp == null) {
                                // A null response is replaced by an empty object, so totalCount
                                // can still be set and the no-card branch is taken.
                                postalShowResp = new PostalShowResp();
                            }
                            postalShowResp.setTotalCount(canWithdrawnBalance);
                            String bankName = postalShowResp.getBankName();
                            String bankNumber = postalShowResp.getBankNumber();
                            String bankShortNumber = postalShowResp.getBankShortNumber();
                            // A card counts as bound only when all three fields are non-empty.
                            // Example: a name and a number without a short number still goes to
                            // card binding.
                            isBindBankCard = !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNumber) && !TextUtils.isEmpty(bankShortNumber);

                            if (isBindBankCard) {
                                Intent intent = new Intent(WalletDetailActivity.this, BankCardWithdrawActivity.class);
                                intent.putExtra("extra__cash_type", "9");
                                intent.putExtra("extra_postal_show", postalShowResp);
                                // The withdrawal screen gets cash type "9" and the bank info.
                                // Request code 1002 makes onActivityResult rebuild and reload on
                                // success.
                                startActivityForResult(intent, 1002);
                            } else {
                                // Without a bound card the binding screen opens with code 1004,
                                // and its success is only logged.
                                PayCardActivity.start(WalletDetailActivity.this, 1004);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    // Binding a card does not reload anything. The user has to tap withdraw again
                    // to reach the withdrawal screen.
                    MDDLogUtil.v("onActivityResult", "绑定银行卡成功");
                    break;
                case 1002:
                    MDDLogUtil.v("onActivityResult", "提现成功");
                    // After a withdrawal everything is rebuilt in the initViews order: first the
                    // adapter and header id, then a new inflated header and placeholder, then a
                    // request. The header flags are cleared so that response binds the new header.
                    // initData requests from the first page again, as a refresh does.
                    isLoadMoreEnd = false;
                    isNotFirstFetchWithoutHeaderData = false;
                    dynamicSetHeaderView(pageType);
                    initPlaceHolder();
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

}

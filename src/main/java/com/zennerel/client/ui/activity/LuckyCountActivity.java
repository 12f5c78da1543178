/*
 * Drives a withdrawal screen whose page type, read from the launching intent, picks the title, the
 * summary request, the record list and the route to a payout screen. initViews builds the title
 * bar, and for types 20 to 30 also a presenter. loadData then fires the bank-card check plus one
 * summary request for the type. Each response writes shared fields such as the balance decimals,
 * postalShowResp and isBindCard, which the withdraw button reads later. The button checks
 * eligibility and routes by the saved withdraw way, or by a method dialog, to a bank-card screen,
 * an Alipay flow or a WeChat flow. Child screens report back through onActivityResult by request
 * code, and a RefreshIncomeEvent can reopen the method dialog or trigger a reload.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.member.bean.PlatformPartnerOpItemBean;
import com.zennerel.client.mine.withdraw.Bean.WithdrawInfoBean;
import com.zennerel.client.mine.withdraw.activity.WithdrawRecordActivity;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawInfoMvp;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawInfoPresenter;
import com.zennerel.client.model.BankCardInfo;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshIncomeEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.common_module.BankCardInfoEntity;
import com.zennerel.client.model.net.luckymoney.WithdrawIntroBean;
import com.zennerel.client.model.net.member.GiftEntity;
import com.zennerel.client.model.net.member.MemberRedEnvelopeResp;
import com.zennerel.client.model.net.mlf_module.MLFIncomeShowResp;
import com.zennerel.client.model.net.redenvelope_module.RenEnvelopeBalanceInfoResp;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.utils.Preferences.PreferencesConstant;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 中奖提现
 */
public class LuckyCountActivity extends TitleBarAty implements WithdrawInfoMvp.View {

    /**
     * 收益类型
     */
    public final static String EXTRA_PAGE_SOURCE            = "extra_page_source";
    public final static String EXTRA_SHOW_DIALOG            = "extra_auto_show_dialog";
    /**
     * 默认页面
     */
    public final static int TYPE_DEFAULT_PAGE = 0;
    /**
     * 代理商个人中心
     */
    public final static int TYPE_AGENT_PERSONAL_CENTER      = 1;
    /**
     * 红包提现
     */
    public final static int TYPE_RED_ENVELOPE               = 6;
    /**
     * 队列红包提现
     */
    public final static int TYPE_QUEUE_RED_ENVELOPE         = 12;
    /**
     * 收益提现
     */
    public final static int TYPE_MLF_INCOME                 = 13;
    /**
     * 代理
     */
    public final static int TYPE_TypeAgency                 = 20;
    /**
     * 合伙人
     */
    public final static int TYPE_TypePertner                = 21;
    /**
     * 美美拼提现
     */
    public final static int TYPE_TypeBeautyWhole            = 22;
    /**
     * 共享餐厅提现
     */
    public final static int TYPE_TypeRestaurantSharing      = 23;
    /**
     * 拼团
     */
    public final static int TYPE_TypeEarnGroup              = 30;
    /**
     * ButterKnife fills these views from activity_lucky_count by id, so the response callbacks and
     * click handlers that touch them rely on that layout being the content view.
     */
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_accumulating_gather)
    public TextView tvAccumulatingGather;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.btn_get_cash)
    public Button    btnGetCash;
    @BindView(R.id.linear_mall_red_envelope)
    public LinearLayout mallRedEnvelopeLinear;
    /**
     * Created in initLoading over rlContainer. showState switches it between the loading, content,
     * empty and error states, and its retry button reruns the whole of loadData.
     */
    public LoadViewHelper        loadViewHelper;
    /**
     * Fixed for the life of the screen once initViews has read it. Every switch in loadData,
     * doWithdrawOperation, the record link and onActivityResult keys on this value.
     */
    public int pageType;
    /**
     * Balance string that later becomes postalShowResp's total count. The red-envelope summary and
     * setData strip thousands commas first, so "1,234.50" is stored as "1234.50". The agent
     * summary stores whatever the server sent.
     */
    public String canWithdrawnBalance = "0";
    /**
     * Toast text shown when withdrawal is refused. Only the agent summary fills it from the
     * server. An empty value is replaced by the txt_cannot_get_cash string the first time it is
     * needed, and that replacement is kept for later taps.
     */
    public String withdrawMessage = "";
    /**
     * Gate for types 1, 12 and 13. It stays false until the matching summary or preview sets it,
     * so tapping withdraw before a response arrives shows the refusal toast.
     */
    public boolean isCanWithdraw;
    /**
     * Type code passed to sendMoneyDetailHttpsReq and to the default route. It starts as "6" and
     * is overwritten with "8" when the agent center withdraws.
     */
    public String withdrawalType = String.valueOf(TYPE_RED_ENVELOPE);
    /**
     * Defaults to false, so toTargetActivity opens the card binding unless a response says a card
     * is bound (the card check answers 1001 while none is).
     */
    public boolean isBindCard = false;
    /**
     * Holds the latest non-null or null answer of sendMLFIncomeInfoReq as received.
     */
    public MLFIncomeShowResp mlfIncomeShowResp;
    /**
     * The balance and its floor, both compared in the method dialog's confirm handler. They stay
     * null until the red-envelope summary, the queue preview or setData parses them.
     */
    public BigDecimal        currentBalanceDecimal;
    public BigDecimal        minLimitAmountDecimal;
    /**
     * Replaced by each showOperationDialog call. The button handlers'
     * dismissDialog(payMethodDialog) therefore closes whichever dialog is stored when the button
     * is pressed.
     */
    public OrderCauseListDialog payMethodDialog;

    /**
     * 1银行卡 2支付宝 3微信
     */
    public int                        withdrawType;
    /**
     * Replaced by every operation call. Handlers dismiss whatever instance the field holds when
     * they run.
     */
    public CommonDialog               commonDialog;
    /**
     * Set from the agent summary. When true, the agent center shows the disabled-agent dialog
     * instead of withdrawing.
     */
    public boolean                    isDisableProxy;
    /**
     * 0不能提现
     * 1可以提现
     */
    public String mallRenEnvelopeWithdrawStatus;
    /**
     * Becomes true after a withdrawal result under request 1002 or after a refresh event. Back and
     * title-left navigation then report RESULT_OK to the caller.
     */
    public boolean isWithdrawn;
    /**
     * Preview handed on to the payout screens. sendCashWithdrawalReq, sendAgentWithdrawInfoReq and
     * the queue preview each write it, and doWithdrawOperation overwrites its total for types 20
     * to 30. Its contents therefore depend on which response arrived last.
     */
    public PostalShowResp             postalShowResp;
    /**
     * Written by both the Alipay and the WeChat authorization checks. The Alipay verification
     * result reads its zhifubaoAuthorizationInfo string, so the field must still hold the Alipay
     * answer when that screen returns.
     */
    public ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo;
    /**
     * Built by initTitleName before setContentView, which receives it as the page's title bar.
     */
    public TitleBar               titleBar;
    /**
     * Created only for types 20, 21, 22, 23 and 30, with a params map whose "type" entry equals
     * the page type as a string. loadData and onActivityResult call it only for those five types.
     */
    public WithdrawInfoPresenter  presenter;
    /**
     * Member offer taken from the red-envelope summary. The buy-member button reads price,
     * levelName and giveMDD from it, and refuses with a toast while it is null.
     */
    public MemberRedEnvelopeResp  memberTips;
    /**
     * Preview stored by setData for types 20 to 30. doWithdrawOperation reads is_withdraw and
     * balance from it before routing.
     */
    public WithdrawInfoBean       withdrawInfoBean;

    /**
     * 启动该页面
     */
    public static void start(Context context) {
        // Opens page type 0. That type gets the lucky-total title, the record list with code 6 and
        // the default withdraw route.
        start(context, 0);
    }

    /**
     * The page type travels as an int extra under EXTRA_PAGE_SOURCE. initViews also accepts a
     * numeric string under the same key.
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, LuckyCountActivity.class);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageType);
        context.startActivity(intent);
    }

    /**
     * Same extra as start, but launched for a result, so the caller receives RESULT_OK once
     * isWithdrawn has been set.
     */
    public static void startForResult(Activity activity, int requestCode, int pageType) {
        Intent intent = new Intent(activity, LuckyCountActivity.class);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts no page-type extra, so getIntExtra in initViews falls back to type 0.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LuckyCountActivity.class), requestCode);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        // Returns 0 when the extra is missing. getIntExtra also yields this default when the extra
        // was stored as a string.
        pageType = intent.getIntExtra(EXTRA_PAGE_SOURCE, 0);
        // A string extra overrides the int: "13" becomes 13. When the extra was put as an int,
        // getStringExtra returns null and isEmpty throws. A non-numeric string makes parseInt
        // throw. Both exceptions are caught, and pageType keeps the getIntExtra value.
        try {
            String pageTypes = intent.getStringExtra(EXTRA_PAGE_SOURCE);
            if (!pageTypes.isEmpty()) {
                pageType = Integer.parseInt(pageTypes);
            }
        }catch (Exception e){

        }
        MDDLogUtil.v("pageType",pageType);
        // Must run before setContentView, because it builds the titleBar passed there and, for
        // types 20 to 30, the presenter that loadData calls.
        initTitleName(pageType);
        setContentView(R.layout.activity_lucky_count, titleBar);
        // Paired with unregisterSafely in onDestroy. While registered, RefreshIncomeEvent posts
        // reach onEventMainThread.
        EventClient.registerSafely(this);
        // Placed after setContentView because rlContainer lives in the layout that call inflates.
        initLoading(rlContainer);
        // Initial instances only. operation and showOperationDialog replace them with built
        // dialogs before anything is shown.
        commonDialog = new CommonDialog(mContext);
        payMethodDialog = new OrderCauseListDialog(mContext);
        initTitleLeftListener(titleBar);
        isWithdrawn = false;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Every summary callback later moves the helper to content, empty or error. For presenter
        // types, setData and onError do the same.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // Sent for every page type, alongside the summary request. For types 12 and 13 the queue
        // preview also writes isBindCard, and whichever of the two answers last decides its value.
        sendBankInfoHttpReq();
        switch (pageType){
            case TYPE_AGENT_PERSONAL_CENTER://代理商个人中心
                sendAgentMyIncomeHttpReq();
                break;
            // Type 13 fetches the queue preview endpoint with code 13. Its header is filled by
            // bindDataToView, not by sendMLFIncomeInfoReq.
            case TYPE_MLF_INCOME://队列宝提现
                sendQueueRedEnvelopeBalanceInfoReq(13);
                break;
            case TYPE_QUEUE_RED_ENVELOPE://队列宝提现
                sendQueueRedEnvelopeBalanceInfoReq(12);
                break;
            case TYPE_RED_ENVELOPE://普通红包提现
                // withdrawalType is still "6" here. The summary passes it on to
                // sendCashWithdrawalReq once the balance has been parsed.
                sendMoneyDetailHttpsReq(withdrawalType);
                break;
            // These five types go through the presenter built in initTitleName; its answer arrives
            // in setData or onError. The agent's withdraw page gives each the bound card.
            case TYPE_TypeAgency:          //代理
                presenter.loadData(TYPE_TypeAgency);
                sendAgentWithdrawInfoReq();
                break;
            case TYPE_TypePertner:       //合伙人
                presenter.loadData(TYPE_TypePertner);
                sendAgentWithdrawInfoReq();
                break;
            case TYPE_TypeBeautyWhole://美美拼提现
                presenter.loadData(TYPE_TypeBeautyWhole);
                sendAgentWithdrawInfoReq();
                break;
            case TYPE_TypeRestaurantSharing://共享餐厅提现
                presenter.loadData(TYPE_TypeRestaurantSharing);
                sendAgentWithdrawInfoReq();
                break;
            case TYPE_TypeEarnGroup://拼团
                presenter.loadData(TYPE_TypeEarnGroup);
                sendAgentWithdrawInfoReq();
                break;
        }
    }

    /**
     * Chooses the title text. For types 20 to 30 it also builds a WithdrawInfoPresenter whose
     * params carry the type as a string: type 22, for example, gives a map of "type" to "22". Any
     * other type leaves presenter unset.
     */
    private void initTitleName(int pageType) {
        String titleName;
        if (pageType == TYPE_AGENT_PERSONAL_CENTER) {
            titleName = getString(R.string.title_my_income);
        } else if (pageType == TYPE_QUEUE_RED_ENVELOPE) {
            titleName = getString(R.string.title_red_envelope_withdraw);
        } else if (pageType == TYPE_MLF_INCOME) {
            titleName = "收益提现";
        } else if (pageType == TYPE_TypeAgency) {
            try {
                presenter = new WithdrawInfoPresenter(this);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("type", "20");
                presenter.params = params;
            } catch (Exception e) {
            }
            titleName = "代理提现";
        } else if (pageType == TYPE_TypePertner) {
            // The partner title comes from the cached partner menu. The first entry whose op item
            // resource contains "PartnerActivity" supplies its description, or the default prefix
            // when that description is missing. Any failure reading the cache keeps the default,
            // so the title is always the prefix followed by the fixed suffix.
            String s = "代理商";
            try {
                PlatformPartnerOpItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);
                for (int i = 0; i < cacheDataBean.json.size(); i++) {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = cacheDataBean.json.get(i);
                    if (mapinfosBean.getOpItemBean().resource.contains("PartnerActivity")) {
                        try {
                            s = TextTool.getOrDefault(mapinfosBean.getOpItemBean().description, "代理商");
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
            } catch (Exception e) {
            }
            titleName = s + "提现";
            try {
                presenter = new WithdrawInfoPresenter(this);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("type", "21");
                presenter.params = params;
            } catch (Exception e) {
            }
        } else if (pageType == TYPE_TypeBeautyWhole) {
            try {
                presenter = new WithdrawInfoPresenter(this);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("type", "22");
                presenter.params = params;
            } catch (Exception e) {
            }
            titleName = "美美拼提现";
        } else if (pageType == TYPE_TypeRestaurantSharing) {
            try {
                presenter = new WithdrawInfoPresenter(this);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("type", "23");
                presenter.params = params;
            } catch (Exception e) {
            }
            titleName = "共享餐厅提现";
        } else if (pageType == TYPE_TypeEarnGroup) {
            try {
                presenter = new WithdrawInfoPresenter(this);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("type", "30");
                presenter.params = params;
            } catch (Exception e) {
            }
            titleName = "拼团报销提现";
        } else {
            titleName = getString(R.string.title_lucky_total);
        }
        // Built last so that every branch has chosen its title. The bar's record link reads the
        // pageType field only when clicked.
        titleBar = createTitleBar(titleName);
    }

    /**
     * 加载界面
     */
    private void initLoading(View view) {
        // The retry button reruns the full loadData, including the bank-card check and the loading
        // state.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

    }

    /**
     * Back and the title-bar left button share this rule: RESULT_OK only after a withdrawal,
     * otherwise the default result stays.
     */
    @Override
    public void onBackPressed() {
        if (isWithdrawn) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 创建标题栏
     */
    private TitleBar createTitleBar(String titleName) {
        // The record link maps the page type to a record list. Type 1 opens list 8, 12 opens 12
        // and 13 opens 13. Types 20 to 30 open WithdrawRecordActivity with the matching
        // WithdrawType constant, and any other type opens list 6.
        TitleBar.Builder builder = new TitleBar.Builder(mContext);
        builder.setRightText("提现记录   ", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageType == TYPE_AGENT_PERSONAL_CENTER) {
                    MemberPresentRecordListAty.start(mContext, 8);
                } else if (pageType == TYPE_QUEUE_RED_ENVELOPE) {
                    MemberPresentRecordListAty.start(mContext, 12);
                } else if (pageType == TYPE_MLF_INCOME) {
                    MemberPresentRecordListAty.start(mContext, 13);
                } else if (pageType == TYPE_TypeAgency) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypeAgency);
                    BaseRootActivity.start(mContext, params, WithdrawRecordActivity.class);
                } else if (pageType == 21) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypePertner);
                    BaseRootActivity.start(mContext, params, WithdrawRecordActivity.class);
                } else if (pageType == TYPE_TypeBeautyWhole) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypeBeautyWhole);
                    BaseRootActivity.start(mContext, params, WithdrawRecordActivity.class);
                }  else if (pageType == TYPE_TypeRestaurantSharing) {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypeRestaurantSharing);
                    BaseRootActivity.start(mContext, params, WithdrawRecordActivity.class);
                } else if (pageType == TYPE_TypeEarnGroup) {
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypeEarnGroup);
                        BaseRootActivity.start(mContext, params, WithdrawRecordActivity.class);
                } else {
                    MemberPresentRecordListAty.start(mContext, 6);
                }
            }
        });
        builder.setTitle(titleName);
        return builder.build();
    }

    /**
     * 初始化左点击事件
     */
    private void initTitleLeftListener(TitleBar titleBar) {
        // Applies the same RESULT_OK rule as onBackPressed to the title bar's left button.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isWithdrawn) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            });
        }
    }

    /**
     * ButterKnife routes three buttons here. Withdraw returns without feedback when canClick
     * refuses or the network is down. The mall button always shows the member prompt. The buy
     * button builds a confirmation from memberTips before it submits anything.
     */
    @OnClick({R.id.btn_get_cash, R.id.btn_mall_red_envelope_withdraw, R.id.btn_red_envelope_buy_member})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_get_cash) {
            if (!CommonUtil.canClick()) {
                return;
            }
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                return;
            }
            doWithdrawOperation(this,pageType);
        } else if (viewId == R.id.btn_mall_red_envelope_withdraw) {
            showMemberPromptDialog(this);
        } else if (viewId == R.id.btn_red_envelope_buy_member) {
            if (memberTips == null) {
                showToast("member data cannot be null");
                return;
            }
            // The title and description are plain string concatenations, so a null price, level
            // name or gift value appears as the text "null".
            String price = memberTips.price;
            String levelName = memberTips.levelName;
            String giveMDD = memberTips.giveMDD;
            String title = "您要用" + price + "红包买" + levelName + "吗?\n购买成功后将无法撤销";
            String describe = "红包购买会员可获赠" + giveMDD;
            operation(mContext, title, describe, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(commonDialog);
                        }
                    }, "确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the confirmation first, then shows the submitting loader,
                            // which every callback of sendRedEnvelopeBuyMemberReq dismisses.
                            dismissDialog(commonDialog);
                            showLoadingDialog(getString(R.string.text_submitting));
                            sendRedEnvelopeBuyMemberReq();
                        }
                    });
        }
    }

    /**
     * 提现操作
     */
    private void doWithdrawOperation(Context context,int pageType) {
        // Applies each page type's eligibility check and then picks a route. Types 12, 13, 6 and
        // 20 to 30 route by the saved withdraw way: "1" goes to the bank card through
        // toTargetActivity, "2" to the Alipay check and "3" to the WeChat check. Any other value,
        // including null, opens the method dialog. The agent center and unknown types go straight
        // to toTargetActivity.
        MDDLogUtil.v("pageType",pageType);
        switch (pageType) {
            // For the agent center, the refusal toast takes priority over the disabled-agent
            // dialog. A permitted withdrawal always takes the bank-card route with code "8".
            case TYPE_AGENT_PERSONAL_CENTER: {
                if (!isCanWithdraw) {
                    if (TextUtils.isEmpty(withdrawMessage)) {
                        withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                    }
                    showToast(withdrawMessage);
                    return;
                }
                if (isDisableProxy) {
                    showDisableAgentDialog();
                    return;
                }
                withdrawalType = "8";
                toTargetActivity(context, postalShowResp, isBindCard, "8");
                break;
            }
            // Types 13 and 12 have the same shape. Their gate is the isCanWithdraw value set by
            // the queue preview.
            case TYPE_MLF_INCOME: {
                if (!isCanWithdraw) {
                    if (TextUtils.isEmpty(withdrawMessage)) {
                        withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                    }
                    showToast(withdrawMessage);
                    return;
                }
                // The saved way bypasses the method dialog and its minimum-amount check, and
                // leaves the withdrawType field as it was.
                String withdrawWay = UserController.getWithdrawWay();
                MDDLogUtil.v("historicalWithdrawRecord-mlf",withdrawWay);
                if (TextUtils.equals(withdrawWay,"1")) {
                    toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_MLF_INCOME));
                }else if (TextUtils.equals(withdrawWay,"2")){
                    sendZhifubaoAuthorizationReq(postalShowResp,TYPE_MLF_INCOME,2);
                }else if (TextUtils.equals(withdrawWay,"3")){
                    sendWXAuthorizationReq(postalShowResp,TYPE_MLF_INCOME,3);
                }else {
                    showPayMethodDialog(mContext,TYPE_MLF_INCOME, AppController.isBankcardWithdraw());
                }
                break;
            }
            case TYPE_QUEUE_RED_ENVELOPE: {
                if (!isCanWithdraw) {
                    if (TextUtils.isEmpty(withdrawMessage)) {
                        withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                    }
                    showToast(withdrawMessage);
                    return;
                }
                String withdrawWay = UserController.getWithdrawWay();
                MDDLogUtil.v("historicalWithdrawRecord-mlf",withdrawWay);
                if (TextUtils.equals(withdrawWay,"1")) {
                    toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_QUEUE_RED_ENVELOPE));
                }else if (TextUtils.equals(withdrawWay,"2")){
                    sendZhifubaoAuthorizationReq(postalShowResp,TYPE_QUEUE_RED_ENVELOPE,2);
                }else if (TextUtils.equals(withdrawWay,"3")){
                    sendWXAuthorizationReq(postalShowResp,TYPE_QUEUE_RED_ENVELOPE,3);
                }else {
                    showPayMethodDialog(mContext,TYPE_QUEUE_RED_ENVELOPE, AppController.isBankcardWithdraw());
                }
                break;
            }
            // Red envelope status "0" refuses with a toast and "2" shows the member prompt. Any
            // other value, including "1", "3" or null before the summary arrives, goes on to
            // routing.
            case TYPE_RED_ENVELOPE:{
                if (TextUtils.equals(mallRenEnvelopeWithdrawStatus, "0")) {
                    if (TextUtils.isEmpty(withdrawMessage)) {
                        withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                    }
                    showToast(withdrawMessage);
                } else if(TextUtils.equals(mallRenEnvelopeWithdrawStatus, "2")){
                    showMemberPromptDialog(this);
                } else {
                    String withdrawWay = UserController.getWithdrawWay();
                    MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                    if (TextUtils.equals(withdrawWay,"1")) {
                        toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_RED_ENVELOPE));
                    }else if (TextUtils.equals(withdrawWay,"2")){
                        sendZhifubaoAuthorizationReq(postalShowResp,TYPE_RED_ENVELOPE,2);
                    }else if (TextUtils.equals(withdrawWay,"3")){
                        sendWXAuthorizationReq(postalShowResp,TYPE_RED_ENVELOPE,3);
                    }else {
                        showPayMethodDialog(mContext,TYPE_RED_ENVELOPE,AppController.isBankcardWithdraw());
                    }
                }
                break;
            }
            // Types 20 to 30 read the presenter's preview. is_withdraw "0" refuses. Otherwise the
            // balance must parse above zero: "0.00" gives the fixed refusal toast, while "12.5"
            // proceeds. A null preview, a null postalShowResp or an unparseable balance throws
            // inside the try, so the tap shows nothing.
            case TYPE_TypeAgency: {
                try {
                    if (TextUtils.equals(withdrawInfoBean.is_withdraw, "0")) {
                        if (TextUtils.isEmpty(withdrawMessage)) {
                            withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                        }
                        showToast(withdrawMessage);
                    } else {
                        // The Double only serves the sign test. The amount passes on as the
                        // original string.
                        Double d = Double.valueOf(Double.parseDouble(withdrawInfoBean.balance));
                        if (d > 0) {
                            // The agent's withdraw page (sendAgentWithdrawInfoReq) holds the bank
                            // fields; the balance is this preview's.
                            postalShowResp.totalCount = withdrawInfoBean.balance;
                            String withdrawWay = UserController.getWithdrawWay();
                            MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                            if (TextUtils.equals(withdrawWay,"1")) {
                                toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_TypeAgency));
                            }else if (TextUtils.equals(withdrawWay,"2")){
                                sendZhifubaoAuthorizationReq(postalShowResp,TYPE_TypeAgency,2);
                            }else if (TextUtils.equals(withdrawWay,"3")){
                                sendWXAuthorizationReq(postalShowResp,TYPE_TypeAgency,3);
                            }else {
                                showPayMethodDialog(mContext,TYPE_TypeAgency,AppController.isBankcardWithdraw());
                            }
                        } else
                            showToast("您暂时不能提现");
                    }
                } catch (Exception e) {
                }
                break;
            }
            // Same rules as the agency case, using the partner code. A caught failure only writes
            // a debug line.
            case TYPE_TypePertner: {
                try {
                    if (TextUtils.equals(withdrawInfoBean.is_withdraw, "0")) {
                        if (TextUtils.isEmpty(withdrawMessage)) {
                            withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                        }
                        showToast(withdrawMessage);
                    } else {
                        Double d = Double.valueOf(Double.parseDouble(withdrawInfoBean.balance));
                        if (d > 0) {
                            postalShowResp.totalCount = withdrawInfoBean.balance;
                            String withdrawWay = UserController.getWithdrawWay();
                            MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                            if (TextUtils.equals(withdrawWay,"1")) {
                                toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_TypePertner));
                            }else if (TextUtils.equals(withdrawWay,"2")){
                                sendZhifubaoAuthorizationReq(postalShowResp,TYPE_TypePertner,2);
                            }else if (TextUtils.equals(withdrawWay,"3")){
                                sendWXAuthorizationReq(postalShowResp,TYPE_TypePertner,3);
                            }else {
                                showPayMethodDialog(mContext,TYPE_TypePertner,AppController.isBankcardWithdraw());
                            }
                        } else
                            showToast("您暂时不能提现");
                    }
                } catch (Exception e) {
                    PrintLog.debug("===");
                }
                break;
            }
            // Same rules as the agency case, with TYPE_TypeBeautyWhole passed to every route.
            case TYPE_TypeBeautyWhole: {
                try {
                    if (TextUtils.equals(withdrawInfoBean.is_withdraw, "0")) {
                        if (TextUtils.isEmpty(withdrawMessage)) {
                            withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                        }
                        showToast(withdrawMessage);
                    } else {
                        Double d = Double.valueOf(Double.parseDouble(withdrawInfoBean.balance));
                        if (d > 0) {
                            postalShowResp.totalCount = withdrawInfoBean.balance;
                            String withdrawWay = UserController.getWithdrawWay();
                            MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                            if (TextUtils.equals(withdrawWay,"1")) {
                                toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_TypeBeautyWhole));
                            }else if (TextUtils.equals(withdrawWay,"2")){
                                sendZhifubaoAuthorizationReq(postalShowResp,TYPE_TypeBeautyWhole,2);
                            }else if (TextUtils.equals(withdrawWay,"3")){
                                sendWXAuthorizationReq(postalShowResp,TYPE_TypeBeautyWhole,3);
                            }else {
                                showPayMethodDialog(mContext,TYPE_TypeBeautyWhole,AppController.isBankcardWithdraw());
                            }
                        } else
                            showToast("您暂时不能提现");
                    }
                } catch (Exception e) {
                    PrintLog.debug("===");
                }
                break;
            }
            // Same rules as the agency case, with TYPE_TypeRestaurantSharing passed to every
            // route.
            case TYPE_TypeRestaurantSharing: {
                try {
                    if (TextUtils.equals(withdrawInfoBean.is_withdraw, "0")) {
                        if (TextUtils.isEmpty(withdrawMessage)) {
                            withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                        }
                        showToast(withdrawMessage);
                    } else {
                        Double d = Double.valueOf(Double.parseDouble(withdrawInfoBean.balance));
                        if (d > 0) {
                            postalShowResp.totalCount = withdrawInfoBean.balance;
                            String withdrawWay = UserController.getWithdrawWay();
                            MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                            if (TextUtils.equals(withdrawWay,"1")) {
                                toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_TypeRestaurantSharing));
                            }else if (TextUtils.equals(withdrawWay,"2")){
                                sendZhifubaoAuthorizationReq(postalShowResp,TYPE_TypeRestaurantSharing,2);
                            }else if (TextUtils.equals(withdrawWay,"3")){
                                sendWXAuthorizationReq(postalShowResp,TYPE_TypeRestaurantSharing,3);
                            }else {
                                showPayMethodDialog(mContext,TYPE_TypeRestaurantSharing, AppController.isBankcardWithdraw());
                            }
                        } else
                            showToast("您暂时不能提现");
                    }
                } catch (Exception e) {
                    PrintLog.debug("===");
                }
                break;
            }
            // Same rules as the agency case, with TYPE_TypeEarnGroup passed to every route.
            case TYPE_TypeEarnGroup: {
                try {
                    if (TextUtils.equals(withdrawInfoBean.is_withdraw, "0")) {
                        if (TextUtils.isEmpty(withdrawMessage)) {
                            withdrawMessage = this.getString(R.string.txt_cannot_get_cash);
                        }
                        showToast(withdrawMessage);
                    } else {
                        Double d = Double.valueOf(Double.parseDouble(withdrawInfoBean.balance));
                        if (d > 0) {
                            postalShowResp.totalCount = withdrawInfoBean.balance;
                            String withdrawWay = UserController.getWithdrawWay();
                            MDDLogUtil.v("historicalWithdrawRecord-lastMallWithdraw",withdrawWay);
                            if (TextUtils.equals(withdrawWay,"1")) {
                                toTargetActivity(mContext, postalShowResp, isBindCard, String.valueOf(TYPE_TypeEarnGroup));
                            }else if (TextUtils.equals(withdrawWay,"2")){
                                sendZhifubaoAuthorizationReq(postalShowResp,TYPE_TypeEarnGroup,2);
                            }else if (TextUtils.equals(withdrawWay,"3")){
                                sendWXAuthorizationReq(postalShowResp,TYPE_TypeEarnGroup,3);
                            }else {
                                showPayMethodDialog(mContext,TYPE_TypeEarnGroup, AppController.isBankcardWithdraw());
                            }
                        } else
                            showToast("您暂时不能提现");
                    }
                } catch (Exception e) {
                    PrintLog.debug("===");
                }
                break;
            }
            // Page type 0 and any unlisted type skip the eligibility check and take the bank-card
            // route with withdrawalType.
            default:
                toTargetActivity(context, postalShowResp, isBindCard, withdrawalType);
                break;
        }

    }

    /**
     * 显示支付方式弹窗
     */
    private void showPayMethodDialog(Context context, int pageType, boolean isBankCard) {
        // Builds the choices. Bank card (1) comes first, and only when isBankCard is true; Alipay
        // (2) and WeChat (3) follow. The last entry is preselected, so WeChat is the default
        // either way: position 2 of three rows, or position 1 of two.
        List<CancelReasonListResp> payMethodList = new ArrayList<CancelReasonListResp>();
        CancelReasonListResp a = new CancelReasonListResp();
        a.setWithdrawType(Integer.valueOf("2"));
        a.setCancelCause("支付宝");
        CancelReasonListResp b = new CancelReasonListResp();
        b.setWithdrawType(Integer.valueOf("3"));
        b.setCancelCause("微信");
        if (isBankCard) {
            CancelReasonListResp c = new CancelReasonListResp();
            c.setWithdrawType(Integer.valueOf("1"));
            c.setCancelCause("银行卡");
            payMethodList.add(c);
        }
        payMethodList.add(a);
        payMethodList.add(b);
        // Inflated without a parent. The dialog built by showOperationDialog hosts it as its
        // custom view.
        View causeView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView recyclerView = (RecyclerView) causeView.findViewById(R.id.rv_order_cause_list);
        final OrderCauseAdapter adapter = new OrderCauseAdapter(payMethodList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setSelectPosition(payMethodList.size() - 1);
        recyclerView.setAdapter(adapter);
        // Selection is tracked inside the adapter. The confirm handler reads getSelectedPos rather
        // than anything from this callback.
        adapter.setOnCheckedListener(new OrderCauseAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChoice) {

            }
        });
        showOperationDialog(context, "取消", "确定", causeView,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(payMethodDialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // -1 means no row is selected. The dialog stays open and a toast asks for
                        // a choice.
                        int position = adapter.getSelectedPos();
                        if (position == -1) {
                            showToast("请选择提现方式");
                            return;
                        }
                        dismissDialog(payMethodDialog);
                        CancelReasonListResp resp = payMethodList.get(position);
                        // The withdrawType field is set only here. onActivityResult later forwards
                        // it to the WeChat and Alipay authorization steps.
                        withdrawType = resp.getWithdrawType();
                        MDDLogUtil.v("withdrawType",withdrawType + ",isBindCard=" + isBindCard);
                        // The floor check uses BigDecimal.compareTo, which ignores scale. A
                        // balance of 5.00 against a floor of 10 gives -1, and the toast quotes
                        // "10". A balance of 10.0 against 10 gives 0 and passes. Both decimals
                        // must already have been parsed by a summary or preview response.
                        int i = currentBalanceDecimal.compareTo(minLimitAmountDecimal);
                        if (i < 0) {
                            showToast("提现金额不能少于" + minLimitAmountDecimal.toString() + "元");
                            return;
                        }
                        // withdrawType is a primitive int, so each comparison unboxes the Integer
                        // and compares values, not references.
                        if (withdrawType == Integer.valueOf(2)) {
                            sendZhifubaoAuthorizationReq(postalShowResp,pageType,2);
                        }else if (withdrawType == Integer.valueOf(3)){
                            sendWXAuthorizationReq(postalShowResp,pageType,3);
                        }else if (withdrawType == Integer.valueOf(1)){
                            // The bank-card route uses the page type itself as the cash-type code:
                            // 12 becomes "12".
                            toTargetActivity(causeView.getContext(), postalShowResp, isBindCard,String.valueOf(pageType));
                        }
                    }
                });
    }

    /**
     * 显示操作弹出对话框
     */
    private void showOperationDialog(Context context, String negative, String positive, View contentView, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // Builds a fresh non-cancelable dialog on each call, so only its two buttons close it. The
        // dialog is stored in payMethodDialog for those buttons to dismiss.
        payMethodDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
                .setTitle(getString(R.string.text_dialog_title_withdraw_target))
                .setCancelButton(negative, negativeListener)
                .setOkButton(positive, positiveListener)
                .setCustomView(contentView)
                .setCancelable(false)
                .create();
        if (!payMethodDialog.isShowing()) {
            payMethodDialog.show();
        }
    }

    /**
     * 显示代理禁用弹窗
     */
    private void showDisableAgentDialog() {
        // One-button notice: the left button has empty text and no listener, and the right button
        // only closes the dialog.
        operation(mContext, "对不起,您的代理已被禁用\n不能申请提现", "", "", null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * 显示联系客服弹窗
     */
    private void showContactCustomerServiceDialog(String describe) {
        // The left button closes the dialog. The right button dials the number from
        // UserController.getCustomerServiceTel and then closes it.
        operation(mContext, describe, "", "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        }, "联系客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ABPhone.callPhone(mContext, UserController.getCustomerServiceTel());
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * 显示通用操作弹窗
     */
    private void operation(Context context, String title, String describe, String negative, View.OnClickListener negativeListener,
                           String positive, View.OnClickListener positiveListener) {
        // Each call builds a new non-cancelable CommonDialog that replaces commonDialog. Back
        // presses cannot close it, so the callers' button listeners do the dismissing.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(negative, negativeListener)
                .setRightButton(positive, positiveListener)
                .setTitle(title)
                .setContent(describe)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    /**
     * Does nothing for a null or hidden dialog, so a second dismissal of the same dialog is a
     * no-op.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerSafely in initViews, so the bus stops holding this destroyed screen as
        // a subscriber.
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing. Every case below assumes RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 1002 is the request code toTargetActivity uses, and it is also the code argument
            // given to the Alipay withdraw and bind screens. A completed withdrawal reloads the
            // page and arms RESULT_OK for exit.
            case 1002:
                //提现成功，刷新数据
                MDDLogUtil.v("LuckyCountActivity-onActivityResult","----------------------->刷新数据");
                loadData();
                isWithdrawn = true;
                break;
            // Switch labels must be distinct compile-time constants, so the two REQ_CODE_INCOME
            // values differ from each other and from 1002 and 1004.
            case GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME:
                // The WeChat verification screen returns the identity. A missing one becomes ""
                // before the WeChat authorization starts.
                String identity = data.getStringExtra("extra_weixin_identity");
                if (TextUtils.isEmpty(identity)) {
                    identity = "";
                }
                MDDLogUtil.v("LuckyCountActivity-onActivityResult","----------------------->微信授权");
                authorization(this, SHARE_MEDIA.WEIXIN, identity, pageType,withdrawType,postalShowResp);
                break;
            case GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME:
                String identity1 = data.getStringExtra("extra_param_identity");
                if (TextUtils.isEmpty(identity1)) {
                    identity1 = "";
                }
                MDDLogUtil.v("LuckyCountActivity-onActivityResult","----------------------->支付宝授权");
                // Reads the authorization string stored by sendZhifubaoAuthorizationReq before it
                // opened the verification screen. identity1 goes into the parameter that
                // sendAliPayAuth names password.
                sendAliPayAuth(zhifubaoAuthorizationInfo.zhifubaoAuthorizationInfo,identity1,pageType,withdrawType,postalShowResp);
                break;
            // Request code 1004 comes back from PayCardActivity after a card is bound. The card
            // check and the withdraw info for the current page type are fetched again, not the
            // whole summary.
            case 1004:
                sendBankInfoHttpReq();
                if (pageType == TYPE_AGENT_PERSONAL_CENTER){
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_QUEUE_RED_ENVELOPE) {
                    sendQueueRedEnvelopeBalanceInfoReq(12);
                }else if (pageType == TYPE_TypeAgency) {
                    presenter.loadData(TYPE_TypeAgency);
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_TypePertner) {
                    presenter.loadData(TYPE_TypePertner);
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_TypeBeautyWhole) {
                    presenter.loadData(TYPE_TypeBeautyWhole);
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_TypeRestaurantSharing) {
                    presenter.loadData(TYPE_TypeRestaurantSharing);
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_TypeEarnGroup) {
                    presenter.loadData(TYPE_TypeEarnGroup);
                    sendAgentWithdrawInfoReq();
                }else if (pageType == TYPE_MLF_INCOME) {
                    sendQueueRedEnvelopeBalanceInfoReq(13);
                }else {
                    // Type 6 and type 0 fetch only the cash-withdrawal preview for type 6, reusing
                    // the balance already held in canWithdrawnBalance.
                    sendCashWithdrawalReq(String.valueOf(TYPE_RED_ENVELOPE));
                }
                break;

        }
    }

    /**
     * 提现信息请求
     */
    private void sendCashWithdrawalReq(String withdrawalType) {
        // Fetches the payout preview for a type code and keeps it in postalShowResp. A null answer
        // is replaced by an empty object, so the field is non-null after success. Its total is
        // overwritten with canWithdrawnBalance, for example "1234.50" after the summary stripped
        // "1,234.50".
        HttpUtil.getCashWithdrawalInfo2(withdrawalType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PostalShowResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<PostalShowResp> entity) {
                        try {
                            postalShowResp = entity.getData();
                            if (postalShowResp == null) {
                                postalShowResp = new PostalShowResp();
                            }
                            postalShowResp.setTotalCount(canWithdrawnBalance);
                            // The button is re-enabled and the shared LoadingDialog closed on both
                            // success and error. A timeout only shows a toast.
                            btnGetCash.setEnabled(true);
                            LoadingDialog.getInstance().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        btnGetCash.setEnabled(true);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 收益提现信息请求
     */
    private void sendMLFIncomeInfoReq() {
        // Fills the income header from the MLF show endpoint. The balance label falls back to "0",
        // the cumulative line is the label followed by totalIncome and the currency unit, and
        // isCanWithdraw comes from canGetCash. The balance decimals are not touched here.
        HttpUtil.getMlfIncomeShow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MLFIncomeShowResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<MLFIncomeShowResp> entity) {
                        try {
                            mlfIncomeShowResp = entity.getData();
                            if (mlfIncomeShowResp == null) {
                                LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            String balance = mlfIncomeShowResp.balance;
                            String totalIncome = mlfIncomeShowResp.totalIncome;
                            ABTextUtil.setTextOrDefault(tvTotalCount, balance, "0");
                            tvAccumulatingGather.setText(String.format("%s%s元", getResources().getString(R.string.txt_cumulative_income), totalIncome));
                            isCanWithdraw = mlfIncomeShowResp.canGetCash();
                            String explanation = mlfIncomeShowResp.explanation;
                            // The explanation is rendered as HTML through RichText. An empty
                            // explanation hides both the tips header and the description.
                            if (!TextUtils.isEmpty(explanation)) {
                                tvTips.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                RichText.from(explanation)
                                        .type(RichType.html)
                                        .autoFix(true)
                                        .bind(this)
                                        .into(tvDesc);
                            } else {
                                tvTips.setVisibility(View.GONE);
                                tvDesc.setVisibility(View.GONE);
                            }
                            // Leaves a non-null preview behind for the routes that pass
                            // postalShowResp on.
                            if (postalShowResp == null) {
                                postalShowResp = new PostalShowResp();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        // Server errors show the message and the empty state. Timeouts show the
                        // error state, whose retry reruns loadData.
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });
    }

    /**
     * 红包提现汇总
     */
    private void sendMoneyDetailHttpsReq(String withdrawalType) {
        // Red-envelope summary. It stores the withdraw status and member offer, parses the balance
        // and floor, fills the header and tips, and then calls sendCashWithdrawalReq, so that
        // preview's total uses the balance just parsed.
        HttpUtil.getWithdrawIntro()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WithdrawIntroBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<WithdrawIntroBean> entity) {
                        try {
                            WithdrawIntroBean data = entity.getData();
                            if (data == null) {
                                LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            mallRenEnvelopeWithdrawStatus = data.getWithdrawStatus();
                            memberTips = data.getMemberTips();
                            // Statuses "0", "1" and "2" show the withdraw button, and only "3"
                            // swaps in the buy-member layout. Any other value leaves the layout as
                            // it was.
                            if (TextUtils.equals(mallRenEnvelopeWithdrawStatus, "0")) {//0不能提现
                                switchMallRedEnvelopeLayout(false);
                            } else if (TextUtils.equals(mallRenEnvelopeWithdrawStatus, "1")) {//1可以提现
                                switchMallRedEnvelopeLayout(false);
                            } else if (TextUtils.equals(mallRenEnvelopeWithdrawStatus, "2")) {//2升级弹窗
                                switchMallRedEnvelopeLayout(false);
                            } else if (TextUtils.equals(mallRenEnvelopeWithdrawStatus, "3")) {//3升级购买
                                switchMallRedEnvelopeLayout(true);
                            }
                            canWithdrawnBalance = data.getBalance();
                            // The label keeps the server's formatting. Only the stored copy drops
                            // commas, because new BigDecimal rejects a string such as "1,234.50".
                            tvTotalCount.setText(canWithdrawnBalance);
                            if (!TextUtils.isEmpty(canWithdrawnBalance) && canWithdrawnBalance.contains(",")) {
                                canWithdrawnBalance = canWithdrawnBalance.replace(",", "");
                            }
                            // A null or non-numeric balance throws here. The catch below then
                            // skips the floor, the labels, the tips and the chained preview
                            // request.
                            currentBalanceDecimal = new BigDecimal(canWithdrawnBalance);
                            // A missing floor counts as "0", so any non-negative balance passes
                            // the dialog's check.
                            String minWithdrawFee = data.getMinLimitWithdraw();
                            if (TextUtils.isEmpty(minWithdrawFee)) {
                                minWithdrawFee = "0";
                            }
                            minLimitAmountDecimal = new BigDecimal(minWithdrawFee);
                            String totalMoney = data.getMoney_total();
                            if (TextUtils.isEmpty(totalMoney)) {
                                totalMoney = "0";
                            }
                            tvAccumulatingGather.setText(String.format("%s%s元", getResources().getString(R.string.txt_total_earn_rt), totalMoney));
                            // msg is HTML. An empty msg hides both tip views instead of binding an
                            // empty document.
                            String msg = data.getMsg();
                            MDDLogUtil.v("msg",msg);
                            if (!TextUtils.isEmpty(msg)) {
                                tvTips.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                RichText.from(msg)
                                        .type(RichType.html)
                                        .autoFix(true)
                                        .bind(this)
                                        .into(tvDesc);
                            } else {
                                tvTips.setVisibility(View.GONE);
                                tvDesc.setVisibility(View.GONE);
                            }
                            sendCashWithdrawalReq(withdrawalType);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        le(code + msg);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        // A timeout gives the error state, whose retry reruns loadData. Unlike the
                        // other summaries, no toast is shown here.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });

    }

    /**
     * 切换商城红包购买布局
     */
    private void switchMallRedEnvelopeLayout(boolean isShow) {
        // Keeps the withdraw button and the buy-member layout mutually exclusive: after either
        // branch exactly one of them is visible.
        if (isShow) {
            btnGetCash.setVisibility(View.GONE);
            mallRedEnvelopeLinear.setVisibility(View.VISIBLE);
        } else {
            mallRedEnvelopeLinear.setVisibility(View.GONE);
            btnGetCash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 去到目标活动
     */
    private void toTargetActivity(Context context, PostalShowResp postalShowResp, boolean isBindCard, String identity) {
        // isBindCard is false by default. It is set by the queue preview response and by
        // sendBankInfoHttpReq, which loadData runs.
        if (isBindCard) {
            // With a card bound, opens BankCardWithdrawActivity under request 1002, carrying the
            // cash-type code (for example "13") and the current preview. context only builds the
            // intent; the result always returns to this activity.
            Intent intent = new Intent(context, BankCardWithdrawActivity.class);
            intent.putExtra("extra__cash_type", identity);
            intent.putExtra("extra_postal_show", postalShowResp);
            startActivityForResult(intent, 1002);
        } else {
            // Without a card, opens card binding under request 1004. That result refetches the
            // card check and the page's preview.
            PayCardActivity.start(this, 1004);
        }
    }

    /**
     * 红包购买会员
     */
    private void sendRedEnvelopeBuyMemberReq() {
        // Submits the purchase, and every callback closes the loader first. Success with data
        // opens the success screen with the gift amount and message under the mall member type;
        // null data shows a toast instead.
        HttpUtil.submitRedEnvelopeBuyMember()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GiftEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<GiftEntity> entity) {
                        dismissLoadingDialog();
                        try {
                            GiftEntity data = entity.getData();
                            if (data == null) {
                                showToast(getString(R.string.dialog_data_cannot_be_null));
                                return;
                            }
                            String giveMDD = data.getGiveMDD();
                            String msg = data.getMsg();
                            TransferOneCardSuccessAty.startWithRedEnvelope(LuckyCountActivity.this,giveMDD,msg,TransferOneCardSuccessAty.TYPE_MALL_RED_ENVELOPE_MEMBER);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        dismissLoadingDialog();
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 显示商城红包升级提示弹窗
     */
    private void showMemberPromptDialog(Activity activity) {
        // Shows a web-backed member prompt in a StyledDialog at a forced width percent of 0.75,
        // with both cancel flags set to true.
        MemberPrivilegesHolder memberPrivilegesHolder = new MemberPrivilegesHolder(activity);
        memberPrivilegesHolder.setUrl("http://app.example/index.php/v1.1.0/Index/webCommonModel?Identification=promptMemberWindow");
        ConfigBean build = StyledDialog.buildCustom(memberPrivilegesHolder);
        memberPrivilegesHolder.assingDatasAndEvents(activity, build);
        build.setForceWidthPercent(0.75f);
        build.setCancelable(true, true);
        build.show();
    }

    /**
     * 代理中心汇总
     */
    private void sendAgentMyIncomeHttpReq() {
        // Agent-center summary. It fills withdrawMessage, isDisableProxy, isCanWithdraw and
        // canWithdrawnBalance, renders the explain HTML, and then calls sendAgentWithdrawInfoReq
        // so that preview's total uses this balance. The balance is stored with any commas kept.
        HttpUtil.getAgentIncome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WithdrawIntroBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<WithdrawIntroBean> entity) {
                        try {
                            WithdrawIntroBean data = entity.getData();
                            if (data == null) {
                                LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            withdrawMessage = data.getWithdrawMessage();
                            isDisableProxy = data.isDisableProxy();
                            isCanWithdraw = data.canGetCash();
                            canWithdrawnBalance = data.getBalance();
                            tvTotalCount.setText(canWithdrawnBalance);
                            String totalMoney = data.getMoney_total();
                            if (TextUtils.isEmpty(totalMoney)) {
                                totalMoney = "0";
                            }
                            tvAccumulatingGather.setText(String.format("%s%s元", getString(R.string.txt_cumulative_income), totalMoney));
                            // Unlike the other summaries, the explanation is bound without an
                            // empty check, and the tip views' visibility is not changed here.
                            RichText.from(data.getExplain())
                                    .type(RichType.html)
                                    .autoFix(true)
                                    .bind(this)
                                    .into(tvDesc);
                            sendAgentWithdrawInfoReq();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });

    }

    /**
     * 代理提现信息请求
     */
    private void sendAgentWithdrawInfoReq() {
        // Replaces postalShowResp with the agent payout preview, which may be null; a non-null
        // preview takes canWithdrawnBalance as its total. For types 20 to 30 this request runs
        // alongside presenter.loadData with no ordering between them. The total set here can
        // therefore be an earlier balance, and doWithdrawOperation writes the preview balance back
        // in before routing.
        HttpUtil.getAgentCashWithdrawalInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PostalShowResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<PostalShowResp> entity) {
                        try {
                            postalShowResp = entity.getData();
                            if (postalShowResp != null) {
                                postalShowResp.setTotalCount(canWithdrawnBalance);
                            }
                            // Re-enables withdraw and closes the shared loader on both success and
                            // error. A timeout only shows a toast.
                            btnGetCash.setEnabled(true);
                            LoadingDialog.getInstance().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        le(code + msg);
                        btnGetCash.setEnabled(true);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 队列红包提现信息
     */
    private void sendQueueRedEnvelopeBalanceInfoReq(int pageType) {
        // Queue preview for code 12 or 13, with the code sent as a string. It sets the balance
        // decimals and isCanWithdraw. From the embedded card info it sets isBindCard and the bank
        // fields of postalShowResp. It then fills the header through bindDataToView.
        HttpUtil.fetchRedEnvelopeBalanceInfo(String.valueOf(pageType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RenEnvelopeBalanceInfoResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<RenEnvelopeBalanceInfoResp> entity) {
                        try {
                            RenEnvelopeBalanceInfoResp data = entity.getData();
                            if (data == null) {
                                LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            String balance = data.getBalance();
                            String minLimitWithdraw = data.getMinLimitWithdraw();
                            // An empty balance or floor becomes "0". "2,500.00" becomes "2500.00"
                            // before parsing, and the label shows that stripped form too.
                            if (TextUtils.isEmpty(balance)) {
                                balance = "0";
                            }
                            if (TextUtils.isEmpty(minLimitWithdraw)) {
                                minLimitWithdraw = "0";
                            }
                            if (balance.contains(",")) {
                                balance = balance.replace(",", "");
                            }
                            currentBalanceDecimal = new BigDecimal(balance);
                            minLimitAmountDecimal = new BigDecimal(minLimitWithdraw);
                            String totalMoney = data.getTotalMoney();
                            String message = data.getMessage();
                            isCanWithdraw = data.isCanWithdraw();
                            BankCardInfoEntity bankCardInfo = data.getBankCardInfo();
                            // Missing card info clears isBindCard, overriding an earlier card
                            // check. postalShowResp is then left exactly as it was.
                            if (bankCardInfo == null) {
                                isBindCard = false;
                            } else {
                                isBindCard = bankCardInfo.isBindBankCard();
                                String bankName = bankCardInfo.getBankName();
                                String bankNumber = bankCardInfo.getBankNumber();
                                String userName = bankCardInfo.getUserName();
                                String bankNumberShort = bankCardInfo.getBankNumberShort();
                                if (postalShowResp == null) {
                                    postalShowResp = new PostalShowResp();
                                }
                                // The preview total is the stripped balance, and a missing fee is
                                // stored as "0".
                                postalShowResp.setTotalCount(balance);
                                postalShowResp.setBankName(bankName);
                                postalShowResp.setBankNumber(bankNumber);
                                postalShowResp.setBankShortNumber(bankNumberShort);
                                postalShowResp.setUserName(userName);
                                String withdrawFee = data.getWithdrawFee();
                                if (TextUtils.isEmpty(withdrawFee)) {
                                    withdrawFee = "0";
                                }
                                postalShowResp.setPoundage(withdrawFee);
                            }
                            bindDataToView(balance, totalMoney, message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });
    }

    /**
     * 刷新数据
     *
     * @param balance
     * @param totalMoney
     * @param message
     */
    private void bindDataToView(String balance, String totalMoney, String message) {
        // Header for the queue preview. A missing total shows as "0" after the label.
        tvTotalCount.setText(balance);
        if (TextUtils.isEmpty(totalMoney)) totalMoney = "0";
        tvAccumulatingGather.setText(String.format("%s%s元", getResources().getString(R.string.txt_total_earn_rt), totalMoney));
        // The markers turn into font tags before rendering: "min <_10_>" becomes "min <font
        // color='#c00000'>10</font>", which RichText then shows in that color. An empty message
        // hides both tip views.
        if (!TextUtils.isEmpty(message)) {
            tvTips.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            /**
             * 包围 标签符号 转换
             * 替换 message中的标记 保证能正确转换html语法
             */
            RichText.from(message.replace("<_", "<font color='#c00000'>").replace("_>", "</font>"))
                    .type(RichType.html)
                    .autoFix(true)
                    .bind(this)
                    .into(tvDesc);

        } else {
            tvTips.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 支付宝授权
     */
    private void sendAliPayAuth(String zhifubaoInfo,String password,int pageType,int withType,PostalShowResp postalShowResp) {
        // Closed by sendZhifubaoUserInfoReq when its request ends, or here when authorization
        // fails or returns no auth code.
        showLoadingDialog("拉起授权中...");
        // AliPayUtils runs the login authorization with the server-issued info string. A non-empty
        // auth code moves on to sendZhifubaoUserInfoReq with the same page type, withdraw type and
        // preview.
        AliPayUtils aliPayUtils = new AliPayUtils(this);
        aliPayUtils.loginAuthorize(zhifubaoInfo, new AliPayUtils.OnAliPayLoginAuthorizeListener() {
            @Override
            public void onAuthorizedSuccess(String authCode) {
                if (TextUtils.isEmpty(authCode)) {
                    dismissLoadingDialog();
                    showToast("auth code cannot be empty");
                    return;
                }
                sendZhifubaoUserInfoReq(authCode,password,pageType,withType,postalShowResp);
            }

            @Override
            public void onAuthorizationFailure() {
                dismissLoadingDialog();
                showToast("授权失败");
            }
        });
    }

    /**
     * 请求提现支付宝用户信息
     */
    private void sendZhifubaoUserInfoReq(String authCode, String password,int pageType,int withdrawType,PostalShowResp postalShowResp) {
        // Sends the identity, named password here, and the auth code. The answer's alipayUserId
        // and full info go to BindWithdrawalAccountActivity with code 1002, so a completed binding
        // reloads this page.
        HttpUtil.fetchZhifubaoUserInfo(password, authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            // The loader shown by sendAliPayAuth closes on every outcome of this
                            // request.
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo = entity.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            BindWithdrawalAccountActivity.start(LuckyCountActivity.this,
                                    BindWithdrawalAccountActivity.TYPE_ALIPAY,pageType, zhifubaoAuthorizationInfo.alipayUserId, postalShowResp, zhifubaoAuthorizationInfo,1002);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        dismissLoadingDialog();
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 判断是否绑定了银行卡
     */
    private void sendBankInfoHttpReq() {
        // Card check: only a non-null answer changes isBindCard. Errors and timeouts leave the
        // previous value, which is false at start.
        HttpUtil.judgeDepositCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BankCardInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<BankCardInfo> entity) {
                        try {
                            BankCardInfo bankCardInfo = entity.getData();
                            if (bankCardInfo != null) {
                                isBindCard = bankCardInfo.isBindBankCard();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        le(code + msg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 收益刷新事件回调
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(RefreshIncomeEvent event) {
        // incomeType 1 reopens the method dialog for this page without a tap. Otherwise a refresh
        // event marks the page withdrawn and reloads it, so leaving returns RESULT_OK.
        if (event.incomeType == 1) {//显示提现方式弹窗
            showPayMethodDialog(mContext,pageType, AppController.isBankcardWithdraw());
        } else if (event.isRefresh()) {
            this.isWithdrawn = true;
            loadData();
        }
    }

    /**
     * Presenter success for types 20 to 30. It keeps the preview in withdrawInfoBean and shows
     * fmt_balance, falling back to "0.00". It strips commas for currentBalanceDecimal, parses
     * withdraw_limit_min as the floor, blanks the cumulative line and renders msg.
     */
    @Override
    public void setData(NetRequestResponseBean<WithdrawInfoBean> bean) {
        //余额
        PrintLog.debug("====");
        // This local shadows the field. The field itself is written inside the try below, and that
        // is the copy doWithdrawOperation reads.
        WithdrawInfoBean withdrawInfoBean = bean.dataBean;
        if (withdrawInfoBean == null) {
            LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
            return;
        }
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
        // Example: fmt_balance "1,000.00" is shown as is, then parsed as 1000.00 for the dialog's
        // floor check.
        canWithdrawnBalance = "0.00";
        try {
            this.withdrawInfoBean = bean.dataBean;
            canWithdrawnBalance = bean.dataBean.fmt_balance;
        } catch (Exception e) {
        }
        tvTotalCount.setText(canWithdrawnBalance);
        if (!TextUtils.isEmpty(canWithdrawnBalance) && canWithdrawnBalance.contains(",")) {
            canWithdrawnBalance = canWithdrawnBalance.replace(",", "");
        }
        currentBalanceDecimal = new BigDecimal(canWithdrawnBalance);
        String limitWithdraw = "0";
        try {
            limitWithdraw = bean.dataBean.withdraw_limit_min;
        } catch (Exception e) {
        }
        minLimitAmountDecimal = new BigDecimal(limitWithdraw);
        tvAccumulatingGather.setText("   ");
        // The fallback is a single space, not empty. A null msg therefore still takes the visible
        // branch with a blank description; only an empty msg hides the tips.
        String msg = " ";
        try {
            // The same <_ and _> markers that bindDataToView handles become opening and closing
            // font color tags.
            msg = bean.dataBean.msg.replace("<_", "<font color='#c00000'>").replace("_>", "</font>");
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(msg)) {
            tvTips.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            RichText.from(msg)
                    .type(RichType.html)
                    .autoFix(true)
                    .bind(this)
                    .into(tvDesc);
        } else {
            tvTips.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(NetRequestResponseBean<WithdrawInfoBean> bean) {
        // A null bean makes respContent throw. The catch then shows a fixed retry toast and the
        // same empty state.
        try {
            showToast(bean.respContent);
            LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
        } catch (Exception e) {
            showToast("加载失败，请稍后再试~");
            LoadHelperUtils.showState(loadViewHelper, getString(R.string.text_server_error), LoadHelperUtils.STATE_EMPTY);
        }
    }

    /**
     * 授权
     */
    private void authorization(Activity context, SHARE_MEDIA platform, String identity,int pageType,int withdrawType,PostalShowResp postalShowResp) {
        // WeChat path. When UMShareAPI already holds an authorization for the platform, it is
        // deleted first, and user info is fetched only once the deletion completes, which forces a
        // fresh grant. Otherwise the info is fetched at once. Failures and cancellations only show
        // a toast.
        Log.d("helloTAG", "" + System.currentTimeMillis());
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        boolean isAuthorize = umShareAPI.isAuthorize(context, platform);
        Log.d("helloTAG", "isAuthorize=" + isAuthorize);
        if (isAuthorize) {
            umShareAPI.deleteOauth(context, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.d("helloTAG", "开始删除授权");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    sendWEIXINAuthorizeReq(umShareAPI, context, share_media, identity,pageType,withdrawType,postalShowResp);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
                }
            });
        } else {
            sendWEIXINAuthorizeReq(umShareAPI, context, platform, identity,pageType,withdrawType,postalShowResp);
        }
    }

    /**
     * 微信授权登录
     */
    private void sendWEIXINAuthorizeReq(UMShareAPI umShareAPI, Activity context, SHARE_MEDIA platform, String identity,int pageType,int widrawType,PostalShowResp postalShowResp) {
        // The config is set on the shared UMShareAPI before the request and asks for authorization
        // when user info is fetched.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());
                Log.d("helloTAG-info", "uid->" + map.get("uid") + ",name->" + map.get("name") + ",iconurl->" + map.get("iconurl")
                        + ",openid->" + map.get("openid") + ",unionid->" + map.get("unionid")
                        + ",expires_in->" + map.get("expires_in") + ",gender->" + map.get("gender"));
                // The whole returned map is serialized as one JSON object, with keys such as uid
                // and name, and sent along with the identity from the verification screen.
                String weixinInfo = new JSONObject(map).toString();
                sendWXUserInfoReq(identity, weixinInfo,pageType,widrawType,postalShowResp);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
            }
        });
    }

    /**
     * 请求微信用户信息
     *
     * @param identity
     * @param weixinUserInfo
     */
    private void sendWXUserInfoReq(String identity, String weixinUserInfo,int pageType,int withdrawType,PostalShowResp postalShowResp) {
        // Success opens BindWithdrawalAccountActivity for WeChat with wxPayUserId, the preview and
        // this page type. Errors and timeouts only show a toast.
        HttpUtil.getWxUserInfo(identity, weixinUserInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo wxPayUserInfo = entity.getData();
                            if (wxPayUserInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            BindWithdrawalAccountActivity.start(LuckyCountActivity.this,
                                    BindWithdrawalAccountActivity.TYPE_WEIXIN, pageType,wxPayUserInfo.wxPayUserId, postalShowResp, wxPayUserInfo,100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                    }
                });
    }

    /**
     * 微信授权请求
     */
    private void sendWXAuthorizationReq(PostalShowResp postalShowResp,int pageType,int withdrawType) {
        // WeChat check. An authorized account goes straight to AliPayWithdrawalActivity with code
        // 1002, the page type and the withdraw type. Otherwise the WeChat verification screen
        // opens, and its result continues in onActivityResult. The answer is kept in
        // zhifubaoAuthorizationInfo, the same field the Alipay check uses.
        HttpUtil.getWXAuthorizationInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            zhifubaoAuthorizationInfo = entity.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            if (zhifubaoAuthorizationInfo.isAuthorization()) {
                                AliPayWithdrawalActivity.start(LuckyCountActivity.this, postalShowResp, zhifubaoAuthorizationInfo, 1002,pageType,withdrawType);
                            } else {
                                GetVerifyCodeRefreshWXUserInfoActivity.start(LuckyCountActivity.this,
                                        GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * 支付宝授权请求
     */
    private void sendZhifubaoAuthorizationReq(PostalShowResp postalShowResp,int pageType,int withdrawType) {
        // Alipay check with the same shape. An authorized account goes to AliPayWithdrawalActivity
        // with code 1002; otherwise the Alipay verification screen opens, and onActivityResult
        // reads the answer stored here to start sendAliPayAuth.
        HttpUtil.getZhifubaoAuthorizationInfo2("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            zhifubaoAuthorizationInfo = entity.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            if (zhifubaoAuthorizationInfo.isAuthorization()) {
                                AliPayWithdrawalActivity.start(LuckyCountActivity.this, postalShowResp, zhifubaoAuthorizationInfo, 1002,pageType,withdrawType);
                            } else {
                                GetVerificationCodeRefreshZfbUserInfoActivity.start(LuckyCountActivity.this,
                                        GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String codeString) {
                        super.onError(code, msg, codeString);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onConnectionTimeout(String connectionTimeout) {
                        super.onConnectionTimeout(connectionTimeout);
                        showToast(connectionTimeout);
                        dismissLoadingDialog();
                    }
                });

    }
}

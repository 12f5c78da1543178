/*
 * Shows one kind of income summary (balance, total and a breakdown or paged record list) chosen by
 * an integer income type, and starts the bank card, Alipay or WeChat withdrawal flows from it.
 * initViews reads the type from the launch intent, picks the title and registers for events;
 * initVariables then picks the visible panels and creates the one matching list adapter; loadData
 * fetches withdrawal info into postalShowResp and, in parallel, the income data for the type. The
 * response handlers, the withdraw click and the result callbacks share the fields canExtract,
 * postalShowResp, page, incomeType and zhifubaoAuthorizationInfo. Results from child screens and
 * RefreshIncomeEvent reset page to 1 and fetch again.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshIncomeEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.StoreIncomeResp;
import com.zennerel.client.model.net.goddess.GoddessClientIncomeResp;
import com.zennerel.client.model.net.goddess.GoddessPersonCenterDetailResp;
import com.zennerel.client.model.net.member.MemberIncomeResp;
import com.zennerel.client.model.net.proxy.AgentsMyIncomeResp;
import com.zennerel.client.model.net.proxy.ProxyIncomeModel;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.adapter.beautyhui_module.BeautyHuiIncomeAdapter;
import com.zennerel.client.ui.adapter.member.MemberIncomeAdapter;
import com.zennerel.client.ui.adapter.proxy.ProxyIncomeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.view.numberview.NumberAnimTextView;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 会员收益中心
 */
public class MemberIncomeAty extends TitleBarAty implements OnLoadMoreListener {

    /**
     * Milliseconds. delayCompleted keeps the pull-to-refresh spinner up for this long when a
     * first-page load finishes sooner than this after its start time.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Intent extra holding the income type; initViews reads it with a default of 1 (member
     * income).
     */
    public static final String EXTRA_INCOME_TYPE = "income_type";

    /**
     * 1-支付宝
     */
    public static final int WITHDRAW_TYPE_ALIPAY = 1;

    /**
     * 2-银行卡
     */
    public static final int WITHDRAW_TYPE_BANK = 2;
    /**
     * Not bound by annotation; getHeaderView assigns it only when the type is 3, so only
     * sendHttpBeautyHuiRequest, which runs for type 3, writes to it.
     */
    public TextView tvProxyIncomeDate;

    /**
     * Opens the screen for member income, type 1.
     */
    public static void start(Context context) {
        start(context, 1);
    }

    /**
     * Types with their own handling further down are 1, 2, 3, 5 (and 4, which type 5 is turned
     * into) and 7; any other value gets only the default layout and sends no income request.
     */
    public static void start(Context context, int incomeType) {
        Intent intent = new Intent(context, MemberIncomeAty.class);
        intent.putExtra(EXTRA_INCOME_TYPE, incomeType);
        context.startActivity(intent);
    }

    /**
     * Made visible only for type 2 in switchLayout.
     */
    @BindView(R.id.rel_income_date)
    public RelativeLayout incomeDateRel;
    /**
     * 可提现余额
     */
    @BindView(R.id.tv_balance)
    public NumberAnimTextView tvBalance;

    /**
     * Its load-more gesture calls onLoadMore; switchLayout hides it for types 2 and 7, where no
     * list is shown.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Filled with the creation time from the agents response (type 2).
     */
    @BindView(R.id.tv_income_date)
    public TextView tvIncomeDate;

    /**
     * 总收益
     */
    @BindView(R.id.tv_total_income)
    public TextView tvTotalIncome;
    /**
     * 可提现
     * 提现文字提示
     */
    @BindView(R.id.tv_withdraw_tip)
    public TextView tvWithdrawTip;
    /**
     * 服务商收益
     */
    @BindView(R.id.liner_agents_layout)
    public LinearLayout agentsLayoutLinear;
    /**
     * 会员收益
     */
    @BindView(R.id.linear_member_income)
    public LinearLayout memberIncomeLinear;
    /**
     * switchMemberWithdrawButton shows either this button or memberIncomeLinear, never both;
     * clickEvent treats this button and btn_member_income_withdraw the same.
     */
    @BindView(R.id.btn_income_withdraw)
    public Button btnIncomeWithdraw;

    /**
     * 推荐会员奖励
     */
    @BindView(R.id.tv_member_recommend_income)
    public TextView tvMemberRecommendIncome;
    /**
     * 好友消费提成
     */
    @BindView(R.id.tv_friend_consume_income)
    public TextView tvFriendConsumeIncome;
    /**
     * 商家运营奖励
     */
    @BindView(R.id.tv_shop_operation_income)
    public TextView tvShopOperationIncome;
    /**
     * 一级奖励
     */
    @BindView(R.id.tv_one_level_title)
    public TextView tvOneLevelTitle;
    /**
     * 二级奖励
     */
    @BindView(R.id.tv_two_level_title)
    public TextView tvTwoLevelTitle;
    /**
     * 三级奖励
     */
    @BindView(R.id.tv_three_level_title)
    public TextView tvThreeLevelTitle;
    /**
     * 收益来源列表
     **/
    @BindView(R.id.swipe_target)
    public RecyclerView rvIncomeSourceList;

    /**
     * Only one of these three adapters is created, by switchLayout: proxy for type 3, member for
     * type 1, client income for type 5; the rest stay null.
     */
    public ProxyIncomeAdapter proxyIncomeAdapter;
    public MemberIncomeAdapter memberIncomeAdapter;
    public BeautyHuiIncomeAdapter beautyHuiIncomeAdapter;
    /**
     * Withdrawable amount as text. Each response handler overwrites it and falls back to "0.00"
     * (or "0" in the member request); it may carry thousands separators, which clickEvent strips
     * before parsing.
     */
    public String canExtract;

    /**
     * 当前类型
     */
    public int incomeType;

    /**
     * Filled by sendWithdrawAmountInfoReq. Income handlers create an empty instance when it is
     * still null, so clickEvent can set the amount on it whichever response comes first; it is
     * then passed to every withdrawal screen.
     */
    public PostalShowResp postalShowResp;
    /**
     * Created in initViews and replaced by showOperationDialog.
     */
    public OrderCauseListDialog payMethodDialog;
    /**
     * Last authorization info from sendZhifubaoAuthorizationReq or sendWXAuthorizationReq;
     * onActivityResult reads its sign after the Alipay verification screen returns.
     */
    public ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo;
    /**
     * Page of records last loaded. Refresh paths reset it to 1; load-more handlers write the
     * requested page back on success.
     */
    public int page = 1;
    /**
     * Chooses between the bank card withdrawal screen (result 1002) and the card binding screen
     * (result 1004).
     */
    public boolean isBindCard = true;
    /**
     * Forwarded to the Alipay and WeChat account flows from onActivityResult; holds the int
     * default 0 until assigned.
     */
    public int withdrawType;

    /**
     * Both withdraw buttons run the same checks before branching by income type; the upgrade
     * button only opens a web page.
     */
    @OnClick({R.id.btn_income_withdraw, R.id.btn_member_income_withdraw, R.id.btn_upgrade_level})
    public void clickEvent(View view) {
        int id = view.getId();
        if (id == R.id.btn_income_withdraw || id == R.id.btn_member_income_withdraw) {

            // Drops rapid repeated taps so only one withdrawal screen is started.
            if (!CommonUtil.isValidClick()) {
                return;
            }
            // Without a network the tap is silently ignored.
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                return;
            }
            // No amount loaded yet, or an empty one, counts as insufficient.
            if (TextUtils.isEmpty(canExtract)) {
                showToast(getString(R.string.toast_amount_insufficient_amount));
                return;
            }

            // Commas are removed before parsing, e.g. "1,234.50" gives 1234.5 and goes on, while
            // "0.00" gives 0 and shows the insufficient toast.
            if (PriceUtil.toDouble(canExtract.replaceAll(",", "")) <= 0) {
                showToast(getString(R.string.toast_amount_insufficient_amount));
                return;
            }
            // Built for the non-member branch below; the member branch builds its own intent in
            // toBankCardWithdraw. Setting the total on the shared postalShowResp also updates what
            // the Alipay and WeChat flows receive.
            Intent intent = new Intent(view.getContext(), BankCardWithdrawActivity.class);
            postalShowResp.setTotalCount(canExtract);
            intent.putExtra("extra_postal_show", postalShowResp);

            // Member income uses the stored withdrawal way: "1" bank card, "2" Alipay with
            // withdraw type 2, "3" WeChat with withdraw type 3; any other value, including none,
            // goes to showPayMethodDialog.
            if (incomeType == 1) {
                String withdrawWay = UserController.getWithdrawWay();
                if (TextUtils.equals(withdrawWay, "1")) {
                    // 银行卡提现
                    toBankCardWithdraw(isBindCard, incomeType, postalShowResp);
                } else if (TextUtils.equals(withdrawWay, "2")) {
                    // 支付宝提现
                    sendZhifubaoAuthorizationReq(postalShowResp, incomeType, 2);
                } else if (TextUtils.equals(withdrawWay, "3")) {
                    // 微信提现
                    sendWXAuthorizationReq(postalShowResp, incomeType, 3);
                } else {
                    // Bank card is offered in that method list only when AppController allows bank
                    // card withdrawal.
                    showPayMethodDialog(mContext, incomeType, postalShowResp, AppController.isBankcardWithdraw());
                }
            } else {
                // All non-member types go straight to the bank card flow.
                if (isBindCard) {
                    // The field itself changes from 5 to 4, so later reloads use case 4 of
                    // sendHttpReq, which sends the same request as 5; the title bar listener keeps
                    // the original 5.
                    if (incomeType == 5) {
                        // 美人荟客户提现
                        incomeType = 4;
                    }
                    // Cash type goes as a string, e.g. type 5 becomes "4"; a RESULT_OK with
                    // request 1002 reloads page 1 in onActivityResult.
                    intent.putExtra("extra__cash_type", incomeType + "");
                    startActivityForResult(intent, 1002);
                } else {
                    // After a card is bound, result 1004 fetches the withdrawal info again.
                    PayCardActivity.start(this, 1004);
                }
            }

        } else if (id == R.id.btn_upgrade_level) {
            // Opens the level-upgrade web page without a title bar.
            NoTitleWebAty.start(view.getContext(), "http://wap.example/index.php/MemberWap/agentDetail", true);
        }
    }

    /**
     * switchLayout needs incomeType and the bound views, both set in initViews, so that method
     * must have run before this one.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        // 根据incomeType控制控件显示和隐藏
        switchLayout(incomeType);

    }

    /**
     * The title depends on the type: 5 and 7 get their own titles, every other type shares "我的收益".
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        incomeType = getIntent().getIntExtra(EXTRA_INCOME_TYPE, 1);
        MDDLogUtil.v("incomeType", incomeType);
        if (incomeType == 5) {
            setContentView(R.layout.aty_member_income, "美人荟客户提现");
        } else if (incomeType == 7) {
            setContentView(R.layout.aty_member_income, "店铺收益");
        } else {
            setContentView(R.layout.aty_member_income, "我的收益");
        }

        // Paired with unregisterSafely in onDestroy; required for onEventMainThread to receive
        // RefreshIncomeEvent.
        EventClient.registerSafely(this);
        TitleBar titleBar = getTitleBar();
        // The record-list link on the title bar is tied to the type read here.
        initTitlebar(titleBar, incomeType);

        payMethodDialog = new OrderCauseListDialog(mContext);
        // Load more stays enabled until a handler disables it when no more data is available.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * The two requests run independently and their responses can come back in either order; see
     * postalShowResp for how the handlers cope with that.
     */
    @Override
    public void loadData() {
        super.loadData();

        sendGetWithdrawAmountInfoReq();
        sendHttpReq(incomeType);
    }

    /**
     * 提现
     */
    private void sendGetWithdrawAmountInfoReq() {
        // Type 5 asks for withdrawal info as "4"; other types pass their own number, e.g. 7
        // becomes "7".
        String type = incomeType + "";
        if (incomeType == 5) {
            type = 4 + "";
        }
        sendWithdrawAmountInfoReq(type);
    }

    /**
     * 获取提现信息
     *
     * @param type
     */
    private void sendWithdrawAmountInfoReq(final String type) {
        // Callbacks are moved to the main thread because they touch views and activity fields.
        HttpUtil.getCashWithdrawalInfo2(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PostalShowResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<PostalShowResp> o) {
                        // The loading dialog is closed on success, timeout and error alike.
                        LoadingDialog.dismissIfShowing();
                        // Replaces any empty placeholder set by an income handler; a response
                        // without data leaves the field null.
                        postalShowResp = o.getData();

                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        LoadingDialog.dismissIfShowing();
                    }
                });
    }


    /**
     * 代理商收益列表
     */
    private void sendHttpAgentsIncomeRequest() {
        // Agents income (type 2): fills the summary through showIncomeInfo plus the date and three
        // amount rows; there is no list or paging.
        HttpUtil.getAgentsIncome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<AgentsMyIncomeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<AgentsMyIncomeResp> o) {
                        try {
                            AgentsMyIncomeResp data = o.getData();
                            if (data != null) {
                                String postalDate = data.postalDate;
                                String canExtract = data.canExtract;
                                String totalIncome = data.totalIncome;
                                showIncomeInfo(postalDate, canExtract, totalIncome);

                                tvIncomeDate.setText(data.createTime);
                                // Each row gets a leading "+", with "0.00" when the value is null;
                                // the first is joined as a string and the others through toString.
                                tvMemberRecommendIncome.setText("+".concat(data.agentPrice == null ? "0.00" : data.agentPrice));
                                tvFriendConsumeIncome.setText(String.format("+%s", data.friendPrice == null ? "0.00" : data.friendPrice.toString()));
                                tvShopOperationIncome.setText(String.format("+%s", data.beautyPrice == null ? "0.00" : data.beautyPrice.toString()));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        // Logs code and message together before the toast.
                        le(code + msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 设置收入信息
     *
     * @param postalDate
     * @param canExtract
     * @param totalIncome
     */
    private void showIncomeInfo(String postalDate, String canExtract, String totalIncome) {
        // A non-empty withdrawal date is shown as a weekly withdrawal tip with the date in the tip
        // color; an empty one hides the tip.
        if (!TextUtils.isEmpty(postalDate)) {
            tvWithdrawTip.setVisibility(View.VISIBLE);
            tvWithdrawTip.setText("（每周");
            CharSequence font = FontColorUtils.getColorText(mContext, R.color.txt_tip, postalDate);
            tvWithdrawTip.append(font);
            tvWithdrawTip.append("申请提现）");
        } else {
            tvWithdrawTip.setVisibility(View.GONE);
        }

        // Stores the amount clickEvent will check; an empty value becomes "0.00".
        this.canExtract = canExtract;
        // Ensures clickEvent has an object to set the total on even if the withdrawal info request
        // has not finished or failed.
        if (postalShowResp == null) postalShowResp = new PostalShowResp();
        if (TextUtils.isEmpty(this.canExtract)) {
            this.canExtract = "0.00";
        }

        // 数字控件设置数值
        tvBalance.setNumberString(this.canExtract);

        // totalIncome falls back to "0.00", since String.concat throws on null.
        if (TextUtils.isEmpty(totalIncome)) {
            totalIncome = "0.00";
        }
        // Shown as e.g. "总收入 12.00 元".
        tvTotalIncome.setText("总收入 ".concat(totalIncome).concat(" 元"));
    }

    /**
     * 会员异步请求
     */
    private void sendHttpMemberIncomeInfoRequest(final int page, final boolean isLoadMore) {
        // With isLoadMore false it sets the summary and replaces the list; with true it only
        // appends records. onFinish ends the matching spinner in both cases.
        HttpUtil.getMemberIncome(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberIncomeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<MemberIncomeResp> o) {
                        try {
                            MemberIncomeResp data = o.getData();
                            if (data != null) {
                                List<MemberIncomeResp.MemberIncomeList> memberIncomeList = data.memberIncomeList;
                                // Whether the server reports a further page decides if load more
                                // stays enabled.
                                boolean paginate = data.hasNextPage();
                                if (isLoadMore) {
                                    // Written before the size check, so an empty next page still
                                    // advances the field.
                                    MemberIncomeAty.this.page = page;
                                    // An empty next page stops load more and puts the "no more
                                    // data" footer in place.
                                    if (memberIncomeList.size() <= 0) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        int footerLayoutCount = memberIncomeAdapter.getFooterLayoutCount();
                                        // A count of at most one means only the 20dp spacer from
                                        // showEmptyDataLayout or an earlier "no more" view is
                                        // present; removing all and adding one leaves exactly one
                                        // footer, so repeated calls never stack them.
                                        if (footerLayoutCount <= 1) {
                                            memberIncomeAdapter.removeAllFooterView();
                                            addNoMoreFooterView(mContext, rvIncomeSourceList, memberIncomeAdapter);
                                        }
                                    } else {
                                        // A full page is appended; the footer is switched only
                                        // when the server says this was the last page.
                                        memberIncomeAdapter.addData(memberIncomeList);
                                        if (!paginate) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            int footerLayoutCount = memberIncomeAdapter.getFooterLayoutCount();
                                            if (footerLayoutCount <= 1) {
                                                memberIncomeAdapter.removeAllFooterView();
                                                addNoMoreFooterView(mContext, rvIncomeSourceList, memberIncomeAdapter);
                                            }
                                        }
                                    }

                                } else {
                                    String postalDate = data.postalDate;
                                    String canExtract = data.money;
                                    // Missing amounts fall back to "0" here, not "0.00".
                                    if (TextUtils.isEmpty(canExtract)) {
                                        canExtract = "0";
                                    }
                                    String totalIncome = data.totalIncome;
                                    if (TextUtils.isEmpty(totalIncome)) {
                                        totalIncome = "0";
                                    }
                                    // The member variant renders the date as HTML instead of the
                                    // colored template.
                                    showMemberIncomeInfo(postalDate, canExtract, totalIncome);

                                    // Replaces the whole list, as a first-page load must after a
                                    // refresh.
                                    memberIncomeAdapter.setNewData(memberIncomeList);
                                    // A non-empty first page disables load more only when it is
                                    // also the last one; an empty first page always disables it
                                    // and shows the footer.
                                    if (memberIncomeList != null && memberIncomeList.size() > 0) {
                                        if (!paginate) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            int footerLayoutCount = memberIncomeAdapter.getFooterLayoutCount();
                                            MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                            if (footerLayoutCount <= 1) {
                                                memberIncomeAdapter.removeAllFooterView();
                                                addNoMoreFooterView(mContext, rvIncomeSourceList, memberIncomeAdapter);
                                            }
                                        }
                                    } else {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        int footerLayoutCount = memberIncomeAdapter.getFooterLayoutCount();
                                        MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                        if (footerLayoutCount <= 1) {
                                            memberIncomeAdapter.removeAllFooterView();
                                            addNoMoreFooterView(mContext, rvIncomeSourceList, memberIncomeAdapter);
                                        }
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs after success or failure, so the spinner always stops.
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<MemberIncomeResp> o) {
                        super.onFinish(code, msg, o);
                        long endTime = System.currentTimeMillis();
                        delayCompleted(endTime, isLoadMore);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        // Server or network error message is shown to the user.
                        showToast(msg);
                    }
                });
    }

    /**
     * 设置收入信息
     *
     * @param postalDate
     * @param canExtract
     * @param totalIncome
     */
    private void showMemberIncomeInfo(String postalDate, String canExtract, String totalIncome) {
        // The date string is treated as HTML by loadHtml instead of being wrapped in the fixed
        // weekly tip.
        if (!TextUtils.isEmpty(postalDate)) {
            tvWithdrawTip.setVisibility(View.VISIBLE);
            loadHtml(postalDate, tvWithdrawTip);
        } else {
            tvWithdrawTip.setVisibility(View.GONE);
        }

        this.canExtract = canExtract;
        if (postalShowResp == null) postalShowResp = new PostalShowResp();
        if (TextUtils.isEmpty(this.canExtract)) {
            this.canExtract = "0.00";
        }

        // 数字控件设置数值
        tvBalance.setNumberString(this.canExtract);

        // No fallback here: the only caller has already replaced an empty total with "0".
        tvTotalIncome.setText("总收入 ".concat(totalIncome).concat(" 元"));
    }

    /**
     * 加载富文本
     *
     * @param html 富文本源
     */
    private void loadHtml(String html, TextView textView) {
        // Binding to this activity ties the loaded text to its lifetime; RichText.clear(this) in
        // onDestroy releases it.
        RichText.from(html)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(textView);
    }

    /**
     * Stops the loading-more or the refreshing indicator after the delay; the field is checked
     * again inside the posted task because the layout is read when the task runs.
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        if (mSwipeToLoadLayout == null) return;
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeToLoadLayout mLayout = mSwipeToLoadLayout;
                if (mLayout != null) {
                    if (isLoadMore) {
                        mLayout.setLoadingMore(false);
                    } else {
                        mLayout.setRefreshing(false);
                    }
                }

            }
        }, delay);
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice is harmless.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 店铺收益
     */
    private void sendGetStoreIncomeHttpReq() {
        // Store income (type 7): only balance and total, as the list is hidden for this type.
        HttpUtil.getStoreIncome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<StoreIncomeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<StoreIncomeResp> o) {
                        try {
                            StoreIncomeResp data = o.getData();
                            if (data == null) {
                                return;
                            }
                            canExtract = data.surplusIncome;
                            String totalIncome = data.totalIncome;
                            // Same placeholder as in showIncomeInfo, so clickEvent can set the
                            // amount.
                            if (postalShowResp == null) postalShowResp = new PostalShowResp();
                            if (TextUtils.isEmpty(canExtract)) {
                                canExtract = "0.00";
                            }
                            if (TextUtils.isEmpty(totalIncome)) {
                                totalIncome = "0.00";
                            }

                            // 数字控件设置数值
                            tvBalance.setText(canExtract);

                            tvTotalIncome.setText("总收入 ".concat(totalIncome).concat(" 元"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(msg);
                    }
                });
    }

    /**
     * Client income for types 4 and 5, paged like the member request; a response without data or
     * without its income part changes nothing.
     */
    private void sendBeautyHuiClientIncomeReq(final int page, final boolean isLoadMore) {
        HttpUtil.getGoddessClientIncome(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessClientIncomeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<GoddessClientIncomeResp> o) {
                        try {
                            GoddessClientIncomeResp data = o.getData();
                            if (data == null) {
                                return;
                            }
                            GoddessClientIncomeResp.IncomeModel income = data.getIncome();
                            if (income == null) {
                                return;
                            }

                            String postalDate = data.getPostalDate();
                            // Same weekly tip template as showIncomeInfo.
                            if (!TextUtils.isEmpty(postalDate)) {
                                tvWithdrawTip.setVisibility(View.VISIBLE);
                                tvWithdrawTip.setText("（每周");
                                CharSequence font = FontColorUtils.getColorText(mContext, R.color.txt_tip, postalDate);
                                tvWithdrawTip.append(font);
                                tvWithdrawTip.append("申请提现）");
                            } else {
                                tvWithdrawTip.setVisibility(View.GONE);
                            }

                            // The balance becomes the amount clickEvent checks.
                            canExtract = income.getBalance();
                            /*累计返现*/
                            String totalIncome = income.getTotalIncome();

                            if (TextUtils.isEmpty(canExtract)) {
                                canExtract = "0.00";
                            }
                            if (postalShowResp == null) {
                                postalShowResp = new PostalShowResp();
                            }

                            // 数字控件设置数值
                            tvBalance.setText(canExtract);
                            if (TextUtils.isEmpty(totalIncome)) {
                                totalIncome = "0.00";
                            }
                            /*累计返现*/
                            tvTotalIncome.setText("已返现" + totalIncome + " 元");


                            List<GoddessClientIncomeResp.IncomeRecordModel> recordList = data.getRecordList();
                            // Unlike the member request, page advances only when the next page has
                            // records, and the "no more" footer is added without the footer count
                            // check.
                            if (isLoadMore) {
                                if (recordList.size() <= 0) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    addNoMoreFooterView(mContext, rvIncomeSourceList, beautyHuiIncomeAdapter);
                                } else {
                                    MemberIncomeAty.this.page = page;
                                    beautyHuiIncomeAdapter.addData(recordList);
                                }
                            } else {

                                // An empty first page only disables load more; the adapter keeps
                                // its current rows.
                                if (recordList.size() <= 0) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                } else {
                                    beautyHuiIncomeAdapter.setNewData(recordList);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<GoddessClientIncomeResp> o) {
                        super.onFinish(code, msg, o);
                        // Passes the current time as the start, so delayCompleted measures nearly
                        // zero and a first-page load keeps the spinner for the full minimum.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(msg);
                    }
                });
    }

    /**
     * 添加无更多内容底标
     *
     * @param context
     */
    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Inflated against the list's parent for layout params but not attached; with a null
        // adapter nothing is added.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        if (adapter != null) {
            adapter.addFooterView(inflate);
        }

    }

    /**
     * Load more ends at once. For a refresh, e.g. start 1000 and now 1200 gives 200 < 1500, so the
     * spinner stops after 1500 ms; at 2600 or later it stops at once.
     */
    private void delayCompleted(long startRefreshTime, boolean isLoadMore) {

        long currentTime = System.currentTimeMillis();
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else if (currentTime - startRefreshTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    // 美人荟收益列表
    private void sendHttpBeautyHuiRequest() {
        // Type 3 summary; the three arguments are fixed, so every load asks for the same range.
        HttpUtil.getGoddessPersonalCenterIncome("past6", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessPersonCenterDetailResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<GoddessPersonCenterDetailResp> o) {
                        try {
                            GoddessPersonCenterDetailResp data = o.getData();
                            if (data != null) {
                                // The tip is shown even when the open withdrawal value is empty.
                                tvWithdrawTip.setVisibility(View.VISIBLE);
                                tvWithdrawTip.setText("（每周");
                                CharSequence font2 = FontColorUtils.getColorText(mContext, R.color.txt_tip, data.getOpenWithDrawal());
                                tvWithdrawTip.append(font2);
                                tvWithdrawTip.append("申请提现）");

                                canExtract = data.getBalance();
                                String totalIncome = data.getIncome();

                                if (TextUtils.isEmpty(canExtract)) {
                                    canExtract = "0.00";
                                }
                                if (postalShowResp == null) postalShowResp = new PostalShowResp();

                                // 数字控件设置数值
                                tvBalance.setText(canExtract);

                                if (TextUtils.isEmpty(totalIncome)) {
                                    totalIncome = "0.00";
                                }
                                tvTotalIncome.setText("总收入 ".concat(totalIncome).concat(" 元"));
                                // Uses the header view that initProxyIncomeAdapter inflated for
                                // type 3.
                                tvProxyIncomeDate.setText(data.getTimeZone());

                                // The three breakdown rows are built locally from the response and
                                // replace the adapter's data on every load.
                                List<ProxyIncomeModel> proxyIncomeModelList = new ArrayList<>();

                                ProxyIncomeModel incomeModel = new ProxyIncomeModel();
                                incomeModel.levelName = "推荐好友收益";
                                incomeModel.incomePrice = data.getRecUser();
                                proxyIncomeModelList.add(incomeModel);

                                ProxyIncomeModel incomeModel2 = new ProxyIncomeModel();
                                incomeModel2.levelName = "三级团队收益";
                                incomeModel2.incomePrice = data.getRecTeam();
                                proxyIncomeModelList.add(incomeModel2);

                                ProxyIncomeModel incomeModel3 = new ProxyIncomeModel();
                                incomeModel3.levelName = "客户线下收费";
                                incomeModel3.incomePrice = data.getRecCustomer();
                                proxyIncomeModelList.add(incomeModel3);
                                proxyIncomeAdapter.setNewData(proxyIncomeModelList);


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        le(code + msg);
                        showToast(msg);
                    }
                });
    }


    /**
     * 当前入口类型请求收益信息数据
     *
     * @param incomeType
     */
    private void sendHttpReq(int incomeType) {
        // Types without a case send no income request; member and client income use the current
        // page field, which callers reset to 1 before a refresh.
        switch (incomeType) {
            case 2:
                sendHttpAgentsIncomeRequest();
                break;
            case 3:
                sendHttpBeautyHuiRequest();
                break;
            case 1:
                sendHttpMemberIncomeInfoRequest(page, false);
                break;
            // 4 is what type 5 becomes after a withdrawal or a refresh event.
            case 4:
            case 5:
                sendBeautyHuiClientIncomeReq(page, false);
                break;
            case 7:
                sendGetStoreIncomeHttpReq();
                break;
        }
    }

    /**
     * 当前类型切换布局
     */
    private void switchLayout(int incomeType) {
        // Picks the panels per type: 1 shows the member panel, 2 shows the date row and agents
        // panel and hides the list, 3 and 5 set up their lists, 7 hides the list, and any other
        // type, including 4, only shows the main withdraw button.
        switch (incomeType) {
            case 1:
                switchMemberWithdrawButton(true);
                initMemberIncomeAdapter();
                break;
            case 3:
                switchMemberWithdrawButton(false);
                initProxyIncomeAdapter();
                break;
            case 2:
                incomeDateRel.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setVisibility(View.GONE);
                agentsLayoutLinear.setVisibility(View.VISIBLE);
                switchMemberWithdrawButton(false);
                break;
            case 5:
                // 美人荟客户提现
                switchMemberWithdrawButton(false);
                initBeautyHuiIncomeAdapter();
                break;
            case 7:
                switchMemberWithdrawButton(false);
                mSwipeToLoadLayout.setVisibility(View.GONE);
                break;
            default:
                switchMemberWithdrawButton(false);
                break;
        }

    }

    /**
     * Client income list: vertical, with the refund header (any type other than 3) and the empty
     * view and spacer from showEmptyDataLayout.
     */
    private void initBeautyHuiIncomeAdapter() {
        beautyHuiIncomeAdapter = new BeautyHuiIncomeAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(MemberIncomeAty.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIncomeSourceList.setLayoutManager(manager);
        beautyHuiIncomeAdapter.setHeaderView(getHeaderView(incomeType));
        rvIncomeSourceList.setAdapter(beautyHuiIncomeAdapter);
        showEmptyDataLayout(beautyHuiIncomeAdapter);
    }

    /**
     * 会员收益列表适配器
     */
    private void initMemberIncomeAdapter() {
        // Member list: vertical, no header, with the spacer footer the footer count checks rely
        // on.
        memberIncomeAdapter = new MemberIncomeAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(MemberIncomeAty.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIncomeSourceList.setLayoutManager(manager);
        rvIncomeSourceList.setAdapter(memberIncomeAdapter);
        showEmptyDataLayout(memberIncomeAdapter);


    }

    /**
     * 代理商收益列表适配器
     */
    private void initProxyIncomeAdapter() {
        // The proxy list holds three fixed rows, so load more is switched off from the start; it
        // gets no empty view.
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        proxyIncomeAdapter = new ProxyIncomeAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(MemberIncomeAty.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIncomeSourceList.setLayoutManager(manager);
        proxyIncomeAdapter.setHeaderView(getHeaderView(incomeType));
        rvIncomeSourceList.setAdapter(proxyIncomeAdapter);

    }

    /**
     * Type 3 gets the proxy header and keeps a reference to its date view; every other type gets
     * the refund header.
     */
    private View getHeaderView(int incomeType) {
        View inflate = null;

        if (incomeType == 3) {
            inflate = LayoutInflater.from(this).inflate(R.layout.include_proxy_income_header_view, (ViewGroup) rvIncomeSourceList.getParent(), false);
            tvProxyIncomeDate = (TextView) inflate.findViewById(R.id.tv_income_date);
        } else {
            inflate = LayoutInflater.from(this).inflate(R.layout.include_beauty_hui_refund_header_view, (ViewGroup) rvIncomeSourceList.getParent(), false);
        }

        return inflate;
    }

    /**
     * Exactly one of the two is visible: the member panel when true, the general withdraw button
     * when false.
     */
    private void switchMemberWithdrawButton(boolean isShow) {
        if (isShow) {
            btnIncomeWithdraw.setVisibility(View.GONE);
            memberIncomeLinear.setVisibility(View.VISIBLE);
        } else {
            memberIncomeLinear.setVisibility(View.GONE);
            btnIncomeWithdraw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The record list opens with the type captured here, which stays 5 even after incomeType has
     * been changed to 4.
     */
    private void initTitlebar(TitleBar titleBar, final int type) {
        if (titleBar != null) {
            TextView tvRight = titleBar.getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("提现记录  ");
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
            titleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberPresentRecordListAty.start(v.getContext(), type);
                }
            });
        }

    }

    /**
     * 显示数据为空布局
     */
    private void showEmptyDataLayout(BaseQuickAdapter baseQuickAdapter) {

        // A 20dp spacer becomes the adapter's only footer; the "no more" logic counts on it being
        // there.
        View footView = new View(this);
        ViewGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 20));
        footView.setLayoutParams(layoutParams);
        baseQuickAdapter.setFooterView(footView);
        // The adapter must be bound before setEmptyView is given a layout id, since the empty view
        // is inflated against the bound RecyclerView.
        baseQuickAdapter.bindToRecyclerView(rvIncomeSourceList);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty_data);

        // Keeps the header visible while the empty view is showing.
        baseQuickAdapter.setHeaderAndEmpty(true);

        // Replaces the empty layout's default text with "亲!暂无数据~".
        View emptyView = baseQuickAdapter.getEmptyView();
        TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText("亲!暂无数据~");
    }


    /**
     * Only RESULT_OK results are acted on; cancelled child screens change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDDLogUtil.v("requestCode-onActivityResult", requestCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The Alipay verification screen returns an identity (empty if missing); the sign
                // saved by sendZhifubaoAuthorizationReq before that screen opened is used to start
                // the Alipay login.
                case GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME:
                    String stringExtra = data.getStringExtra("extra_param_identity");
                    if (TextUtils.isEmpty(stringExtra)) {
                        stringExtra = "";
                    }
                    MDDLogUtil.v("MemberIncomeAty-onActivityResult", "----------------------->支付宝授权");
                    // 获取支付宝授权信息
                    sendAliPayAuth(zhifubaoAuthorizationInfo.zhifubaoAuthorizationInfo, stringExtra, incomeType, withdrawType, postalShowResp);
                    break;
                // A finished withdrawal reloads the first page, with type 5 mapped to 4 as in
                // clickEvent.
                case 1002:
                    MDDLogUtil.v("incomeType-onActivityResult", incomeType);
                    if (incomeType == 5) {
                        // 美人荟客户提现
                        incomeType = 4;
                    }
                    page = 1;
                    sendHttpReq(incomeType);
                    break;
                // A newly bound card only fetches the withdrawal info again; the income data is
                // not reloaded.
                case 1004: {
                    sendGetWithdrawAmountInfoReq();

                }
                break;
                // The WeChat verification screen returns an identity, then WeChat authorization
                // starts.
                case GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME:

                    String stringExtra1 = data.getStringExtra("extra_weixin_identity");
                    String identity = TextUtils.isEmpty(stringExtra1) ? "" : stringExtra1;
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->微信授权");

                    authorization(this, SHARE_MEDIA.WEIXIN, identity, incomeType, withdrawType, postalShowResp);

                    break;
            }

        }
    }


    /**
     * Releases the RichText binding and the event registration made in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }

    // 刷新收益列表
    @Subscribe
    public void onEventMainThread(RefreshIncomeEvent event) {
        // An event with type 1 restarts the method choice; any other event reloads page 1 only
        // when it asks for a refresh.
        if (event.incomeType == 1) {
            showPayMethodDialog(mContext, incomeType, postalShowResp, AppController.isBankcardWithdraw());
        } else {
            if (event.isRefresh()) {
                if (incomeType == 5) {
                    // 美人荟客户提现
                    incomeType = 4;
                }
                page = 1;
                sendHttpReq(incomeType);
            }
        }


    }



    /**
     * 授权支付宝登陆
     *
     * @param aliSign
     */
    private void sendAliPayAuth(final String aliSign, final String identity, final int cashType, final int withdrawType, final PostalShowResp postalShow) {
        // The loading dialog stays up until authorization fails or the user info request ends.
        showLoadingDialog("拉起授权中...");
        new AliPayUtils(this).loginAuthorize(aliSign, new AliPayUtils.OnAliPayLoginAuthorizeListener() {

            @Override
            public void onAuthorizedSuccess(String authCode) {
                // The auth code is exchanged for the user's Alipay info on the server.
                sendZhifubaoUserInfoReq(authCode, identity, cashType, withdrawType, postalShow);
            }

            @Override
            public void onAuthorizationFailure() {
                dismissLoadingDialog();
                showToast("授权失败");
            }
        });
    }

    /**
     * Builds the method list with bank card first when allowed and Alipay always last, and
     * preselects the last entry, e.g. with bank card allowed the size is 2 and position 1 (Alipay)
     * is selected; it then requests Alipay authorization with withdraw type 2.
     */
    private void showPayMethodDialog(final Context context, int cashType, final PostalShowResp postalShow, boolean isShowBankWithdraw) {
        List<CancelReasonListResp> reasonListRespArrayList = new ArrayList<>();
        CancelReasonListResp list;
        if (isShowBankWithdraw) {
            list = new CancelReasonListResp();
            list.setWithdrawType(1);
            list.setCancelCause("银行卡");
            reasonListRespArrayList.add(list);
        }


        CancelReasonListResp list2 = new CancelReasonListResp();
        list2.setWithdrawType(2);
        list2.setCancelCause("支付宝");
        reasonListRespArrayList.add(list2);


        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView rvOrderCauseList = (RecyclerView) inflate.findViewById(R.id.rv_order_cause_list);
        OrderCauseAdapter causeAdapter = new OrderCauseAdapter(reasonListRespArrayList);

        LinearLayoutManager manager = new LinearLayoutManager(rvOrderCauseList.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rvOrderCauseList.setLayoutManager(manager);

        causeAdapter.setSelectPosition(reasonListRespArrayList.size() - 1);
        rvOrderCauseList.setAdapter(causeAdapter);

        causeAdapter.setOnCheckedListener(new OrderCauseAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean check) {
            }
        });

        sendZhifubaoAuthorizationReq(postalShow, cashType, 2);


    }

    /**
     * 显示操作弹框
     *
     * @param context        上下文
     * @param rightButTxt    取消按钮文本
     * @param leftButTxt     确定按钮文本
     * @param customView     自定义内容view
     * @param rightClickedLi 取消按钮监听器
     * @param leftClickedLi  确定按钮监听器
     */
    private void showOperationDialog(Context context,
                                     String rightButTxt,
                                     String leftButTxt,
                                     View customView,
                                     View.OnClickListener rightClickedLi,
                                     View.OnClickListener leftClickedLi) {
        // Not cancelable, so it can only be closed with its two buttons; the new dialog replaces
        // the one in payMethodDialog.
        payMethodDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
                .setTitle(getString(R.string.text_dialog_title_withdraw_target))
                .setCancelButton(rightButTxt, rightClickedLi)
                .setOkButton(leftButTxt, leftClickedLi)
                .setCustomView(customView)
                .setCancelable(false)
                .create();

        payMethodDialog.show();


    }


    /**
     * 授权微信登陆
     *
     * @param api
     */
    private void sendWEIXINAuthorizeReq(final UMShareAPI api, final Activity activity, final SHARE_MEDIA platform, final String identity, final int cashType, final int withdrawType, final PostalShowResp postalShow) {
        // Makes getPlatformInfo run the WeChat authorization before returning user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        api.setShareConfig(config);
        api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());
                Log.d("helloTAG-info", "uid->" + data.get("uid") + ",name->" + data.get("name") + ",iconurl->" + data.get("iconurl")
                        + ",openid->" + data.get("openid") + ",unionid->" + data.get("unionid")
                        + ",expires_in->" + data.get("expires_in") + ",gender->" + data.get("gender"));

                // The whole returned map goes to the server as JSON together with the identity.
                String info = new JSONObject(data).toString();
                sendWXUserInfoReq(identity, info, cashType, withdrawType, postalShow);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancels only show a toast; the flow stops there.
                ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
            }
        });

    }

    /**
     * 发送微信授权登陆，已授权时先删除授权
     *
     * @param activity
     * @param weixinPlatform
     * @param postalShow
     */
    private void authorization(Activity activity, final SHARE_MEDIA weixinPlatform, final String identity, final int cashType, final int withdrawType, final PostalShowResp postalShow) {
        // An existing WeChat authorization is deleted first, so a fresh one is always made before
        // user info is fetched.
        Log.d("helloTAG", System.currentTimeMillis() + "");
        final UMShareAPI api = UMShareAPI.get(activity);

        SHARE_MEDIA platform = weixinPlatform;

        boolean authorize = api.isAuthorize(activity, platform);
        Log.d("helloTAG", "isAuthorize=" + authorize);
        if (authorize) {
            api.deleteOauth(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                    Log.d("helloTAG", "开始删除授权");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // The new authorization starts only after deletion has completed.
                    sendWEIXINAuthorizeReq(api, activity, platform, identity, cashType, withdrawType, postalShow);

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);

                }

                @Override
                public void onCancel(SHARE_MEDIA media, int i) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
                }
            });
        } else {
            sendWEIXINAuthorizeReq(api, activity, platform, identity, cashType, withdrawType, postalShow);
        }
    }

    /**
     * 发送微信授权登陆
     *
     * @param postalShow
     */
    private void sendWXAuthorizationReq(final PostalShowResp postalShow, final int cashType, final int withdrawType) {
        // If the account is already authorized it goes straight to the withdrawal screen with
        // result 1002; if not it opens WeChat verification, whose result comes back through
        // onActivityResult. The response is also kept in zhifubaoAuthorizationInfo.
        HttpUtil.getWXAuthorizationInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> o) {
                        try {
                            zhifubaoAuthorizationInfo = o.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            boolean authorization = zhifubaoAuthorizationInfo.isAuthorization();

                            if (authorization) {
                                AliPayWithdrawalActivity.start(MemberIncomeAty.this, postalShow, zhifubaoAuthorizationInfo, 1002, cashType, withdrawType);
                            } else {

                                GetVerifyCodeRefreshWXUserInfoActivity.start(MemberIncomeAty.this, GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(msg);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * On success opens the account binding screen for WeChat with the returned WeChat user id and
     * request code 100, for which onActivityResult has no case.
     */
    private void sendWXUserInfoReq(String identity, String info, final int cashType, final int withdrawType, final PostalShowResp postalShow) {

        HttpUtil.getWxUserInfo(identity, info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> o) {
                        try {
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo = o.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            BindWithdrawalAccountActivity.start(MemberIncomeAty.this, BindWithdrawalAccountActivity.TYPE_WEIXIN, cashType, zhifubaoAuthorizationInfo.wxPayUserId, postalShow, zhifubaoAuthorizationInfo, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(msg);
                    }
                });
    }

    /**
     * 发送支付宝授权登陆
     *
     * @param postalShow
     */
    private void sendZhifubaoAuthorizationReq(final PostalShowResp postalShow, final int cashType, final int withdrawType) {
        // Same branching as the WeChat variant: authorized goes to the withdrawal screen with
        // result 1002, not authorized goes to Alipay verification.
        HttpUtil.getZhifubaoAuthorizationInfo2("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> o) {
                        try {
                            zhifubaoAuthorizationInfo = o.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            boolean authorization = zhifubaoAuthorizationInfo.isAuthorization();

                            if (authorization) {
                                AliPayWithdrawalActivity.start(MemberIncomeAty.this, postalShow, zhifubaoAuthorizationInfo, 1002, cashType, withdrawType);
                            } else {

                                GetVerificationCodeRefreshZfbUserInfoActivity.start(MemberIncomeAty.this, GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(msg);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The loading dialog from sendAliPayAuth is closed first, then the Alipay account binding
     * screen opens with the returned user id and request code 100.
     */
    private void sendZhifubaoUserInfoReq(String authCode, String identity, final int cashType, final int withdrawType, final PostalShowResp postalShow) {

        HttpUtil.fetchZhifubaoUserInfo(identity, authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> o) {
                        dismissLoadingDialog();
                        try {
                            ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo = o.getData();
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            BindWithdrawalAccountActivity.start(MemberIncomeAty.this, BindWithdrawalAccountActivity.TYPE_ALIPAY, cashType, zhifubaoAuthorizationInfo.alipayUserId, postalShow, zhifubaoAuthorizationInfo, 100);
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

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * 去银行卡提现
     *
     * @param isBindCard
     */
    private void toBankCardWithdraw(boolean isBindCard, int cashType, PostalShowResp postalShowResp) {
        // Same two outcomes as the non-member branch of clickEvent, but the cash type is passed as
        // given, without mapping 5 to 4.
        if (isBindCard) {
            Intent intent = new Intent(this, BankCardWithdrawActivity.class);
            intent.putExtra("extra_postal_show", postalShowResp);
            intent.putExtra("extra__cash_type", String.valueOf(cashType));
            startActivityForResult(intent, 1002);
        } else {
            PayCardActivity.start(this, 1004);
        }
    }


    /**
     * Asks for page + 1, e.g. page 1 requests 2; page advances only when the handler accepts the
     * result. Every type other than 1 goes to the client income request, which is reached in
     * practice only for 4 and 5, since the list is hidden or load more is disabled for the other
     * types.
     */
    @Override
    public void onLoadMore() {
        int nextPage = page + 1;
        if (incomeType == 1) {
            sendHttpMemberIncomeInfoRequest(nextPage, true);
        } else {
            sendBeautyHuiClientIncomeReq(nextPage, true);
        }

    }
}

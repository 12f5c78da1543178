/*
 * Shows the membership introduction screen by fetching member details and filling the header
 * prices, an image banner, a three-column grid of member menu entries and a list of purchasable
 * gifts. A successful load also stores bossCode, dialogTips and memberInfoUrl, which later clicks
 * read. Tapping the buy button sends a logged-out user to login with request code 1001, and an OK
 * result for that code reloads the page. A logged-in user gets an invitation-code dialog instead.
 * Entering a code there checks it on the server before opening order confirmation, while skipping
 * the code opens order confirmation directly. An event-bus listener toggles a placeholder view's
 * visibility.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.member.MemberDetailBean;
import com.zennerel.client.model.net.member.PurchasePresentsBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.adapter.member.MemberIntroductionMenuAdapter;
import com.zennerel.client.ui.adapter.member.PurchasePresentAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.dialog.ServiceDetailFlipDialog;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.TextEffectUtils;
import core.base.views.convenientbanner.ConvenientBanner;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 平台会员介绍
 */
public class PlatformMemberIntroductionAty extends TitleBarAty {

    /**
     * Filled from the detail response's banner list; canLoop decides whether it auto-turns and
     * shows its indicator.
     */
    @BindView(R.id.servie_detail_CbImg)
    public ConvenientBanner              convenientBanner;
    @BindView(R.id.tv_platform_member_price)
    public TextView                      tvPlatformMemberPrice;
    @BindView(R.id.rv_member_menu_desc)
    public RecyclerView                  rvMemberMenuDesc;
    @BindView(R.id.rl_container)
    public RelativeLayout                rlContainer;
    @BindView(R.id.tv_service_name)
    public TextView                      tvServiceName;
    @BindView(R.id.tv_fake_price)
    public TextView                      tvFakePrice;
    @BindView(R.id.linear_bottom_layout)
    public LinearLayout                  linearBottomLayout;
    @BindView(R.id.btn_pay_first)
    public Button                        btnPayFirst;
    @BindView(R.id.tv_pick_one)
    public TextView                      tvPickOne;

    @BindView(R.id.rv_presents)
    public RecyclerView                  rvPresents;
    @BindView(R.id.view_place_holder)
    public View                          placeHolder;
    /**
     * Grid adapter of MemberModelBean entries; each successful load replaces its whole data set.
     */
    public MemberIntroductionMenuAdapter adapter;
    /**
     * True only when the last banner list had at least two pictures; set by canLoop.
     */
    public boolean                  autoLoop;
    @BindView(R.id.title_bar_TvTitle)
    public TextView                      tvTitle;
    @BindView(R.id.rel_title_bar)
    public RelativeLayout                rlTitleBar;

    /**
     * Wraps rlContainer to switch between loading, content, empty and error states; its retry
     * listener calls loadData again.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * Kept so onDestroy can unsubscribe the pending detail request; each loadData call overwrites
     * it.
     */
    private Subscription  memberDetailSubscription;
    /**
     * Holds the explain URL from the last successful load and stays empty until then;
     * tv_member_desc opens whatever it holds.
     */
    public String         memberInfoUrl = "";
    /**
     * dialogTips and bossCode come from the detail response and are passed to the invitation
     * dialog, while inviteCode comes from the launch intent.
     */
    public String         dialogTips = "", inviteCode, bossCode;
    /**
     * Intent extra key written by start(Context, String) and read in initVariables.
     */
    public final static String           INVITE_CODE = "invite_code";


    @OnClick({R.id.btn_pay_first, R.id.tv_member_desc, R.id.title_bar_IvLeft})
    public void clickEvent(View view) {
        switch (view.getId()) {
            //加入会员
            case R.id.btn_pay_first:
                // Without a network connection the tap is ignored with no feedback from this
                // method.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                if (LoginController.isLogin()) {
                    showEnterMemberInvitationCodeDialog(view.getContext(), dialogTips, bossCode);
                } else {
                    // Request code 1001 is matched in onActivityResult so that a successful login
                    // reloads the details.
                    LoginAty.start(this, 1001);
                }
                break;
            case R.id.tv_member_desc:
                NoTitleWebAty.start(view.getContext(), memberInfoUrl, true);
                break;
            case R.id.title_bar_IvLeft:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlatformMemberIntroductionAty.class));
    }

    /**
     * With isTop, FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the front and
     * finishes the activities above it.
     */
    public static void start(Context context, boolean isTop) {
        Intent direct = new Intent(context, PlatformMemberIntroductionAty.class);
        if (isTop) {
            direct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(direct);
    }

    /**
     * Always clears top and carries the code; a non-empty code on an unpaid membership makes
     * onSuccess open the invitation dialog by itself.
     */
    public static void start(Context context, String inviteCode) {
        Intent direct = new Intent(context, PlatformMemberIntroductionAty.class);
        direct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        direct.putExtra(INVITE_CODE, inviteCode);
        context.startActivity(direct);
    }

    /**
     * Builds both adapters before any data arrives; onSuccess later only swaps their data.
     */
    private void initPlatformMemberAdapter() {
        adapter = new MemberIntroductionMenuAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvMemberMenuDesc.setLayoutManager(gridLayoutManager);
        rvMemberMenuDesc.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MemberDetailBean.MemberModelBean memberModelBean = (MemberDetailBean.MemberModelBean) adapter1.getData().get(position);
            // An entry that asks for a web view opens its URL and skips the type switch entirely.
            if (memberModelBean.loadWebView()) {
                String url = memberModelBean.getUrl();
                NoTitleWebAty.start(mContext, url, true);
                return;
            }
            // Types are compared as strings; "6" and any unlisted type do nothing. MemberSpreeAty
            // gets 0, 1, 3 or 4 for types "1", "9", "3" and "10".
            switch (memberModelBean.getType()) {
                //特权礼包
                case "0":
                    BenefitsListActivity.start(mContext);
                    break;
                case "1":
                    MemberSpreeAty.start(view.getContext(), memberModelBean.getTitle(), 0);
                    break;
                case "8":
                    String getRecordUrl = memberModelBean.getUrl();
                    NoTitleWebAty.start(mContext, getRecordUrl, true);
                    break;
                case "9":
                    MemberSpreeAty.start(view.getContext(), memberModelBean.getTitle(), 1);
                    break;
                case "2":
                    MemberOneCardAty.start(mContext);
                    break;
                case "3":
                    MemberSpreeAty.start(mContext, memberModelBean.getTitle(), 3);
                    break;
                case "4":
                    PromotionMemberAty.start(mContext);
                    break;
                //红包任务
                case "5":
                    LuckyMoneyEarnActivity.start(mContext);
                    break;
                case "6":
                    break;
                //收益分享收益记录
                case "7":
                    MemberProfitShareAty.start(mContext, "7",
                            memberModelBean.getTitle());
                    break;
                case "10":
                    MemberSpreeAty.start(mContext, memberModelBean.getTitle(), 4);
                    break;
                default:
                    break;
            }
        });
        purchasePresentAdapter = new PurchasePresentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPresents.setLayoutManager(linearLayoutManager);
        rvPresents.setHasFixedSize(true);
        rvPresents.setNestedScrollingEnabled(false);
        rvPresents.setAdapter(purchasePresentAdapter);
        // Only child-view clicks are handled, and a gift with an empty URL does nothing.
        purchasePresentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchasePresentsBean purchasePresentsBean = (PurchasePresentsBean) adapter.getData().get(position);
                String url = purchasePresentsBean.getUrl();
                if (TextUtils.isEmpty(url)) return;
                NoTitleTransparentWebAty.start(mContext, url, true);
            }
        });
    }

    public PurchasePresentAdapter purchasePresentAdapter;

    /**
     * The banner click listener is a no-op, so tapping a picture has no effect.
     */
    private void initBanner(List<String> list) {
        convenientBanner
                .setPages(ServiceBannerHolder::new, list)
                .setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
                .setOnItemClickListener(position -> {
                });
        canLoop(list);
    }

    private void canLoop(List<String> pics) {
        // A null or one-picture list disables looping and hides the indicator, and two or more
        // enables both with a 3000 ms turn interval.
        autoLoop = pics == null ? false : pics.size() >= 2;
        convenientBanner.setCanLoop(autoLoop);
        if (autoLoop) {
            // The page indicator is shown only when the banner loops.
            convenientBanner.setPointViewVisible(View.VISIBLE);
            // Skipping startTurning while already turning keeps a reload from restarting the
            // timer.
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(3000);
            }
        } else {
            convenientBanner.setPointViewVisible(View.GONE);
        }

    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Null when the activity was started without the extra, which TextUtils.isEmpty in
        // onSuccess treats as no code.
        inviteCode = getIntent().getStringExtra(INVITE_CODE);
        initPlatformMemberAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_platform_member_introduction);
        initTitileBar();
        initLoading();
        // Colours part of the "pick one" string with c_f04877, using the range arguments 2 and 4.
        tvPickOne.setText(TextEffectUtils.buildColorSpan(mContext.getResources().getString(R.string.pick_one_among_the_presents), mContext.getResources().getColor(R.color.c_f04877), 2, 4));
    }

    private void initTitileBar() {
        String titleString = getString(R.string.title_experience_officer);
        tvTitle.setText(titleString);
        rlTitleBar.setBackgroundResource(R.color.white);
    }

    private void initLoading() {
        loadViewHelper = new LoadViewHelper(rlContainer);
        // The retry action of the error or empty state runs the whole load again.
        loadViewHelper.setListener(() -> loadData());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loading is shown first; onSuccess or onError always replaces it with content, empty or
        // error.
        loadViewHelper.showLoading();
        memberDetailSubscription = HttpUtil
                .fetchMemberDetail2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberDetailBean>>() {

                    @Override
                    public void onError(int code, String response, String msg) {
                        super.onError(code, response, msg);
                        // Server code 1001 shows the empty state and every other failure shows the
                        // error state; both cases also toast the response text.
                        if (code == 1001) {
                            loadViewHelper.showEmpty();
                        } else {
                            loadViewHelper.showError();
                        }
                        showToast(response);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberDetailBean> response) {
                        MemberDetailBean data = response.getData();
                        // A response without data shows the empty state and leaves all views and
                        // stored fields from earlier loads unchanged.
                        if (data == null) {
                            loadViewHelper.showEmpty();
                            return;
                        }
                        loadViewHelper.showContent();
                        bossCode = data.getBossCode();
                        initHeaderBlock(data);
                        memberInfoUrl = data.getExplainUrl();
                        dialogTips = data.getDialogTips();
                        initBanner(data.getBanner());
                        List<MemberDetailBean.MemberModelBean> memberModel = data.getMemberModel();
                        // With five or more server entries, a local type-"0" entry is appended to
                        // the returned list, so its cell opens BenefitsListActivity. For example,
                        // five entries become six cells, or two full rows of three, while four
                        // entries get no extra cell.
                        if (memberModel.size() >= 5) {
                            MemberDetailBean.MemberModelBean model = new MemberDetailBean.MemberModelBean();
                            model.setLocalRes(true);
                            model.setType("0");//特权礼包
                            memberModel.add(model);
                        }
                        adapter.setNewData(memberModel);
                        // Opens the dialog automatically only when the page was launched with an
                        // invite code and the member has not paid.
                        if (!TextUtils.isEmpty(inviteCode) && !data.hasPay()) {
                            showEnterMemberInvitationCodeDialog(mContext, data.getDialogTips(), bossCode);
                        }
                        //购买礼品列表
                        List<PurchasePresentsBean> giftList = data.getMemberGiftList();
                        purchasePresentAdapter.setNewData(giftList);

                    }
                });
    }

    private void initHeaderBlock(MemberDetailBean response) {
        // Shows the original price with a strike-through so it reads as the crossed-out price next
        // to the real one.
        tvFakePrice.setText(String.format("¥%s", response.getOriginalPrice()));
        tvFakePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvServiceName.setText(response.getServiceName());
        // The price text is prefixed with "¥ " and given a size span through ABTextUtil with the
        // values 12, 0 and 1.
        ABTextUtil.setTextSizeSpan(tvPlatformMemberPrice, "¥ ".concat(response.getPrice()), 12, 0, 1);
        // A paid member gets a disabled button labelled as purchased and an unpaid one an enabled
        // buy label; the bottom layout is made visible in both cases.
        if (response.hasPay()) {
            btnPayFirst.setEnabled(false);
            btnPayFirst.setText("已购买");
            linearBottomLayout.setVisibility(View.VISIBLE);
        } else {
            btnPayFirst.setEnabled(true);
            btnPayFirst.setText("马上购买");
            linearBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A valid code opens order confirmation with that code and closes the dialog. On failure the
     * dialog stays open and shows the server's message so the user can try again.
     */
    private void sendHttpCheckMemberCodeRequest(ServiceDetailFlipDialog dialog, Context context, final String code) {
        HttpUtil
                .checkMemberCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onSuccess(BaseEntity response) {
                        // Order confirmation gets the member item id from LoginController, the
                        // checked code and the value 1.
                        ConfirmOrderAty.start(context, LoginController.getMemberItemId(), code, 1);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String response, String msg) {
                        super.onError(code, response, msg);
                        dialog.showEnterErrorInfo(response);
                    }
                });
    }

    /**
     * Each call builds a new dialog. Confirming with a code checks it first, confirming without
     * one goes straight to order confirmation with an empty code, and cancel does nothing here.
     */
    private void showEnterMemberInvitationCodeDialog(Context context, String tips, String bossCode) {
        ServiceDetailFlipDialog dialog = new ServiceDetailFlipDialog(context, tips, inviteCode, bossCode);
        dialog.setInvitationCodeClickListener(new ServiceDetailFlipDialog.OnInvitationCodeClickListener() {

            @Override
            public void doEnterConfirm(String code) {
                sendHttpCheckMemberCodeRequest(dialog, context, code);
            }

            @Override
            public void doNotEnterConfirm() {
                ConfirmOrderAty.start(context, LoginController.getMemberItemId(), "", 1);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void doCancel() {
            }
        });
        // The check applies to the dialog just created, so every call shows a new one.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断返回请求码，判断是否需要重新加载页面
        MDDLogUtil.e("req->" + requestCode + ",res->" + resultCode);
        // Only an OK result for the login request reloads; other results are only logged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume but unregistration only in onDestroy, hence the
        // "safely" variants.
        EventClient.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the detail callbacks from touching views after the activity is
        // destroyed; the code-check requests are not tracked and are not cancelled here.
        if (memberDetailSubscription != null) {
            memberDetailSubscription.unsubscribe();
        }
        EventClient.unregisterSafely(this);
    }

    /**
     * Logs the event's subtype as visible, gone or unknown; only DISPATCH_CODE_104 acts, using the
     * subtype directly as the placeholder's visibility value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchEvent msg) {
        int posEvent1 = msg.getType();
        MDDLogUtil.v("onEventMainThread-code", posEvent1);
        if (msg.getSubType() == View.VISIBLE) {
            MDDLogUtil.v("onEventMainThread-code", posEvent1 + "visible");
        } else if (msg.getSubType() == View.GONE) {
            MDDLogUtil.v("onEventMainThread-code", posEvent1 + "gone");
        } else {
            MDDLogUtil.v("onEventMainThread-code", posEvent1 + "unknown");
        }
        switch (posEvent1) {
            case DispatchEvent.DISPATCH_CODE_104:
                placeHolder.setVisibility(msg.getSubType());
                break;
        }
    }
}

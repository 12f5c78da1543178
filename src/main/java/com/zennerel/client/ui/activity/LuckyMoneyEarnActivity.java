/*
 * Shows the user's lucky-money totals and today's red-envelope result, with two tabs that switch
 * between a personal record fragment and a ranking fragment. loadData shows a dimmed loading
 * dialog and calls sendDataReq; a successful rank response sets descUrl, renders the stat block
 * through initLuckyMoney, and rebuilds both fragments through initMainView. Tapping the envelope
 * while logged in and unblocked calls fetchOrCheckLuck, and its result goes to changeLuckyState. A
 * successful claim posts HasNewRecordEvent and calls sendDataReq again. isInterceptClick is shared
 * by initViews, initLuckyMoney and changeLuckyState and decides whether further envelope taps
 * reach the server. A RESULT_OK return from login or withdraw reloads the whole screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.HasNewRecordEvent;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.model.net.luckymoney.LuckyRankBean;
import com.zennerel.client.model.net.luckymoney.LuckyTypeBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.ReleaseMDDRedEnvelopeActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.fragment.luckymoney.LuckyRankFragment;
import com.zennerel.client.ui.fragment.luckymoney.RecordRankFragment;
import com.zennerel.client.view.CenterTextView;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class LuckyMoneyEarnActivity extends TitleBarAty {
    /**
     * This is the argument that sendDataReq passes to fetchLuckyRank.
     */
    public static final String SHOW_MY_DATA = "1";

    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.tv_my_record)
    public TextView tvMyRecord;
    @BindView(R.id.tv_rank_list)
    public TextView tvRankList;

    @BindView(R.id.tv_money_count)
    public TextView tvMoneyCount;
    @BindView(R.id.tv_deecoin_count)
    public TextView tvDeecoinCount; //剩余D币
    @BindView(R.id.tv_txt_total)
    public TextView tvTxtTotal;
    @BindView(R.id.tv_txt_sum)
    public TextView tvTxtSum;

    @BindView(R.id.rl_open_lucky_money)
    public RelativeLayout rlOpenLuckyMoney; //红包
    @BindView(R.id.tv_earn_today)
    public TextView tvEarnToday; //文字
    @BindView(R.id.tv_earn_today_add)
    public TextView tvEarnTodayAdd;
    @BindView(R.id.tv_signal_add)
    public TextView tvSignalAdd;
    @BindView(R.id.tv_sign_today)
    public TextView tvSignToday;
    @BindView(R.id.tv_what_a_pity)
    public TextView tvWhatAPity;
    @BindView(R.id.tv_unlucky_tips)
    public CenterTextView tvUnluckyTips;

    @BindView(R.id.rl_total_to_withdraw)
    public RelativeLayout rlTotalToWithdraw;
    @BindView(R.id.icon_1)
    public ImageView icon1;
    @BindView(R.id.icon_2)
    public ImageView icon2;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    /**
     * Both fragments stay null until the first successful rank load, and initMainView replaces
     * both on every later one.
     */
    public RecordRankFragment recordRankFragment;
    public LuckyRankFragment luckyRankFragment;

    /**
     * onClick ignores envelope taps while this is true. Only initViews, type "0" in initLuckyMoney
     * and type "5" in changeLuckyState set it back to false.
     */
    public boolean isInterceptClick;// 红包状态
    /**
     * Filled from h5Url in the rank response (and in the unused record response). The title bar's
     * right text opens this link, or shows a toast while it is still null or empty.
     */
    public String descUrl; //说明

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyMoneyEarnActivity.class));
    }

    /**
     * Because the fragment itself starts the activity, the result is delivered to that fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LuckyMoneyEarnActivity.class), requestCode);
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LuckyMoneyEarnActivity.class), requestCode);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title bar from createTitleBar is handed to the base class together with the layout,
        // so it exists before loadData runs.
        setContentView(R.layout.activity_lucky_money_earn, createTitleBar());
        isInterceptClick = false;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog is shown only here; the refetch after a claim calls sendDataReq directly and
        // shows no dialog.
        LoadingDialog.getInstance().showDimmed(mContext, "", false);
        sendDataReq();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing reloads unless the screen finished with RESULT_OK. Code 1001 is the login
        // started from an envelope tap and 1003 is the withdraw screen, and both reload through
        // loadData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    loadData();
                    break;
                case 1001:
                    loadData();
                    break;
            }
        }
    }

    /**
     * 创建标题
     */
    private TitleBar createTitleBar() {
        // descUrl is read when the text is clicked, not when the bar is built, so it picks up the
        // value set by the latest response.
        return new TitleBar.Builder(mContext)
                .addRightText("说明   ", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(descUrl)) {
                            showToast("url cannot not be null.");
                            return;
                        }
                        NoTitleWebAty.start(view.getContext(), descUrl, true);
                    }
                })
                .setTitle(getResources().getString(R.string.title_lucky_money_earn))
                .build();
    }

    /**
     * Fetches the latest record and, only when that record has a non-empty list, updates descUrl
     * and renders its stat block the same way sendDataReq does. A null body or an empty or null
     * list leaves the screen unchanged, but onFinish still dismisses the dialog.
     */
    private void getLatestRecord() {
        HttpUtil.getLatestRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LatestRecordBean>>() {
                    @Override
                    public void onFinish(int errCode, String errMsg, BaseEntity<LatestRecordBean> o) {
                        super.onFinish(errCode, errMsg, o);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(int errCode, String msg, String logMsg) {
                        super.onError(errCode, msg, logMsg);
                        showMsg(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LatestRecordBean> entity) {
                        LatestRecordBean recordBean = entity.getData();
                        if (null == recordBean) {
                            return;
                        }
                        List<LatestRecordBean.RecordBean> latestRecordList = recordBean.getList();
                        if (null == latestRecordList) {
                            return;
                        }
                        if (latestRecordList.size() <= 0) {
                            return;
                        }
                        LatestRecordBean.StatBean statBean = recordBean.getStat();
                        descUrl = recordBean.getH5Url();
                        // A money value of exactly "0" is widened so that the label reads "¥0.00"
                        // rather than "¥0". Any other value, such as "0.5", is shown as received.
                        if (statBean.getMoney().equals("0")) {
                            statBean.setMoney("0.00");
                        }
                        initLuckyMoney(statBean);
                    }
                });
    }

    /**
     * Renders the stat block from a rank or record response and sets isInterceptClick from its
     * type. "0" shows the closed envelope and allows a claim. "1", "2" and "3" show the opened
     * envelope with today's money, today's db value or both. "4" shows the opened envelope with
     * the unlucky texts. Any other type only resets which texts are visible, leaving the
     * background and isInterceptClick unchanged.
     */
    private void initLuckyMoney(LatestRecordBean.StatBean statBean) {
        // The yen sign is prefixed, so money "12.50" becomes "¥12.50", which is passed with size
        // 12.0F and range 0 to 1 to setTextSizeSpan.
        ABTextUtil.setTextSizeSpan(tvMoneyCount, "¥".concat(statBean.getMoney()), 12.0F, 0, 1);
        tvDeecoinCount.setText(statBean.getRemainMoeny());
        switch (statBean.getType()) {
            case "0":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope);
                isInterceptClick = false;
                tvEarnToday.setVisibility(View.GONE);
                tvSignToday.setVisibility(View.GONE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
            case "1":
                //个人红包差异化处理
                tvEarnToday.setText(statBean.getMoney_today());
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                isInterceptClick = true;
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
            case "2":
                //积分差异化处理
                tvEarnToday.setText(statBean.getDb_today());
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                isInterceptClick = true;
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
            case "3":
                //兼得差异化
                tvEarnToday.setText(statBean.getMoney_today());
                // Only this branch makes tvSignalAdd and tvEarnTodayAdd visible, and no code in
                // this class sets them back to GONE.
                tvSignalAdd.setVisibility(View.VISIBLE);
                tvEarnTodayAdd.setText(statBean.getDb_today());
                tvEarnTodayAdd.setVisibility(View.VISIBLE);
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                isInterceptClick = true;
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
            case "4":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                isInterceptClick = true;
                tvEarnToday.setVisibility(View.GONE);
                tvSignToday.setVisibility(View.GONE);
                tvWhatAPity.setVisibility(View.VISIBLE);
                tvUnluckyTips.setVisibility(View.VISIBLE);
                break;
            // An unknown type shows the earn texts with whatever content and background they
            // already had.
            default:
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fresh fragment instances are created and handed to addFragment on every successful rank
     * load, including reloads after a claim or after returning from another screen; the previous
     * load's two are removed first, so only the new ones fill the container.
     */
    private void initMainView(LuckyRankBean item) {
        // Both old fragments are removed before the fields are overwritten; after that, this
        // activity has no other reference to them.
        removeFragment(recordRankFragment, false);
        removeFragment(luckyRankFragment, false);
        luckyRankFragment = LuckyRankFragment.newInstance(item);
        recordRankFragment = RecordRankFragment.newInstance();
        // The tab highlight returns to "my record" on every reload, matching the tv_my_record case
        // in onClick.
        tvMyRecord.setActivated(true);
        tvRankList.setActivated(false);
        addFragment(R.id.fl_container, recordRankFragment, luckyRankFragment);
    }

    /**
     * Requests rank data for SHOW_MY_DATA. The dialog is dismissed in onFinish,
     * onConnectionTimeout, onError and onSuccess, so whichever of these runs closes it, and
     * dismiss may run more than once for a single request.
     */
    private void sendDataReq() {
        HttpUtil.fetchLuckyRank(SHOW_MY_DATA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LuckyRankBean>>() {
                    @Override
                    public void onFinish(int errCode, String errMsg, BaseEntity<LuckyRankBean> rankEntity) {
                        super.onFinish(errCode, errMsg, rankEntity);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(int errCode, String msg, String logMsg) {
                        super.onError(errCode, msg, logMsg);
                        LoadingDialog.getInstance().dismiss();
                        showMsg(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LuckyRankBean> entity) {
                        LoadingDialog.getInstance().dismiss();
                        // Any runtime failure below, for example a null money value in statBean,
                        // is only printed. Steps that ran before the failure stay applied.
                        try {
                            LuckyRankBean dataBean = entity.getData();
                            if (dataBean == null) {
                                return;
                            }
                            // descUrl is stored before the stat check, so it updates even when
                            // stat is null and rendering is skipped.
                            descUrl = dataBean.getH5Url();
                            LatestRecordBean.StatBean statBean = dataBean.getStat();
                            if (statBean == null) {
                                return;
                            }
                            if (statBean.getMoney().equals("0")) {
                                statBean.setMoney("0.00");
                            }
                            initLuckyMoney(statBean);
                            // The stat block is rendered before the fragments, so if
                            // initLuckyMoney throws, the old fragments stay in place.
                            initMainView(dataBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to claim or check today's envelope. This subscriber has no onFinish
     * override, so the dialog is closed only by onConnectionTimeout, onError or onSuccess.
     */
    private void fetchOrCheckLuck() {
        LoadingDialog.getInstance().showDimmed(mContext, "红包领取中...", false);
        HttpUtil.getLuckyType2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LuckyTypeBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(int errCode, String msg, String logMsg) {
                        super.onError(errCode, msg, logMsg);
                        showMsg(msg);
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onSuccess(BaseEntity<LuckyTypeBean> entity) {
                        LoadingDialog.getInstance().dismiss();
                        try {
                            LuckyTypeBean luckyTypeBean = entity.getData();
                            if (luckyTypeBean == null) {
                                return;
                            }
                            changeLuckyState(luckyTypeBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Applies a claim result. "1", "2" and "3" show the money, db value or both on the opened
     * envelope, block further taps and trigger a reload. "4" shows the unlucky texts and "6" shows
     * an already-claimed text; both block taps without reloading. "5" restores the closed
     * envelope, allows taps and shows the server message. Other types only reset which texts are
     * visible.
     */
    private void changeLuckyState(LuckyTypeBean luckyTypeBean) {
        boolean isShouldReloadData = false;
        switch (luckyTypeBean.getType()) {
            case "5":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope);
                isInterceptClick = false;
                tvEarnToday.setVisibility(View.GONE);
                tvSignToday.setVisibility(View.GONE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                showMsg(luckyTypeBean.getMsg());
                break;
            case "2":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                // With db 20 the label reads "20D值". Type "3" with money 1.5 and db 20 gives
                // "1.5元+20D值".
                tvEarnToday.setText(luckyTypeBean.getDb() + "D值");
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                isInterceptClick = true;
                isShouldReloadData = true;
                break;
            case "3":
                tvEarnToday.setText(luckyTypeBean.getMoney() + "元+" + luckyTypeBean.getDb() + "D值");
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                isInterceptClick = true;
                isShouldReloadData = true;
                break;
            case "1":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                tvEarnToday.setText(luckyTypeBean.getMoney() + "元");
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                isInterceptClick = true;
                isShouldReloadData = true;
                break;
            case "4":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                isInterceptClick = true;
                tvEarnToday.setVisibility(View.GONE);
                tvSignToday.setVisibility(View.GONE);
                tvWhatAPity.setVisibility(View.VISIBLE);
                tvUnluckyTips.setVisibility(View.VISIBLE);
                break;
            case "6":
                rlOpenLuckyMoney.setBackgroundResource(R.mipmap.pic_red_envelope_open);
                tvEarnToday.setText("已经领取过");
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                isInterceptClick = true;
                break;
            default:
                tvEarnToday.setVisibility(View.VISIBLE);
                tvSignToday.setVisibility(View.VISIBLE);
                tvWhatAPity.setVisibility(View.GONE);
                tvUnluckyTips.setVisibility(View.GONE);
                break;
        }
        // Only types "1", "2" and "3" post HasNewRecordEvent and refetch the rank data. That
        // refetch re-renders the stat block through initLuckyMoney, which may overwrite the text
        // set just above, and it replaces both fragments.
        if (isShouldReloadData) {
            EventClient.postEvent(new HasNewRecordEvent());
            sendDataReq();
        }
    }

    /**
     * ButterKnife binds this method to six views, and the two withdraw views share one branch.
     */
    @OnClick({R.id.tv_my_record, R.id.tv_rank_list, R.id.rl_open_lucky_money, R.id.rl_total_to_withdraw, R.id.iv_money_withdraw, R.id.rel_mdd_red_bag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open_lucky_money:
                if (!LoginController.isLogin()) {
                    // Login starts with code 1001, so a successful login reloads the screen
                    // through onActivityResult instead of claiming right away.
                    LoginAty.start(this, 1001);
                    return;
                }
                // Taps are blocked once an outcome is shown, so the envelope cannot be claimed
                // twice from this screen.
                if (isInterceptClick) {
                    return;
                }
                fetchOrCheckLuck();
                break;
            case R.id.tv_my_record:
                // The fragment for the chosen tab is passed first and the other second. Both come
                // from the latest initMainView and are null before any rank load succeeds.
                showFragment(recordRankFragment, luckyRankFragment);
                tvRankList.setActivated(false);
                tvMyRecord.setActivated(true);
                break;
            case R.id.tv_rank_list:
                showFragment(luckyRankFragment, recordRankFragment);
                tvRankList.setActivated(true);
                tvMyRecord.setActivated(false);
                break;
            case R.id.iv_money_withdraw:
            case R.id.rl_total_to_withdraw:
                if (!LoginController.isLogin()) {
                    // Unlike the envelope tap, this login has no request code, so coming back does
                    // not reload the screen.
                    LoginAty.start(mContext);
                    return;
                }
                // Code 1003 makes onActivityResult reload the screen when the withdraw screen
                // finishes with RESULT_OK. The value 6 is passed through unchanged.
                LuckyCountActivity.startForResult(this, 1003, 6);
                // Records the launch moment in milliseconds at error level.
                MDDLogUtil.e("loadtime->" + System.currentTimeMillis());
                break;
            case R.id.rel_mdd_red_bag:
                ReleaseMDDRedEnvelopeActivity.start(this);
                break;
        }
    }
}

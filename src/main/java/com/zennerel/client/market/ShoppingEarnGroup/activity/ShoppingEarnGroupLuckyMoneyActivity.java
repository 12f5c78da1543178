/*
 * Shows the lucky-money claim screen. It fills a balance and a claim button from a record bean
 * passed in the "response" extra, and holds a one-page pager with the record fragment. Tapping the
 * claim text posts a claim request; on success, a non-cancelable dialog shows the returned amount
 * and, once dismissed, reloads the record fragment. The other tappable text opens the queue
 * ranking screen. initViews must run loadLocalChild before it builds the adapter, because the
 * adapter and the offscreen limit both come from the list that call fills.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRecordBean;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupLuckyMoneyRecordFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 群赚-领红包
 */
public class ShoppingEarnGroupLuckyMoneyActivity extends BaseRootActivity {
    @BindView(R.id.tv_earn_group_lucky_money_title)
    public TextView tvEarnGroupLuckyMoneyTitle;
    @BindView(R.id.tv_earn_group_lucky_money_amount)
    public TextView tvEarnGroupLuckyMoneyAmount;
    @BindView(R.id.ll_earn_group_lucky_money)
    public LinearLayout llEarnGroupLuckyMoney;
    @BindView(R.id.imgb_earn_group_lucky_money)
    public ImageButton imgbEarnGroupLuckyMoney;
    @BindView(R.id.ll_earn_group_lucky_money_withdrawal)
    public LinearLayout llEarnGroupLuckyMoneyWithdrawal;
    @BindView(R.id.tv_earn_group_lucky_money_op_receive)
    public TextView tvEarnGroupLuckyMoneyOpReceive;
    @BindView(R.id.ll_earn_group_lucky_money_op_receive)
    public LinearLayout llEarnGroupLuckyMoneyOpReceive;
    @BindView(R.id.view_vertical_line)
    public View viewVerticalLine;
    @BindView(R.id.tv_earn_group_lucky_mone_queue_info)
    public TextView tvEarnGroupLuckyMoneQueueInfo;
    @BindView(R.id.view_pager)
    public SViewPager viewPager;
    @BindView(R.id.srl_earn_group_lucky_money)
    public SmartRefreshLayout srlEarnGroupLuckyMoney;
    /**
     * 内部Fragment-------------- start
     */
    public ArrayList<String> childTitleList = new ArrayList<>();
    /**
     * Page fragments in pager order; index 0 is the record fragment that the success dialog casts
     * and reloads.
     */
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * 内部Fragment-------------- end
     */

    @Override
    public void extendSendExtraParameter(LinkedHashMap<String, Object> lp) {
        super.extendSendExtraParameter(lp);
        try {
            // A missing bean or a null can_obtain throws inside the try and is swallowed, so the
            // views keep what they showed before; the amount is set first, so it still updates
            // when only can_obtain is null.
            ShoppingEarnGroupLuckyMoneyRecordBean recordBean = (ShoppingEarnGroupLuckyMoneyRecordBean) lp.get("response");
            tvEarnGroupLuckyMoneyAmount.setText(recordBean.balance_total_redpack);

            // can_obtain "1" enables the claim text with a right arrow, "2" disables it as already
            // claimed today, and any other value disables it as having nothing to claim; the last
            // two clear the drawable so no arrow stays from an earlier state.
            if (recordBean.can_obtain.equals("1")) {
                tvEarnGroupLuckyMoneyOpReceive.setText("签到领红包");
                tvEarnGroupLuckyMoneyOpReceive.setEnabled(true);
                Drawable redArrow = getResources().getDrawable(R.mipmap.btn_icon_red_arrow);
                // setCompoundDrawables draws with the drawable's own bounds, so without this the
                // arrow would have zero size.
                redArrow.setBounds(0, 0, redArrow.getMinimumWidth(), redArrow.getMinimumHeight());
                tvEarnGroupLuckyMoneyOpReceive.setCompoundDrawables(null, null, redArrow, null);
            } else if (recordBean.can_obtain.equals("2")) {
                tvEarnGroupLuckyMoneyOpReceive.setText("今天已领取");
                tvEarnGroupLuckyMoneyOpReceive.setEnabled(false);
                tvEarnGroupLuckyMoneyOpReceive.setCompoundDrawables(null, null, null, null);
            } else {
                tvEarnGroupLuckyMoneyOpReceive.setText("亲，没有可领取红包");
                tvEarnGroupLuckyMoneyOpReceive.setEnabled(false);
                tvEarnGroupLuckyMoneyOpReceive.setCompoundDrawables(null, null, null, null);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_lucky_money, "领红包");

        /************************************* 数据 ************************************/
        loadLocalChild();
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getSupportFragmentManager(), childFragmentList);
        // Keeps every page alive off screen; with the single record page this limit is 1.
        viewPager.setOffscreenPageLimit(childFragmentList.size());
        viewPager.setCanScroll(true);
        viewPager.setAdapter(childFragmentAdapter);
        // Swiping is turned off only when the sole page is a web fragment; otherwise it stays on.
        if (childFragmentList.size() == 1 && childFragmentList.get(0) instanceof ViewPagerWebFragment) {
            viewPager.setCanScroll(false);
        } else {
            viewPager.setCanScroll(true);
        }
    }

    @OnClick({R.id.tv_earn_group_lucky_mone_queue_info, R.id.tv_earn_group_lucky_money_op_receive})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The claim text posts the claim request; the queue text opens the ranking
                // activity with no extras.
                case R.id.tv_earn_group_lucky_money_op_receive:
                    sendReceiveRedEnvelopeReq();
                    break;
                case R.id.tv_earn_group_lucky_mone_queue_info:
                    start(mContext, null, ShoppingEarnGroupLuckyMoneyRankActivity.class);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /************************************* 数据 ************************************/

    /**
     * 装载本地子Fragment
     */
    private void loadLocalChild() {
        childTitleList.add("美丽加");
        ShoppingEarnGroupLuckyMoneyRecordFragment luckyMoneyRecord = new ShoppingEarnGroupLuckyMoneyRecordFragment();
        childFragmentList.add(luckyMoneyRecord);
    }


    /**
     * 发送领取红包请求
     */
    private void sendReceiveRedEnvelopeReq() {
        // The claim request carries no form fields.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=redpack&a=obtain", params, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onFailure(NetRequestResponseBean<Object> responseCallBean, @NotNull Exception e) {
                try {
                    // On failure, shows the server's message; a null response bean is swallowed,
                    // so nothing is shown.
                    showToast(responseCallBean.respContent);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> responseCallBean) {
                try {
                    // Reads redpack_money from the response data as a string and passes it
                    // unchanged to the dialog; a parse failure skips the dialog.
                    String luckyMoney = NetGson.getJsonField(responseCallBean.data, "redpack_money");
                    showRedEnvelopeDialog(luckyMoney);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * 领取红包成功弹窗
     *
     * @param luckyMoney 领取金额
     */
    private void showRedEnvelopeDialog(String luckyMoney) {
        TextUtils.isEmpty(luckyMoney);
        // Not cancelable, so only the ok button closes the dialog; the amount goes into
        // tv_red_package_amount exactly as received.
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom)
                .setAnimStyle(BaseDialog.AnimStyle.SCALE)
                .setCancelable(false)
                .setText(R.id.tv_red_package_amount, luckyMoney)
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(Dialog dialog, ImageView button) {
                        // Dismiss first, then reload the record list so it includes the claim just
                        // made.
                        dialog.dismiss();
                        /**
                         * 更新数据
                         */
                        try {
                            // Relies on index 0 being the record fragment; a wrong type or an
                            // empty list is swallowed and nothing reloads.
                            ShoppingEarnGroupLuckyMoneyRecordFragment fragment = (ShoppingEarnGroupLuckyMoneyRecordFragment) childFragmentList.get(0);
                            fragment.loadLuckyMoneyData();
                        } catch (Exception e) {
                        }
                    }
                })
                .show();
    }

}

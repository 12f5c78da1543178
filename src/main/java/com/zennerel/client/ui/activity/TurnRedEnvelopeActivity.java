/*
 * Shows the details of turning an order's consumption money into a red envelope and lets the user
 * confirm that transfer. The order id and type come in as intent extras and are stored by
 * initVariables. loadData sends them in a detail request, and the response fills the amount views,
 * the allocation plan list, the note text and the confirm button state. Tapping confirm opens a
 * confirmation dialog whose confirm action posts the transfer. A success status locks the button;
 * any other status shows the server's explanation in a one-button dialog built through operation.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.Allot;
import com.zennerel.client.model.net.mlf_module.StatusInfoEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeTrunDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.ReimbursePlanListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.application.AppManager;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Both network calls deliver their results on the main thread because every callback updates views
 * or dialogs.
 */
public class TurnRedEnvelopeActivity extends TitleBarAty {

    /**
     * Intent extra keys written by start and read back in initVariables; both values go unchanged
     * into the detail and submit requests.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_ORDER_TYPE = "extra_order_type";

    @BindView(R.id.linear_content_view)
    public LinearLayout contentViewLinear;

    @BindView(R.id.tv_order_consumer_amount_value)
    public TextView tvOrderConsumerAmountValue;

    @BindView(R.id.tv_consumer_gold)
    public TextView tvConsumerGold;

    @BindView(R.id.tv_deductible_amount)
    public TextView tvDeductibleAmount;

    @BindView(R.id.tv_get_red_envelope_amount_value)
    public TextView tvGetRedEnvelopeAmountValue;

    @BindView(R.id.linear_distribution_plan)
    public LinearLayout distributionPlanLinear;

    @BindView(R.id.rv_distribution_plan)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_note_title)
    public TextView tvNoteTitle;

    @BindView(R.id.tv_note_content)
    public TextView tvNoteContent;

    @BindView(R.id.tv_confirm_turn)
    public TextView tvConfirmTurn;

    /**
     * Holds the most recently built dialog. operation overwrites it, so
     * dismissDialog(commonDialog) in a button listener closes that button's own dialog as long as
     * no other dialog has been built since.
     */
    public CommonDialog commonDialog;
    /**
     * Null when an extra is absent, since getStringExtra returns null for a missing key; the null
     * is then passed into both requests.
     */
    public String orderId, orderType;

    public static void start(Context context, String orderId, String orderType) {
        Intent intent = new Intent(context, TurnRedEnvelopeActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderType = intent.getStringExtra(EXTRA_ORDER_TYPE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_turn_red_envelope, "消费金转红包");
        // This instance is never shown by this class; operation replaces it with a freshly built
        // dialog before each show.
        commonDialog = new CommonDialog(mContext);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reads the fields filled in initVariables, so it needs that method to have run first,
        // otherwise both values are null.
        sendTurnRedEnvelopeReq(orderId, orderType);
    }

    @OnClick({R.id.tv_confirm_turn})
    public void onClickView(View view) {
        // Both guards return silently, so a rapid second tap or an offline device produces no
        // dialog and no message.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        showConfirmTransferDialog();
    }

    /*==================================================================
     * 方法描述:
     * 请求参数:
     *
     *==================================================================
     */

    /**
     * 获取消费金转红包详情请求
     *
     * @param orderId   订单id
     * @param orderType 订单类型
     */
    private void sendTurnRedEnvelopeReq(String orderId, String orderType) {
        // Errors and timeouts only show a toast, leaving every view as the layout defines it.
        HttpUtil.getRedEnvelopeTurnDetail(orderId, orderType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RedEnvelopeTrunDetailResp>>() {
            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override
            public void onError(int code, String message, String type) {
                super.onError(code, message, type);
                showToast(message);
            }

            @Override
            public void onSuccess(BaseEntity<RedEnvelopeTrunDetailResp> baseEntity) {
                // An exception thrown while binding is caught and printed, so views set before the
                // failure keep their new values.
                try {
                    RedEnvelopeTrunDetailResp data = baseEntity.getData();
                    if (data == null) {
                        showToast(getString(R.string.dialog_data_cannot_be_null));
                        return;
                    }
                    bindDataToView(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将数据绑定到View上
     *
     * @param data
     */
    private void bindDataToView(RedEnvelopeTrunDetailResp data) {
        //订单消费金额
        ABTextUtil.setPriceText(tvOrderConsumerAmountValue, data.actualMoney);
        //消费金额
        ABTextUtil.setPriceText(tvConsumerGold, data.consumeMoney);
        //获得的红包金
        ABTextUtil.setPriceText(tvGetRedEnvelopeAmountValue, data.lurMoney);

        //红包分配方案
        List<Allot> allots = data.allots;
        // Only a non-null, non-empty list shows the plan section; an empty or missing list hides
        // it with GONE. A new adapter and layout manager are attached on each call, so rebinding
        // replaces the previous list.
        if (allots != null && allots.size() > 0) {
            distributionPlanLinear.setVisibility(View.VISIBLE);
            BaseQuickAdapter<Allot, BaseViewHolder> adapter = new ReimbursePlanListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(allots);
        } else {
            distributionPlanLinear.setVisibility(View.GONE);
        }
        //底部提示内容
        String explain = data.explain;
        // The explanation is parsed as HTML and bound to this activity, which is why onDestroy
        // clears RichText for it; an empty or null explanation hides the note title.
        if (!TextUtils.isEmpty(explain)) {
            tvNoteTitle.setVisibility(View.VISIBLE);
            RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvNoteContent);
        } else {
            tvNoteTitle.setVisibility(View.GONE);
        }

        //"确认转入"按钮
        if (TextUtils.equals(data.isChanged, "2")) {
            tvConfirmTurn.setEnabled(false);
            tvConfirmTurn.setText("已转入");
        } else {
            tvConfirmTurn.setEnabled(true);
            tvConfirmTurn.setText("确认转入");
        }
    }

    /**
     * 确认消费金转红包请求
     *
     * @param orderId   订单id
     * @param orderType 订单类型
     */
    private void sendPostTurnRedEnvelopeReq(String orderId, String orderType) {
        // The loading dialog shown here is dismissed in each of the three callbacks below, and in
        // onSuccess before the data is checked, so a null payload or a thrown exception still
        // closes it.
        showLoadingDialog(getString(R.string.text_submitting));
        HttpUtil.submitTurnRedEnvelope(orderId, orderType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<StatusInfoEntity>>() {
            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                dismissLoadingDialog();
                showToast(message);
            }

            @Override
            public void onError(int code, String message, String type) {
                super.onError(code, message, type);
                dismissLoadingDialog();
                showToast(message);
            }

            @Override
            public void onSuccess(BaseEntity<StatusInfoEntity> baseEntity) {
                dismissLoadingDialog();
                try {
                    StatusInfoEntity data = baseEntity.getData();
                    if (data == null) {
                        showToast(getString(R.string.dialog_data_cannot_be_null));
                        return;
                    }
                    // Status "1" finishes any ReimburseOrderCenterActivity tracked by AppManager
                    // and locks the button the same way bindDataToView does for isChanged "2". Any
                    // other status, null included, shows data.explain instead and leaves the
                    // button enabled.
                    if (TextUtils.equals(data.status, "1")) {
                        AppManager.getInstance().finishActivity(ReimburseOrderCenterActivity.class);
                        tvConfirmTurn.setEnabled(false);
                        tvConfirmTurn.setText("已转入");
                    } else {
                        showTakeOrderNoteDialog(data.explain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*==================================================================
     * 方法描述:
     * 界面交互
     *
     *==================================================================
     */

    /**
     * 显示确认转入弹框
     */
    private void showConfirmTransferDialog() {
        // The message is empty, so the dialog carries only the two-line title. Cancel just closes
        // it, while confirm closes it and then sends the submit request.
        String title = "确认要转入吗?\n转入成功后将无法撤销";
        String message = "";
        String cancelTxt = "取消";
        String confirmTxt = "确认";
        operation(mContext, title, message, cancelTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        }, confirmTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
                sendPostTurnRedEnvelopeReq(orderId, orderType);
            }
        });

    }

    /**
     * 显示备注弹框
     *
     * @param notice 提示文字
     */
    private void showTakeOrderNoteDialog(String notice) {
        String title;
        String message;
        String confirmTxt = "我知道了";
        // A null notice becomes an empty title instead of failing on contains.
        if (notice == null) {
            notice = "";
        }
        // Server text may carry a literal backslash followed by n. For example, the four
        // characters a, backslash, n, b become a, a line break, b, shown as two title lines.
        if (notice.contains("\\n")) {
            title = notice.replace("\\n", "\n");
        } else {
            title = notice;
        }
        message = "";
        // Passes empty cancel text and no listener for the left button, so only the right button
        // has an action.
        operation(mContext, title, message, "", null, confirmTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    private void operation(Context context, String title, String message, String cancelTxt, View.OnClickListener left, String confirmTxt, View.OnClickListener right) {
        // Builds a new dialog on every call and stores it in commonDialog, replacing the reference
        // to any earlier one.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(cancelTxt, left)
                .setRightButton(confirmTxt, right)
                .setTitle(title)
                .setContent(message)
                .setCancelable(true)
                .create();
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }


    /**
     * This is null-safe and does nothing for a dialog that is not showing, so repeated dismiss
     * calls from listeners are harmless.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity in bindDataToView.
        RichText.clear(this);
    }
}

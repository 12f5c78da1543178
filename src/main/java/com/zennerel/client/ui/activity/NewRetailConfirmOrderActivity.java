/*
 * Screen that confirms a new-retail purchase: it loads an order summary for one goods id, shows
 * the address, goods list and price, and on pay asks the server for a queue ticket, then polls
 * every three seconds until an order id comes back and opens the payment screen. goodsId comes
 * from the launch intent in initVariables, and loadData sends the summary request. The pay step
 * needs an address id, set from the summary or from the address picker result. goodsId,
 * mAddressId, idt and remark are shared between the ticket request, each poll and LoopRunnable.
 * hud marks a queue in progress; removeCallbacks and onDestroy end the polling.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.NewRetailConfirmOrderResp;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.NewRetailConfirmOrderGoodsListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.KProgressHUD;
import com.zennerel.client.ui.dialog.PurchaseNoticesDialogFragment;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

// 确认订单
public class NewRetailConfirmOrderActivity extends TitleBarAty {

    @BindView(R.id.rv_good_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_address_receiver)
    public TextView mAddressReceiverText;
    @BindView(R.id.tv_address_mobile)
    public TextView mAddressMobileText;
    @BindView(R.id.tv_detail_address)
    public TextView mDetailAddressText;
    @BindView(R.id.tv_fill_address)
    public TextView mTvFillAddress;
    @BindView(R.id.linear_address_detail)
    public LinearLayout mAddressDetailLinear;

    @BindView(R.id.tv_order_price_tip)
    public TextView mOrderPriceTip;
    @BindView(R.id.tv_need_pay_price)
    public TextView mNeedPayPriceText;
    @BindView(R.id.tv_buy_desc)
    public TextView mBuyDescText;
    @BindView(R.id.linear_buy_desc)
    public LinearLayout mBuyDescLinear;
    @BindView(R.id.tv_to_pay)
    public TextView toPayText;
    @BindView(R.id.et_remark)
    public EditText mEditRemark;
    /** 页面加载 */
    public LoadViewHelper mLoadViewHelper;
    /**
     * Starts empty and is filled by bindDataToView once the summary arrives.
     */
    public NewRetailConfirmOrderGoodsListAdapter mAdapter;
    /**
     * Read from the launch intent and sent unchanged in the summary, ticket and poll requests.
     */
    public String goodsId;
    /**
     * Set only by showAddressInfo, as id or else aid; the pay button refuses to proceed while it
     * is empty.
     */
    public String mAddressId;
    /**
     * Holds the note captured when the queue starts, so every later poll sends the same text.
     */
    public String remark = "";
    /**
     * Non-null once the pay step starts; removeCallbacks acts only while this dialog is showing.
     */
    public KProgressHUD hud;

    /**
     * Created with no looper argument in the constructor, so it runs posted polls on the thread
     * that built the activity.
     */
    public Handler handler;
    /**
     * Queue ticket from the ticket request, resent unchanged with every poll.
     */
    public String idt;
    /**
     * Purchase notes from the summary; when non-empty, pay shows them in a dialog and queues only
     * after confirmation.
     */
    public String explain;
    /**
     * Starts true and is overwritten by the summary, so pay works before a summary arrives if an
     * address is set.
     */
    public boolean isCanToPay;
    /**
     * Made once and reused, so removeCallbacks can cancel the pending poll by passing the same
     * object.
     */
    public LoopRunnable loopRunnable;
    /**
     * Used only to number log lines.
     */
    public int count = 0;
    @BindView(R.id.rel_load_view)
    public RelativeLayout mLoadViewRel;
    /**
     * Set in onDestroy; scheduleNetWorkReq checks it so a poll answer that arrives after the
     * screen is gone posts nothing.
     */
    private boolean destroyed = false;

    public NewRetailConfirmOrderActivity() {
        handler = new Handler();
        count = 0;
        isCanToPay = true;
    }

    /**
     * 跳转
     */
    public static void forwardConfirmOrder(Context context, String orderId) {
        // The value passed in is stored under extra_goods_id, which initVariables reads back as
        // goodsId.
        Intent intent = new Intent(context, NewRetailConfirmOrderActivity.class);
        intent.putExtra("extra_goods_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Null if the extra is absent; no check is made before it is sent.
        goodsId = getIntent().getStringExtra("extra_goods_id");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_new_retail_confirm_order, "确认订单");

        this.initRecyclerView();

        // The load view's retry action reruns loadData, so an error or empty state can resend the
        // summary request.
        mLoadViewHelper = LoadHelperUtils.createLoadViewHelper(mLoadViewRel, () -> {
            loadData();
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // 确认订单
        sendConfirmOrderReq(goodsId);
    }

    private void initRecyclerView() {

        // The list is replaced later with setNewData; until then the list shows nothing.
        mAdapter = new NewRetailConfirmOrderGoodsListAdapter(mContext, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void bindDataToView(NewRetailConfirmOrderResp resp) {

        // 地址数据
        showAddressInfo(resp.address);

        // 商品数据
        List<NewRetailGoodsInfo> goodsList = resp.goodsList;
        mAdapter.setNewData(goodsList);

        // 购买须知
        explain = resp.explain;
        // The buy-description row stays hidden whatever explain holds; explain is only shown in
        // the pay dialog.
        mBuyDescLinear.setVisibility(View.GONE);

        // 订单金额提示
        String totalPriceExplain = resp.totalPriceExplain;
        // The price hint is shown only for non-empty text, so a null or "" value hides the row
        // instead of leaving an empty line.
        if (!TextUtils.isEmpty(totalPriceExplain)) {
            mOrderPriceTip.setVisibility(View.VISIBLE);
            mOrderPriceTip.setText(totalPriceExplain);
        } else {
            mOrderPriceTip.setVisibility(View.GONE);
        }

        // 待付款
        mNeedPayPriceText.setText("¥" + resp.totalPrice);

        // 付款提示
        isCanToPay = resp.hasCanPay();
        // When the server says a payment is already pending, the pay button is disabled and
        // relabelled, and onClick also returns early.
        toPayText.setEnabled(isCanToPay);
        toPayText.setText(isCanToPay ? "付款" : "您有待支付订单");
    }

    /**
     * 显示地址数据
     */
    private void showAddressInfo(AddressEntity entity) {
        // A null address, or one with neither id nor aid, shows the fill-address prompt and
        // returns without changing mAddressId.
        if (entity == null) {
            mAddressDetailLinear.setVisibility(View.GONE);
            mTvFillAddress.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(entity.getAid()) && TextUtils.isEmpty(entity.getId())) {
            mAddressDetailLinear.setVisibility(View.GONE);
            mTvFillAddress.setVisibility(View.VISIBLE);
            return;
        }
        mTvFillAddress.setVisibility(View.GONE);
        mAddressDetailLinear.setVisibility(View.VISIBLE);

        String itemId = entity.getId();
        // id wins over aid, for example id "" and aid "A7" give "A7"; receiver and phone below use
        // the same empty-first fallback.
        mAddressId = TextUtils.isEmpty(itemId) ? entity.getAid() : itemId;

        String itemReceiver = entity.getReceiver();
        String receiver = TextUtils.isEmpty(itemReceiver) ? entity.getName() : itemReceiver;
        mAddressReceiverText.setText(String.format("收货人：%s", receiver));

        String itemTel = entity.getTelphone();
        String mobile = TextUtils.isEmpty(itemTel) ? entity.getPhone() : itemTel;
        mAddressMobileText.setText(mobile);

        String itemProvince = entity.getProvinceName();
        // Each missing part becomes "" so the plain concatenation never prints null; province "P",
        // city null, area "D", address "X" give "PDX".
        String itemProvinceStr = TextUtils.isEmpty(itemProvince) ? "" : itemProvince;
        String itemCity = entity.getCityName();
        String itemCityStr = TextUtils.isEmpty(itemCity) ? "" : itemCity;
        String itemArea = entity.getDistrictName();
        String itemAreaStr = TextUtils.isEmpty(itemArea) ? "" : itemArea;
        String itemAddress = entity.getAddress();
        String itemAddressStr = TextUtils.isEmpty(itemAddress) ? "" : itemAddress;
        String detailAddress = itemProvinceStr + itemCityStr + itemAreaStr + itemAddressStr;
        mDetailAddressText.setText(detailAddress);
    }

    @OnClick({R.id.linear_address_detail, R.id.tv_fill_address, R.id.tv_to_pay})
    public void onClick(View view) {

        // Taps are dropped when the shared click throttle refuses them, before any id check.
        if (!CommonUtil.isClickAllowed()) {
            return;
        }

        int id = view.getId();

        if (id == R.id.linear_address_detail || id == R.id.tv_fill_address) {
            // Request code 1001 is the one onActivityResult matches to read the chosen address.
            SelectAddressActivity.start(this, 1001);
        } else if (id == R.id.tv_to_pay) {

            // The address check runs before the payable check, so a missing address always shows
            // the toast even when payment is blocked.
            if (TextUtils.isEmpty(mAddressId)) {
                showToast(getString(R.string.toast_fill_address_info));
                return;
            }
            if (!isCanToPay) return;

            if (!TextUtils.isEmpty(explain)) {
                String orderText = "<br />" + explain;
                ViewDialog.getInstance(NewRetailConfirmOrderActivity.this).showPurchaseNoticesDialog(this, orderText, new PurchaseNoticesDialogFragment.OnNoticesClickListener() {
                    @Override
                    public void onClick() {
                        // 排队取號
                        showPostLoadingDialog();
                        // The remark is read at confirm time, so text typed while the notes dialog
                        // was open is included.
                        remark = mEditRemark.getText().toString();
                        sendPreTakeOrderReq(goodsId, mAddressId, remark);
                    }
                });
            } else {
                // 排队取號
                showPostLoadingDialog();
                remark = mEditRemark.getText().toString();
                sendPreTakeOrderReq(goodsId, mAddressId, remark);
            }
        }
    }

    private void showPostLoadingDialog() {
        // Kept in hud so removeCallbacks can dismiss it; each pay tap builds a new one and
        // replaces the reference.
        hud = KProgressHUD.create(this).setStyleWithStrokeWidth(KProgressHUD.Style.SPIN_INDETERMINATE, false, 1).setDimAmount(0.5f).setBackgroundColor(mContext.getResources().getColor(R.color.white)).setDetailsLabelWithColor(getString(R.string.dialog_generate_processing), mContext.getResources().getColor(R.color.c_333333)).setCancelLabelWithColor(getString(R.string.dialog_exit_background), mContext.getResources().getColor(R.color.c_999999)).setCornerRadius(5f).setCancelable(false).setSize(280, 140).show2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored, so backing out of the picker keeps the current address.
        if (resultCode != Activity.RESULT_OK) return;

        if (1001 == requestCode) {
            AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("address");
            if (addressEntity != null) {
                // A returned address replaces the shown one and can change mAddressId used by
                // later polls.
                this.showAddressInfo(addressEntity);
            }
        }
    }

    private void sendConfirmOrderReq(String gid) {
        // Callbacks are moved to the main thread because each one updates views through the load
        // helper.
        HttpUtil.getNewRetailConfirmOrder(gid).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<NewRetailConfirmOrderResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // A timeout shows the error state, an error reply the empty state; both offer the
                // retry that reruns loadData.
                LoadHelperUtils.showState(mLoadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                LoadHelperUtils.showState(mLoadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess(BaseEntity<NewRetailConfirmOrderResp> baseEntity) {
                try {
                    NewRetailConfirmOrderResp orderDetails = baseEntity.getData();
                    if (orderDetails == null) {
                        LoadHelperUtils.showState(mLoadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        return;
                    }
                    LoadHelperUtils.showState(mLoadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                    // Any exception while binding the data switches the page to the empty state
                    // instead of leaving partial content.
                    bindDataToView(orderDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadHelperUtils.showState(mLoadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }

            }
        });
    }

    /**
     * 排队取号
     */
    private void sendPreTakeOrderReq(String gid, String aid, String remark) {
        HttpUtil.preTakeOrder(gid, aid, remark).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<CommonEntity>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // Failure dismisses the waiting dialog so the user can tap pay again.
                removeCallbacks();
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                removeCallbacks();
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<CommonEntity> baseEntity) {
                CommonEntity commonEntity = baseEntity.getData();
                // The ticket is stored in idt because LoopRunnable reads it from the field on
                // every later poll.
                idt = commonEntity.idt;

                // The first poll goes out at once; only later ones wait three seconds.
                sendLoopOrderReq(gid, aid, idt, remark);
            }
        });
    }

    /**
     * 轮询排队取号
     */
    private void sendLoopOrderReq(String gid, String aid, String idt, String remark) {
        HttpUtil.sendLoopTakeOrder(gid, aid, idt, remark).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                removeCallbacks();
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                removeCallbacks();
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<CommonOrderEntity> baseEntity) {
                try {
                    CommonOrderEntity commonOrderEntity = baseEntity.getData();
                    // An answer with no data ends the queue with a toast instead of polling again.
                    if (commonOrderEntity == null) {
                        removeCallbacks();
                        showToast(getString(R.string.dialog_data_cannot_be_null));
                        return;
                    }

                    // 判断orderId
                    String orderId = commonOrderEntity.oid;
                    // A non-empty order id ends the loop: the dialog is dismissed and the payment
                    // screen opens with that order. An empty id schedules the next poll three
                    // seconds later, so polling goes on until an id, an error, a cancel or
                    // destruction.
                    if (!TextUtils.isEmpty(orderId)) {
                        MDDLogUtil.printLog("------------>去支付=orderId=" + orderId);
                        removeCallbacks();

                        //  去支付
                        PayOrderAty.start(NewRetailConfirmOrderActivity.this, orderId, commonOrderEntity.orderNumber, "14", 27, 27);

                    } else {
                        // 轮询,3秒请求一次数据
                        scheduleNetWorkReq();
                    }
                } catch (Exception e) {
                    // An exception while reading the answer is only printed, and no further poll
                    // is scheduled.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing unless the progress dialog is showing; then it dismisses it, removes the
     * pending poll and resets count, which the log line then advances to 1.
     */
    private void removeCallbacks() {
        // 如果正在显示就dismiss,否则不处理
        if (hud != null && hud.isShowing3()) {
            hud.dismiss2();

            if (handler != null) {
                count = 0;
                handler.removeCallbacks(loopRunnable);
                MDDLogUtil.printLog("------>轮询---手动取消=" + (count++));
            }
        }
    }

    /**
     * 核心代码
     */
    private void scheduleNetWorkReq() {
        // After onDestroy no new poll is posted, which ends the loop even if an answer is still on
        // its way.
        if (destroyed) return;
        if (loopRunnable == null) {
            loopRunnable = new LoopRunnable();
        }
        // One delayed post per answer, so at most one poll is pending at a time in this flow.
        handler.postDelayed(loopRunnable, 3000);
        MDDLogUtil.printLog("------>轮询---发起=" + (count++));
    }

    public View.OnClickListener onCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Goes through removeCallbacks, so it stops polling only while the dialog is showing.
            removeCallbacks();
        }
    };

    /**
     * 取消
     */
    public DialogInterface.OnCancelListener dialogCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            count = 0;
            dialog.dismiss();
            // Unlike removeCallbacks, this removes the pending poll whether or not the dialog is
            // still showing.
            handler.removeCallbacks(loopRunnable);
            MDDLogUtil.printLog("------>轮询---点击外部取消=" + (count++));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On leaving the screen, hides the dialog and stops a pending poll; a poll answer that
        // arrives later schedules no other.
        destroyed = true;
        removeCallbacks();
        // Removes the pending poll even when the dialog was already dismissed, which
        // removeCallbacks alone would skip.
        if (loopRunnable != null) {
            handler.removeCallbacks(loopRunnable);
        }
    }

    /**
     * 轮询处理类
     */
    public class LoopRunnable implements Runnable {

        /**
         * Built only inside this activity by scheduleNetWorkReq; as an inner class, each run reads
         * goodsId, mAddressId, idt and remark from their current field values.
         */
        private LoopRunnable() {
        }

        @Override
        public void run() {
            MDDLogUtil.printLog("------>轮询---执行次数=" + (count++));
            // Each run sends one poll whose success path decides whether scheduleNetWorkReq posts
            // this runnable again.
            sendLoopOrderReq(goodsId, mAddressId, idt, remark);
        }
    }
}

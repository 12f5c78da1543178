/*
 * Hosts the payment fragment and hands it a PaymentOpResult callback that cannot travel in an
 * Intent. start parks the callback in a static slot, onCreate moves it into the instance and into
 * the fragment, and onDestroy clears the slot when the screen closes for good. Back presses open a
 * confirmation dialog; only giving up reports onBack and finishes.
 */
package com.zennerel.client.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.payment.fragment.PaymentCenterFragment;
import com.zennerel.client.payment.presenter.PaymentOpResult;
import com.zennerel.client.ui.dialog.CommonDialog;

import java.util.LinkedHashMap;

/**
 * 收银台：承载PaymentCenterFragment,支付结果通过PaymentOpResult回调给发起方
 */
public class PaymentCenterActivity extends BaseRootActivity {

    //待交给新页面的结果回调(回调对象不随Intent传递)
    private static PaymentOpResult pendingResult;

    public PaymentOpResult paymentResult;
    public Dialog giveupDialog;

    public static void start(Context context, LinkedHashMap<String, Object> params, PaymentOpResult paymentResult) {
        // Only the latest callback is kept; a second start before the first screen's onCreate
        // replaces it.
        pendingResult = paymentResult;
        BaseRootActivity.start(context, params, PaymentCenterActivity.class);
    }

    /**
     * @param isFinishedRoot 支付完成后是否退回到发起页面
     * @param offset         退回时的偏移量
     */
    public static void start(Activity activity, LinkedHashMap<String, Object> params, boolean isFinishedRoot, int offset, PaymentOpResult paymentResult) {
        pendingResult = paymentResult;
        BaseRootActivity.start(activity, params, PaymentCenterActivity.class, isFinishedRoot, offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_carrier, "收银台");
        // After process death the static slot is empty, so this is null; the give-up path checks
        // for that.
        paymentResult = pendingResult;
        // Only a fresh start adds the fragment; on recreation the restored fragment just gets the
        // callback again, since adding would stack a second copy.
        if (savedInstanceState == null) {
            PaymentCenterFragment fragment = PaymentCenterFragment.newInstance(getAllExtraParameter(), paymentResult);
            getSupportFragmentManager().beginTransaction().add(R.id.fg_base_carrier_container, fragment).commit();
        } else {
            ((PaymentCenterFragment) getSupportFragmentManager().findFragmentById(R.id.fg_base_carrier_container)).paymentResult = paymentResult;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the slot only when really closing and still holding its own callback, so rotation
        // keeps it and a newer start's callback survives.
        if (isFinishing() && pendingResult == paymentResult) {
            pendingResult = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself.
        showGiveupToPayDialogTip();
    }

    /**
     * 确认是否放弃支付,放弃则关闭收银台
     */
    public void showGiveupToPayDialogTip() {
        if (isFinishing()) {
            return;
        }
        // Repeated back presses reuse the visible dialog instead of stacking new ones.
        if (giveupDialog != null && giveupDialog.isShowing()) {
            return;
        }
        giveupDialog = new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent("确定要放弃支付吗?")
                .setLeftButton("放弃", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before finish so the dialog window does not outlive the
                        // activity.
                        giveupDialog.dismiss();
                        if (paymentResult != null) {
                            paymentResult.onBack();
                        }
                        finish();
                    }
                })
                .setRightButton("继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveupDialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
        giveupDialog.show();
    }
}

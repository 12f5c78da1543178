/*
 * Shows the user's payment card inside R.id.fl_container, either as a BindedCardFragment with card
 * details or as an InputCardInfoFragment entry form. Each onResume calls initView. With
 * isNeedNetwork set, it runs the judgeDepositCard request: a successful response swaps in the
 * bound-card view, and error code 1001 swaps in the entry form. Without the flag, the form is
 * shown directly from the intent extras. A RESULT_OK for request 1005 sets bindingSuccessfully,
 * and the back key and the title-bar left button then report RESULT_OK to the caller. onPause
 * cancels any pending request.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.model.BankCardInfo;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.BindedCardFragment;
import com.zennerel.client.ui.fragment.InputCardInfoFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付卡管理
 */
public class PayCardActivity extends TitleBarAty {
    /**
     * Intent extra key. initVariables defaults it to true when absent, so callers that omit it
     * take the network path.
     */
    public final static String IS_NEED_NETWORK = "is_need_network";

    public BindedCardFragment bindedCardFragment;
    public InputCardInfoFragment inputCardInfoFragment;

    public boolean isNeedNetwork;

    /**
     * The initial "" does not survive startup: initVariables overwrites it with getStringExtra,
     * which yields null when the extra is missing.
     */
    public String msgCode = "";
    public String id;

    // 是否绑定成功了
    public boolean bindingSuccessfully;
    /**
     * Passed to the entry form only on the offline path; the 1001 error branch builds the form
     * from msgCode alone.
     */
    public String userBankCard;
    public String userIDCard;

    /**
     * Kept so onPause can cancel the request; each onResume replaces it with a new subscription.
     */
    private Subscription bankCardInfoSubscription;

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        isNeedNetwork = intent.getBooleanExtra(IS_NEED_NETWORK, true);
        msgCode = intent.getStringExtra("msg_code");
        id = intent.getStringExtra("id");

        userBankCard = intent.getStringExtra("extra_bank_card_user");
        userIDCard = intent.getStringExtra("extra_id_card");

        // Reset here, so a result code reaches the caller only after a RESULT_OK for request 1005
        // in this instance.
        bindingSuccessfully = false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_pay_card, createTitleBar());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1005 with RESULT_OK counts as a successful binding; this screen then
        // passes RESULT_OK on and closes itself.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            bindingSuccessfully = true;
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a prior success no result is set here, so the caller receives Android's default
        // cancelled result.
        if (bindingSuccessfully) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the card state or
        // re-checks the form.
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The request is sent again by onResume.
        if (bankCardInfoSubscription != null && !bankCardInfoSubscription.isUnsubscribed()) {
            bankCardInfoSubscription.unsubscribe();
        }
    }

    private TitleBar createTitleBar() {
        TitleBar bar = new TitleBar.Builder(mContext)
                .setTitle(getResources().getString(R.string.title_bank_card_mamage))
                .build();
        // Mirrors onBackPressed's result logic, but calls finish directly instead of going through
        // the back handling.
        bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindingSuccessfully) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        return bar;
    }

    private void initView() {
        if (isNeedNetwork) {
            sendGetBankCardInfoReq();
        } else {
            // Adds the form only when it is not already attached, so repeated resumes do not stack
            // copies; any bound-card view is removed afterwards.
            if (inputCardInfoFragment == null || !inputCardInfoFragment.isAdded()) {
                addFragment(R.id.fl_container, inputCardInfoFragment = InputCardInfoFragment.newInstance(id, msgCode, userBankCard, userIDCard));
            }
            if (null != bindedCardFragment && bindedCardFragment.isAdded()) {
                removeFragment(bindedCardFragment, false);
            }
        }
    }

    private void sendGetBankCardInfoReq() {
        // Results are delivered on the main thread because every callback below changes fragments
        // or shows a toast.
        bankCardInfoSubscription = HttpUtil
                .judgeDepositCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new NetSubscriber<BaseEntity<BankCardInfo>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String msg, String desc) {
                        super.onError(code, msg, desc);
                        // Only error code 1001 switches to the entry form; other codes get nothing
                        // beyond the base handling. The early return keeps a second form from
                        // being added when the request repeats on a later resume.
                        if (code == 1001) {
                            if (inputCardInfoFragment != null && inputCardInfoFragment.isAdded())
                                return;
                            // 跳转绑定银行卡
                            inputCardInfoFragment = InputCardInfoFragment.newInstance(msgCode);
                            addFragment(R.id.fl_container, inputCardInfoFragment);
                            if (null != bindedCardFragment && bindedCardFragment.isAdded()) {
                                removeFragment(bindedCardFragment, false);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<BankCardInfo> response) {
                        try {
                            BankCardInfo bankCardInfo = response.getData();
                            // The old bound-card view is removed before the new one is added, so
                            // refreshed data replaces it rather than stacking. Any exception here
                            // is printed, and the fragments stay as they were.
                            if (null != bindedCardFragment && bindedCardFragment.isAdded()) {
                                removeFragment(bindedCardFragment, false);
                            }
                            bindedCardFragment = BindedCardFragment.newInstance(bankCardInfo);
                            addFragment(R.id.fl_container, bindedCardFragment);
                            if (null != inputCardInfoFragment && inputCardInfoFragment.isAdded()) {
                                removeFragment(inputCardInfoFragment, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * Plain startActivity, so no result comes back to the caller even after a successful binding.
     */
    public static void start(Context context, boolean isNeedNetwork, String id, String msgCode, String userBankCard, String userIDCard) {
        Intent intent = new Intent(context, PayCardActivity.class);
        intent.putExtra(PayCardActivity.IS_NEED_NETWORK, isNeedNetwork);
        intent.putExtra("id", id);
        intent.putExtra("msg_code", msgCode);
        intent.putExtra("extra_bank_card_user", userBankCard);
        intent.putExtra("extra_id_card", userIDCard);

        context.startActivity(intent);
    }

    /**
     * The for-result entry point always uses the network path and sets no id, msg_code or card
     * extras, so those fields read null.
     */
    public static void start(final Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PayCardActivity.class);
        intent.putExtra(PayCardActivity.IS_NEED_NETWORK, true);
        activity.startActivityForResult(intent, requestCode);
    }
}

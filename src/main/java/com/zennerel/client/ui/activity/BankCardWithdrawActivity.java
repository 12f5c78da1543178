/*
 * Shows a bank-card withdrawal form and submits the request that matches a numeric withdrawal
 * type. start packs a PostalShowResp and the type, as a string, into the intent, and initVariables
 * reads them back. loadData fills in the card label, balance hint and fee text and builds the
 * confirmation dialog holder. Each edit to the amount toggles the commit button and, for some
 * types, recomputes the fee rate from a tiered table. Commit checks the amount against the balance
 * and opens the dialog, whose confirm callback sends one of four network requests using the shared
 * postalShowResp, amount and type fields.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.AgentIncomeCenterEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.StoreBalanceUpdateEvent;
import com.zennerel.client.model.net.withdraw.IntervalOfPoundage;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.GetCashConfirmHolder;
import com.zennerel.client.util.MoneyInputFilter;

import core.base.log.MDDLogUtil;
import core.base.utils.StringUtil;
import core.base.utils.TextEffectUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 描    述：银行卡提现
 */
public class BankCardWithdrawActivity extends TitleBarAty implements GetCashConfirmHolder.OnCallback {
    /**
     * Withdrawal type codes stored in type; onCallback and textChangeEvent also branch on the bare
     * numbers 5, 6, 8, 9, 12 and 13, which have no constant here.
     */
    public static final int GET_CASH_TYPE_MEMBER = 1;
    public static final int GET_CASH_TYPE_AGENT = 2;
    public static final int GET_CASH_TYPE_BROKER = 3;
    // 4：经纪人直属会员
    public static final int GET_CASH_TYPE_BROKER_DIRECT_MEMBER = 4;
    /**
     * Intent keys written by start and read back in initVariables; the cash type travels as a
     * String, not an int.
     */
    public static final String EXTRA_POSTAL_SHOW = "extra_postal_show";
    public static final String EXTRA_CASH_TYPE = "extra__cash_type";
    /**
     * These public view fields are assigned and cleared by BankCardWithdrawActivity_ViewBinding,
     * so they are null before binding and after unbind.
     */
    @BindView(R.id.tv_which_bank_card)
    public TextView tvWhichBankCard;
    @BindView(R.id.edt_enter_count)
    public EditText edtEnterCount;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_percentage_to_take)
    public TextView tvPercentageToTake;
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    /**
     * Created in loadData only when the response and bank details are present; clickEvent and the
     * confirm callback depend on it.
     */
    public GetCashConfirmHolder getCashConfirmHolder;
    /**
     * Withdrawal details taken from the intent (bank, balance, fee settings and payout timing);
     * clickEvent also writes the entered amount into it.
     */
    public PostalShowResp postalShowResp;
    /**
     * Trimmed amount text captured in clickEvent and submitted later by onCallback, so it holds
     * the value from the moment the dialog opened.
     */
    public String amount;
    /**
     * Starts as member; initVariables overwrites it, and onCallback may turn 5 into 4.
     */
    public int type = GET_CASH_TYPE_MEMBER;//提现类型

    /**
     * The response must be Serializable to travel as an extra; strType is parsed later with
     * Integer.valueOf, so it should be a decimal number string or empty.
     */
    public static void start(Context context, PostalShowResp postalShowResp, String strType) {
        Intent intent = new Intent(context, BankCardWithdrawActivity.class);
        intent.putExtra(EXTRA_POSTAL_SHOW, postalShowResp);
        intent.putExtra(EXTRA_CASH_TYPE, strType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        postalShowResp = (PostalShowResp) intent.getSerializableExtra(EXTRA_POSTAL_SHOW);
        String strType = intent.getStringExtra(EXTRA_CASH_TYPE);
        MDDLogUtil.v("strType", strType);
        // A null or empty extra falls back to "1", that is GET_CASH_TYPE_MEMBER.
        type = Integer.valueOf(TextUtils.isEmpty(strType) ? "1" : strType);
        MDDLogUtil.v("type", type);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_get_cash, "提现");
        // setFilters replaces any existing filters on the amount field with MoneyInputFilter
        // alone.
        InputFilter[] filters = {new MoneyInputFilter()};
        edtEnterCount.setFilters(filters);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without the response nothing else on screen is filled in, and getCashConfirmHolder stays
        // null.
        if (null == postalShowResp) {
            showToast(getString(R.string.text_operating_fail));
            return;
        }
        String bankName = postalShowResp.getBankName();
        String bankShortNumber = postalShowResp.getBankShortNumber();
        // A missing bank name or card tail also stops here, before the fee text, balance hint and
        // dialog holder are set up.
        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankShortNumber)) {
            return;
        }
        tvWhichBankCard.setText(String.format("%s(%s)", bankName, bankShortNumber));
        String poundage = postalShowResp.getPoundage();
        // The static poundage is shown first; setColorfulText hides the fee line when it is empty,
        // "0" or "0%".
        if (TextUtils.isEmpty(poundage)) {
            setColorfulText("");
        } else {
            setColorfulText(poundage + "%");
        }
        // getTotalCount is shown as is; clickEvent strips commas from it before comparing.
        edtEnterCount.setHint("当前可提现的余额" + postalShowResp.getTotalCount() + "元");

        getCashConfirmHolder = new GetCashConfirmHolder(mContext);
        getCashConfirmHolder.setCallback(this);
    }


    /**
     * Runs on every change to the amount field through the TextWatcher wired in the binding class,
     * including changes made by setText.
     */
    @OnTextChanged({R.id.edt_enter_count})
    public void textChangeEvent(CharSequence s) {
        MDDLogUtil.v("length", s.toString().length());
        if (null == postalShowResp) {
            return;
        }
        // An empty field disables commit and, for the tiered-fee types, hides the fee line; other
        // types keep the static poundage text from loadData.
        if (s.toString().length() == 0) {
            btnCommit.setEnabled(false);
            if (type == 6 || type == GET_CASH_TYPE_MEMBER || type == 8 || type == 9) {
                setColorfulText("");
            }

        } else {
            btnCommit.setEnabled(true);
            // Only types 1, 6, 8 and 9 recompute the fee from the interval table; when there is no
            // table, the previous fee text stays.
            if (type == 6 || type == GET_CASH_TYPE_MEMBER || type == 8 || type == 9) {
                IntervalOfPoundage intervalOfPoundage = postalShowResp.getIntervalOfPoundage();
                if (intervalOfPoundage != null) {
                    String inputStr = s.toString();
                    // The parsed value is the amount that calculatePercentage compares against
                    // each tier edge.
                    double edge = StringUtil.toDouble(inputStr);
                    String percent = calculatePercentage(intervalOfPoundage, edge);
                    MDDLogUtil.v("percent", percent);
                    setColorfulText(percent);
                }

            }
        }
    }


    /**
     * 文字颜色处理
     */
    private void setColorfulText(String percent) {
        int color = getResources().getColor(R.color.text_pink);
        SpannableStringBuilder spannableStringBuilder;
        String reference;

        // Number shown before the payout note: 1 when the fee line is hidden, 2 when it is shown,
        // so the two lines read as a numbered list.
        int position = 1;

        // Hiding leaves tvPercentageToTake GONE; otherwise, for example, "0.6%" builds pstr +
        // "0.6%" + "手续费" with only "0.6%" coloured.
        if (TextUtils.isEmpty(percent) || percent.equals("0") || percent.equals("0%")) {
            tvPercentageToTake.setVisibility(View.GONE);
            position = 1;
        } else {
            String pstr = getResources().getString(R.string.extips_of_percentage_to_take);
            reference = pstr + percent + "手续费";

            spannableStringBuilder = TextEffectUtils.buildColorSpan(reference, color, pstr.length(), pstr.length() + percent.length());
            tvPercentageToTake.setText(spannableStringBuilder);
            tvPercentageToTake.setVisibility(View.VISIBLE);

            position = 2;
        }


        // Requires postalShowResp to be non-null; both callers return before this without it.
        String setDay = postalShowResp.getSetDay();
        String setHour = postalShowResp.getSetHour();
        // An empty hour falls back to a fixed three-working-day text, so setHour is never empty
        // below.
        if (TextUtils.isEmpty(setHour)) {
            setHour = "3个工作日";
        }

        final String strFooterStr = setHour + "到账，请注意查收";

        if (!TextUtils.isEmpty(setDay)) {
            reference = position + "." + setDay + "可申请提现，提现后";
            // The suffix "可申请提现，提现后" is nine characters, so ending at reference.length() - 9
            // colours only setDay; for example, position 2 with setDay "周三" gives "2.周三可申请提现，提现后"
            // and colours indices 2 to 3.
            spannableStringBuilder = TextEffectUtils.buildColorSpan(reference, color, String.valueOf(position + ".").length(), reference.length() - 9);
            // The suffix after setHour is eight characters, so ending at strFooterStr.length() - 8
            // colours exactly setHour.
            SpannableStringBuilder spannableStringBuilder1 = TextEffectUtils.buildColorSpan(strFooterStr, color, "".length(), strFooterStr.length() - 8);
            tvDesc.setText(spannableStringBuilder.append(spannableStringBuilder1));
        } else {
            reference = position + ".提现后" + setHour + "到账，请注意查收";
            // The span skips "N." and "提现后", then covers exactly the characters of setHour.
            int start = (position + ".提现后").length();
            spannableStringBuilder = TextEffectUtils.buildColorSpan(reference, color, start, start + setHour.length());
            tvDesc.setText(spannableStringBuilder);
        }
    }

    @OnClick({R.id.btn_commit})
    public void clickEvent(View v) {
        // Only the bound commit id is handled; any other view reaching this handler does nothing.
        if (v.getId() == R.id.btn_commit) {
            try {
                amount = edtEnterCount.getText().toString();
                if (!TextUtils.isEmpty(amount)) {
                    amount = amount.trim();
                }

                String resultCount = postalShowResp.getTotalCount();
                // A missing balance counts as zero, so any positive amount is then refused.
                if (TextUtils.isEmpty(resultCount)) {
                    resultCount = "0";
                }

                // An empty or non-numeric amount makes BigDecimal throw; the catch below prints it
                // and no dialog opens.
                BigDecimal enterBigDecimal = new BigDecimal(amount);

                // Commas are removed so that a balance such as "1,200.50" parses as "1200.50".
                if (resultCount.contains(",")) {
                    resultCount = resultCount.replaceAll(",", "");
                }
                BigDecimal totalBigDecimal = new BigDecimal(resultCount);

                // Exact decimal comparison that allows an amount equal to the balance: "1200.50"
                // passes, but "1200.51" is refused.
                if (enterBigDecimal.compareTo(totalBigDecimal) > 0) {
                    showToast(getString(R.string.toast_amount_exceeds_withdraw));
                    return;
                }

                // The entered amount is stored on the shared response before showPostalInfo
                // receives it.
                postalShowResp.setInputCount(amount);
                getCashConfirmHolder.showPostalInfo(postalShowResp);
                // The dialog wraps the holder, whose callback (set in loadData) leads back to
                // onCallback.
                ConfigBean configBean = StyledDialog.buildCustom(getCashConfirmHolder);
                getCashConfirmHolder.assingDatasAndEvents(mContext, configBean);
                configBean.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCallback(int confirmType) {
        // Only confirmType 1 submits; any other value is ignored and the screen stays open.
        if (confirmType == 1) {
            // amount is normally set by clickEvent; the "0" default keeps the senders from
            // receiving empty text.
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }
            if (type == 8) {
                // 服务机构提现
                sendAgentWithdrawReq(amount);
            } else if (type == 9) {
                // 用户提现红包余额
                sendConsumerRedEnvelopeWithdrawReq(amount);
            } else if (type == 12) {
                // 商家提现服务商余额
                sendWithdrawHttpRequest(amount, type);
            } else if (type == 13) {
                // 服务商提现平台余额
                sendWithdrawHttpRequest(amount, type);
            } else {
                // Type 5 is rewritten to 4 in the field itself, so any later submission from this
                // screen also uses 4.
                if (type == 5) {
                    type = GET_CASH_TYPE_BROKER_DIRECT_MEMBER;
                }
                // Every type not matched above, including 1 to 4 and 6, goes through applyPostal
                // with its numeric type.
                sendHttpWithdrawRequest(amount, type);
            }
        }
    }

    /**
     * @param amount 提现金额
     */
    private void sendAgentWithdrawReq(String amount) {
        // Results arrive on the main thread; success posts AgentIncomeCenterEvent before closing
        // with RESULT_OK, while timeouts and errors only show the message.
        HttpUtil.sendWithdrawalApply2(amount).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String strErrorMsg) {
                super.onConnectionTimeout(strErrorMsg);
                showToast(strErrorMsg);
            }

            @Override
            public void onError(int exceptionCode, String strErrorMsg, String strMethodName) {
                super.onError(exceptionCode, strErrorMsg, strMethodName);
                showToast(strErrorMsg);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                showToast(getString(R.string.toast_commit_withdraw));
                EventClient.postEvent(new AgentIncomeCenterEvent());
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 经纪人提现 佣金  会员-公司
     *
     * @param amount 提现金额
     * @param type   2：经纪人提现  3 经纪人提现自己的收益
     */
    private void sendHttpWithdrawRequest(String amount, int type) {
        // Success posts StoreBalanceUpdateEvent, returns RESULT_OK and closes; timeouts and errors
        // only show the message and keep the screen open.
        HttpUtil.applyPostal(amount, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String strErrorMsg) {
                super.onConnectionTimeout(strErrorMsg);
                showToast(strErrorMsg);
            }

            @Override
            public void onError(int exceptionCode, String strErrorMsg, String strMethodName) {
                super.onError(exceptionCode, strErrorMsg, strMethodName);
                showToast(strErrorMsg);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                try {
                    showToast(getString(R.string.toast_commit_withdraw));
                    EventClient.postEvent(new StoreBalanceUpdateEvent());
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }



    //-----------------------------------------------------------商家、服务商提现开始
    private String calculatePercentage(IntervalOfPoundage intervalOfPoundage, double enterMoney) {
        // Defaults to "0%", which setColorfulText treats as no fee; an empty or zero
        // withdrawChargeLast keeps that default.
        String percent = "0%";
        try {

            String withdrawChargeLast = intervalOfPoundage.getWithdrawChargeLast();
            MDDLogUtil.v("withdrawChargeLast", withdrawChargeLast);
            if (!TextUtils.isEmpty(withdrawChargeLast) && !withdrawChargeLast.equals("0") && !withdrawChargeLast.equals("0%")) {
                percent = withdrawChargeLast;
                // Tiers are read by reflection from withdrawChargeMoney1..7 and
                // withdrawCharge1..7. The first edge greater than the amount picks its rate, and
                // an empty edge ends the scan with withdrawChargeLast. For example, with edges 100
                // and 500, rates 1% and 0.5% and last 0.3%, an amount of 300 gives 0.5% and 800
                // gives 0.3%.
                for (int i = 1; i <= 7; i++) {
                    Field field = intervalOfPoundage.getClass().getDeclaredField("withdrawChargeMoney" + i);
                    String content = field.get(intervalOfPoundage).toString();

                    MDDLogUtil.v("content", content);

                    if (!TextUtils.isEmpty(content)) {
                        double edge = StringUtil.toDouble(content);
                        MDDLogUtil.v("edge", edge);
                        // The comparison is strict, so an amount equal to an edge falls to the
                        // next tier.
                        if (edge > enterMoney) {
                            percent = intervalOfPoundage.getClass().getDeclaredField("withdrawCharge" + i).get(intervalOfPoundage).toString();
                            MDDLogUtil.e("withdraw->" + field.get(intervalOfPoundage).toString() + "  percent->" + percent);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        break;
                    }
                }

            }
        } catch (Exception ex) {
            // A missing field, an inaccessible field or a null value lands here, and the percent
            // reached so far is returned.
            ex.printStackTrace();
        }

        return percent;
    }

    /**
     * Prints every declared field of obj with its value to standard output, opening private access
     * temporarily for each read.
     */
    public static void getObjAttr(Object obj) {
        Field[] fields = obj.getClass().getDeclaredFields();//利用反射获取所有的定义的bean属性

        for (Field field : fields) {
            //获取属性的名字
            String name = field.getName();

            try {
                //默认是false,私有不能访问
                boolean acce = field.isAccessible();
                if (acce == false) {//打开私有访问
                    field.setAccessible(true);
                }

                Object value = field.get(obj);

                System.out.println("postalshowresp->" + "变量： " + name + " = " + value);//遍历属性值
                // Access is reset only for fields that were closed before, so fields that were
                // already accessible keep their state.
                if (acce == false) {
                    field.setAccessible(false);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
// -------------------------------------------------------商家、服务商提现结束


    /**
     * 商家、服务商，会员，经纪人提现平台余额等提现申请
     *
     * @param amount
     */
    private void sendWithdrawHttpRequest(String amount, int type) {
        // Multiplies the entered amount by 100 and drops any remaining fraction: "12.345" becomes
        // 1234.500, and ROUND_DOWN at scale 0 gives "1234", truncated rather than rounded.
        BigDecimal billBigDecimal = new BigDecimal(amount);
        BigDecimal multiplyBigDecimal = new BigDecimal("100");
        billBigDecimal = billBigDecimal.multiply(multiplyBigDecimal);
        billBigDecimal = billBigDecimal.setScale(0, BigDecimal.ROUND_DOWN);

        String extMoney = billBigDecimal.toString();

        // The type is sent as the btype string, alongside a fixed optid of "1".
        sendQueueRedEnvelopeWithdrawReq("1", String.valueOf(type), extMoney);
    }

    /**
     * 会员红包提现等队列、排队提现申请
     */
    private void sendQueueRedEnvelopeWithdrawReq(String optid, String btype, String amount) {
        // Unlike sendAgentWithdrawReq and sendHttpWithdrawRequest, success here posts no event; it
        // only shows a toast, returns RESULT_OK and finishes.
        HttpUtil.initiateRedEnvelopeWithdraw(optid, btype, amount).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String strErrorMsg) {
                super.onConnectionTimeout(strErrorMsg);
                showToast(strErrorMsg);
            }

            @Override
            public void onError(int exceptionCode, String strErrorMsg, String strMethodName) {
                super.onError(exceptionCode, strErrorMsg, strMethodName);
                showToast(strErrorMsg);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                showToast(getString(R.string.toast_commit_withdraw));
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 会员提现红包余额
     */
    private void sendConsumerRedEnvelopeWithdrawReq(String amount) {
        // Sends the amount text as entered, unscaled, unlike sendWithdrawHttpRequest.
        HttpUtil.withdrawConsumerRedEnvelope(amount).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String strErrorMsg) {
                super.onConnectionTimeout(strErrorMsg);
                showToast(strErrorMsg);
            }

            @Override
            public void onError(int exceptionCode, String strErrorMsg, String strMethodName) {
                super.onError(exceptionCode, strErrorMsg, strMethodName);
                showToast(strErrorMsg);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                showToast(getString(R.string.toast_commit_withdraw));
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}

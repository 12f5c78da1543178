/*
 * Collects the holder name, card number, bank, branch and ID number needed to bind a bank card,
 * and then either submits them or passes them on to the verification-code screen. Arguments are
 * read once the layout is set. A holder name or ID number that is supplied is shown and locked.
 * Five text-change handlers keep the filled flags and enable the commit button only when all five
 * fields have text. A 19-digit card number starts a lookup that fills in the bank name. Static
 * fields keep the entered values across instances: commit and onPause write them, initTextData
 * reads part of them back, and the msgCode-only factory clears them.
 */
package com.zennerel.client.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BankCheckResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.GetVerificationCodeBankCardActivity;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.application.AppManager;
import core.base.log.ToastUtil;
import core.base.utils.AssetsUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.editText.ContentWithSpaceEditText;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>类描述：绑定银行卡输入信息页</p>
 */
public class InputCardInfoFragment extends BasicFragment {
    /**
     * bundle key
     */
    public static final String ID = "id";
    /**
     * Argument keys; newInstance writes them and initVariables reads them back.
     */
    public static final String MSG_CODE = "msg_code";
    public static final String EXTRA_BANK_CARD_USER = "extra_bank_card_user";
    public static final String EXTRA_ID_CARD = "extra_id_card";

    /**
     * views
     */
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    @BindView(R.id.tv_introduction)
    public TextView tvIntroduction;

    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_card_num)
    public ContentWithSpaceEditText edtCardNum;
    @BindView(R.id.edt_bank)
    public EditText edtBank;
    @BindView(R.id.edt_bank_branch)
    public EditText edtBankBranch;
    @BindView(R.id.edt_id_card)
    public EditText edtIdCard;

    /**
     * data
     */
    public String id, msgCode, userBankCard, userIDCard;
    /**
     * Each flag is written only by its own field's text handler. An empty field clears its flag
     * and disables commit. A non-empty field re-enables commit only if the other four flags are
     * already true.
     */
    public boolean filledBank,filledName,filledCard,filledBranch,filledIdCard;
    /**
     * Set to true in initVariables and passed as-is to the verification-code activity.
     */
    public boolean isFirstBind;

    /**
     * Static, so the values outlive this fragment and are shared by every instance. initTextData
     * restores only bindBank, bindBankCard and bankBranch; the name and ID number are not restored
     * from here.
     */
    public static String bindName = "";
    public static String bindBankCard = "";
    public static String bindBank = "";
    public static String bankBranch = "";
    public static String idCard = "";

    @Override
    public void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        setContentView(R.layout.fragment_input_card_info);
        initVariables();
        initTextData();
    }

    private void initVariables() {

        this.isFirstBind = true;
        Bundle bundle = getArguments();
        // Without arguments, msgCode stays null, so commit takes the verification-code branch.
        if (bundle != null) {
            this.id = bundle.getString(ID);
            this.msgCode = bundle.getString(MSG_CODE);
            this.userBankCard = bundle.getString(EXTRA_BANK_CARD_USER);
            this.userIDCard = bundle.getString(EXTRA_ID_CARD);
        }
    }

    private void initTextData() {
        // Puts a coloured label first; the explanatory text is appended after it.
        tvIntroduction.append(FontColorUtils.getColorText(getApplicationContext(), R.color.txt_tip, "说明："));
        // The two-point note is shown only when neither the holder name nor the ID number was
        // supplied; otherwise a single-sentence note is shown.
        if (TextUtils.isEmpty(userBankCard) && TextUtils.isEmpty(userIDCard)) {
            tvIntroduction.append("\n");
            tvIntroduction.append("1.持卡人和身份证号将是您提现时的重要依据，填写后不可更改!");

            tvIntroduction.append("\n");
            tvIntroduction.append("2.目前只支持绑定一张银行卡，请认真核对填写避免造成不必要的损失，若有问题，请及时联系客服");

        }else{
            tvIntroduction.append("请绑定本人银行卡，目前只支持绑定一张，请认真核对填写避免造成不必要的损失，若有问题，请及时联系客服!");
        }
        // Supplied values are made non-focusable so the user cannot edit them.
        if (!TextUtils.isEmpty(userBankCard)){
            edtName.setText(userBankCard);
            edtName.setFocusable(false);
            edtName.setFocusableInTouchMode(false);
        }
        if (!TextUtils.isEmpty(userIDCard)){
            edtIdCard.setText(userIDCard);
            edtIdCard.setFocusable(false);
            edtIdCard.setFocusableInTouchMode(false);
        }
        // Restores the saved bank, card and branch if any one of them is non-empty. A saved empty
        // value overwrites the field with an empty string.
        if (!TextUtils.isEmpty(bindBank)||!TextUtils.isEmpty(bindBankCard)||!TextUtils.isEmpty(bankBranch)){
            edtBank.setText(bindBank);
            edtCardNum.setText(bindBankCard);
            edtBankBranch.setText(bankBranch);
        }
    }

    @OnClick({R.id.btn_commit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
              // The trimmed inputs are stored in the statics before branching, so a later instance
              // can restore them.
              bindName = edtName.getText().toString().trim();
              bindBankCard = edtCardNum.getText().toString().trim();
              bindBank = edtBank.getText().toString().trim();
              bankBranch = edtBankBranch.getText().toString().trim();
              idCard = edtIdCard.getText().toString().trim();
              // An empty or null msgCode hands the raw values to the verification-code activity
              // with request code 1005. Otherwise the bind is submitted here and the host activity
              // is registered so it can be removed on success.
              if (TextUtils.isEmpty(msgCode)) {
                  GetVerificationCodeBankCardActivity.start(getActivity(), isFirstBind, bindName, bindBankCard,
                          bindBank, bankBranch, idCard, id, 1005);
              } else {
                  // Only this path strips spaces from the card number, e.g. "6222 0211 0000 1234
                  // 567" becomes 19 digits; the activity path gets the spaced form.
                  bindBankCardVerify(id,bindName, bindBankCard.replace(" ", ""), bindBank, bankBranch, idCard);
                  AppManager.getAppManager().addActivity((Activity) mContext);
              }
            default:
                break;
        }
    }

    private void bindBankCardVerify(String id,String name,String card,String bank,String bankBranch,String idCard){

        // Sends the bind request together with the stored msgCode; results are delivered on the
        // main thread.
        HttpUtil.bindBankCard2(id,msgCode,name,card,bank,bankBranch,idCard)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg,String data) {
                        // On failure only the server message is shown; the fields and the host
                        // activity are left as they were.
                        ToastUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity obj) {

                        ToastUtil.showToast(mContext, "银行卡绑定成功");
                        // On success the host is unregistered and finished, and any open
                        // verification-code activity is closed as well.
                        AppManager.getAppManager().removeActivity((Activity) mContext);
                        getActivity().finish();
                        AppManager.getAppManager().finishActivity(GetVerificationCodeBankCardActivity.class);
                    }
                });

    }

    @OnTextChanged(R.id.edt_bank)
    public void bankTextChangeEvent(CharSequence text) {
        if (text.toString().isEmpty()){
            filledBank = false;
            btnCommit.setEnabled(false);
        }else{
            filledBank =true;
            // Uses non-short-circuit &; for booleans the result is the same as &&.
            if (filledName&filledCard&filledBranch&filledIdCard){
                btnCommit.setEnabled(true);
            }
        }
    }

    @OnTextChanged(R.id.edt_card_num)
    public void textChangeEvent(CharSequence text) {
        // Removes the spaces the formatting field inserts, so the length check counts digits only.
        String card = text.toString().trim().replace(" ", "");
        // Only an exact length of 19 starts the lookup. The lookup runs again each time a change
        // leaves 19 digits, and shorter or longer numbers never fill the bank.
        if (card.length() == 19) {
            bindBankCard = card;
            checkBankName();
        }
    }

    @OnTextChanged(R.id.edt_bank_branch)
    public void branchTextChangeEvent(CharSequence text) {
        if (text.toString().isEmpty()){
            filledBranch = false;
            btnCommit.setEnabled(false);
        }else{
            filledBranch = true;
            if (filledCard&filledBank&filledBranch&filledIdCard&filledName){
                btnCommit.setEnabled(true);
            }
        }
    }

    /**
     * Shares the field with textChangeEvent. The emptiness test uses the raw text, so spaces alone
     * count as filled.
     */
    @OnTextChanged(R.id.edt_card_num)
    public void cardTextChangeEvent(CharSequence text) {
        if (text.toString().isEmpty()){
            filledCard = false;
            btnCommit.setEnabled(false);
        }else{
            filledCard =true;
            if (filledName&filledBank&filledBranch&filledIdCard){
                btnCommit.setEnabled(true);
            }
        }
    }

    @OnTextChanged(R.id.edt_id_card)
    public void idCardTextChangeEvent(CharSequence text) {
        if (text.toString().isEmpty()){
            filledIdCard =false;
            btnCommit.setEnabled(false);
        }else{
            filledIdCard =true;
            if (filledCard&filledBank&filledBranch&filledIdCard&filledName){
                btnCommit.setEnabled(true);
            }
        }
    }

    @OnTextChanged(R.id.edt_name)
    public void nameTextChangeEvent(CharSequence text) {
        if (text.toString().isEmpty()){
            filledName = false;
            btnCommit.setEnabled(false);
        }else{
            filledName = true;
            if (filledCard&filledBank&filledBranch&filledIdCard){
                btnCommit.setEnabled(true);
            }
        }
    }

    private void checkBankName() {
        // Flow: an invalid card gives a toast and leaves the bank field untouched. A valid one has
        // its bank code mapped to a display name through the bank_name.json asset.
        HttpUtil.checkBankCard(bindBankCard.replace(" ", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BankCheckResp>() {
                    @Override
                    public void onSuccess(BankCheckResp obj) {
                        if (!obj.isValidated()) {
                            ToastUtil.showToast(mContext, "请您输入正确的银行卡号码");
                            return;
                        }
                        // 解析银行名称
                        String name = AssetsUtil.readAssetsText(mContext, "bank_name.json");
                        try {
                            JSONObject jsonObject = new JSONObject(name);
                            // A code with no entry in bank_name.json yields an empty name and is
                            // handled like an empty mapped name.
                            name = jsonObject.optString(obj.getBank());
                            // With no mapped name, the bank field is cleared and made editable for
                            // manual entry. Otherwise the name is filled and the field loses
                            // focusability. Either setText also triggers bankTextChangeEvent,
                            // which updates filledBank.
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast(mContext, "请您手动填写银行名称");
                                edtBank.setText("");
                                edtBank.setFocusable(true);
                                edtBank.setFocusableInTouchMode(true);
                            } else {
                                edtBank.setText(name);
                                edtBank.setFocusable(false);
                            }

                        } catch (JSONException e) {
                            // Malformed asset JSON is only logged; the bank field keeps its
                            // current text.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves every field on pause. A later instance made by the four-argument factory then gets
        // the bank, card and branch back.
        bindName = edtName.getText().toString().trim();
        bindBankCard = edtCardNum.getText().toString().trim();
        bindBank = edtBank.getText().toString().trim();
        bankBranch = edtBankBranch.getText().toString().trim();
        idCard = edtIdCard.getText().toString().trim();
    }

    /**
     * 携带id、短信验证码、持卡人和身份证号创建
     */
    public static InputCardInfoFragment newInstance(String id, String msgCode, String userBankCard, String userIDCard) {
        // Leaves the static values untouched, so earlier input reappears.
        Bundle bundle = new Bundle();
        InputCardInfoFragment fragment = new InputCardInfoFragment();
        bundle.putString(ID, id);
        bundle.putString(MSG_CODE, msgCode);
        bundle.putString(EXTRA_BANK_CARD_USER, userBankCard);
        bundle.putString(EXTRA_ID_CARD, userIDCard);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 只携带短信验证码创建，并清空已保存的输入
     */
    public static InputCardInfoFragment newInstance(String msgCode) {
        Bundle bundle = new Bundle();
        InputCardInfoFragment fragment = new InputCardInfoFragment();
        bundle.putString(MSG_CODE, msgCode);
        fragment.setArguments(bundle);
        // Clears the saved input, so initTextData in the new instance finds nothing to restore.
        bindBank = "";
        bindBankCard = "";
        bindName = "";
        bankBranch = "";
        idCard = "";
         return fragment;
    }
}

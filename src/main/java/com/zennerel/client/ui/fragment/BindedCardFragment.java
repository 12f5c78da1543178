/*
 * Shows the user's bound bank card and offers a button to bind a different card. newInstance
 * stores a BankCardInfo in the fragment arguments under BANK_CARD_INFO. onCreateView sets the
 * layout, then initVaule copies the card's fields into the public string fields, and initView
 * writes the bank name and a masked number to the views. A tap on the rebind button passes id,
 * bankCardUser and idCard on to GetVerificationCodeBankCardActivity.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BankCardInfo;
import com.zennerel.client.ui.activity.GetVerificationCodeBankCardActivity;
import com.zennerel.client.ui.base.BasicFragment;

public class BindedCardFragment extends BasicFragment {
    @BindView(R.id.iv_bank_icon)
    public ImageView ivBankIcon;
    @BindView(R.id.tv_bank)
    public TextView tvBank;
    @BindView(R.id.tv_bank_card)
    public TextView tvBankCard;
    @BindView(R.id.btn_rebind_deposit_card)
    public Button btnRebindDepositCard;
    public static final String BANK_CARD_INFO="bank-card-info";
    /**
     * These stay null when there are no arguments or no card in them. clickEvent replaces a null
     * or empty id, bankCardUser or idCard with an empty string before passing it on.
     */
    public String bandName,bankCard,id,idCard,bankCardUser;

    private void initVaule() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            BankCardInfo bankCardInfo = (BankCardInfo) arguments.getSerializable(BANK_CARD_INFO);
            if(bankCardInfo!=null){
                bandName = bankCardInfo.getBankName();
                bankCard = bankCardInfo.getBankNumber();
                id = bankCardInfo.getId();
                idCard = bankCardInfo.getIdCard();
                bankCardUser = bankCardInfo.getUserName();
            }

        }
    }

    /**
     * Shows the first eight characters in two groups of four, then everything from index 16 on,
     * and hides the middle. For example, 6222021234567890123 becomes "6222 0212 *** 123". A null
     * number, or one shorter than 16 characters, makes substring throw, so the fallback text is
     * shown instead. A number of exactly 16 characters leaves the last group empty.
     */
    private void initView() {
        tvBank.setText(bandName);
        try {
            String first = bankCard.substring(0, 4);
            String second = bankCard.substring(4, 8);
            String fourth = bankCard.substring(16, bankCard.length());
            tvBankCard.setText(first+" "+second+" *** "+fourth);
        }catch (Exception e){
            tvBankCard.setText("银行卡格式不正确");
        }

    }

    public static BindedCardFragment newInstance(BankCardInfo bankCardInfo){
        Bundle args = new Bundle();
        BindedCardFragment fragment = new BindedCardFragment();
        args.putSerializable(BANK_CARD_INFO,bankCardInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_rebind_deposit_card)
    public void clickEvent(View view) {
        if (view.getId() == R.id.btn_rebind_deposit_card) {
            if(TextUtils.isEmpty(id)){
                id="";
            }

            if(TextUtils.isEmpty(bankCardUser)){
                bankCardUser="";
            }

            if(TextUtils.isEmpty(idCard)){
                idCard="";
            }

            GetVerificationCodeBankCardActivity.start(mContext,false,id,bankCardUser,idCard);

        }
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_binded_card);

        // initVaule must run before initView. Otherwise initView formats a null bankCard and
        // always shows the fallback text.
        initVaule();
        initView();

    }
}

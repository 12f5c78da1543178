/*
 * Collects a code in a dialog and checks it with HttpUtil.checkGoddessCode. When the server
 * returns data, it opens the order page with the agent detail, the code and the recommender's name
 * and phone. assingDatasAndEvents reads the type and agentDetail values that setType and
 * setAgentDetail store, and the views that findViews looks up, to size the input and fill the
 * discount line. The OK handler passes the typed text to the static submitCode, which forwards to
 * verifyCode on the same holder. Server errors are written into errorText and the dialog stays
 * open.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.GoddessAgentDetailBean;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.view.ClearEditText;

import core.base.log.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @ClassName: CheckedEnterCodeHolder
 * @Description: 输入验证码
 */
public class CheckedEnterCodeHolder extends SuperLvHolder<ConfigBean> {

    public TextView discountDesc;
    public TextView noCodeLink;
    public TextView okButton;
    public TextView cancelButton;
    public TextView errorText;
    public ClearEditText codeInput;
    public Context context;
    public int type;


    public void setAgentDetail(GoddessAgentDetailBean agentDetail) {
        this.agentDetail = agentDetail;
    }

    /**
     * Supplies the prompt text and is passed unchanged to the order page after a successful check.
     * When it is null, the discount line keeps the visibility set in its layout.
     */
    public GoddessAgentDetailBean agentDetail;
    public String code;

    public CheckedEnterCodeHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void findViews() {
        noCodeLink = (TextView) rootView.findViewById(R.id.tv_no_invitation_code);
        noCodeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        noCodeLink.getPaint().setAntiAlias(true);/* 设置文本抗锯齿  对文字进行柔化处理 */
        okButton = (TextView) rootView.findViewById(R.id.tv_ok_dialog);
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel_dialog);
        errorText = (TextView) rootView.findViewById(R.id.tv_invitation_code_not_exist);
        discountDesc = (TextView) rootView.findViewById(R.id.tv_member_discount_desc);
        codeInput = (ClearEditText) rootView.findViewById(R.id.et_invitation_code);
    }


    public void setType(String type) {
        // An empty or null string gives 0, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException. For example, "2" gives 2, which selects the 6-character limit.
        this.type = TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
    }


    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {

        // Type 2 caps input at 6 characters and shows the no-code link, and every other type caps
        // it at 10 and hides the link. The new filter array replaces any filters the field had
        // before.
        if (type == 2) {
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            codeInput.setFilters(filters);
            noCodeLink.setVisibility(View.VISIBLE);
        } else {
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            codeInput.setFilters(filters);
            noCodeLink.setVisibility(View.GONE);
        }

        // With a null bean no click handlers are bound, so none of the buttons react.
        if (bean != null) {
            bean.setNeedSoftKeyboard(true);
            if (agentDetail != null) {
                //折扣描述
                String prompt = agentDetail.getPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    discountDesc.setText(prompt);
                    discountDesc.setVisibility(View.VISIBLE);
                } else {
                    discountDesc.setVisibility(View.GONE);
                }
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(bean);
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String input = codeInput.getText().toString();
                    // An empty field only reveals errorText and sends no request.
                    if (TextUtils.isEmpty(input)) {
                        errorText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        //验证女神代理码
                        submitCode(CheckedEnterCodeHolder.this, context, input, bean, CheckedEnterCodeHolder.this.agentDetail);
                    }
                }
            });

            noCodeLink.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens the order page for LoginController.getMemberItemId() with an empty
                    // code and flag 1, then closes this dialog.
                    ConfirmOrderAty.start(context, LoginController.getMemberItemId(), "", 1);
                    Tool.dismiss(bean);
                }
            });

        }
    }


    @Override
    public int setLayoutRes() {
        return R.layout.dialog_member_enter_invitation_code;
    }


    public static void submitCode(CheckedEnterCodeHolder holder, Context context, String code, ConfigBean bean, GoddessAgentDetailBean agentDetail) {
        holder.verifyCode(context, code, bean, agentDetail);
    }


    private void verifyCode(Context context, String code, ConfigBean bean, GoddessAgentDetailBean agentDetail) {
        // observeOn moves the callbacks to the main thread so they can update errorText and start
        // an activity.
        HttpUtil.checkGoddessCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCodeResp>>() {
                    @Override
                    public void onConnectionTimeout(String errMsg) {
                        super.onConnectionTimeout(errMsg);
                        ToastUtil.showToast(context, errMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String showDesc) {
                        // The server's errorMsg replaces errorText's content, and the dialog stays
                        // open for another try.
                        super.onError(errorCode, errorMsg, showDesc);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCodeResp> entity) {
                        try {
                            GoddessCodeResp invitationInfo = entity.getData();
                            // When data is null no page opens, but the dialog is still dismissed
                            // below. An exception is printed and skips the dismiss, which leaves
                            // the dialog open.
                            if (invitationInfo!=null){

                                String nickName = invitationInfo.getRecommendUser();
                                String mobile = invitationInfo.getRecommendMobile();

                                //验证成功，关闭当前页面，进入购买界面
                                ConfirmOrderAty.startWithUserInfoParameter(context, agentDetail, code, nickName, mobile, 4, false);
                            }
                            Tool.dismiss(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

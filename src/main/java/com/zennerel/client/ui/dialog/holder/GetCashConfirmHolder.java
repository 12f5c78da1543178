/*
 * Shows a two-button confirmation whose title and three text lines the caller fills through
 * showTransferInfo or showPostalInfo, after findViews has looked up the views. Tapping either
 * button dismisses the dialog and then reports a code to the optional callback: 1 for the OK view
 * and 2 for the cancel view.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.net.withdraw.PostalShowResp;

/**
 * @ClassName: GetCashConfirmHolder
 * @Description: 提交提现申请之前的确认事件
 */
public class GetCashConfirmHolder extends SuperLvHolder<ConfigBean> {
    /**
     * 内容
     */
    public String content;
    public TextView title;
    public TextView lineOne;
    public TextView lineTwo;
    public TextView lineThree;
    public TextView okButton;
    public TextView cancelButton;

    /**
     * Optional; a null callback means a tap only dismisses.
     */
    public OnCallback callback;
    /**
     * Stored by setPostalInfo and returned by getPostalInfo only. showPostalInfo renders the
     * object it is passed, not this field.
     */
    public PostalShowResp postalInfo;


    public GetCashConfirmHolder(Context context) {
        super(context);
    }


    public String getContent(){
        return content;
    }

    public OnCallback getCallback(){
        return callback;
    }

    public PostalShowResp getPostalInfo(){
        return postalInfo;
    }

    public void setContent(String content){
        this.content = content;
    }

    @Override
    public void findViews() {
        title = (TextView) rootView.findViewById(R.id.tv_title);
        lineOne = (TextView) rootView.findViewById(R.id.tv_line_one);
        lineTwo = (TextView) rootView.findViewById(R.id.tv_line_two);
        lineThree = (TextView) rootView.findViewById(R.id.tv_line_three);

        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
        okButton = (TextView) rootView.findViewById(R.id.tv_ok);
    }


    /**
     * Overwrites the title and all three lines and replaces both button labels. It colors the fee
     * line and the OK view red and the cancel view dark grey. Values are joined with plain string
     * concatenation, so a null phone shows as "null".
     */
    public void showTransferInfo(String phone,String nickName,String fee){
        title.setText("请认真核对转让信息");
        lineOne.setText("收取人手机号: "+phone);
        lineTwo.setText("收取人昵称："+nickName);
        lineThree.setText("转让手续费："+fee);
        lineThree.setTextColor(Color.parseColor("#c00000"));

        cancelButton.setTextColor(Color.parseColor("#333333"));
        cancelButton.setText("确定");
        okButton.setTextColor(Color.parseColor("#c00000"));
        okButton.setText("取消");
    }

    public void showPostalInfo(PostalShowResp postalInfo){
        // Leaves the title untouched and throws NullPointerException if postalInfo is null. For
        // example, bank name X and number 1234 give "X(1234)".
        lineOne.setText(postalInfo.getBankName()+"("+postalInfo.getBankNumber()+")");
        lineTwo.setText("收款人："+postalInfo.getUserName());
        lineThree.setText("金额："+postalInfo.getInputCount());
    }


    public void setCallback(OnCallback callback){
        this.callback = callback;
    }

    public void setPostalInfo(PostalShowResp postalInfo){
        this.postalInfo = postalInfo;
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {
        // With a null bean no listeners are bound, and both views stay inert.
        if (bean != null){
            okButton.setOnClickListener(view -> {
                // In both handlers the dialog is dismissed first and only then is the callback
                // told which view was tapped.
                Tool.dismiss(bean);
                if (callback != null){
                    callback.onCallback(1);
                }
            });

            cancelButton.setOnClickListener(view -> {
                Tool.dismiss(bean);
                if (callback !=null){
                    callback.onCallback(2);
                }
            });

        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_confirm_get_cash_message;
    }


    public interface OnCallback {
        void onCallback(int type);
    }
}

/*
 * Shows the member's merchant commission offer and lets them submit an application for it.
 * loadData fetches the offer through HttpUtil.getMemberMerchantApplyInfo. Results are handled on
 * the main thread, where bindData fills the text views and renders the HTML explanation with
 * RichText. RichText is bound to this activity and cleared in onDestroy. Tapping confirm posts the
 * application and shows a loading dialog. On success the screen opens MerchantApplyDetailActivity
 * with the returned id and closes itself.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家佣金申请展示
 */
public class MerchantApplyShowActivity extends TitleBarAty {

    @BindView(R.id.tv_apply_type)
    public TextView tvApplyType;
    @BindView(R.id.tv_apply_merchant_value)
    public TextView tvApplyMerchantValue;
    @BindView(R.id.tv_commission_radio_value)
    public TextView tvCommissionRadioValue;
    @BindView(R.id.tv_need_people_title)
    public TextView tvNeedPeopleTitle;
    @BindView(R.id.tv_desc_tip)
    public TextView tvDescTip;
    @BindView(R.id.tv_apply_desc)
    public TextView tvApplyDesc;
    /**
     * Id of the offer from the last successful info request, and null until one succeeds.
     */
    public String detailId;

    /**
     * Passes no extras because the screen loads all of its data itself.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MerchantApplyShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Besides the layout, the base class receives the title text for its title bar.
        setContentView(R.layout.activity_merchant_apply_show, "申请佣金特惠");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Fetches the offer info each time loadData runs, and the views are filled only when that
        // request succeeds.
        sendCommissionInfoReq();
    }

    @OnClick({R.id.tv_confirm_apply})
    public void onClickView(View view){
        // Taps that CommonUtil.isClickAllowed rejects return early and send no submit request.
        if(!CommonUtil.isClickAllowed()) return;
        //确认申请
        sendMemberMerchantSubmitReq();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bind(this) in loadHtml and releases the RichText rendering tied to this
        // activity.
        RichText.clear(this);
    }

    /**
     * 绑定数据
     */
    private void bindData(MerchantCommissionEntity entity){
        // Stored from the loaded offer before any view is touched.
        detailId = entity.id;
        ABTextUtil.setText(tvApplyType, entity.type);
        ABTextUtil.setText(tvApplyMerchantValue, entity.merchant);
        String totalApply = entity.totalApply;
        // A null or empty count is shown as zero. For example, null gives "0人" and "12" gives
        // "12人".
        if(TextUtils.isEmpty(totalApply)) totalApply = "0";
        ABTextUtil.setText(tvNeedPeopleTitle, totalApply+"人");
        ABTextUtil.setText(tvCommissionRadioValue, entity.radio);
        String explain = entity.explain;
        // The tip label and the description are shown or hidden together, so a label never appears
        // without its text.
        if(!TextUtils.isEmpty(explain)){
            tvDescTip.setVisibility(View.VISIBLE);
            tvApplyDesc.setVisibility(View.VISIBLE);
            loadHtml(explain, tvApplyDesc);
        } else {
            tvDescTip.setVisibility(View.GONE);
            tvApplyDesc.setVisibility(View.GONE);
        }
    }

    private void loadHtml(String html, TextView textView) {
        // autoFix is turned on, and bind(this) ties the rendering to this activity so
        // RichText.clear in onDestroy can release it.
        RichText.from(html)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(textView);
    }

    /**
     * 获取商家佣金申请信息
     */
    private void sendCommissionInfoReq() {
        // Results are handled on the main thread because every callback touches views or shows
        // toasts.
        HttpUtil.getMemberMerchantApplyInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantCommissionEntity>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String message, String responseBody) {
                        super.onError(code, message, responseBody);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantCommissionEntity> entity) {
                        // Any exception while binding is printed and swallowed, and the views keep
                        // whatever they showed before.
                        try {
                            MerchantCommissionEntity data = entity.getData();
                            if(null == data){
                                // A response with no data only shows a toast and binds nothing.
                                showToast("data cannot be null");
                                return;
                            }

                            bindData(data);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 商家申请提交
     */
    private void sendMemberMerchantSubmitReq() {
        // The dialog opens before the request, and each of the three callbacks below dismisses it.
        showLoadingDialog(getString(R.string.dialog_apply_submitting));
        HttpUtil.submitMemberMerchantApply()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonEntity>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String message, String responseBody) {
                        super.onError(code, message, responseBody);
                        showToast(message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonEntity> entity) {
                        // Dismissed before the null check so that a response with no data still
                        // closes the dialog.
                        dismissLoadingDialog();
                        CommonEntity data = entity.getData();
                        if(null == data){
                            showToast("data cannot be null");
                            return;
                        }

                        // The detail screen opens with the id from the server, and finish removes
                        // this form so back does not return to it.
                        MerchantApplyDetailActivity.start(mContext, data.id);
                        finish();
                    }
                });
    }
}

/*
 * Binds a trading record row: avatar, a label for initiated or received trades, nickname, an
 * amount suffixed by coin type, and time. The no-argument constructor starts with no data, so rows
 * appear only once a list is given to the base adapter.
 */
package com.zennerel.client.ui.adapter.subsidyBill;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class SubsidyBillRecordAdapter extends BaseQuickAdapter<SubsidyBillRecordBean.RecordInfoBean, BaseViewHolder> {
    public SubsidyBillRecordAdapter() {
        super(R.layout.layout_subsidy_bill_record);
    }

    @Override
    public void convert(BaseViewHolder helper, SubsidyBillRecordBean.RecordInfoBean item) {
        try {
            SelectableRoundedImageView srv_user_avatar = helper.getView(R.id.srv_user_avatar);
            PhotoLoader.loadCenterCropCrossFade(srv_user_avatar, item.getAvatar());
            String dcoinValueTip = "";
            // Record types 1 and 2 get their labels; any other type shows an empty label.
            if (item.getRecordType() == 1){
                dcoinValueTip = "发起交易:  ";
            } else if (item.getRecordType() == 2){
                dcoinValueTip = "交易收取:  ";
            }
            TextView tv_dcoin_value_tip = helper.getView(R.id.tv_dcoin_value_tip);
            tv_dcoin_value_tip.setText(dcoinValueTip);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            tv_user_name.setText(item.getNickname());
            TextView tv_dcoin_value = helper.getView(R.id.tv_dcoin_value);
            String s_dcoin_value = "";
            try {
                // Coin type picks the suffix: dcoin "5" gives "5D币" for type 1 and "5MDD" for type
                // 2, while an empty value gives "0 D币" or "0MDD". Any other coin type leaves the
                // amount blank.
                if (item.coinType == 1) {
                    if (!TextUtils.isEmpty(item.getDcoin())) {
                        s_dcoin_value = item.getDcoin() + "D币";
                    } else {
                        s_dcoin_value = "0 D币";
                    }
                }else if (item.coinType == 2) {
                    if (!TextUtils.isEmpty(item.getDcoin())) {
                        s_dcoin_value = item.getDcoin() + "MDD";
                    } else {
                        s_dcoin_value = "0MDD";
                    }
                }
            } catch (Exception e) {
                // A failure while building the amount only clears it, so the time below is still
                // bound.
                s_dcoin_value = "";
            }
            tv_dcoin_value.setText(s_dcoin_value);
            TextView tv_time = helper.getView(R.id.tv_time);
            String s_time = "";
            // A null or empty time becomes an empty string.
            if (!TextUtils.isEmpty(item.getAdd_time())) {
                s_time = item.getAdd_time();
            }
            tv_time.setText(s_time);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}

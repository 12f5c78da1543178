/*
 * Binds merchant commission applications: application time, store name, commission ratio text,
 * applicant count, and an audit status whose text and color follow the status code. A null item
 * skips binding, so the recycled row keeps whatever it showed before, and any error while binding
 * is logged and swallowed.
 */
package com.zennerel.client.ui.adapter.member;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;

import java.util.List;

/**
 * 描述:商户分佣列表
 */
public class MemberMerchantCommissionListAdapter extends BaseQuickAdapter<MerchantCommissionEntity, BaseViewHolder> {

    public MemberMerchantCommissionListAdapter(@Nullable List<MerchantCommissionEntity> data) {
        super(R.layout.item_member_merchant_commission_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MerchantCommissionEntity item) {
        if (item != null) {
            try {
                TextView mTvApplicationDate = helper.getView(R.id.tv_application_date);
                TextView mTvAuditStatus = helper.getView(R.id.tv_audit_status);
                TextView mTvApplyStoreValue = helper.getView(R.id.tv_apply_store_value);
                TextView mTvCommissionRadio = helper.getView(R.id.tv_commission_radio);
                TextView mTvNeedPeopleValue = helper.getView(R.id.tv_need_people_value);

                // A switch on a null String throws NullPointerException, which is why null is
                // mapped to an empty string first.
                String auditStatus = item.status == null ? "" : item.status;

                // "1" is approved and "2" rejected, each with its own color. "0" and any unlisted
                // status, a null one included, show as pending.
                switch (auditStatus) {
                    case "1"://审核通过
                        mTvAuditStatus.setText("审核通过");
                        // Each branch sets the color again because a recycled row would otherwise
                        // keep the previous status's color.
                        mTvAuditStatus.setTextColor(ContextCompat.getColor(mTvAuditStatus.getContext(), R.color.c_39a848));
                        break;
                    case "2"://审核不通过
                        mTvAuditStatus.setText("审核不通过");
                        mTvAuditStatus.setTextColor(ContextCompat.getColor(mTvAuditStatus.getContext(), R.color.c_ff4545));
                        break;
                    case "0"://审核中
                    default://其他的都显示为审核中
                        mTvAuditStatus.setText("审核中");
                        mTvAuditStatus.setTextColor(ContextCompat.getColor(mTvAuditStatus.getContext(), R.color.c_333333));
                        break;
                }

                mTvApplicationDate.setText(String.format("申请时间：%s", item.addTime));
                mTvApplyStoreValue.setText(item.company);
                mTvCommissionRadio.setText(item.radioContent);

                // An empty applicant total shows as zero: null gives "0人" and "12" gives "12人".
                String accountNumber = item.totalApply;
                if (TextUtils.isEmpty(accountNumber)) {
                    accountNumber = "0";
                }
                mTvNeedPeopleValue.setText(accountNumber + "人");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

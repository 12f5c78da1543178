/*
 * Binds each audit entity to a shaping application card showing the application number, review
 * status name with a status color, hospital name, money, mobile as the invitation code value, and
 * application time.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.MLFAuditEntity;
import com.zennerel.client.view.MDDSpacingTextView;

import core.base.utils.ABTextUtil;

import java.util.List;

/**
 * Goddess - Shaping Projects List Adapter.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class ShapingProjectListAdapter extends BaseQuickAdapter<MLFAuditEntity, BaseViewHolder> {
    public ShapingProjectListAdapter(@Nullable List<MLFAuditEntity> data) {
        super(R.layout.item_mlf_shaping_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MLFAuditEntity bean) {
        // A null bean returns before any view is touched, so a recycled row keeps the previous
        // item's contents.
        if (bean == null) return;
        try {
            MDDSpacingTextView tv_invitation_code = helper.getView(R.id.tv_invitation_code);
            tv_invitation_code.setText("邀请码：");
            // The fixed label and its letter spacing are reset on every bind and do not depend on
            // the bean.
            tv_invitation_code.setLetterSpacing(12.5f);

            TextView tv_application_number = helper.getView(R.id.tv_application_number);
            TextView tv_audit_status = helper.getView(R.id.tv_audit_status);
            TextView tv_apply_store_value = helper.getView(R.id.tv_apply_store_value);
            TextView tv_industry_type_value = helper.getView(R.id.tv_industry_type_value);
            TextView tv_invitation_code_value = helper.getView(R.id.tv_invitation_code_value);
            TextView tv_apply_date = helper.getView(R.id.tv_apply_date);

            // 按审核状态设置文字颜色
            String status = bean.reviewStatus == null ? "" : bean.reviewStatus;
            ABTextUtil.setText(tv_audit_status, bean.reviewStatusName);
            // A null status is turned into "" above, so this switch cannot throw. "1" picks
            // c_39a848, "2" picks c_ff4545, and any other code, including empty, falls to
            // c_333333. Every branch sets a color, so a recycled row never keeps an old status
            // color.
            switch (status) {
                case "1":
                    tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(), R.color.c_39a848));
                    break;
                case "2":
                    tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(), R.color.c_ff4545));
                    break;
                default:
                    tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(), R.color.c_333333));
                    break;
            }

            // A null orderNumber shows as "申请编号：null", since %s formats null that way.
            tv_application_number.setText(String.format("申请编号：%s", bean.orderNumber));
            ABTextUtil.setText(tv_apply_store_value, bean.hospitalName);
            // The money goes into the view named for industry type, through the price formatter
            // rather than plain setText.
            ABTextUtil.setPriceText(tv_industry_type_value, bean.money);
            ABTextUtil.setText(tv_invitation_code_value, bean.mobile);

            // As with the number, a null addTime shows the literal null after the prefix.
            tv_apply_date.setText(String.format("申请时间：%s", bean.addTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

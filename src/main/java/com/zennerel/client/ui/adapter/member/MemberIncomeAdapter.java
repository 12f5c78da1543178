/*
 * Binds a member's income record: title, source user name and mobile, an optional service name and
 * the amount. Everything runs inside a try block that logs and swallows binding errors.
 */
package com.zennerel.client.ui.adapter.member;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberIncomeResp;

import java.util.List;

/**
 * 说明:会员我的收益列表适配器
 */

public class MemberIncomeAdapter extends BaseQuickAdapter<MemberIncomeResp.MemberIncomeList, BaseViewHolder> {

    public MemberIncomeAdapter(@Nullable List<MemberIncomeResp.MemberIncomeList> data) {
        super(R.layout.item_member_income_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberIncomeResp.MemberIncomeList item) {
        try {
            //标题
            TextView mTvSourceTitle = helper.getView(R.id.tv_source_title);
            //用户名
            TextView mTvUseName = helper.getView(R.id.tv_user_name);
            //电话号码
            TextView mTvUserMobile = helper.getView(R.id.tv_user_mobile);
            //服务名
            TextView mTvServiceName = helper.getView(R.id.tv_service_name);
            //金额
            TextView mTvIncomeAmount = helper.getView(R.id.tv_income_amount);

            mTvSourceTitle.setText(item.title);
            mTvUseName.setText(item.nickName);
            mTvUserMobile.setText(item.sourceMobile);

            String serviceName = item.serviceName;
            // An empty service name hides the line, so the row closes up instead of leaving a
            // blank gap.
            if (!TextUtils.isEmpty(serviceName)) {
                mTvServiceName.setVisibility(View.VISIBLE);
                mTvServiceName.setText(serviceName);
            } else {
                mTvServiceName.setVisibility(View.GONE);
            }

            String amount = item.money;
            // A missing amount displays as zero, so null money gives "¥0"; any other string is
            // shown unchanged after the ¥ sign.
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }
            mTvIncomeAmount.setText(String.format("¥%s", amount));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}

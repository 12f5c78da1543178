/*
 * Shows the member payment-success screen, titled 支付成功, with a tip telling the user where to view
 * income. Both the title-bar back button and the system back key lead to the main tab screen.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.FontColorUtils;

/**
 * 会员支付成功 页面
 *
 */
public class MemberPaySuccessActivity extends TitleBarAty {

    @BindView(R.id.tv_pay_success_tip)
    public TextView tvMemberPathDesc;

    /**
     * No extras are passed, so the screen shows only fixed text.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberPaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_member_pay_success, "支付成功");
        TitleBar titleBar = getTitleBar();
        // If there is no title bar, the left-button listener is simply not set.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }

        // Builds the tip in three parts, with only the middle part, 我的-会员权益, colored with txt_tip.
        tvMemberPathDesc.setText("进入");
        tvMemberPathDesc.append(FontColorUtils.colorText(mContext, R.color.txt_tip, "我的-会员权益"));
        tvMemberPathDesc.append("可查看收入");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run; back always goes to the
        // main tab screen.
        MainTabAty.toMainTabActivity();
    }
}

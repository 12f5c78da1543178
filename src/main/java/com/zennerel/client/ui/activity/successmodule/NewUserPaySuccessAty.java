/*
 * Shows the new-user payment-success screen. It sends the title-bar back button, the system back
 * key and the btn_stroll button to the main tab screen.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.base.TitleBarAty;

/**
 * 新手支付成功页面
 *
 */
public class NewUserPaySuccessAty extends TitleBarAty {

    public static void start(Context context) {
        Intent intent = new Intent(context, NewUserPaySuccessAty.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title comes from the title_pay_success string resource.
        setContentView(R.layout.aty_new_user_pay_success, getString(R.string.title_pay_success));
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainTabAty.toMainTabActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then opens the main tab screen.
        super.onBackPressed();
        MainTabAty.toMainTabActivity();
    }

    /**
     * NewUserPaySuccessAty_ViewBinding calls this no-argument handler from a debounced listener on
     * btn_stroll.
     */
    @OnClick(R.id.btn_stroll)
    public void onClick() {
        MainTabAty.toMainTabActivity();
    }
}

/*
 * Opens the member-centre screen. It sets the layout with a fixed title, then puts a
 * PlatformVipFragment into the container view. Every extra the activity was started with is passed
 * on to that fragment.
 */
package com.zennerel.client.mine.member.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.member.fragment.PlatformVipFragment;

import java.util.LinkedHashMap;

public class PlatformVipActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_vip, "会员中心");
        // The extras are given to the fragment before the transaction, so it holds them by the
        // time it is attached.
        LinkedHashMap<String, Object> assignParams = this.getAllExtraParameter();
        BaseRootFragment vipFg = new PlatformVipFragment();
        vipFg.setExParameter(assignParams);
        // commit schedules the add to run after onCreate returns; it does not run at once.
        this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fg_platform_vip_container, vipFg)
                .commit();
    }



}

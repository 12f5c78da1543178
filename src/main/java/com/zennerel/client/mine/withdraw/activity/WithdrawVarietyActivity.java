/*
 * Shows the withdrawal screen by placing one WithdrawVarietyFragment into a container frame. The
 * order matters: it sets the layout and title, binds the annotated views, and then hands the
 * activity's extra parameters to a new fragment. It commits the transaction that adds the fragment
 * last.
 */
package com.zennerel.client.mine.withdraw.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.withdraw.fragment.WithdrawVarietyFragment;

import java.util.LinkedHashMap;

public class WithdrawVarietyActivity extends BaseRootActivity {

    @BindView(R.id.fg_withdraw_variety_container) public FrameLayout fgWithdrawVarietyContainer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_variety, "我的提现");
        // Binding has to follow setContentView, because the required container lookup fails when
        // the layout is not inflated yet.
        ButterKnife.bind(this);

        LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
        BaseRootFragment baseRootFragment = new WithdrawVarietyFragment();
        // The fragment gets the parameter map before it is added, so the map is ready by the time
        // the fragment is attached and starts its own work.
        baseRootFragment.setExParameter(exParameter);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_withdraw_variety_container, baseRootFragment);
        transaction.commit();
    }
}

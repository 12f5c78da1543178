/*
 * Shows the withdrawal record screen by placing one WithdrawRecordFragment into a container frame.
 * It sets the layout and title first. Then it passes the activity's extra parameters to the
 * fragment and adds the fragment in a transaction, so the fragment already holds them when it is
 * attached.
 */
package com.zennerel.client.mine.withdraw.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.withdraw.fragment.WithdrawRecordFragment;

import java.util.LinkedHashMap;

/**
 * 提现明细
 */
public class WithdrawRecordActivity extends BaseRootActivity {

    @BindView(R.id.fg_withdraw_record_container) public FrameLayout fgWithdrawRecordContainer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record, "提现记录");

        // The map comes from the base activity and goes to the fragment unchanged, so any extra
        // the caller sent is visible to the fragment.
        LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
        BaseRootFragment baseRootFragment = new WithdrawRecordFragment();
        baseRootFragment.setExParameter(exParameter);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The container id must belong to the layout set above; if the fragment manager cannot
        // find that view when the transaction runs, it throws.
        transaction.add(R.id.fg_withdraw_record_container, baseRootFragment);
        transaction.commit();
    }
}

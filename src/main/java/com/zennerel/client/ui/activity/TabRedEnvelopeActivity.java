/*
 * Hosts TabRedEnvelopeFragment in the ll_container view and finishes when that fragment calls
 * onClose. The tab to open comes in as an int extra: start(context) passes TAB_FIRST_INDEX (0),
 * and initVariables falls back to the same value when the extra is absent. loadData builds the
 * fragment from the stored index.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.main_module.TabRedEnvelopeFragment;

import core.base.log.MDDLogUtil;

public class TabRedEnvelopeActivity extends TitleBarAty implements TabRedEnvelopeFragment.onCloseActivityListener {

    public static final String EXTRA_TAB_INDEX = "extra_index";

    public static final int TAB_FIRST_INDEX = 0;
    public static final int TAB_TWO_INDEX = 1;

    /**
     * Set from the intent in initVariables and read in loadData, so initVariables has to run first
     * for the requested tab to be used.
     */
    public int index;

    public static void start(final Context context) {
        start(context, TAB_FIRST_INDEX);
    }

    public static void start(final Context context, final int index) {
        Intent intent = new Intent(context, TabRedEnvelopeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        final Intent intent = getIntent();
        index = intent.getIntExtra(EXTRA_TAB_INDEX, TAB_FIRST_INDEX);
        // Logs the tab index that was received.
        MDDLogUtil.v("index",index);
    }

    @Override
    public void initViews(@Nullable final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_life_show);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The fragment is added inside ll_container of activity_life_show, the layout set in
        // initViews.
        addFragment(R.id.ll_container, TabRedEnvelopeFragment.newInstance(true,index));
    }


    @Override
    public void onClose() {
        // The hosted fragment calls this to close the screen.
        finish();
    }
}

/*
 * Hosts CashFlowFragment in fl_container under a title bar and reacts to what the fragment sends
 * through onFragmentInteraction. An Integer sets the slide-to-top button's visibility, and a true
 * Boolean reveals the empty-data panel. Tapping the button calls the fragment's toTop. The views
 * are bound through ButterKnife annotations.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.InteractionFragment;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.scan.CashFlowFragment;

/**
 * @aboutContent：提现流水
 */
public class CashFlowContainerAty extends TitleBarAty implements InteractionFragment
        .OnFragmentInteractionListener, View.OnClickListener {

    @BindView(R.id.iv_slide_to_top)
    public ImageView ivSlideToTop;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.linear_empty_data)
    public LinearLayout llEmptyData;
    /**
     * Assigned in initViews. onClick calls toTop on it, so it must be set before the first click.
     */
    public CashFlowFragment cashFlowFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, CashFlowContainerAty.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_cash_flow_container, R.string.txt_cash_flow);
        cashFlowFragment = CashFlowFragment.newInstance();
        addFragment(R.id.fl_container, cashFlowFragment);

        // The empty panel starts hidden on a gray background. Only a true Boolean from the
        // fragment makes it visible.
        llEmptyData.setBackgroundResource(R.color.bg_gray);
        llEmptyData.setVisibility(View.GONE);
        tvEmptyText.setText(R.string.empty_data);
    }

    @OnClick({R.id.iv_slide_to_top, R.id.linear_empty_data})
    @Override
    public void onClick(View v) {
        // linear_empty_data is also routed here but has no branch, so tapping it does nothing.
        if (v.getId() == R.id.iv_slide_to_top)
            cashFlowFragment.toTop();
    }

    @Override
    public void onFragmentInteraction(Object data) {
        // The Integer is used directly as a View visibility constant such as View.VISIBLE or
        // View.GONE. A false Boolean leaves the empty panel in whatever state it already has.
        if (data instanceof Integer)
            ivSlideToTop.setVisibility((Integer) data);
        else if (data instanceof Boolean) {
            if (((boolean) data))
                llEmptyData.setVisibility(View.VISIBLE);
        }
    }
}

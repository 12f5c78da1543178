/*
 * Connects a TabRedEnvelopeFragment's fields to views in an inflated layout and sends taps on six
 * views to its onClickView. The constructor looks up each required view by id, casts it where the
 * fragment field needs a specific widget type, and keeps each of the six clickable views in a
 * field of its own. unbind uses those kept views to detach the listeners after nulling the
 * fragment's fields, and it may run only once per binding.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.viewpager.SViewPager;

/**
 * TabRedEnvelopeFragment ViewBinding
 *
 */
public class TabRedEnvelopeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    public TabRedEnvelopeFragment target;

    /**
     * Holds each clickable view even when the fragment has no field for it (title, withdraw,
     * detail and queue acceleration), so that unbind can remove every listener.
     */
    public View viewIvBack;
    public View viewRedEnvelopeCheckIn;
    public View viewTitleDesc;
    public View viewRedEnvelopeWithdraw;
    public View viewRedEnvelopeDetail;
    public View viewQueueAcceleration;

    @UiThread
    public TabRedEnvelopeFragment_ViewBinding(final TabRedEnvelopeFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable lookup before it is stored in the matching
        // field below.
        View view;
        // findRequiredView fails when the layout lacks the id, and the quoted text names the field
        // or method in that error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into a single doClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onClickView with the tapped view, so the
                // fragment must tell the taps apart by the view's id.
                target.onClickView(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvRedenvelopeTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_redenvelope_amount, "field 'tvRedenvelopeTotalAmount'", TextView.class);
        target.tvRedenvelopeCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_redenvelope_check_in, "field 'tvRedenvelopeCheckIn'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_redenvelope_menu, "field 'radioGroup'", RadioGroup.class);
        target.rbWaitInLine = Utils.findRequiredViewAsType(source, R.id.rb_wait_in_line, "field 'rbWaitInLine'", RadioButton.class);
        target.rbQueueSuccess = Utils.findRequiredViewAsType(source, R.id.rb_queue_success, "field 'rbQueueSuccess'", RadioButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
        view = Utils.findRequiredView(source, R.id.linear_redenvelope_check_in, "field 'redEnvelopeCheckInLinear' and method 'onClickView'");
        target.redEnvelopeCheckInLinear = Utils.castView(view, R.id.linear_redenvelope_check_in, "field 'redEnvelopeCheckInLinear'", LinearLayout.class);
        viewRedEnvelopeCheckIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This view is only a click target; no fragment field is assigned for it.
        view = Utils.findRequiredView(source, R.id.tv_title_desc, "method 'onClickView'");
        viewTitleDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_redenvelope_withdraw, "method 'onClickView'");
        viewRedEnvelopeWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_redenvelope_detail, "method 'onClickView'");
        viewRedEnvelopeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queue_acceleration, "method 'onClickView'");
        viewQueueAcceleration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because the first call clears target.
     */
    @CallSuper
    @Override
    public void unbind() {
        TabRedEnvelopeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that any later call hits the check above.
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.refreshLayout = null;
        target.tvRedenvelopeTotalAmount = null;
        target.tvRedenvelopeCheckIn = null;
        target.radioGroup = null;
        target.rbWaitInLine = null;
        target.rbQueueSuccess = null;
        target.viewPager = null;
        target.redEnvelopeCheckInLinear = null;

        // Removing the listeners lets the views drop the anonymous classes, which capture the
        // fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRedEnvelopeCheckIn.setOnClickListener(null);
        viewRedEnvelopeCheckIn = null;
        viewTitleDesc.setOnClickListener(null);
        viewTitleDesc = null;
        viewRedEnvelopeWithdraw.setOnClickListener(null);
        viewRedEnvelopeWithdraw = null;
        viewRedEnvelopeDetail.setOnClickListener(null);
        viewRedEnvelopeDetail = null;
        viewQueueAcceleration.setOnClickListener(null);
        viewQueueAcceleration = null;
    }
}

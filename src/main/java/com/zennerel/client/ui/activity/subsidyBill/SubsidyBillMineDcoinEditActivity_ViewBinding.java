/*
 * Binds SubsidyBillMineDcoinEditActivity's seventeen view fields from a root view and clears them
 * in unbind. It follows the same lookup and release rules as the activity binding above. The
 * one-argument constructor searches the window's decor view, and each lookup throws if the id is
 * missing or the type does not match. Only tv_input_all gets a click listener, which forwards to
 * the activity's onClick; it is kept in view7f090337 so unbind can detach it. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SubsidyBillMineDcoinEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, which is what the check in unbind tests.
     */
    public SubsidyBillMineDcoinEditActivity target;

    /**
     * Holds the tv_input_all view only so unbind can remove its listener.
     */
    public View view7f090337;

    @UiThread
    public SubsidyBillMineDcoinEditActivity_ViewBinding(SubsidyBillMineDcoinEditActivity target) {
        // The decor view is the root for the search, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyBillMineDcoinEditActivity_ViewBinding(final SubsidyBillMineDcoinEditActivity target, View source) {
        this.target = target;

        // Each line sets one activity field from the layout; a missing id or wrong class throws
        // here with the quoted field name.
        target.rlTopPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_top_placeholder, "field 'rlTopPlaceholder'", LinearLayout.class);
        target.tvReceiptorTip = Utils.findRequiredViewAsType(source, R.id.tv_receiptor_tip, "field 'tvReceiptorTip'", TextView.class);
        target.etReceiptorPhone = Utils.findRequiredViewAsType(source, R.id.et_receiptor_phone, "field 'etReceiptorPhone'", EditText.class);
        target.rlReceiptor = Utils.findRequiredViewAsType(source, R.id.rl_receiptor, "field 'rlReceiptor'", LinearLayout.class);
        target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
        target.tvRmbSymbol = Utils.findRequiredViewAsType(source, R.id.tv_rmb_symbol, "field 'tvRmbSymbol'", TextView.class);
        target.etInputEdit = Utils.findRequiredViewAsType(source, R.id.et_input_edit, "field 'etInputEdit'", EditText.class);
        target.relInput = Utils.findRequiredViewAsType(source, R.id.rel_input, "field 'relInput'", RelativeLayout.class);
        target.tvRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_rule_tip, "field 'tvRuleTip'", TextView.class);
        target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        target.cvInputEdit = Utils.findRequiredViewAsType(source, R.id.cv_input_edit, "field 'cvInputEdit'", CardView.class);
        target.tvEditCommitTips = Utils.findRequiredViewAsType(source, R.id.tv_edit_commit_tips, "field 'tvEditCommitTips'", TextView.class);
        // tv_input_all is needed both as a field and as a click source, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.tv_input_all, "field 'tvInputAll' and method 'onClick'");
        target.tvInputAll = Utils.castView(view, R.id.tv_input_all, "field 'tvInputAll'", TextView.class);
        view7f090337 = view;
        // The debounced listener drops a click that comes before the previous one has been
        // handled, then calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEditCommitDesc = Utils.findRequiredViewAsType(source, R.id.ll_edit_commit_desc, "field 'llEditCommitDesc'", LinearLayout.class);
        target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
        target.imgTipIcon = Utils.findRequiredViewAsType(source, R.id.img_tip_icon, "field 'imgTipIcon'", ImageView.class);
        // btn_op_commit is bound only as a field; no listener is set on it here.
        target.btnOpCommit = Utils.findRequiredViewAsType(source, R.id.btn_op_commit, "field 'btnOpCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and nulled before the fields are cleared, so calling unbind again throws
        // instead of running twice.
        SubsidyBillMineDcoinEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTopPlaceholder = null;
        target.tvReceiptorTip = null;
        target.etReceiptorPhone = null;
        target.rlReceiptor = null;
        target.tvInputTip = null;
        target.tvRmbSymbol = null;
        target.etInputEdit = null;
        target.relInput = null;
        target.tvRuleTip = null;
        target.tvRuleContent = null;
        target.cvInputEdit = null;
        target.tvEditCommitTips = null;
        target.tvInputAll = null;
        target.llEditCommitDesc = null;
        target.llInputContent = null;
        target.imgTipIcon = null;
        target.btnOpCommit = null;

        // The listener captures target, so removing it drops the view's reference back to the
        // activity.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
    }
}

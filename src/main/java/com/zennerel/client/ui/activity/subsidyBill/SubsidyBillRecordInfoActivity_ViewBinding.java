/*
 * Binds the activity's views from a root view into its public fields and sends taps on the delete
 * icon and the voucher image to activity.onClick. unbind reverses all of it. Each view is looked
 * up as required, so a missing id or a wrong view type fails at bind time, and the description
 * strings name the field for that error. The action button is only looked up here; initViews sets
 * its listener.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class SubsidyBillRecordInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that null to refuse a second call.
     */
    public SubsidyBillRecordInfoActivity activity;
    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    public View ivImgDelView;
    public View sdvPayCertifyView;

    @UiThread
    public SubsidyBillRecordInfoActivity_ViewBinding(SubsidyBillRecordInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyBillRecordInfoActivity_ViewBinding(final SubsidyBillRecordInfoActivity activity, View source) {
        this.activity = activity;
        activity.srvUserAvatar = Utils.findRequiredViewAsType(source, R.id.srv_user_avatar, "field 'srvUserAvatar'", SelectableRoundedImageView.class);
        activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        activity.tvUerTip = Utils.findRequiredViewAsType(source, R.id.tv_uer_tip, "field 'tvUerTip'", TextView.class);
        View iv_img_del = Utils.findRequiredView(source, R.id.iv_img_del, "field 'ivImgDel' and method 'onClick'");
        activity.ivImgDel = Utils.castView(iv_img_del, R.id.iv_img_del, "field 'ivImgDel'", ImageView.class);
        ivImgDelView = iv_img_del;
        // DebouncingOnClickListener collapses rapid repeat taps into one, so a double tap does not
        // open the picker or gallery twice.
        iv_img_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View sdv_pay_certify = Utils.findRequiredView(source, R.id.sdv_pay_certify, "field 'sdvPpayCertify' and method 'onClick'");
        activity.sdvPpayCertify = Utils.castView(sdv_pay_certify, R.id.sdv_pay_certify, "field 'sdvPpayCertify'", SimpleDraweeView.class);
        sdvPayCertifyView = sdv_pay_certify;
        sdv_pay_certify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvDcoinValue = Utils.findRequiredViewAsType(source, R.id.tv_dcoin_value, "field 'tvDcoinValue'", TextView.class);
        activity.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handling_fee, "field 'tvHandlingFee'", TextView.class);
        activity.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        activity.tvLastOpTime = Utils.findRequiredViewAsType(source, R.id.tv_last_op_time, "field 'tvLastOpTime'", TextView.class);
        activity.linearLastOpTime = Utils.findRequiredViewAsType(source, R.id.linear_last_op_time, "field 'linearLastOpTime'", LinearLayout.class);
        activity.linearOpContent = Utils.findRequiredViewAsType(source, R.id.linear_op_content, "field 'linearOpContent'", LinearLayout.class);
        // Only looked up. Its click handling and the tag it branches on are set by the activity.
        activity.btnOpCommit = Utils.findRequiredViewAsType(source, R.id.btn_op_commit, "field 'btnOpCommit'", Button.class);
        activity.linearContainerView = Utils.findRequiredViewAsType(source, R.id.linear_container_view, "field 'linearContainerView'", LinearLayout.class);
        activity.rlOpContent = Utils.findRequiredViewAsType(source, R.id.rl_op_content, "field 'rlOpContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubsidyBillRecordInfoActivity activity = this.activity;
        // A second unbind throws instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every bound field is set to null so no view is used after unbinding.
        this.activity = null;
        activity.srvUserAvatar = null;
        activity.tvUserName = null;
        activity.tvUerTip = null;
        activity.ivImgDel = null;
        activity.sdvPpayCertify = null;
        activity.tvDcoinValue = null;
        activity.tvHandlingFee = null;
        activity.tvApplyTime = null;
        activity.tvLastOpTime = null;
        activity.linearLastOpTime = null;
        activity.linearOpContent = null;
        activity.btnOpCommit = null;
        activity.linearContainerView = null;
        activity.rlOpContent = null;

        // Detaching the listeners drops the views' references to the activity through the click
        // callbacks.
        ivImgDelView.setOnClickListener(null);
        ivImgDelView = null;
        sdvPayCertifyView.setOnClickListener(null);
        sdvPayCertifyView = null;
    }
}

package com.zennerel.client.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

/**
 * Binds the dialog's fields to views in its layout. It has to be created after setContentView,
 * since every lookup is required.
 */
public class ServiceDetailFlipDialog_ViewBinding implements Unbinder {
    public ServiceDetailFlipDialog target;

    @UiThread
    public ServiceDetailFlipDialog_ViewBinding(ServiceDetailFlipDialog target) {
        // Looks up views in the window's decor view, so the dialog must already have a window and
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailFlipDialog_ViewBinding(ServiceDetailFlipDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        target.containerRel = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'containerRel'", RelativeLayout.class);
        target.enterInvitationCodeLinear = Utils.findRequiredViewAsType(source, R.id.linear_enter_invitation_code_content, "field 'enterInvitationCodeLinear'", LinearLayout.class);
        target.notInvitationCodeLinear = Utils.findRequiredViewAsType(source, R.id.linear_not_invitation_code_content, "field 'notInvitationCodeLinear'", LinearLayout.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", ClearEditText.class);
        target.tvNoInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_no_invitation_code, "field 'tvNoInvitationCode'", TextView.class);
        target.tvEnterInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_enter_invitation_code, "field 'tvEnterInvitationCode'", TextView.class);
        target.tvMemberDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_discount_desc, "field 'tvMemberDiscountDesc'", TextView.class);
        target.tvInvitationCodeNotExist = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_not_exist, "field 'tvInvitationCodeNotExist'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvCancelDialog = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dialog, "field 'tvCancelDialog'", TextView.class);
        target.tvConfirmDialog = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dialog, "field 'tvConfirmDialog'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvMeritsToInputInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_merits_to_input_invite_code, "field 'tvMeritsToInputInviteCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailFlipDialog target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to the views. The dialog's own
        // handlers then fail on a null field if they run after unbind.
        target.containerRel = null;
        target.enterInvitationCodeLinear = null;
        target.notInvitationCodeLinear = null;
        target.etInvitationCode = null;
        target.tvNoInvitationCode = null;
        target.tvEnterInvitationCode = null;
        target.tvMemberDiscountDesc = null;
        target.tvInvitationCodeNotExist = null;
        target.tvCancel = null;
        target.tvCancelDialog = null;
        target.tvConfirmDialog = null;
        target.tvConfirm = null;
        target.tvMeritsToInputInviteCode = null;
    }
}

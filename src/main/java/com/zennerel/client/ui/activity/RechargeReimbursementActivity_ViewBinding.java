/*
 * Connects RechargeReimbursementActivity's three bound fields to views under a root view and
 * routes confirm-button clicks to onClickView; unbind undoes both.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RechargeReimbursementActivity_ViewBinding implements Unbinder {
		public RechargeReimbursementActivity bindingTarget;
		public View confirmButtonView;

		@UiThread
		public RechargeReimbursementActivity_ViewBinding(RechargeReimbursementActivity aty) {
				// Uses the window's decor view as the root, so the activity's content layout must
				// already be set when this runs.
				this(aty, aty.getWindow().getDecorView());
		}

		@UiThread
		public RechargeReimbursementActivity_ViewBinding(final RechargeReimbursementActivity target, View source) {
				bindingTarget = target;
				target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", EditText.class);
				target.tvReimburseDesc = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_desc, "field 'tvReimburseDesc'", TextView.class);
				// findRequiredView throws if the id is absent, so each bound view must exist in
				// the layout.
				View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickView'");
				target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
				confirmButtonView = view;
				// DebouncingOnClickListener filters rapid repeat clicks before they reach
				// onClickView, in addition to the activity's own clickable check.
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override
						public void doClick(View v) {
								target.onClickView();
						}
				});
		}

		@Override
		@CallSuper
		public void unbind() {
				RechargeReimbursementActivity target = bindingTarget;
				// A second unbind throws instead of doing nothing, because the target reference
				// was cleared the first time.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				bindingTarget = null;
				target.etRechargeAmount = null;
				target.tvReimburseDesc = null;
				target.btnConfirm = null;
				// Clearing the listener drops the reference to the target that the anonymous click
				// listener holds.
				confirmButtonView.setOnClickListener(null);
				confirmButtonView = null;
		}
}

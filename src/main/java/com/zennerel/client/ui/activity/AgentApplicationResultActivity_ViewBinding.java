/*
 * Finds the eleven annotated views of the application result page in a root view and stores them
 * in the activity's fields, then sets them all to null on unbind. Each lookup is typed and
 * required, so a missing id or a view of the wrong class throws instead of leaving a null field.
 * As a result the activity's binding code can use these fields without null checks. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgentApplicationResultActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; afterwards null marks the bindings as already
	 * cleared.
	 */
	public AgentApplicationResultActivity target;

	@UiThread
	public AgentApplicationResultActivity_ViewBinding(AgentApplicationResultActivity target) {
		// Works only after the content view is set, because every lookup searches the decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AgentApplicationResultActivity_ViewBinding(AgentApplicationResultActivity target, View source) {
		this.target = target;

		target.applyStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_apply_status_icon, "field 'applyStatusIcon'", ImageView.class);
		target.tvApplyStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_status_title, "field 'tvApplyStatusTitle'", TextView.class);
		target.tvApplyStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_status_desc, "field 'tvApplyStatusDesc'", TextView.class);
		target.tvApplyAgentName = Utils.findRequiredViewAsType(source, R.id.tv_apply_agent_name, "field 'tvApplyAgentName'", TextView.class);
		target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
		target.tvAgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'", TextView.class);
		target.tvAgentEmail = Utils.findRequiredViewAsType(source, R.id.tv_agent_email, "field 'tvAgentEmail'", TextView.class);
		target.tvAgentIDCard = Utils.findRequiredViewAsType(source, R.id.tv_agent_id_card, "field 'tvAgentIDCard'", TextView.class);
		target.tvAgentReferrer = Utils.findRequiredViewAsType(source, R.id.tv_agent_referrer, "field 'tvAgentReferrer'", TextView.class);
		target.failureReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failure_reason, "field 'failureReasonLinear'", LinearLayout.class);
		target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AgentApplicationResultActivity target = this.target;
		// Checked before any field is cleared, so a second call fails fast instead of touching a
		// released activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyStatusIcon = null;
		target.tvApplyStatusTitle = null;
		target.tvApplyStatusDesc = null;
		target.tvApplyAgentName = null;
		target.tvAgentName = null;
		target.tvAgentMobile = null;
		target.tvAgentEmail = null;
		target.tvAgentIDCard = null;
		target.tvAgentReferrer = null;
		target.failureReasonLinear = null;
		target.tvFailureReason = null;
	}
}

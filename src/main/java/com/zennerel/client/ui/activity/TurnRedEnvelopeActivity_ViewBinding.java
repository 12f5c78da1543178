/*
 * Connects TurnRedEnvelopeActivity's annotated fields to the views of its layout and routes taps
 * on the confirm button to onClickView. The constructor must run after the layout is set, since it
 * looks up every view from the given root. unbind reverses all of this exactly once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TurnRedEnvelopeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public TurnRedEnvelopeActivity target;

    public View confirmTurnView;

    @UiThread
    public TurnRedEnvelopeActivity_ViewBinding(TurnRedEnvelopeActivity target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TurnRedEnvelopeActivity_ViewBinding(final TurnRedEnvelopeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type throws, naming the
        // field in the message.
        target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
        target.tvOrderConsumerAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_order_consumer_amount_value, "field 'tvOrderConsumerAmountValue'", TextView.class);
        target.tvConsumerGold = Utils.findRequiredViewAsType(source, R.id.tv_consumer_gold, "field 'tvConsumerGold'", TextView.class);
        target.tvDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount, "field 'tvDeductibleAmount'", TextView.class);
        target.tvGetRedEnvelopeAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_get_red_envelope_amount_value, "field 'tvGetRedEnvelopeAmountValue'", TextView.class);
        target.distributionPlanLinear = Utils.findRequiredViewAsType(source, R.id.linear_distribution_plan, "field 'distributionPlanLinear'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_distribution_plan, "field 'recyclerView'", RecyclerView.class);
        target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
        target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
        // The confirm view is kept in a field so that unbind can detach its listener. The
        // debouncing listener drops taps that arrive too close together before they reach
        // onClickView, in addition to the activity's own fast-click check.
        view = Utils.findRequiredView(source, R.id.tv_confirm_turn, "field 'tvConfirmTurn' and method 'onClickView'");
        target.tvConfirmTurn = Utils.castView(view, R.id.tv_confirm_turn, "field 'tvConfirmTurn'", TextView.class);
        confirmTurnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnRedEnvelopeActivity target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding the views after unbinding.
        target.contentViewLinear = null;
        target.tvOrderConsumerAmountValue = null;
        target.tvConsumerGold = null;
        target.tvDeductibleAmount = null;
        target.tvGetRedEnvelopeAmountValue = null;
        target.distributionPlanLinear = null;
        target.recyclerView = null;
        target.tvNoteTitle = null;
        target.tvNoteContent = null;
        target.tvConfirmTurn = null;

        // Removing the listener stops the view from calling back into the activity once it is
        // unbound.
        confirmTurnView.setOnClickListener(null);
        confirmTurnView = null;
    }
}

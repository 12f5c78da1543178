/*
 * Connects AddOfferActivity's view fields to its layout and sends clicks on the submit button and
 * the add-gift text to onClickView. The constructor finds each required view by id, casts it and
 * assigns it to the activity. The two clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears the activity's fields and listeners and may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddOfferActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    public AddOfferActivity activity;
    public View addOfferView;
    public View addGiftView;

    @UiThread
    public AddOfferActivity_ViewBinding(AddOfferActivity activity) {
        // Uses the window's decor view, so the content layout must be set before this runs or the
        // required lookups fail.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public AddOfferActivity_ViewBinding(final AddOfferActivity activity, View source) {
        this.activity = activity;

        View view;

        activity.etUseCondition = Utils.findRequiredViewAsType(source, R.id.et_use_condition, "field 'etUseCondition'", EditText.class);
        activity.etOfferDiscount = Utils.findRequiredViewAsType(source, R.id.et_offer_discount, "field 'etOfferDiscount'", EditText.class);
        activity.tvSymbolDiscount = Utils.findRequiredViewAsType(source, R.id.tv_symbol_discount, "field 'tvSymbolDiscount'", TextView.class);
        activity.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_offer, "field 'flowLayout'", TagFlowLayout.class);
        activity.openOfferSwitch = Utils.findRequiredViewAsType(source, R.id.switch_open_offer, "field 'openOfferSwitch'", Switch.class);

        view = Utils.findRequiredView(source,R.id.btn_add_offer,"field 'btnAddOffer' and method 'onClickView'");
        activity.btnAddOffer = Utils.castView(view,R.id.btn_add_offer,"field 'btnAddOffer'",Button.class);
        addOfferView = view;
        // Debounced, so rapid repeated taps reach onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
        // The add-gift view has only a click handler and no field, so only this binding holds a
        // reference to it.
        view = Utils.findRequiredView(source,R.id.tv_add_offer_gift,"method 'onClickView'");
        addGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOfferActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.etUseCondition = null;
        target.etOfferDiscount = null;
        target.tvSymbolDiscount = null;
        target.flowLayout = null;
        target.openOfferSwitch = null;
        target.btnAddOffer = null;

        // Removing the listeners stops taps made after unbind from calling onClickView on the
        // released activity.
        addOfferView.setOnClickListener(null);
        addOfferView = null;
        addGiftView.setOnClickListener(null);
        addGiftView = null;
    }
}

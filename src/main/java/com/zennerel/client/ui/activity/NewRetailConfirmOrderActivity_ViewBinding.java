/*
 * Connects the confirm-order activity's layout views to its fields and sends clicks on three of
 * them to the activity. The two-argument constructor finds each required view by id inside source,
 * casts it to the field's type and stores it on target. The fill-address, address-detail and pay
 * views each get a listener that calls target.onClick and are also kept in this object's fields.
 * unbind reverses this by clearing the activity's fields, detaching those three listeners and
 * dropping target, and it can succeed only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * 新零售商品下单
 */
public class NewRetailConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which marks this binding as cleared.
     */
    public NewRetailConfirmOrderActivity target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields have been cleared.
     */
    public View fillAddressView;
    public View addressDetailView;
    public View toPayView;

    @UiThread
    public NewRetailConfirmOrderActivity_ViewBinding(final NewRetailConfirmOrderActivity target) {
        // Binds against the activity's decor view, so the activity's layout must already be set;
        // ButterKnife's required-view lookup throws IllegalStateException when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRetailConfirmOrderActivity_ViewBinding(final NewRetailConfirmOrderActivity target, View source) {
        this.target = target;
        View view;
        target.mLoadViewRel = Utils.findRequiredViewAsType(source, R.id.rel_load_view, "field 'mLoadViewRel'", RelativeLayout.class);
        // A view that is both a field and a click source is found once as a plain View, then cast
        // for the field, so the same object also gets the listener; the description string names
        // the field and method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_fill_address, "field 'mTvFillAddress' and method 'onClick'");
        target.mTvFillAddress = Utils.castView(view, R.id.tv_fill_address, "field 'mTvFillAddress'", TextView.class);
        fillAddressView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before its
        // re-enable step has run, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same target.onClick, so the activity has to
                // tell them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_address_detail, "field 'mAddressDetailLinear' and method 'onClick'");
        target.mAddressDetailLinear = Utils.castView(view, R.id.linear_address_detail, "field 'mAddressDetailLinear'", LinearLayout.class);
        addressDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAddressReceiverText = Utils.findRequiredViewAsType(source, R.id.tv_address_receiver, "field 'mAddressReceiverText'", TextView.class);
        target.mAddressMobileText = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'mAddressMobileText'", TextView.class);
        target.mDetailAddressText = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mDetailAddressText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEditRemark'", EditText.class);
        target.mBuyDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_buy_desc, "field 'mBuyDescLinear'", LinearLayout.class);
        target.mBuyDescText = Utils.findRequiredViewAsType(source, R.id.tv_buy_desc, "field 'mBuyDescText'", TextView.class);
        target.mOrderPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_order_price_tip, "field 'mOrderPriceTip'", TextView.class);
        target.mNeedPayPriceText = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_price, "field 'mNeedPayPriceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'toPayText' and method 'onClick'");
        target.toPayText = Utils.castView(view, R.id.tv_to_pay, "field 'toPayText'", TextView.class);
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewRetailConfirmOrderActivity target = this.target;
        // Calling unbind a second time fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the activity's fields are touched.
        this.target = null;

        target.mLoadViewRel = null;
        target.mTvFillAddress = null;
        target.mAddressDetailLinear = null;
        target.mAddressReceiverText = null;
        target.mAddressMobileText = null;
        target.mDetailAddressText = null;
        target.mRecyclerView = null;
        target.mEditRemark = null;
        target.mBuyDescLinear = null;
        target.mBuyDescText = null;
        target.mOrderPriceTip = null;
        target.mNeedPayPriceText = null;
        target.toPayText = null;

        // Detaching the listeners drops the anonymous listeners, which capture target, so these
        // views no longer hold a reference to the activity.
        fillAddressView.setOnClickListener(null);
        fillAddressView = null;
        addressDetailView.setOnClickListener(null);
        addressDetailView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
    }
}

/*
 * Connects PintuanGoodsCartActivity to its layout. The constructor looks up each view by id under
 * a root view and stores it in the activity's public fields. For the address row and the pay
 * button, it also attaches a debouncing click listener that forwards to the activity's onClick.
 * unbind reverses this once, nulling every field and detaching both listeners, and a second call
 * throws.
 */
package com.zennerel.client.market.pintuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PintuanGoodsCartActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. The first unbind sets it to null, which is
     * how a repeated call is detected.
     */
    public PintuanGoodsCartActivity target;

    /**
     * The two click targets are kept so unbind can remove their listeners. The pay button has no
     * field on the activity, so this is its only reference here.
     */
    public View viewAddressContent;
    public View viewOpPay;

    @UiThread
    public PintuanGoodsCartActivity_ViewBinding(PintuanGoodsCartActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window. Each
        // required lookup throws if its id is missing, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PintuanGoodsCartActivity_ViewBinding(final PintuanGoodsCartActivity target, View source) {
        this.target = target;

        View view;
        target.txvPintuanGoodsCartPayPrice = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_pay_price, "field 'txvPintuanGoodsCartPayPrice'", TextView.class);
        target.txvPintuanGoodsCartPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_price_value, "field 'txvPintuanGoodsCartPriceValue'", TextView.class);
        target.tvxPintuanGoodsCartName = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_name, "field 'tvxPintuanGoodsCartName'", TextView.class);
        target.imgvPintuanGoodsCartCover = Utils.findRequiredViewAsType(source, R.id.imgv_pintuan_goods_cart_cover, "field 'imgvPintuanGoodsCartCover'", ImageView.class);
        target.tvxPintuanGoodsCartAddressDetail = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_address_detail, "field 'tvxPintuanGoodsCartAddressDetail'", TextView.class);
        target.tvxPintuanGoodsCartAddressMobile = Utils.findRequiredViewAsType(source, R.id.tvx_pintuan_goods_cart_address_mobile, "field 'tvxPintuanGoodsCartAddressMobile'", TextView.class);
        target.txvPintuanGoodsCartAddressReceiver = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_address_receiver, "field 'txvPintuanGoodsCartAddressReceiver'", TextView.class);
        target.llPintuanGoodsCartAddressInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_goods_cart_address_info_content, "field 'llPintuanGoodsCartAddressInfoContent'", LinearLayout.class);
        // The address row is both a field and a click target, so it is fetched once as a View,
        // cast for the field and reused for the listener. The description string names both uses
        // for the error message.
        view = Utils.findRequiredView(source, R.id.ll_pintuan_goods_cart_address_content, "field 'llPintuanGoodsCartAddressContent' and method 'onClick'");
        target.llPintuanGoodsCartAddressContent = Utils.castView(view, R.id.ll_pintuan_goods_cart_address_content, "field 'llPintuanGoodsCartAddressContent'", LinearLayout.class);
        viewAddressContent = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvPintuanGoodsCartAddressTip = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_cart_address_tip, "field 'txvPintuanGoodsCartAddressTip'", TextView.class);
        target.llPintuanGoodsCartLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_goods_cart_loadingView, "field 'llPintuanGoodsCartLoadingView'", LinearLayout.class);
        // The pay button is looked up only to attach its listener, with no field assignment.
        view = Utils.findRequiredView(source, R.id.btn_pintuan_goods_cart_op_pay, "method 'onClick'");
        viewOpPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanGoodsCartActivity target = this.target;
        // Reading target and then clearing it makes a second unbind fail at once instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvPintuanGoodsCartPayPrice = null;
        target.txvPintuanGoodsCartPriceValue = null;
        target.tvxPintuanGoodsCartName = null;
        target.imgvPintuanGoodsCartCover = null;
        target.tvxPintuanGoodsCartAddressDetail = null;
        target.tvxPintuanGoodsCartAddressMobile = null;
        target.txvPintuanGoodsCartAddressReceiver = null;
        target.llPintuanGoodsCartAddressInfoContent = null;
        target.llPintuanGoodsCartAddressContent = null;
        target.txvPintuanGoodsCartAddressTip = null;
        target.llPintuanGoodsCartLoadingView = null;

        // Detaching the listeners releases the anonymous listeners, which hold the activity
        // through target.
        viewAddressContent.setOnClickListener(null);
        viewAddressContent = null;
        viewOpPay.setOnClickListener(null);
        viewOpPay = null;
    }
}

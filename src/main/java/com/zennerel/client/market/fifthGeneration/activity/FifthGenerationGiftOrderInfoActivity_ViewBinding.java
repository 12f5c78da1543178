/*
 * Connects the order info activity's view fields to the views under a root view, and later clears
 * them. The one-argument constructor uses the window's decor view as the root. Each lookup is
 * required, so a missing id or a view of the wrong class throws at bind time. unbind nulls its own
 * target first, so a second call throws IllegalStateException, and then nulls every field it set.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationGiftOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A non-null value means the bindings are still
     * live.
     */
    public FifthGenerationGiftOrderInfoActivity target;

    @UiThread
    public FifthGenerationGiftOrderInfoActivity_ViewBinding(FifthGenerationGiftOrderInfoActivity target) {
        // The decor view is the root of the whole window, so the activity's content view must
        // already be set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FifthGenerationGiftOrderInfoActivity_ViewBinding(FifthGenerationGiftOrderInfoActivity target,
                                                            View source) {
        this.target = target;

        // The description string names the field in the error that is thrown when the id is absent
        // or the class does not match.
        target.tvFifthGenGiftOrderExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_express_status, "field 'tvFifthGenGiftOrderExpressStatus'", TextView.class);
        target.tvFifthGenGiftOrderExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_express_time, "field 'tvFifthGenGiftOrderExpressTime'", TextView.class);
        target.tvFifthGenGiftOrderAddressReceiver = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_address_receiver, "field 'tvFifthGenGiftOrderAddressReceiver'", TextView.class);
        target.tvFifthGenGiftOrderAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_address_mobile, "field 'tvFifthGenGiftOrderAddressMobile'", TextView.class);
        target.tvFifthGenGiftOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_address_detail, "field 'tvFifthGenGiftOrderAddressDetail'", TextView.class);
        target.tvFifthGenGiftOrderGiftTip = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_gift_tip, "field 'tvFifthGenGiftOrderGiftTip'", TextView.class);
        target.ivFifthGenGiftOrderCover = Utils.findRequiredViewAsType(source, R.id.iv_fifth_gen_gift_order_cover, "field 'ivFifthGenGiftOrderCover'", ImageView.class);
        target.tvFifthGenGiftOrderName = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_gift_order_name, "field 'tvFifthGenGiftOrderName'", TextView.class);
        target.llFifthGenerationGiftCartContent = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_gift_cart_content, "field 'llFifthGenerationGiftCartContent'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loadingView, "field 'llLoadingView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FifthGenerationGiftOrderInfoActivity target = this.target;
        // Guards against a double unbind; the check is done before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.tvFifthGenGiftOrderExpressStatus = null;
        target.tvFifthGenGiftOrderExpressTime = null;
        target.tvFifthGenGiftOrderAddressReceiver = null;
        target.tvFifthGenGiftOrderAddressMobile = null;
        target.tvFifthGenGiftOrderAddressDetail = null;
        target.tvFifthGenGiftOrderGiftTip = null;
        target.ivFifthGenGiftOrderCover = null;
        target.tvFifthGenGiftOrderName = null;
        target.llFifthGenerationGiftCartContent = null;
        target.llLoadingView = null;
    }
}

/*
 * Connects QRCodePaySuccessAty's view fields and click handler to the views of its layout, and
 * later undoes this. The constructor looks up each id under a root view, assigns the found views
 * to the activity's public fields, and routes clicks on tv_do_work and tv_to_home to onClickView.
 * unbind clears those fields and listeners, and it may be called only once per binding.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class QRCodePaySuccessAty_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Setting it to null is what marks this binding as
     * already cleared.
     */
    public QRCodePaySuccessAty target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners. tv_to_home has
     * no field in the activity, so this is the only reference to it.
     */
    public View doWorkView;
    public View toHomeView;

    @UiThread
    public QRCodePaySuccessAty_ViewBinding(QRCodePaySuccessAty target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        // It must therefore run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodePaySuccessAty_ViewBinding(final QRCodePaySuccessAty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing under
        // source or the view has a different type, so a layout change shows up as a failure here.
        target.tvUserPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvUserPayPrice'", TextView.class);
        target.tvReceiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_title, "field 'tvReceiveTitle'", TextView.class);
        target.tvUserDiscount = Utils.findRequiredViewAsType(source, R.id.tv_user_discount, "field 'tvUserDiscount'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvConsumptionIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_consumption_introduction, "field 'tvConsumptionIntroduction'", TextView.class);
        target.tvConsumptionIntroductionValue = Utils.findRequiredViewAsType(source, R.id.tv_consumption_introduction_value, "field 'tvConsumptionIntroductionValue'", TextView.class);
        target.tvConsumptionDetail = Utils.findRequiredViewAsType(source, R.id.tv_consumption_detail, "field 'tvConsumptionDetail'", TextView.class);
        target.consumptionIntroductionRel = Utils.findRequiredViewAsType(source, R.id.rel_consumption_introduction, "field 'consumptionIntroductionRel'", RelativeLayout.class);
        target.obtainSubsidiesRel = Utils.findRequiredViewAsType(source, R.id.rel_obtain_subsidies, "field 'obtainSubsidiesRel'", RelativeLayout.class);
        target.tvObtainSubsidiesValue = Utils.findRequiredViewAsType(source, R.id.tv_obtain_subsidies_value, "field 'tvObtainSubsidiesValue'", TextView.class);
        target.btnLinear = Utils.findRequiredViewAsType(source, R.id.linear_btn, "field 'btnLinear'", LinearLayout.class);
        // Looks the view up once, then uses it both as the doWorkText field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.tv_do_work, "field 'doWorkText' and method 'onClickView'");
        target.doWorkText = Utils.castView(view, R.id.tv_do_work, "field 'doWorkText'", TextView.class);
        doWorkView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
        // one, so a quick double tap triggers one navigation.
        doWorkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // This view is only a click target and is not stored in any activity field.
        View view2 = Utils.findRequiredView(source, R.id.tv_to_home, "method 'onClickView'");
        toHomeView = view2;
        toHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodePaySuccessAty target = this.target;
        // A second unbind reaches this check after the first has nulled target, and it fails
        // loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the check above holds even if one of the later steps
        // throws.
        this.target = null;

        target.tvUserPayPrice = null;
        target.tvReceiveTitle = null;
        target.tvUserDiscount = null;
        target.tvMerchantName = null;
        target.tvConsumptionIntroduction = null;
        target.tvConsumptionIntroductionValue = null;
        target.tvConsumptionDetail = null;
        target.consumptionIntroductionRel = null;
        target.obtainSubsidiesRel = null;
        target.tvObtainSubsidiesValue = null;
        target.btnLinear = null;
        target.doWorkText = null;

        // Removing the listeners drops the inner classes that refer to the activity, and the view
        // references are nulled afterwards.
        doWorkView.setOnClickListener(null);
        doWorkView = null;
        toHomeView.setOnClickListener(null);
        toHomeView = null;
    }
}

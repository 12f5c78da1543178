/*
 * Fills the two TextView fields of the lucky-money record holder from its row view, and clears
 * them again. The constructor looks up each view by id in source and stores it on the target
 * holder. unbind drops the target reference before clearing the fields, so a second call finds it
 * null and throws.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupLuckyMoneyRecordAdapter$ShoppingEarnGroupLuckyMoneyRecordHolder_ViewBinding implements Unbinder {
    public ShoppingEarnGroupLuckyMoneyRecordAdapter.ShoppingEarnGroupLuckyMoneyRecordHolder target;

    @UiThread
    public ShoppingEarnGroupLuckyMoneyRecordAdapter$ShoppingEarnGroupLuckyMoneyRecordHolder_ViewBinding(ShoppingEarnGroupLuckyMoneyRecordAdapter.ShoppingEarnGroupLuckyMoneyRecordHolder target, View source) {
        this.target = target;
        // The quoted field description goes into the error ButterKnife raises when the id is
        // absent from the row or the view is not a TextView.
        target.tvEarnGroupLuckyMoneyRecordLeft = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_record_left, "field 'tvEarnGroupLuckyMoneyRecordLeft'", TextView.class);
        target.tvEarnGroupLuckyMoneyRecordMiddle = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_record_middle, "field 'tvEarnGroupLuckyMoneyRecordMiddle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingEarnGroupLuckyMoneyRecordAdapter.ShoppingEarnGroupLuckyMoneyRecordHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEarnGroupLuckyMoneyRecordLeft = null;
        target.tvEarnGroupLuckyMoneyRecordMiddle = null;
    }
}

/*
 * Connects RefunSuccessAty's view fields to the views of its layout and later clears them. The
 * constructor looks up each id under a root view and assigns the views to the activity's public
 * fields. unbind nulls those fields and may be called only once. No click handlers are attached.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RefunSuccessAty_ViewBinding implements Unbinder {
    public RefunSuccessAty target;

    @UiThread
    public RefunSuccessAty_ViewBinding(RefunSuccessAty target) {
        // Uses the window's decor view as the root, which needs the activity's content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefunSuccessAty_ViewBinding(RefunSuccessAty target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an exception naming the affected field.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.refun_request_TvTip, "field 'mTvTip'", TextView.class);
        target.mLlCancle = Utils.findRequiredViewAsType(source, R.id.refun_request_LlCancle, "field 'mLlCancle'", LinearLayout.class);
        target.mTvDetailTxt = Utils.findRequiredViewAsType(source, R.id.refun_request_TvDetailTxt, "field 'mTvDetailTxt'", TextView.class);
        target.mTvSerivceName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvSerivceName, "field 'mTvSerivceName'", TextView.class);
        target.mTvPriceTxt = Utils.findRequiredViewAsType(source, R.id.refun_request_TvPriceTxt, "field 'mTvPriceTxt'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.refun_request_TvPrice, "field 'mTvPrice'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.refun_request_TvCreateTime, "field 'mTvCreateTime'", TextView.class);
        target.mTvRefunPrice = Utils.findRequiredViewAsType(source, R.id.refun_request_TvRefunPrice, "field 'mTvRefunPrice'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.refun_request_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefunSuccessAty target = this.target;
        // A nulled target means unbind already ran, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.mTvTip = null;
        target.mLlCancle = null;
        target.mTvDetailTxt = null;
        target.mTvSerivceName = null;
        target.mTvPriceTxt = null;
        target.mTvPrice = null;
        target.mTvCreateTime = null;
        target.mTvRefunPrice = null;
        target.mTvOrderNumber = null;
        target.tvTag = null;
    }
}

/*
 * Generated ButterKnife binder for O2OLifeWebFragment. It stores status_bar, iv_back,
 * tv_title_name and web_o2o_life on the fragment, failing if a view is missing or has the wrong
 * type. Clicks on iv_back and iv_close are routed to the fragment's onClick. iv_close is wired for
 * clicks but not stored on the fragment. Both click views are kept in fields so unbind can detach
 * their listeners later.
 */
package com.zennerel.client.ui.fragment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class O2OLifeWebFragment_ViewBinding implements Unbinder {
    public O2OLifeWebFragment target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    public View ivBackView;
    public View ivCloseView;

    @UiThread
    public O2OLifeWebFragment_ViewBinding(O2OLifeWebFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.webO2OLife = Utils.findRequiredViewAsType(source, R.id.web_o2o_life, "field 'webO2OLife'", X5WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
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
        O2OLifeWebFragment target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.webO2OLife = null;

        // Listeners are removed so the views no longer reach the fragment through the anonymous
        // listeners that capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}

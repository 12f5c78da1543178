/*
 * Connects MapActivity's bound fields and click handler to views in its layout, and undoes that on
 * unbind. The one-argument constructor searches the activity window's decor view, and each
 * required lookup throws, naming the field or method, when its view is missing. Both the back and
 * navigation views send debounced clicks to onClickAction. unbind clears the fields and listeners
 * and throws if it is called twice.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zennerel.client.R;

public class MapActivity_ViewBinding implements Unbinder {
    public MapActivity target;

    /**
     * These views are kept so unbind can detach their listeners.
     */
    public View viewMapBack;
    public View viewNavMap;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.mddMapView = Utils.findRequiredViewAsType(source, R.id.mdd_mapView, "field 'mddMapView'", MapView.class);
        target.requestLocBtn = Utils.findRequiredViewAsType(source, R.id.location_btn, "field 'requestLocBtn'", Button.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.location_rg, "field 'rg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onClickAction'");
        viewMapBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not finish the
        // activity or open the sheet twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_nav_map, "method 'onClickAction'");
        viewNavMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of clearing
        // things again.
        this.target = null;

        target.mddMapView = null;
        target.requestLocBtn = null;
        target.rg = null;

        viewMapBack.setOnClickListener(null);
        viewMapBack = null;
        viewNavMap.setOnClickListener(null);
        viewNavMap = null;
    }
}

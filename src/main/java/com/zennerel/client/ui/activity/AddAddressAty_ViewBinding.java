/*
 * Connects AddAddressAty to its layout by looking up the area text, default switch and three edit
 * texts by id and storing them in the activity's fields. The area text both fills a field and
 * sends debounced clicks to the activity's onClick. unbind nulls those fields, detaches the
 * listener, and may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AddAddressAty_ViewBinding implements Unbinder { 
	public AddAddressAty target;
	/**
	 * Kept so unbind can detach the click listener after the field is cleared.
	 */
	public View tvAreaInfoView;

	@UiThread
	public AddAddressAty_ViewBinding(AddAddressAty target) { 
		// Uses the window's decor view as the lookup root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddAddressAty_ViewBinding(final AddAddressAty target, View source) { 
		this.target = target;

		View view;
		// The area text is both a bound field and a click target, so it is looked up once and then
		// cast.
		view = Utils.findRequiredView(source, R.id.tv_area_info, "field 'tvAreaInfo' and method 'onClick'");
        target.tvAreaInfo = Utils.castView(view, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
		tvAreaInfoView = view;
		// Debounced clicks go to the activity's onClick, which opens the city picker.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { 
				target.onClick(p0);
			}
		});
		// Each lookup throws if the id is missing or the view has another type.
		target.switchDefaultAddress = Utils.findRequiredViewAsType(source, R.id.switch_default_address, "field 'switchDefaultAddress'", Switch.class);
		target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
		target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
		target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() { 
		AddAddressAty target = this.target;
		// A second unbind throws, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAreaInfo = null;
		target.switchDefaultAddress = null;
		target.etReceiver = null;
		target.etContactNumber = null;
		target.etDetailAddress = null;

		// Detaching the listener drops the view's reference back to the activity.
		tvAreaInfoView.setOnClickListener(null);
		tvAreaInfoView = null;
	}
}

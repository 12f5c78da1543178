/*
 * Connects BindedCardFragment to its inflated layout. The constructor finds four views by id,
 * stores them in the fragment's public fields and routes clicks on the rebind button to
 * clickEvent. unbind undoes all of this. The button view is kept in its own field so its listener
 * can be removed later.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BindedCardFragment_ViewBinding implements Unbinder {

	public BindedCardFragment target;

	public View btnRebindDepositCardView;

	@UiThread
	public BindedCardFragment_ViewBinding(final BindedCardFragment target, View source) {

		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view has another
		// type. The layout therefore has to contain all four ids.
		target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
		target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
		target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.btn_rebind_deposit_card, "field 'btnRebindDepositCard' and method 'clickEvent'");
		target.btnRebindDepositCard = Utils.castView(view, R.id.btn_rebind_deposit_card, "field 'btnRebindDepositCard'", Button.class);
		btnRebindDepositCardView = view;
		// Taps reach clickEvent through ButterKnife's debouncing listener, which drops rapid
		// repeated clicks.
		btnRebindDepositCardView.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}

		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing target first makes a second unbind throw IllegalStateException instead of
		// touching fields that are already null.
		BindedCardFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.ivBankIcon = null;
		target.tvBank = null;
		target.tvBankCard = null;
		target.btnRebindDepositCard = null;

		btnRebindDepositCardView.setOnClickListener(null);
		btnRebindDepositCardView = null;

	}

}

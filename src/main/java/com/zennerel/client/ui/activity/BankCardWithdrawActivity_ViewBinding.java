/*
 * Connects BankCardWithdrawActivity's annotated fields and handlers to its layout, and tears them
 * down again. The constructor looks up each view by id, casts it and assigns it to the activity.
 * It forwards every amount-field text change to textChangeEvent and commit clicks to clickEvent.
 * The view and watcher references are kept so that unbind can detach exactly what was attached,
 * and unbind may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BankCardWithdrawActivity_ViewBinding implements Unbinder {
    public BankCardWithdrawActivity activity;
    public View edtEnterCountView;
    public TextWatcher textWatcher;
    public View btnCommitView;

    @UiThread
    public BankCardWithdrawActivity_ViewBinding(BankCardWithdrawActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BankCardWithdrawActivity_ViewBinding(final BankCardWithdrawActivity activity, View source) {
        this.activity = activity;
        activity.tvWhichBankCard = Utils.findRequiredViewAsType(source, R.id.tv_which_bank_card, "field 'tvWhichBankCard'", TextView.class);
        // Butter Knife's findRequiredView throws, naming the field and method, when the id is
        // absent from source.
        View view = Utils.findRequiredView(source, R.id.edt_enter_count, "field 'edtEnterCount' and method 'textChangeEvent'");
        activity.edtEnterCount = Utils.castView(view, R.id.edt_enter_count, "field 'edtEnterCount'", EditText.class);
        edtEnterCountView = view;
        // Only onTextChanged forwards anything; the before and after callbacks are empty.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                activity.textChangeEvent(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

            @Override
            public void afterTextChanged(Editable p1) {}
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        activity.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        activity.tvPercentageToTake = Utils.findRequiredViewAsType(source, R.id.tv_percentage_to_take, "field 'tvPercentageToTake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickEvent'");
        activity.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, which limits repeated dialogs from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                activity.clickEvent(p1);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds activity null and throws; the activity fields are nulled before the
        // listeners are removed.
        BankCardWithdrawActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.tvWhichBankCard = null;
            activity.edtEnterCount = null;
            activity.tvDesc = null;
            activity.tvPercentageToTake = null;
            activity.btnCommit = null;
            ((TextView) edtEnterCountView).removeTextChangedListener(textWatcher);
            textWatcher = null;
            edtEnterCountView = null;
            btnCommitView.setOnClickListener((View.OnClickListener) null);
            btnCommitView = null;
        } else throw new IllegalStateException("Bindings already cleared.");
    }
}

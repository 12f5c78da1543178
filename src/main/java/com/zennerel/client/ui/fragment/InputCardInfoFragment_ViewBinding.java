/*
 * Connects InputCardInfoFragment to its layout: each view is looked up by id, checked to be
 * present, cast to its field type and assigned. Commit clicks go through a debouncing listener to
 * clickEvent. Each editable field gets a TextWatcher whose onTextChanged forwards the current text
 * to the matching handler; the card-number watcher drives two handlers. The views and watchers
 * that carry listeners are stored so unbind can detach them. Unbinding is allowed once.
 */
package com.zennerel.client.ui.fragment;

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

import core.base.utils.editText.ContentWithSpaceEditText;

public class InputCardInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are active; unbind sets it to null and uses that to reject a second
     * call.
     */
    public InputCardInfoFragment target;

    @UiThread
    public InputCardInfoFragment_ViewBinding(InputCardInfoFragment target, View source) {
        this.target = target;

        View view;
        // The same local is reused for each view that receives a listener; that view is also
        // stored in a field for unbind.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickEvent'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.btnCommitView = view;
        // Filters rapid repeated clicks before forwarding to clickEvent, so one burst of taps does
        // not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // Needs no listener, so no view reference is kept for it.
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_name, "field 'edtName' and method 'nameTextChangeEvent'");
        target.edtName = Utils.castView(view, R.id.edt_name, "field 'edtName'", EditText.class);
        this.edtNameView = view;
        this.nameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.nameTextChangeEvent(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.nameTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_card_num, "field 'edtCardNum', method 'textChangeEvent', and method 'cardTextChangeEvent'");
        target.edtCardNum = Utils.castView(view, R.id.edt_card_num, "field 'edtCardNum'", ContentWithSpaceEditText.class);
        this.edtCardNumView = view;
        this.cardTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Order matters: textChangeEvent may start the bank lookup before
                // cardTextChangeEvent updates filledCard and the commit button.
                target.textChangeEvent(p0);
                target.cardTextChangeEvent(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.cardTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_bank, "field 'edtBank' and method 'bankTextChangeEvent'");
        target.edtBank = Utils.castView(view, R.id.edt_bank, "field 'edtBank'", EditText.class);
        this.edtBankView = view;
        this.bankTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.bankTextChangeEvent(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.bankTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_bank_branch, "field 'edtBankBranch' and method 'branchTextChangeEvent'");
        target.edtBankBranch = Utils.castView(view, R.id.edt_bank_branch, "field 'edtBankBranch'", EditText.class);
        this.edtBankBranchView = view;
        this.branchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.branchTextChangeEvent(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.branchTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_id_card, "field 'edtIdCard' and method 'idCardTextChangeEvent'");
        target.edtIdCard = Utils.castView(view, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
        this.edtIdCardView = view;
        this.idCardTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.idCardTextChangeEvent(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(this.idCardTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCardInfoFragment target = this.target;
        // A second unbind fails instead of calling removeTextChangedListener with watchers that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.btnCommit = null;
        target.tvIntroduction = null;
        target.edtName = null;
        target.edtCardNum = null;
        target.edtBank = null;
        target.edtBankBranch = null;
        target.edtIdCard = null;

        // Listeners are detached through the stored views because the fragment's view fields were
        // just nulled. Each watcher reference is dropped only after it has been removed.
        this.btnCommitView.setOnClickListener(null);
        this.btnCommitView = null;
        ((TextView) this.edtNameView).removeTextChangedListener(this.nameTextWatcher);
        this.nameTextWatcher = null;
        this.edtNameView = null;
        ((TextView) this.edtCardNumView).removeTextChangedListener(this.cardTextWatcher);
        this.cardTextWatcher = null;
        this.edtCardNumView = null;
        ((TextView) this.edtBankView).removeTextChangedListener(this.bankTextWatcher);
        this.bankTextWatcher = null;
        this.edtBankView = null;
        ((TextView) this.edtBankBranchView).removeTextChangedListener(this.branchTextWatcher);
        this.branchTextWatcher = null;
        this.edtBankBranchView = null;
        ((TextView) this.edtIdCardView).removeTextChangedListener(this.idCardTextWatcher);
        this.idCardTextWatcher = null;
        this.edtIdCardView = null;
    }

    /**
     * Holds only the views and watchers that carry listeners, which unbind needs in order to
     * detach them.
     */
    public View btnCommitView;
    public View edtNameView;
    public TextWatcher nameTextWatcher;
    public View edtCardNumView;
    public TextWatcher cardTextWatcher;
    public View edtBankView;
    public TextWatcher bankTextWatcher;
    public View edtBankBranchView;
    public TextWatcher branchTextWatcher;
    public View edtIdCardView;
    public TextWatcher idCardTextWatcher;
}

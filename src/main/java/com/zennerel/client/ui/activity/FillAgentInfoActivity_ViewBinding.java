/*
 * Connects the activity's layout views to its fields and handlers, and later undoes that link. The
 * constructor looks up each view by ID and fails if any is absent. It stores each view in the
 * matching activity field, forwards the name field's onTextChanged to editName, and sends clicks
 * on both clickable views to clickEvent. It keeps the name view, its watcher and the two clickable
 * views so unbind can detach exactly those listeners before dropping every reference.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class FillAgentInfoActivity_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind; that is how a second unbind is detected.
     */
    public FillAgentInfoActivity target;
    public View nameView;
    public TextWatcher nameWatcher;
    public View chooseAreaView;
    public View agreeRuleView;


    @UiThread
    public FillAgentInfoActivity_ViewBinding(FillAgentInfoActivity target)
    {
        // Uses the window's decor view as the search root, so IDs are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillAgentInfoActivity_ViewBinding(final FillAgentInfoActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'editName'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
        nameView = view;
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The text of an EditText is an Editable, so the cast to editName's parameter type
                // holds; only onTextChanged is forwarded.
                target.editName(Utils.castParam(s, "onTextChanged", 0, "editName", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };
        ((TextView) view).addTextChangedListener(nameWatcher);
        target.etBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", EditText.class);
        target.tvStorePhoto = Utils.findRequiredViewAsType(source, R.id.tv_store_photo, "field 'tvStorePhoto'", TextView.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.ivStoreCoverPhoto = Utils.findRequiredViewAsType(source, R.id.iv_store_cover_photo, "field 'ivStoreCoverPhoto'", ImageView.class);
        target.storePhotoList = Utils.findRequiredViewAsType(source, R.id.store_photo_list, "field 'storePhotoList'", GridLayoutList.class);
        target.linearPhotoHolder = Utils.findRequiredViewAsType(source, R.id.linear_photo_holder, "field 'linearPhotoHolder'", LinearLayout.class);
        target.linearUploadStorePhoto = Utils.findRequiredViewAsType(source, R.id.linear_upload_store_photo, "field 'linearUploadStorePhoto'", LinearLayout.class);
        target.tvAreaInfo = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_choose_area, "field 'linearChooseArea' and method 'clickEvent'");
        target.linearChooseArea = Utils.castView(view, R.id.linear_choose_area, "field 'linearChooseArea'", LinearLayout.class);
        chooseAreaView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread has
        // processed the previous one. This keeps a double tap from opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.clickEvent(clicked);
            }
        });
        target.etDetailStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_store_address, "field 'etDetailStoreAddress'", EditText.class);
        target.etBusinessBroker = Utils.findRequiredViewAsType(source, R.id.et_business_broker, "field 'etBusinessBroker'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_business_invite_code, "field 'etInviteCode'", EditText.class);
        // The divider is bound as a plain View with no cast.
        target.dividerLineForButton = Utils.findRequiredView(source, R.id.divider_line_for_button, "field 'dividerLineForButton'");
        view = Utils.findRequiredView(source, R.id.tv_agree_the_rule, "field 'tvAgreeTheRule' and method 'clickEvent'");
        target.tvAgreeTheRule = Utils.castView(view, R.id.tv_agree_the_rule, "field 'tvAgreeTheRule'", TextView.class);
        agreeRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.clickEvent(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FillAgentInfoActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding on to views after unbind.
        target.etName = null;
        target.etBusinessPhone = null;
        target.tvStorePhoto = null;
        target.etIdCard = null;
        target.ivStoreCoverPhoto = null;
        target.storePhotoList = null;
        target.linearPhotoHolder = null;
        target.linearUploadStorePhoto = null;
        target.tvAreaInfo = null;
        target.linearChooseArea = null;
        target.etDetailStoreAddress = null;
        target.etBusinessBroker = null;
        target.etInviteCode = null;
        target.dividerLineForButton = null;
        target.tvAgreeTheRule = null;

        ((TextView) nameView).removeTextChangedListener(nameWatcher);
        // The watcher was removed just above using the stored instance, which detaches that exact
        // listener; both references are then dropped.
        nameWatcher = null;
        nameView = null;

        // Setting null click listeners releases the handlers that capture the activity.
        chooseAreaView.setOnClickListener(null);
        chooseAreaView = null;

        agreeRuleView.setOnClickListener(null);
        agreeRuleView = null;

    }
}

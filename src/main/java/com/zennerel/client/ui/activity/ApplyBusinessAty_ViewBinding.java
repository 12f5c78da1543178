/*
 * Connects ApplyBusinessAty to its layout. Each field is looked up by id under a root view and
 * cast to its declared type; a missing or mismatched view makes the lookup throw, naming the
 * field. Five views also get a debounced click listener that forwards to the activity's single
 * onClick(View), and those five views are kept in this object so their listeners can be removed
 * later. unbind sets every bound field to null, detaches those five listeners, and may run only
 * once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class ApplyBusinessAty_ViewBinding implements Unbinder {
    public ApplyBusinessAty target;

    /**
     * Held only so unbind can remove their click listeners; the activity's own fields are cleared
     * separately.
     */
    public View viewStoreCoverPhoto;
    public View viewUploadStorePhoto;
    public View viewChooseArea;
    public View viewUploadQualificationPhoto;
    public View viewCommitApply;

    @UiThread
    public ApplyBusinessAty_ViewBinding(ApplyBusinessAty target) {
        // Searches the whole window from its decor view, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBusinessAty_ViewBinding(final ApplyBusinessAty target, View source) {
        // Stored so unbind can find the activity and can detect a second call.
        this.target = target;

        View view;
        // Plain field bindings: each lookup throws if the id is missing from the layout or the
        // view is not of the stated type, with the quoted description naming the field.
        target.invitationCodeLinear = Utils.findRequiredViewAsType(source, R.id.linear_invitation_code, "field 'invitationCodeLinear'", LinearLayout.class);
        target.tvInvitationCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_tip, "field 'tvInvitationCodeTip'", TextView.class);
        target.rvIndustryType = Utils.findRequiredViewAsType(source, R.id.rv_industry_type, "field 'rvIndustryType'", RecyclerView.class);
        target.tvIndustryTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_industry_type_desc, "field 'tvIndustryTypeDesc'", TextView.class);
        target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
        target.etBusinessSquareMeter = Utils.findRequiredViewAsType(source, R.id.et_business_square_meter, "field 'etBusinessSquareMeter'", EditText.class);
        target.etStoreDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_store_address, "field 'etStoreDetailAddress'", EditText.class);
        target.etManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'etManagerName'", EditText.class);
        target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
        target.etManagerEmail = Utils.findRequiredViewAsType(source, R.id.et_manager_email, "field 'etManagerEmail'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etStoresNumber = Utils.findRequiredViewAsType(source, R.id.et_stores_number, "field 'etStoresNumber'", EditText.class);
        target.etRepresentativeName = Utils.findRequiredViewAsType(source, R.id.et_representative_name, "field 'etRepresentativeName'", EditText.class);
        target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIDCard'", EditText.class);
        target.tvSquareMaster = Utils.findRequiredViewAsType(source, R.id.tv_square_master, "field 'tvSquareMaster'", TextView.class);
        target.tvUploadPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_tip, "field 'tvUploadPhotoTip'", TextView.class);
        target.tvAreaInfo = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
        target.tvQualificationPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_qualification_photo_tip, "field 'tvQualificationPhotoTip'", TextView.class);
        // A single lookup serves both the ivStoreCoverUrl field and the click target; castView
        // then checks that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_store_cover_photo, "field 'ivStoreCoverUrl' and method 'onClick'");
        target.ivStoreCoverUrl = Utils.castView(view, R.id.iv_store_cover_photo, "field 'ivStoreCoverUrl'", ImageView.class);
        viewStoreCoverPhoto = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, and
        // that gate is shared by all such listeners. All five listeners pass the clicked view to
        // the same target.onClick(View), which tells them apart by the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for the store-photo upload area: it is bound as a LinearLayout and forwards
        // its clicks to onClick(View).
        view = Utils.findRequiredView(source, R.id.linear_upload_store_photo, "field 'uploadStorePhotoLinear' and method 'onClick'");
        target.uploadStorePhotoLinear = Utils.castView(view, R.id.linear_upload_store_photo, "field 'uploadStorePhotoLinear'", LinearLayout.class);
        viewUploadStorePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Area chooser row, bound and wired the same way as the upload areas.
        view = Utils.findRequiredView(source, R.id.linear_choose_area, "field 'chooseAreaLinear' and method 'onClick'");
        target.chooseAreaLinear = Utils.castView(view, R.id.linear_choose_area, "field 'chooseAreaLinear'", LinearLayout.class);
        viewChooseArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener, so clicks on it never reach onClick(View).
        target.photoHolderLinear = Utils.findRequiredViewAsType(source, R.id.linear_photo_holder, "field 'photoHolderLinear'", LinearLayout.class);
        // Qualification-photo upload area, the fourth view routed to onClick(View).
        view = Utils.findRequiredView(source, R.id.linear_upload_qualification_photo, "field 'uploadQualificationPhotoLinear' and method 'onClick'");
        target.uploadQualificationPhotoLinear = Utils.castView(view, R.id.linear_upload_qualification_photo, "field 'uploadQualificationPhotoLinear'", LinearLayout.class);
        viewUploadQualificationPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // GridLayoutList comes from the core.base views package; it is only looked up and cast
        // here.
        target.storePhotoList = Utils.findRequiredViewAsType(source, R.id.store_photo_list, "field 'storePhotoList'", GridLayoutList.class);
        target.rvStoreQualification = Utils.findRequiredViewAsType(source, R.id.rv_store_qualification, "field 'rvStoreQualification'", RecyclerView.class);
        target.bottomTextDescLinear = Utils.findRequiredViewAsType(source, R.id.linea_bottom_text_desc, "field 'bottomTextDescLinear'", LinearLayout.class);
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'bottomLinear'", LinearLayout.class);
        target.tvInvitationCodeValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_value, "field 'tvInvitationCodeValue'", TextView.class);
        // Submit button, bound as a Button; it is the fifth and last view whose clicks go to
        // onClick(View).
        view = Utils.findRequiredView(source, R.id.btn_commit_business_apply, "field 'commitApplyBtn' and method 'onClick'");
        target.commitApplyBtn = Utils.castView(view, R.id.btn_commit_business_apply, "field 'commitApplyBtn'", Button.class);
        viewCommitApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last lookup. If any earlier required view were missing, the constructor would have
        // thrown before reaching this line.
        target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBusinessAty target = this.target;
        // A second unbind throws IllegalStateException, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor bound is set back to null, so the activity no longer holds
        // these views after unbind.
        target.invitationCodeLinear = null;
        target.tvInvitationCodeTip = null;
        target.rvIndustryType = null;
        target.tvIndustryTypeDesc = null;
        target.etStoreName = null;
        target.etBusinessSquareMeter = null;
        target.etStoreDetailAddress = null;
        target.etManagerName = null;
        target.etManagerAccount = null;
        target.etManagerEmail = null;
        target.etCompanyName = null;
        target.etStoresNumber = null;
        target.etRepresentativeName = null;
        target.etIDCard = null;
        target.tvSquareMaster = null;
        target.tvUploadPhotoTip = null;
        target.tvAreaInfo = null;
        target.tvQualificationPhotoTip = null;
        target.ivStoreCoverUrl = null;
        target.uploadStorePhotoLinear = null;
        target.chooseAreaLinear = null;
        target.photoHolderLinear = null;
        target.uploadQualificationPhotoLinear = null;
        target.storePhotoList = null;
        target.rvStoreQualification = null;
        target.bottomTextDescLinear = null;
        target.bottomLinear = null;
        target.tvInvitationCodeValue = null;
        target.commitApplyBtn = null;
        target.tvServiceTel = null;

        // Each of the five click targets loses its listener, and the reference to it is dropped.
        viewStoreCoverPhoto.setOnClickListener(null);
        viewStoreCoverPhoto = null;
        viewUploadStorePhoto.setOnClickListener(null);
        viewUploadStorePhoto = null;
        viewChooseArea.setOnClickListener(null);
        viewChooseArea = null;
        viewUploadQualificationPhoto.setOnClickListener(null);
        viewUploadQualificationPhoto = null;
        viewCommitApply.setOnClickListener(null);
        viewCommitApply = null;
    }
}

/*
 * Connects the views of the project-adding screen's layout to fields of
 * AddMeiLiFangProjectActivity, and sends taps on six of them to its onClickView. The constructor
 * looks up each view by resource id, casts it to the field's type and assigns it. For each
 * clickable view it also keeps the view in a field of this binding, so that unbind can later
 * remove the listener. Construction must come after the activity's content view is set, because
 * every lookup is required to succeed. unbind may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class AddMeiLiFangProjectActivity_ViewBinding implements Unbinder{

    /**
     * Target activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    public AddMeiLiFangProjectActivity activity;
    /**
     * Clickable views are held here only so unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    public View maxPhotoNumberView;
    public View areaInfoView;
    public View projectCategoryView;
    public View sendVerifyCodeView;
    public View picSmsCodeView;
    public View commitView;

    @UiThread
    public AddMeiLiFangProjectActivity_ViewBinding(AddMeiLiFangProjectActivity activity){
        // Searches the whole window's view tree, so ids anywhere in the activity's content layout
        // are found.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public AddMeiLiFangProjectActivity_ViewBinding(final AddMeiLiFangProjectActivity activity, View source){

        this.activity = activity;

        View view;

        // findRequiredView throws an exception naming this description when the id is absent, so a
        // layout without tv_max_photo_num stops construction here. castView likewise throws if the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_max_photo_num, "field 'tvMaxPhotoNumber' and method 'onClickView'");
        activity.tvMaxPhotoNumber = Utils.castView(view,R.id.tv_max_photo_num,"field 'tvMaxPhotoNumber'", TextView.class);
        maxPhotoNumberView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
        // pass, so a fast double tap calls onClickView once. The activity tells the six click
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
        // Views bound only as fields, with no click handler, are looked up and cast in one call
        // and keep no copy in this binding.
        activity.photoGridLayout = Utils.findRequiredViewAsType(source,R.id.grid_layout_list,"field 'photoGridLayout'", GridLayoutList.class);
        view = Utils.findRequiredView(source,R.id.tv_area_info,"field 'tvAreaInfo' and method 'onClickView'");
        activity.tvAreaInfo = Utils.castView(view,R.id.tv_area_info,"field 'tvAreaInfo'",TextView.class);
        areaInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_project_category, "field 'tvProjectCategory' and method 'onClickView'");
        activity.tvProjectCategory = Utils.castView(view,R.id.tv_project_category,"field 'tvProjectCategory'", TextView.class);
        projectCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
        // The form inputs and the remark counter need no click handling, so unbind only clears
        // them on the activity.
        activity.etConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.et_consumption_amount, "field 'etConsumptionAmount'", EditText.class);
        activity.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        activity.etSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'etSmsVerificationCode'", EditText.class);
        activity.etReferrerMobile = Utils.findRequiredViewAsType(source, R.id.et_referrer_mobile, "field 'etReferrerMobile'", EditText.class);
        activity.etPicverificationCode = Utils.findRequiredViewAsType(source,R.id.et_pic_sms_verification_code,"field 'etPicverificationCode'",EditText.class);
        activity.etRemarkInfo = Utils.findRequiredViewAsType(source,R.id.et_remark_info,"field 'etRemarkInfo'",EditText.class);
        activity.tvMaxRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_max_remark_length, "field 'tvMaxRemarkLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onClickView'");
        activity.tvSendVerifyCode = Utils.castView(view,R.id.tv_send_verify_code,"field 'tvSendVerifyCode'",TextView.class);
        sendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_sms_code, "field 'ivPicSmsCode' and method 'onClickView'");
        activity.ivPicSmsCode = Utils.castView(view,R.id.iv_pic_sms_code,"field 'ivPicSmsCode'",ImageView.class);
        picSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
        activity.tvRmbSymbol = Utils.findRequiredViewAsType(source, R.id.tv_rmb_symbol, "field 'tvRmbSymbol'", TextView.class);
        view = Utils.findRequiredView(source,R.id.btn_commit_apply,"field 'btnCommit' and method 'onClickView'");
        activity.btnCommit = Utils.castView(view,R.id.btn_commit_apply,"field 'btnCommit'",Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMeiLiFangProjectActivity target = activity;
        // A second call finds activity already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so this binding no longer holds the activity.
        activity = null;

        target.tvMaxPhotoNumber = null;
        target.photoGridLayout = null;
        target.tvAreaInfo = null;
        target.tvProjectCategory = null;
        target.etConsumptionAmount = null;
        target.etMobile = null;
        target.etSmsVerificationCode = null;
        target.etReferrerMobile = null;
        target.etPicverificationCode = null;
        target.etRemarkInfo = null;
        target.tvMaxRemarkLength = null;
        target.tvSendVerifyCode = null;
        target.ivPicSmsCode = null;
        target.tvRmbSymbol = null;
        target.btnCommit = null;

        // Removing each listener means a click arriving after unbind no longer reaches onClickView
        // on the released activity.
        maxPhotoNumberView.setOnClickListener(null);
        maxPhotoNumberView = null;
        areaInfoView.setOnClickListener(null);
        areaInfoView = null;
        projectCategoryView.setOnClickListener(null);
        projectCategoryView = null;
        sendVerifyCodeView.setOnClickListener(null);
        sendVerifyCodeView = null;
        picSmsCodeView.setOnClickListener(null);
        picSmsCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}

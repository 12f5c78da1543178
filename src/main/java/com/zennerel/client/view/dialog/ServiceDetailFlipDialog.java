package com.zennerel.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

import core.base.log.MDDLogUtil;

/**
 * 服务明细 翻转 dialog (输入邀请码)
 */
public class ServiceDetailFlipDialog extends Dialog {
    @BindView(R.id.rel_container)
    public RelativeLayout containerRel;
    @BindView(R.id.linear_enter_invitation_code_content)
    public LinearLayout enterInvitationCodeLinear;
    @BindView(R.id.linear_not_invitation_code_content)
    public LinearLayout notInvitationCodeLinear;
    @BindView(R.id.et_invitation_code)
    public ClearEditText etInvitationCode;
    @BindView(R.id.tv_no_invitation_code)
    public TextView tvNoInvitationCode;
    @BindView(R.id.tv_enter_invitation_code)
    public TextView tvEnterInvitationCode;
    @BindView(R.id.tv_member_discount_desc)
    public TextView tvMemberDiscountDesc;
    @BindView(R.id.tv_invitation_code_not_exist)
    public TextView tvInvitationCodeNotExist;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_cancel_dialog)
    public TextView tvCancelDialog;
    @BindView(R.id.tv_confirm_dialog)
    public TextView tvConfirmDialog;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_merits_to_input_invite_code)
    public TextView tvMeritsToInputInviteCode;


    public Context context;
    public String desc, inviteCode, bossCode;

    public ServiceDetailFlipDialog(Context context, String desc) {
        super(context);
        this.context = context;
        this.desc = desc;
    }

    public ServiceDetailFlipDialog(Context context, String desc, String inviteCode, String bossCode) {
        super(context);
        this.context = context;
        this.desc = desc;
        this.inviteCode = inviteCode;
        this.bossCode = bossCode;
    }


    public interface OnInvitationCodeClickListener {
        void doCancel();

        /**
         * 不输入或跳过
         */
        void doNotEnterConfirm();

        void doEnterConfirm(String inviteCode);
    }

    /**
     * 监听输入内容，有变化时隐藏提示
     *
     * @param clearEditText 输入框
     * @param tipTextView   提示控件
     */
    private void addTextChangeListener(final ClearEditText clearEditText, final TextView tipTextView) {
        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches hide the tip, so any edit, including clearing the field, removes
                // an error shown earlier.
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 0) {
                    tipTextView.setVisibility(View.GONE);
                } else if (s.length() <= 0) {
                    tipTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void init(Context context) {
        // requestWindowFeature in onCreate must run before this setContentView, or the framework
        // rejects the feature request.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_service_detail_invitation_code, null);
        setContentView(view);
        // Binding has to follow setContentView, because views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        etInvitationCode.setTypeface(Typeface.DEFAULT);
        // setFilters replaces any filters already on the field, so six characters is the only
        // input limit.
        etInvitationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangeListener(etInvitationCode, tvInvitationCodeNotExist);

        tvNoInvitationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvNoInvitationCode.getPaint().setAntiAlias(true);//抗锯齿
        tvEnterInvitationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvEnterInvitationCode.getPaint().setAntiAlias(true);//抗锯齿

        tvNoInvitationCode.setOnClickListener(new OnWidgetClickListener());
        tvEnterInvitationCode.setOnClickListener(new OnWidgetClickListener());
        tvCancel.setOnClickListener(new OnWidgetClickListener());
        tvCancelDialog.setOnClickListener(new OnWidgetClickListener());
        tvConfirmDialog.setOnClickListener(new OnWidgetClickListener());
        tvConfirm.setOnClickListener(new OnWidgetClickListener());
        tvMemberDiscountDesc.setText(!TextUtils.isEmpty(desc) ? desc : "");
        tvMemberDiscountDesc.setVisibility(!TextUtils.isEmpty(desc) ? View.VISIBLE : View.GONE);
        tvMeritsToInputInviteCode.setText(!TextUtils.isEmpty(desc) ? desc : "");

        MDDLogUtil.v("inviteCode", inviteCode + ",bossCode=" + bossCode);
        // Hint and text come from the two codes. With no inviteCode and a bossCode, only the hint
        // is set. Otherwise the hint is bossCode or, if that is empty, the default prompt string,
        // and the field holds inviteCode with the cursor at its end (0 when null).
        if (TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(bossCode)) {
            etInvitationCode.setHint(bossCode);
        } else {
            etInvitationCode.setHint(TextUtils.isEmpty(bossCode) ? context.getString(R.string.text_enter_invitation_code) : bossCode);
            etInvitationCode.setText(inviteCode);
            etInvitationCode.setSelection(inviteCode == null ? 0 : inviteCode.length());//光标移到最后
        }
        // 设置样式
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // For example, a 1080x1920 screen gives an 864x1152 dialog.
            params.width = (int) (dm.widthPixels * 0.8);
            params.height = (int) (dm.heightPixels * 0.6);
            window.setAttributes(params);
            setCanceledOnTouchOutside(false);// 点击外部不取消
            setCancelable(true);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);// 透明背景
        }
        // Must come before init, which calls setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        init(context);

    }

    public OnInvitationCodeClickListener onInvitationCodeClickListener;

    public void setInvitationCodeClickListener(OnInvitationCodeClickListener onInvitationCodeClickListener) {
        this.onInvitationCodeClickListener = onInvitationCodeClickListener;
    }

    public class OnWidgetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_no_invitation_code://无邀请码
                    startAnimation();
                    break;
                case R.id.tv_cancel://取消
                    startAnimation();
                    break;
                case R.id.tv_cancel_dialog://取消
                    if (isShowing()) {
                        dismiss();
                    }
                    break;
                case R.id.tv_confirm://无邀请码确定
                    if (onInvitationCodeClickListener != null)
                        onInvitationCodeClickListener.doNotEnterConfirm();
                    break;
                case R.id.tv_enter_invitation_code://有邀请码
                    startAnimation();
                    break;
                // The hint doubles as the fallback code. If the hint still equals the default
                // prompt and the field is blank, there is no code, so the "not exist" tip is shown
                // and no callback runs. Otherwise an empty field sends the hint. For example, a hint of "A1B2C3"
                // with a blank field calls doEnterConfirm("A1B2C3").
                case R.id.tv_confirm_dialog://有邀请码确定

                    if (onInvitationCodeClickListener != null) {
                        String inviteCode = etInvitationCode.getText().toString().trim();
                        String bossCode = etInvitationCode.getHint().toString();
                        boolean isInviteCodeEmpty = TextUtils.isEmpty(inviteCode);
                        boolean isBossCodeEmpty = TextUtils.equals(bossCode, context.getString(R.string.text_enter_invitation_code));
                        tvInvitationCodeNotExist.setVisibility(isBossCodeEmpty && isInviteCodeEmpty ? View.VISIBLE : View.GONE);
                        if (isBossCodeEmpty && isInviteCodeEmpty) {
                            tvInvitationCodeNotExist.setText(getContext().getString(R.string.text_invitation_code_not_exist));
                        } else {
                            if (isInviteCodeEmpty) {
                                onInvitationCodeClickListener.doEnterConfirm(bossCode);
                            } else {
                                onInvitationCodeClickListener.doEnterConfirm(inviteCode);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public View view;

    public int centerX, centerY;
    /**
     * 深度层差
     */
    public int depthZ = 700;

    public int duration = 300;

    /**
     * Shows a caller-supplied error under the field. The next edit in the field, or the next flip
     * to the entry face, hides it again.
     */
    public void showEnterErrorInfo(String errorMsg) {
        tvInvitationCodeNotExist.setVisibility(View.VISIBLE);
        tvInvitationCodeNotExist.setText(errorMsg);
    }

    public Rotate3dAnimation openAnimation;
    public Rotate3dAnimation closeAnimation;
    public boolean isOpen = false;

    private void initOpenAnim() {
        // First half of the turn to the entry face: 0 to 90 degrees, ending edge-on so the face
        // swap is not seen.
        openAnimation = new Rotate3dAnimation(0, 90f, centerX, centerY, depthZ, true);
        openAnimation.setDuration(duration);
        openAnimation.setFillAfter(true);
        openAnimation.setInterpolator(new AccelerateInterpolator());
        openAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvInvitationCodeNotExist.setVisibility(View.GONE);
                notInvitationCodeLinear.setVisibility(View.GONE);
                enterInvitationCodeLinear.setVisibility(View.VISIBLE);
                // Second half starts at 270 so the new face comes in from the opposite edge and
                // stops flat at 360. It reads centerX/centerY now, so it uses the centre from the
                // latest startAnimation call.
                Animation rotateAnimation = new Rotate3dAnimation(270f, 360f, centerX, centerY, depthZ, false);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                containerRel.startAnimation(rotateAnimation);
            }
        });
    }

    private void initCloseAnim() {
        // Reverse turn back to the choice face: 360 to 270, swap faces, then 90 to 0.
        closeAnimation = new Rotate3dAnimation(360f, 270f, centerX, centerY, depthZ, true);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new AccelerateInterpolator());
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notInvitationCodeLinear.setVisibility(View.VISIBLE);
                enterInvitationCodeLinear.setVisibility(View.GONE);
                Animation rotateAnimation = new Rotate3dAnimation(90f, 0f, centerX, centerY, depthZ, false);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                containerRel.startAnimation(rotateAnimation);
            }
        });
    }

    /**
     * The centre is taken from the container's current size on every call. The two first-half
     * animations are built once, with the centre from the first call.
     */
    private void startAnimation() {
        centerX = containerRel.getWidth() / 2;
        centerY = containerRel.getHeight() / 2;

        if (openAnimation == null) {
            initOpenAnim();
            initCloseAnim();
        }

        // Taps are ignored while either first half-turn is still running, so a flip cannot restart
        // mid-turn.
        if (openAnimation.hasStarted() && !openAnimation.hasEnded()) {
            return;
        }

        if (closeAnimation.hasStarted() && !closeAnimation.hasEnded()) {
            return;
        }

        if (isOpen) {
            containerRel.startAnimation(openAnimation);
        } else {
            containerRel.startAnimation(closeAnimation);
        }
        // isOpen flips on every started turn. The first call sees false and runs closeAnimation.
        isOpen = !isOpen;
    }
}

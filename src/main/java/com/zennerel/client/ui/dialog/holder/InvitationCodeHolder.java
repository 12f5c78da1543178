/*
 * Binds a dialog layout that shows an invitation code and lets the user copy it to the clipboard
 * or hand it to a share callback. Callers set the code, description, copy mode and member type on
 * the holder. assingDatasAndEvents then picks button labels, visibility and click behaviour from
 * copyMode and memberType. The copy action reads the stored invitationCode field, while the share
 * action reads whatever text is in the edit box. Every button click dismisses the dialog through
 * Tool.dismiss on the same ConfigBean.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

/**
 * 功能：分享邀请码弹窗样式
 */
public class InvitationCodeHolder extends SuperLvHolder<ConfigBean> {
    public TextView tvNoInvitationCode;
    public EditText etInvitationCode;
    public TextView tvOk;
    public TextView tvCancel;
    public View viewDividerLine;
    public TextView tvInvitationDesc;

    public Context context;
    /**
     * Only setInvitationCode with a non-empty value sets this; an empty call leaves any previous
     * value in place, and copying still uses that value.
     */
    public String invitationCode;
    /**
     * When true, the dialog shows cancel and copy buttons and memberType is not consulted.
     */
    public boolean copyMode;
    /**
     * Used only outside copy mode: 2 gets a single copy button, while 3 and every other value get
     * a share button plus a visible second button that copies.
     */
    public int memberType;
    public OnShareListener shareListener;

    public InvitationCodeHolder(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void findViews() {
        // 无邀请码
        tvNoInvitationCode = rootView.findViewById(R.id.tv_no_invitation_code);
        // setFlags replaces all of the paint's flags with just the underline flag, so
        // anti-aliasing has to be switched back on by the next line.
        tvNoInvitationCode.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
        tvNoInvitationCode.getPaint().setAntiAlias(true);//抗锯齿
        tvOk = rootView.findViewById(R.id.tv_ok_dialog);
        tvCancel = rootView.findViewById(R.id.tv_cancel_dialog);
        viewDividerLine = rootView.findViewById(R.id.view_divider_line);
        // 描述信息
        tvInvitationDesc = rootView.findViewById(R.id.tv_invitation_desc);
        // 邀请码
        etInvitationCode = rootView.findViewById(R.id.et_invitation_code);
    }

    /**
     * Needs findViews to have run first, because it writes into etInvitationCode; an empty or null
     * code shows placeholder text and leaves the stored field untouched.
     */
    public void setInvitationCode(String invitationCode) {
        if(!TextUtils.isEmpty(invitationCode)) {
            this.invitationCode = invitationCode;
            etInvitationCode.setText(invitationCode);
        }else {
            etInvitationCode.setText("No invitation code");
        }
    }

    /**
     * An empty or null description keeps the layout's existing text, and outside copy mode
     * assingDatasAndEvents overwrites it anyway.
     */
    public void setInvitationDesc(String desc) {
        if(!TextUtils.isEmpty(desc)) {
            tvInvitationDesc.setText(desc);
        }
    }

    public void setCopyMode(boolean copyMode) {
        this.copyMode = copyMode;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public void assingDatasAndEvents(final Context context, @Nullable final ConfigBean configBean) {
        // Without a config there is nothing to dismiss against, so no text or listeners are bound.
        if (configBean == null) return;
        configBean.setNeedSoftKeyboard(true);
        if (copyMode) {
            tvCancel.setText("取消");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(configBean);
                }
            });

            tvOk.setText("复制");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyInvitationCode(context);
                    Tool.dismiss(configBean);
                }
            });
        } else {
            // For the merchant code the second button and the divider are hidden, so only a copy
            // button remains.
            if(memberType == 2) {
                tvInvitationDesc.setText("注：此邀请码只能用于邀请商家入驻，该邀请码长期有效。");
                tvCancel.setVisibility(View.GONE);
                viewDividerLine.setVisibility(View.GONE);
                tvOk.setText("复制");
            }else if(memberType == 3) {
                tvInvitationDesc.setText("注：此邀请码只能用于购买“美人荟”项目，该邀请码长期有效。");
                viewDividerLine.setVisibility(View.GONE);
                tvOk.setText("分享");
            }else {
                // 一卡通会员卡
                tvInvitationDesc.setText("注：此邀请码只能用于购买“一卡通会员”项目，该邀请码长期有效。");
                viewDividerLine.setVisibility(View.GONE);
                tvOk.setText("分享");
            }
            // Outside copy mode the second button copies the stored code instead of cancelling; it
            // only does anything when it is visible.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyInvitationCode(context);
                    Tool.dismiss(configBean);
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 copies the stored field, and other types share the trimmed edit-box
                    // text, which can differ from the stored code if the user edited it or if it
                    // shows the placeholder.
                    if(memberType == 2) {
                        copyInvitationCode(context);
                    }else {
                        String invitationCode = etInvitationCode.getText().toString().trim();
                        MDDLogUtil.v("invitationCode", invitationCode);
                        // 分享
                        if (shareListener != null) {
                            shareListener.onShare(v, invitationCode, memberType);
                        }
                    }
                    Tool.dismiss(configBean);
                }
            });
        }
    }

    /**
     * 复制邀请码
     */
    private void copyInvitationCode(Context context) {
        // getSystemService can return null; in that case nothing is copied and no toast appears.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip has no label and carries the stored invitationCode field rather than the
            // edit-box text.
            ClipData mClipData = ClipData.newPlainText(null, invitationCode);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToast(context, "邀请码已复制到粘贴板");
        }
    }

    /**
     * 分享事件
     */
    public interface OnShareListener {
        void onShare(View view, String invitationCode, int memberType);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_member_invitation_code;
    }
}

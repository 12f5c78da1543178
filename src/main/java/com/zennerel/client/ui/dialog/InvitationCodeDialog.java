/*
 * Builds a dialog for entering an invitation code, with a message line and two buttons. The nested
 * Builder collects button texts, click listeners and an optional TextWatcher through chained
 * setters. create then inflates the layout, applies these values and returns the dialog without
 * showing it. Values are read only inside create, so the setters must be called before it. The
 * Builder is also an OnEnterInvitationCodeListener, and its callback writes into the message view
 * that create assigns, so the callback works only after create.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.listener.OnEnterInvitationCodeListener;

import core.base.utils.ABAppUtil;

/**
 *  邀请码dialog
 */
public class InvitationCodeDialog extends Dialog {

    public InvitationCodeDialog(@NonNull Context context) {
        super(context);
    }

    public InvitationCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder implements OnEnterInvitationCodeListener{

        public Context context;
        /**
         * Assigned in create and null before that.
         */
        public TextView messageView;
        public CharSequence positiveText;
        public View.OnClickListener positiveListener;
        public CharSequence negativeText;
        public View.OnClickListener negativeListener;
        /**
         * Each create call inflates a new view here, so a Builder used twice holds only the view
         * of the last dialog it built.
         */
        public View contentView;//布局View
        public TextWatcher textWatcher;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * Must run after contentView is inflated. The width is set to 80% of the screen width
         * reported by ABAppUtil; for example, 1080 gives 864 once the int cast drops any fraction.
         */
        private void applyLayout(Dialog dialog){
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if(window != null){
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (ABAppUtil.getScreenWidth(context) *0.8); // 宽度 (80% 适配)
            }
        }
        public InvitationCodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.dialog_invitation_code,null);
            InvitationCodeDialog dialog = new InvitationCodeDialog(context, R.style.mellow_dialog_common);
            final EditText                 invitationCode = (EditText) contentView.findViewById(R.id.et_invitation_code);//邀请码输入框
            messageView     = (TextView)  contentView.findViewById(R.id.dialog_common_TvContent);//内容
            TextView                 negative            = (TextView) contentView.findViewById(R.id.dialog_common_TvLeft);//取消
            TextView                 positive             = (TextView) contentView.findViewById(R.id.dialog_common_TvRight);//确定
            applyLayout(dialog);

            // The keyboard is requested in the show callback, which runs once the dialog is on
            // screen and the input field is attached to a visible window.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //弹出自动打开输入框
                    if (invitationCode != null) {
                        ABAppUtil.showSoftInput(context, invitationCode);
                    }
                }
            });
            // The watcher is attached only if it was set before create, and it then sees every
            // edit of the code field.
            if(textWatcher != null){
                invitationCode.addTextChangedListener(textWatcher);
            }
            // An empty or null positiveText falls back to the default confirm label. The negative
            // button below follows the same rule with the default cancel label.
            if(TextUtils.isEmpty(positiveText)){
                positive.setText("确认");
            } else {
                positive.setText(positiveText);
            }
            // The listener may be null, which leaves the button inert. Nothing here dismisses the
            // dialog, so the listener has to do that.
            positive.setOnClickListener(positiveListener);
            if(TextUtils.isEmpty(negativeText)){
                negative.setText("取消");
            } else {
                negative.setText(negativeText);
            }
            negative.setOnClickListener(negativeListener);
            return dialog;
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener){
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener){
            this.positiveListener = positiveListener;
            return this;
        }
        /**
         * Sets the text and the listener together, overwriting any listener set earlier by
         * setNegativeListener. Whichever call comes last wins, and the same applies to the
         * positive pair.
         */
        public Builder setNegativeButton(CharSequence negativeText, View.OnClickListener listener){
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }
        public Builder setPositiveButton(CharSequence positiveText, View.OnClickListener listener ){
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }
        public Builder setTextWatcher(TextWatcher textWatcher){
            this.textWatcher = textWatcher;
            return this;
        }

        /**
         * An empty or null code only makes the message view visible with its current text.
         * Otherwise the code replaces the text first. messageView is null until create has run.
         */
        @Override
        public void onEnterInvitationCodeListener(String invitationCode) {
            if(TextUtils.isEmpty(invitationCode)){
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setText(invitationCode);
                messageView.setVisibility(View.VISIBLE);
            }
        }
    }
}

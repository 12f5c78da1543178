/*
 * Shows the app's dialogs: a plain AlertDialog, two builder-based confirm dialogs with left and
 * right buttons, a permission tip and three dialog fragments. The shared instance from getInstance
 * carries the context for the builder dialogs and keeps the latest one in currentDialog. The two
 * builder dialogs dismiss the clicked dialog before forwarding the click to the caller's listener,
 * and they show only when the context, cast to Activity, is not finishing. The fragment dialogs
 * take a FragmentActivity and go through its support fragment manager.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

public class ViewDialog {
    /**
     * Created once; its context is overwritten on every getInstance call.
     */
    public static ViewDialog instance;
    public Context context;
    /**
     * Last dialog built by either common-dialog method; a later call replaces it.
     */
    public Dialog currentDialog;

    public ViewDialog(Context context) {
        this.context = context;
    }

    /**
     * The shared instance, showing on the caller's context (one that the first caller kept would be
     * finishing by then). The common dialogs cast that context to Activity, so callers pass an Activity.
     */
    public static ViewDialog getInstance(Context context) {
        // The second check under the class lock stops two racing threads from each creating an
        // instance; the context assignment below runs on every call, outside the lock.
        if (instance == null) {
            synchronized (ViewDialog.class) {
                if (instance == null) {
                    instance = new ViewDialog(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    /**
     * Shows an OK/Cancel AlertDialog with OK on the neutral button, and returns quietly for a null
     * activity.
     */
    public static void showAlertDialog(Activity context,
                                       String title,
                                       String message,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener nagetive,
                                       DialogInterface.OnDismissListener dismissListener) {
        if (null == context)
            return;

        // getParent returns a value only for an activity embedded in another; otherwise this falls
        // back to the activity itself.
        Activity activity = context.getParent();

        if (activity == null)
            activity = context;
        if (activity == null)
            return;
        AlertDialog.Builder builder;
        AlertDialog dialog = null;
        try {
            builder = new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(message)
                    .setNeutralButton(context.getString(R.string.text_ok), positiveListener)
                    .setNegativeButton(context.getString(R.string.text_cancel), nagetive);
            dialog = builder.create();
            dialog.setOnDismissListener(dismissListener);
            // Colours are set after show because AlertDialog creates its buttons only when it is
            // shown, and getButton returns null before that.
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.c_f04877));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.c_f04877));
        } catch (Exception e) {
            // If building or showing fails after create, the partly shown dialog is dismissed and
            // the error is dropped.
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showCommonDialog(String title, String tip, String negativeName, String positiveName, final OnDialogClickListener clickListener) {
        // Defaults: outside touches do not cancel the dialog, but the back key does.
        showCommonDialogWithOptions(title, tip, negativeName, positiveName, false, true, clickListener);
    }

    public void showCommonDialogWithOptions(String title, String tip, String negativeName, String positiveName, boolean isTouchOutside, boolean isCancel, final OnDialogClickListener clickListener) {
        // One-slot holder, so the button listeners, created before the dialog exists, can reach it
        // once create fills the slot. They use it rather than currentDialog, which a later call
        // may have replaced.
        final Dialog[] built = new Dialog[1];
        (currentDialog = built[0] = new CommonDialog.Builder(context)
                .setTitle(title)
                .setContent(tip)
                .setLeftButton(negativeName, new NoDoubleClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // This closes the dialog whose button was clicked. Dismissing before the
                        // listener runs keeps a dialog opened by the listener from being closed here.
                        dismissDialog(built[0]);
                        if (clickListener != null)
                            clickListener.onLeftClick(v);
                    }
                })
                .setRightButton(positiveName, new NoDoubleClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        dismissDialog(built[0]);
                        if (clickListener != null)
                            clickListener.onRightClick(v);
                    }
                }).create()).setCanceledOnTouchOutside(isTouchOutside);

        // isCancel controls back-key cancelling; isTouchOutside was applied on the chain above.
        currentDialog.setCancelable(isCancel);

        // The context must be an Activity or the cast throws ClassCastException; a finishing
        // activity gets no dialog, although currentDialog has already been replaced.
        if (!((Activity) context).isFinishing() && !currentDialog.isShowing())
            currentDialog.show();
    }
    
    /**
     * Shows a non-cancelable permission tip with a scale animation; onClickListener is attached to
     * the linear_permission_ok view.
     */
    public void showPermissionTips(FragmentActivity activity, BaseDialog.OnClickListener onClickListener) {
        new BaseDialogFragment.Builder<>(activity)
                .setContentView(R.layout.dialog_permission_tips)
                .setAnimStyle(BaseDialog.AnimStyle.SCALE)
                .setCancelable(false)
                .setOnClickListener(R.id.linear_permission_ok, onClickListener)
                .show();
    }

    /**
     * Each call creates a new fragment and registers it in the fragment manager under this tag.
     */
    public void showPrivacyNoteDialog(FragmentActivity activity, String title, String opTitle, String opName, PrivacyNoteDialogFragment.OnNoticesClickListener onClickListener) {
        final PrivacyNoteDialogFragment dialogFragment = new PrivacyNoteDialogFragment();
        dialogFragment.setmTitle(title);
        dialogFragment.setmOpTitle(opTitle);
        dialogFragment.setPurchaseNotice(opName);
        dialogFragment.setmNoticesClickListener(onClickListener);
        dialogFragment.show(activity.getSupportFragmentManager(), "PrivacyNoteDialogFragment");
    }

    /**
     * Uses the same tag as the titled variant below.
     */
    public void showPurchaseNoticesDialog(FragmentActivity activity, String purchaseNotice, PurchaseNoticesDialogFragment.OnNoticesClickListener onClickListener) {
        final PurchaseNoticesDialogFragment dialogFragment = new PurchaseNoticesDialogFragment();
        dialogFragment.setPurchaseNotice(purchaseNotice);
        dialogFragment.setNoticesClickListener(onClickListener);
        dialogFragment.show(activity.getSupportFragmentManager(), "PurchaseNoticesDialogFragment");
    }

    public void showPurchaseNoticesDialogWithTitle(FragmentActivity activity, String title, String opTitle, String purchaseNotice, PurchaseNoticesDialogFragment.OnNoticesClickListener onClickListener) {
        final PurchaseNoticesDialogFragment dialogFragment = new PurchaseNoticesDialogFragment();
        dialogFragment.setmTitle(title);
        dialogFragment.setmOpTitle(opTitle);
        dialogFragment.setPurchaseNotice(purchaseNotice);
        dialogFragment.setNoticesClickListener(onClickListener);
        dialogFragment.show(activity.getSupportFragmentManager(), "PurchaseNoticesDialogFragment");
    }

    public void showCommonTipDialog(String tip, String title, String opTitle, String negativeName, String positiveName, final OnDialogInterfaceListener clickListener) {
        // Same defaults as showCommonDialog: outside touches do not cancel, the back key does.
        showCommonTipDialogWithOptions(tip, title, opTitle, negativeName, positiveName, false, true, clickListener);
    }

    public void showCommonTipDialogWithOptions(String tip, String title, String opTitle, String negativeName, String positiveName, boolean isTouchOutside, boolean isCancel, final OnDialogInterfaceListener clickListener) {
        // Same one-slot holder as in showCommonDialogWithOptions, for the same reason.
        final Dialog[] built = new Dialog[1];
        (currentDialog = built[0] = new CommonTipDialog.Builder(context)
                .setTitleText(title)
                .setTipsText(tip)
                .setContentText(opTitle)
                .setLeftButton(negativeName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same order as in the common dialog: the clicked dialog is closed first,
                        // then the listener runs.
                        dismissDialog(built[0]);
                        if (clickListener != null) {
                            clickListener.onLeftClick(dialog, which);
                        }
                    }
                })
                .setRightButton(positiveName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(built[0]);
                        if (clickListener != null) {
                            clickListener.onRightClick(dialog, which);
                        }
                    }
                }).create()).setCanceledOnTouchOutside(isTouchOutside);

        currentDialog.setCancelable(isCancel);

        // Same Activity cast and finishing check as the common dialog.
        if (!((Activity) context).isFinishing() && !currentDialog.isShowing())
            currentDialog.show();
    }

    /**
     * Left and right are the two builder buttons; the dialog has already been dismissed when these
     * run.
     */
    public interface OnDialogClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }

    /**
     * Receives the DialogInterface and button id that the tip dialog passes to its click callback,
     * after that dialog has been dismissed.
     */
    public interface OnDialogInterfaceListener {
        void onLeftClick(DialogInterface dialog, int which);

        void onRightClick(DialogInterface dialog, int which);
    }
}

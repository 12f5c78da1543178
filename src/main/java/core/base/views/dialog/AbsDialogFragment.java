package core.base.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import core.base.utils.CommonUtil;

/**
 * Base of dialog fragments built from a layout: subclasses give the layout, the dialog style,
 * whether back and outside touches cancel, and the window attributes. mRootView is the inflated
 * layout, ready from onActivityCreated on.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    protected Context mContext;
    protected View mRootView;

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setCancelable(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * False for a click too soon after the previous one.
     */
    public boolean canClick() {
        return CommonUtil.canClick();
    }
}

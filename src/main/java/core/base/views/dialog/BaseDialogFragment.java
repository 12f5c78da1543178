/*
 * Hosts a BaseDialog in a DialogFragment so the fragment manager shows and dismisses it. The
 * Builder collects a content view and window settings, create copies them onto a new BaseDialog,
 * and show wraps that dialog in a new fragment whose onCreateDialog hands it back. Views inside
 * the content view can be set up through the builder only after setContentView, since findViewById
 * reads contentView.
 */
package core.base.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * DialogFragment that shows the BaseDialog a Builder made, so the dialog follows the activity's
 * lifecycle. Build with new BaseDialogFragment.Builder&lt;&gt;(activity)...show().
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Tag under which show adds the fragment.
     */
    public static final String TAG = "BaseDialogFragment";

    public BaseDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // Recreated by the system without its builder: there is nothing to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            // A Dialog must still be returned, so the default one is given while the fragment
            // removes itself without showing.
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    /**
     * Builder of a dialog from a layout. Subclasses pass themselves as B so that the setters
     * chain with their own type.
     */
    public static class Builder<B extends Builder> {

        public FragmentActivity activity;
        public Context context;
        public View contentView;
        /**
         * Window defaults: wrap content, centred, no animation, cancelable.
         */
        public int width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = android.view.Gravity.CENTER;
        public int animStyle = BaseDialog.AnimStyle.DEFAULT;
        public boolean cancelable = true;
        public BaseDialog dialog;
        public BaseDialogFragment fragment;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.context = activity;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching keeps the root's XML
            // layout params, such as margins, which a null parent would drop.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // Unchecked cast; it holds as long as the subclass passes its own type as B.
            return (B) this;
        }

        public B setLayoutRes(int layoutId) {
            return setContentView(layoutId);
        }

        public B setLayoutId(int layoutId) {
            return setContentView(layoutId);
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setAnimationStyle(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public B setAnimation(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        /**
         * Needs a content view set first, and viewId must name a TextView in it.
         */
        public B setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        /**
         * listener hears clicks on the content view's view viewId.
         */
        public B setOnClickListener(int viewId, final BaseDialog.OnClickListener listener) {
            // The dialog field is read when the click happens, so the listener gets the dialog
            // made by create.
            final View view = findViewById(viewId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, v);
                    }
                }
            });
            return (B) this;
        }

        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public int getColor(int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog create() {
            // Each call makes a new dialog; settings changed on the builder afterwards do not
            // reach it.
            dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            // BaseDialog applies these to its window in onCreate, so they must be set before it is
            // shown.
            dialog.width = width;
            dialog.height = height;
            dialog.gravity = gravity;
            dialog.animStyle = animStyle;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public BaseDialog show() {
            // Reuses a dialog already made by create, so views bound through it stay the same.
            if (dialog == null) {
                create();
            }
            // Each show wraps the dialog in a fresh fragment; dismiss acts on the last one.
            fragment = new BaseDialogFragment();
            fragment.dialog = dialog;
            fragment.setCancelable(cancelable);
            fragment.show(activity.getSupportFragmentManager(), TAG);
            return dialog;
        }

        public void dismiss() {
            if (fragment != null) {
                // State loss is allowed so that dismissing after the activity has saved its state
                // does not throw.
                fragment.dismissAllowingStateLoss();
            } else if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

package core.base.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title or frame: its content view is the whole dialog, sized and placed by
 * the window attributes (width, height, gravity, animation) it is given.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Window animations (style resources) for dialogs.
     */
    public static final class AnimStyle {
        public static final int DEFAULT = 0;
        public static final int DIALOG = android.R.style.Animation_Dialog;
        public static final int SCALE = android.R.style.Animation_Dialog;
        public static final int BOTTOM = android.R.style.Animation_InputMethod;
        public static final int TOAST = android.R.style.Animation_Toast;
    }

    /**
     * Click on a view of the dialog; the dialog is passed so that the listener can dismiss it.
     */
    public interface OnClickListener<V extends View> {
        void onClick(Dialog dialog, V view);
    }

    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public int gravity = android.view.Gravity.CENTER;
    public int animStyle = AnimStyle.DEFAULT;

    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            lp.gravity = gravity;
            lp.windowAnimations = animStyle;
            window.setAttributes(lp);
        }
    }
}

/*
 * Builds a modal progress panel in code: onCreate lays out a spinner and an optional message on a
 * rounded translucent black background. The message is read once there, so changing the message
 * field after the dialog is created does not update the view.
 */
package core.base.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner over a message on a dark rounded panel. Back does not close it.
 */
public class BaseLoadingDialog extends Dialog {

    public String message;
    public TextView messageView;

    public BaseLoadingDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside are ignored too, so only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 16 dp of panel padding; the message sits half that below the spinner.
        int pad = (int) (16 * density);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setText(message);
        // A null or empty message hides the text, leaving just the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        panel.addView(messageView);
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // Transparent window so only the rounded panel is seen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}

/*
 * Adds a second listener on top of PayPasswordView. The constructor makes the keyboard action
 * "done" and reports that action through keyEnterPress. The base watcher calls onPasswordChanged
 * after every text change. This override runs the base handling first, which may call the base
 * onFinish listener, then passes the text to this listener. It also calls passwordComplete when
 * the text reaches passwordLength. The two listeners are separate fields and can both be set.
 */
package core.base.views.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * PayPasswordView with a listener that hears every change, the filled password and the enter
 * key.
 */
public class PasswordView extends PayPasswordView {

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete(String password);

        /**
         * @param isComplete whether every box is filled
         */
        void keyEnterPress(String password, boolean isComplete);
    }

    public PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    String password = getPassword();
                    // isComplete is true only when the length equals passwordLength. The base
                    // LengthFilter keeps the text from growing longer.
                    listener.keyEnterPress(password, password.length() == passwordLength);
                }
                // Returning true consumes the action even when no listener is set, so TextView's
                // own handling, such as hiding the keyboard on done, is skipped.
                return true;
            }
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordChanged(String text) {
        super.onPasswordChanged(text);
        if (listener != null) {
            listener.passwordChange(text);
            // This fires every time the text reaches full length, so deleting and retyping the
            // last digit reports completion again.
            if (text.length() == passwordLength) {
                listener.passwordComplete(text);
            }
        }
    }
}

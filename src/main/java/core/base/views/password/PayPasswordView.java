/*
 * Builds a PIN-style input from a horizontal row of TextView boxes, covered by a full-size
 * EditText with no background, transparent text and no cursor. Taps and keyboard input go to the
 * EditText while the boxes show one dot per typed character. A TextWatcher copies the text length
 * onto the boxes and then calls onPasswordChanged, which subclasses override. initStyle rebuilds
 * the boxes, sets the length limit and clears the text; the constructor calls it with defaults,
 * and calling it again restyles the row.
 */
package core.base.views.password;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Digit password input shown as a row of boxes with a dot per typed digit. A transparent
 * EditText over the boxes takes the keyboard input. The listener hears when every box is filled.
 */
public class PayPasswordView extends FrameLayout {

    public interface PasswordListener {
        void onFinish(String password, PayPasswordView view);
    }

    /**
     * Number of digits in the constructor's default style.
     */
    public static final int DEFAULT_LENGTH = 6;
    public static final String DOT = "●";

    public LinearLayout boxLayout;
    public EditText editText;
    /**
     * Empty until initStyle fills it, so the watcher loop does nothing before the boxes exist.
     */
    public TextView[] boxes = new TextView[0];
    /**
     * Both the number of boxes and the maximum input length; completion is detected by equality
     * with it.
     */
    public int passwordLength;
    public PasswordListener passwordListener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        // With no background, transparent text and no cursor, the EditText is invisible yet still
        // takes focus and input.
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Added after boxLayout, so it lies on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                for (int i = 0; i < boxes.length; i++) {
                    // Box i shows a dot once at least i+1 characters are typed; e.g. "123" with 6
                    // boxes fills boxes 0 to 2 and blanks 3 to 5.
                    boxes[i].setText(i < text.length() ? DOT : "");
                }
                onPasswordChanged(text);
            }
        });
        // Defaults: white boxes with no drawable, 6 digits, a 1 dp gap, no divider colour, black
        // dots, 20 sp.
        initStyle(context, 0, DEFAULT_LENGTH, 1, 0, 0, 20);
    }

    /**
     * @param boxBgRes      drawable of each box, 0 for none
     * @param length        number of digits
     * @param dividerWidth  space between boxes, dp
     * @param dividerColor  colour resource of that space, 0 for none
     * @param textColor     colour resource of the dots, 0 for black
     * @param textSize      dot size, sp
     */
    public void initStyle(Context context, int boxBgRes, int length, float dividerWidth, int dividerColor,
                          int textColor, int textSize) {
        passwordLength = length;
        // setFilters replaces any earlier filters. The length filter caps input at length
        // characters, so the text can equal passwordLength but never pass it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // Old boxes are removed first, so a second call rebuilds the row instead of appending to
        // it.
        boxLayout.removeAllViews();
        if (dividerColor != 0) {
            // The row's background shows only in the gaps left by the box margins.
            boxLayout.setBackgroundColor(ContextCompat.getColor(context, dividerColor));
        }
        // dp to pixels, rounded to nearest; e.g. 1 dp at density 2.75 gives (int)(2.75 + 0.5) = 3
        // px.
        int gap = (int) (dividerWidth * context.getResources().getDisplayMetrics().density + 0.5f);
        boxes = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            box.setTextColor(textColor == 0 ? Color.BLACK : ContextCompat.getColor(context, textColor));
            if (boxBgRes != 0) {
                box.setBackgroundResource(boxBgRes);
            } else {
                box.setBackgroundColor(Color.WHITE);
            }
            // Zero width with weight 1 splits the row equally among the boxes after the margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only boxes after the first get a margin, so length boxes have length-1 gaps and no
            // outer gap.
            lp.leftMargin = i == 0 ? 0 : gap;
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        // Clearing the text runs the watcher, which blanks the new boxes and calls
        // onPasswordChanged with an empty string.
        clearText();
    }

    public void onPasswordChanged(String text) {
        // This fires each time the length reaches passwordLength, not just the first time.
        if (text.length() == passwordLength && passwordListener != null) {
            passwordListener.onFinish(text, this);
        }
    }

    public void setPasswordListener(PasswordListener listener) {
        passwordListener = listener;
    }

    public String getPassword() {
        return editText.getText().toString();
    }

    public void clearText() {
        editText.setText("");
    }

    /**
     * Focuses the input and shows the keyboard.
     */
    public void setFocus() {
        editText.requestFocus();
        // The system service can be null, so the keyboard request is skipped then; focus has
        // already been requested either way.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

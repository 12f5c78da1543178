/*
 * Reformats the field's text after every edit: spaces are removed, then one is inserted after
 * every four digits. The watcher writes its result back into the same Editable, so a flag stops
 * the edit it makes itself from being formatted again. The static group method does the formatting
 * and can be called on its own.
 */
package core.base.utils.editText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Card number input that shows its digits in groups of four, as "6222 0212 3456 7890". getText()
 * holds the spaces; callers strip them.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public static final int GROUP = 4;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A number input type brings up the numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            // Set while this watcher replaces the text, because replace fires afterTextChanged
            // again on the same watcher.
            boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString());
                // Text that is already grouped is left alone; this also ends the cycle once the
                // second pass sees grouped text.
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /**
     * "62220212" gives "6222 0212"; spaces already in text are ignored.
     */
    public static String group(String text) {
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before indexes 4, 8, 12 and so on: "622202123" gives "6222 0212 3".
            if (i > 0 && i % GROUP == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}

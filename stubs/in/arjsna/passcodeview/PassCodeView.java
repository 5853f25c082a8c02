// Stand-in for in.arjsna:passcodeviewlib's PassCodeView (not served by any registry): a plain
// number-password EditText that reports each change of its text; the layout sets android:maxLength.
package in.arjsna.passcodeview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassCodeView extends EditText {

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    private TextChangeListener textChangeListener;

    public PassCodeView(Context context) {
        this(context, null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    /** Clears the entered code; the listener hears the empty text. */
    public void reset() {
        setText("");
    }
}

package app.dialog;

import androidx.appcompat.widget.k_2;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputParser {
    /**
     * Passes the field's whole current text to k_2.P unchanged.
     */
    public static int parseInt(TextInputEditText t) {
        return k_2.P(t.getText().toString());
    }
}

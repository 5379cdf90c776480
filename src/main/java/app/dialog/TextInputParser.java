package app.dialog;

import app.util.CommonUtils;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputParser {
    /**
     * Passes the field's whole current text to CommonUtils.parseInt unchanged.
     */
    public static int parseInt(TextInputEditText t) {
        return CommonUtils.parseInt(t.getText().toString());
    }
}

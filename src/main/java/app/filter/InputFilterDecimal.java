package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts only a decimal number with at most decimalDigits after the point and, when
 * integerDigits is above 0, at most integerDigits before it.
 */
public class InputFilterDecimal implements InputFilter {

    public final String pattern;

    public InputFilterDecimal(int decimalDigits, int integerDigits) {
        pattern = "\\d" + (integerDigits > 0 ? "{0," + integerDigits + "}" : "*")
                + (decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches(pattern) ? null : "";
    }
}

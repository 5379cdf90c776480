package app.solver;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Picks a readable text colour for a coloured background.
 */
public class ColorHelper {

    public final Context context;

    public ColorHelper(Context context) {
        this.context = context;
    }

    /** Built only by the authservice code, with a phone-credential request's key, session info and code; keeps no context. */
    public ColorHelper(String key, String sessionInfo, String code) {
        this.context = null;
    }

    /**
     * Black text on light backgrounds, white text on dark ones.
     */
    public int getTextColor(int background) {
        return getColor(context, ColorUtils.calculateLuminance(background) > 0.5
                ? android.R.color.black : android.R.color.white);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

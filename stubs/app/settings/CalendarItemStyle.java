// Stand-in for Material's package-private CalendarItemStyle: keeps the style resource.
package app.settings;

import android.content.Context;

public final class CalendarItemStyle {
    public final int styleResId;

    private CalendarItemStyle(int styleResId) {
        this.styleResId = styleResId;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        return new CalendarItemStyle(styleResId);
    }
}

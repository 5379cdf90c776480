// Stand-in for Material's package-private CalendarItemStyle (minified a_2): keeps the style resource.
package com.google.android.material.datepicker;

import android.content.Context;

public final class a_2 {
    public final int styleResId;

    private a_2(int styleResId) {
        this.styleResId = styleResId;
    }

    public static a_2 a(Context context, int styleResId) {
        return new a_2(styleResId);
    }
}

/*
 * Names int identifiers as compile-time constants in ascending order. The
 * TextAppearance_Compat_Notification group runs consecutively from 2131886474 to 2131886478.
 */
package app.res;

public final class StyleIds {
    public static final int ProgressTheme = 2131886374;
    public static final int TextAppearance_Compat_Notification = 2131886474;
    public static final int TextAppearance_Compat_Notification_Info = 2131886475;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886476;
    public static final int TextAppearance_Compat_Notification_Time = 2131886477;
    public static final int TextAppearance_Compat_Notification_Title = 2131886478;
    /**
     * The two Widget_Compat entries are consecutive, at 2131886713 and 2131886714.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886713;
    public static final int Widget_Compat_NotificationActionText = 2131886714;
    public static final int Widget_Support_CoordinatorLayout = 2131886845;
}

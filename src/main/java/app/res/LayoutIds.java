/*
 * Names int identifiers as compile-time constants in ascending order. custom_dialog and
 * custom_progress_bar are two apart, and the six notification entries run consecutively from
 * 2131493029 to 2131493034.
 */
package app.res;

public final class LayoutIds {
    public static final int custom_dialog = 2131492917;
    public static final int custom_progress_bar = 2131492919;
    public static final int notification_action = 2131493029;
    public static final int notification_action_tombstone = 2131493030;
    public static final int notification_template_custom_big = 2131493031;
    public static final int notification_template_icon_group = 2131493032;
    public static final int notification_template_part_chronometer = 2131493033;
    public static final int notification_template_part_time = 2131493034;
}

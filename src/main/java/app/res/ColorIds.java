/*
 * Maps color names to distinct int identifiers as compile-time constants. The values grow strictly
 * with declaration order, and the declarations are sorted by name as text, so numbered names
 * follow string order rather than numeric order. The constants are inlined into referring code and
 * are valid case labels in a switch. Renumbering one therefore changes behavior only in classes
 * rebuilt afterward, and two names sharing a value would make such a switch fail to compile.
 */
package app.res;

public final class ColorIds {
    /**
     * The first two entries are consecutive, 2131099685 and 2131099686, and the next value jumps
     * to 2131099706 for color1.
     */
    public static final int black_de = 2131099685;
    public static final int black_text = 2131099686;
    /**
     * Text order interleaves color1 through color9 with color10 to color35: color1 is 2131099706,
     * color10 is 2131099707 and color2 only comes at 2131099717, so the value after colorN is not
     * colorN+1.
     */
    public static final int color1 = 2131099706;
    public static final int color10 = 2131099707;
    public static final int color11 = 2131099708;
    public static final int color12 = 2131099709;
    public static final int color13 = 2131099710;
    public static final int color14 = 2131099711;
    public static final int color15 = 2131099712;
    public static final int color16 = 2131099713;
    public static final int color17 = 2131099714;
    public static final int color18 = 2131099715;
    public static final int color19 = 2131099716;
    public static final int color2 = 2131099717;
    public static final int color20 = 2131099718;
    public static final int color21 = 2131099719;
    public static final int color22 = 2131099720;
    public static final int color23 = 2131099721;
    public static final int color24 = 2131099722;
    public static final int color25 = 2131099723;
    public static final int color26 = 2131099724;
    public static final int color27 = 2131099725;
    public static final int color28 = 2131099726;
    public static final int color29 = 2131099727;
    /**
     * color3 at 2131099728 follows color29 and precedes color30, by the same text-order rule.
     */
    public static final int color3 = 2131099728;
    public static final int color30 = 2131099729;
    public static final int color31 = 2131099730;
    public static final int color32 = 2131099731;
    public static final int color33 = 2131099732;
    public static final int color34 = 2131099733;
    public static final int color35 = 2131099734;
    public static final int color4 = 2131099735;
    /**
     * color41 to color45 directly follow color4, at 2131099736 to 2131099740, with no values
     * between them, and color5 to color9 resume at 2131099741.
     */
    public static final int color41 = 2131099736;
    public static final int color42 = 2131099737;
    public static final int color43 = 2131099738;
    public static final int color44 = 2131099739;
    public static final int color45 = 2131099740;
    public static final int color5 = 2131099741;
    public static final int color6 = 2131099742;
    public static final int color7 = 2131099743;
    public static final int color8 = 2131099744;
    public static final int color9 = 2131099745;
    /**
     * colorText1 to colorText35 repeat the color naming and ordering. They start right after
     * color9 at 2131099746 and run to colorText9 at 2131099780, with no numbers above 35.
     */
    public static final int colorText1 = 2131099746;
    public static final int colorText10 = 2131099747;
    public static final int colorText11 = 2131099748;
    public static final int colorText12 = 2131099749;
    public static final int colorText13 = 2131099750;
    public static final int colorText14 = 2131099751;
    public static final int colorText15 = 2131099752;
    public static final int colorText16 = 2131099753;
    public static final int colorText17 = 2131099754;
    public static final int colorText18 = 2131099755;
    public static final int colorText19 = 2131099756;
    /**
     * colorText2 is 2131099757, eleven past colorText1, because colorText10 to colorText19 sit
     * between them.
     */
    public static final int colorText2 = 2131099757;
    public static final int colorText20 = 2131099758;
    public static final int colorText21 = 2131099759;
    public static final int colorText22 = 2131099760;
    public static final int colorText23 = 2131099761;
    public static final int colorText24 = 2131099762;
    public static final int colorText25 = 2131099763;
    public static final int colorText26 = 2131099764;
    public static final int colorText27 = 2131099765;
    public static final int colorText28 = 2131099766;
    public static final int colorText29 = 2131099767;
    public static final int colorText3 = 2131099768;
    public static final int colorText30 = 2131099769;
    public static final int colorText31 = 2131099770;
    public static final int colorText32 = 2131099771;
    public static final int colorText33 = 2131099772;
    public static final int colorText34 = 2131099773;
    public static final int colorText35 = 2131099774;
    public static final int colorText4 = 2131099775;
    public static final int colorText5 = 2131099776;
    public static final int colorText6 = 2131099777;
    public static final int colorText7 = 2131099778;
    public static final int colorText8 = 2131099779;
    public static final int colorText9 = 2131099780;
    /**
     * After colorText9 the values jump from 2131099780 to 2131099850 for lite_blue, and again to
     * 2131099936 for myBlue.
     */
    public static final int lite_blue = 2131099850;
    /**
     * The my-prefixed names run consecutively from 2131099936 to 2131099969. Most come as a base
     * name followed by a Dark variant one value higher, as with myBlue and myBlueDark. myGray at
     * 2131099955 and myGrey at 2131099958 are separate constants.
     */
    public static final int myBlue = 2131099936;
    public static final int myBlueDark = 2131099937;
    public static final int myBrightBlue = 2131099938;
    public static final int myBrightBlueDark = 2131099939;
    public static final int myBrightBrown = 2131099940;
    public static final int myBrightBrownDark = 2131099941;
    public static final int myBrightGreen = 2131099942;
    public static final int myBrightGreenDark = 2131099943;
    public static final int myBrightGrey = 2131099944;
    public static final int myBrightGreyDark = 2131099945;
    public static final int myBrightRed = 2131099946;
    public static final int myBrightRedDark = 2131099947;
    public static final int myBrightViolet = 2131099948;
    public static final int myBrightVioletDark = 2131099949;
    public static final int myBrightYellow = 2131099950;
    public static final int myBrightYellowDark = 2131099951;
    public static final int myBrown = 2131099952;
    public static final int myBrownDark = 2131099953;
    public static final int myDarkBeige = 2131099954;
    public static final int myGray = 2131099955;
    public static final int myGreen = 2131099956;
    public static final int myGreenDark = 2131099957;
    public static final int myGrey = 2131099958;
    public static final int myGreyDark = 2131099959;
    public static final int myMagenta = 2131099960;
    public static final int myMagentaDark = 2131099961;
    public static final int myPink = 2131099962;
    public static final int myPinkDark = 2131099963;
    public static final int myRed = 2131099964;
    public static final int myRedDark = 2131099965;
    public static final int myViolet = 2131099966;
    public static final int myVioletDark = 2131099967;
    public static final int myYellow = 2131099968;
    public static final int myYellowDark = 2131099969;
    /**
     * The two notification entries follow myYellowDark, at 2131099970 and 2131099971.
     */
    public static final int notification_action_color_filter = 2131099970;
    public static final int notification_icon_bg_color = 2131099971;
    /**
     * ripple_material_light and secondary_text_default_material_light are six apart, at 2131099985
     * and 2131099991.
     */
    public static final int ripple_material_light = 2131099985;
    public static final int secondary_text_default_material_light = 2131099991;
    /**
     * The last three values, 2131100021 to 2131100023, are consecutive and the largest here. They
     * are still below Integer.MAX_VALUE of 2147483647, so they fit in an int without overflow.
     */
    public static final int white = 2131100021;
    public static final int white_text = 2131100022;
    public static final int window_background = 2131100023;
}

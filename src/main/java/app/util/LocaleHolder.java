/*
 * Static holder for the locale LocaleHelper last applied, starting as US.
 */
package app.util;

import java.util.Locale;

public class LocaleHolder
{
    public static LocaleHolder instance;
    public static Locale locale = Locale.US;

    public LocaleHolder() {
        instance = this;
    }
}

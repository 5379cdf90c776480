/*
 * Chooses and applies the app's display language. On the first call, when prefLang is empty, the
 * system locale string is matched against a chain of language tests. The resulting numeric index
 * is saved as prefLang, together with the raw system locale as prefLangSys. Every call then reads
 * that index, turns it into a language and country pair, makes it the process default, builds a
 * context whose configuration uses it and publishes it through LocaleHolder. Callers have to use
 * the returned context, since the one passed in keeps its old configuration.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    public static Context applyLocale(Context context) {

        Locale myLocale;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
        String loc = preferences.getString( "prefLang", "" );

        // An empty value means no language has been detected or chosen yet; once one is stored,
        // detection is skipped on later calls, even if the system locale changes.
        if(loc.equals( "" )) {
            SharedPreferences.Editor pref = preferences.edit();
            // Locale.toString gives forms such as de_AT or sr_RS_#Latn, which the tests below
            // match by substring.
            loc = Locale.getDefault().toString();
            // map the system locale to the stored language index
            int i;
            // Chinese is checked first: zh_TW and zh_HK store 1, zh_CN stores 15.
            if(loc.contains( "zh_TW" ) || loc.contains( "zh_HK" )) {
                i = 1;
            } else if(loc.contains( "zh_CN" )) {
                i = 15;
            } else if(loc.equals( "de_DE" ) || loc.contains("de_")) {
                i = 2;
            } else if(loc.equals( "da_DA" ) || loc.contains("da_")) {
                i = 3;
            } else if(loc.equals( "bs_BA" ) || loc.contains("bs_")) {
                i = 20;
            } else if(loc.equals( "sr_RS_#Latn" ) || (loc.contains( "sr_" ) && loc.contains( "#Latn" ))) {
                i = 27;
            } else if(loc.equals( "sr_Sr" ) || loc.contains("sr_")) {
                i = 28;
            } else if(loc.equals( "it_IT" ) || loc.contains("it_")) {
                i = 4;
            } else if(loc.equals( "pt_PT" ) || loc.contains("pt_")) {
                i = 60;
            } else if(loc.equals( "nl_NL" ) || loc.contains("nl_")) {
                i = 9;
            } else if(loc.equals( "no_NO" ) || loc.contains("no_") || loc.equals( "nb_NB" )|| loc.contains("nb_")) {
                i = 10;
            } else if(loc.equals( "fr_FR" ) || loc.contains("fr_")) {
                i = 6;
            } else if(loc.equals( "ja_JP" ) || loc.contains("ja_")) {
                i = 7;
            } else if(loc.equals( "es_ES" ) || loc.contains("es_")) {
                i = 8;
            } else if(loc.equals( "in_IN" ) || loc.contains("in_")) {
                i = 11;
            } else if(loc.equals( "ru_RU" ) || loc.contains("ru_")) {
                i = 12;
            } else if(loc.equals( "sv_SV" ) || loc.contains("sv_")) {
                i = 13;
            } else if(loc.equals( "hu_HU" ) || loc.contains("hu_")) {
                i = 14;
            } else if(loc.equals( "sl_SL" ) || loc.contains("sl_")) {
                i = 17;
            } else if(loc.equals( "cs_CZ" ) || loc.contains("cs_")) {
                i = 21;
            } else if(loc.equals( "ko_KR" ) || loc.contains("ko_")) {
                i = 23;
            } else if(loc.equals( "pl_PL" ) || loc.contains("pl_")) {
                i = 22;
            } else if(loc.equals( "uk_UA" ) || loc.contains("uk_")) {
                i = 18;
            } else if(loc.equals( "ro_RO" ) || loc.contains("ro_")) {
                i = 42;
            } else if(loc.equals( "hr_HR" ) || loc.contains("hr_")) {
                i = 43;
            } else if(loc.equals( "ca_CA" ) || loc.contains("ca_")) {
                i = 44;
            } else if(loc.equals( "bg_BG" ) || loc.contains("bg_")) {
                i = 45;
            } else if(loc.equals( "lt_LT" ) || loc.contains("lt_")) {
                i = 46;
            } else if(loc.equals( "tr_TR" ) || loc.contains("tr_")) {
                i = 47;
            } else if(loc.equals( "sk_SK" ) || loc.contains("sk_")) {
                i = 48;
            } else if(loc.equals( "lv_LV" ) || loc.contains("lv_")) {
                i = 49;
            } else if(loc.equals( "et_EE" ) || loc.contains("et_")) {
                i = 61;
            } else if(loc.equals( "sq_AL" ) || loc.contains("sq_")) {
                i = 62;
            } else if(loc.equals( "vi_VI" ) || loc.contains("vi_")) {
                i = 80;
            } else if(loc.equals( "th_TH" ) || loc.contains("th_")) {
                i = 81;
            } else if(loc.equals( "el_GR" ) || loc.contains("el_")) {
                i = 40;
            } else if(loc.equals( "fi_FI" ) || loc.contains("fi_")) {
                i = 41;
            } else if(loc.equals( "ms_MY" ) || loc.contains("ms_")) {
                i = 19;
            } else if(loc.equals( "fi_PH" ) || loc.contains("fi_")) {
                i = 24;
            } else if(loc.equals( "in_ID" ) || loc.contains("in_")) {
                i = 25;
            } else if(loc.equals( "ar_AR" ) || loc.contains("ar_")) {
                i = 70;
            } else if(loc.equals( "he_IL" ) || loc.contains("he_")) {
                i = 26;
            } else if(loc.equals( "en_CA" )) {
                i = 50;
            } else if(loc.equals( "en_GB" )) {
                i = 51;
            } else if(loc.equals( "en_AU" )) {
                i = 52;
            } else {
                // Reached by en_US, by any unmatched language and by a bare language without a
                // country, such as de, which contains no de_.
                i = 0;
            }
            // The index is stored as a string, which matches how it is read back below.
            pref.putString( "prefLang", "" + i );
            pref.putString( "prefLangSys", Locale.getDefault().toString() );
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the read below already sees the new index.
            pref.apply();
        }
        Resources res = context.getResources();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the index fresh, so a value saved earlier and one just detected are handled the
        // same way; 0 is the fallback.
        String lang = preferences.getString("prefLang", "0");
        // A non-numeric prefLang makes parseInt throw NumberFormatException.
        int l = Integer.parseInt( lang );
        switch(l) {
            // Several indexes share a target: 1 and 16 both give zh_TW, and 5 and 60 both give
            // pt_PT.
            case 1: case 16: loc = "zh_TW"; break;
            case 2: loc = "de_DE"; break;
            case 3: loc = "da_DA"; break;
            case 4: loc = "it_IT"; break;
            case 5: loc = "pt_PT"; break;
            case 6: loc = "fr_FR"; break;
            case 7: loc = "ja_JP"; break;
            case 8: loc = "es_ES"; break;
            case 9: loc = "nl_NL"; break;
            case 10: loc = "no_NO"; break;
            case 11: loc = "in_IN"; break;
            case 12: loc = "ru_RU"; break;
            case 13: loc = "sv_SV"; break;
            case 14: loc = "hu_HU"; break;
            case 15: loc = "zh_CN"; break;
            case 17: loc = "sl_SL"; break;
            case 18: loc = "uk_UA"; break;
            case 19: loc = "ms_MY"; break;
            case 20: loc = "bs_BS"; break;
            case 21: loc = "cs_CZ"; break;
            case 22: loc = "pl_PL"; break;
            case 23: loc = "ko_KR"; break;
            case 24: loc = "fi_PH"; break;
            case 25: loc = "in_ID"; break;
            case 26: loc = "he_IL"; break;
            case 27: loc = "sr_ZZ"; break;
            case 28: loc = "sr_SR"; break;
            case 40: loc = "el_GR"; break;
            case 41: loc = "fi_FI"; break;
            case 42: loc = "ro_RO"; break;
            case 43: loc = "hr_HR"; break;
            case 44: loc = "ca_CA"; break;
            case 45: loc = "bg_BG"; break;
            case 46: loc = "lt_LT"; break;
            case 47: loc = "tr_TR"; break;
            case 48: loc = "sk_SK"; break;
            case 49: loc = "lv_LV"; break;
            case 50: loc = "en_CA"; break;
            case 51: loc = "en_GB"; break;
            case 52: loc = "en_AU"; break;
            case 60: loc = "pt_PT"; break;
            case 61: loc = "et_EE"; break;
            case 62: loc = "sq_SQ"; break;
            case 70: loc = "ar_AR"; break;
            case 80: loc = "vi_VI"; break;
            case 81: loc = "th_TH"; break;
            // Index 0 and any index not listed, for example 29, fall back to en_US.
            default: loc = "en_US"; break;
        }

        // Every string above has exactly one underscore, so c always holds two parts: language and
        // country.
        String[] c = loc.split( "_" );
        myLocale = new Locale( c[0], c[1]);

        // setDefault changes the default locale for the whole process, so code that uses the
        // default, such as Calendar.getInstance(), follows the chosen language.
        Locale.setDefault(myLocale);
        Resources resources = context.getResources();
        // The configuration is copied so that the resources' own configuration object stays
        // unmodified.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(myLocale);

        context = context.createConfigurationContext(configuration);
        // Creates the holder instance when none exists, then records the applied locale where
        // TimePickerHelper reads it.
        if(LocaleHolder.instance == null)
            if(LocaleHolder.instance == null)
                new LocaleHolder();
        LocaleHolder.locale = myLocale;
        return context;
    }
}

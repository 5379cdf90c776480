package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

/**
 * Base of the preference helpers. preferences, prefs and sharedPreferences are the same default
 * SharedPreferences under the names the subclasses and their callers use.
 */
public class BasePreferences {
    public final Context context;
    public final Resources resources;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    public BasePreferences(Context context) {
        this.context = context;
        resources = context.getResources();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefs = preferences;
        sharedPreferences = preferences;
    }
}

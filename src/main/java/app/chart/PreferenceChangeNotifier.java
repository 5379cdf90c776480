package app.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.health.db.DatabaseAccess;
import app.health.db.PreferenceSaveTask;
import com.dormevo.bloodpressure.bean.Preference;

/**
 * Records a committed preference change: queues a PREFERENCE row for sync and sets prefChanged.
 */
public class PreferenceChangeNotifier {
    public final SharedPreferences prefs;
    public final DatabaseAccess dataAccess;

    public PreferenceChangeNotifier(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        dataAccess = new DatabaseAccess(context);
    }

    /**
     * The row's key carries the account and device ids in front, as AccountLoginTask writes it, and
     * its type is the value's class name ("String", "Integer", "Boolean" ...).
     */
    public void notifyChanged(String key) {
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return;
        }
        Preference preference = new Preference(value.getClass().getSimpleName(),
                "" + dataAccess.accountHelper.getAccountId() + dataAccess.accountHelper.getDeviceId() + key,
                String.valueOf(value));
        dataAccess.executor.execute(new PreferenceSaveTask(dataAccess, preference));
        prefs.edit().putBoolean("prefChanged", true).commit();
    }
}

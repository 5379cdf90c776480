/*
 * Stores Preference key/value rows in PREFERENCE through BaseDao.insertRow. Saving replaces by
 * uid, and a new bean gets its uid set on the first save. Saving the same bean again therefore
 * overwrites its row instead of adding another.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.bloodpressure.bean.Preference;

public class PreferenceDao extends BaseDao {

    public static final String[] COLUMNS = {"keyName", "keyValue", "type", "updateVersion", "accountId", "uid"};

    public PreferenceDao(SQLiteDatabase db) {
        super(db);
    }

    public void savePreference(Preference preference) {
        ContentValues v = new ContentValues();
        v.put("keyName", preference.getKeyName());
        v.put("keyValue", preference.getKeyValue());
        v.put("type", preference.getType());
        insertRow("PREFERENCE", preference, v);
    }
}

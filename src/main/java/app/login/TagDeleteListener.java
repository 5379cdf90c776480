/*
 * Confirm handler for the tag screen. In one transaction it deletes the TAG row through
 * dao.delete. It then removes that uid from the comma-separated tagUids of each BLOOD_PRESSURE row
 * that lists it, and stamps those rows with the same update version. Once the transaction ends, it
 * notifies change listeners.
 */
package app.login;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.health.db.TagRepository;
import app.util.CommonUtils;
import com.dormevo.bloodpressure.TagAddActivity;
import database.AppDatabase;
import dialog.ConfirmDialog;
import notify.ChangeNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagDeleteListener implements ConfirmDialog.OkListener {

    public final TagAddActivity activity;

    public TagDeleteListener(TagAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the shown tag after confirmation and unlinks it from every record that carries it,
     * then returns RESULT_OK and closes the screen.
     */
    @Override
    public void onOk() {
        TagRepository repository = activity.tagManager;
        AppDatabase database = repository.database;
        String uid = activity.tag.getUid();
        try {
            database.db.beginTransaction();
            // The version is computed once and shared by the tag delete and every record update,
            // so all rows changed here carry the same updateVersion.
            long version = CommonUtils.getUpdateVersion(repository.settings.getSyncTime(),
                    repository.settings.getElapsedTime());
            repository.dao.delete("TAG", uid, version);
            SQLiteDatabase db = repository.dao.db;
            // Wrapping tagUids in commas lets LIKE match a whole uid at the start, middle or end
            // of the list. For example, "a,b" becomes ",a,b,", which "%,b,%" matches but "%,ab,%"
            // does not.
            try (Cursor cursor = db.rawQuery("select uid, tagUids from BLOOD_PRESSURE where ',' || tagUids || ',' like ?",
                    new String[]{"%," + uid + ",%"})) {
                while (cursor.moveToNext()) {
                    // remove(uid) drops only the first matching entry, so a uid listed twice keeps
                    // one copy.
                    List<String> tagUids = new ArrayList<>(Arrays.asList(cursor.getString(1).split(",")));
                    tagUids.remove(uid);
                    ContentValues values = new ContentValues();
                    // Removing the only tag leaves an empty list, and join gives "". For example,
                    // "b" without b becomes "".
                    values.put("tagUids", TextUtils.join(",", tagUids));
                    values.put("updateVersion", version);
                    db.update("BLOOD_PRESSURE", values, "uid=?", new String[]{cursor.getString(0)});
                }
            }
            database.db.setTransactionSuccessful();
        } finally {
            // If any step above throws, setTransactionSuccessful is skipped, and endTransaction
            // rolls back the tag delete and all record updates together.
            database.db.endTransaction();
        }
        // Listeners are told only after the transaction has ended. The notifier may be null.
        ChangeNotifier notifier = database.notifier;
        if (notifier != null) {
            notifier.notifyChanged();
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}

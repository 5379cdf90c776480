/*
 * A database task that writes one tag-uid string and one fresh update version to the
 * BLOOD_PRESSURE row of each record in a list, matching rows by uid through the manager's helper
 * database.
 */
package app.health.db;

import android.content.ContentValues;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.BloodPressure;

import database.AppDatabase;

import java.util.List;

public class TagUpdater implements AppDatabase.Task {

  public final BloodPressureDataManager manager;
  public final List records;
  public final String tagUids;

  public TagUpdater(BloodPressureDataManager manager, List records,
                    String tagUids) {
    this.manager = manager;
    this.records = records;
    this.tagUids = tagUids;
  }

  @Override
  public void run() {
    // Computed once before the loop, so all rows share it.
    long updateVersion = CommonUtils
        .getUpdateVersion(manager.settings.getSyncTime(), manager.settings.getElapsedTime());
    // Each element is cast to BloodPressure only when reached.
    for (BloodPressure bp : (List<BloodPressure>) records) {
      String uid = bp.getUid();
      ContentValues values = new ContentValues();
      values.put("tagUids", tagUids);
      values.put("updateVersion", Long.valueOf(updateVersion));
      manager.dbHelper.db.update("BLOOD_PRESSURE", values, "uid=?", new String[]{uid});
    }
  }
}

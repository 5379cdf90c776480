/*
 * Replaces a stored preference by key. run() first deletes the PREFERENCE rows whose keyName
 * matches. It then stamps the bean with the current account id and an update version built from
 * the login sync and elapsed times, and saves it through the DAO.
 */
package app.health.db;

import app.util.CommonUtils;

import database.AppDatabase;

import com.dormevo.bloodpressure.bean.Preference;

public class PreferenceSaveTask implements AppDatabase.Task {
  public final DatabaseAccess access;
  public final Preference preference;

  public PreferenceSaveTask(DatabaseAccess access, Preference preference) {
    this.access = access;
    this.preference = preference;
  }

  @Override
  public void run() {
    access.dao.db.delete("PREFERENCE", "keyName=?", new String[]{preference.getKeyName()});
    preference.setAccountId(access.accountHelper.getAccountId());
    long now = CommonUtils.getUpdateVersion(access.accountHelper.getSyncTime(), access.accountHelper.getElapsedTime());
    preference.setUpdateVersion(now);
    access.dao.savePreference(preference);
  }
}

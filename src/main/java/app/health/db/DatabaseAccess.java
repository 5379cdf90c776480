/*
 * Bundles the handles a preference task needs. It creates a new AppDatabase and takes its executor
 * and its PreferenceDao, building that DAO from getDatabase() only when none is set yet. It also
 * holds LoginPreferences for the account id and the sync and elapsed times.
 */
package app.health.db;

import android.content.Context;

import login.LoginPreferences;
import database.AppDatabase;
import dao.PreferenceDao;

import java.util.concurrent.Executor;

public class DatabaseAccess {
  public final PreferenceDao dao;
  public final LoginPreferences accountHelper;
  public final AppDatabase database;
  public final Executor executor;

  public DatabaseAccess(Context context) {
    database = new AppDatabase();
    executor = database.executor;
    if (database.preferenceDao == null) {
      database.preferenceDao = new PreferenceDao(database.getDatabase());
    }
    dao = database.preferenceDao;
    accountHelper = new LoginPreferences(context);
  }
}

package app.health.db;

import android.content.Context;

import app.account.AccountHelper;
import app.data.AppDatabase;
import app.data.PreferenceDao;

public class DatabaseAccess {
  public final PreferenceDao dao;
  public final AccountHelper accountHelper;
  public final AppDatabase database;

  /**
   * The preference DAO is created only when the new AppDatabase does not hold one yet. It is kept
   * on that instance and reused.
   */
  public DatabaseAccess(Context context) {
    database = new AppDatabase();
    if (database.preferenceDao == null) {
      database.preferenceDao = new PreferenceDao(database.getDatabase());
    }
    dao = database.preferenceDao;
    accountHelper = new AccountHelper(context);
  }
}

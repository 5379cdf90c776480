/*
 * Sets up the database objects the blood pressure code shares: a new AppDatabase held in both
 * dbFactory and database, its BaseDao helper, login preferences and the context, plus a change
 * notifier installed on the database.
 */
package app.health.db;

import android.content.Context;

import dao.BaseDao;

import com.dormevo.bloodpressure.FinanceApp;

import database.AppDatabase;

import notify.ChangeNotifier;

import login.LoginPreferences;

public class BloodPressureDataManager {

  public final AppDatabase dbFactory, database;
  public final BaseDao dbHelper;

  public final LoginPreferences settings;
  public final Context context;

  public BloodPressureDataManager(Context context) {
    this.context = context;
    this.settings = new LoginPreferences(context);
    this.dbFactory = database = new AppDatabase();
    // The helper is built only if the new AppDatabase has none.
    if (dbFactory.helper == null) {
      dbFactory.helper = new BaseDao(dbFactory.getDatabase());
    }
    this.dbHelper = dbFactory.helper;
    dbFactory.notifier = new ChangeNotifier() {

      @Override
      public void onChange() {
        FinanceApp.hasActiveSubscription();
      }
    };
  }

}

package app.health.db;

import android.content.Context;

import androidx.appcompat.app.z_2;

import com.dormevo.bloodpressure.FinanceApp;

import database.AppDatabase;

import notifier.ChangeNotifier;

import preferences.AppSettings;

public class BloodPressureDataManager {

  public final AppDatabase dbFactory;
  public final z_2 dbHelper;

  public final AppSettings settings;
  public final Context context;

  public BloodPressureDataManager(Context context) {
    this.context = context;
    this.settings = new AppSettings(context);
    this.dbFactory = new AppDatabase();
    // The helper is created only if the factory has none; after that it is shared through the
    // factory.
    if (dbFactory.helper == null) {
      dbFactory.helper = new z_2(dbFactory.getDatabase());
    }
    this.dbHelper = dbFactory.helper;
    // Replaces any change notifier already set on the factory.
    dbFactory.changeNotifier = new ChangeNotifier(2) {

      @Override
      public void onChange() {
        FinanceApp.hasActiveSubscription();
      }
    };
  }

}

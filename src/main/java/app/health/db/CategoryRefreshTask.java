/*
 * Recomputes the weight category of blood pressure records from the user's category settings and
 * writes it back to the database. run() first takes one update version from the repository's sync
 * and elapsed times. It then builds a BloodPressureCategories from the repository's context and
 * reads glucose, oxygen and temperature level definitions from its preferences, falling back to
 * resource strings, resource colours and literal bounds. Finally it fetches records through the
 * repository's DAO, maps each record's BMI onto the four weight levels from getWeightCategory(),
 * and updates only the categoryIdWeight and updateVersion columns of that row, matched by uid.
 */
package app.health.db;

import android.content.ContentValues;
import android.content.Context;

import app.util.CommonUtils;

import database.AppDatabase;
import com.dormevo.bloodpressure.R;
import app.res.StringResources;
import app.settings.BloodPressureCategories;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.health.bean.CategoryGlucose;
import com.dormevo.health.bean.CategoryOxygen;
import com.dormevo.health.bean.CategoryTemperature;
import com.dormevo.health.bean.CategoryWeight;

import java.util.ArrayList;

/**
 * Loads the category settings and stores the weight category of every blood pressure record.
 */
public class CategoryRefreshTask implements AppDatabase.Task {
  /**
   * Repository whose settings, context and DAO run() reads; it is set once at construction and
   * never replaced.
   */
  public final BloodPressureRepository store;

  /**
   * Only keeps the repository; no database or preference work happens until run() is called.
   */
  public CategoryRefreshTask(BloodPressureRepository store) {
    this.store = store;
  }

  /**
   * The steps run in a fixed order: the update version first, then the category definitions, then
   * the per-record update. The weight bounds are read once before the loop, so every record is
   * classified against the same object.
   */
  @Override
  public void run() {
    // Computed once before any update, so every row touched in one run carries the same
    // updateVersion rather than a value that changes from record to record.
    long now = CommonUtils.getUpdateVersion(store.settings.getSyncTime(), store.settings.getElapsedTime());
    Context localeContext = store.context;
    localeContext.getResources();
    // All category reads below go through this object's preferences and resources, so a stored
    // preference overrides each resource or literal default individually.
    BloodPressureCategories categories = new BloodPressureCategories(localeContext);
    categories.getBloodPressureCategory(categories.getBloodPressureType());

    // Glucose reference range; unit 0 uses the mg ranges, otherwise mmol.
    if (CommonUtils.parseInt(categories.preferences.getString("prefUnitGlucose", "1")) == 0) {
      // The unit preference is kept as a string and parsed with CommonUtils.parseInt. With no
      // stored value, the default "1" selects the mmol branch. Both branches read the same name
      // and colour keys but different bound keys, so changing the unit keeps custom names and
      // colours while switching to a separate set of limits.
      CategoryGlucose glucoseLevel = new CategoryGlucose();
      glucoseLevel.setNameLevel0(categories.preferences.getString("prefCategoryGlucoseNameLevel0", categories.resources.getString(StringResources.hypoglycemia)));
      glucoseLevel.setNameLevel1(categories.preferences.getString("prefCategoryGlucoseNameLevel1", categories.resources.getString(StringResources.hypoglycemiaEarly)));
      glucoseLevel.setNameLevel2(categories.preferences.getString("prefCategoryGlucoseNameLevel2", categories.resources.getString(StringResources.categoryNormal)));
      glucoseLevel.setNameLevel3(categories.preferences.getString("prefCategoryGlucoseNameLevel3", categories.resources.getString(StringResources.diabetesEarly)));
      glucoseLevel.setNameLevel4(categories.preferences.getString("prefCategoryGlucoseNameLevel4", categories.resources.getString(StringResources.diabetes)));
      // Colours default to resource colours; a stored colour value replaces each default on its
      // own.
      glucoseLevel.setColorLevel0(categories.preferences.getInt("prefCategoryGlucoseColorLevel0", categories.resources.getColor(R.color.color25)));
      glucoseLevel.setColorLevel1(categories.preferences.getInt("prefCategoryGlucoseColorLevel1", categories.resources.getColor(R.color.color43)));
      glucoseLevel.setColorLevel2(categories.preferences.getInt("prefCategoryGlucoseColorLevel2", categories.resources.getColor(R.color.color18)));
      glucoseLevel.setColorLevel3(categories.preferences.getInt("prefCategoryGlucoseColorLevel3", categories.resources.getColor(R.color.color45)));
      glucoseLevel.setColorLevel4(categories.preferences.getInt("prefCategoryGlucoseColorLevel4", categories.resources.getColor(R.color.color5)));
      // The default mg bounds leave whole-number gaps between levels. For example, level 1 ends at
      // 70 and level 2 starts at 71, while level 0's top of 60 equals level 1's bottom. Level 4
      // gets only a low bound (201), so it is open above.
      glucoseLevel.setLevel0L(categories.preferences.getFloat("prefCategoryGlucoseMgLowLevel0", 0f));
      glucoseLevel.setLevel0H(categories.preferences.getFloat("prefCategoryGlucoseMgHighLevel0", 60f));
      glucoseLevel.setLevel1L(categories.preferences.getFloat("prefCategoryGlucoseMgLowLevel1", 60f));
      glucoseLevel.setLevel1H(categories.preferences.getFloat("prefCategoryGlucoseMgHighLevel1", 70f));
      glucoseLevel.setLevel2L(categories.preferences.getFloat("prefCategoryGlucoseMgLowLevel2", 71f));
      glucoseLevel.setLevel2H(categories.preferences.getFloat("prefCategoryGlucoseMgHighLevel2", 139f));
      glucoseLevel.setLevel3L(categories.preferences.getFloat("prefCategoryGlucoseMgLowLevel3", 140f));
      glucoseLevel.setLevel3H(categories.preferences.getFloat("prefCategoryGlucoseMgHighLevel3", 200f));
      glucoseLevel.setLevel4L(categories.preferences.getFloat("prefCategoryGlucoseMgLowLevel4", 201f));
    } else {
      CategoryGlucose glucoseLevel = new CategoryGlucose();
      glucoseLevel.setNameLevel0(categories.preferences.getString("prefCategoryGlucoseNameLevel0", categories.resources.getString(StringResources.hypoglycemia)));
      glucoseLevel.setNameLevel1(categories.preferences.getString("prefCategoryGlucoseNameLevel1", categories.resources.getString(StringResources.hypoglycemiaEarly)));
      glucoseLevel.setNameLevel2(categories.preferences.getString("prefCategoryGlucoseNameLevel2", categories.resources.getString(StringResources.categoryNormal)));
      glucoseLevel.setNameLevel3(categories.preferences.getString("prefCategoryGlucoseNameLevel3", categories.resources.getString(StringResources.diabetesEarly)));
      glucoseLevel.setNameLevel4(categories.preferences.getString("prefCategoryGlucoseNameLevel4", categories.resources.getString(StringResources.diabetes)));
      glucoseLevel.setColorLevel0(categories.preferences.getInt("prefCategoryGlucoseColorLevel0", categories.resources.getColor(R.color.color25)));
      glucoseLevel.setColorLevel1(categories.preferences.getInt("prefCategoryGlucoseColorLevel1", categories.resources.getColor(R.color.color43)));
      glucoseLevel.setColorLevel2(categories.preferences.getInt("prefCategoryGlucoseColorLevel2", categories.resources.getColor(R.color.color18)));
      glucoseLevel.setColorLevel3(categories.preferences.getInt("prefCategoryGlucoseColorLevel3", categories.resources.getColor(R.color.color45)));
      glucoseLevel.setColorLevel4(categories.preferences.getInt("prefCategoryGlucoseColorLevel4", categories.resources.getColor(R.color.color5)));
      // The default mmol bounds follow the same pattern. Level 1 is 3.3 to 3.9 and level 2 starts
      // at 4.0, with level 4 open above 11.2.
      glucoseLevel.setLevel0L(categories.preferences.getFloat("prefCategoryGlucoseMmolLowLevel0", 0f));
      glucoseLevel.setLevel0H(categories.preferences.getFloat("prefCategoryGlucoseMmolHighLevel0", 3.3f));
      glucoseLevel.setLevel1L(categories.preferences.getFloat("prefCategoryGlucoseMmolLowLevel1", 3.3f));
      glucoseLevel.setLevel1H(categories.preferences.getFloat("prefCategoryGlucoseMmolHighLevel1", 3.9f));
      glucoseLevel.setLevel2L(categories.preferences.getFloat("prefCategoryGlucoseMmolLowLevel2", 4.0f));
      glucoseLevel.setLevel2H(categories.preferences.getFloat("prefCategoryGlucoseMmolHighLevel2", 7.7f));
      glucoseLevel.setLevel3L(categories.preferences.getFloat("prefCategoryGlucoseMmolLowLevel3", 7.8f));
      glucoseLevel.setLevel3H(categories.preferences.getFloat("prefCategoryGlucoseMmolHighLevel3", 11.1f));
      glucoseLevel.setLevel4L(categories.preferences.getFloat("prefCategoryGlucoseMmolLowLevel4", 11.2f));
    }

    // Oxygen reference range.
    CategoryOxygen oxygenLevel = new CategoryOxygen();
    // Oxygen has no unit switch, so there is one set of keys. Its levels start at the normal
    // category and run toward lower saturation.
    oxygenLevel.setNameLevel0(categories.preferences.getString("prefCategoryOxygenNameLevel0", categories.resources.getString(StringResources.categoryNormal)));
    oxygenLevel.setNameLevel1(categories.preferences.getString("prefCategoryOxygenNameLevel1", categories.resources.getString(StringResources.mildHypoxia)));
    oxygenLevel.setNameLevel2(categories.preferences.getString("prefCategoryOxygenNameLevel2", categories.resources.getString(StringResources.moderateHypoxia)));
    oxygenLevel.setNameLevel3(categories.preferences.getString("prefCategoryOxygenNameLevel3", categories.resources.getString(StringResources.severeHypoxia)));
    oxygenLevel.setColorLevel0(categories.preferences.getInt("prefCategoryOxygenColorLevel0", categories.resources.getColor(R.color.color18)));
    oxygenLevel.setColorLevel1(categories.preferences.getInt("prefCategoryOxygenColorLevel1", categories.resources.getColor(R.color.color25)));
    oxygenLevel.setColorLevel2(categories.preferences.getInt("prefCategoryOxygenColorLevel2", categories.resources.getColor(R.color.color43)));
    oxygenLevel.setColorLevel3(categories.preferences.getInt("prefCategoryOxygenColorLevel3", categories.resources.getColor(R.color.color5)));
    // Bounds are read with getInt rather than getFloat, and every level, including the last, has
    // both ends. By default, level 0 covers 95 to 100 and level 3 covers 0 to 85.
    oxygenLevel.setLevel0L(categories.preferences.getInt("prefCategoryOxygenLowLevel0", 95));
    oxygenLevel.setLevel0H(categories.preferences.getInt("prefCategoryOxygenHighLevel0", 100));
    oxygenLevel.setLevel1L(categories.preferences.getInt("prefCategoryOxygenLowLevel1", 91));
    oxygenLevel.setLevel1H(categories.preferences.getInt("prefCategoryOxygenHighLevel1", 94));
    oxygenLevel.setLevel2L(categories.preferences.getInt("prefCategoryOxygenLowLevel2", 86));
    oxygenLevel.setLevel2H(categories.preferences.getInt("prefCategoryOxygenHighLevel2", 90));
    oxygenLevel.setLevel3L(categories.preferences.getInt("prefCategoryOxygenLowLevel3", 0));
    oxygenLevel.setLevel3H(categories.preferences.getInt("prefCategoryOxygenHighLevel3", 85));

    // The bounds of the four weight levels used by the loop below come from this object. They are
    // read once and shared by every record.
    CategoryWeight bmiLevel = categories.getWeightCategory();

    // Temperature reference range; unit 0 uses the Fahrenheit ranges, otherwise Celsius.
    if (CommonUtils.parseInt(categories.preferences.getString("prefUnitTemperature", "1")) == 0) {
      // The Fahrenheit defaults put level 1 at 96.8 to 99.5 and level 2 at 99.6 to 100.9, with
      // level 4 open above 104.1. Name and colour keys are shared with the Celsius branch.
      CategoryTemperature temperatureLevel = new CategoryTemperature();
      temperatureLevel.setNameLevel0(categories.preferences.getString("prefCategoryTemperatureNameLevel0", categories.resources.getString(StringResources.hypothermia)));
      temperatureLevel.setNameLevel1(categories.preferences.getString("prefCategoryTemperatureNameLevel1", categories.resources.getString(StringResources.normalFever)));
      temperatureLevel.setNameLevel2(categories.preferences.getString("prefCategoryTemperatureNameLevel2", categories.resources.getString(StringResources.fever)));
      temperatureLevel.setNameLevel3(categories.preferences.getString("prefCategoryTemperatureNameLevel3", categories.resources.getString(StringResources.hyperthermia)));
      temperatureLevel.setNameLevel4(categories.preferences.getString("prefCategoryTemperatureNameLevel4", categories.resources.getString(StringResources.hyperpyrexia)));
      temperatureLevel.setColorLevel0(categories.preferences.getInt("prefCategoryTemperatureColorLevel0", categories.resources.getColor(R.color.color25)));
      temperatureLevel.setColorLevel1(categories.preferences.getInt("prefCategoryTemperatureColorLevel1", categories.resources.getColor(R.color.color18)));
      temperatureLevel.setColorLevel2(categories.preferences.getInt("prefCategoryTemperatureColorLevel2", categories.resources.getColor(R.color.color43)));
      temperatureLevel.setColorLevel3(categories.preferences.getInt("prefCategoryTemperatureColorLevel3", categories.resources.getColor(R.color.color45)));
      temperatureLevel.setColorLevel4(categories.preferences.getInt("prefCategoryTemperatureColorLevel4", categories.resources.getColor(R.color.color5)));
      temperatureLevel.setLevel0L(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel0", 0f));
      temperatureLevel.setLevel0H(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel0", 96.8f));
      temperatureLevel.setLevel1L(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel1", 96.8f));
      temperatureLevel.setLevel1H(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel1", 99.5f));
      temperatureLevel.setLevel2L(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel2", 99.6f));
      temperatureLevel.setLevel2H(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel2", 100.9f));
      temperatureLevel.setLevel3L(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel3", 101.0f));
      temperatureLevel.setLevel3H(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel3", 104.0f));
      temperatureLevel.setLevel4L(categories.preferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel4", 104.1f));
    } else {
      CategoryTemperature temperatureLevel = new CategoryTemperature();
      temperatureLevel.setNameLevel0(categories.preferences.getString("prefCategoryTemperatureNameLevel0", categories.resources.getString(StringResources.hypothermia)));
      temperatureLevel.setNameLevel1(categories.preferences.getString("prefCategoryTemperatureNameLevel1", categories.resources.getString(StringResources.normalFever)));
      temperatureLevel.setNameLevel2(categories.preferences.getString("prefCategoryTemperatureNameLevel2", categories.resources.getString(StringResources.fever)));
      temperatureLevel.setNameLevel3(categories.preferences.getString("prefCategoryTemperatureNameLevel3", categories.resources.getString(StringResources.hyperthermia)));
      temperatureLevel.setNameLevel4(categories.preferences.getString("prefCategoryTemperatureNameLevel4", categories.resources.getString(StringResources.hyperpyrexia)));
      temperatureLevel.setColorLevel0(categories.preferences.getInt("prefCategoryTemperatureColorLevel0", categories.resources.getColor(R.color.color25)));
      temperatureLevel.setColorLevel1(categories.preferences.getInt("prefCategoryTemperatureColorLevel1", categories.resources.getColor(R.color.color18)));
      temperatureLevel.setColorLevel2(categories.preferences.getInt("prefCategoryTemperatureColorLevel2", categories.resources.getColor(R.color.color43)));
      temperatureLevel.setColorLevel3(categories.preferences.getInt("prefCategoryTemperatureColorLevel3", categories.resources.getColor(R.color.color45)));
      temperatureLevel.setColorLevel4(categories.preferences.getInt("prefCategoryTemperatureColorLevel4", categories.resources.getColor(R.color.color5)));
      // Celsius defaults: level 0 ends at 36.0, where level 1 begins; level 1 runs to 37.5; and
      // level 4 is open above 40.1.
      temperatureLevel.setLevel0L(categories.preferences.getFloat("prefCategoryTemperatureCelsiusLowLevel0", 0f));
      temperatureLevel.setLevel0H(categories.preferences.getFloat("prefCategoryTemperatureCelsiusHighLevel0", 36.0f));
      temperatureLevel.setLevel1L(categories.preferences.getFloat("prefCategoryTemperatureCelsiusLowLevel1", 36.0f));
      temperatureLevel.setLevel1H(categories.preferences.getFloat("prefCategoryTemperatureCelsiusHighLevel1", 37.5f));
      temperatureLevel.setLevel2L(categories.preferences.getFloat("prefCategoryTemperatureCelsiusLowLevel2", 37.6f));
      temperatureLevel.setLevel2H(categories.preferences.getFloat("prefCategoryTemperatureCelsiusHighLevel2", 38.3f));
      temperatureLevel.setLevel3L(categories.preferences.getFloat("prefCategoryTemperatureCelsiusLowLevel3", 38.4f));
      temperatureLevel.setLevel3H(categories.preferences.getFloat("prefCategoryTemperatureCelsiusHighLevel3", 40.0f));
      temperatureLevel.setLevel4L(categories.preferences.getFloat("prefCategoryTemperatureCelsiusLowLevel4", 40.1f));
    }

    // Store the weight category of every blood pressure record.
    ArrayList<BloodPressure> list = store.dao.getRecords(null, null);
    // Each record is updated by its uid in its own statement, and a uid that matches no row
    // changes nothing.
    for (BloodPressure bp : list) {
      // The checks run in order and the first match wins, so overlapping ranges resolve to the
      // lower level. Level 0's top is exclusive, levels 1 and 2 include both ends, and level 3 has
      // no upper bound.
      int level;
      // The > 0 test keeps a BMI of zero or below out of level 0. Such a value, like any BMI
      // falling in a gap between configured ranges, reaches the final else unless a later range
      // includes it.
      if (bp.getBmi() > 0 && bp.getBmi() < bmiLevel.getLevel0H()) {
        level = 0;
      } else if (bp.getBmi() >= bmiLevel.getLevel1L() && bp.getBmi() <= bmiLevel.getLevel1H()) {
        level = 1;
      } else if (bp.getBmi() >= bmiLevel.getLevel2L() && bp.getBmi() <= bmiLevel.getLevel2H()) {
        level = 2;
      } else if (bp.getBmi() >= bmiLevel.getLevel3L()) {
        level = 3;
      } else {
        // The fallback is level 1, not an error or a separate code. For example, when all bounds
        // are positive, a BMI of 0 is stored as 1. So is a BMI between level 1's top and level 2's
        // bottom when those leave a gap, such as 24.95 with level 1 ending at 24.9 and level 2
        // starting at 25.
        level = 1;
      }
      // Both the bean and the row are updated, but the list is local to run(), so only the
      // database write outlasts this method.
      bp.setCategoryIdWeight(level);
      ContentValues values = new ContentValues();
      // Only these two columns are written; every other column of the row keeps its value.
      values.put("categoryIdWeight", Integer.valueOf(bp.getCategoryIdWeight()));
      values.put("updateVersion", Long.valueOf(now));
      // This goes through the DAO's db handle directly rather than a DAO method, and the returned
      // row count is not checked.
      store.dao.db.update("BLOOD_PRESSURE", values, "uid=?", new String[]{bp.getUid()});
    }
  }
}

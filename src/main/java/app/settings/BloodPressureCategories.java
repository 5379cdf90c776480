/*
 * Builds, reads and stores blood pressure and weight category definitions, which are per-level
 * threshold bands, display names and colors. getBloodPressureCategory sends types 3 and 4 to
 * readers that take each value from the inherited preferences. Those readers fall back to built-in
 * numbers and resource strings and colors. Every other type gets fixed values from
 * createBloodPressureCategory. saveBloodPressureCategory writes the type and every level's bounds,
 * names and colors under the same keys the readers use, so getBloodPressureType followed by
 * getBloodPressureCategory rebuilds a saved custom category. Weight categories are only read here,
 * from their own keys.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevo.health.bean.CategoryBloodPressure;
import com.dormevo.health.bean.CategoryWeight;

import com.dormevo.bloodpressure.R;
import app.res.StringResources;

/**
 * Uses the inherited preferences and resources fields and keeps no state of its own.
 */
public class BloodPressureCategories extends HealthPreferences {

    public BloodPressureCategories(Context context) {
        super(context);
    }

    /**
     * Returns a new category object on every call. For types 0, 1, 2 or any other value, stored
     * thresholds are ignored, so saved bands take effect only while the saved type is 3 or 4.
     * Example: getBloodPressureCategory(1) gives the fixed six-level table, while
     * getBloodPressureCategory(3) gives the same bounds unless preferences override them.
     */
    public CategoryBloodPressure getBloodPressureCategory(int type) {
        // types 3 and 4 take their thresholds, names and colors from the stored preferences
        if (type == 3) {
            return getExtendedBloodPressureCategory();
        } else if (type == 4) {
            return getReducedBloodPressureCategory();
        } else {
            // Types outside 0 to 4 also land here and come back with only their type set.
            return createBloodPressureCategory(type);
        }
    }

    /**
     * Reads the six-level layout (optimal, normal, high, grade 1 to grade 3) from level keys 0 to
     * 5. Each default equals the values of createBloodPressureCategory(3), so with nothing saved
     * the two results match value for value.
     */
    public CategoryBloodPressure getExtendedBloodPressureCategory() {
        CategoryBloodPressure category = new CategoryBloodPressure();
        category.setType(3);
        // A name saved under a level key replaces the resource string. The resource lookup still
        // runs on every call, because Java evaluates the default argument before getString is
        // entered.
        category.setNameOptimal(preferences
                .getString("prefCategoryBloodPressureNameLevel0", resources.getString(StringResources.optimal)));
        category.setNameNormal(preferences
                .getString("prefCategoryBloodPressureNameLevel1", resources.getString(StringResources.categoryNormal)));
        category.setNameHigh(preferences
                .getString("prefCategoryBloodPressureNameLevel2", resources.getString(StringResources.highNormal)));
        category.setNameGrade1(
                preferences.getString("prefCategoryBloodPressureNameLevel3", resources.getString(StringResources.grade1)));
        category.setNameGrade2(
                preferences.getString("prefCategoryBloodPressureNameLevel4", resources.getString(StringResources.grade2)));
        category.setNameGrade3(
                preferences.getString("prefCategoryBloodPressureNameLevel5", resources.getString(StringResources.grade3)));
        // Colors are read back as the plain int values that saveBloodPressureCategory stored from
        // the category's color getters.
        category.setColorOptimal(
                preferences.getInt("prefCategoryBloodPressureColorLevel0", resources.getColor(R.color.color16)));
        category.setColorNormal(
                preferences.getInt("prefCategoryBloodPressureColorLevel1", resources.getColor(R.color.color18)));
        category.setColorHigh(
                preferences.getInt("prefCategoryBloodPressureColorLevel2", resources.getColor(R.color.color25)));
        category.setColorGrade1(
                preferences.getInt("prefCategoryBloodPressureColorLevel3", resources.getColor(R.color.color43)));
        category.setColorGrade2(
                preferences.getInt("prefCategoryBloodPressureColorLevel4", resources.getColor(R.color.color45)));
        category.setColorGrade3(
                preferences.getInt("prefCategoryBloodPressureColorLevel5", resources.getColor(R.color.color5)));
        // Systolic defaults give bands 0–120, 120–129, 130–139, 140–159, 160–179 and 180 upward.
        // The optimal upper bound and the normal lower bound both default to 120.
        category.setSysOptimalL(preferences.getInt("prefCategoryBloodPressureSysLowLevel0", 0));
        category.setSysOptimalH(preferences.getInt("prefCategoryBloodPressureSysHighLevel0", 120));
        category.setSysNormalL(preferences.getInt("prefCategoryBloodPressureSysLowLevel1", 120));
        category.setSysNormalH(preferences.getInt("prefCategoryBloodPressureSysHighLevel1", 129));
        category.setSysHighL(preferences.getInt("prefCategoryBloodPressureSysLowLevel2", 130));
        category.setSysHighH(preferences.getInt("prefCategoryBloodPressureSysHighLevel2", 139));
        category.setSysGrade1L(preferences.getInt("prefCategoryBloodPressureSysLowLevel3", 140));
        category.setSysGrade1H(preferences.getInt("prefCategoryBloodPressureSysHighLevel3", 159));
        category.setSysGrade2L(preferences.getInt("prefCategoryBloodPressureSysLowLevel4", 160));
        category.setSysGrade2H(preferences.getInt("prefCategoryBloodPressureSysHighLevel4", 179));
        // Grade 3 is given only a lower bound (180 by default), so this reader sets no upper limit
        // for it.
        category.setSysGrade3L(preferences.getInt("prefCategoryBloodPressureSysLowLevel5", 180));
        // Diastolic defaults follow the same level layout: 0–80, 80–84, 85–89, 90–99, 100–109 and
        // 110 upward.
        category.setDiaOptimalL(preferences.getInt("prefCategoryBloodPressureDiaLowLevel0", 0));
        category.setDiaOptimalH(preferences.getInt("prefCategoryBloodPressureDiaHighLevel0", 80));
        category.setDiaNormalL(preferences.getInt("prefCategoryBloodPressureDiaLowLevel1", 80));
        category.setDiaNormalH(preferences.getInt("prefCategoryBloodPressureDiaHighLevel1", 84));
        category.setDiaHighL(preferences.getInt("prefCategoryBloodPressureDiaLowLevel2", 85));
        category.setDiaHighH(preferences.getInt("prefCategoryBloodPressureDiaHighLevel2", 89));
        category.setDiaGrade1L(preferences.getInt("prefCategoryBloodPressureDiaLowLevel3", 90));
        category.setDiaGrade1H(preferences.getInt("prefCategoryBloodPressureDiaHighLevel3", 99));
        category.setDiaGrade2L(preferences.getInt("prefCategoryBloodPressureDiaLowLevel4", 100));
        category.setDiaGrade2H(preferences.getInt("prefCategoryBloodPressureDiaHighLevel4", 109));
        category.setDiaGrade3L(preferences.getInt("prefCategoryBloodPressureDiaLowLevel5", 110));
        return category;
    }

    /**
     * Reads a four-level layout (normal, high, grade 1, grade 2) from level keys 1 to 4 only, so
     * the optimal and grade 3 fields are not set here. These are the same keys the extended reader
     * uses. The defaults here (normal 0–130 systolic, 0–85 diastolic) therefore apply only while
     * nothing is saved. After a save, both readers return the same stored bounds: a saved
     * SysLowLevel1 of 120 makes this reader's normal band start at 120 rather than 0.
     */
    public CategoryBloodPressure getReducedBloodPressureCategory() {
        CategoryBloodPressure category = new CategoryBloodPressure();
        category.setType(4);
        category.setNameNormal(preferences
                .getString("prefCategoryBloodPressureNameLevel1", resources.getString(StringResources.categoryNormal)));
        category.setNameHigh(preferences
                .getString("prefCategoryBloodPressureNameLevel2", resources.getString(StringResources.highNormal)));
        category.setNameGrade1(
                preferences.getString("prefCategoryBloodPressureNameLevel3", resources.getString(StringResources.grade1)));
        category.setNameGrade2(
                preferences.getString("prefCategoryBloodPressureNameLevel4", resources.getString(StringResources.grade2)));
        category.setColorNormal(
                preferences.getInt("prefCategoryBloodPressureColorLevel1", resources.getColor(R.color.color18)));
        category.setColorHigh(
                preferences.getInt("prefCategoryBloodPressureColorLevel2", resources.getColor(R.color.color25)));
        category.setColorGrade1(
                preferences.getInt("prefCategoryBloodPressureColorLevel3", resources.getColor(R.color.color43)));
        category.setColorGrade2(
                preferences.getInt("prefCategoryBloodPressureColorLevel4", resources.getColor(R.color.color45)));
        // Defaults equal createBloodPressureCategory(4): systolic 0–130, 130–139, 140–159 and 160
        // upward; diastolic 0–85, 85–89, 90–99 and 100 upward. Grade 2 is the open-ended top band,
        // so no level 4 high key is read.
        category.setSysNormalL(preferences.getInt("prefCategoryBloodPressureSysLowLevel1", 0));
        category.setSysNormalH(preferences.getInt("prefCategoryBloodPressureSysHighLevel1", 130));
        category.setSysHighL(preferences.getInt("prefCategoryBloodPressureSysLowLevel2", 130));
        category.setSysHighH(preferences.getInt("prefCategoryBloodPressureSysHighLevel2", 139));
        category.setSysGrade1L(preferences.getInt("prefCategoryBloodPressureSysLowLevel3", 140));
        category.setSysGrade1H(preferences.getInt("prefCategoryBloodPressureSysHighLevel3", 159));
        category.setSysGrade2L(preferences.getInt("prefCategoryBloodPressureSysLowLevel4", 160));
        category.setDiaNormalL(preferences.getInt("prefCategoryBloodPressureDiaLowLevel1", 0));
        category.setDiaNormalH(preferences.getInt("prefCategoryBloodPressureDiaHighLevel1", 85));
        category.setDiaHighL(preferences.getInt("prefCategoryBloodPressureDiaLowLevel2", 85));
        category.setDiaHighH(preferences.getInt("prefCategoryBloodPressureDiaHighLevel2", 89));
        category.setDiaGrade1L(preferences.getInt("prefCategoryBloodPressureDiaLowLevel3", 90));
        category.setDiaGrade1H(preferences.getInt("prefCategoryBloodPressureDiaHighLevel3", 99));
        category.setDiaGrade2L(preferences.getInt("prefCategoryBloodPressureDiaLowLevel4", 100));
        return category;
    }

    /**
     * Returns the saved type, or 0 when none was saved. Passed to getBloodPressureCategory, 0
     * yields the fixed type 0 table.
     */
    public int getBloodPressureType() {
        return preferences.getInt("prefCategoryBloodPressureType", 0);
    }

    /**
     * Builds a category from fixed tables, with names and colors taken from resources and no
     * preferences read. Each branch sets only the fields its level count uses, so unset bounds,
     * names and colors keep whatever a new CategoryBloodPressure starts with. Wherever a level is
     * set, it uses the same color resource in every type: optimal color16, normal color18, high
     * color25, grade 1 color43, grade 2 color45 and grade 3 color5.
     */
    public CategoryBloodPressure createBloodPressureCategory(int type) {
        CategoryBloodPressure category = new CategoryBloodPressure();
        category.setType(type);
        // Type 0: five levels without an optimal band, named normal, elevated and stage 1 to stage
        // 3. Systolic bands are 0–120, 120–129, 130–139, 140–179 and 180 upward.
        if (type == 0) {
            category.setSysNormalL(0);
            category.setSysNormalH(120);
            category.setSysHighL(120);
            category.setSysHighH(129);
            category.setSysGrade1L(130);
            category.setSysGrade1H(139);
            category.setSysGrade2L(140);
            category.setSysGrade2H(179);
            category.setSysGrade3L(180);
            // Diastolic: normal and elevated are both set to 0–80, then stage 1 is 80–89, stage 2
            // is 90–119 and stage 3 starts at 120.
            category.setDiaNormalL(0);
            category.setDiaNormalH(80);
            category.setDiaHighL(0);
            category.setDiaHighH(80);
            category.setDiaGrade1L(80);
            category.setDiaGrade1H(89);
            category.setDiaGrade2L(90);
            category.setDiaGrade2H(119);
            category.setDiaGrade3L(120);
            category.setNameNormal(resources.getString(StringResources.categoryNormal));
            category.setNameHigh(resources.getString(StringResources.elevated));
            category.setNameGrade1(resources.getString(StringResources.stage1));
            category.setNameGrade2(resources.getString(StringResources.stage2));
            category.setNameGrade3(resources.getString(StringResources.stage3));
            category.setColorNormal(resources.getColor(R.color.color18));
            category.setColorHigh(resources.getColor(R.color.color25));
            category.setColorGrade1(resources.getColor(R.color.color43));
            category.setColorGrade2(resources.getColor(R.color.color45));
            category.setColorGrade3(resources.getColor(R.color.color5));
        } else if (type == 1) {
            // Type 1: six levels from optimal to grade 3, with the same values the extended reader
            // uses as defaults.
            category.setSysOptimalL(0);
            category.setSysOptimalH(120);
            category.setSysNormalL(120);
            category.setSysNormalH(129);
            category.setSysHighL(130);
            category.setSysHighH(139);
            category.setSysGrade1L(140);
            category.setSysGrade1H(159);
            category.setSysGrade2L(160);
            category.setSysGrade2H(179);
            category.setSysGrade3L(180);
            category.setDiaOptimalL(0);
            category.setDiaOptimalH(80);
            category.setDiaNormalL(80);
            category.setDiaNormalH(84);
            category.setDiaHighL(85);
            category.setDiaHighH(89);
            category.setDiaGrade1L(90);
            category.setDiaGrade1H(99);
            category.setDiaGrade2L(100);
            category.setDiaGrade2H(109);
            category.setDiaGrade3L(110);
            category.setNameOptimal(resources.getString(StringResources.optimal));
            category.setNameNormal(resources.getString(StringResources.categoryNormal));
            category.setNameHigh(resources.getString(StringResources.highNormal));
            category.setNameGrade1(resources.getString(StringResources.grade1));
            category.setNameGrade2(resources.getString(StringResources.grade2));
            category.setNameGrade3(resources.getString(StringResources.grade3));
            category.setColorOptimal(resources.getColor(R.color.color16));
            category.setColorNormal(resources.getColor(R.color.color18));
            category.setColorHigh(resources.getColor(R.color.color25));
            category.setColorGrade1(resources.getColor(R.color.color43));
            category.setColorGrade2(resources.getColor(R.color.color45));
            category.setColorGrade3(resources.getColor(R.color.color5));
        } else if (type == 2) {
            // Type 2: four levels named normal, pre, stage 1 and stage 2, with stage 2 open-ended.
            // Systolic bands are 0–120, 120–139, 140–159 and 160 upward; diastolic bands are 0–80,
            // 80–90, 90–99 and 100 upward.
            category.setSysNormalL(0);
            category.setSysNormalH(120);
            category.setSysHighL(120);
            category.setSysHighH(139);
            category.setSysGrade1L(140);
            category.setSysGrade1H(159);
            category.setSysGrade2L(160);
            category.setDiaNormalL(0);
            category.setDiaNormalH(80);
            category.setDiaHighL(80);
            category.setDiaHighH(90);
            category.setDiaGrade1L(90);
            category.setDiaGrade1H(99);
            category.setDiaGrade2L(100);
            category.setNameNormal(resources.getString(StringResources.categoryNormal));
            category.setNameHigh(resources.getString(StringResources.pre));
            category.setNameGrade1(resources.getString(StringResources.stage1));
            category.setNameGrade2(resources.getString(StringResources.stage2));
            category.setColorNormal(resources.getColor(R.color.color18));
            category.setColorHigh(resources.getColor(R.color.color25));
            category.setColorGrade1(resources.getColor(R.color.color43));
            category.setColorGrade2(resources.getColor(R.color.color45));
        }else if (type == 4) {
            // Type 4: four grade-named levels whose values match the reduced reader's defaults.
            // getBloodPressureCategory never passes 4 here, so only direct calls reach this
            // branch.
            category.setSysNormalL(0);
            category.setSysNormalH(130);
            category.setSysHighL(130);
            category.setSysHighH(139);
            category.setSysGrade1L(140);
            category.setSysGrade1H(159);
            category.setSysGrade2L(160);
            category.setDiaNormalL(0);
            category.setDiaNormalH(85);
            category.setDiaHighL(85);
            category.setDiaHighH(89);
            category.setDiaGrade1L(90);
            category.setDiaGrade1H(99);
            category.setDiaGrade2L(100);
            category.setNameNormal(resources.getString(StringResources.categoryNormal));
            category.setNameHigh(resources.getString(StringResources.highNormal));
            category.setNameGrade1(resources.getString(StringResources.grade1));
            category.setNameGrade2(resources.getString(StringResources.grade2));
            category.setColorNormal(resources.getColor(R.color.color18));
            category.setColorHigh(resources.getColor(R.color.color25));
            category.setColorGrade1(resources.getColor(R.color.color43));
            category.setColorGrade2(resources.getColor(R.color.color45));
        } else if (type == 3) {
            // Type 3: identical to type 1 except for the type value, and equal to the extended
            // reader's defaults. It is reached only by direct calls, since
            // getBloodPressureCategory sends type 3 to the extended reader.
            category.setSysOptimalL(0);
            category.setSysOptimalH(120);
            category.setSysNormalL(120);
            category.setSysNormalH(129);
            category.setSysHighL(130);
            category.setSysHighH(139);
            category.setSysGrade1L(140);
            category.setSysGrade1H(159);
            category.setSysGrade2L(160);
            category.setSysGrade2H(179);
            category.setSysGrade3L(180);
            category.setDiaOptimalL(0);
            category.setDiaOptimalH(80);
            category.setDiaNormalL(80);
            category.setDiaNormalH(84);
            category.setDiaHighL(85);
            category.setDiaHighH(89);
            category.setDiaGrade1L(90);
            category.setDiaGrade1H(99);
            category.setDiaGrade2L(100);
            category.setDiaGrade2H(109);
            category.setDiaGrade3L(110);
            category.setNameOptimal(resources.getString(StringResources.optimal));
            category.setNameNormal(resources.getString(StringResources.categoryNormal));
            category.setNameHigh(resources.getString(StringResources.highNormal));
            category.setNameGrade1(resources.getString(StringResources.grade1));
            category.setNameGrade2(resources.getString(StringResources.grade2));
            category.setNameGrade3(resources.getString(StringResources.grade3));
            category.setColorOptimal(resources.getColor(R.color.color16));
            category.setColorNormal(resources.getColor(R.color.color18));
            category.setColorHigh(resources.getColor(R.color.color25));
            category.setColorGrade1(resources.getColor(R.color.color43));
            category.setColorGrade2(resources.getColor(R.color.color45));
            category.setColorGrade3(resources.getColor(R.color.color5));
        }
        return category;
    }

    /**
     * Reads four weight levels with their names and colors, each falling back to a resource or
     * built-in default. Bounds are floats defaulting to 0–18.5, 18.5–24.9, 25.0–29.9 and 30.0
     * upward, and level 3 gets only a lower bound. This class writes none of these keys, so
     * without another writer the defaults apply.
     */
    public CategoryWeight getWeightCategory() {
        CategoryWeight category = new CategoryWeight();
        category.setNameLevel0(
                preferences.getString("prefCategoryWeightNameLevel0", resources.getString(StringResources.underweight)));
        category.setNameLevel1(preferences
                .getString("prefCategoryWeightNameLevel1", resources.getString(StringResources.healthyWeight)));
        category.setNameLevel2(
                preferences.getString("prefCategoryWeightNameLevel2", resources.getString(StringResources.overweight)));
        category.setNameLevel3(
                preferences.getString("prefCategoryWeightNameLevel3", resources.getString(StringResources.obese)));
        // Level 0 shares its color resource with the blood pressure high level, and level 1 shares
        // its color with normal.
        category.setColorLevel0(
                preferences.getInt("prefCategoryWeightColorLevel0", resources.getColor(R.color.color25)));
        category.setColorLevel1(
                preferences.getInt("prefCategoryWeightColorLevel1", resources.getColor(R.color.color18)));
        category.setColorLevel2(
                preferences.getInt("prefCategoryWeightColorLevel2", resources.getColor(R.color.color43)));
        category.setColorLevel3(
                preferences.getInt("prefCategoryWeightColorLevel3", resources.getColor(R.color.color45)));
        category.setLevel0L(preferences.getFloat("prefCategoryWeightLowLevel0", 0.0f));
        category.setLevel0H(preferences.getFloat("prefCategoryWeightHighLevel0", 18.5f));
        category.setLevel1L(preferences.getFloat("prefCategoryWeightLowLevel1", 18.5f));
        category.setLevel1H(preferences.getFloat("prefCategoryWeightHighLevel1", 24.9f));
        category.setLevel2L(preferences.getFloat("prefCategoryWeightLowLevel2", 25.0f));
        category.setLevel2H(preferences.getFloat("prefCategoryWeightHighLevel2", 29.9f));
        category.setLevel3L(preferences.getFloat("prefCategoryWeightLowLevel3", 30.0f));
        return category;
    }

    /**
     * Writes every blood pressure key in one editor batch, so the type and all its bounds, names
     * and colors change together. All six levels are written whatever the type. A four-level
     * category therefore also overwrites the level 0 and level 5 keys with whatever its optimal
     * and grade 3 getters return.
     */
    public void saveBloodPressureCategory(CategoryBloodPressure category) {
        SharedPreferences.Editor e = preferences.edit();
        // The type is saved alongside the bounds so getBloodPressureType can choose the reader on
        // the next load. Only types 3 and 4 read the saved bounds back.
        e.putInt("prefCategoryBloodPressureType", category.getType());
        e.putInt("prefCategoryBloodPressureSysLowLevel0", category.getSysOptimalL());
        e.putInt("prefCategoryBloodPressureSysHighLevel0", category.getSysOptimalH());
        e.putInt("prefCategoryBloodPressureSysLowLevel1", category.getSysNormalL());
        e.putInt("prefCategoryBloodPressureSysHighLevel1", category.getSysNormalH());
        e.putInt("prefCategoryBloodPressureSysLowLevel2", category.getSysHighL());
        e.putInt("prefCategoryBloodPressureSysHighLevel2", category.getSysHighH());
        e.putInt("prefCategoryBloodPressureSysLowLevel3", category.getSysGrade1L());
        e.putInt("prefCategoryBloodPressureSysHighLevel3", category.getSysGrade1H());
        e.putInt("prefCategoryBloodPressureSysLowLevel4", category.getSysGrade2L());
        e.putInt("prefCategoryBloodPressureSysHighLevel4", category.getSysGrade2H());
        e.putInt("prefCategoryBloodPressureSysLowLevel5", category.getSysGrade3L());
        e.putInt("prefCategoryBloodPressureSysHighLevel5", category.getSysGrade3H());

        e.putInt("prefCategoryBloodPressureDiaLowLevel0", category.getDiaOptimalL());
        e.putInt("prefCategoryBloodPressureDiaHighLevel0", category.getDiaOptimalH());
        e.putInt("prefCategoryBloodPressureDiaLowLevel1", category.getDiaNormalL());
        e.putInt("prefCategoryBloodPressureDiaHighLevel1", category.getDiaNormalH());
        e.putInt("prefCategoryBloodPressureDiaLowLevel2", category.getDiaHighL());
        e.putInt("prefCategoryBloodPressureDiaHighLevel2", category.getDiaHighH());
        e.putInt("prefCategoryBloodPressureDiaLowLevel3", category.getDiaGrade1L());
        e.putInt("prefCategoryBloodPressureDiaHighLevel3", category.getDiaGrade1H());
        e.putInt("prefCategoryBloodPressureDiaLowLevel4", category.getDiaGrade2L());
        e.putInt("prefCategoryBloodPressureDiaHighLevel4", category.getDiaGrade2H());
        e.putInt("prefCategoryBloodPressureDiaLowLevel5", category.getDiaGrade3L());
        e.putInt("prefCategoryBloodPressureDiaHighLevel5", category.getDiaGrade3H());

        // If a name getter returns null, putString treats that as removing the key, so the next
        // read of that level falls back to the resource string.
        e.putString("prefCategoryBloodPressureNameLevel0", category.getNameOptimal());
        e.putString("prefCategoryBloodPressureNameLevel1", category.getNameNormal());
        e.putString("prefCategoryBloodPressureNameLevel2", category.getNameHigh());
        e.putString("prefCategoryBloodPressureNameLevel3", category.getNameGrade1());
        e.putString("prefCategoryBloodPressureNameLevel4", category.getNameGrade2());
        e.putString("prefCategoryBloodPressureNameLevel5", category.getNameGrade3());
        e.putInt("prefCategoryBloodPressureColorLevel0", category.getColorOptimal());
        e.putInt("prefCategoryBloodPressureColorLevel1", category.getColorNormal());
        e.putInt("prefCategoryBloodPressureColorLevel2", category.getColorHigh());
        e.putInt("prefCategoryBloodPressureColorLevel3", category.getColorGrade1());
        e.putInt("prefCategoryBloodPressureColorLevel4", category.getColorGrade2());
        e.putInt("prefCategoryBloodPressureColorLevel5", category.getColorGrade3());
        // commit writes synchronously on the calling thread before returning, unlike apply.
        e.commit();
    }

}

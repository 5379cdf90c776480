/*
 * Holds one of three unrelated sets of values in the same eight public Object fields, chosen by
 * the constructor that runs, and each of the four non-constructor methods reads them back through
 * casts that fit only one of those sets. The preference branch of the Context constructor builds
 * blood pressure, glucose, oxygen, weight and temperature category beans from SharedPreferences,
 * with default thresholds that depend on the chosen unit. classifyBloodPressure, classifyWeight
 * and getCategoryColor then turn readings into band codes and colours from those beans. The
 * six-string constructor stores multi-factor sign-in values, which toJson writes as a JSON object
 * with an optional phoneSignInInfo part. The type 2 branch stores Material calendar item styles
 * and a range fill Paint, so a caller must pair each method with an instance built the matching
 * way.
 */
package app.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import app.res.StringResources;

import authservice.JsonSerializable;

import com.dormevo.health.bean.CategoryBloodPressure;
import com.dormevo.health.bean.CategoryGlucose;
import com.dormevo.health.bean.CategoryOxygen;
import com.dormevo.health.bean.CategoryTemperature;
import com.dormevo.health.bean.CategoryWeight;
import authservice.AutoRetrievalInfo;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.datepicker.MaterialCalendar;

import com.google.android.material.R.attr;
import com.google.android.material.R.styleable;

import app.util.AppPreferences;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.MaterialAttributes;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements JsonSerializable through toJson; the fields carry no type of their own, so what each
 * one means is fixed only by the constructor used.
 */
public class HealthCategoryHolder implements JsonSerializable
{
    /**
     * A CategoryBloodPressure from preferences, the literal "phone" in sign-in mode, or the day
     * style in calendar mode; the classify and colour methods cast it to CategoryBloodPressure.
     */
    public Object bloodPressureCategory;
    /**
     * A CategoryGlucose, the pending credential written as mfaPendingCredential, or the
     * selected-day style.
     */
    public Object glucoseCategory;
   /**
    * A CategoryOxygen, the enrollment id written as mfaEnrollmentId, or the today style.
    */
   public Object oxygenCategory;
    /**
     * The CategoryWeight read by classifyWeight, the additionalInfo string, or the year style.
     */
    public Object weightCategory;
   /**
    * A CategoryTemperature, the phone number whose presence makes toJson add phoneSignInInfo, or
    * the selected-year style.
    */
   public Object temperatureCategory;
    /**
     * The BloodPressureCategories preference store, the range fill Paint in calendar mode, or an
     * AutoRetrievalInfo for toJson, which no constructor stores and only a caller can assign.
     */
    public Object preferenceStore;
    /**
     * The Context in preference mode, the reCAPTCHA token in sign-in mode, or the year-today
     * style.
     */
    public Object context;
   /**
    * The Resources from the Context, the SafetyNet token, or the invalid-day style.
    */
   public Object resources;

    // Category codes match getCategoryColor: 5 grade 3, 4 grade 2, 3 grade 1, 2 high, 0 normal, 1 optimal
    public int classifyBloodPressure(int systolic, int diastolic) {
        // The bean's type picks one of five rule sets: 1, 2, 0, 4, or the fallthrough for every
        // other value.
        int type = ((CategoryBloodPressure) bloodPressureCategory).getType();
        // Starts at 5, so under types 1 and 0 and the fallthrough, a reading where either value
        // reaches its grade 3 low returns 5 without entering the band checks.
        int category = 5;
        // Starts at 3 for types 2 and 4, where it is the result whenever systolic or diastolic
        // lies inside its grade 1 band while both are below their grade 2 lows.
        int gradeCategory = 3;
        if (type == 1) {
            // Both values must be below their grade 3 lows to be graded lower; with a grade 3
            // systolic low of 180, a reading of 185/80 skips this block and returns 5 whatever the
            // diastolic.
            if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade3L()
                    && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade3L()) {
                // Bands are tried from most to least severe, the first match wins, and one value
                // inside a band is enough. If systolic sits in grade 1 and diastolic in grade 2,
                // the grade 2 test matches first and the result is 4.
                if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2L()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2H())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2L()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2H())) {
                    category = 4;
                } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1L()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1H())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1L()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1H())) {
                    category = 3;
                } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysHighL()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysHighH())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighL()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighH())) {
                    category = 2;
                } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysNormalL()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysNormalH())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalL()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalH())
                        || systolic <= 0
                        || systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysOptimalH()
                        || diastolic <= 0
                        || diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaOptimalH()) {
                    // Reached for a value inside its normal band, and also for any zero, negative,
                    // or at-or-above-optimal-high value that no earlier band caught, so such a
                    // reading lands on normal rather than optimal.
                    category = 0;
                } else {
                    // Optimal needs both values strictly between zero and their optimal high, with
                    // neither inside a normal band.
                    category = 1;
                }
            }
            // Type 1 returns here and never reaches the later rule sets.
            return category;
        }
        // Type 2 grades against grade 2 lows only and has no grade 3 or optimal result, so it
        // returns 0, 2, 3 or 4.
        if (((CategoryBloodPressure) bloodPressureCategory).getType() == 2) {
            // Either value at or above its grade 2 low goes to the else branch and returns 4.
            if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2L()
                    && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2L()) {
                // The result drops below 3 only when both values lie outside their grade 1 bands;
                // one value inside grade 1 keeps 3.
                if ((systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1L()
                        || systolic > ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1H())
                        && (diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1L()
                        || diastolic > ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1H())) {
                    // One value inside its high band gives 2.
                    if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysHighL()
                            && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysHighH())
                            || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighL()
                            && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighH())) {
                        gradeCategory = 2;
                    } else {
                        if (systolic > 0 && systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysNormalH()
                                && diastolic > 0) {
                            ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalH();
                        }
                        // Every other reading, including zero or negative values, is graded 0.
                        gradeCategory = 0;
                    }
                }
            } else {
                gradeCategory = 4;
            }
            return gradeCategory;
        }
        // Type 0 matches type 1 down to grade 1 but tightens the high test and has no optimal
        // result, so it returns 5, 4, 3, 2 or 0.
        if (((CategoryBloodPressure) bloodPressureCategory).getType() == 0) {
            if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade3L()
                    && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade3L()) {
                if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2L()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2H())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2L()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2H())) {
                    category = 4;
                } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1L()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1H())
                        || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1L()
                        && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1H())) {
                    category = 3;
                } else if (systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysHighL()
                        && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysHighH()
                        && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaHighH()) {
                    // High here needs systolic inside its high band and diastolic below the high
                    // band's top; a diastolic alone inside the high band does not qualify and
                    // falls to 0.
                    category = 2;
                } else {
                    if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysNormalH()) {
                        ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalH();
                    }
                    // Everything else, including values in no band, is graded 0.
                    category = 0;
                }
            }
            return category;
        }
        // Type 4 applies the same rules as type 2, with the same default of 3 for grade 1
        // readings.
        if (((CategoryBloodPressure) bloodPressureCategory).getType() == 4) {
            if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2L()
                    && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2L()) {
                if ((systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1L()
                        || systolic > ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1H())
                        && (diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1L()
                        || diastolic > ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1H())) {
                    if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysHighL()
                            && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysHighH())
                            || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighL()
                            && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighH())) {
                        gradeCategory = 2;
                    } else {
                        if (systolic > 0 && systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysNormalH()
                                && diastolic > 0) {
                            ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalH();
                        }
                        gradeCategory = 0;
                    }
                }
            } else {
                gradeCategory = 4;
            }
            return gradeCategory;
        }
        // Any other type uses the type 1 bands but a looser optimal test.
        if (systolic < ((CategoryBloodPressure) bloodPressureCategory).getSysGrade3L()
                && diastolic < ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade3L()) {
            if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2L()
                    && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade2H())
                    || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2L()
                    && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade2H())) {
                category = 4;
            } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1L()
                    && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysGrade1H())
                    || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1L()
                    && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaGrade1H())) {
                category = 3;
            } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysHighL()
                    && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysHighH())
                    || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighL()
                    && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaHighH())) {
                category = 2;
            } else if ((systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysNormalL()
                    && systolic <= ((CategoryBloodPressure) bloodPressureCategory).getSysNormalH())
                    || (diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalL()
                    && diastolic <= ((CategoryBloodPressure) bloodPressureCategory).getDiaNormalH())
                    || ((systolic <= 0 || systolic >= ((CategoryBloodPressure) bloodPressureCategory).getSysOptimalH())
                    && (diastolic <= 0 || diastolic >= ((CategoryBloodPressure) bloodPressureCategory).getDiaOptimalH()))) {
                // Unlike type 1, the out-of-range part needs both values to be zero or below, or
                // at or above their optimal high, so one out-of-range value alone no longer forces
                // normal.
                category = 0;
            } else {
                // Optimal is reached when neither value is inside a normal band and at least one
                // lies strictly between zero and its optimal high. With all band lows above zero,
                // a systolic of 0 and a diastolic inside (0, diaOptimalH) but outside normal gives
                // 1 here but 0 under type 1.
                category = 1;
            }
        }
        // Fallthrough types return 5 when either value reaches its grade 3 low.
        return category;
   }

    /**
     * Maps a body mass value to bands 0 to 3 using the CategoryWeight bean; bands are tested in
     * order, so a value matching two overlapping bands gets the lower one.
     */
    public int classifyWeight(double massIndex) {
        // Default 1 is returned when no test matches, such as a value between band bounds, or a
        // value at or below zero that no later band covers.
        int range = 1;
        // Level 0 uses only its high bound, exclusive, and needs a positive value; level0L is
        // never read.
        if (massIndex > 0 && massIndex < ((CategoryWeight) weightCategory).getLevel0H()) {
         range = 0;
        } else if (massIndex >= ((CategoryWeight) weightCategory).getLevel1L()
                && massIndex <= ((CategoryWeight) weightCategory).getLevel1H()) {
            range = 1;
       } else if (massIndex >= ((CategoryWeight) weightCategory).getLevel2L()
                && massIndex <= ((CategoryWeight) weightCategory).getLevel2H()) {
            range = 2;
       } else if (massIndex >= ((CategoryWeight) weightCategory).getLevel3L()) {
            range = 3;
       }
        return range;
   }

    /**
     * Turns a classifyBloodPressure code into that band's colour from the same bean; codes outside
     * 0 to 5, such as -1 or 6, keep the normal colour set first.
     */
    public int getCategoryColor(int category) {
        int categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorNormal();
       if (category == 5) {
           categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorGrade3();
       } else if (category == 4) {
           categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorGrade2();
       } else if (category == 3) {
            categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorGrade1();
        } else if (category == 2) {
            categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorHigh();
        } else if (category == 0) {
            categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorNormal();
        } else if (category == 1) {
            categoryColor = ((CategoryBloodPressure) bloodPressureCategory).getColorOptimal();
       }
        return categoryColor;
   }

    /**
     * Sign-in mode: values land in fields by position rather than by name, and toJson reads them
     * back from those same fields.
     */
    public HealthCategoryHolder(String pendingCredential, String enrollmentId, String phoneNumber, String additionalInfo,
            String recaptchaToken, String safetyNetToken) {
        // The three values that toJson writes unconditionally go through checkNotEmpty. The phone number
        // and both tokens do not, since toJson skips them when absent.
        Preconditions.checkNotEmpty("phone");
        // The field always holds this literal; toJson only checks that it is non-null and writes
        // the fixed provider code 1 instead of it.
        this.bloodPressureCategory = "phone";
       // checkNotEmpty throws IllegalArgumentException on null or empty input, so construction
       // stops before the later fields are set.
       Preconditions.checkNotEmpty(pendingCredential);
        this.glucoseCategory = pendingCredential;
        Preconditions.checkNotEmpty(enrollmentId);
        this.oxygenCategory = enrollmentId;
        // May be null; toJson then leaves out the whole phoneSignInInfo object, tokens included.
        this.temperatureCategory = phoneNumber;
        this.weightCategory = additionalInfo;
       // Either token may be null or empty; toJson writes each one only when it is non-empty.
       this.context = recaptchaToken;
        this.resources = safetyNetToken;
   }

    /**
     * Type 2 fills the fields with calendar styles; any other value, not just 1, builds the health
     * category beans from preferences.
     */
    public HealthCategoryHolder(Context context, int type) {
        if (type != 2) {
            this.context = context;
            this.resources = context.getResources();
            // The preference store must exist before the reads below, since each block takes its
            // SharedPreferences and Resources from it.
            this.preferenceStore = new BloodPressureCategories((Context) this.context);
            // The stored blood pressure type chooses which bean is loaded, and that bean's getType
            // later selects the rule set in classifyBloodPressure.
            this.bloodPressureCategory = ((BloodPressureCategories) this.preferenceStore).getBloodPressureCategory(
                    ((BloodPressureCategories) this.preferenceStore).getBloodPressureType());
            // Cast to AppPreferences to reach its sharedPreferences and resources fields.
            AppPreferences glucoseStore = (BloodPressureCategories) this.preferenceStore;
            CategoryGlucose glucose;
            // The unit is stored as a string, and only a parsed 0 selects the Mg keys; the default
            // "1" and any other parsed value take the Mmol branch.
            if (CommonUtils.parseInt(glucoseStore.sharedPreferences.getString("prefUnitGlucose", "1")) == 0) {
                glucose = new CategoryGlucose();
                // Names and colours read the same keys in both unit branches, so only the
                // thresholds differ by unit.
                glucose.setNameLevel0(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel0",
                        glucoseStore.resources.getString(StringResources.hypoglycemia)));
                glucose.setNameLevel1(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel1",
                        glucoseStore.resources.getString(StringResources.hypoglycemiaEarly)));
                glucose.setNameLevel2(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel2",
                        glucoseStore.resources.getString(StringResources.categoryNormal)));
                glucose.setNameLevel3(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel3",
                        glucoseStore.resources.getString(StringResources.diabetesEarly)));
                glucose.setNameLevel4(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel4",
                        glucoseStore.resources.getString(StringResources.diabetes)));
                glucose.setColorLevel0(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel0",
                        glucoseStore.resources.getColor(R.color.color25)));
                glucose.setColorLevel1(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel1",
                        glucoseStore.resources.getColor(R.color.color43)));
                glucose.setColorLevel2(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel2",
                        glucoseStore.resources.getColor(R.color.color18)));
                glucose.setColorLevel3(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel3",
                        glucoseStore.resources.getColor(R.color.color45)));
                glucose.setColorLevel4(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel4",
                        glucoseStore.resources.getColor(R.color.color5)));
                // Mg defaults are 0 to 60, 60 to 70, 71 to 139, 140 to 200, then 201 and up, since
                // level 4 has only a low bound.
                glucose.setLevel0L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgLowLevel0", 0.0F));
                glucose.setLevel0H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgHighLevel0", 60.0F));
                glucose.setLevel1L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgLowLevel1", 60.0F));
                glucose.setLevel1H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgHighLevel1", 70.0F));
                glucose.setLevel2L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgLowLevel2", 71.0F));
                glucose.setLevel2H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgHighLevel2", 139.0F));
                glucose.setLevel3L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgLowLevel3", 140.0F));
                glucose.setLevel3H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgHighLevel3", 200.0F));
                glucose.setLevel4L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMgLowLevel4", 201.0F));
            } else {
                glucose = new CategoryGlucose();
                glucose.setNameLevel0(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel0",
                        glucoseStore.resources.getString(StringResources.hypoglycemia)));
                glucose.setNameLevel1(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel1",
                        glucoseStore.resources.getString(StringResources.hypoglycemiaEarly)));
                glucose.setNameLevel2(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel2",
                        glucoseStore.resources.getString(StringResources.categoryNormal)));
                glucose.setNameLevel3(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel3",
                        glucoseStore.resources.getString(StringResources.diabetesEarly)));
                glucose.setNameLevel4(glucoseStore.sharedPreferences.getString("prefCategoryGlucoseNameLevel4",
                        glucoseStore.resources.getString(StringResources.diabetes)));
                glucose.setColorLevel0(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel0",
                        glucoseStore.resources.getColor(R.color.color25)));
                glucose.setColorLevel1(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel1",
                        glucoseStore.resources.getColor(R.color.color43)));
                glucose.setColorLevel2(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel2",
                        glucoseStore.resources.getColor(R.color.color18)));
                glucose.setColorLevel3(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel3",
                        glucoseStore.resources.getColor(R.color.color45)));
                glucose.setColorLevel4(glucoseStore.sharedPreferences.getInt("prefCategoryGlucoseColorLevel4",
                        glucoseStore.resources.getColor(R.color.color5)));
                // Mmol thresholds use their own keys, so values saved for one unit are kept when
                // the unit changes; defaults are 0 to 3.3, 3.3 to 3.9, 4.0 to 7.7, 7.8 to 11.1,
                // then 11.2 and up.
                glucose.setLevel0L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolLowLevel0", 0.0F));
                glucose.setLevel0H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolHighLevel0", 3.3F));
                glucose.setLevel1L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolLowLevel1", 3.3F));
                glucose.setLevel1H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolHighLevel1", 3.9F));
                glucose.setLevel2L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolLowLevel2", 4.0F));
                glucose.setLevel2H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolHighLevel2", 7.7F));
                glucose.setLevel3L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolLowLevel3", 7.8F));
                glucose.setLevel3H(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolHighLevel3", 11.1F));
                glucose.setLevel4L(glucoseStore.sharedPreferences.getFloat("prefCategoryGlucoseMmolLowLevel4", 11.2F));
            }
            this.glucoseCategory = glucose;
            AppPreferences oxygenStore = (BloodPressureCategories) this.preferenceStore;
            // Oxygen has no unit switch and stores int bounds; defaults run from level 0 at 95 to
            // 100 down to level 3 at 0 to 85.
            CategoryOxygen oxygen = new CategoryOxygen();
            oxygen.setNameLevel0(oxygenStore.sharedPreferences.getString("prefCategoryOxygenNameLevel0",
                    oxygenStore.resources.getString(StringResources.categoryNormal)));
            oxygen.setNameLevel1(oxygenStore.sharedPreferences.getString("prefCategoryOxygenNameLevel1",
                    oxygenStore.resources.getString(StringResources.mildHypoxia)));
            oxygen.setNameLevel2(oxygenStore.sharedPreferences.getString("prefCategoryOxygenNameLevel2",
                    oxygenStore.resources.getString(StringResources.moderateHypoxia)));
            oxygen.setNameLevel3(oxygenStore.sharedPreferences.getString("prefCategoryOxygenNameLevel3",
                    oxygenStore.resources.getString(StringResources.severeHypoxia)));
            oxygen.setColorLevel0(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenColorLevel0",
                    oxygenStore.resources.getColor(R.color.color18)));
            oxygen.setColorLevel1(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenColorLevel1",
                    oxygenStore.resources.getColor(R.color.color25)));
            oxygen.setColorLevel2(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenColorLevel2",
                    oxygenStore.resources.getColor(R.color.color43)));
            oxygen.setColorLevel3(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenColorLevel3",
                    oxygenStore.resources.getColor(R.color.color5)));
            oxygen.setLevel0L(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenLowLevel0", 95));
            oxygen.setLevel0H(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenHighLevel0", 100));
            oxygen.setLevel1L(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenLowLevel1", 91));
            oxygen.setLevel1H(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenHighLevel1", 94));
            oxygen.setLevel2L(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenLowLevel2", 86));
            oxygen.setLevel2H(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenHighLevel2", 90));
            oxygen.setLevel3L(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenLowLevel3", 0));
            oxygen.setLevel3H(oxygenStore.sharedPreferences.getInt("prefCategoryOxygenHighLevel3", 85));
            this.oxygenCategory = oxygen;
            // Weight bands come straight from the store, with no unit branch here.
            this.weightCategory = ((BloodPressureCategories) this.preferenceStore).getWeightCategory();
            AppPreferences temperatureStore = (BloodPressureCategories) this.preferenceStore;
            CategoryTemperature temperature;
            // As with glucose, only a parsed 0 picks the Fahrenheit keys, and the default "1"
            // loads Celsius.
            if (CommonUtils.parseInt(temperatureStore.sharedPreferences.getString("prefUnitTemperature", "1")) == 0) {
                temperature = new CategoryTemperature();
                temperature.setNameLevel0(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel0",
                        temperatureStore.resources.getString(StringResources.hypothermia)));
                temperature.setNameLevel1(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel1",
                        temperatureStore.resources.getString(StringResources.normalFever)));
                temperature.setNameLevel2(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel2",
                        temperatureStore.resources.getString(StringResources.fever)));
                temperature.setNameLevel3(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel3",
                        temperatureStore.resources.getString(StringResources.hyperthermia)));
                temperature.setNameLevel4(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel4",
                        temperatureStore.resources.getString(StringResources.hyperpyrexia)));
                temperature.setColorLevel0(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel0",
                        temperatureStore.resources.getColor(R.color.color25)));
                temperature.setColorLevel1(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel1",
                        temperatureStore.resources.getColor(R.color.color18)));
                temperature.setColorLevel2(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel2",
                        temperatureStore.resources.getColor(R.color.color43)));
                temperature.setColorLevel3(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel3",
                        temperatureStore.resources.getColor(R.color.color45)));
                temperature.setColorLevel4(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel4",
                        temperatureStore.resources.getColor(R.color.color5)));
                // Fahrenheit defaults are 0 to 96.8, 96.8 to 99.5, 99.6 to 100.9, 101 to 104, then
                // 104.1 and up.
                temperature.setLevel0L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel0", 0.0F));
                temperature.setLevel0H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel0", 96.8F));
                temperature.setLevel1L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel1", 96.8F));
                temperature.setLevel1H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel1", 99.5F));
                temperature.setLevel2L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel2", 99.6F));
                temperature.setLevel2H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel2", 100.9F));
                temperature.setLevel3L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel3", 101.0F));
                temperature.setLevel3H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitHighLevel3", 104.0F));
                temperature.setLevel4L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureFahrenheitLowLevel4", 104.1F));
            } else {
                temperature = new CategoryTemperature();
                temperature.setNameLevel0(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel0",
                        temperatureStore.resources.getString(StringResources.hypothermia)));
                temperature.setNameLevel1(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel1",
                        temperatureStore.resources.getString(StringResources.normalFever)));
                temperature.setNameLevel2(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel2",
                        temperatureStore.resources.getString(StringResources.fever)));
                temperature.setNameLevel3(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel3",
                        temperatureStore.resources.getString(StringResources.hyperthermia)));
                temperature.setNameLevel4(temperatureStore.sharedPreferences.getString("prefCategoryTemperatureNameLevel4",
                        temperatureStore.resources.getString(StringResources.hyperpyrexia)));
                temperature.setColorLevel0(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel0",
                        temperatureStore.resources.getColor(R.color.color25)));
                temperature.setColorLevel1(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel1",
                        temperatureStore.resources.getColor(R.color.color18)));
                temperature.setColorLevel2(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel2",
                        temperatureStore.resources.getColor(R.color.color43)));
                temperature.setColorLevel3(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel3",
                        temperatureStore.resources.getColor(R.color.color45)));
                temperature.setColorLevel4(temperatureStore.sharedPreferences.getInt("prefCategoryTemperatureColorLevel4",
                        temperatureStore.resources.getColor(R.color.color5)));
                // Celsius defaults are 0 to 36, 36 to 37.5, 37.6 to 38.3, 38.4 to 40, then 40.1
                // and up; like the Mmol keys, these are stored apart from the Fahrenheit values.
                temperature.setLevel0L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusLowLevel0", 0.0F));
                temperature.setLevel0H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusHighLevel0", 36.0F));
                temperature.setLevel1L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusLowLevel1", 36.0F));
                temperature.setLevel1H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusHighLevel1", 37.5F));
                temperature.setLevel2L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusLowLevel2", 37.6F));
                temperature.setLevel2H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusHighLevel2", 38.3F));
                temperature.setLevel3L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusLowLevel3", 38.4F));
                temperature.setLevel3H(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusHighLevel3", 40.0F));
                temperature.setLevel4L(temperatureStore.sharedPreferences.getFloat("prefCategoryTemperatureCelsiusLowLevel4", 40.1F));
            }
            this.temperatureCategory = temperature;
       } else {
            // Resolves the theme's materialCalendarStyle, throwing if the theme does not define
            // it, and reads that style's MaterialCalendar attributes.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), styleable.MaterialCalendar);
            // getResourceId returns 0 when an attribute is absent, and that 0 is passed on to
            // CalendarItemStyle.create.
            this.bloodPressureCategory = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_dayStyle, 0));
            this.resources = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_dayInvalidStyle, 0));
            this.glucoseCategory = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_daySelectedStyle, 0));
            this.oxygenCategory = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_dayTodayStyle, 0));
            // The range fill colour is read here because the TypedArray is recycled at the end.
            ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, styleable.MaterialCalendar_rangeFillColor);
            this.weightCategory = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_yearStyle, 0));
            this.temperatureCategory = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_yearSelectedStyle, 0));
            this.context = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(styleable.MaterialCalendar_yearTodayStyle, 0));
            // The Paint takes only the colour list's default colour, so state-specific colours in
            // the list are not used.
            Paint paint = new Paint();
            this.preferenceStore = paint;
            paint.setColor(rangeFillColor.getDefaultColor());
            // Recycling comes after the last read, because a recycled TypedArray must not be read
            // again.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Writes the sign-in values as JSON and needs an instance from the six-string constructor; on
     * an instance from the preference branch, the first String cast throws ClassCastException on
     * the CategoryGlucose.
     */
    @Override
    public String toJson() throws JSONException {
        JSONObject object = new JSONObject();
           object.put("mfaPendingCredential", (String) this.glucoseCategory);
            object.put("mfaEnrollmentId", (String) this.oxygenCategory);
        // Only checks presence, throwing NullPointerException when the field is null; the stored
        // value is not written, and the provider is always the constant 1.
        Objects.requireNonNull((String) this.bloodPressureCategory);
           object.put("mfaProvider", 1);
        // A null phone number skips the nested object, so tokens and auto-retrieval info are
        // dropped even when they are set.
        if (((String) this.temperatureCategory) != null) {
            JSONObject object2 = new JSONObject();
           object2.put("phoneNumber", (String) this.temperatureCategory);
            // isEmpty treats null and empty alike, so neither adds a key.
            if (!TextUtils.isEmpty((String) this.context)) {
               object2.put("recaptchaToken", (String) this.context);
          }
            if (!TextUtils.isEmpty((String) this.resources)) {
                object2.put("safetyNetToken", (String) this.resources);
            }
            // Since no constructor stores an AutoRetrievalInfo here, this entry appears only after
            // a caller assigns the public field.
            AutoRetrievalInfo autoRetrievalInfo = (AutoRetrievalInfo) this.preferenceStore;
            if (autoRetrievalInfo != null) {
               object2.put("autoRetrievalInfo", autoRetrievalInfo.toJson());
            }
            // Nested under phoneSignInInfo after its optional keys are added.
            object.put("phoneSignInInfo", object2);
        }
        return object.toString();
    }
}

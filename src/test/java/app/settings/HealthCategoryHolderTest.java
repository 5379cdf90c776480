/*
 * Checks HealthCategoryHolder's blood pressure categories at their bounds under the two schemes
 * chosen by prefCategoryBloodPressureType, and checks CommonUtils' BMI together with the weight
 * category derived from it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import app.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthCategoryHolderTest {

    /** Each case: systolic, diastolic, expected category. */
    static void check(int[][] cases) {
        // A new holder is built on each call, so the second call runs after the scheme preference
        // has been changed.
        HealthCategoryHolder h = new HealthCategoryHolder(RuntimeEnvironment.getApplication(), 0);
        for (int[] c : cases) assertEquals(c[0] + "/" + c[1], c[2], h.classifyBloodPressure(c[0], c[1]));
    }

    @Test
    public void categoryBounds() {
        // default scheme: normal 0, elevated 2, stage 1..3 = 3..5
        check(new int[][]{{119, 79, 0}, {120, 79, 2}, {129, 79, 2}, {125, 80, 3}, {130, 60, 3}, {139, 89, 3},
                {140, 60, 4}, {110, 90, 4}, {179, 119, 4}, {180, 60, 5}, {110, 120, 5}});
        // In the cases above, the higher of the two readings decides: 125/80 is stage 1 and
        // 110/120 is stage 3, both by their diastolic. From here on, the scheme preference is 1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("prefCategoryBloodPressureType", 1).commit();
        // optimal 1, normal 0, high normal 2, grade 1..3 = 3..5
        check(new int[][]{{119, 79, 1}, {120, 79, 0}, {125, 84, 0}, {130, 70, 2}, {110, 85, 2}, {140, 70, 3},
                {110, 90, 3}, {160, 70, 4}, {110, 100, 4}, {180, 70, 5}, {110, 110, 5}});
        // BMI and its weight category
        assertEquals(22.9f, CommonUtils.calculateBmi(175, 70, 0, 1), 0f);   // cm, kg
        // 70 kg / 1.75² m gives about 22.86, returned as 22.9. The zero delta means both results
        // are already rounded to one decimal.
        assertEquals(24.9f, CommonUtils.calculateBmi(5.5f, 154, 1, 0), 0f); // 5 ft 6 in, lb
        HealthCategoryHolder h = new HealthCategoryHolder(RuntimeEnvironment.getApplication(), 0);
        // The category bounds sit at 18.5, 25 and 30: 18.4 is level 0, 24.9 is still level 1, 29.9
        // is still level 2, and 30 is level 3.
        float[] bmi = {18.4f, 18.5f, 24.9f, 25f, 29.9f, 30f};
        int[] level = {0, 1, 1, 2, 2, 3};
        for (int i = 0; i < bmi.length; i++) assertEquals("bmi " + bmi[i], level[i], h.classifyWeight(bmi[i]));
    }
}

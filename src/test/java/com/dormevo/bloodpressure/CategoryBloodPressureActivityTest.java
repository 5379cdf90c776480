/*
 * Drives the blood-pressure and weight category screens under Robolectric. Each test opens a
 * scheme screen, edits a level through the dialog its row shows, saves, confirms, and then checks
 * the stored preferences and the category ids recomputed on stored readings. One test also checks
 * the pie chart's labels. A click only posts work, so every click is followed by idle(); answer()
 * fills the latest dialog's fields and presses its positive button. Readings are inserted through
 * Readings.add or the repository DAO, and found again by their systolic value.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.health.db.BloodPressureRepository;
import app.report.CategoryEditFragment;
import app.report.CategoryTypeFragment;
import app.report.CustomBloodPressureCategoryFragment;
import app.report.CategoryWeightFragment;
import app.report.PieChartFragment;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class CategoryBloodPressureActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, where the tests read the scheme type and level keys the
     * screens write.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    static void idle() {
        // Robolectric's paused main looper keeps posted work, including dialogs shown after a
        // click, pending until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the named fields of the dialog shown last and presses its positive button. */
    static void answer(int[] ids, String... values) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // ids and values pair up by index, so values must be at least as long as ids; answer(new
        // int[0]) only confirms.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) d.findViewById(ids[i])).setText(values[i]);
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Systolic 120 is set so that record(120) can find this reading again; the reading is dated
     * today.
     */
    private void bmiReading(float bmi) {
        BloodPressure bp = new BloodPressure();
        bp.setRecordDate(Readings.daysAgo(0));
        bp.setSysValue(120);
        bp.setBmi(bmi);
        new BloodPressureRepository(app).dao.insert(bp);
    }

    private BloodPressure record(int sys) {
        // Scans all records and returns the first with that systolic value, so each test keeps its
        // systolic values distinct.
        for (BloodPressure bp : new BloodPressureRepository(app).dao.getRecords(null, null)) {
            if (bp.getSysValue() == sys) {
                return bp;
            }
        }
        // The missing systolic value becomes the failure message.
        throw new AssertionError(sys);
    }

    /** Opens the scheme screen and taps the chip; returns the fragment it shows. */
    private <T> T scheme(int chip) {
        // A new activity on each call, so the screen starts from whatever settings are stored at
        // that moment.
        CategoryBloodPressureActivity a = Robolectric.buildActivity(CategoryBloodPressureActivity.class).setup().get();
        a.findViewById(chip).performClick();
        idle();
        // The cast is unchecked; a fragment of another type fails with ClassCastException where
        // the caller assigns it.
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void ishLevelWithFallingBoundsIsRefused() {
        CategoryEditFragment f = scheme(R.id.chipIsh);
        f.highRow.performClick();
        idle();
        answer(new int[]{R.id.etSysHigh}, "170");
        // The row shows its range as lower and upper bound; only the upper bound changed, to 170.
        assertEquals("130 - 170", f.highSysText.getText().toString());
        f.saveButton.performClick();
        idle();
        // Save answers with the errorSetupCategory dialog instead of a confirmation.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(app.getString(R.string.errorSetupCategory),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing is stored: there is no level-2 high key, and the type reads as getInt's default
        // of 0.
        assertFalse(prefs.contains("prefCategoryBloodPressureSysHighLevel2"));
        assertEquals(0, prefs.getInt("prefCategoryBloodPressureType", 0));
    }

    @Test
    public void ishSchemeRenamesThePieAndRecategorisesReadings() {
        Readings.add(app, Readings.daysAgo(0), "08:00", 135, 80, 70, 0);
        Readings.add(app, Readings.daysAgo(0), "09:00", 120, 70, 70, 0);
        // Under the default scheme, the 135/80 reading is in category 3.
        assertEquals(3, record(135).getCategoryId());
        CategoryEditFragment f = scheme(R.id.chipIsh);
        f.normalRow.performClick();
        idle();
        answer(new int[]{R.id.etLabel}, "Calm");
        assertEquals("Calm", f.normalNameText.getText().toString());
        f.saveButton.performClick();
        idle();
        // An empty id list just confirms the save prompt.
        answer(new int[0]);
        assertEquals(4, prefs.getInt("prefCategoryBloodPressureType", 0));
        // Saving the Ish scheme stores type 4 and moves the 135 reading from category 3 to
        // category 2.
        assertEquals(2, record(135).getCategoryId());

        ChartPieActivity pie = Robolectric.buildActivity(ChartPieActivity.class).setup().get();
        idle();
        PieChartFragment pf = (PieChartFragment) pie.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> labels = new ArrayList<>();
        // The chart is the first child of chartLayout; its entries come back untyped, so each is
        // cast to PieEntry.
        for (Object e : ((PieChart) pf.chartLayout.getChildAt(0)).getData().getDataSet().entries) {
            labels.add(((PieEntry) e).getLabel());
        }
        // The failure message prints every label, so a wrong name is visible.
        assertTrue(labels.toString(), labels.contains("Calm 1/2"));
    }

    @Test
    public void fixedAndCustomSchemesSaveTheirType() {
        Readings.add(app, Readings.daysAgo(0), "08:00", 135, 80, 70, 0);
        CategoryTypeFragment jnc7 = scheme(R.id.chipJnc7);
        jnc7.saveButton.performClick();
        idle();
        answer(new int[0]);
        // Jnc7 is stored as type 2, and the 135 reading falls in category 2 under it.
        assertEquals(2, prefs.getInt("prefCategoryBloodPressureType", 0));
        assertEquals(2, record(135).getCategoryId());
        // A saved scheme closes the screen.
        assertTrue(jnc7.getActivity().isFinishing());

        CustomBloodPressureCategoryFragment f = scheme(R.id.chipCustom);
        f.grade3Row.performClick();
        idle();
        answer(new int[]{R.id.etLabel}, "Severe");
        f.saveButton.performClick();
        idle();
        answer(new int[0]);
        assertEquals(3, prefs.getInt("prefCategoryBloodPressureType", 0));
        // The custom scheme's grade-3 row writes its label under the Level5 name key.
        assertEquals("Severe", prefs.getString("prefCategoryBloodPressureNameLevel5", ""));
    }

    @Test
    public void bmiLevelsSaveAndRecategoriseReadings() {
        bmiReading(26f);
        CategoryWeightActivity a = Robolectric.buildActivity(CategoryWeightActivity.class).setup().get();
        idle();
        CategoryWeightFragment f = (CategoryWeightFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        f.level1Row.performClick();
        idle();
        // Raises level 1's upper BMI bound to 26.5, above the stored reading's 26.
        answer(new int[]{R.id.etHigh}, "26.5");
        f.saveButton.performClick();
        idle();
        answer(new int[0]);
        assertEquals(26.5f, prefs.getFloat("prefCategoryWeightHighLevel1", 0), 0.001f);
        // With the new bound, the BMI-26 reading is in weight category 1.
        assertEquals(1, record(120).getCategoryIdWeight());
        assertTrue(a.isFinishing());
    }
}

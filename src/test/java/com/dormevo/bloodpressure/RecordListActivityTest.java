/*
 * Drives the blood pressure record list end to end under Robolectric. Each test either seeds rows
 * straight into the BLOOD_PRESSURE table or adds them through the editor, then compares what the
 * list page shows with what the database holds. The static helpers chain together: open builds the
 * editor from the intent the list last started, fill sets its pickers and taps Save, page finds
 * the fragment of the pager's current item, and rowViews lays out its RecyclerView so rows exist
 * to read or tap. Helpers that read views drain the main looper first, because dialogs, saves and
 * reloads post their work there.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.health.db.BloodPressureRepository;
import app.health.db.TagRepository;
import app.report.FilterFragment;
import app.report.RecordAddFragment;
import app.report.RecordListFragment;
import app.util.AppUtils;
import com.dormevo.sync.bean.Tag;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {
    /**
     * Both the date and time pickers and the confirm dialogs are accepted through this positive
     * button id.
     */
    static final int OK = AlertDialog.BUTTON_POSITIVE;

    /**
     * Runs every task queued on the main looper. Without it, clicks that post work would leave
     * views and the database unchanged when the next assertion runs.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Idles first so a dialog that a click only posted is already shown and returned here, rather
     * than an older one.
     */
    static AlertDialog latest() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The editor the list just started (FAB or a tapped row). */
    static RecordAddActivity open(RecordListActivity a) {
        // The list starts the editor by intent, so this rebuilds that exact intent as a live
        // activity; an edit therefore gets the tapped record's extras.
        RecordAddActivity add = Robolectric.buildActivity(RecordAddActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        return add;
    }

    /** Sets the pickers and, when given, date and time in their dialogs, then taps Save. */
    static void fill(RecordAddActivity add, int sys, int dia, String date, int hour) {
        // Moving the pickers through onValueChange runs the same listener a user's scroll would,
        // so the category text updates as well.
        RecordAddFragment f = add.fragment;
        f.onValueChange(f.sysPicker, 0, sys);
        f.onValueChange(f.diaPicker, 0, dia);
        if (date != null) {
            f.dateEdit.performClick();
            DatePickerDialog dp = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
            // Expects a yyyy-MM-dd string: year from chars 0-3, month from 5-6 and day from 8 on.
            // The month is lowered by one because the picker counts months from zero.
            dp.updateDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
            dp.getButton(OK).performClick();
            idle();
            f.timeEdit.performClick();
            TimePickerDialog tp = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
            // Minutes are always 30; only the hour varies between calls.
            tp.updateTime(hour, 30);
            tp.getButton(OK).performClick();
            idle();
        }
        // With a null date, Save keeps whatever date and time the editor already holds, which is
        // how an edit leaves the record's date alone.
        shadowOf(add).clickMenuItem(R.id.menuSave);
        idle();
    }

    static RecordListFragment page(RecordListActivity a) {
        // For a position whose fragment already exists, instantiateItem returns that fragment, so
        // this reaches the page on screen without adding a new one.
        return (RecordListFragment) a.pager.pagerAdapter.instantiateItem(a.pager.viewPager, a.pager.viewPager.getCurrentItem());
    }

    /** The record rows (not the date headers) the page shows. */
    static List<View> rowViews(RecordListActivity a) {
        idle();
        RecyclerView rv = page(a).recyclerView;
        // Without a measure and layout pass the RecyclerView has no children to read. The
        // 5000-pixel height leaves room for every row these tests create.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        List<View> out = new ArrayList<>();
        // A hidden RecyclerView, as when the page shows nothing, yields an empty list instead of
        // stale children.
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            // Date header rows have no tvSysDia view, so this check keeps record rows only.
            if (rv.getChildAt(i).findViewById(R.id.tvSysDia) != null) out.add(rv.getChildAt(i));
        }
        return out;
    }

    static List<String> rows(RecordListActivity a, int id) {
        List<String> out = new ArrayList<>();
        // Returns one string per record row, top to bottom, so assertions compare whole pages in
        // order.
        for (View v : rowViews(a)) out.add(((TextView) v.findViewById(id)).getText().toString());
        return out;
    }

    static SQLiteDatabase db() {
        // Opens the same SQLite database the app writes to, so tests can check stored rows
        // directly.
        return new BloodPressureRepository(RuntimeEnvironment.getApplication()).dao.db;
    }

    /**
     * Returns only the first column of each result row, as a string.
     */
    static List<String> db(String sql) {
        List<String> out = new ArrayList<>();
        Cursor c = db().rawQuery(sql, null);
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    static void seed(int daysAgo, int sys, int site, String tagUids) {
        // Diastolic is always 70, which is why filtered rows later read as "sys/70".
        Readings.add(RuntimeEnvironment.getApplication(), Readings.daysAgo(daysAgo), "08:00", sys, 70, 70, 0);
        // Rows are matched by sysValue, so each seed in a test needs a distinct systolic value; a
        // repeat would overwrite every row sharing it.
        db().execSQL("update BLOOD_PRESSURE set siteId=?, tagUids=? where sysValue=?", new Object[]{site, tagUids, sys});
    }

    static String tag(String name) {
        Tag t = new Tag();
        t.setName(name);
        new TagRepository(RuntimeEnvironment.getApplication()).dao.insert(t);
        // Returns the uid the insert left on the Tag, for use in tagUids columns.
        return t.getUid();
    }

    @Test
    public void addEditDeleteAcrossPeriods() {
        ActivityController<RecordListActivity> c = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity a = c.get();
        // The recent date is expected on the first page and the one 40 days back only after
        // menuBefore, as the assertions further down show.
        String recent = CommonUtils.addDays(CommonUtils.today(), -2), old = CommonUtils.addDays(CommonUtils.today(), -40);

        // tomorrow is refused and nothing is stored; the category follows the pickers
        a.findViewById(R.id.fabAdd).performClick();
        RecordAddActivity add = open(a);
        // Passing a date a day ahead makes Save show the error toast and keeps the editor open.
        fill(add, 150, 95, CommonUtils.addDays(CommonUtils.today(), 1), 8);
        assertEquals(str(R.string.errorCreateFuture), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(add.fragment.categoryNameView.getText().toString().startsWith(str(R.string.stage2)));
        // then a past date, the right arm, a note, weight and height
        add.fragment.siteEdit.performClick();
        idle();
        // List item 1 of the site dialog is the one later shown as right arm.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        add.fragment.noteEdit.setText("after walk");
        add.fragment.weightEdit.setText("70");
        add.fragment.heightCmEdit.setText("175");
        // Same values again, now with a past date, so the save goes through and the editor
        // finishes.
        fill(add, 150, 95, recent, 8);
        assertTrue(add.isFinishing());
        // the next reading starts from the last values and height
        a.findViewById(R.id.fabAdd).performClick();
        add = open(a);
        assertEquals(150, add.fragment.sysPicker.getValue());
        assertEquals("175", add.fragment.heightCmEdit.getText().toString());
        fill(add, 125, 75, old, 9);
        // The pause and resume makes the list reload so both new readings reach the pages.
        c.pause().resume();

        assertEquals(List.of("150/95"), rows(a, R.id.tvSysDia));
        assertEquals(List.of(str(R.string.stage2)), rows(a, R.id.tvCategory));
        assertEquals("1 entry", page(a).countView.getText().toString());
        assertEquals(List.of(str(R.string.siteRightArm) + "/" + str(R.string.positionSeated)), rows(a, R.id.tvSitePosition));
        assertEquals(List.of("after walk"), rows(a, R.id.tvNote));
        // BMI comes from the weight and height entered above: 70 / (1.75 × 1.75) ≈ 22.86, shown as
        // 22.9.
        assertEquals(List.of("22.9"), rows(a, R.id.tvBmi));
        assertEquals(List.of(str(R.string.healthyWeight)), rows(a, R.id.tvWeightCategory));
        shadowOf(a).clickMenuItem(R.id.menuBefore);
        assertEquals(List.of("125/75"), rows(a, R.id.tvSysDia));
        assertEquals(List.of(str(R.string.elevated)), rows(a, R.id.tvCategory));
        // After one step back, the period shown ends 30 days before today.
        assertTrue(page(a).periodView.getText().toString().endsWith(CommonUtils.addDays(CommonUtils.today(), -30)));

        // edit: tap the row, lower the values, save
        rowViews(a).get(0).performClick();
        // The tapped row is the older reading (125/75), since the page shown is still the earlier
        // one.
        fill(open(a), 110, 70, null, 0);
        c.pause().resume();
        assertEquals(List.of("110/70"), rows(a, R.id.tvSysDia));
        assertEquals(List.of(str(R.string.categoryNormal)), rows(a, R.id.tvCategory));

        // delete: tap the row, Delete, confirm; a tombstone is left for sync
        rowViews(a).get(0).performClick();
        add = open(a);
        shadowOf(add).clickMenuItem(R.id.menuDelete);
        latest().getButton(OK).performClick();
        assertTrue(add.isFinishing());
        c.pause().resume();
        assertTrue(rows(a, R.id.tvSysDia).isEmpty());
        // Only the recent reading is left, so the delete removed the edited row and nothing else.
        assertEquals(List.of(recent), db("select recordDate from BLOOD_PRESSURE"));
        // One TABLE_DELETE_VERSION row for this table records the delete for sync.
        assertEquals(1, db("select uid from TABLE_DELETE_VERSION where tableName='BLOOD_PRESSURE'").size());

        // the period dialog switches the pages to calendar months
        shadowOf(a).clickMenuItem(R.id.menuPeriod);
        AlertDialog period = latest();
        ((ChipGroup) period.findViewById(R.id.chipGroupPeriod)).check(R.id.chipThisMonth);
        period.getButton(OK).performClick();
        // Called only for its idle and layout, so the page is refreshed before its period text is
        // read.
        rowViews(a);
        // The period now ends where element 1 of AppUtils.getDateRange(2, 0) does.
        assertTrue(page(a).periodView.getText().toString().endsWith(AppUtils.getDateRange(2, 0)[1]));
    }

    @Test
    public void bulkTagDeleteAndSelectAll() {
        String headache = tag("Headache"), walking = tag("Walking");
        // Seeds 120, 130 and 140 at 1, 2 and 3 days back, all tagged Headache; the 150 reading at
        // 40 days falls outside the page. The page lists newest first: 120, 130, 140.
        for (int i = 1; i <= 3; i++) seed(i, 110 + 10 * i, 0, headache);
        seed(40, 150, 0, headache);
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();

        // long-press the first row, tap the second, tag them "Walking" only
        rowViews(a).get(0).performLongClick();
        rowViews(a).get(1).performClick();
        // With two rows selected, the action mode's tag item opens the tag picker dialog.
        a.actionMode.getMenu().performIdentifierAction(R.id.menuTag, 0);
        AlertDialog dialog = latest();
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's own row view is clicked, so the dialog's click handling marks the tag
            // just as a tap would.
            if (((Tag) list.getAdapter().getItem(i)).getName().equals("Walking")) list.getAdapter().getView(i, null, list).performClick();
        }
        dialog.getButton(OK).performClick();
        // Confirming the tags ends the action mode.
        assertNull(a.actionMode);
        // Ordered by systolic: 120 and 130 now hold only the Walking uid, because the chosen tags
        // replace Headache. 140 and the off-page 150 keep Headache.
        assertEquals(List.of(walking, walking, headache, headache), db("select tagUids from BLOOD_PRESSURE order by sysValue"));
        assertEquals(List.of("Walking", "Walking", "Headache"), rows(a, R.id.tvName));

        // long-press the first, tap the third, delete them
        rowViews(a).get(0).performLongClick();
        rowViews(a).get(2).performClick();
        a.actionMode.getMenu().performIdentifierAction(R.id.menuDelete, 0);
        latest().getButton(OK).performClick();
        // The first and third rows were 120 and 140, so only 130 and the off-page 150 remain.
        assertEquals(List.of("130", "150"), db("select sysValue from BLOOD_PRESSURE order by sysValue"));
        assertEquals(List.of("130/70"), rows(a, R.id.tvSysDia));

        // select all takes the page shown only
        seed(4, 160, 0, null);
        // The seed went straight into the database, so the page is reloaded by hand to show the
        // new 160 row next to 130.
        page(a).loadRecords();
        rowViews(a).get(0).performLongClick();
        a.actionMode.getMenu().performIdentifierAction(R.id.menuSelectAll, 0);
        a.actionMode.getMenu().performIdentifierAction(R.id.menuDelete, 0);
        latest().getButton(OK).performClick();
        // Select all removed 130 and 160 from the page; 150, on an earlier page, survives.
        assertEquals(List.of("150"), db("select sysValue from BLOOD_PRESSURE"));
        assertTrue(rows(a, R.id.tvSysDia).isEmpty());
    }

    @Test
    public void filterByTagLeavesOutTagsWhoseUidHoldsIt() {
        // The uids 13 and 31 both contain the text "3", so a match on substrings would wrongly
        // pull them in.
        for (String[] t : new String[][]{{"3", "Home"}, {"13", "Work"}, {"31", "Gym"}}) {
            Tag tag = new Tag();
            tag.setUid(t[0]); // uids as the server hands them out
            tag.setName(t[1]);
            new TagRepository(RuntimeEnvironment.getApplication()).dao.insert(tag);
        }
        // The 120 reading carries only uid 3; the 130 reading carries 13 and 31 and must stay
        // filtered out.
        seed(1, 120, 0, "3");
        seed(2, 130, 0, "13,31");
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menuFilter);
        idle();
        FilterFragment f = (FilterFragment) a.getSupportFragmentManager().findFragmentByTag("FilterDialogFragment");
        f.tagLayout.performClick();
        AlertDialog dialog = latest();
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Tag) list.getAdapter().getItem(i)).getName().equals("Home")) list.getAdapter().getView(i, null, list).performClick();
        }
        dialog.getButton(OK).performClick();
        f.filterButton.performClick();
        // Only the reading tagged exactly "3" passes the Home filter.
        assertEquals(List.of("120/70"), rows(a, R.id.tvSysDia));
    }

    @Test
    public void selectAllAfterADeselectTakesEveryRowOfThePage() {
        seed(1, 120, 0, null);
        seed(2, 130, 0, null);
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // Long-press starts selection mode on the first row.
        rowViews(a).get(0).performLongClick();
        a.actionMode.getMenu().performIdentifierAction(R.id.menuSelectAll, 0);
        // Tapping a selected row deselects it, so the second select all must pick it up again.
        rowViews(a).get(0).performClick();
        a.actionMode.getMenu().performIdentifierAction(R.id.menuSelectAll, 0);
        a.actionMode.getMenu().performIdentifierAction(R.id.menuDelete, 0);
        latest().getButton(OK).performClick();
        // Both rows are gone, so select all also took the row that was deselected before.
        assertTrue(db("select sysValue from BLOOD_PRESSURE").isEmpty());
    }

    @Test
    public void filterBySiteThenClear() {
        // Site 0 for the 120 reading, site 1 for the other two.
        seed(1, 120, 0, null);
        seed(2, 130, 1, null);
        seed(3, 140, 1, null);
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        assertEquals(3, rows(a, R.id.tvSysDia).size());

        shadowOf(a).clickMenuItem(R.id.menuFilter);
        idle();
        FilterFragment f = (FilterFragment) a.getSupportFragmentManager().findFragmentByTag("FilterDialogFragment");
        // Each click toggles one site chip in the filter dialog; only the 130 and 140 readings
        // (site 1) pass afterwards.
        for (View chip : new View[]{f.leftArmChip, f.leftWristChip, f.rightWristChip, f.leftLegChip, f.rightLegChip}) chip.performClick();
        f.filterButton.performClick();
        assertEquals(List.of("130/70", "140/70"), rows(a, R.id.tvSysDia));
        // The filter line names the site criterion once a site filter is applied.
        assertEquals(str(R.string.menuFilter) + ": " + str(R.string.lbSite), page(a).filterText.getText().toString());

        // Tapping the filter line clears the filter, so all three rows come back and the line
        // reads none.
        page(a).getView().findViewById(R.id.layoutFilter).performClick();
        assertEquals(3, rows(a, R.id.tvSysDia).size());
        assertEquals(str(R.string.menuFilter) + ": " + str(R.string.none), page(a).filterText.getText().toString());

        // the show-category toggle hides the category
        assertEquals(View.VISIBLE, rowViews(a).get(0).findViewById(R.id.tvCategory).getVisibility());
        // The menu toggle hides the category on rows already shown, without reopening the page.
        shadowOf(a).clickMenuItem(R.id.menuShowCategory);
        assertEquals(View.GONE, rowViews(a).get(0).findViewById(R.id.tvCategory).getVisibility());
    }
}

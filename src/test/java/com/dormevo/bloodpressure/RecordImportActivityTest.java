/*
 * Tests CSV import from the record list. pick writes the CSV into the cache directory, chooses
 * Import, answers the ACTION_OPEN_DOCUMENT request with the file's URI, and builds whatever screen
 * the list starts next. save presses Save and returns the text of the dialog that appears. The
 * tests cover a quoted empty field, day/month/year dates with 12-hour times, sites, tags, weight
 * and height, duplicate rows on a second import, a bad value that blocks the whole file, a column
 * mapped by hand, a non-CSV file, and a row cut short.
 */
package com.dormevo.bloodpressure;

import static com.dormevo.bloodpressure.RecordListActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.report.RecordImportFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordImportActivityTest {

    /** Menu Import, the document picker returns the file; the import screen it opens, or null. */
    static RecordImportActivity pick(RecordListActivity a, String name, String csv) throws IOException {
        // The file is written into the app's cache directory so its file: URI points at a file the
        // app can read.
        File f = new File(a.getCacheDir(), name);
        try (FileWriter w = new FileWriter(f)) {
            w.write(csv);
        }
        shadowOf(a).clickMenuItem(R.id.menuImport);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // Returns RESULT_OK with the file's URI as data, the way a document picker does.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next.getComponent() == null) return null; // only the picker was started
        RecordImportActivity imp = Robolectric.buildActivity(RecordImportActivity.class, next).setup().get();
        // Lets the import screen finish the work it posted while reading the file.
        idle();
        return imp;
    }

    static RecordImportFragment frag(RecordImportActivity imp) {
        return (RecordImportFragment) imp.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps Save; the message of the dialog it shows. */
    static String save(RecordImportActivity imp) {
        shadowOf(imp).clickMenuItem(R.id.menuSave);
        // The message is read from the dialog's standard android.R.id.message view.
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emptyQuotedFieldAfterAnUnquotedLineEndStaysEmpty() throws IOException {
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // the header line ends in an unquoted field; the row's first field, its note, is empty and quoted
        save(pick(a, "noted.csv", "Note,Date,Time,Systolic,Diastolic,Pulse\n\"\"," + CommonUtils.addDays(CommonUtils.today(), -1) + ",07:30,118,76,70\n"));
        // The quoted empty note is stored as an empty string, with no quote characters left in it.
        assertEquals(List.of("118 []"), db("select sysValue || ' [' || notes || ']' from BLOOD_PRESSURE"));
    }

    @Test
    public void importThreeReadingsThenDuplicates() throws IOException {
        // These returned values are what the expected tagUids column is built from.
        String headache = tag("Headache"), walking = tag("Walking");
        ActivityController<RecordListActivity> c = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity a = c.get();
        String[] d = {CommonUtils.addDays(CommonUtils.today(), -1), CommonUtils.addDays(CommonUtils.today(), -2)};
        // Rebuilds each year-month-day string as day/month/year: substring(8) gives the day, (5,7)
        // the month and (0,4) the year.
        for (int i = 0; i < 2; i++) d[i] = d[i].substring(8) + "/" + d[i].substring(5, 7) + "/" + d[i].substring(0, 4);
        // day/month/year dates, 12-hour times, abbreviated headers
        String csv = "Date,Time,Sys,Dia,Pulse,Site,Tag,Weight,Height\n" + d[0] + ",7:30 AM,118,76,70,Left arm,Headache,181.6,5.9\n"
                + d[0] + ",7:45 PM,135,85,72,Right arm,\"Headache, Walking\",179,6\n" + d[1] + ",8:10 AM,165,100,80,Left arm,,80.5,5.5\n";
        RecordImportActivity imp = pick(a, "bp.csv", csv);
        // Both placeholders of msgImportResult are filled with 3, since all three rows were read
        // and all three imported.
        assertEquals(str(R.string.msgImportResult).replace("%1$d", "3").replace("%2$d", "3"), save(imp));
        latest().getButton(OK).performClick();
        assertTrue(imp.isFinishing());

        // Pausing and resuming makes the list show the new rows.
        c.pause().resume();
        // The rows run newest first: yesterday 7:45 PM, then yesterday 7:30 AM, then the reading
        // from two days ago.
        assertEquals(List.of("135/85", "118/76", "165/100"), rows(a, R.id.tvSysDia));
        assertEquals(List.of(str(R.string.stage1), str(R.string.categoryNormal), str(R.string.stage2)), rows(a, R.id.tvCategory));
        // 7:45 PM is stored as 19:45; Right arm becomes site 1 and Left arm site 0; the quoted
        // "Headache, Walking" cell becomes two tags joined by a comma, and the empty tag cell
        // leaves none.
        assertEquals(List.of("19:45 1 " + headache + "," + walking, "07:30 0 " + headache, "08:10 0 "),
                db("select recordTime || ' ' || siteId || ' ' || tagUids from BLOOD_PRESSURE order by recordDate desc, recordTime desc"));
        // Weight and height are stored as given, so 179 and 6 come back as 179.0 and 6.0.
        assertEquals(List.of("179.0 6.0", "181.6 5.9", "80.5 5.5"), db("select round(weightValue, 1) || ' ' || round(heightValue, 1)"
                + " from BLOOD_PRESSURE order by recordDate desc, recordTime desc"));

        // the same file again: every row is a duplicate and nothing is added
        String msg = save(pick(a, "bp.csv", csv));
        // The duplicate message gets 3 in place of its %d.
        assertTrue(msg, msg.contains(str(R.string.errorImportDuplicate).replace("%d", "3")));
        assertEquals(3, db("select uid from BLOOD_PRESSURE").size());
    }

    @Test
    public void badValueOrUnmappedColumnImportsNothing() throws IOException {
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // ymd is yesterday with slashes in place of hyphens; it shares one column with the time.
        String d1 = CommonUtils.addDays(CommonUtils.today(), -1), ymd = d1.replace('-', '/');
        // date and time in one column; the second row's systolic is no number
        RecordImportActivity imp = pick(a, "bad.csv", "Measured,Systolic,Diastolic,Pulse\n"
                + ymd + " 07:30,118,76,70\n" + ymd + " 08:30,abc,76,70\n");
        String msg = save(imp);
        // The error names the row number and the column.
        assertTrue(msg, msg.contains("Row 2") && msg.contains("Systolic"));
        assertFalse(imp.isFinishing());
        // One bad row blocks the whole file, and the import screen stays open.
        assertTrue(db("select uid from BLOOD_PRESSURE").isEmpty());

        // a diastolic column the guess cannot name: Save marks it required; mapped by hand it imports
        imp = pick(a, "lower.csv", "Date,Time,Systolic,Lower,Pulse\n" + d1 + ",07:30,118,76,70\n");
        shadowOf(imp).clickMenuItem(R.id.menuSave);
        idle();
        // The unrecognised Lower column leaves diastolic unmapped, which Save reports as
        // errorEmpty.
        assertEquals(str(R.string.errorEmpty), frag(imp).diaText.getError().toString());
        assertTrue(db("select uid from BLOOD_PRESSURE").isEmpty());
        frag(imp).diaText.performClick();
        ListView columns = latest().findViewById(R.id.listView);
        // Item 3 is the fourth header, Lower, after Date, Time and Systolic.
        columns.getAdapter().getView(3, null, columns).performClick();
        save(imp);
        assertEquals(List.of("118/76"), db("select sysValue || '/' || diaValue from BLOOD_PRESSURE"));

        // a file that is not CSV does not open the import screen
        assertNull(pick(a, "notes.txt", "a,b,c\n1,2,3\n"));
        assertEquals(str(R.string.errorImportCSVFile), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowWithoutTimeCellIsReported() throws IOException {
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        String d1 = CommonUtils.addDays(CommonUtils.today(), -1);
        // the second data line stops after its date
        RecordImportActivity imp = pick(a, "short.csv", "Date,Time,Systolic,Diastolic,Pulse\n" + d1 + ",07:30,118,76,70\n" + d1 + "\n");
        assertTrue(frag(imp).checkbox.isChecked());
        String msg = save(imp);
        // errorImportValidate is formatted with row 2, an empty value and the Time column.
        assertTrue(msg, msg.contains(String.format(str(R.string.errorImportValidate), 2, "", "Time")));
        assertTrue(db("select uid from BLOOD_PRESSURE").isEmpty());
    }
}

/*
 * Drives the record list's Export menu item through to the share chooser and checks the CSV and
 * Excel files that the export fragment writes for a user without a subscription. openExport builds
 * the record list, follows the intent that its menu item starts and returns the fragment hosted in
 * the container. sharedFile reads the chooser that the fragment's activity started last and loads
 * the file named by the fragment's exportFilePath. Readings are stored with testsupport.Readings
 * before the screen opens, so the export sees them.
 */
package app.report;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.ReportExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class ReportExportFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens the export screen from the record list's Export menu item. */
    private ReportExportFragment openExport() {
        // Idling the main looper after each setup runs the work the activities posted, so the menu
        // and the fragment are in place before the click and the container lookup.
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(list).clickMenuItem(R.id.menuExport);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportExportActivity.class.getName(), intent.getComponent().getClassName());
        ReportExportActivity activity = Robolectric.buildActivity(ReportExportActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return (ReportExportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The file the chooser shares: ACTION_SEND of the given type with a FileProvider uri of the exported file. */
    private byte[] sharedFile(ReportExportFragment fragment, String type) throws Exception {
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dormevo.bloodpressure.provider", uri.getAuthority());
        // The uri is matched to the exported file only by its last path segment. The bytes
        // themselves are read from exportFilePath on disk, not through a content resolver.
        File file = new File(fragment.exportFilePath);
        assertEquals(file.getName(), uri.getLastPathSegment());
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void unpaidUserExportsThreeReadingsAsCsvAndExcel() throws Exception {
        String d0 = Readings.add(app, Readings.daysAgo(0), "08:10", 118, 76, 70, 0);
        String d1 = Readings.add(app, Readings.daysAgo(1), "14:20", 135, 88, 75, 0);
        String d2 = Readings.add(app, Readings.daysAgo(2), "21:30", 152, 95, 80, 0);
        ReportExportFragment fragment = openExport();

        fragment.csvButton.performClick();
        byte[] csv = sharedFile(fragment, "text/csv");
        // The file must begin with these three fixed bytes ahead of the text. The decode at offset
        // 3 below skips exactly them.
        assertEquals(0xEF, csv[0] & 0xFF);
        assertEquals(0xBB, csv[1] & 0xFF);
        assertEquals(0xBF, csv[2] & 0xFF);
        List<String> lines = Arrays.asList(new String(csv, 3, csv.length - 3, StandardCharsets.UTF_8).split("\n"));
        // One header line plus one line per reading: three readings give four lines, so nothing
        // follows the last row.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).startsWith("\"" + app.getString(R.string.lbDate) + "\""));
        // Rows are expected in the order d0, d1, d2, which were added with day offsets 0, 1 and 2.
        // Only the quoted date-time and the first three numbers are checked, so later fields in a
        // line are free.
        assertTrue(lines.get(1).startsWith("\"" + d0 + " 08:10\",\"118\",\"76\",\"70\""));
        assertTrue(lines.get(2).startsWith("\"" + d1 + " 14:20\",\"135\",\"88\",\"75\""));
        assertTrue(lines.get(3).startsWith("\"" + d2 + " 21:30\",\"152\",\"95\",\"80\""));

        fragment.excelButton.performClick();
        sharedFile(fragment, "application/vnd.ms-excel");
        // jxl addresses cells as (column, row), both counted from 0. The header label sits in row
        // 6 and the three readings in rows 7 to 9, so a row count of 10 means there is no row
        // after the last reading.
        Sheet sheet = Workbook.getWorkbook(new File(fragment.exportFilePath)).getSheet(0);
        assertEquals(app.getString(R.string.lbSystolic), sheet.getCell(1, 6).getContents());
        String[][] expected = {{d0 + " 08:10", "118", "76", "70"}, {d1 + " 14:20", "135", "88", "75"},
                {d2 + " 21:30", "152", "95", "80"}};
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                assertEquals(expected[r][c], sheet.getCell(c, 7 + r).getContents());
            }
        }
        assertEquals(10, sheet.getRows());
    }

    @Test
    public void emptyPeriodShowsEmptyAndSixReadingsOpenThePurchaseScreen() {
        ReportExportFragment fragment = openExport();
        fragment.csvButton.performClick();
        // With no readings stored, the click ends in the empty toast.
        assertEquals(app.getString(R.string.empty), ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 6; i++) {
            Readings.add(app, Readings.daysAgo(i), "09:00", 120 + i, 80, 70, 0);
        }
        fragment.csvButton.performClick();

        // Three readings went through in the other test, but six do not for this unpaid user: the
        // click shows the billing message and starts the purchase screen instead of a chooser.
        assertEquals(app.getString(R.string.msgBilIn), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        // The refused export leaves no .csv file in the cache directory.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.endsWith(".csv")).length);
    }
}

/*
 * Checks the PDF report screen across several outcomes. A signed-in user without a subscription
 * shares a PDF built by the test server, an unreachable server shows the failure dialog, and six
 * readings send the user to the purchase screen. The print adapter also reports a failure when its
 * source file is missing. The report screen is reached through the record list's bottom
 * navigation. The background PDF task is awaited by polling the main looper until it starts an
 * activity or shows a dialog. The static HttpClient fields instance and SERVER_URL are changed
 * between steps, so the order of steps within the first test matters.
 */
package app.report;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import app.bloodpressure.remote.AccountService;
import app.util.FilePrintAdapter;
import app.util.HttpClient;
import login.LoginPreferences;

import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.ReportPdfActivity;
import com.dormevo.sync.bean.Account;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.UUID;

import testsupport.Readings;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportPdfFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the background PDF task has finished (its result shows up). */
    private static void awaitPdfTask(ReportPdfFragment fragment) throws InterruptedException {
        // Polls at most 400 times with 50 ms sleeps, about 20 seconds. It stops as soon as a
        // started activity is queued or any alert dialog exists. On timeout it returns without
        // failing, so the caller's next assertion is what fails.
        for (int i = 0; i < 400 && shadowOf(fragment.activity).peekNextStartedActivity() == null
                && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void signedInUnpaidUserSharesTheServersPdfOfThreeReadings() throws Exception {
        TestServer.start();
        Account account = new Account();
        // A random address gives each run a fresh account on the test server. The login result is
        // a map whose serviceData entry is the signed-in account, and that account's email and id
        // are stored as the app's login.
        account.setEmail("report-" + UUID.randomUUID() + "@example.com");
        Account signedIn = (Account) new AccountService().login(account).get("serviceData");
        LoginPreferences login = new LoginPreferences(app);
        login.setLoginEmail(signedIn.getEmail());
        login.setAccountId(signedIn.getId());
        // A restarted app has no session: the report signs in again before the server builds it.
        HttpClient.instance = null;
        Readings.add(app, Readings.daysAgo(0), "08:10", 118, 76, 70, 0);
        Readings.add(app, Readings.daysAgo(1), "14:20", 135, 88, 75, 0);
        Readings.add(app, Readings.daysAgo(2), "21:30", 152, 95, 80, 0);

        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list.bottomNavView.setSelectedItemId(R.id.navigation_report);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportPdfActivity.class.getName(), intent.getComponent().getClassName());
        ReportPdfActivity activity = Robolectric.buildActivity(ReportPdfActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ReportPdfFragment fragment = (ReportPdfFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);

        // Cleared so that awaitPdfTask's check on the next started activity waits for the chooser,
        // instead of returning at once on a start queued while the screens opened.
        shadowOf(activity).clearNextStartedActivities();
        fragment.shareButton.performClick();
        awaitPdfTask(fragment);
        // The started activity is the chooser, and its EXTRA_INTENT holds the ACTION_SEND that
        // carries the PDF as EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dormevo.bloodpressure.provider", uri.getAuthority());
        // The file is opened from the app's files directory under the uri's last path segment, so
        // the shared PDF has to be written there.
        try (PDDocument pdf = Loader.loadPDF(new File(app.getFilesDir(), uri.getLastPathSegment()))) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("118") && text.contains("135") && text.contains("152"));
            // Image XObjects are counted over the resources of every page, since the extracted
            // text alone would not show whether the charts were drawn.
            int images = 0;
            for (PDPage page : pdf.getPages()) {
                for (COSName name : page.getResources().getXObjectNames()) {
                    images += page.getResources().isImageXObject(name) ? 1 : 0;
                }
            }
            assertEquals("the line and pie charts", 2, images);
        }

        // An unreachable server ends in the failure dialog.
        HttpClient.SERVER_URL = "http://127.0.0.1:1/bloodpressure/";
        // The chooser start was taken off the queue by getNextStartedActivity above, so this wait
        // cannot end on it.
        fragment.shareButton.performClick();
        awaitPdfTask(fragment);
        TestServer.start();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.msgFailCreatePdf), shadowOf(failed).getTitle().toString());

        // Six readings need a subscription.
        for (int i = 3; i < 6; i++) {
            Readings.add(app, Readings.daysAgo(i), "09:00", 120, 80, 70, 0);
        }
        // The billing toast and the purchase screen are checked right after the click without
        // awaiting any background task, so the refusal happens on the click itself.
        fragment.printButton.performClick();
        assertEquals(app.getString(R.string.msgBilIn), ShadowToast.getTextOfLatestToast());
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printOfAReportFileThatIsGoneFailsTheJob() throws Exception {
        // the print framework has no service here, so the print button's adapter is driven as the framework does
        File target = new File(app.getCacheDir(), "print-target");
        target.createNewFile();
        // A one-element array lets the anonymous callback record the error, because a local
        // captured by it must be effectively final.
        String[] failure = {null};
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_WRITE_ONLY);
        // The adapter's source path names gone.pdf in the files directory, which the test never
        // creates, so onWrite has no file to copy.
        new FilePrintAdapter(app, new File(app.getFilesDir(), "gone.pdf").getPath()).onWrite(
                new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failure[0] = String.valueOf(error);
                    }
                });
        // Only the fact that onWriteFailed ran is checked; its error text is not compared.
        assertNotNull(failure[0]);
    }
}

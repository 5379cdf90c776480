/*
 * Collects blood pressure records, period statistics and user preferences into a ReportPdf object.
 * That object is sent to a remote service that returns a PDF link, and the PDF is downloaded into
 * app storage and then shared or printed. The constructor does all formatting up front, including
 * starting the line and pie chart builders, whose listeners write chart images onto the same pdf
 * object. doInBackground calls the service and records the outcome in success and error.
 * onPostExecute reads them to hand the file to an email chooser or the print service, or to show a
 * failure dialog and report the error.
 */
package report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.print.PrintManager;
import android.text.TextUtils;

import app.util.CommonUtils;
import androidx.core.content.FileProvider;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.ReportPdfActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Profile;
import com.dormevo.bloodpressure.bean.ReportPdf;
import com.dormevo.bloodpressure.bean.ReportRecord;
import com.dormevo.bloodpressure.bean.ReportStatistic;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.appcenter.crashes.Crashes;

import dialog.BaseDialog;
import dialog.MessageDialog;

import login.LoginPreferences;
import app.util.DateFormatter;
import app.util.ErrorReporter;
import app.util.FilePrintAdapter;
import app.util.PeriodUtils;
import app.util.AppUtils;
import app.bloodpressure.remote.ReportPdfService;
import app.chart.BillingSync;
import app.chart.LineChartBuilder;
import app.chart.PieChartBuilder;
import app.chart.PreferenceReader;
import app.settings.HealthCategoryHolder;
import app.report.ReportPdfFragment.PdfCallback;

import task.BackgroundTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ReportPdfBuilder implements BackgroundTask {

    public Context context;
    /**
     * Report payload sent to the service; the chart listeners also write their images onto this
     * same object.
     */
    public ReportPdf pdf;
    public List<BloodPressure> records;
    public List<ReportStatistic> statisticsOverall;
    public List<ReportStatistic> statisticsMorning;
    public List<ReportStatistic> statisticsAfternoon;
    public List<ReportStatistic> statisticsNight;
    public List<ReportStatistic> statisticsMidnight;
    public ReportCallback callback;
    public String startDate;
    public String endDate;
    /**
     * Loaded in pairs from resources and passed together to AppUtils.getNameForValue with a
     * record's site or position id.
     */
    public String[] siteNames;
    public int[] siteValues;
    public String[] positionNames;
    public int[] positionValues;
    public SharedPreferences prefs;
    public String dateFormat;
    public String timeFormat;
    /**
     * Gender names and their string codes, passed together to AppUtils.getNameForCode with the
     * profile's gender.
     */
    public String[] genderNames;
    public String[] genderValues;
    public Profile profile;
    /**
     * Absolute path in the app's private files directory; the downloaded PDF is written here, and
     * sharing and printing read it from here.
     */
    public String filePath;
    public HealthCategoryHolder healthCategoryHolder;
    public LoginPreferences accountManager;
    public PreferenceReader preferenceReader;
    public ReportPdfService pdfService;
    /**
     * Set true by doInBackground only after the download call returns, and never reset.
     */
    public boolean success = false;
    /**
     * Holds an IOException from the service or the download. It stays null when the service simply
     * returns a status other than success.
     */
    public Exception error;

    /**
     * Reads preferences, profile and resources and fills the text fields of pdf; nothing is sent
     * yet. profile must be non-null, since its fields are read without a check.
     */
    public ReportPdfBuilder(Context context, List<BloodPressure> records, List<ReportStatistic> statisticsOverall, List<ReportStatistic> statisticsMorning, List<ReportStatistic> statisticsAfternoon, List<ReportStatistic> statisticsNight, List<ReportStatistic> statisticsMidnight, String startDate, String endDate, ReportCallback callback) {
        this.context = context;
        this.records = records;
        this.statisticsOverall = statisticsOverall;
        this.statisticsMorning = statisticsMorning;
        this.statisticsAfternoon = statisticsAfternoon;
        this.statisticsNight = statisticsNight;
        this.statisticsMidnight = statisticsMidnight;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        pdfService = new ReportPdfService();
        accountManager = new LoginPreferences(context);

        // get date/time format
        preferenceReader = new PreferenceReader(context);
        dateFormat = preferenceReader.getDateFormat();
        timeFormat = preferenceReader.getTimeFormatPattern();
        this.profile = preferenceReader.getProfile();

        Resources resources = context.getResources();
        genderNames = resources.getStringArray(R.array.genderName);
        genderValues = resources.getStringArray(R.array.genderValue);

        // set path and name for the pdf file
        StringBuilder fileName = new StringBuilder();
        ReportTextUtil.appendResourceString(context, R.string.app_name, fileName, "_");
        fileName.append(context.getString(R.string.report));

        // strip non-word characters from the file name
        String fileNameCleaned = fileName.toString().replaceAll("[\\W]", "");
        // [\\W] removes spaces, punctuation and non-ASCII letters but keeps letters, digits and
        // underscores. An app name "My App" with the label "Report" gives MyApp_Report, so the
        // path ends in /MyApp_Report.pdf.
        filePath = context.getFilesDir() + "/" + fileNameCleaned + ".pdf";
        healthCategoryHolder = new HealthCategoryHolder(context, 0);

        siteNames = resources.getStringArray(R.array.sitesList);
        siteValues = resources.getIntArray(R.array.sitesListValue);
        positionNames = resources.getStringArray(R.array.positionList);
        positionValues = resources.getIntArray(R.array.positionListValue);

        // pdf object
        pdf = new ReportPdf();
        // create report pdf object
        pdf.setAppName(context.getString(R.string.app_name));
        StringBuilder reportTitle = new StringBuilder();
        // The title reads app name, " - ", then the report label; the empty suffix adds nothing.
        ReportTextUtil.appendResourceString(context, R.string.app_name, reportTitle, " - ");
        ReportTextUtil.appendResourceString(context, R.string.report, reportTitle, "");
        pdf.setReportTitle(reportTitle.toString());

        //set name
        if (TextUtils.isEmpty(profile.getName())) {
            pdf.setUserName(String.format(context.getString(R.string.nameM), "-"));
        } else {
            pdf.setUserName(String.format(context.getString(R.string.nameM), profile.getName()));
        }

        // set age
        if (TextUtils.isEmpty(profile.getBirthdate())) {
            pdf.setAge(String.format(context.getString(R.string.ageM), "-"));
        } else {
            int age = PeriodUtils.getAgeInYears(profile.getBirthdate());
            pdf.setAge(String.format(context.getString(R.string.ageM), "" + age));
        }
        //set gender
        if (profile.getGender() == -1) {
            pdf.setGender(String.format(context.getString(R.string.genderM), "-"));
        } else {
            String gender = AppUtils.getNameForCode(genderNames, genderValues, profile.getGender());
            pdf.setGender(String.format(context.getString(R.string.genderM), gender));
        }

        // Both endpoints are reformatted into the user's chosen date format and joined with " - ".
        String dateRange = DateFormatter.reformatDate(startDate, dateFormat)
                + " - " + DateFormatter.reformatDate(endDate, dateFormat);
        pdf.setDateRange(String.format(context.getString(R.string.dateRange), dateRange));
        // Counts every record passed in, whether or not the record table or the charts are shown.
        pdf.setRecordNumber(String.format(context.getString(R.string.recordNum), records.size()));
        String createDate = DateFormatter.reformatDate(CommonUtils.today(), dateFormat)
                + " " + DateFormatter.reformatTime(CommonUtils.currentTime(), timeFormat);
        pdf.setCreateDate(createDate);

        pdf.setHeaderDateTime(context.getString(R.string.lbDate));
        pdf.setHeaderSys(context.getString(R.string.lbSystolic));
        pdf.setHeaderDia(context.getString(R.string.lbDiastolic));
        pdf.setHeaderPulse(context.getString(R.string.lbPulse));
        pdf.setHeaderSite(context.getString(R.string.lbSite));
        pdf.setHeaderPosition(context.getString(R.string.lbPosition));
        pdf.setHeaderWeight(context.getString(R.string.lbWeight));
        pdf.setHeaderNote(context.getString(R.string.lbNote));

        // record table
        boolean prefReportRecord = prefs.getBoolean("prefReportRecord", true);
        if (prefReportRecord && !records.isEmpty()) {
            pdf.setShowRecord(true);
            String titleRecord = String.format(context.getString(R.string.pdfTitleRecord),
                    context.getString(R.string.lbBloodPressure));
            pdf.setTitleRecord(titleRecord);
            // The list is attached to pdf before it is filled, and then one ReportRecord is added
            // per record, in input order.
            ArrayList<ReportRecord> recordList = new ArrayList<>();
            pdf.setRecordList(recordList);
            for (BloodPressure record : records) {
                ReportRecord reportRecord = new ReportRecord();
                String dateTime = DateFormatter.reformatDate(record.getRecordDate(), dateFormat)
                        + " " + DateFormatter.reformatTime(record.getRecordTime(), timeFormat);

                reportRecord.setDateTime(dateTime);
                reportRecord.setSys(CommonUtils.toReportText(record.getSysValue()));
                reportRecord.setDia(CommonUtils.toReportText(record.getDiaValue()));
                reportRecord.setPulse(CommonUtils.toReportText(record.getPulseValue()));
                reportRecord.setWeight(CommonUtils.toRoundedText(record.getWeightValue()));
                reportRecord.setSite(AppUtils.getNameForValue(siteNames, siteValues, record.getSiteId()));
                reportRecord.setPosition(AppUtils.getNameForValue(positionNames, positionValues, record.getPositionId()));
                // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase hex
                // digits. A color of 0xFF00A0FF becomes "#00A0FF", and 0xFF000080 becomes
                // "#000080".
                reportRecord.setCategoryColor(String.format("#%06X", (0xFFFFFF & healthCategoryHolder.getCategoryColor(record.getCategoryId()))));
                reportRecord.setNote(record.getNotes());
                recordList.add(reportRecord);
            }
        }

        // line chart for trend
        boolean prefReportChartLine = prefs.getBoolean("prefReportChartLine", true);
        // The line chart builder renders the records over the start-to-end range. Its listener
        // stores the captured image on pdf, so the image is in the request only if that callback
        // has run before createPdf.
        if (prefReportChartLine && !records.isEmpty()) {
            pdf.setShowChartLine(true);
            String titleChartLine = String.format(context
                            .getString(R.string.pdfTitleTrend),
                    context.getString(R.string.lbBloodPressure));
            pdf.setTitleChartLine(titleChartLine);
            LineChartImageListener lineListener = new LineChartImageListener(this, pdf);
            LineChartBuilder lineChartBuilder = new LineChartBuilder(
                    context, true, lineListener);
            lineChartBuilder.showData(records, startDate, endDate);
        }

        // pie chart for distribution
        boolean prefReportChartPie = prefs.getBoolean("prefReportChartPie", true);
        if (prefReportChartPie && !records.isEmpty()) {
            pdf.setShowChartPie(true);
            String titleChartPie = String.format(context
                            .getString(R.string.pdfTitleDistribution),
                    context.getString(R.string.lbBloodPressure));
            pdf.setTitleChartPie(titleChartPie);
            PieChartImageListener pieListener = new PieChartImageListener(this, pdf);
            PieChartBuilder pieChartBuilder = new PieChartBuilder(
                    context, true, pieListener);
            // Same pattern for the distribution chart, whose listener captures an 800 by 800
            // image.
            pieChartBuilder.showData(records);
        }

        // statistic table
        boolean prefReportAnalysis = prefs.getBoolean("prefReportAnalysis", true);
        // The statistics section does not depend on records being empty. All five lists must be
        // non-null, because each is iterated directly.
        if (prefReportAnalysis) {
            pdf.setShowStatistic(true);
            pdf.setTitleStatistic(context.getString(R.string.pdfTitleStatistic));
            // set header
            pdf.setHeaderTimeOverall(context.getString(R.string.lbOverall));
            pdf.setHeaderTimeMorning(context.getString(R.string.lbMorning));
            pdf.setHeaderTimeAfternoon(context.getString(R.string.lbAfternoon));
            pdf.setHeaderTimeNight(context.getString(R.string.lbNight));
            pdf.setHeaderTimeMidnight(context.getString(R.string.lbMidnight));
            pdf.setHeaderMax(context.getString(R.string.lbMax));
            pdf.setHeaderMin(context.getString(R.string.lbMin));
            pdf.setHeaderAvg(context.getString(R.string.lbAvg));

            // format values for each period
            for (ReportStatistic statistic : statisticsOverall) {
                statistic.setName(statistic.getName());
                statistic.setStrMax(CommonUtils.toRoundedText(statistic.getMax()));
                statistic.setStrMin(CommonUtils.toRoundedText(statistic.getMin()));
                statistic.setStrAvg(CommonUtils.toRoundedText(statistic.getAvg()));
            }
            pdf.setStatisticListOverall(statisticsOverall);
            for (ReportStatistic statistic : statisticsMorning) {
                statistic.setName(statistic.getName());
                statistic.setStrMax(CommonUtils.toRoundedText(statistic.getMax()));
                statistic.setStrMin(CommonUtils.toRoundedText(statistic.getMin()));
                statistic.setStrAvg(CommonUtils.toRoundedText(statistic.getAvg()));
            }
            pdf.setStatisticListMorning(statisticsMorning);
            for (ReportStatistic statistic : statisticsAfternoon) {
                statistic.setName(statistic.getName());
                statistic.setStrMax(CommonUtils.toRoundedText(statistic.getMax()));
                statistic.setStrMin(CommonUtils.toRoundedText(statistic.getMin()));
                statistic.setStrAvg(CommonUtils.toRoundedText(statistic.getAvg()));
            }
            pdf.setStatisticListAfternoon(statisticsAfternoon);
            for (ReportStatistic statistic : statisticsNight) {
                statistic.setName(statistic.getName());
                statistic.setStrMax(CommonUtils.toRoundedText(statistic.getMax()));
                statistic.setStrMin(CommonUtils.toRoundedText(statistic.getMin()));
                statistic.setStrAvg(CommonUtils.toRoundedText(statistic.getAvg()));
            }
            pdf.setStatisticListNight(statisticsNight);
            for (ReportStatistic statistic : statisticsMidnight) {
                statistic.setName(statistic.getName());
                statistic.setStrMax(CommonUtils.toRoundedText(statistic.getMax()));
                statistic.setStrMin(CommonUtils.toRoundedText(statistic.getMin()));
                statistic.setStrAvg(CommonUtils.toRoundedText(statistic.getAvg()));
            }
            pdf.setStatisticListMidnight(statisticsMidnight);
        }
    }

    @Override
    public void onPostExecute() {
        // success is true only after the PDF was downloaded to filePath, so both actions below
        // read a file that exists.
        if (success) {
            // callback must be a ReportPdfFragment.PdfCallback, otherwise the cast throws. Action
            // 0 shares the file, 1 prints it, and any other value does nothing.
            PdfCallback pdfCallback = (PdfCallback) callback;
            int action = pdfCallback.action;
            if (action == 0) {
                // share the pdf by e-mail
                String subject = pdfCallback.fragment.getString(R.string.app_name) + " - "
                        + pdfCallback.fragment.getString(R.string.report);
                // Prefills the recipient with the stored default address, or with an empty string
                // when none is set.
                String[] emails = {pdfCallback.fragment.preferences.getString("prefDefaultEmail", "")};
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.EMAIL", emails);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                ReportPdfActivity activity = pdfCallback.fragment.activity;
                File file = new File(filePath);
                // FileProvider turns the private file into a content URI. The authority string
                // must match a provider declared in the app manifest, or getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(activity, "com.dormevo.bloodpressure.provider", file));
                intent.putExtra("android.intent.extra.TEXT", subject);
                // A chooser lets the user pick the sending app each time.
                Intent chooser = Intent.createChooser(intent, pdfCallback.fragment.getString(R.string.shareWith));
                pdfCallback.fragment.activity.startActivity(chooser);
            } else if (action == 1) {
                // print the pdf
                ReportPdfActivity activity = pdfCallback.fragment.activity;
                ((PrintManager) activity.getSystemService("print"))
                        .print(activity.getString(R.string.app_name) + "_report",
                                new FilePrintAdapter(activity, filePath), null);
            }
        } else {
            // error is null here when the service answered with a non-success status, so the
            // wrapped exception then has no cause.
            Exception exception = new RuntimeException("server result:null", error);
            PdfCallback pdfCallback = (PdfCallback) callback;
            BaseDialog messageDialog = new MessageDialog(pdfCallback.fragment.activity);
            messageDialog.dialog.setTitle(R.string.msgFailCreatePdf);
            messageDialog.dialog.show();
            // The pdf and the callback's records are attached as text, so the failure report
            // carries the request data.
            String[][] extras = {{"reportPdf", pdf.toString()}, {"bloodPressureList", pdfCallback.records.toString()}};
            exception.printStackTrace();
            // Crashlytics receives the error only when crash reporting is enabled; App Center
            // below receives it in both cases.
            if (ErrorReporter.crashReportingEnabled) {
                FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();
                for (String[] extra : extras) {
                    crashLogger.core.setCustomKey(extra[0], extra[1]);
                }
                crashLogger.recordException(exception);
            }
            // App Center gets the same keys as a property map.
            HashMap<String, String> properties = new HashMap<>();
            for (String[] extra : extras) {
                properties.put(extra[0], extra[1]);
            }
            Crashes.trackError(exception, properties, null);
        }
    }

    @Override
    public void doInBackground() {
        try {
            // Sends the prepared pdf object. The result map carries serviceStatus and, on success,
            // serviceData.
            Map<String, Object> result = pdfService.createPdf(pdf);
            String serviceStatus = (String) result.get("serviceStatus");
            // retry once after logging in again
            if ("10".equals(serviceStatus)) {
                // The request is repeated only when reloginAccount returns true, and the status of
                // the second attempt is used without further retries.
                if (BillingSync.reloginAccount(accountManager.getAccount())) {
                    result = pdfService.createPdf(pdf);
                    serviceStatus = (String) result.get("serviceStatus");
                }
            }
            // Status "1" means the service produced a PDF, with its URL under serviceData. Any
            // other status leaves success false and error null.
            if ("1".equals(serviceStatus)) {
                String pdfUrl = (String) result.get("serviceData");
                // Any earlier report at filePath is removed before the new one is downloaded.
                CommonUtils.deleteFile(filePath);
                pdfService.downloadPdf(pdfUrl, filePath);
                // Reached only if downloadPdf returned without throwing.
                success = true;
            }

        } catch (IOException e) {
            // Only IOException is caught here. It is kept so that onPostExecute can attach it as
            // the cause.
            error = e;
        }
    }


    /**
     * Declares no methods; onPostExecute reads the action, fragment and records through the
     * PdfCallback subtype.
     */
    public interface ReportCallback {

    }
}

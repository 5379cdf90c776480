/*
 * Builds a PDF report of the records, statistics and charts for a chosen date range, then prints
 * or shares it. The period chips or date pickers set startDate and endDate, and the print and
 * share buttons call exportPdf with the action. exportPdf saves the four content chip choices,
 * queries the records and statistics and applies the purchase limit. It then hands everything,
 * with a PdfCallback, to ReportPdfBuilder on a background task. The fragment must be attached to a
 * ReportPdfActivity, which onAttach casts to and each later step uses as its context.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.health.db.BloodPressureRepository;
import app.util.CommonUtils;
import app.util.DateFormatter;
import app.util.DatePickerHelper;
import app.util.PeriodUtils;
import app.util.AppUtils;
import report.ReportPdfBuilder;
import task.ActivityBackgroundTask;

import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.ReportPdfActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.ReportStatistic;
import com.dormevo.health.bean.CategoryTime;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public class ReportPdfFragment extends BaseAppFragment implements View.OnClickListener {

    public Button printButton;
    public Button shareButton;
    public EditText startDateEdit;
    public EditText endDateEdit;
    public String startDate;
    public String endDate;
    public ChipGroup periodGroup;
    public Chip recordChip;
    public Chip chartPieChip;
    public Chip chartLineChip;
    public Chip statisticChip;

    public BloodPressureRepository bpDao;
    public CategoryTime categoryTime;
    /**
     * The host as ReportPdfActivity, set in onAttach next to hostActivity; it is the context for
     * the repository, pickers, toasts and builder.
     */
    public ReportPdfActivity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bpDao = new BloodPressureRepository(activity);

        startDateEdit.setText(DateFormatter.reformatDate(startDate, dateFormat));
        endDateEdit.setText(DateFormatter.reformatDate(endDate, dateFormat));
        periodGroup.check(AppUtils.codeToChipId(preferenceReader.getChoosePeriod()));

        // Each content chip restores its last saved state and is checked by default; exportPdf
        // writes the same keys back.
        recordChip.setChecked(preferences.getBoolean("prefReportRecord", true));
        chartPieChip.setChecked(preferences.getBoolean("prefReportChartPie", true));
        chartLineChip.setChecked(preferences.getBoolean("prefReportChartLine", true));
        statisticChip.setChecked(preferences.getBoolean("prefReportAnalysis", true));

        // Supplies the four pairs of level bounds that exportPdf passes to computeStatistics.
        categoryTime = CommonUtils.getCategoryTime(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the host is not a ReportPdfActivity.
        this.hostActivity = (AppCompatActivity) activity;
        setHasOptionsMenu(true);
        this.activity = (ReportPdfActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_report_pdf, container, false);

        periodGroup = rootView.findViewById(R.id.chipGroupPeriod);
        recordChip = rootView.findViewById(R.id.chipRecord);
        chartPieChip = rootView.findViewById(R.id.chipChartPie);
        chartLineChip = rootView.findViewById(R.id.chipChartLine);
        statisticChip = rootView.findViewById(R.id.chipStatistic);
        startDateEdit = rootView.findViewById(R.id.etStartDate);
        endDateEdit = rootView.findViewById(R.id.etEndDate);
        printButton = rootView.findViewById(R.id.btnPrint);
        shareButton = rootView.findViewById(R.id.btnShare);

        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        printButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        startDateEdit.setEnabled(false);
        endDateEdit.setEnabled(false);

        String today = CommonUtils.today();
        startDate = today;
        endDate = today;

        periodGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Custom unlocks the pickers and keeps the current dates; any other chip replaces
                // both dates with that period's range, and in both cases the edit texts are then
                // refreshed from startDate and endDate.
                if (R.id.chipCustom == checkedId) {
                    startDateEdit.setEnabled(true);
                    endDateEdit.setEnabled(true);
                } else {
                    startDateEdit.setEnabled(false);
                    endDateEdit.setEnabled(false);
                    int period = AppUtils.chipIdToCode(checkedId);
                    String[] range = PeriodUtils.getPeriodOptions(period);
                    startDate = range[0];
                    endDate = range[1];
                }
                startDateEdit.setText(DateFormatter.reformatDate(startDate, dateFormat));
                endDateEdit.setText(DateFormatter.reformatDate(endDate, dateFormat));
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The edits are disabled outside the custom period and a disabled view takes no clicks, so
        // the pickers open only in custom mode.
        if (view == startDateEdit) {

            DatePickerHelper.showDatePicker(activity, startDate, new
                    DatePickerHelper.DateSetListener(){
                        @Override
                        public void onDateSet(String date) {
                            startDate = date;
                            startDateEdit.setText(DateFormatter.reformatDate(date, dateFormat));
                        }
                    });
        } else if (view == endDateEdit) {
            DatePickerHelper.showDatePicker(activity, endDate, new
                    DatePickerHelper.DateSetListener(){
                        @Override
                        public void onDateSet(String date) {
                            endDate = date;
                            endDateEdit.setText(DateFormatter.reformatDate(date, dateFormat));
                        }
                    });
        } else if (view == printButton) {
            // 1 prints and 0 shares; PdfCallback carries this value to the builder.
            exportPdf(1);
        } else if (view == shareButton) {
            exportPdf(0);
        }
    }

    /**
     * Tells the builder, once the PDF is ready, whether to share (0) or print (1) it.
     */
    public class PdfCallback implements ReportPdfBuilder.ReportCallback {
        /**
         * References the enclosing fragment, next to the requested action and the records the
         * report was built from.
         */
        public final ReportPdfFragment fragment = ReportPdfFragment.this;
        public final int action;
        public final List<BloodPressure> records;

        public PdfCallback(int action, List<BloodPressure> records) {
            this.action = action;
            this.records = records;
        }
    }

    public void exportPdf(int exportType) {

        // Each chip state is committed synchronously before anything else, so the choices persist
        // even when the range is empty or the purchase screen opens.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("prefReportRecord", recordChip.isChecked());
        editor.commit();
        editor = preferences.edit();
        editor.putBoolean("prefReportChartPie", chartPieChip.isChecked());
        editor.commit();
        editor = preferences.edit();
        editor.putBoolean("prefReportChartLine", chartLineChip.isChecked());
        editor.commit();
        editor = preferences.edit();
        editor.putBoolean("prefReportAnalysis", statisticChip.isChecked());
        editor.commit();

        // All five queries run on the UI thread before the empty check, so they run even when
        // nothing is exported.
        List<BloodPressure> list = bpDao.queryRecords(startDate, endDate);

        List<ReportStatistic> statisticList = bpDao.queryStatistics(startDate, endDate,
                getString(R.string.lbSystolic),
                getString(R.string.lbDiastolic),
                getString(R.string.lbPulse),
                getString(R.string.lbWeight));

        // Each level query uses the same range and labels with one pair of level bounds from
        // categoryTime, giving one statistic list per level, 0 to 3.
        List<ReportStatistic> level0List = bpDao.computeStatistics(startDate, endDate,
                categoryTime.getLevel0L(), categoryTime.getLevel0H(),
                getString(R.string.lbSystolic),
                getString(R.string.lbDiastolic),
                getString(R.string.lbPulse),
                getString(R.string.lbWeight));

        List<ReportStatistic> level1List = bpDao.computeStatistics(startDate, endDate,
                categoryTime.getLevel1L(), categoryTime.getLevel1H(),
                getString(R.string.lbSystolic),
                getString(R.string.lbDiastolic),
                getString(R.string.lbPulse),
                getString(R.string.lbWeight));

        List<ReportStatistic> level2List = bpDao.computeStatistics(startDate, endDate,
                categoryTime.getLevel2L(), categoryTime.getLevel2H(),
                getString(R.string.lbSystolic),
                getString(R.string.lbDiastolic),
                getString(R.string.lbPulse),
                getString(R.string.lbWeight));

        List<ReportStatistic> level3List = bpDao.computeStatistics(startDate, endDate,
                categoryTime.getLevel3L(), categoryTime.getLevel3H(),
                getString(R.string.lbSystolic),
                getString(R.string.lbDiastolic),
                getString(R.string.lbPulse),
                getString(R.string.lbWeight));

        // Example: a range with five records builds the PDF, while six or more without an active
        // subscription show a toast, open the purchase screen and mark it in
        // FinanceApp.selectedNavId.
        if (list.size() > 0) {

            // without a purchase only small reports are allowed
            if (!FinanceApp.hasActiveSubscription() && list.size()>= 6){
                Toast.makeText(activity, R.string.msgBilIn, Toast.LENGTH_LONG).show();

                final Activity activity = this.activity;
                Intent intent = new Intent();
                intent.setClass(activity, PurchaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                FinanceApp.selectedNavId = R.id.navPurchase;
                return;
            }

            // The builder receives the records, the overall and per level statistics, the range
            // and a callback carrying the requested action.
            ReportPdfBuilder pdfBuilder = new ReportPdfBuilder(activity,
                    list,
                    statisticList,
                    level0List,
                    level1List,
                    level2List,
                    level3List,
                    startDate, endDate,
                    new PdfCallback(exportType, list));

            // The builder runs through ActivityBackgroundTask on the shared thread pool, so building the
            // PDF stays off the UI thread and is not queued behind other AsyncTasks.
            ActivityBackgroundTask task = new ActivityBackgroundTask(pdfBuilder, activity, false);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);

        } else {
            // An empty range only shows a toast; the chip choices were already saved above.
            Toast.makeText(activity, R.string.empty, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Exports the blood pressure records of a chosen date range as a CSV or Excel file and offers the
 * file through the share chooser. The period chips or the date pickers set startDate and endDate.
 * The two buttons call exportReport, which queries the range, stops larger exports without an
 * active subscription, writes the file to the cache directory and calls sendFile. buildHeaders and
 * buildRows must agree on column order, and the Excel path sizes its tag columns with maxTagCount.
 * The profile, label arrays and tag map loaded in onActivityCreated feed both writers.
 */
package app.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.DateFormatter;
import app.util.DatePickerHelper;
import app.util.CommonUtils;
import app.util.ErrorReporter;
import app.util.PeriodUtils;
import app.util.AppUtils;
import app.health.db.BloodPressureRepository;
import app.health.db.TagRepository;
import csv.CsvWriter;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;

import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Profile;
import com.dormevo.sync.bean.Tag;
import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jxl.write.WriteException;

public class ReportExportFragment extends BaseAppFragment implements View.OnClickListener {

    public Button csvButton;
    public Button excelButton;
    public EditText startDateEdit;
    public EditText endDateEdit;
    /**
     * Range bounds exactly as passed to queryRecords; the edit texts only show them reformatted
     * with dateFormat, and both start as today in onCreateView.
     */
    public String startDate;
    public String endDate;
    public ChipGroup periodGroup;

    public BloodPressureRepository bpDao;

    public Profile profile;
    /**
     * Loaded in pairs from resource arrays and used together through AppUtils, each name array
     * with its value array, to turn stored codes into display text.
     */
    public String[] genderNames;
    public String[] genderValues;
    public String[] siteNames;
    public int[] siteValues;
    public String[] positionNames;
    public int[] positionValues;
    /**
     * Loaded only in onActivityCreated, so tags added while the fragment lives are not seen until
     * it is recreated.
     */
    public Map<String, Tag> tagMap;

    /**
     * Set by each exportReport call and read by sendFile, so sendFile depends on an export having
     * just written its file.
     */
    public String fileBaseName;
    public String emailSubject;
    public String exportFilePath;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bpDao = new BloodPressureRepository(hostActivity);

        // onCreateView has already run here, so the edit texts exist and both dates are still
        // today's.
        startDateEdit.setText(DateFormatter.reformatDate(startDate, dateFormat));
        endDateEdit.setText(DateFormatter.reformatDate(endDate, dateFormat));
        // Restores the saved period chip; when this changes the checked chip, the listener set in
        // onCreateView replaces both dates with that period's range.
        periodGroup.check(AppUtils.codeToChipId(preferenceReader.getChoosePeriod()));

        // buildHeaders and buildRows read the profile height, and the Excel sheet reads its name,
        // gender and birthdate, so the profile must be loaded before any export.
        profile = preferenceReader.getProfile();
        genderNames = resources.getStringArray(R.array.genderName);
        genderValues = resources.getStringArray(R.array.genderValue);
        siteNames = resources.getStringArray(R.array.sitesList);
        siteValues = resources.getIntArray(R.array.sitesListValue);
        positionNames = resources.getStringArray(R.array.positionList);
        positionValues = resources.getIntArray(R.array.positionListValue);

        TagRepository tagDao = new TagRepository(hostActivity);
        tagMap = tagDao.getTagMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_report_export, container, false);
        periodGroup = rootView.findViewById(R.id.chipGroupPeriod);
        startDateEdit = rootView.findViewById(R.id.etStartDate);
        endDateEdit = rootView.findViewById(R.id.etEndDate);
        csvButton = rootView.findViewById(R.id.btnCSV);
        excelButton = rootView.findViewById(R.id.btnExcel);

        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        csvButton.setOnClickListener(this);
        excelButton.setOnClickListener(this);

        // A disabled view takes no clicks, so the date pickers can only open while the custom
        // period is selected.
        startDateEdit.setEnabled(false);
        endDateEdit.setEnabled(false);

        String today = CommonUtils.today();
        startDate = today;
        endDate = today;

        periodGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Custom keeps the current dates and only unlocks the pickers; any other chip maps
                // to a period code whose PeriodUtils range replaces both dates, element 0 as start
                // and element 1 as end.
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
                    startDateEdit.setText(DateFormatter.reformatDate(startDate, dateFormat));
                    endDateEdit.setText(DateFormatter.reformatDate(endDate, dateFormat));
                }
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == startDateEdit) {

            DatePickerHelper.showDatePicker(hostActivity, startDate, new
                    DatePickerHelper.DateSetListener(){
                        @Override
                        public void onDateSet(String date) {
                            startDate = date;
                            startDateEdit.setText(DateFormatter.reformatDate(date, dateFormat));
                        }
                    });
        } else if (view == endDateEdit) {
            DatePickerHelper.showDatePicker(hostActivity, endDate, new
                    DatePickerHelper.DateSetListener(){
                        @Override
                        public void onDateSet(String date) {
                            endDate = date;
                            endDateEdit.setText(DateFormatter.reformatDate(date, dateFormat));
                        }
                    });
        } else if (view == csvButton) {
            // 2 selects CSV and 3 selects Excel in exportReport; any other value writes nothing.
            exportReport(2);
        } else if (view == excelButton) {
            exportReport(3);
        }
    }

    /**
     * Queries the range, applies the purchase limit, writes the file into the cache directory and
     * hands it to sendFile. An empty range or a failed write only shows a toast.
     */
    public void exportReport(int exportFormat) {

        List<BloodPressure> list = bpDao.queryRecords(startDate, endDate);

        if (list.size() > 0) {

            // without a purchase only small exports are allowed
            if (!FinanceApp.hasActiveSubscription() && list.size()>= 6){
                // Example: five records export normally, while six or more open the purchase
                // screen; the return leaves exportFilePath and any earlier file as they were.
                Toast.makeText(hostActivity, R.string.msgBilIn, Toast.LENGTH_LONG).show();

                final AppCompatActivity activity = hostActivity;
                Intent intent = new Intent();
                intent.setClass(activity, PurchaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                FinanceApp.selectedNavId = R.id.navPurchase;

                return;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(resources.getString(R.string.app_name)).append("_").append(startDate).append("_").
                    append(endDate);
            // \W matches every character other than an ASCII letter, digit or underscore, so
            // spaces and date separators vanish while the joining underscores stay; for example "a
            // b_x-y" becomes "ab_xy".
            fileBaseName = sb.toString().replaceAll("[\\W]", "");

            sb = new StringBuilder();
            sb.append(resources.getString(R.string.app_name)).append(" - ").append(resources.getString(R.string.prefExportTitle));
            // The subject also serves as the Excel title cell and sheet name.
            emailSubject = sb.toString();

            if (exportFormat == 2) {

                exportFilePath = hostActivity.getCacheDir().getPath() + "/" + fileBaseName + ".csv";
                // A file from an earlier export of the same range has the same name and is removed
                // first.
                CommonUtils.deleteFile(exportFilePath);

                ArrayList<String[]> csvList = new ArrayList<>();

                // A tag count of zero gives a single tag column, matching buildRows(list, 0),
                // which puts the names for a record's whole uid string into one cell.
                String[] header = buildHeaders(0);
                csvList.add(header);

                CsvWriter csvWrite = null;
                // try-with-resources closes the stream even when writing fails, and the return in
                // the catch keeps sendFile from sharing a partial file.
                try (FileOutputStream stream = new FileOutputStream(exportFilePath)) {
                    List<String[]> rows = buildRows(list, 0);
                    // UTF-8 byte order mark
                    stream.write(239);
                    stream.write(187);
                    stream.write(191);
                    // Without a charset argument the writer uses the platform default, which on
                    // Android is UTF-8, so the text matches the marker bytes written before it.
                    csvWrite = new CsvWriter(new OutputStreamWriter(stream));
                    // The header is written first so it becomes the first CSV line, followed by
                    // one line per record in the order queryRecords returned.
                    csvWrite.writeAll(csvList);
                    csvWrite.writeAll(rows);
                    csvWrite.close();
                } catch (IOException e) {
                    ErrorReporter.reportException(e);
                    Toast.makeText(hostActivity, R.string.msgTryAgain, Toast.LENGTH_LONG).show();
                    return;
                }

                sendFile("text/csv");
            } else if (exportFormat == 3) {

                exportFilePath = hostActivity.getCacheDir().getPath() + "/" + fileBaseName + ".xls";
                CommonUtils.deleteFile(exportFilePath);

                StringBuilder buffer = new StringBuilder();
                buffer.append(DateFormatter.formatMediumDate(startDate)).append(" - ").
                        append(DateFormatter.formatMediumDate(endDate));
                String dateRange = buffer.toString();

                try (FileOutputStream stream = new FileOutputStream(exportFilePath)) {

                    WorkbookSettings ws = new WorkbookSettings();

                    jxl.write.WritableWorkbook workbook =
                            Workbook.createWorkbook(stream, ws);
                    // Row layout: 0 title, 1 date range, 2 name, 3 gender, 4 age, 5 blank, 6
                    // column headers, records from 7 on; Label takes the column first, then the
                    // row.
                    final jxl.write.WritableSheet sheet = workbook.createSheet(emailSubject, 0);

                    int row = 0;
                    Label label = new Label(0, row, emailSubject);
                    sheet.addCell(label);

                    ++ row;
                    label = new Label(0, row, String.format(getString(R.string.dateRange), dateRange));
                    sheet.addCell(label);

                    String nameText;
                    if (TextUtils.isEmpty(profile.getName())){
                        nameText = String.format(getString(R.string.nameM), "-");
                    }else{
                        nameText = String.format(getString(R.string.nameM), profile.getName());
                    }
                    ++ row;
                    label = new Label(0, row, nameText);
                    sheet.addCell(label);


                    String genderText;
                    // -1 marks an unset gender and prints "-"; any other code is looked up through
                    // the gender name and value arrays.
                    if (profile.getGender() == -1){
                        genderText = String.format(getString(R.string.genderM), "-");
                    }else{
                        genderText = String.format(getString(R.string.genderM), AppUtils.getNameForCode(genderNames, genderValues, profile.getGender()));
                    }
                    ++ row;
                    label = new Label(0, row, genderText);
                    sheet.addCell(label);

                    String ageText;
                    if (TextUtils.isEmpty(profile.getBirthdate())){
                        ageText = String.format(getString(R.string.ageM), "-");
                    }else{
                        int age = PeriodUtils.getAgeInYears(profile.getBirthdate());
                        ageText = String.format(getString(R.string.ageM), "" + age);
                    }
                    ++ row;
                    label = new Label(0, row, ageText);
                    sheet.addCell(label);
                    // The two increments move from the age row 4 to row 6, leaving row 5 empty
                    // above the headers.
                    ++ row;
                    ++ row;

                    // Example: tags "a,b,c" on one record and "d" on another give 3, so three tag
                    // headers; the second record fills one tag cell and leaves two empty.
                    int maxTagCount=maxTagCount(list);
                    String[] header = buildHeaders(maxTagCount);
                    int column = 0;
                    for (String value : header){
                        label = new Label(column, row, value);
                        sheet.addCell(label);

                        column ++;
                    }

                    List<String[]> rows = buildRows(list, maxTagCount);
                    for (int i = 0; i < rows.size(); i++) {
                        // row advances before each record is written, so the first record lands on
                        // the row right after the headers.
                        row ++;

                        column = 0;
                        for (String value : rows.get(i)) {
                            label = new Label(column, row, value);
                            sheet.addCell(label);
                            column ++;
                        }
                    }

                    // write must come before close, which releases the workbook; a WriteException
                    // from either call or from addCell ends in the same catch.
                    workbook.write();
                    workbook.close();

                } catch (IOException | WriteException e) {
                    ErrorReporter.reportException(e);
                    Toast.makeText(hostActivity, R.string.msgTryAgain, Toast.LENGTH_LONG).show();
                    return;
                }

                sendFile("application/vnd.ms-excel");
            }
        } else {
            Toast.makeText(hostActivity, R.string.empty, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Splits each record's uid string on commas and returns the largest count; null or empty
     * strings count as 0, so an empty list or one without tags gives 0, which the builders treat
     * as one combined tag column. String.split drops trailing empty parts, so "a,b," counts 2.
     */
    public final int maxTagCount(List<BloodPressure> list){
        int maxTags=0;

        for (BloodPressure bp : list) {

            String tagUids = bp.getTagUids();
            if (!TextUtils.isEmpty(tagUids)){
                String[] tagUidList = tagUids.split(",");
                if (tagUidList.length > maxTags){
                    maxTags=tagUidList.length;
                }
            }

        }

        return maxTags;
    }

    /**
     * Builds one string array per record in list order, with columns in the order buildHeaders
     * gives for the same tag count; both decide the height column by the same profile.getHeight()
     * > 0 test, so a change in one needs the same change in the other.
     */
    public final List<String[]> buildRows(List<BloodPressure> list, int maxTagCount){

        List<String[]> rows = new ArrayList<>();

        for (BloodPressure bp : list) {
            List<String> row = new ArrayList<>();

            row.add(bp.getRecordDate() + " " + bp.getRecordTime());
            row.add(CommonUtils.blankIfZero(bp.getSysValue()));
            row.add(CommonUtils.blankIfZero(bp.getDiaValue()));
            row.add(CommonUtils.blankIfZero(bp.getPulseValue()));
            row.add(CommonUtils.blankIfZero(bp.getWeightValue()));
            if (profile.getHeight() > 0){
                row.add(CommonUtils.blankIfZero(bp.getHeightValue()));
            }
            row.add(AppUtils.getNameForValue(siteNames, siteValues, bp.getSiteId()));
            row.add(AppUtils.getNameForValue(positionNames, positionValues, bp.getPositionId()));
            row.add(bp.getNotes());

            // Above zero, each tag uid gets its own cell, and rows with fewer tags end early,
            // leaving the trailing tag columns empty. At zero, the whole uid string goes to
            // getTagNames for one cell.
            if (maxTagCount > 0){
                String tagUids = bp.getTagUids();
                if (!TextUtils.isEmpty(tagUids)){
                    String[] tagUidList = tagUids.split(",");
                    for (String tagUid : tagUidList) {
                        row.add(AppUtils.getTagNames(tagMap, tagUid));
                    }
                }
            }else{
                row.add(AppUtils.getTagNames(tagMap, bp.getTagUids()));
            }
            rows.add(row.toArray(new String[row.size()]));
        }

        return rows;
    }

    /**
     * Above zero the tag title repeats tagCount times, so 2 gives two tag columns; zero or below
     * still gives one.
     */
    public final String[] buildHeaders(int tagCount){
        List<String> header = new ArrayList<>();
        header.add(getString(R.string.lbDate));
        header.add(getString(R.string.lbSystolic));
        header.add(getString(R.string.lbDiastolic));
        header.add(getString(R.string.lbPulse));
        header.add(getString(R.string.lbWeight));
        if (profile.getHeight() > 0) {
            header.add(getString(R.string.lbHeight));
        }
        header.add(getString(R.string.lbSite));
        header.add(getString(R.string.lbPosition));
        header.add(getString(R.string.lbNote));
        if (tagCount > 0){
            for (int idx=0; idx< tagCount; idx++){
                header.add(getString(R.string.lbTag));
            }
        }else {
            header.add(getString(R.string.lbTag));
        }

        return header.toArray(new String[header.size()]);
    }

    public void sendFile(String intentType) {
        final File file = new File(exportFilePath);
        String email = "";
        String[] emailReceivers = new String[] { email };
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(intentType);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailReceivers);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority, so the cache directory used by exportReport has to stay
        // covered by that configuration.
        Uri uri = FileProvider.getUriForFile(hostActivity, "com.dormevo.bloodpressure.provider", file);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The mime type passed in, text/csv or application/vnd.ms-excel, narrows which apps the
        // chooser offers.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.emailChooser)));
    }

}

/*
 * Builds the screen that imports blood pressure readings from a CSV file chosen by the user into
 * the local database. onActivityCreated reads the whole file into memory, guesses which column
 * holds each field, shows that mapping in the text fields and guesses the date and time patterns
 * from the first data row. The user can change any column or the date pattern through list
 * dialogs. Saving parses every row into a BloodPressure, checks each one and looks for stored
 * records at the same moment, then inserts them in one transaction. The column mapping, header
 * arrays, rows and chosen patterns are fields shared by all of these steps.
 */
package app.report;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;

import database.AppDatabase;
import dao.TagDbHelper;
import app.health.db.BloodPressureRepository;
import app.health.db.TagRepository;
import notify.ChangeNotifier;
import app.util.DateFormatter;
import app.util.ErrorReporter;
import app.util.FolderPicker;
import app.util.AppUtils;
import csv.CsvReader;
import dialog.ActionDialog;
import dialog.ActionShowListener;
import dialog.BaseDialog;
import dialog.ButtonShowListener;
import dialog.ListSelectDialog;
import dialog.MessageDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click listener for every mapping field and the path row. onClick tells
 * the views apart by comparing references, so each field must be assigned in onCreateView before a
 * click can arrive.
 */
public class RecordImportFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Content URI of the CSV file, read from the "actionFilePath" argument. loadFile opens it
     * through the content resolver, and onActivityCreated shows the last part of its path.
     */
    public Uri fileUri;

    /**
     * Shows only the file name, meaning the text after the last slash of the URI path.
     */
    public TextView pathView;
    /**
     * Holds the time column picker. It is shown only while the separate date and time checkbox is
     * checked.
     */
    public LinearLayout layoutTime;

    /**
     * Each mapping field shows the header name of the column picked for it and is not typed into.
     * A click opens a list of header names, and the chosen index is stored in columnMapping.
     */
    public EditText dateText;
    public EditText timeText;
    /**
     * Shows the current clock time rendered with the chosen pattern, as a preview. It never shows
     * the pattern text itself.
     */
    public EditText dateFormatText;
    public EditText sysText;
    public EditText diaText;
    public EditText pulseText;
    public EditText weightText;
    public EditText heightText;
    public EditText siteText;
    public EditText positionText;
    public EditText tagText;
    public EditText noteText;
    /**
     * A click on this row asks FolderPicker to choose another import file.
     */
    public LinearLayout layoutPath;
    /**
     * Checked means date and time come from two columns. Unchecked means one column holds both,
     * joined by a single space.
     */
    public CheckBox checkbox;

    /**
     * Every data line after the header, kept as raw cells. Rows may differ in length, so each read
     * checks the index against the row length or goes through AppUtils.getOrEmpty.
     */
    public List<String[]> rows;
    /**
     * header holds the trimmed, non-empty header names. headerPadded is the same array with one
     * extra empty string at the end, so its length is header.length + 1.
     */
    public String[] header, headerPadded;

    /**
     * Column indexes found by loadFile or picked by the user; -1 means the field is not mapped.
     */
    public ColumnMapping columnMapping;

    /**
     * Pattern for the date part. It starts from the base class value and is replaced by
     * detectFormats or by the user's choice.
     */
    public String dateFormat;
    /**
     * Candidate date patterns from resources. detectFormats falls back to the first entry when
     * none of them reads the cell back exactly.
     */
    public String[] dateFormats;
    public String[] timeFormats;
    /**
     * Pattern for the time part. It is set to "HH:mm" on start and changes only through detection
     * on a separate time column.
     */
    public String timeFormat;
    /**
     * Runs the duplicate lookup on its database and performs the inserts.
     */
    public BloodPressureRepository recordRepository;
    /**
     * sites and siteValues are parallel: the name at index i stands for the value at index i, and
     * AppUtils.getValueForName looks one up from the other.
     */
    public String[] sites;
    public int[] siteValues;
    /**
     * positions and positionValues are parallel in the same way as sites and siteValues.
     */
    public String[] positions;
    public int[] positionValues;
    /**
     * Trimmed tag name to tag uid, filled once in onActivityCreated and used to turn tag names in
     * the file into uids.
     */
    public Map<String, String> tagMap;

    /**
     * Loads everything the import needs. It runs after onCreateView, so pathView, the text fields
     * and the checkbox already exist when the file is read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments bundle is the only source of the file URI.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileUri = bundle.getParcelable("actionFilePath");
        } else {
            activity.finish();
        }
        // Both repositories are built from the hosting activity. The tag repository is needed only
        // for the tag lookup below.
        recordRepository = new BloodPressureRepository(activity);
        TagRepository tagRepository = new TagRepository(activity);
        // Copies the date pattern held by BaseAppFragment, so a file in the app's own pattern
        // needs no change when detection is not run.
        dateFormat = super.dateFormat;
        timeFormat = "HH:mm";
        columnMapping = new ColumnMapping();
        dateFormats = resources.getStringArray(R.array.dateFormatValues);
        timeFormats = resources.getStringArray(R.array.timeFormatValues);

        // tag names mapped to their uids
        // The query sorts names case-insensitively. If two names trim to the same text, the later
        // one in that order overwrites the earlier uid.
        HashMap<String, String> map = new HashMap<>();
        // The cursor returns the TagDbHelper.COLUMNS of table TAG. Column 0 is used trimmed as the
        // key and column 4 as the value.
        Cursor cursor = tagRepository.dao.db
                .query(false, "TAG", TagDbHelper.COLUMNS, null, null, null, null, "name COLLATE NOCASE", null);
        if (cursor.moveToFirst()) {
            do {
                map.put(cursor.getString(0).trim(), cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The repository and this fragment hold the same map instance, not two copies.
        tagRepository.tagMap = map;
        tagMap = map;

        // The import matches cell text against these display names, so a file works only if it
        // uses the same names as the app's resources.
        sites = resources.getStringArray(R.array.sitesList);
        siteValues = resources.getIntArray(R.array.sitesListValue);
        positions = resources.getStringArray(R.array.positionList);
        positionValues = resources.getIntArray(R.array.positionListValue);

        // For a URI path of a/b/readings.csv the view shows readings.csv.
        pathView.setText(fileUri.getPath().substring(fileUri.getPath().lastIndexOf('/') + 1));
        // The order matters. fillFields sets the checkbox from the mapping loadFile found, and
        // detectFormats then picks its branch from that checkbox.
        try {
            loadFile();
            fillFields();
            detectFormats();
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
    }

    /**
     * Adds the save action, which onOptionsItemSelected handles through R.id.menuSave.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save, menu);
    }

    /**
     * Inflates the layout, keeps references to every view and registers this fragment for clicks.
     * The values themselves are filled in later by onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_record_import, container, false);
        layoutPath = rootView.findViewById(R.id.layoutPath);
        pathView = rootView.findViewById(R.id.tvPath);
        layoutTime = rootView.findViewById(R.id.layoutTime);
        dateText = rootView.findViewById(R.id.etDate);
        timeText = rootView.findViewById(R.id.etTime);
        dateFormatText = rootView.findViewById(R.id.etDateFormat);
        sysText = rootView.findViewById(R.id.etSys);
        diaText = rootView.findViewById(R.id.etDia);
        pulseText = rootView.findViewById(R.id.etPulse);
        weightText = rootView.findViewById(R.id.etWeight);
        heightText = rootView.findViewById(R.id.etHeight);
        siteText = rootView.findViewById(R.id.etSite);
        positionText = rootView.findViewById(R.id.etPosition);
        tagText = rootView.findViewById(R.id.etTag);
        noteText = rootView.findViewById(R.id.etNote);
        // The mapping fields route clicks to onClick, which opens a column picker instead of a
        // keyboard.
        dateText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        sysText.setOnClickListener(this);
        diaText.setOnClickListener(this);
        pulseText.setOnClickListener(this);
        weightText.setOnClickListener(this);
        heightText.setOnClickListener(this);
        siteText.setOnClickListener(this);
        positionText.setOnClickListener(this);
        tagText.setOnClickListener(this);
        noteText.setOnClickListener(this);
        dateFormatText.setOnClickListener(this);
        layoutPath.setOnClickListener(this);
        // Starts hidden. fillFields checks the checkbox when a time column was found, and the
        // listener below then shows it.
        layoutTime.setVisibility(View.GONE);

        // upon selecting the checkbox, we should show the time fields to let user input time
        checkbox = rootView.findViewById(R.id.cbSeparateDateTime);
        // Visibility follows the checkbox both for user taps and for fillFields calling
        // setChecked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutTime.setVisibility(View.VISIBLE);
                } else {
                    layoutTime.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    /**
     * Handles save in three steps: parse every row, validate the parsed records, then insert the
     * whole batch. Any failure in the first two steps shows a dialog and imports nothing. The
     * method returns true for the save item even when nothing is saved, and false for other items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuSave) {
            // do not save if no lines
            if (rows.isEmpty()) {
                // Consumes the tap without any dialog when the file had no data lines.
                return true;
            }
            // check fields configuration, at least select date, sys, dia and pulse; stop at the first missing one
            boolean valid = true;
            if (columnMapping.dateColumn < 0) {
                dateText.setError(resources.getString(R.string.errorEmpty));
                dateText.requestFocus();
                valid = false;
            } else {
                // Clears an error left from an earlier attempt once the field is mapped.
                dateText.setError(null);
            }
            // if time field is separate as layoutTime
            if (valid && checkbox.isChecked()) {
                // The time column is required only in separate mode. In combined mode the date
                // column supplies the time as well.
                if (columnMapping.timeColumn < 0) {
                    timeText.requestFocus();
                    timeText.setError(resources.getString(R.string.errorEmpty));
                    valid = false;
                } else {
                    timeText.setError(null);
                }
            }
            if (valid) {
                if (columnMapping.systolicColumn < 0) {
                    sysText.requestFocus();
                    sysText.setError(resources.getString(R.string.errorEmpty));
                    valid = false;
                } else {
                    sysText.setError(null);
                }
            }
            if (valid) {
                if (columnMapping.diastolicColumn < 0) {
                    diaText.requestFocus();
                    diaText.setError(resources.getString(R.string.errorEmpty));
                    valid = false;
                } else {
                    diaText.setError(null);
                }
            }
            if (valid) {
                if (columnMapping.pulseColumn < 0) {
                    pulseText.requestFocus();
                    pulseText.setError(resources.getString(R.string.errorEmpty));
                    valid = false;
                } else {
                    pulseText.setError(null);
                }
            }
            // starts import procedures
            if (valid) {
                // Acts as a stop flag for parsing. Once it is not empty, every later step for this
                // row is skipped and the loop ends at the end of the row.
                String errorMsg = "";
                // Collects one record per row parsed so far; a parse error empties it.
                List<BloodPressure> bpList = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    String[] row = rows.get(i);
                    BloodPressure bp = new BloodPressure();
                    // The time column is checked against -1 again, so an unmapped time column
                    // falls back to reading both parts from the date column.
                    if ((checkbox.isChecked() && columnMapping.timeColumn != -1)) {
                        String dateTxt = AppUtils.getOrEmpty(row, columnMapping.dateColumn);
                        String timeTxt = AppUtils.getOrEmpty(row, columnMapping.timeColumn);
                        if (TextUtils.isEmpty(errorMsg)) {
                            try {
                                // Any exception from reformatDate, including a bad cell, becomes a
                                // user message naming the row and column.
                                bp.setRecordDate(AppUtils.reformatDate(dateTxt, dateFormat));
                            } catch (Exception e) {
                                // The row number is i + 1, counting data rows from 1 without the
                                // header. The third data row (i = 2) is reported as row 3.
                                errorMsg = String.format(getString(R.string.errorImportMapping),
                                        (i + 1), header[columnMapping.dateColumn], getString(R.string.lbDate));
                                ErrorReporter.reportException(e);
                            }
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            try {
                                bp.setRecordTime(AppUtils.reformatTime(timeTxt, timeFormat));
                            } catch (Exception e) {
                                errorMsg = String.format(getString(R.string.errorImportMapping),
                                        (i + 1), header[columnMapping.timeColumn], getString(R.string.lbTime));
                                ErrorReporter.reportException(e);
                            }
                        }
                    } else {
                        // Combined mode reads one cell for both parts of the record.
                        String dateTimeTxt = AppUtils.getOrEmpty(row, columnMapping.dateColumn);

                        // With dateFormat "dd/MM/yyyy" and timeFormat "HH:mm" this gives
                        // "dd/MM/yyyy HH:mm".
                        String datetimeFormat = dateFormat + " " + timeFormat;

                        if (TextUtils.isEmpty(errorMsg)) {
                            try {
                                // The same combined cell is passed to reformatDate with the date
                                // pattern alone.
                                bp.setRecordDate(AppUtils.reformatDate(dateTimeTxt, dateFormat));
                            } catch (Exception e) {
                                errorMsg = String.format(getString(R.string.errorImportMapping),
                                        (i + 1), header[columnMapping.dateColumn], getString(R.string.lbDate));
                                ErrorReporter.reportException(e);
                            }
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            try {
                                // The time is read from that same cell with the full combined
                                // pattern. A failure is reported against the date column's header
                                // with the time label.
                                bp.setRecordTime(AppUtils.reformatTime(dateTimeTxt, datetimeFormat));
                            } catch (Exception e) {
                                errorMsg = String.format(getString(R.string.errorImportMapping),
                                        (i + 1), header[columnMapping.dateColumn], getString(R.string.lbTime));
                                ErrorReporter.reportException(e);
                            }
                        }
                    }


                    if (TextUtils.isEmpty(errorMsg)) {
                        try {
                            // A row shorter than the mapped index leaves the value unset instead
                            // of failing. Only a parse exception stops the import.
                            if (columnMapping.systolicColumn >= 0 && columnMapping.systolicColumn < row.length) {
                                // A parse failure from CommonUtils.parseInt lands in the catch
                                // below and names the systolic column.
                                bp.setSysValue(CommonUtils.parseInt(row[columnMapping.systolicColumn]));
                            }
                        } catch (Exception e) {
                            errorMsg = String.format(getString(R.string.errorImportMapping),
                                    (i + 1), header[columnMapping.systolicColumn], getString(R.string.lbSystolic));
                            ErrorReporter.reportException(e);
                        }
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        try {
                            if (columnMapping.diastolicColumn >= 0 && columnMapping.diastolicColumn < row.length) {
                                bp.setDiaValue(CommonUtils.parseInt(row[columnMapping.diastolicColumn]));
                            }
                        } catch (Exception e) {
                            errorMsg = String.format(getString(R.string.errorImportMapping),
                                    (i + 1), header[columnMapping.diastolicColumn], getString(R.string.lbDiastolic));
                            ErrorReporter.reportException(e);
                        }
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        try {
                            if (columnMapping.pulseColumn >= 0 && columnMapping.pulseColumn < row.length) {
                                bp.setPulseValue(CommonUtils.parseInt(row[columnMapping.pulseColumn]));
                            }
                        } catch (Exception e) {
                            errorMsg = String.format(getString(R.string.errorImportMapping),
                                    (i + 1), header[columnMapping.pulseColumn], getString(R.string.lbPulse));
                            ErrorReporter.reportException(e);
                        }
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        try {
                            if (columnMapping.weightColumn >= 0 && columnMapping.weightColumn < row.length) {
                                // Weight and height are read as floats, while systolic, diastolic
                                // and pulse are read as whole numbers.
                                bp.setWeightValue(CommonUtils.parseFloat(row[columnMapping.weightColumn]));
                            }
                        } catch (Exception e) {
                            errorMsg = String.format(getString(R.string.errorImportMapping),
                                    (i + 1), header[columnMapping.weightColumn], getString(R.string.lbWeight));
                            ErrorReporter.reportException(e);
                        }
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        try {
                            if (columnMapping.heightColumn >= 0 && columnMapping.heightColumn < row.length) {
                                bp.setHeightValue(CommonUtils.parseFloat(row[columnMapping.heightColumn]));
                            }
                        } catch (Exception e) {
                            errorMsg = String.format(getString(R.string.errorImportMapping),
                                    (i + 1), header[columnMapping.heightColumn], getString(R.string.lbHeight));
                            ErrorReporter.reportException(e);
                        }
                    }
                    // when we reach here, we have no exceptions in parsing
                    if (TextUtils.isEmpty(errorMsg)) {
                        // Site and position cells hold display names. They are turned into stored
                        // values through the parallel resource arrays.
                        if (columnMapping.siteColumn >= 0 && columnMapping.siteColumn < row.length) {
                            bp.setSiteId(AppUtils.getValueForName(sites, siteValues, row[columnMapping.siteColumn]));
                        }
                        if (columnMapping.positionColumn >= 0 && columnMapping.positionColumn < row.length) {
                            bp.setPositionId(AppUtils.getValueForName(positions, positionValues, row[columnMapping.positionColumn]));
                        }
                        if (columnMapping.tagColumn >= 0 && columnMapping.tagColumn < row.length) {
                            // Given a tagMap of {"Home": "u1"}, the cell "Home, Work" splits into
                            // "Home" and " Work". Each part is trimmed before lookup, so this
                            // gives "u1". "Work" has no uid and is dropped.
                            String[] tags = row[columnMapping.tagColumn].split(",");
                            String tagUids = "";
                            for (String t: tags) {
                                String tagUid = tagMap.get(t.trim());
                                if (null != tagUid) {
                                    if (TextUtils.isEmpty(tagUids)) {
                                        tagUids = tagUid + "";
                                    } else {
                                        tagUids += "," + tagUid;
                                    }
                                }
                            }
                            // Set whenever a tag column is mapped, even when no name matched and
                            // the string is empty.
                            bp.setTagUids(tagUids);
                        }
                        if (columnMapping.noteColumn >= 0 && columnMapping.noteColumn < row.length) {
                            bp.setNotes(row[columnMapping.noteColumn]);
                        }
                        // A category is set only when both pressures are positive; otherwise the
                        // record keeps the bean's default.
                        if (bp.getSysValue() > 0 && bp.getDiaValue() > 0) {
                            bp.setCategoryId(categoryHolder.classifyBloodPressure(bp.getSysValue(), bp.getDiaValue()));
                        }

                        // BMI and the weight category are computed only when a height was read.
                        // The units come from the user's stored settings.
                        if (bp.getHeightValue() > 0) {
                            bp.setBmi(CommonUtils.calculateBmi(
                                    bp.getHeightValue(), bp.getWeightValue(), bpStore.getHeightUnit(), bpStore.getWeightUnit()));
                            bp.setCategoryIdWeight(categoryHolder.classifyWeight(bp.getBmi()));
                        }
                        bpList.add(bp);
                    } else {
                        // stop at the first row that fails to parse
                        errorMsg += "\n";
                        // Leaves the loop on the first failing row, so the dialog shows a single
                        // message.
                        break;
                    }
                }

                // A single parse failure discards every row, including those parsed before it.
                if (!TextUtils.isEmpty(errorMsg)) {
                    final BaseDialog dialog = new MessageDialog(activity);
                    dialog.dialog.setTitle(R.string.titleImportError);
                    dialog.dialog.setMessage(errorMsg);
                    dialog.dialog.show();

                    bpList.clear();
                }

                // Second pass. The text gathers one line per record that is missing a required
                // value or matches a stored record.
                String importMessage = "";
                // now we validate BP records again
                List<BloodPressure> preparedList = new ArrayList<>();
                for (int i = 0; i < bpList.size(); i++) {
                    BloodPressure bp = bpList.get(i);
                    String importMessageLine = "";
                    // Checks run in this order and each record gets at most one message: empty
                    // date, empty time, zero systolic, zero diastolic, zero pulse, then duplicate.
                    if (TextUtils.isEmpty(bp.getRecordDate())) {
                        importMessageLine = String.format(getString(R.string.errorImportValidate),
                                (i + 1), bp.getRecordDate(), header[columnMapping.dateColumn]);
                    } else if (TextUtils.isEmpty(bp.getRecordTime())) {
                        importMessageLine = String.format(getString(R.string.errorImportValidate),
                                (i + 1), bp.getRecordTime(), header[columnMapping.timeColumn]);
                    } else if (bp.getSysValue() == 0) {
                        importMessageLine = String.format(getString(R.string.errorImportValidate),
                                (i + 1), bp.getSysValue() + "", header[columnMapping.systolicColumn]);
                    } else if (bp.getDiaValue() == 0) {
                        importMessageLine = String.format(getString(R.string.errorImportValidate),
                                (i + 1), bp.getDiaValue() + "", header[columnMapping.diastolicColumn]);
                    } else if (bp.getPulseValue() == 0) {
                        importMessageLine = String.format(getString(R.string.errorImportValidate),
                                (i + 1), bp.getPulseValue() + "", header[columnMapping.pulseColumn]);
                    } else {
                        // look for an existing record at the same date and time
                        String recordDate = bp.getRecordDate();
                        String recordTime = bp.getRecordTime();
                        // The lookup matches on recordDate and adds recordTime only when it is
                        // present. Values go in as bound arguments, not into the SQL text.
                        String where = " where recordDate=?";
                        String[] whereArgs = new String[]{recordDate};
                        if (!TextUtils.isEmpty(recordTime)) {
                            where = where + " and recordTime=?";
                            whereArgs = new String[]{recordDate, recordTime};
                        }
                        String sql = "select rowid from BLOOD_PRESSURE" + where;
                        Cursor cursor = recordRepository.dao.db.rawQuery(sql, whereArgs);
                        int count = cursor.getCount();
                        cursor.close();
                        // Any stored row at the same date and time marks this record as a
                        // duplicate.
                        boolean duplicated = count > 0;
                        // The repository's flag is overwritten on each record, so it holds the
                        // result for the last record checked.
                        recordRepository.duplicated = duplicated;
                        if (duplicated) {
                            importMessageLine = String.format(getString(R.string.errorImportDuplicate), (i + 1));
                        }
                    }
                    // Only records with no message move on to the insert list.
                    if (TextUtils.isEmpty(importMessageLine)) {
                        preparedList.add(bp);
                    } else {
                        importMessage += importMessageLine + "\n";
                    }
                }

                // Any validation message drops the whole batch, so the import is all or nothing.
                if (!TextUtils.isEmpty(importMessage)) {
                    final BaseDialog dialog = new MessageDialog(activity);
                    dialog.dialog.setTitle(R.string.titleImportError);
                    dialog.dialog.setMessage(importMessage);
                    dialog.dialog.show();
                    preparedList.clear();
                }

                if (!preparedList.isEmpty()) {
                    AppDatabase database = recordRepository.database;
                    try {
                        // All inserts share one transaction, so the records are stored together or
                        // not at all.
                        database.db.beginTransaction();
                        // The update version is computed once, and every record in this batch gets
                        // the same value along with the current account id.
                        long updateVersion = CommonUtils.getUpdateVersion(recordRepository.settings.getSyncTime(),
                                recordRepository.settings.getElapsedTime());
                        for (BloodPressure bp : preparedList) {
                            bp.setAccountId(recordRepository.settings.getAccountId());
                            bp.setUpdateVersion(updateVersion);
                            recordRepository.dao.insert(bp);
                        }
                        database.db.setTransactionSuccessful();
                    } finally {
                        // endTransaction runs even when an insert throws. Without
                        // setTransactionSuccessful the inserts are rolled back.
                        database.db.endTransaction();
                    }
                    // Listeners are told about the change once, after the commit, and only when a
                    // notifier is set.
                    ChangeNotifier notifier = database.notifier;
                    if (notifier != null) {
                        notifier.notifyChanged();
                    }
                    // The message reports how many records were saved out of how many data rows
                    // the file had.
                    String message = String.format(getString(R.string.msgImportResult),
                            preparedList.size(), rows.size());

                    // The skip note is added only when the saved count differs from the row count.
                    if (preparedList.size() != rows.size()) {
                        message += "\n\n" + getString(R.string.msgImportResultSkip);
                    }
                    final MessageDialog dialog = new MessageDialog(activity);
                    dialog.dialog.setMessage(message);

                    // The result dialog gets a show listener built from this fragment and the list
                    // just saved.
                    FinishIfAllImported buttonListener =
                            new FinishIfAllImported(this, preparedList);
                    DialogInterface.OnShowListener showListener = new ButtonShowListener(dialog, buttonListener);
                    dialog.dialog.setOnShowListener(showListener);
                    dialog.dialog.show();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each mapping field opens a ListSelectDialog of header names and stores the picked index in
     * its ColumnMapping field. The date and time pickers also detect a pattern from the first data
     * row. The date pattern field instead picks from the candidate date patterns.
     */
    @Override
    public void onClick(View v) {
        if (v == dateText) {
            // The dialog gets the header array, so the picked index lines up with header
            // positions.
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.prefTitleDate);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    // The dialog's result object is the picked index as an Integer.
                    int columnNum = (Integer) object;

                    // update UI information
                    dateText.setText(header[columnNum]);
                    // save result into instance
                    columnMapping.dateColumn = columnNum;
                    // detect date format and update dateFormat, dateFormatText
                    if (rows.size() > 0) {
                        // Picking a new date column also detects the date pattern from that
                        // column's cell in the first row. It is skipped when the file has no data
                        // rows.
                        dateFormat = CommonUtils.detectFormat(
                                AppUtils.getOrEmpty(rows.get(0), columnMapping.dateColumn),
                                dateFormats);
                        // Shows today's time in the detected pattern so the user can check it.
                        dateFormatText.setText(DateFormatter.formatMillis(System.currentTimeMillis(), dateFormat));
                    }
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == dateFormatText) {
            // Each candidate pattern is shown as the same current moment rendered with it, so list
            // index i matches dateFormats[i].
            String[] dateDisplay = new String[dateFormats.length];
            long current = System.currentTimeMillis();
            for (int i = 0; i < dateFormats.length; i++) {
                dateDisplay[i] = DateFormatter.formatMillis(current, dateFormats[i]);
            }
            final ListSelectDialog dialog = new ListSelectDialog(activity, dateDisplay);
            dialog.dialog.setTitle(R.string.prefTitleDate);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int position = (Integer) object;
                    // Sets the pattern used at save time. It does not re-check the file.
                    dateFormat = dateFormats[position];
                    dateFormatText.setText(DateFormatter.formatMillis(System.currentTimeMillis(), dateFormat));
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == timeText) {
            // Same as the date picker, but stores the time column and detects timeFormat from the
            // timeFormats candidates.
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbTime);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    timeText.setText(header[columnNum]);

                    columnMapping.timeColumn = columnNum;

                    // detect time format and update timeFormat
                    if (rows.size() > 0) {
                        // Detection uses only the first data row's cell in the chosen column.
                        timeFormat = CommonUtils.detectTimeFormat(
                                AppUtils.getOrEmpty(rows.get(0), columnMapping.timeColumn),
                                timeFormats);
                    }
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == sysText) {
            // Systolic, diastolic, pulse, weight, height, site and position pickers only store the
            // index and show the header name. None of them checks the cell contents.
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbSystolic);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    sysText.setText(header[columnNum]);

                    columnMapping.systolicColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == diaText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbDiastolic);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    diaText.setText(header[columnNum]);

                    columnMapping.diastolicColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == pulseText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbPulse);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    pulseText.setText(header[columnNum]);

                    columnMapping.pulseColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == weightText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbWeight);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    weightText.setText(header[columnNum]);

                    columnMapping.weightColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == heightText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbHeight);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    heightText.setText(header[columnNum]);

                    columnMapping.heightColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == siteText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbSite);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    siteText.setText(header[columnNum]);

                    columnMapping.siteColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == positionText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbPosition);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    positionText.setText(header[columnNum]);

                    columnMapping.positionColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == tagText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbTag);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    // The display reads headerPadded at the same index. For indexes below
                    // header.length it holds the same name as header.
                    tagText.setText(headerPadded[columnNum]);

                    columnMapping.tagColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == noteText) {
            final ListSelectDialog dialog = new ListSelectDialog(activity, header);
            dialog.dialog.setTitle(R.string.lbNote);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object object) {
                    int columnNum = (Integer) object;
                    // Same as the tag picker: the name is read from headerPadded.
                    noteText.setText(headerPadded[columnNum]);

                    columnMapping.noteColumn = columnNum;
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();

        } else if (v == layoutPath) {
            // Passes the stored folder URI preference, or null when none is saved, as the starting
            // point for choosing the file.
            FolderPicker.pickImportFile(activity, bpStore.prefs.getString("prefExportFolderUri", null));
        }
    }

    /**
     * we read through file contents and detects information
     *
     */
    public final void loadFile() throws IOException {
        // Reads the header and every data line into memory, then guesses the mapping in three
        // passes: exact label, StringMatch, then substring.
        InputStream inputStream = activity.getContentResolver().openInputStream(fileUri);
        // The reader wraps the stream opened from the URI. The finally block below closes it.
        CsvReader csvReader = new CsvReader(new InputStreamReader(inputStream));

        try {
            // read header (trimmed), we get a padded array
            String[] headerLine = csvReader.readNext();
            List<String> parts = new ArrayList<>();
            for (String header : headerLine) {
                header = header.trim();
                if (!TextUtils.isEmpty(header)) {
                    parts.add(header);
                }
            }
            // Empty header cells are removed, so a header of "Date, ,Sys" gives two names, "Date"
            // and "Sys".
            header = parts.toArray(new String[parts.size()]);
            // The padded copy is one longer, and its last slot holds "".
            headerPadded = new String[header.length + 1];
            System.arraycopy(header, 0, headerPadded, 0, header.length);
            headerPadded[headerPadded.length - 1] = "";

            // read to end, all lines
            List<String[]> dataRows = new ArrayList<>();
            // Reads until the reader reports no more lines; null rows are skipped.
            while (csvReader.hasMoreLines) {
                String[] row = csvReader.readNext();
                if (row != null) {
                    dataRows.add(row);
                }
            }
            rows = dataRows;
        } finally {
            // Closes the reader even if a read throws, and the IOException still reaches the
            // caller.
            csvReader.reader.close();
        }

        Context context = activity;
        ColumnMapping mapping = columnMapping;

        // Pass 1 compares each trimmed name with the localized label, ignoring case. Column 0 is
        // always taken as the date unless a later column's name equals the date label. Weight,
        // height, site and position are not looked for in this pass.
        for (int i = 0; i < header.length; i++) {
            // Because of the i == 0 test, the first column is never checked against the other
            // labels in this pass.
            if (i == 0 ||
                    context.getString(R.string.lbDate).equalsIgnoreCase(header[i].trim())) {
                mapping.dateColumn = i;
            } else if (context.getString(R.string.lbTime).equalsIgnoreCase(header[i].trim())) {
                mapping.timeColumn = i;
            } else if (context.getString(R.string.lbSystolic).equalsIgnoreCase(header[i].trim())) {
                mapping.systolicColumn = i;
            } else if (context.getString(R.string.lbDiastolic).equalsIgnoreCase(header[i].trim())) {
                mapping.diastolicColumn = i;
            } else if (context.getString(R.string.lbPulse).equalsIgnoreCase(header[i].trim())) {
                mapping.pulseColumn = i;
            } else if (context.getString(R.string.lbTag).equalsIgnoreCase(header[i].trim())) {
                mapping.tagColumn = i;
            } else if (context.getString(R.string.lbNote).equalsIgnoreCase(header[i].trim())) {
                mapping.noteColumn = i;
            }
        }

        // Pass 2 runs when any of the eleven fields is still unset. It matches each header against
        // the lowercased label using StringMatch.containsIgnoreCase.
        if (mapping.isIncomplete()) {
            for (int i = 0; i < header.length; i++) {
                // Fields are tried in this fixed order, and only those still unset.
                if (mapping.dateColumn == -1) {
                    String labelDate = context.getString(R.string.lbDate).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelDate)) {
                        mapping.dateColumn = i;
                        // The continue lets one header fill at most one field, the first field in
                        // the order that matches it.
                        continue;
                    }
                }
                if (mapping.timeColumn == -1) {
                    String labelTime = context.getString(R.string.lbTime).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelTime)) {
                        mapping.timeColumn = i;
                        continue;
                    }
                }
                if (mapping.systolicColumn == -1) {
                    String labelSys = context.getString(R.string.lbSystolic).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelSys)) {
                        mapping.systolicColumn = i;
                        continue;
                    }
                }
                if (mapping.diastolicColumn == -1) {
                    String labelDia = context.getString(R.string.lbDiastolic).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelDia)) {
                        mapping.diastolicColumn = i;
                        continue;
                    }
                }
                if (mapping.pulseColumn == -1) {
                    String labelPulse = context.getString(R.string.lbPulse).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelPulse)) {
                        mapping.pulseColumn = i;
                        continue;
                    }
                }
                if (mapping.weightColumn == -1) {
                    String labelWeight = context.getString(R.string.lbWeight).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelWeight)) {
                        mapping.weightColumn = i;
                        continue;
                    }
                }
                if (mapping.heightColumn == -1) {
                    String labelHeight = context.getString(R.string.lbHeight).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelHeight)) {
                        mapping.heightColumn = i;
                        continue;
                    }
                }
                if (mapping.siteColumn == -1) {
                    String labelSite = context.getString(R.string.lbSite).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelSite)) {
                        mapping.siteColumn = i;
                        continue;
                    }
                }
                if (mapping.positionColumn == -1) {
                    String labelPosition = context.getString(R.string.lbPosition).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelPosition)) {
                        mapping.positionColumn = i;
                        continue;
                    }
                }
                if (mapping.tagColumn == -1) {
                    String labelTag = context.getString(R.string.lbTag).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelTag)) {
                        mapping.tagColumn = i;
                        continue;
                    }
                }
                if (mapping.noteColumn == -1) {
                    String labelNote = context.getString(R.string.lbNote).toLowerCase();
                    if (StringMatch.containsIgnoreCase(header[i], labelNote)) {
                        mapping.noteColumn = i;
                        continue;
                    }
                }
            }
        }
        // Pass 3 is a plain substring test on the trimmed, lowercased header. Like pass 2, the
        // else-if chain lets one header fill at most one field.
        if (mapping.isIncomplete()) {
            for (int i = 0; i < header.length; i++) {
                // A header such as "Record Date" contains the lowercased date label and fills the
                // date field if it is still unset.
                if (mapping.dateColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbDate).toLowerCase())) {
                    mapping.dateColumn = i;
                } else if (mapping.timeColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbTime).toLowerCase())) {
                    mapping.timeColumn = i;
                } else if (mapping.systolicColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbSystolic).toLowerCase())) {
                    mapping.systolicColumn = i;
                } else if (mapping.diastolicColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbDiastolic).toLowerCase())) {
                    mapping.diastolicColumn = i;
                } else if (mapping.pulseColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbPulse).toLowerCase())) {
                    mapping.pulseColumn = i;
                } else if (mapping.weightColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbWeight).toLowerCase())) {
                    mapping.weightColumn = i;
                } else if (mapping.heightColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbHeight).toLowerCase())) {
                    mapping.heightColumn = i;
                } else if (mapping.siteColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbSite).toLowerCase())) {
                    mapping.siteColumn = i;
                } else if (mapping.positionColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbPosition).toLowerCase())) {
                    mapping.positionColumn = i;
                } else if (mapping.tagColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbTag).toLowerCase())) {
                    mapping.tagColumn = i;
                } else if (mapping.noteColumn == -1 &&
                        header[i].trim().toLowerCase().contains(context.getString(R.string.lbNote).toLowerCase())) {
                    mapping.noteColumn = i;
                }
            }
        }
    }

    /**
     * fill fields with respect to column mapping values
     *
     */
    public final void fillFields() {
        // display column mapping values
        checkbox.setChecked(columnMapping.timeColumn != -1);
        // Each field shows the mapped header name. Unmapped fields pass -1 to AppUtils.getOrEmpty.
        dateText.setText(AppUtils.getOrEmpty(header, columnMapping.dateColumn));
        timeText.setText(AppUtils.getOrEmpty(header, columnMapping.timeColumn));
        sysText.setText(AppUtils.getOrEmpty(header, columnMapping.systolicColumn));
        diaText.setText(AppUtils.getOrEmpty(header, columnMapping.diastolicColumn));
        pulseText.setText(AppUtils.getOrEmpty(header, columnMapping.pulseColumn));
        weightText.setText(AppUtils.getOrEmpty(header, columnMapping.weightColumn));
        heightText.setText(AppUtils.getOrEmpty(header, columnMapping.heightColumn));
        siteText.setText(AppUtils.getOrEmpty(header, columnMapping.siteColumn));
        positionText.setText(AppUtils.getOrEmpty(header, columnMapping.positionColumn));
        tagText.setText(AppUtils.getOrEmpty(header, columnMapping.tagColumn));
        // The tag and note fields use header here, while their pickers later write from
        // headerPadded.
        noteText.setText(AppUtils.getOrEmpty(header, columnMapping.noteColumn));
    }

    /**
     * detect date format and time format.
     * this method focuses on first line date/time detecting
     *
     */
    public final void detectFormats() {
        // Does nothing for a file with no data rows, keeping the initial patterns.
        if (rows.size() > 0) {
            String[] row = rows.get(0);

            // Separate mode detects each pattern from its own cell and shows a preview of the date
            // pattern only.
            if (checkbox.isChecked()) {
                String dateStr = AppUtils.getOrEmpty(row, columnMapping.dateColumn);
                String timeStr = AppUtils.getOrEmpty(row, columnMapping.timeColumn);
                // Both detections use the candidate lists from resources.
                dateFormat = CommonUtils.detectFormat(dateStr, dateFormats);
                timeFormat = CommonUtils.detectTimeFormat(timeStr, timeFormats);
                dateFormatText.setText(DateFormatter.formatMillis(System.currentTimeMillis(), dateFormat));
            } else {
                String dateTimeStr = AppUtils.getOrEmpty(row, columnMapping.dateColumn);
                // Combined mode starts from the first candidate date pattern and keeps it if no
                // candidate matches.
                String datetimeFormat = dateFormats[0];

                if (dateTimeStr != null) {
                    // Each candidate date pattern is joined with the current timeFormat, which is
                    // "HH:mm" unless a time column was detected earlier.
                    for (String df : dateFormats) {
                        // A cell is accepted for a candidate only when it parses and formats back
                        // to exactly the same text. Extra or missing leading zeros therefore fail
                        // the test.
                        String format = df + " " + timeFormat;
                        SimpleDateFormat formatter = new SimpleDateFormat(format);
                        try {
                            Date date = formatter.parse(dateTimeStr);
                            formatter.applyPattern(format);
                            String readback = formatter.format(date);
                            // The first candidate that reads back exactly wins, so the order of
                            // dateFormats decides ties.
                            if (dateTimeStr.equals(readback)) {
                                datetimeFormat = df;
                                break;
                            }
                        } catch (ParseException e) {
                            // A candidate that cannot parse the cell is reported and the loop
                            // moves on to the next one.
                            ErrorReporter.reportException(e);
                        }
                    }
                }
                // Only the date part is stored. Save later joins it with timeFormat again for the
                // time part.
                dateFormat = datetimeFormat;
                // The preview shows the combined pattern, because one cell holds both parts.
                dateFormatText.setText(DateFormatter.formatMillis(System.currentTimeMillis(), dateFormat + " " + timeFormat));
            }
        }
    }

    /**
     * Column index for each importable field, all starting at -1 for unmapped. loadFile fills it,
     * the pickers change it, and save reads it.
     */
    public static class ColumnMapping {
        public int dateColumn = -1, timeColumn = -1,
                systolicColumn = -1,
                diastolicColumn = -1,
                pulseColumn = -1,
                weightColumn = -1,
                heightColumn = -1,
                siteColumn = -1,
                positionColumn = -1,
                tagColumn = -1,
                noteColumn = -1;

        /**
         * True while any of the eleven fields, optional ones included, is still -1. loadFile uses
         * it to decide whether to run its looser passes.
         */
        public boolean isIncomplete() {
            return dateColumn == -1 || timeColumn == -1 ||
                systolicColumn == -1 || diastolicColumn == -1 || pulseColumn == -1 ||
                    weightColumn == -1 || heightColumn == -1 || siteColumn == -1 ||
                    positionColumn == -1 || tagColumn == -1 || noteColumn == -1;
        }
    }
}

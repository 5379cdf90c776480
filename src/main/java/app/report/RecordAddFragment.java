/*
 * Lets the user enter or edit one blood pressure record. onCreateView binds the widgets.
 * onActivityCreated then takes the record from the "bean" argument, or builds a new one prefilled
 * from saved preferences, and copies it into the widgets. The bloodPressure bean is the shared
 * state: the three number pickers and the date, time, tag, site and position dialogs write
 * straight into it, and each picker change reclassifies it through updateCategory. Weight, notes
 * and height are read from their text fields only on Save, which rejects a date and time not
 * earlier than now, inserts or updates the row in a transaction, stores the last readings as
 * defaults and finishes the activity. Delete appears only for action type 2 and goes through a
 * confirmation dialog.
 */
package app.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Profile;
import com.dormevo.health.bean.CategoryBloodPressure;
import com.dormevo.sync.bean.Tag;
import com.google.android.flexbox.FlexboxLayout;
import com.shawnlin.numberpicker.NumberPicker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import database.AppDatabase;
import app.health.db.BloodPressureRepository;
import app.health.db.TagRepository;
import notify.ChangeNotifier;
import app.res.StringResources;
import app.solver.ColorHelper;
import app.util.DateFormatter;
import app.util.DatePickerHelper;
import app.util.ErrorReporter;
import app.util.TimePickerHelper;
import app.util.AppUtils;
import dialog.TagSelectDialog;
import dialog.ActionDialog;
import dialog.ActionShowListener;
import dialog.ChoiceDialog;
import dialog.ChoiceShowListener;
import dialog.ConfirmDialog;
import dialog.NoteDialog;
import dialog.SingleChoiceDialog;

/**
 * Handles clicks on the date, time, tag, site and position fields and value changes on the three
 * pickers. Both callbacks find their source by comparing the view or picker against the bound
 * fields, so a new clickable widget needs its own branch in onClick.
 */
public class RecordAddFragment extends BaseAppFragment implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * Becomes the record date only when a new record is built in onActivityCreated.
     */
    public String recordDate;
    /**
     * Parallel to siteValues: siteNames[i] is the label for the stored id siteValues[i], and
     * AppUtils looks up in both directions between them.
     */
    public String[] siteNames;
    public int[] siteValues;
    /**
     * Parallel to positionValues in the same way as the site arrays.
     */
    public String[] positionNames;
    public int[] positionValues;
    public TextView labelView;
    public TextView categoryNameView;
    public EditText dateEdit;
    public EditText timeEdit;
    /**
     * Holds one inflated chip per resolved tag, rebuilt by showTags.
     */
    public FlexboxLayout tagLayout;
    /**
     * The clickable row that opens the tag dialog; the chips inside tagLayout are not clickable
     * themselves.
     */
    public LinearLayout tagClickLayout;
    public EditText noteEdit;
    public EditText weightEdit;
    public EditText siteEdit;
    public EditText positionEdit;
    /**
     * The feet and inches boxes sit inside heightFtInLayout and are used only when the height unit
     * is not metric; heightCmEdit is used otherwise. Only one of the two is visible.
     */
    public EditText heightFtEdit;
    public EditText heightInEdit;
    public EditText heightCmEdit;
    public LinearLayout heightFtInLayout;
    /**
     * Sys, dia and pulse pickers; changing any of them writes into bloodPressure through
     * onValueChange.
     */
    public NumberPicker sysPicker;
    public NumberPicker diaPicker;
    public NumberPicker pulsePicker;
    /**
     * Tags keyed by uid, loaded once in onActivityCreated. showTags resolves uids against it, and
     * the tag dialog offers all of its values.
     */
    public Map<String, Tag> tagMap;
    /**
     * 0 when the argument is absent; only the value 2 makes the Delete menu item visible.
     */
    public int actionType;

    public Profile profile;
    /**
     * The record being edited. Every picker and dialog writes into it directly, and Save persists
     * it as it stands.
     */
    public BloodPressure bloodPressure;
    public BloodPressureRepository bloodPressureRepository;
    public TagRepository tagRepository;
    public ColorHelper colorHelper;
    /**
     * Inflater from the activity, used by showTags to build chips. The parameters of the same name
     * in onCreateView and onCreateOptionsMenu shadow it.
     */
    public LayoutInflater inflater;

    /**
     * Returns the recordDate field under "chooseDate". That field is set once in onActivityCreated from the "date"
     * argument, or from CommonUtils.today() when the argument is absent. The picker does not change it.
     */
    public void finishWithResult() {
        // The caller that started this activity for a result reads the "chooseDate" extra.
        // RESULT_OK is set before finish so the result reaches it.
        Intent intent = new Intent();
        intent.putExtra("chooseDate", recordDate);
        activity.setResult(AppCompatActivity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Classifies the current sys and dia through categoryHolder and stores the id on the bean. It
     * then builds a label from the active category scheme: a category name, the sys range, a
     * joining word and the dia range. Types 1, 2, 0 and 4 take fixed string resources; any other
     * type takes the names stored in the category. An id with no branch under its type keeps the
     * plain normal name, e.g. id 1 under type 0 shows only categoryNormal. Finally it colours the
     * sys and dia pickers to match the category.
     */
    public final void updateCategory() {
        // Has to run first, because every branch below reads the id stored here.
        bloodPressure.setCategoryId(categoryHolder.classifyBloodPressure(bloodPressure.getSysValue(),
                bloodPressure.getDiaValue()));
        int categoryId = bloodPressure.getCategoryId();
        // These holder fields are cast. They must hold a CategoryBloodPressure, a Context and a
        // Resources, or a ClassCastException is thrown.
        CategoryBloodPressure category = (CategoryBloodPressure) categoryHolder.bloodPressureCategory;
        Context context = (Context) categoryHolder.context;
        Resources res = (Resources) categoryHolder.resources;
        String name;
        // Type 1 is the only fixed scheme with an optimal band (id 1). Ids 0, 2, 3 and 4 show a
        // low-to-high range, id 1 only upper bounds and id 5 only lower bounds, always joined with
        // lbAndOr except for id 1.
        if (category.getType() == 1) {
            name = context.getString(StringResources.categoryNormal);
            if (categoryId == 1) {
                // Each String.format fills one bound, turned to text by CommonUtils.toText, into
                // the resource's pattern. lessThan and greaterThanEqual take one number;
                // categoryBetweenSecond takes a low and a high bound.
                name = context.getString(StringResources.optimal) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getSysOptimalH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaOptimalH()));
            } else if (categoryId == 0) {
                name = context.getString(StringResources.categoryNormal) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysNormalL()), CommonUtils.toText(category.getSysNormalH())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaNormalL()), CommonUtils.toText(category.getDiaNormalH()));
            } else if (categoryId == 2) {
                name = context.getString(StringResources.highNormal) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysHighL()), CommonUtils.toText(category.getSysHighH())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaHighL()), CommonUtils.toText(category.getDiaHighH()));
            } else if (categoryId == 3) {
                name = context.getString(StringResources.grade1) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade1L()), CommonUtils.toText(category.getSysGrade1H())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade1L()), CommonUtils.toText(category.getDiaGrade1H()));
            } else if (categoryId == 4) {
                name = context.getString(StringResources.grade2) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade2L()), CommonUtils.toText(category.getSysGrade2H())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade2L()), CommonUtils.toText(category.getDiaGrade2H()));
            } else if (categoryId == 5) {
                name = context.getString(StringResources.grade3) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade3L())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade3L()));
            }
        } else if (category.getType() == 2) {
            // Type 2 has no branch for ids 1 or 5. Id 4 is open-ended and shows only its lower
            // bounds, and the bands above normal join sys and dia with lbOr.
            name = context.getString(StringResources.categoryNormal);
            if (categoryId == 0) {
                name = context.getString(StringResources.categoryNormal) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getSysNormalH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaNormalH()));
            } else if (categoryId == 2) {
                name = context.getString(StringResources.pre) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysHighL()), CommonUtils.toText(category.getSysHighH())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaHighL()), CommonUtils.toText(category.getDiaHighH()));
            } else if (categoryId == 3) {
                name = context.getString(StringResources.stage1) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade1L()), CommonUtils.toText(category.getSysGrade1H())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade1L()), CommonUtils.toText(category.getDiaGrade1H()));
            } else if (categoryId == 4) {
                name = context.getString(StringResources.stage2) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade2L())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade2L()));
            }
        } else if (category.getType() == 0) {
            // Type 0 handles ids 0, 2, 3, 4 and 5. Id 2 pairs a sys range with only an upper dia
            // bound, joined with lbAnd.
            name = context.getString(StringResources.categoryNormal);
            if (categoryId == 0) {
                name = context.getString(StringResources.categoryNormal) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getSysNormalH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaNormalH()));
            } else if (categoryId == 2) {
                name = context.getString(StringResources.elevated) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysHighL()), CommonUtils.toText(category.getSysHighH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaHighH()));
            } else if (categoryId == 3) {
                name = context.getString(StringResources.stage1) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade1L()), CommonUtils.toText(category.getSysGrade1H())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade1L()), CommonUtils.toText(category.getDiaGrade1H()));
            } else if (categoryId == 4) {
                name = context.getString(StringResources.stage2) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade2L())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade2L()));
            } else if (categoryId == 5) {
                name = context.getString(StringResources.stage3) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade3L())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade3L()));
            }
        } else if (category.getType() == 4) {
            // Type 4 stops at id 4. Its top band shows only lower bounds, and the bands above
            // normal are joined with lbAndOr.
            name = context.getString(StringResources.categoryNormal);
            if (categoryId == 0) {
                name = context.getString(StringResources.categoryNormal) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getSysNormalH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaNormalH()));
            } else if (categoryId == 2) {
                name = context.getString(StringResources.highNormal) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysHighL()), CommonUtils.toText(category.getSysHighH())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaHighL()), CommonUtils.toText(category.getDiaHighH()));
            } else if (categoryId == 3) {
                name = context.getString(StringResources.grade1) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade1L()), CommonUtils.toText(category.getSysGrade1H())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade1L()), CommonUtils.toText(category.getDiaGrade1H()));
            } else if (categoryId == 4) {
                name = context.getString(StringResources.grade2) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade2L())) + " "
                        + res.getString(StringResources.lbAndOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade2L()));
            }
        } else {
            // custom category: names come from the category itself
            name = category.getNameNormal();
            // Same band layout as type 1, but the names come from the category. Every label except
            // the optimal one joins sys and dia with lbOr.
            if (categoryId == 1) {
                name = category.getNameOptimal() + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getSysOptimalH())) + " "
                        + res.getString(StringResources.lbAnd) + " "
                        + String.format(res.getString(StringResources.lessThan), CommonUtils.toText(category.getDiaOptimalH()));
            } else if (categoryId == 0) {
                name = category.getNameNormal() + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysNormalL()), CommonUtils.toText(category.getSysNormalH())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaNormalL()), CommonUtils.toText(category.getDiaNormalH()));
            } else if (categoryId == 2) {
                name = category.getNameHigh() + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysHighL()), CommonUtils.toText(category.getSysHighH())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaHighL()), CommonUtils.toText(category.getDiaHighH()));
            } else if (categoryId == 3) {
                name = category.getNameGrade1() + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade1L()), CommonUtils.toText(category.getSysGrade1H())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade1L()), CommonUtils.toText(category.getDiaGrade1H()));
            } else if (categoryId == 4) {
                name = category.getNameGrade2() + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getSysGrade2L()), CommonUtils.toText(category.getSysGrade2H())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.categoryBetweenSecond),
                        CommonUtils.toText(category.getDiaGrade2L()), CommonUtils.toText(category.getDiaGrade2H()));
            } else if (categoryId == 5) {
                name = category.getNameGrade3() + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getSysGrade3L())) + " "
                        + res.getString(StringResources.lbOr) + " "
                        + String.format(res.getString(StringResources.greaterThanEqual), CommonUtils.toText(category.getDiaGrade3L()));
            }
        }
        // Set after all branches, so the fallback name given at the top of a branch shows whenever
        // no id matched.
        categoryNameView.setText(name);
        // The colour comes from the same stored id as the label, so the picker text and the label
        // agree.
        int color = categoryHolder.getCategoryColor(bloodPressure.getCategoryId());
        sysPicker.setSelectedTextColor(color);
        // Forces a redraw so the new selected-text colour shows at once rather than on the next
        // scroll.
        sysPicker.invalidate();
        diaPicker.setSelectedTextColor(color);
        diaPicker.invalidate();
    }

    /**
     * tagUids holds tag uids separated by commas. Uids missing from tagMap are skipped silently. If
     * none of them resolve, the layout stays empty.
     */
    public final void showTags(String tagUids) {
        // Cleared first, so calling this again after each tag selection replaces the chips instead
        // of adding more.
        tagLayout.removeAllViews();
        // Null or empty uids take the else branch and show a single chip left as the layout
        // defines it.
        if (!TextUtils.isEmpty(tagUids)) {
            String[] uids = tagUids.split(",");
            for (String uid : uids) {
                Tag tag = tagMap.get(uid);
                if (tag != null) {
                    // attachToRoot is false so the chip can be filled before addView places it in
                    // the flexbox.
                    View view = inflater.inflate(R.layout.tag_add_item, tagLayout, false);
                    TextView tvName = view.findViewById(R.id.tvName);
                    tvName.setText(tag.getName());
                    // The text colour comes from colorHelper for the tag's own colour, which is
                    // also used as the chip background.
                    tvName.setTextColor(colorHelper.getTextColor(tag.getColor()));
                    tvName.setBackgroundColor(tag.getColor());
                    tagLayout.addView(view);
                }
            }
        } else {
            // Keeps the tag row from being empty when the record has no tags; no text or colour is
            // set on it.
            View view = inflater.inflate(R.layout.tag_add_item, tagLayout, false);
            tagLayout.addView(view);
        }
    }

    /**
     * Runs after onCreateView, so every view field is bound here. It resolves the record, creates
     * the repositories, loads tags and the site and position lists, fills every widget from the
     * bean, and ends with updateCategory so the label and picker colours fit the starting values.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // A missing "bean" leaves bloodPressure null, which selects the new-record branch
            // below.
            actionType = getArguments().getInt("action_type", 0);
            bloodPressure = getArguments().getParcelable("bean");
            recordDate = getArguments().getString("date");
        }
        // A missing "date" argument falls back to CommonUtils.today(). The new record's date is set from it
        // further down.
        if (recordDate == null) {
            recordDate = CommonUtils.today();
        }
        colorHelper = new ColorHelper(activity);
        activity.getResources();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);

        inflater = LayoutInflater.from(activity);
        bloodPressureRepository = new BloodPressureRepository(activity);
        tagRepository = new TagRepository(activity);
        // The profile height prefills new records, and Save compares against it to decide whether
        // to rewrite prefProfileHeight.
        profile = preferenceReader.getProfile();
        // Has to load before showTags runs further down, or every uid would be skipped.
        tagMap = tagRepository.getTagMap();

        // Read before the site and position fields are filled below and before any choice dialog
        // opens.
        siteNames = resources.getStringArray(R.array.sitesList);
        siteValues = resources.getIntArray(R.array.sitesListValue);
        positionNames = resources.getStringArray(R.array.positionList);
        positionValues = resources.getIntArray(R.array.positionListValue);

        // A new record starts from the last saved sys, dia and pulse, defaulting to 100, 75 and
        // 80. Site and position default to 0. It also gets the chosen date, the time from CommonUtils.currentTime()
        // and the profile height.
        if (bloodPressure == null) {
            // These are the same keys that Save writes the last readings to, so each new entry
            // starts where the previous save ended.
            SharedPreferences sp = preferenceReader.preferences;
            bloodPressure = new BloodPressure();
            bloodPressure.setSysValue(sp.getInt("prefSysValue", 100));
            bloodPressure.setDiaValue(sp.getInt("prefDiaValue", 75));
            bloodPressure.setPulseValue(sp.getInt("prefPulseValue", 80));
            bloodPressure.setSiteId(
                    sp.getInt(BloodPressure.prefSiteId, 0));
            bloodPressure.setPositionId(
                    sp.getInt(BloodPressure.prefPositionId, 0));
            bloodPressure.setRecordDate(recordDate);
            bloodPressure.setRecordTime(CommonUtils.currentTime());
            bloodPressure.setHeightValue(profile.getHeight());
        }

        // The default 0 picks category_accaha. 1, 2 and 4 pick their own labels, and any other
        // value, such as 3, shows custom. This sets only the heading; the text built in
        // updateCategory follows the type of categoryHolder's category.
        int type = sharedPrefs.getInt("prefCategoryBloodPressureType", 0);
        switch (type) {
            case 0:
                labelView.setText(activity.getString(StringResources.category_accaha));
                break;
            case 1:
                labelView.setText(activity.getString(StringResources.category_eshesc));
                break;
            case 2:
                labelView.setText(activity.getString(StringResources.category_jnc7));
                break;
            case 4:
                labelView.setText(activity.getString(StringResources.category_ish));
                break;
            default:
                labelView.setText(activity.getString(StringResources.custom));
                break;
        }
        // Save parses the bean's raw date and time with the pattern yyyy-MM-dd HH:mm. Only the
        // text shown here is reformatted with the inherited dateFormat and timeFormat.
        dateEdit.setText(DateFormatter.reformatDate(bloodPressure.getRecordDate(), dateFormat));
        timeEdit.setText(DateFormatter.reformatTime(bloodPressure.getRecordTime(), timeFormat));
        noteEdit.setText(bloodPressure.getNotes());
        weightEdit.setText(CommonUtils.blankIfZero(bloodPressure.getWeightValue()));
        // getNameForValue maps the stored id to its label through the parallel arrays.
        siteEdit.setText(AppUtils.getNameForValue(siteNames, siteValues, bloodPressure.getSiteId()));
        positionEdit.setText(AppUtils.getNameForValue(positionNames, positionValues,
                bloodPressure.getPositionId()));
        // Draws chips for the record's tags, or the single blank chip when it has none.
        showTags(bloodPressure.getTagUids());

        // The unit setting decides which height fields are visible. onOptionsItemSelected reads back only the fields
        // for the same unit.
        if (!bpStore.isMetricHeight()) {
            heightCmEdit.setVisibility(View.GONE);
            heightFtInLayout.setVisibility(View.VISIBLE);
            // The stored height is in feet with a fractional part, and ft holds only that
            // fraction. For example, 5.5 gives ft 0.5, then 6 inches, and the feet box shows what
            // CommonUtils.blankIfZero makes of 5.0. Inches are rounded half up, so 5.25 gives 3.
            float ft = bloodPressure.getHeightValue() % 1;
            // A fraction near 1 rounds up to 12 inches. For example, 5.99 gives 0.99 * 12 = 11.88,
            // which rounds to 12, and Save then turns 5 ft and 12 in back into 6.0.
            int in = new BigDecimal(ft * 12).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            heightFtEdit.setText(CommonUtils.blankIfZero(bloodPressure.getHeightValue() - ft));
            heightInEdit.setText(CommonUtils.blankIfZero(in));
        } else {
            heightFtInLayout.setVisibility(View.GONE);
            heightCmEdit.setVisibility(View.VISIBLE);
            // Metric height is shown as stored, with no conversion.
            heightCmEdit.setText(CommonUtils.blankIfZero(bloodPressure.getHeightValue()));
        }
        // The pickers take their starting values from the bean, and the updateCategory call below
        // classifies those values.
        sysPicker.setValue(bloodPressure.getSysValue());
        diaPicker.setValue(bloodPressure.getDiaValue());
        pulsePicker.setValue(bloodPressure.getPulseValue());
        updateCategory();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save_delete, menu);
        // Without this the Delete item keeps whatever visibility R.menu.save_delete gives it, so
        // new records show only Save.
        if (2 == actionType) {
            menu.findItem(R.id.menuDelete).setVisible(true);
        }
    }

    /**
     * Binds every widget field and registers the listeners. onActivityCreated and the callbacks
     * assume these fields are non-null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_add, container, false);
        labelView = view.findViewById(R.id.tvLabel);
        categoryNameView = view.findViewById(R.id.tvCategoryName);
        dateEdit = view.findViewById(R.id.etDate);
        // The date, time, tag row, site and position fields send clicks to onClick, which matches
        // the view by identity.
        dateEdit.setOnClickListener(this);
        timeEdit = view.findViewById(R.id.etTime);
        timeEdit.setOnClickListener(this);
        tagLayout = view.findViewById(R.id.layoutTag);
        tagClickLayout = view.findViewById(R.id.layoutTagClick);
        tagClickLayout.setOnClickListener(this);
        noteEdit = view.findViewById(R.id.etNote);
        weightEdit = view.findViewById(R.id.etWeight);
        siteEdit = view.findViewById(R.id.etSite);
        positionEdit = view.findViewById(R.id.etPosition);
        heightFtInLayout = view.findViewById(R.id.layoutHeightFtIn);
        heightCmEdit = view.findViewById(R.id.etHeightCm);
        heightFtEdit = view.findViewById(R.id.etHeightFt);
        heightInEdit = view.findViewById(R.id.etHeightIn);
        siteEdit.setOnClickListener(this);
        positionEdit.setOnClickListener(this);

        // numberPicker1, 2 and 3 are sys, dia and pulse in that order. onValueChange relies on
        // this when it maps pickers to bean fields.
        sysPicker = view.findViewById(R.id.numberPicker1);
        diaPicker = view.findViewById(R.id.numberPicker2);
        pulsePicker = view.findViewById(R.id.numberPicker3);
        sysPicker.setDividerColorResource(R.color.under_line);
        diaPicker.setDividerColorResource(R.color.under_line);
        pulsePicker.setDividerColorResource(R.color.under_line);
        sysPicker.setTypeface(R.string.roboto_regular, Typeface.BOLD);
        diaPicker.setTypeface(R.string.roboto_regular, Typeface.BOLD);
        pulsePicker.setTypeface(R.string.roboto_regular, Typeface.BOLD);
        // All three share this fragment as listener, so onValueChange must tell them apart.
        sysPicker.setOnValueChangedListener(this);
        diaPicker.setOnValueChangedListener(this);
        pulsePicker.setOnValueChangedListener(this);
        return view;
    }

    /**
     * Copies the new value into the matching bean field. Any picker that is neither sysPicker nor
     * diaPicker is taken as pulse. updateCategory runs for every change, pulse included, although
     * only sys and dia affect the class.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == sysPicker) {
            bloodPressure.setSysValue(newVal);
        } else if (picker == diaPicker) {
            bloodPressure.setDiaValue(newVal);
        } else {
            bloodPressure.setPulseValue(newVal);
        }
        updateCategory();
    }

    /**
     * Save checks the date, copies the typed fields into the bean, writes it to the database and
     * preferences, then finishes. Delete asks for confirmation first. The method returns false for
     * every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuSave) {
            boolean isError = false;
            // This local shadows the recordDate field and uses the bean's date, which the date
            // dialog may have changed.
            String recordDate = bloodPressure.getRecordDate();
            String recordTime = bloodPressure.getRecordTime();

            try {
                // Resolution is minutes. A record in the current minute parses to that minute's
                // start, which is normally before now, so it passes; a record in any later minute
                // is rejected.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date now = new Date();
                Date date = sdf.parse(recordDate + " " + recordTime);
                isError = date.compareTo(now) >= 0;
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
            if (isError) {
                // On error nothing is copied or written and the screen stays open for correction.
                Toast.makeText(activity, R.string.errorCreateFuture, Toast.LENGTH_LONG).show();
            } else {
                // Weight and notes enter the bean only here; typing in these fields alone does not
                // change it.
                bloodPressure.setWeightValue(CommonUtils.parseFloat(weightEdit.getText().toString()));
                bloodPressure.setNotes(noteEdit.getText().toString());
                if (!bpStore.isMetricHeight()) {
                    // For example, 5 ft and 6 in give 5 + 6 / 12f = 5.5, the same fractional-feet
                    // form that onActivityCreated splits apart. The 12f forces float division; an
                    // int division would drop the inches.
                    int ft = CommonUtils.parseInt(heightFtEdit.getText().toString());
                    int in = CommonUtils.parseInt(heightInEdit.getText().toString());
                    bloodPressure.setHeightValue(ft + in / 12f);
                } else {
                    bloodPressure.setHeightValue(CommonUtils.parseFloat(heightCmEdit.getText().toString()));
                }
                // Uses the height set just above, so it must follow the height branch. The units
                // from bpStore let calculateBmi interpret both numbers.
                bloodPressure.setBmi(CommonUtils.calculateBmi(bloodPressure.getHeightValue(),
                        bloodPressure.getWeightValue(), bpStore.getHeightUnit(),
                        bpStore.getWeightUnit()));
                // The weight category is computed by categoryHolder from the BMI just stored.
                bloodPressure.setCategoryIdWeight(categoryHolder.classifyWeight(bloodPressure.getBmi()));
            }

            // Checked again so nothing below runs after the error toast.
            if (!isError) {
                // An empty uid marks a record not yet stored. It is inserted with the current
                // account id; any other record is updated in place.
                if (TextUtils.isEmpty(bloodPressure.getUid())) {
                    AppDatabase database = bloodPressureRepository.database;
                    try {
                        // setTransactionSuccessful is reached only after the insert returns, and
                        // endTransaction in finally closes the transaction even if the insert
                        // throws.
                        database.db.beginTransaction();
                        bloodPressure.setAccountId(bloodPressureRepository.settings.getAccountId());
                        // Both the insert and update paths stamp a fresh update version derived
                        // from the settings' sync time and elapsed time.
                        bloodPressure.setUpdateVersion(CommonUtils.getUpdateVersion(bloodPressureRepository.settings.getSyncTime(),
                                bloodPressureRepository.settings.getElapsedTime()));
                        bloodPressureRepository.dao.insert(bloodPressure);
                        database.db.setTransactionSuccessful();
                    } finally {
                        database.db.endTransaction();
                    }
                    // Observers are told only after the transaction has ended, and only when a
                    // notifier is set.
                    ChangeNotifier notifier = database.notifier;
                    if (notifier != null) {
                        notifier.notifyChanged();
                    }
                } else {
                    AppDatabase database = bloodPressureRepository.database;
                    try {
                        database.db.beginTransaction();
                        bloodPressure.setUpdateVersion(CommonUtils.getUpdateVersion(bloodPressureRepository.settings.getSyncTime(),
                                bloodPressureRepository.settings.getElapsedTime()));
                        bloodPressureRepository.dao.update(bloodPressure);
                        database.db.setTransactionSuccessful();
                    } finally {
                        database.db.endTransaction();
                    }
                    ChangeNotifier notifier = database.notifier;
                    if (notifier != null) {
                        notifier.notifyChanged();
                    }
                }
                // Exact float comparison: any difference, including one caused by rounding inches,
                // rewrites prefProfileHeight and notifies listeners.
                if (bloodPressure.getHeightValue() != profile.getHeight()) {
                    SharedPreferences.Editor heightEditor = preferenceReader.preferences.edit();
                    heightEditor.putFloat("prefProfileHeight", bloodPressure.getHeightValue());
                    // commit writes synchronously, so a listener reading the key after the
                    // notification sees the new value.
                    heightEditor.commit();
                    preferenceNotifier.notifyChanged("prefProfileHeight");
                }
                // The last saved sys, dia and pulse are stored under the same keys that onActivityCreated reads to
                // prefill a new record. The next new entry therefore starts from these numbers.
                SharedPreferences.Editor sysEditor = preferenceReader.preferences.edit();
                sysEditor.putInt("prefSysValue", bloodPressure.getSysValue());
                sysEditor.commit();
                SharedPreferences.Editor diaEditor = preferenceReader.preferences.edit();
                diaEditor.putInt("prefDiaValue", bloodPressure.getDiaValue());
                diaEditor.commit();
                SharedPreferences.Editor pulseEditor = preferenceReader.preferences.edit();
                pulseEditor.putInt("prefPulseValue", bloodPressure.getPulseValue());
                pulseEditor.commit();
                // Sent only after all three commits, so listeners see the complete new set of
                // defaults.
                preferenceNotifier.notifyChanged("prefSysValue");
                preferenceNotifier.notifyChanged("prefDiaValue");
                preferenceNotifier.notifyChanged("prefPulseValue");
                // Runs last, after both the database and the preferences are written.
                finishWithResult();
            }
        } else if (itemId == R.id.menuDelete) {
            // The delete itself is done by RecordDeleteListener, which is given this fragment.
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.dialog.setTitle(R.string.warmDelete);
            dialog.listener = new RecordDeleteListener(this);
            dialog.dialog.show();
        }
        return false;
    }

    //action for the click on the view
    @Override
    public void onClick(View v) {
        // Each branch opens a dialog seeded from the bean and writes the result back to the bean
        // and to the field. Nothing reaches the database until Save.
        if (v == dateEdit) {
            DatePickerHelper.showDatePicker(activity, bloodPressure.getRecordDate(),
                    new DatePickerHelper.DateSetListener() {
                        @Override
                        public void onDateSet(String date) {
                            bloodPressure.setRecordDate(date);
                            dateEdit.setText(DateFormatter.reformatDate(bloodPressure.getRecordDate(),
                                    dateFormat));
                        }
                    });
        } else if (v == timeEdit) {
            // The 24-hour choice comes from preferenceReader. The chosen time is kept raw in the
            // bean and only reformatted for display.
            TimePickerHelper.showTimePicker(activity, bloodPressure.getRecordTime(),
                    preferenceReader.is24HourFormat(),
                    new TimePickerHelper.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            bloodPressure.setRecordTime(time);
                            timeEdit.setText(DateFormatter.reformatTime(bloodPressure.getRecordTime(), timeFormat));
                        }
                    });
        } else if (v == tagClickLayout) {
            // Every known tag is offered, and the record's current uids are passed along with
            // them.
            ArrayList<Tag> tagTempList = new ArrayList<>(tagMap.values());
            TagSelectDialog dialog = new TagSelectDialog(activity, tagTempList, bloodPressure.getTagUids(), false);
            dialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object result) {
                    // The result string replaces the bean's tagUids as a whole, then showTags
                    // rebuilds the chips from it.
                    bloodPressure.setTagUids((String) result);
                    showTags(bloodPressure.getTagUids());
                }
            };
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();
        } else if (v == noteEdit) {
            NoteDialog noteDialog = new NoteDialog(activity, bloodPressure.getNotes());
            noteDialog.listener = new ActionDialog.ResultListener() {
                @Override
                public void onResult(Object result) {
                    bloodPressure.setNotes((String) result);
                    noteEdit.setText(bloodPressure.getNotes());
                }
            };
            noteDialog.dialog.setOnShowListener(new ActionShowListener(noteDialog));
            noteDialog.dialog.show();
        } else if (v == siteEdit) {
            // indexOfValue turns the stored site id into the list position the dialog starts on.
            int oldSite = AppUtils.indexOfValue(siteValues, bloodPressure.getSiteId());
            SingleChoiceDialog siteDialog = new SingleChoiceDialog(activity, siteNames, oldSite);
            siteDialog.dialog.setTitle(R.string.dlgTitleSite);
            siteDialog.listener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object result) {
                    // The choice result is cast to Integer and stored as the site id; the field
                    // text is then looked up again from the parallel arrays.
                    bloodPressure.setSiteId((Integer) result);
                    siteEdit.setText(AppUtils.getNameForValue(siteNames, siteValues,
                            bloodPressure.getSiteId()));
                }
            };
            siteDialog.dialog.setOnShowListener(new ChoiceShowListener(siteDialog));
            siteDialog.dialog.show();
        } else if (v == positionEdit) {
            // Same mapping as for sites: the stored position id becomes the dialog's starting
            // index.
            int oldPosition = AppUtils.indexOfValue(positionValues, bloodPressure.getPositionId());
            SingleChoiceDialog positionDialog = new SingleChoiceDialog(activity,
                    positionNames, oldPosition);
            positionDialog.dialog.setTitle(R.string.dlgTitlePosition);
            positionDialog.listener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object result) {
                    bloodPressure.setPositionId((Integer) result);
                    positionEdit.setText(AppUtils.getNameForValue(positionNames,
                            positionValues, bloodPressure.getPositionId()));
                }
            };
            positionDialog.dialog.setOnShowListener(new ChoiceShowListener(positionDialog));
            positionDialog.dialog.show();
        }
    }
}

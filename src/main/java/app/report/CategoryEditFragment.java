/*
 * Lets the user edit the four blood pressure bands (Normal, High, Grade 1, Grade 2) of category
 * type 4 and saves them as that type. onCreateView binds the rows and makes this fragment the
 * click handler; onActivityCreated loads either the stored category or fresh type 4 defaults into
 * currentCategory and draws it. Each row click opens a BloodPressureDialog whose save callback
 * writes the band and moves the neighbouring bands' limits to meet it. Saving checks that the
 * upper limits rise from band to band, stores the category and type 4, notifies listeners of each
 * key, and asks whether to re-categorize existing records.
 */
package app.report;

import static app.util.CommonUtils.toText;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.BloodPressureDialog;
import app.dialog.BloodPressureShowListener;
import app.solver.ColorHelper;
import com.dormevo.bloodpressure.R;
import com.dormevo.health.bean.CategoryBloodPressure;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import dialog.MessageDialog;

/**
 * A fragment used to edit blood pressure category.
 */
public class CategoryEditFragment extends BloodPressureEditFragment {
    public static final int DEFAULT_CODE = 0;
    public Button resetButton;

    /**
     * The four rows double as buttons: onClick tells them apart by reference, so each must keep
     * the instance bound in onCreateView.
     */
    public TableRow normalRow;
    public TableRow highRow;
    public TableRow gradeOneRow;
    public TableRow gradeTwoRow;

    public TextView normalNameText;

    public TextView normalSysText;

    public TextView normalDiaText;

    public TextView normalLogicText;

    public TextView highNameText;

    public TextView highSysText;

    public TextView highDiaText;

    public TextView highLogicText;

    public TextView gradeOneNameText;

    public TextView gradeOneSysText;

    public TextView gradeOneDiaText;

    public TextView gradeOneLogicText;

    public TextView gradeTwoNameText;

    public TextView gradeTwoSysText;

    public TextView gradeTwoDiaText;

    public TextView gradeTwoLogicText;

    /**
     * Working copy that row dialogs change in place; nothing reaches storage until save passes
     * validation, so reset or leaving the screen discards edits.
     */
    public CategoryBloodPressure currentCategory;

    /**
     * Built in onActivityCreated because it needs the activity; showCategory dereferences it, so
     * showCategory must not run before then.
     */
    public ColorHelper textColorMapper;

    /**
     * Fills the four category rows from category. Normal is shown as "below SysNormalH", High and
     * Grade 1 as low–high ranges, and Grade 2 as "at or above Grade2L". Each row's text color is
     * derived from that row's background color so the text stays readable against it.
     */
    public final void showCategory(CategoryBloodPressure category) {
        normalRow.setBackgroundColor(category.getColorNormal());
        normalNameText.setText(category.getNameNormal());
        // The lessThan format takes one argument and the range format between takes two, low then
        // high, each turned to text by toText.
        normalSysText.setText(String.format(getString(R.string.lessThan), toText(category.getSysNormalH())));
        normalDiaText.setText(String.format(getString(R.string.lessThan), toText(category.getDiaNormalH())));
        int textColor = textColorMapper.getTextColor(category.getColorNormal());
        normalNameText.setTextColor(textColor);
        normalSysText.setTextColor(textColor);
        normalDiaText.setTextColor(textColor);
        normalLogicText.setTextColor(textColor);

        highRow.setBackgroundColor(category.getColorHigh());
        highNameText.setText(category.getNameHigh());
        highSysText.setText(String.format(getString(R.string.between), toText(category.getSysHighL()), toText(category.getSysHighH())));
        highDiaText.setText(String.format(getString(R.string.between), toText(category.getDiaHighL()), toText(category.getDiaHighH())));
        textColor = textColorMapper.getTextColor(category.getColorHigh());
        highNameText.setTextColor(textColor);
        highSysText.setTextColor(textColor);
        highDiaText.setTextColor(textColor);
        highLogicText.setTextColor(textColor);

        gradeOneRow.setBackgroundColor(category.getColorGrade1());
        gradeOneNameText.setText(category.getNameGrade1());
        gradeOneSysText.setText(
                String.format(getString(R.string.between), toText(category.getSysGrade1L()), toText(category.getSysGrade1H())));
        gradeOneDiaText.setText(
                String.format(getString(R.string.between), toText(category.getDiaGrade1L()), toText(category.getDiaGrade1H())));
        textColor = textColorMapper.getTextColor(category.getColorGrade1());
        gradeOneNameText.setTextColor(textColor);
        gradeOneSysText.setTextColor(textColor);
        gradeOneDiaText.setTextColor(textColor);
        gradeOneLogicText.setTextColor(textColor);

        gradeTwoRow.setBackgroundColor(category.getColorGrade2());
        gradeTwoNameText.setText(category.getNameGrade2());
        // Grade 2 is open-ended, so only its low limit is shown even though a high value exists
        // and is passed to its dialog.
        gradeTwoSysText.setText(String.format(getString(R.string.greaterThanEqual), toText(category.getSysGrade2L())));
        gradeTwoDiaText.setText(String.format(getString(R.string.greaterThanEqual), toText(category.getDiaGrade2L())));
        textColor = textColorMapper.getTextColor(category.getColorGrade2());
        gradeTwoNameText.setTextColor(textColor);
        gradeTwoSysText.setTextColor(textColor);
        gradeTwoDiaText.setTextColor(textColor);
        gradeTwoLogicText.setTextColor(textColor);
    }

    /**
     * When categoryType is not 4, editing starts from the defaults for type 4 instead of the stored
     * category. The stored category is loaded only when categoryType is already 4.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before showCategory below, which needs it to pick each row's text color.
        textColorMapper = new ColorHelper(activity);
        if (categoryType != 4) {
            currentCategory = bpPrefs.createBloodPressureCategory(4);
        } else {
            currentCategory = bpPrefs.getReducedBloodPressureCategory();
        }
        // Drawing happens here instead of in onCreateView, since currentCategory only exists from
        // this point.
        showCategory(currentCategory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs on the same root before the lookups below.
        View rootView = inflater.inflate(R.layout.fragment_category_blood_pressure_ish, container, false);
        initViews(rootView);
        resetButton = rootView.findViewById(R.id.btnReset);
        normalRow = rootView.findViewById(R.id.trNormal);
        highRow = rootView.findViewById(R.id.trHigh);
        gradeOneRow = rootView.findViewById(R.id.trGrade1);
        gradeTwoRow = rootView.findViewById(R.id.trGrade2);

        normalNameText = rootView.findViewById(R.id.tvNormalName);
        normalSysText = rootView.findViewById(R.id.tvNormalSys);
        normalDiaText = rootView.findViewById(R.id.tvNormalDia);
        normalLogicText = rootView.findViewById(R.id.tvNormalLogic);

        highNameText = rootView.findViewById(R.id.tvHighName);
        highSysText = rootView.findViewById(R.id.tvHighSys);
        highDiaText = rootView.findViewById(R.id.tvHighDia);
        highLogicText = rootView.findViewById(R.id.tvHighLogic);

        gradeOneNameText = rootView.findViewById(R.id.tvGrade1Name);
        gradeOneSysText = rootView.findViewById(R.id.tvGrade1Sys);
        gradeOneDiaText = rootView.findViewById(R.id.tvGrade1Dia);
        gradeOneLogicText = rootView.findViewById(R.id.tvGrade1Logic);

        gradeTwoNameText = rootView.findViewById(R.id.tvGrade2Name);
        gradeTwoSysText = rootView.findViewById(R.id.tvGrade2Sys);
        gradeTwoDiaText = rootView.findViewById(R.id.tvGrade2Dia);
        gradeTwoLogicText = rootView.findViewById(R.id.tvGrade2Logic);

        // This fragment is the one listener for all five views, and onClick branches on which view
        // was clicked.
        resetButton.setOnClickListener(this);
        normalRow.setOnClickListener(this);
        highRow.setOnClickListener(this);
        gradeOneRow.setOnClickListener(this);
        gradeTwoRow.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            boolean canContinue = true;
            // Only the upper limits are compared, and they must rise strictly: Normal below High
            // below Grade 1. With sys limits 120, 139, 159 the check passes; if High's upper limit
            // were 160 it would fail, because 159 <= 160.
            if (currentCategory.getSysGrade1H() <= currentCategory.getSysHighH()
                    || currentCategory.getSysHighH() <= currentCategory.getSysNormalH()) {
                canContinue = false;
            }
            // The diastolic check runs only when the systolic one passed; one failure is enough to
            // show the error.
            if (canContinue && (currentCategory.getDiaGrade1H() <= currentCategory.getDiaHighH()
                    || currentCategory.getDiaHighH() <= currentCategory.getDiaNormalH())) {
                canContinue = false;
            }
            if (!canContinue) {
                BaseDialog alert = new MessageDialog(activity);
                String error = resources.getString(R.string.errorSetupCategory);
                alert.dialog.setMessage(error);
                alert.dialog.show();
            }
            // A failed check stops here with just the message, leaving currentCategory as edited
            // so the user can correct it.
            if (canContinue) {
                // must get the original report type before save the current
                // report
                int oldReportType = bpPrefs.getBloodPressureType();
                // save the updated categoryBloodPressure to local storage if its different with
                // the one currently in local storage
                if (!bpPrefs.getReducedBloodPressureCategory().equals(currentCategory)) {
                    bpPrefs.saveBloodPressureCategory(currentCategory);
                    // Every key is notified separately (4 names, 4 colors, 8 systolic and 8
                    // diastolic limits), so each listener keyed on one of them sees the change.
                    // The keys are sent only when the category actually differs from the stored
                    // one.
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel4");
                }
                if (oldReportType != 4) {
                    // another category type was in use, so save the new
                    // report type to local storage
                    SharedPreferences.Editor editor = bpPrefs.sharedPreferences.edit();
                    // commit writes synchronously, so the new type is stored before the
                    // notification below. Both the category and the type are written before the
                    // confirm dialog opens, so they stay saved whatever the user answers.
                    editor.putInt("prefCategoryBloodPressureType", 4);
                    editor.commit();
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureType");
                }
                // re-categorize all current reports once confirmed
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.dialog.setTitle(R.string.recategoryRecord);
                confirmDialog.listener = new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        // Only the OK path re-categorizes the records, and it also closes the
                        // activity.
                        bpDao.refreshCategories();
                        confirmDialog.dialog.dismiss();
                        Toast.makeText(activity, R.string.msgSuccess, Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                };
                confirmDialog.dialog.show();
            }
        } else if (v == resetButton) {
            // Replaces the working copy with fresh type 4 defaults and redraws; storage is
            // untouched until save.
            currentCategory = bpPrefs.createBloodPressureCategory(4);
            showCategory(currentCategory);
        } else if (v == normalRow) {
            // The dialog opens with this band's current name, color and limits; its listener gets
            // the values the user saves.
            final BloodPressureDialog bpDialog = new BloodPressureDialog(activity, currentCategory.getNameNormal(),
                    currentCategory.getColorNormal(), currentCategory.getSysNormalL(), currentCategory.getSysNormalH(),
                    currentCategory.getDiaNormalL(), currentCategory.getDiaNormalH());
            bpDialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysL, int sysH, int diaL, int diaH) {
                    // sysL and diaL from the dialog are not stored for Normal; only the upper
                    // limits move.
                    currentCategory.setNameNormal(name);
                    currentCategory.setColorNormal(color);
                    // The same value ends Normal and starts High: saving sysH 120 sets SysNormalH
                    // and SysHighL both to 120, matching Normal's display as less than 120.
                    currentCategory.setSysNormalH(sysH);
                    currentCategory.setSysHighL(sysH);
                    currentCategory.setDiaNormalH(diaH);
                    currentCategory.setDiaHighL(diaH);
                    showCategory(currentCategory);
                    bpDialog.dialog.dismiss();
                }
            };
            bpDialog.dialog.setOnShowListener(new BloodPressureShowListener(bpDialog));
            bpDialog.dialog.show();
        } else if (v == highRow) {
            final BloodPressureDialog bpDialog = new BloodPressureDialog(activity, currentCategory.getNameHigh(),
                    currentCategory.getColorHigh(), currentCategory.getSysHighL(), currentCategory.getSysHighH(),
                    currentCategory.getDiaHighL(), currentCategory.getDiaHighH());
            bpDialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysL, int sysH, int diaL, int diaH) {
                    currentCategory.setNameHigh(name);
                    currentCategory.setColorHigh(color);
                    // Neighbours are moved so no gap is left: sysL 130 and sysH 139 set SysNormalH
                    // to 129 and SysGrade1L to 140. The same is done for diastolic with diaL and
                    // diaH.
                    currentCategory.setSysNormalH(sysL - 1);
                    currentCategory.setSysHighL(sysL);
                    currentCategory.setSysHighH(sysH);
                    currentCategory.setSysGrade1L(sysH + 1);

                    currentCategory.setDiaNormalH(diaL - 1);
                    currentCategory.setDiaHighL(diaL);
                    currentCategory.setDiaHighH(diaH);
                    currentCategory.setDiaGrade1L(diaH + 1);
                    showCategory(currentCategory);
                    bpDialog.dialog.dismiss();
                }
            };
            bpDialog.dialog.setOnShowListener(new BloodPressureShowListener(bpDialog));
            bpDialog.dialog.show();

        } else if (v == gradeOneRow) {
            final BloodPressureDialog bpDialog = new BloodPressureDialog(activity, currentCategory.getNameGrade1(),
                    currentCategory.getColorGrade1(), currentCategory.getSysGrade1L(), currentCategory.getSysGrade1H(),
                    currentCategory.getDiaGrade1L(), currentCategory.getDiaGrade1H());
            bpDialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysL, int sysH, int diaL, int diaH) {
                    currentCategory.setNameGrade1(name);
                    currentCategory.setColorGrade1(color);
                    // Grade 1's limits push High's upper limit and Grade 2's lower limit: sysL 140
                    // and sysH 159 give SysHighH 139 and SysGrade2L 160.
                    currentCategory.setSysHighH(sysL - 1);
                    currentCategory.setSysGrade1L(sysL);
                    currentCategory.setSysGrade1H(sysH);
                    currentCategory.setSysGrade2L(sysH + 1);

                    currentCategory.setDiaHighH(diaL - 1);
                    currentCategory.setDiaGrade1L(diaL);
                    currentCategory.setDiaGrade1H(diaH);
                    currentCategory.setDiaGrade2L(diaH + 1);
                    showCategory(currentCategory);
                    bpDialog.dialog.dismiss();
                }
            };
            bpDialog.dialog.setOnShowListener(new BloodPressureShowListener(bpDialog));
            bpDialog.dialog.show();
        } else if (v == gradeTwoRow) {
            final BloodPressureDialog bpDialog = new BloodPressureDialog(activity, currentCategory.getNameGrade2(),
                    currentCategory.getColorGrade2(), currentCategory.getSysGrade2L(), currentCategory.getSysGrade2H(),
                    currentCategory.getDiaGrade2L(), currentCategory.getDiaGrade2H());
            bpDialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysL, int sysH, int diaL, int diaH) {
                    currentCategory.setNameGrade2(name);
                    currentCategory.setColorGrade2(color);
                    // Only the lower limits are used: sysL 160 sets SysGrade1H to 159 and
                    // SysGrade2L to 160; sysH and diaH from the dialog are dropped.
                    currentCategory.setSysGrade1H(sysL - 1);
                    currentCategory.setSysGrade2L(sysL);

                    currentCategory.setDiaGrade1H(diaL - 1);
                    currentCategory.setDiaGrade2L(diaL);
                    showCategory(currentCategory);
                    bpDialog.dialog.dismiss();
                }
            };
            bpDialog.dialog.setOnShowListener(new BloodPressureShowListener(bpDialog));
            bpDialog.dialog.show();
        }
    }
}

/*
 * Lets the user edit a custom set of six blood pressure bands: optimal, normal, high and grades 1
 * to 3. Each band has a name, a color and systolic and diastolic bounds. onCreateView inflates the
 * table and sends every row tap and the reset tap to onClick. onActivityCreated then picks the
 * starting CategoryBloodPressure and renders it with bindPressure. That order matters because
 * bindPressure needs both the views and colorResolver. Row dialogs edit the single shared pressure
 * object in memory. Saving validates it, persists it, notifies preference listeners, forces
 * category type 3 and offers to recategorize the stored records.
 */
package app.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;
import app.dialog.BloodPressureDialog;
import app.dialog.BloodPressureShowListener;
import app.solver.ColorHelper;
import com.dormevo.health.bean.CategoryBloodPressure;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import dialog.MessageDialog;

public class CustomBloodPressureCategoryFragment extends BloodPressureEditFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Restores the type-3 values into the working copy only; nothing is persisted until save.
     */
    public Button resetButton;

    /**
     * Each band has a clickable row plus four cells: name, systolic text, diastolic text and a
     * logic cell. Only the logic cell's color is set in this class, never its text.
     */
    public TableRow optimalRow;
    public TextView optimalName;

    public TextView optimalSys;
    public TextView optimalDia;
    public TextView optimalLogic;

    public TableRow normalRow;
    public TextView normalName;
    public TextView normalSys;
    public TextView normalDia;
    public TextView normalLogic;

    public TableRow highRow;
    public TextView highName;
    public TextView highSys;
    public TextView highDia;
    public TextView highLogic;

    public TableRow grade1Row;
    public TextView grade1Name;
    public TextView grade1Sys;
    public TextView grade1Dia;
    public TextView grade1Logic;

    public TableRow grade2Row;
    public TextView grade2Name;
    public TextView grade2Sys;
    public TextView grade2Dia;
    public TextView grade2Logic;

    public TableRow grade3Row;
    public TextView grade3Name;
    public TextView grade3Sys;
    public TextView grade3Dia;
    public TextView grade3Logic;

    /**
     * Working copy that every row dialog mutates and bindPressure renders. It is written to
     * preferences only by the save branch of onClick. Reset replaces the object, so listeners
     * capture the field rather than a local reference.
     */
    public CategoryBloodPressure pressure;
    /**
     * Created in onActivityCreated before the first bindPressure call, which dereferences it for
     * every row.
     */
    public ColorHelper colorResolver;

    /**
     * Picks the starting values. When the active type is not 3, editing starts from the type-3
     * values from createBloodPressureCategory(3). When it is already 3, editing starts from the stored
     * custom category.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before bindPressure on the last line, or the first getTextColor call
        // would fail.
        colorResolver = new ColorHelper(activity);
        // Initialize category
        if (categoryType != 3) {
            pressure = bpPrefs.createBloodPressureCategory(3);
        } else {
            pressure = bpPrefs.getExtendedBloodPressureCategory();
        }

        // The views are already found by now, because onCreateView runs before onActivityCreated
        // in the fragment lifecycle.
        bindPressure(pressure);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(com.dormevo.bloodpressure.R.layout.fragment_category_blood_pressure_custom, container, false);
        // Base-class setup runs on the same inflated view before the lookups for this layout's own
        // rows and cells.
        initViews(view);

        resetButton = view.findViewById(com.dormevo.bloodpressure.R.id.btnReset);
        optimalRow = view.findViewById(com.dormevo.bloodpressure.R.id.trOptimal);
        normalRow = view.findViewById(com.dormevo.bloodpressure.R.id.trNormal);
        highRow = view.findViewById(com.dormevo.bloodpressure.R.id.trHigh);
        grade1Row = view.findViewById(com.dormevo.bloodpressure.R.id.trGrade1);
        grade2Row = view.findViewById(com.dormevo.bloodpressure.R.id.trGrade2);
        grade3Row = view.findViewById(com.dormevo.bloodpressure.R.id.trGrade3);

        optimalName = view.findViewById(com.dormevo.bloodpressure.R.id.tvOptimalName);
        optimalSys = view.findViewById(com.dormevo.bloodpressure.R.id.tvOptimalSys);
        optimalDia = view.findViewById(com.dormevo.bloodpressure.R.id.tvOptimalDia);
        optimalLogic = view.findViewById(com.dormevo.bloodpressure.R.id.tvOptimalLogic);
        normalName = view.findViewById(com.dormevo.bloodpressure.R.id.tvNormalName);
        normalSys = view.findViewById(com.dormevo.bloodpressure.R.id.tvNormalSys);
        normalDia = view.findViewById(com.dormevo.bloodpressure.R.id.tvNormalDia);
        normalLogic = view.findViewById(com.dormevo.bloodpressure.R.id.tvNormalLogic);
        highName = view.findViewById(com.dormevo.bloodpressure.R.id.tvHighName);
        highSys = view.findViewById(com.dormevo.bloodpressure.R.id.tvHighSys);
        highDia = view.findViewById(com.dormevo.bloodpressure.R.id.tvHighDia);
        highLogic = view.findViewById(com.dormevo.bloodpressure.R.id.tvHighLogic);
        grade1Name = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade1Name);
        grade1Sys = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade1Sys);
        grade1Dia = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade1Dia);
        grade1Logic = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade1Logic);
        grade2Name = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade2Name);
        grade2Sys = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade2Sys);
        grade2Dia = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade2Dia);
        grade2Logic = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade2Logic);
        grade3Name = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade3Name);
        grade3Sys = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade3Sys);
        grade3Dia = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade3Dia);
        grade3Logic = view.findViewById(com.dormevo.bloodpressure.R.id.tvGrade3Logic);

        // All seven views share this fragment as their listener. onClick tells them apart by
        // reference equality, so each field must hold the exact view registered here.
        resetButton.setOnClickListener(this);
        optimalRow.setOnClickListener(this);
        normalRow.setOnClickListener(this);
        highRow.setOnClickListener(this);
        grade1Row.setOnClickListener(this);
        grade2Row.setOnClickListener(this);
        grade3Row.setOnClickListener(this);
        return view;
    }

    /**
     * Redraws all six rows from the given category; callers pass the pressure field. Each row's
     * background takes the band color. The text color comes from colorResolver.getTextColor on
     * that same background color and is applied to all four cells of the row. The middle four
     * bands fill the between format string with their low and high bounds, converted by
     * CommonUtils.toText. For example, normal bounds 120 and 129 become the two arguments of
     * between.
     */
    public final void bindPressure(CategoryBloodPressure pressure) {
        optimalRow.setBackgroundColor(pressure.getColorOptimal());
        optimalName.setText(pressure.getNameOptimal());
        // The optimal row shows only its upper bound through the lessThan format; its lower bound
        // is never displayed.
        optimalSys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.lessThan), (CommonUtils.toText(pressure.getSysOptimalH()))));
        optimalDia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.lessThan), (CommonUtils.toText(pressure.getDiaOptimalH()))));
        // The text color is computed once per row and reused for its cells, so a row's text always
        // matches its own background.
        int optimalTextColor = colorResolver.getTextColor(pressure.getColorOptimal());
        optimalName.setTextColor(optimalTextColor);
        optimalSys.setTextColor(optimalTextColor);
        optimalDia.setTextColor(optimalTextColor);
        optimalLogic.setTextColor(optimalTextColor);

        normalRow.setBackgroundColor(pressure.getColorNormal());
        normalName.setText(pressure.getNameNormal());
        normalSys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getSysNormalL())),
                (CommonUtils.toText(pressure.getSysNormalH()))));
        normalDia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getDiaNormalL())),
                (CommonUtils.toText(pressure.getDiaNormalH()))));
        int normalTextColor = colorResolver.getTextColor(pressure.getColorNormal());
        normalName.setTextColor(normalTextColor);
        normalSys.setTextColor(normalTextColor);
        normalDia.setTextColor(normalTextColor);
        normalLogic.setTextColor(normalTextColor);

        highRow.setBackgroundColor(pressure.getColorHigh());
        highName.setText(pressure.getNameHigh());
        highSys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getSysHighL())), (CommonUtils.toText(pressure.getSysHighH()))));
        highDia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getDiaHighL())), (CommonUtils.toText(pressure.getDiaHighH()))));
        int highTextColor = colorResolver.getTextColor(pressure.getColorHigh());
        highName.setTextColor(highTextColor);
        highSys.setTextColor(highTextColor);
        highDia.setTextColor(highTextColor);
        highLogic.setTextColor(highTextColor);

        grade1Row.setBackgroundColor(pressure.getColorGrade1());
        grade1Name.setText(pressure.getNameGrade1());
        grade1Sys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getSysGrade1L())),
                (CommonUtils.toText(pressure.getSysGrade1H()))));
        grade1Dia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getDiaGrade1L())),
                (CommonUtils.toText(pressure.getDiaGrade1H()))));
        int grade1TextColor = colorResolver.getTextColor(pressure.getColorGrade1());
        grade1Name.setTextColor(grade1TextColor);
        grade1Sys.setTextColor(grade1TextColor);
        grade1Dia.setTextColor(grade1TextColor);
        grade1Logic.setTextColor(grade1TextColor);

        grade2Row.setBackgroundColor(pressure.getColorGrade2());
        grade2Name.setText(pressure.getNameGrade2());
        grade2Sys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getSysGrade2L())),
                (CommonUtils.toText(pressure.getSysGrade2H()))));
        grade2Dia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.between), (CommonUtils.toText(pressure.getDiaGrade2L())),
                (CommonUtils.toText(pressure.getDiaGrade2H()))));
        int grade2TextColor = colorResolver.getTextColor(pressure.getColorGrade2());
        grade2Name.setTextColor(grade2TextColor);
        grade2Sys.setTextColor(grade2TextColor);
        grade2Dia.setTextColor(grade2TextColor);
        grade2Logic.setTextColor(grade2TextColor);

        grade3Row.setBackgroundColor(pressure.getColorGrade3());
        grade3Name.setText(pressure.getNameGrade3());
        // Grade 3 shows only its lower bound through greaterThanEqual. Its upper bound is neither
        // displayed nor changed by its dialog.
        grade3Sys.setText(String.format(getString(com.dormevo.bloodpressure.R.string.greaterThanEqual), (CommonUtils.toText(pressure.getSysGrade3L()))));
        grade3Dia.setText(String.format(getString(com.dormevo.bloodpressure.R.string.greaterThanEqual), (CommonUtils.toText(pressure.getDiaGrade3L()))));
        int grade3TextColor = colorResolver.getTextColor(pressure.getColorGrade3());
        grade3Name.setTextColor(grade3TextColor);
        grade3Sys.setTextColor(grade3TextColor);
        grade3Dia.setTextColor(grade3TextColor);
        grade3Logic.setTextColor(grade3TextColor);
    }

    @Override
    public void onClick(View v) {
        // Saving checks only the upper bounds: grade2H > grade1H > highH > normalH > optimalH,
        // strictly. For example, 119, 129, 139, 159 and 179 from optimal up to grade 2 pass. If
        // the normal dialog had set normalH to 140 while highH is 139, the highH check fails.
        // Lower bounds and the grade 3 bound are not compared.
        if (v == saveButton) {
            boolean isSuccess = true;
            // Validate values that must be range from low to high
            if (pressure.getSysGrade2H() <= pressure.getSysGrade1H()) {
                isSuccess = false;
            } else if (pressure.getSysGrade1H() <= pressure.getSysHighH()) {
                isSuccess = false;
            } else if (pressure.getSysHighH() <= pressure.getSysNormalH()) {
                isSuccess = false;
            } else if (pressure.getSysNormalH() <= pressure.getSysOptimalH()) {
                isSuccess = false;
            }
            // Validate values that must be range from low to high
            if (isSuccess) {
                // Diastolic bounds are checked only when the systolic chain passed. The else-if
                // chain stops at the first violated pair.
                if (pressure.getDiaGrade2H() <= pressure.getDiaGrade1H()) {
                    isSuccess = false;
                } else if (pressure.getDiaGrade1H() <= pressure.getDiaHighH()) {
                    isSuccess = false;
                } else if (pressure.getDiaHighH() <= pressure.getDiaNormalH()) {
                    isSuccess = false;
                } else if (pressure.getDiaNormalH() <= pressure.getDiaOptimalH()) {
                    isSuccess = false;
                }
            }
            // On failure only the error message is shown. pressure keeps the user's edits so they
            // can be corrected, and nothing is written.
            if (!isSuccess) {
                BaseDialog messageDialog = new MessageDialog(activity);
                String message = resources.getString(com.dormevo.bloodpressure.R.string.errorSetupCategory);
                messageDialog.dialog.setMessage(message);
                messageDialog.dialog.show();
            }

            if (isSuccess) {
                // The stored custom category is compared with the working copy by equals, so an
                // unchanged category is neither rewritten nor announced. The type switch and the
                // recategorize prompt below still run either way.
                if (!(bpPrefs.getExtendedBloodPressureCategory().equals(pressure))) {
                    bpPrefs.saveBloodPressureCategory(pressure);
                    // Notify all listener
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureNameLevel5");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureColorLevel5");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysLowLevel5");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureSysHighLevel5");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel0");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel1");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel2");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel3");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel4");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaLowLevel5");
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureDiaHighLevel5");
                }
                // switch to 3 if needed
                if (categoryType != 3) {
                    SharedPreferences.Editor editor = bpPrefs.preferences.edit();
                    editor.putInt("prefCategoryBloodPressureType", 3);
                    editor.commit();
                    preferenceNotifier.notifyChanged("prefCategoryBloodPressureType");
                }
                // recalculate category
                final ConfirmDialog confirm = new ConfirmDialog(activity);
                confirm.dialog.setTitle(com.dormevo.bloodpressure.R.string.recategoryRecord);
                confirm.listener = new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        // recalculate category
                        bpDao.refreshCategories();
                        confirm.dialog.dismiss();
                        Toast.makeText(activity, com.dormevo.bloodpressure.R.string.msgSuccess, Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                };
                confirm.dialog.show();
            }
        } else if (v == resetButton) {
            // Discards all unsaved edits by taking a fresh type-3 category and redrawing. The
            // stored category is untouched until save.
            pressure = bpPrefs.createBloodPressureCategory(3);
            bindPressure(pressure);
        } else if (v == optimalRow) {
            // Each row dialog starts from the band's current name, color and bounds. Its onSave
            // writes the result back, shifts the neighbouring bands' touching bounds so the ranges
            // stay adjacent, redraws and then closes. Values are not validated until save.
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameOptimal(),
                    pressure.getColorOptimal(), pressure.getSysOptimalL(), pressure.getSysOptimalH(),
                    pressure.getDiaOptimalL(), pressure.getDiaOptimalH());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameOptimal(name);
                    pressure.setColorOptimal(color);
                    // The optimal dialog's low values are ignored. Its new upper bound is also
                    // copied unchanged into the normal lower bound. For example, sysHigh 120 gives
                    // optimalH 120 and normalL 120.
                    pressure.setSysOptimalH(sysHigh);
                    pressure.setSysNormalL(sysHigh);
                    pressure.setDiaOptimalH(diaHigh);
                    pressure.setDiaNormalL(diaHigh);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            // The show listener is attached before show() so it is in place when the dialog first
            // appears.
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        } else if (v == normalRow) {
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameNormal(),
                    pressure.getColorNormal(), pressure.getSysNormalL(), pressure.getSysNormalH(), pressure.getDiaNormalL(),
                    pressure.getDiaNormalH());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameNormal(name);
                    pressure.setColorNormal(color);
                    // Both neighbours follow the new range. For example, sysLow 120 and sysHigh
                    // 129 give optimalH 119, normalL 120, normalH 129 and highL 130. The
                    // neighbours' far bounds, such as highH, are left as they were.
                    pressure.setSysOptimalH(sysLow - 1);
                    pressure.setSysNormalL(sysLow);
                    pressure.setSysNormalH(sysHigh);
                    pressure.setSysHighL(sysHigh + 1);
                    pressure.setDiaOptimalH(diaLow - 1);
                    pressure.setDiaNormalL(diaLow);
                    pressure.setDiaNormalH(diaHigh);
                    pressure.setDiaHighL(diaHigh + 1);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        } else if (v == highRow) {
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameHigh(),
                    pressure.getColorHigh(), pressure.getSysHighL(), pressure.getSysHighH(),
                    pressure.getDiaHighL(), pressure.getDiaHighH());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameHigh(name);
                    pressure.setColorHigh(color);
                    // Same pattern one band up. For example, sysLow 130 and sysHigh 139 set
                    // normalH 129, highL 130, highH 139 and grade1L 140.
                    pressure.setSysNormalH(sysLow - 1);
                    pressure.setSysHighL(sysLow);
                    pressure.setSysHighH(sysHigh);
                    pressure.setSysGrade1L(sysHigh + 1);
                    pressure.setDiaNormalH(diaLow - 1);
                    pressure.setDiaHighL(diaLow);
                    pressure.setDiaHighH(diaHigh);
                    pressure.setDiaGrade1L(diaHigh + 1);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        } else if (v == grade1Row) {
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameGrade1(),
                    pressure.getColorGrade1(), pressure.getSysGrade1L(), pressure.getSysGrade1H(),
                    pressure.getDiaGrade1L(), pressure.getDiaGrade1H());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameGrade1(name);
                    pressure.setColorGrade1(color);
                    // The grade 1 edit pulls highH down to sysLow - 1 and pushes grade2L to
                    // sysHigh + 1. The same applies to the diastolic pair.
                    pressure.setSysHighH(sysLow - 1);
                    pressure.setSysGrade1L(sysLow);
                    pressure.setSysGrade1H(sysHigh);
                    pressure.setSysGrade2L(sysHigh + 1);
                    pressure.setDiaHighH(diaLow - 1);
                    pressure.setDiaGrade1L(diaLow);
                    pressure.setDiaGrade1H(diaHigh);
                    pressure.setDiaGrade2L(diaHigh + 1);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        } else if (v == grade2Row) {
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameGrade2(),
                    pressure.getColorGrade2(), pressure.getSysGrade2L(), pressure.getSysGrade2H(),
                    pressure.getDiaGrade2L(), pressure.getDiaGrade2H());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameGrade2(name);
                    pressure.setColorGrade2(color);
                    // The grade 2 edit sets grade1H to sysLow - 1 and grade3L to sysHigh + 1. For
                    // example, 160 and 179 give 159 and 180.
                    pressure.setSysGrade1H(sysLow - 1);
                    pressure.setSysGrade2L(sysLow);
                    pressure.setSysGrade2H(sysHigh);
                    pressure.setSysGrade3L(sysHigh + 1);
                    pressure.setDiaGrade1H(diaLow - 1);
                    pressure.setDiaGrade2L(diaLow);
                    pressure.setDiaGrade2H(diaHigh);
                    pressure.setDiaGrade3L(diaHigh + 1);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        } else if (v == grade3Row) {
            final BloodPressureDialog dialog = new BloodPressureDialog(activity, pressure.getNameGrade3(),
                    pressure.getColorGrade3(), pressure.getSysGrade3L(), pressure.getSysGrade3H(),
                    pressure.getDiaGrade3L(), pressure.getDiaGrade3H());
            dialog.listener = new BloodPressureDialog.BloodPressureSaveListener() {
                @Override
                public void onSave(String name, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
                    pressure.setNameGrade3(name);
                    pressure.setColorGrade3(color);
                    // Only the lower bounds are taken from the grade 3 dialog; sysHigh and diaHigh
                    // are ignored. For example, sysLow 180 sets grade3L 180 and grade2H 179.
                    pressure.setSysGrade2H(sysLow - 1);
                    pressure.setSysGrade3L(sysLow);
                    pressure.setDiaGrade2H(diaLow - 1);
                    pressure.setDiaGrade3L(diaLow);
                    bindPressure(pressure);
                    // dismiss dialog
                    dialog.dialog.dismiss();
                }
            };
            dialog.dialog.setOnShowListener(new BloodPressureShowListener(dialog));
            dialog.dialog.show();
        }
    }

}

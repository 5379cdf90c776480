/*
 * Lets the user edit four weight category bands (name, color and bounds) and save them to shared
 * preferences. onCreateView binds the rows and buttons. onActivityCreated then loads the stored
 * category into categoryWeight and draws it with showWeight. Each row dialog and the reset button
 * change only that in-memory copy and redraw it. Save first checks that the upper bounds rise
 * strictly. If the copy differs from what is stored, it writes all sixteen preference keys,
 * announces each key, and then offers to re-categorize records in a database transaction before
 * closing the activity.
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

import app.dialog.BmiDialog;
import app.dialog.BmiShowListener;
import app.health.db.BloodPressureRepository;
import app.health.db.CategoryRefreshTask;
import app.res.StringResources;
import app.settings.BloodPressureCategories;
import app.settings.HealthCategoryHolder;
import app.solver.ColorHelper;
import app.util.DecimalMath;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import dialog.MessageDialog;

import com.dormevo.bloodpressure.R;
import com.dormevo.health.bean.CategoryWeight;

public class CategoryWeightFragment extends BaseAppFragment implements
		View.OnClickListener {

	/**
	 * Picks each row's text color from that row's background color.
	 */
	public ColorHelper textColorHelper;

	public Button saveButton, resetButton;

	public TextView level0NameText, level0ValueText;
	public TextView level1NameText, level1ValueText;
	public TextView level2NameText, level2ValueText;
	public TextView level3NameText, level3ValueText;

	public TableRow level0Row, level1Row;
	public TableRow level2Row, level3Row;

	/**
	 * Working copy that the row dialogs and reset edit; nothing reaches preferences until Save
	 * passes validation and finds that it differs from the stored category.
	 */
	public CategoryWeight categoryWeight;

	/**
	 * Supplies the stored category, the preferences written on Save and the resources used for the
	 * reset defaults.
	 */
	public BloodPressureCategories weightRepository;
	/**
	 * Its database runs the re-categorizing transaction after the user confirms.
	 */
	public BloodPressureRepository reportRepository;

	/**
	 * Level 0 shows only its upper bound ("less than"), levels 1 and 2 show low and high, and
	 * level 3 shows only its lower bound, so level0L and level3H never appear on screen. Text
	 * color is worked out again for each row, so changing a band's background color also changes
	 * its text color.
	 */
	public final void showWeight(CategoryWeight w) {
		level0Row.setBackgroundColor(w.getColorLevel0());
		level0NameText.setText(w.getNameLevel0());
		level0ValueText.setText(String.format(
				getString(R.string.lessThan),
				CommonUtils.toText(w.getLevel0H())));
		int textColor = textColorHelper.getTextColor(w.getColorLevel0());
		level0NameText.setTextColor(textColor);
		level0ValueText.setTextColor(textColor);

		level1Row.setBackgroundColor(w.getColorLevel1());
		level1NameText.setText(w.getNameLevel1());
		level1ValueText.setText(String.format(
				getString(R.string.between),
				CommonUtils.toText(w.getLevel1L()),
				CommonUtils.toText(w.getLevel1H())));
		textColor = textColorHelper.getTextColor(w.getColorLevel1());
		level1NameText.setTextColor(textColor);
		level1ValueText.setTextColor(textColor);

		level2Row.setBackgroundColor(w.getColorLevel2());
		level2NameText.setText(w.getNameLevel2());
		level2ValueText.setText(String.format(
				getString(R.string.between),
				CommonUtils.toText(w.getLevel2L()),
				CommonUtils.toText(w.getLevel2H())));
		textColor = textColorHelper.getTextColor(w.getColorLevel2());
		level2NameText.setTextColor(textColor);
		level2ValueText.setTextColor(textColor);

		level3Row.setBackgroundColor(w.getColorLevel3());
		level3NameText.setText(w.getNameLevel3());
		level3ValueText.setText(String.format(
				getString(R.string.greaterThanEqual),
				CommonUtils.toText(w.getLevel3L())));
		textColor = textColorHelper.getTextColor(w.getColorLevel3());
		level3NameText.setTextColor(textColor);
		level3ValueText.setTextColor(textColor);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// These are built here because they need hostActivity; onCreateView has already bound the
		// rows by now, so the showWeight call below can use them.
		weightRepository = new BloodPressureCategories(hostActivity);
		textColorHelper = new ColorHelper(hostActivity);
		reportRepository = new BloodPressureRepository(hostActivity);
		categoryHolder = new HealthCategoryHolder(hostActivity, 0);

		// Editing starts from the stored values; after this, categoryWeight is replaced only by
		// reset.
		categoryWeight = weightRepository.getWeightCategory();
		showWeight(categoryWeight);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_category_weight, container, false);

		saveButton = rootView.findViewById(R.id.btnSave);
		resetButton = rootView.findViewById(R.id.btnReset);
		level0Row = rootView.findViewById(R.id.trLevel0);
		level1Row = rootView.findViewById(R.id.trLevel1);
		level2Row = rootView.findViewById(R.id.trLevel2);
		level3Row = rootView.findViewById(R.id.trLevel3);
		level0NameText = rootView.findViewById(R.id.tvLevel0Name);
		level0ValueText = rootView.findViewById(R.id.tvLevel0Value);
		level1NameText = rootView.findViewById(R.id.tvLevel1Name);
		level1ValueText = rootView.findViewById(R.id.tvLevel1Value);
		level2NameText = rootView.findViewById(R.id.tvLevel2Name);
		level2ValueText = rootView.findViewById(R.id.tvLevel2Value);
		level3NameText = rootView.findViewById(R.id.tvLevel3Name);
		level3ValueText = rootView.findViewById(R.id.tvLevel3Value);

		// All six views share this listener, and onClick tells them apart by object identity.
		saveButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		level0Row.setOnClickListener(this);
		level1Row.setOnClickListener(this);
		level2Row.setOnClickListener(this);
		level3Row.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			// Only the upper bounds of levels 0 to 2 must strictly increase; level 3 and the lower
			// bounds are not checked here. The defaults 18.5, 24.9 and 29.9 pass. Moving level 0's
			// high to 25.0 while level 1's high is still 24.9 fails and shows the error dialog.
			boolean isValidValue = true;
			if (categoryWeight.getLevel2H() <= categoryWeight.getLevel1H()
					|| categoryWeight.getLevel1H() <= categoryWeight
							.getLevel0H()) {
				String msg = resources.getString(R.string.errorSetupCategory);
				BaseDialog messageDialog = new MessageDialog(hostActivity);
				messageDialog.dialog.setMessage(msg);
				messageDialog.dialog.show();
				isValidValue = false;
			}
			if (isValidValue) {
				// Reads the stored category again and compares it with equals; when they match,
				// nothing is written and the user just sees success.
				boolean needRefresh = !weightRepository.getWeightCategory()
						.equals(categoryWeight);
				if (needRefresh) {
					// Each band field goes to its own key. This includes level0L and level3H,
					// which no row dialog ever changes.
					SharedPreferences.Editor editor = weightRepository.prefs.edit();
					editor.putString("prefCategoryWeightNameLevel0", categoryWeight.getNameLevel0());
					editor.putString("prefCategoryWeightNameLevel1", categoryWeight.getNameLevel1());
					editor.putString("prefCategoryWeightNameLevel2", categoryWeight.getNameLevel2());
					editor.putString("prefCategoryWeightNameLevel3", categoryWeight.getNameLevel3());
					editor.putInt("prefCategoryWeightColorLevel0", categoryWeight.getColorLevel0());
					editor.putInt("prefCategoryWeightColorLevel1", categoryWeight.getColorLevel1());
					editor.putInt("prefCategoryWeightColorLevel2", categoryWeight.getColorLevel2());
					editor.putInt("prefCategoryWeightColorLevel3", categoryWeight.getColorLevel3());
					editor.putFloat("prefCategoryWeightLowLevel0", categoryWeight.getLevel0L());
					editor.putFloat("prefCategoryWeightHighLevel0", categoryWeight.getLevel0H());
					editor.putFloat("prefCategoryWeightLowLevel1", categoryWeight.getLevel1L());
					editor.putFloat("prefCategoryWeightHighLevel1", categoryWeight.getLevel1H());
					editor.putFloat("prefCategoryWeightLowLevel2", categoryWeight.getLevel2L());
					editor.putFloat("prefCategoryWeightHighLevel2", categoryWeight.getLevel2H());
					editor.putFloat("prefCategoryWeightLowLevel3", categoryWeight.getLevel3L());
					editor.putFloat("prefCategoryWeightHighLevel3", categoryWeight.getLevel3H());
					// commit() writes synchronously, so the new values are already stored before
					// any key is announced below.
					editor.commit();
					// Report every stored key as changed
					preferenceNotifier.notifyChanged("prefCategoryWeightNameLevel0");
					preferenceNotifier.notifyChanged("prefCategoryWeightNameLevel1");
					preferenceNotifier.notifyChanged("prefCategoryWeightNameLevel2");
					preferenceNotifier.notifyChanged("prefCategoryWeightNameLevel3");
					preferenceNotifier.notifyChanged("prefCategoryWeightColorLevel0");
					preferenceNotifier.notifyChanged("prefCategoryWeightColorLevel1");
					preferenceNotifier.notifyChanged("prefCategoryWeightColorLevel2");
					preferenceNotifier.notifyChanged("prefCategoryWeightColorLevel3");
					preferenceNotifier.notifyChanged("prefCategoryWeightLowLevel0");
					preferenceNotifier.notifyChanged("prefCategoryWeightHighLevel0");
					preferenceNotifier.notifyChanged("prefCategoryWeightLowLevel1");
					preferenceNotifier.notifyChanged("prefCategoryWeightHighLevel1");
					preferenceNotifier.notifyChanged("prefCategoryWeightLowLevel2");
					preferenceNotifier.notifyChanged("prefCategoryWeightHighLevel2");
					preferenceNotifier.notifyChanged("prefCategoryWeightLowLevel3");
					preferenceNotifier.notifyChanged("prefCategoryWeightHighLevel3");
				}
				// Only onOk re-categorizes existing records and closes the screen; the new bands
				// are already stored by this point.
				if (needRefresh) {
					ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
					confirmDialog.dialog.setTitle(R.string.recategoryRecord);
					confirmDialog.listener = new ConfirmDialog.OkListener() {

						@Override
						public void onOk() {
							// The toast and finish() follow the runInTransaction call directly; nothing
							// here checks a result from the task.
							reportRepository.database.runInTransaction(
									new CategoryRefreshTask(reportRepository));
							Toast.makeText(hostActivity, R.string.msgSuccess,
									Toast.LENGTH_LONG).show();
							hostActivity.finish();
						}

					};
					confirmDialog.dialog.show();
				} else {
					Toast.makeText(hostActivity, R.string.msgSuccess, Toast.LENGTH_LONG)
							.show();
					hostActivity.finish();
				}
			}
		} else if (v == resetButton) {
			// Defaults are built in memory and shown, but they are stored only when Save is
			// pressed, and level3H keeps whatever a new CategoryWeight holds. Each band's low
			// either repeats the previous high (18.5) or sits 0.1 above it (24.9 to 25.0, 29.9 to
			// 30.0).
			CategoryWeight defaultWeight = new CategoryWeight();
			defaultWeight.setNameLevel0(weightRepository.resources.getString(StringResources.underweight));
			defaultWeight.setNameLevel1(weightRepository.resources.getString(StringResources.healthyWeight));
			defaultWeight.setNameLevel2(weightRepository.resources.getString(StringResources.overweight));
			defaultWeight.setNameLevel3(weightRepository.resources.getString(StringResources.obese));
			defaultWeight.setColorLevel0(weightRepository.resources.getColor(R.color.color25));
			defaultWeight.setColorLevel1(weightRepository.resources.getColor(R.color.color18));
			defaultWeight.setColorLevel2(weightRepository.resources.getColor(R.color.color43));
			defaultWeight.setColorLevel3(weightRepository.resources.getColor(R.color.color45));
			defaultWeight.setLevel0L(0.0f);
			defaultWeight.setLevel0H(18.5f);
			defaultWeight.setLevel1L(18.5f);
			defaultWeight.setLevel1H(24.9f);
			defaultWeight.setLevel2L(25.0f);
			defaultWeight.setLevel2H(29.9f);
			defaultWeight.setLevel3L(30.0f);
			categoryWeight = defaultWeight;
			showWeight(defaultWeight);
		} else if (v == level0Row) {

			// Each row dialog opens with that band's current name, color and bounds. Its onSave
			// also moves the neighbouring bounds so adjacent bands stay joined, then redraws.
			BmiDialog dialog = new BmiDialog(hostActivity,
					categoryWeight.getNameLevel0(),
					categoryWeight.getColorLevel0(),
					categoryWeight.getLevel0L(), categoryWeight.getLevel0H());
			dialog.listener = new BmiDialog.BmiSaveListener() {
				@Override
				public void onSave(String label, int color,
						float low, float high) {
					// low is ignored here. The level 0 upper bound and the level 1 lower
					// bound are one shared value, so both move together.
					categoryWeight.setNameLevel0(label);
					categoryWeight.setColorLevel0(color);
					categoryWeight.setLevel1L(high);
					categoryWeight.setLevel0H(high);
					showWeight(categoryWeight);
				}

			};
			dialog.dialog.setOnShowListener(new BmiShowListener(dialog));
			dialog.dialog.show();
		} else if (v == level1Row) {

			BmiDialog dialog = new BmiDialog(hostActivity,
					categoryWeight.getNameLevel1(),
					categoryWeight.getColorLevel1(),
					categoryWeight.getLevel1L(), categoryWeight.getLevel1H());
			dialog.listener = new BmiDialog.BmiSaveListener() {
				@Override
				public void onSave(String label, int color,
						float low, float high) {
					// Level 0's upper bound and level 1's lower bound share one value, so the new
					// low sets both.
					categoryWeight.setNameLevel1(label);
					categoryWeight.setColorLevel1(color);
					categoryWeight.setLevel0H(low);
					categoryWeight.setLevel1L(low);
					categoryWeight.setLevel1H(high);
					// Level 2 begins 0.1 above the new high, so a high of 24.9 gives a level 2 low
					// of 25.0, as in the defaults.
					categoryWeight.setLevel2L(DecimalMath.add(high, 0.1f, 1));
					showWeight(categoryWeight);
				}

			};
			dialog.dialog.setOnShowListener(new BmiShowListener(dialog));
			dialog.dialog.show();
		} else if (v == level2Row) {

			BmiDialog dialog = new BmiDialog(hostActivity,
					categoryWeight.getNameLevel2(),
					categoryWeight.getColorLevel2(),
					categoryWeight.getLevel2L(), categoryWeight.getLevel2H());
			dialog.listener = new BmiDialog.BmiSaveListener() {
				@Override
				public void onSave(String label, int color,
						float low, float high) {
					categoryWeight.setNameLevel2(label);
					categoryWeight.setColorLevel2(color);
					// The neighbours are kept 0.1 away on both sides: a band of 25.0 to 29.9 sets
					// level 1's high to 24.9 and level 3's low to 30.0.
					categoryWeight.setLevel1H(DecimalMath.subtract(low, 0.1f, 1));
					categoryWeight.setLevel2L(low);
					categoryWeight.setLevel2H(high);
					categoryWeight.setLevel3L(DecimalMath.add(high, 0.1f, 1));
					showWeight(categoryWeight);
				}

			};
			dialog.dialog.setOnShowListener(new BmiShowListener(dialog));
			dialog.dialog.show();
		} else if (v == level3Row) {
			BmiDialog dialog = new BmiDialog(hostActivity,
					categoryWeight.getNameLevel3(),
					categoryWeight.getColorLevel3(),
					categoryWeight.getLevel3L(), categoryWeight.getLevel3H());
			dialog.listener = new BmiDialog.BmiSaveListener() {
				@Override
				public void onSave(String label, int color,
						float low, float high) {
					// The high from the dialog is ignored here. Level 2's high is put 0.1 below
					// the new low, so a low of 30.0 gives 29.9.
					categoryWeight.setNameLevel3(label);
					categoryWeight.setColorLevel3(color);
					categoryWeight.setLevel2H(DecimalMath.subtract(low, 0.1f, 1));
					categoryWeight.setLevel3L(low);
					showWeight(categoryWeight);
				}

			};
			dialog.dialog.setOnShowListener(new BmiShowListener(dialog));
			dialog.dialog.show();
		}
	}
}

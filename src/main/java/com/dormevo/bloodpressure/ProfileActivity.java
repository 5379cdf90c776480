/*
 * Edits the stored user profile: name, height, gender and birthdate. onCreate loads the profile
 * from settings and fills the fields, showing height either in centimetres or split into feet and
 * inches depending on the height unit preference. The gender and birthdate fields open a choice
 * dialog and a date picker, whose callbacks update the in-memory profile and the field text at
 * once. Saving copies name and height from the text fields into the profile, writes all four
 * values to shared preferences, notifies listeners of each key and closes the screen.
 */
package com.dormevo.bloodpressure;

import android.content.DialogInterface.OnShowListener;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.Profile;
import com.google.android.material.textfield.TextInputLayout;

import dialog.ChoiceDialog;
import dialog.ChoiceShowListener;
import dialog.SingleChoiceDialog;

import app.util.DatePickerHelper;
import app.util.DateFormatter;
import app.util.AppUtils;
import app.chart.PreferenceChangeNotifier;

import java.math.BigDecimal;

/**
 * Screen for editing the user's profile.
 */
public class ProfileActivity extends ToolbarActivity implements View.OnClickListener {

    public EditText nameEdit;
    public EditText heightCmEdit;
    public EditText heightFtEdit;
    public EditText heightInEdit;
    public EditText genderEdit;
    public EditText birthdateEdit;
    public TextInputLayout nameLayout;

    /**
     * Working copy of the profile. The gender and birthdate pickers write into it directly, and it
     * is persisted only when Save passes validation.
     */
    public Profile profile;
    /**
     * Parallel arrays: position i of genderNames is the label for the code at position i of
     * genderValues, and each value must parse as an integer for the lookup in onClick.
     */
    public String[] genderNames;
    public String[] genderValues;

    public PreferenceChangeNotifier preferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState,R.layout.activity_profile);
        // Set title
        setTitle(getString(R.string.prefProfile));
        preferenceHelper = new PreferenceChangeNotifier(this);
        profile = settingsPrefs.getProfile();

        genderNames = resources.getStringArray(R.array.genderName);
        genderValues = resources.getStringArray(R.array.genderValue);
        nameEdit = findViewById(R.id.etName);
        LinearLayout heightFtInLayout = findViewById(R.id.layoutHeightFtIn);
        nameLayout = findViewById(R.id.layoutName);


        genderEdit = findViewById(R.id.etGender);
        birthdateEdit = findViewById(R.id.etBirthdate);
        heightCmEdit = findViewById(R.id.etHeightCm);
        heightFtEdit = findViewById(R.id.etHeightFt);
        heightInEdit = findViewById(R.id.etHeightIn);
        genderEdit.setOnClickListener(this);
        birthdateEdit.setOnClickListener(this);

        nameEdit.setText(profile.getName());
        genderEdit.setText(AppUtils.getNameForCode(genderNames, genderValues, profile.getGender()));
        birthdateEdit.setText(DateFormatter.reformatDate(profile.getBirthdate(), datePattern));

        // The metric setting decides both which input is shown here and how onOptionsItemSelected
        // parses height, so the two branches must stay in step.
        if (!healthPrefs.isMetricHeight()) {
            heightCmEdit.setVisibility(View.GONE);
            heightFtInLayout.setVisibility(View.VISIBLE);
            // Height is stored in feet with a fraction. Example: 5.75 gives feetFraction 0.75,
            // wholeFeet 5, inches 9.0, roundedInches 9, shown as 5 and 9.
            float feetFraction = profile.getHeight() % 1;
            float wholeFeet = profile.getHeight() - feetFraction;
            float inches = feetFraction * 12;
            // Rounds half up with no carry into feet, so 5.99 gives inches 11.88 and shows as 5 and
            // 12.
            int roundedInches = (new BigDecimal(inches)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            heightFtEdit.setText(CommonUtils.blankIfZero(wholeFeet));
            heightInEdit.setText(CommonUtils.blankIfZero(roundedInches));
        } else {
            heightFtInLayout.setVisibility(View.GONE);
            heightCmEdit.setVisibility(View.VISIBLE);
            heightCmEdit.setText(CommonUtils.blankIfZero(profile.getHeight()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /* Inflate the menu; this adds items to the action bar if it is present. */
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuSave) {
            boolean valid = true;
            // Only the name is validated. An empty name sets an error on its layout, moves focus
            // there and skips saving, so the screen stays open.
            if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                nameLayout.setError(getResources().getString(R.string.errorEmpty));
                nameEdit.requestFocus();
                valid = false;
            } else {
                profile.setName(nameEdit.getText().toString());
                if (!healthPrefs.isMetricHeight()) {
                    int ft = CommonUtils.parseInt(heightFtEdit.getText().toString());
                    int in = CommonUtils.parseInt(heightInEdit.getText().toString());
                    // Feet and inches are folded back into fractional feet, so 5 ft 9 in is stored
                    // as 5 + 9/12 = 5.75, the reverse of the split done in onCreate.
                    profile.setHeight((float) ft + (float) in / 12);
                } else {
                    profile.setHeight(CommonUtils.parseFloat(heightCmEdit.getText().toString()));
                }
            }
            if (valid) {
                // commit writes synchronously, so the values are already stored when the
                // notifications below fire.
                SharedPreferences.Editor editor = settingsPrefs.preferences.edit();
                editor.putString("prefProfileName", profile.getName());
                editor.putFloat("prefProfileHeight", profile.getHeight());
                editor.putInt("prefProfileGender", profile.getGender());
                editor.putString("prefProfileBirthdate", profile.getBirthdate());
                editor.commit();
                // Each changed key is announced separately through the preference notifier.
                preferenceHelper.notifyChanged("prefProfileName");
                preferenceHelper.notifyChanged("prefProfileHeight");
                preferenceHelper.notifyChanged("prefProfileGender");
                preferenceHelper.notifyChanged("prefProfileBirthdate");

                finish();
            }
            // The Save item counts as handled even when validation fails.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == birthdateEdit) {
            String birthdate = profile.getBirthdate();
            // With no stored birthdate, the picker opens 50 years before today.
            if (TextUtils.isEmpty(birthdate)) {
                birthdate = CommonUtils.addYears(CommonUtils.today(), -50);
            }

            DatePickerHelper.DateSetListener listener = new DatePickerHelper.DateSetListener() {
                @Override
                public void onDateSet(String date) {
                    // The picker's date string is stored unchanged in the profile and only
                    // reformatted with datePattern for display.
                    profile.setBirthdate(date);
                    String ds = DateFormatter.reformatDate(profile.getBirthdate(), datePattern);
                    birthdateEdit.setText(ds);
                }
            };
            DatePickerHelper.showDatePicker(this, birthdate, listener);
        } else if (view == genderEdit) {
            // Finds the position of the current gender code in genderValues so the dialog can
            // preselect it; with no match the index stays 0.
            int index = 0;
            for (int i = 0; i < genderValues.length; i++) {
                String str = genderValues[i];
                if (profile.getGender() == Integer.parseInt(str)) {
                    index = i;
                    break;
                }
            }

            // A gender of -1 passes index -1 to the dialog instead of 0.
            if (profile.getGender() == -1) {
                index = -1;
            }

            SingleChoiceDialog genderDialog = new SingleChoiceDialog(this, genderNames, index);
            genderDialog.dialog.setTitle(R.string.lbGender);
            genderDialog.listener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object object) {
                    // The choice arrives as an Integer code, which is mapped back to its display
                    // name for the field.
                    profile.setGender((Integer) object);
                    String genderName = AppUtils.getNameForCode(genderNames, genderValues, profile.getGender());
                    genderEdit.setText(genderName);
                }
            };
            OnShowListener onShowListener = new ChoiceShowListener(genderDialog);
            genderDialog.dialog.setOnShowListener(onShowListener);
            genderDialog.dialog.show();
        }
    }
}

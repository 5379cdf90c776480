/*
 * Lets the user pick a blood pressure category scheme with a chip group and shows the matching
 * fragment below it. The stored choice is read from default preferences as an int code. The chip
 * listener maps the checked chip back to that code, and the code selects which fragment to show.
 * The listener is registered before the initial check, so checking the stored chip also loads the
 * first fragment.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.CategoryEditFragment;
import app.report.CategoryTypeFragment;
import app.report.CustomBloodPressureCategoryFragment;

import com.google.android.material.chip.ChipGroup;

public class CategoryBloodPressureActivity extends ToolbarActivity {

    public int categoryType;
    public ChipGroup typeChipGroup;
    public TextView categoryLongView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_category_setting_fragment);

        setTitle(R.string.prefCategoryTitleBP);
        getResources();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Codes map to chips as 0 chipAccAha, 1 chipEshEsc, 2 chipJnc7, 3 chipCustom and 4
        // chipIsh; a missing key gives 0.
        categoryType = sp.getInt("prefCategoryBloodPressureType", 0);

        typeChipGroup = findViewById(R.id.chipGroupType);
        categoryLongView = findViewById(R.id.tvCategoryLong);
        final FragmentManager fm = getSupportFragmentManager();

        typeChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // When checkedId matches no chip, categoryType keeps its previous value and the
                // fragment for that value is rebuilt.
                if (R.id.chipAccAha == checkedId) {
                    categoryType = 0;
                    categoryLongView.setVisibility(View.VISIBLE);
                    categoryLongView.setText(R.string.category_long_accaha);
                } else if (R.id.chipEshEsc == checkedId) {
                    categoryType = 1;
                    categoryLongView.setVisibility(View.VISIBLE);
                    categoryLongView.setText(R.string.category_long_eshesc);
                } else if (R.id.chipJnc7 == checkedId) {
                    categoryType = 2;
                    categoryLongView.setVisibility(View.VISIBLE);
                    categoryLongView.setText(R.string.category_long_jnc7);
                } else if (R.id.chipIsh == checkedId) {
                    categoryType = 4;
                    categoryLongView.setVisibility(View.VISIBLE);
                    categoryLongView.setText(R.string.category_long_ish);
                } else if (R.id.chipCustom == checkedId) {
                     categoryType = 3;
                     // Custom has no long description, so the text view is hidden rather than
                     // emptied.
                     categoryLongView.setVisibility(View.GONE);
                }
                FragmentTransaction ft = fm.beginTransaction();
                // The Intent only serves to build an extras Bundle carrying "type" for the
                // fragment's arguments.
                Intent intent = new Intent();
                intent.putExtra("type", categoryType);
                Fragment fragment;
                // Code 3 goes to the custom fragment and 4 to CategoryEditFragment. Codes 0 to 2
                // share CategoryTypeFragment, which receives the code as "type".
                if (categoryType == 3) {
                    fragment =  new CustomBloodPressureCategoryFragment();
                    fragment.setArguments(intent.getExtras());
                } else if (categoryType == 4) {
                    fragment = new CategoryEditFragment();
                    fragment.setArguments(intent.getExtras());
                } else {
                    fragment = new CategoryTypeFragment();
                    fragment.setArguments(intent.getExtras());
                }
                ft.replace(R.id.container, fragment);
                ft.commit();
            }
        });


        // Any stored code outside 0 to 4 falls to default and checks chipCustom, which the
        // listener turns into code 3. For example, a stored 7 shows the custom fragment.
        switch (categoryType) {
            case 0:
                typeChipGroup.check(R.id.chipAccAha);
                break;
            case 1:
                typeChipGroup.check(R.id.chipEshEsc);
                break;
            case 2:
                typeChipGroup.check(R.id.chipJnc7);
                break;
            case 3:
            default:
                typeChipGroup.check(R.id.chipCustom);
                break;
            case 4:
                typeChipGroup.check(R.id.chipIsh);
                break;
        }
    }
}

/*
 * Shows the description for one of the category types chosen by the "type" argument, and on save
 * stores that type. When the stored type differs, a confirm dialog offers to re-categorize all
 * records; otherwise the screen just reports success and closes.
 */
package app.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dormevo.bloodpressure.R;
import dialog.ConfirmDialog;

/**
 * A fragment used to choose the blood pressure category type.
 */
public class CategoryTypeFragment extends BloodPressureEditFragment {
    public static final int DEFAULT_CODE = 0;

    public LinearLayout accAhaLayout;

    public LinearLayout jnc7Layout;

    public LinearLayout eshEscLayout;
    /**
     * Stays 0 when the fragment has no arguments, so the 0 layout is shown by default.
     */
    public int selectedType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedType = bundle.getInt("type");
        }
        // 0 shows accAhaLayout, 1 shows eshEscLayout and 2 shows jnc7Layout; any other value
        // leaves the three layouts as the XML inflated them.
        if (selectedType == 0) {
            accAhaLayout.setVisibility(View.VISIBLE);
            jnc7Layout.setVisibility(View.GONE);
            eshEscLayout.setVisibility(View.GONE);
        } else if (1 == selectedType) {
            accAhaLayout.setVisibility(View.GONE);
            jnc7Layout.setVisibility(View.GONE);
            eshEscLayout.setVisibility(View.VISIBLE);
        } else if (2 == selectedType) {
            accAhaLayout.setVisibility(View.GONE);
            jnc7Layout.setVisibility(View.VISIBLE);
            eshEscLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_blood_pressure, container, false);
        initViews(rootView);
        accAhaLayout = rootView.findViewById(R.id.layoutAccAha);
        jnc7Layout = rootView.findViewById(R.id.layoutJnc7);
        eshEscLayout = rootView.findViewById(R.id.layoutEshEsc);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view do nothing.
        if (v == saveButton) {
            // must get the original report type before save the current
            // report
            int oldReportType = bpPrefs.getBloodPressureType();
            // Compared with the type read before anything is written, so choosing the type already
            // in use skips re-categorizing.
            if (oldReportType != selectedType) {
                // it is a new categoryBloodPressure being selected, so we need to re-categorize
                // all current reports.
                // save the report type to local storage
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.dialog.setTitle(R.string.recategoryRecord);
                confirmDialog.listener = new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        bpDao.refreshCategories();
                        confirmDialog.dialog.dismiss();
                        Toast.makeText(activity, R.string.msgSuccess, Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                };
                confirmDialog.dialog.show();
                // The type is committed right after the dialog is shown, without waiting for the
                // user's answer; the answer only decides whether records are refreshed and the
                // screen closes.
                SharedPreferences.Editor editor = bpPrefs.sharedPreferences.edit();
                editor.putInt("prefCategoryBloodPressureType", selectedType);
                editor.commit();
                preferenceNotifier.notifyChanged("prefCategoryBloodPressureType");
            } else {
                // Nothing is written in this branch because the chosen type is already stored.
                Toast.makeText(activity, R.string.msgSuccess, Toast.LENGTH_LONG).show();
                activity.finish();
            }

        }
    }
}

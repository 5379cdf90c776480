/*
 * Common base for record edit screens: initViews binds the save button and both column headers
 * from the subclass layout and sends save clicks to the subclass's onClick, then onActivityCreated
 * reads the category type, opens the record repository and labels the headers.
 */
package app.report;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.health.db.BloodPressureRepository;
import app.settings.BloodPressureCategories;

import com.dormevo.bloodpressure.R;

/**
 * Base for the record edit screens. Subclasses must call initViews while creating their view,
 * before onActivityCreated runs, because it writes to sysHeader and diaHeader.
 */
public abstract class BloodPressureEditFragment extends BaseAppFragment
        implements View.OnClickListener {

    /**
     * Holds the blood pressure category type read from the category preferences; it stays 0 until
     * onActivityCreated sets it.
     */
    public int categoryType;

    public TextView sysHeader;
    public TextView diaHeader;
    public Button saveButton;

    public BloodPressureRepository bpDao;
    public BloodPressureCategories bpPrefs;

    public View initViews(View rootView) {
        saveButton = rootView.findViewById(R.id.btnSave);
        sysHeader = rootView.findViewById(R.id.tvSysHeader);
        diaHeader = rootView.findViewById(R.id.tvDiaHeader);

        saveButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bpPrefs = new BloodPressureCategories(hostActivity);

        categoryType = bpPrefs.getBloodPressureType();

        bpDao = new BloodPressureRepository(hostActivity);

        // Each header puts its unit on a second line below the label.
        sysHeader.setText(getString(R.string.lbSystolic) + "\n" + getString(R.string.mmHg));
        diaHeader.setText(getString(R.string.lbDiastolic) + "\n" + getString(R.string.mmHg));
    }

}

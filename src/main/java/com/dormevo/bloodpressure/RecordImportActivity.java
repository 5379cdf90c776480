/*
 * Hosts the record import screen for a file passed in the extras, and handles a newly picked file.
 * onCreate calls finish when started without extras, and on first creation gives a
 * RecordImportFragment the intent extras. When a picked file comes back, a csv extension and a
 * passing import check close this screen and open a fresh import screen for the new file. A file
 * with another extension only shows an error toast.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.util.CommonUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.AppUtils;
import app.chart.Navigator;
import app.report.RecordImportFragment;

public class RecordImportActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState,R.layout.activity_fragment);

        setTitle(R.string.importTitle);

        // Close the screen when no extras were passed
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            Uri fileUri = arguments.getParcelable("actionFilePath");
        } else {
            finish();
        }

        // The fragment is added only on first creation; a recreated activity keeps the restored
        // one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment fragment = new RecordImportFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request code 202 are handled; all others are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // file picked for import
                case 202:
                    Uri fileUri = data.getData();
                    String ext = CommonUtils.getFileExtension(this, fileUri);
                    // The extension check is exact and case-sensitive, so only a lowercase "csv"
                    // passes.
                    if(ext.equals("csv")){
                        // A file that fails checkImportFile leaves this screen open with no
                        // further action here.
                        boolean passCheck = AppUtils.checkImportFile(this, fileUri);
                        if(passCheck){
                            // This screen is finished before the import screen opens for the new
                            // uri, so the new screen takes its place instead of stacking on top of
                            // it.
                            finish();
                            Navigator.openRecordImport(this, fileUri);
                        }
                    }else {
                        Toast t = Toast.makeText(this, R.string.errorImportCSVFile, Toast.LENGTH_LONG);
                        t.show();
                    }
                    break;
            }
        }
    }
}

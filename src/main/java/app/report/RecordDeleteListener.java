/*
 * When the user confirms the delete dialog, this listener deletes the record held by the owning
 * edit fragment. It runs the delete inside a database transaction and stamps it with a version
 * worked out from the stored sync and elapsed times. It then notifies the database's change
 * listener, if one is set, and closes the fragment with a result.
 */
package app.report;

import com.dormevo.sync.bean.SyncBean;

import dialog.ConfirmDialog;
import notify.ChangeNotifier;
import app.health.db.BloodPressureRepository;
import app.util.CommonUtils;
import database.AppDatabase;

public class RecordDeleteListener implements ConfirmDialog.OkListener {
    public final RecordAddFragment fragment;

    public RecordDeleteListener(RecordAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {
        RecordAddFragment recordAddFragment = this.fragment;
        BloodPressureRepository bloodPressureRepository = recordAddFragment.bloodPressureRepository;
        SyncBean syncBean = recordAddFragment.bloodPressure;
        AppDatabase appDatabase = bloodPressureRepository.database;
        // The delete is kept only if setTransactionSuccessful is reached. If delete throws,
        // endTransaction still runs in finally and nothing is committed.
        try {
            appDatabase.db.beginTransaction();
            // The version time comes from the settings' sync time and elapsed time, and is passed
            // to delete along with the table name and the record uid.
            long time = CommonUtils.getUpdateVersion(bloodPressureRepository.settings.getSyncTime(),
                    bloodPressureRepository.settings.getElapsedTime());
            bloodPressureRepository.dao.delete("BLOOD_PRESSURE", syncBean.getUid(), time);
            appDatabase.db.setTransactionSuccessful();
        } finally {
            appDatabase.db.endTransaction();
        }
        ChangeNotifier changeNotifier = appDatabase.notifier;
        if (changeNotifier != null) {
            changeNotifier.notifyChanged();
        }
        // Reached only if the transaction block did not throw, because an exception from delete
        // propagates out of onOk first.
        this.fragment.finishWithResult();
    }
}

/*
 * Helpers that give dates relative to today and insert a blood pressure reading straight through
 * the repository's DAO. Each inserted row carries its computed category and the account and
 * version stamps from settings.
 */
package testsupport;

import android.content.Context;

import app.util.CommonUtils;

import app.health.db.BloodPressureRepository;
import app.settings.HealthCategoryHolder;

import com.dormevo.bloodpressure.bean.BloodPressure;

/** Stores readings the way the record editor does: values, date, time and the current scheme's category. */
public final class Readings {

    private Readings() {
    }

    /**
     * Counts back from today with CommonUtils, so daysAgo(0) is today and daysAgo(3) is three days
     * earlier, in CommonUtils's date format.
     */
    public static String daysAgo(int days) {
        return CommonUtils.addDays(CommonUtils.today(), -days);
    }

    /** Returns the reading's date. */
    public static String add(Context context, String date, String time, int sys, int dia, int pulse, float weight) {
        BloodPressure bp = new BloodPressure();
        bp.setRecordDate(date);
        bp.setRecordTime(time);
        bp.setSysValue(sys);
        bp.setDiaValue(dia);
        bp.setPulseValue(pulse);
        bp.setWeightValue(weight);
        // The category is computed from sys and dia only; pulse and weight do not affect it.
        bp.setCategoryId(new HealthCategoryHolder(context, 0).classifyBloodPressure(sys, dia));
        BloodPressureRepository repository = new BloodPressureRepository(context);
        // Stamps the row with the stored account id and an update version derived from the saved
        // sync time and elapsed time.
        bp.setAccountId(repository.settings.getAccountId());
        bp.setUpdateVersion(CommonUtils.getUpdateVersion(repository.settings.getSyncTime(), repository.settings.getElapsedTime()));
        repository.dao.insert(bp);
        // The date stored is the argument as given, so callers get back the same string they
        // passed in.
        return bp.getRecordDate();
    }
}

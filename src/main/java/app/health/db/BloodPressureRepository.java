/*
 * Reads and updates rows of the BLOOD_PRESSURE table on top of the database setup inherited from
 * BloodPressureDataManager. queryRecords fetches rows between two dates through the shared dao and
 * keeps them in records. queryStatistics covers whole days and delegates to computeStatistics,
 * which fills the statistics field with maximum, minimum, average and count for sysValue,
 * diaValue, pulseValue and weightValue. refreshCategories reclassifies each row the dao returns
 * and writes the new category with a fresh update version. computeStatistics and refreshCategories
 * both run their work through dbFactory.runInTransaction.
 */
package app.health.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.settings.HealthCategoryHolder;
import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.ReportStatistic;

import database.AppDatabase;
import dao.BloodPressureDao;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureRepository extends BloodPressureDataManager {
    public final BloodPressureDao dao;
    /**
     * Last list returned by queryRecords; replaced on each call.
     */
    public List<BloodPressure> records;
    /**
     * Replaced by each computeStatistics run and returned from it.
     */
    public List<ReportStatistic> statistics;
    public boolean duplicated;

    public BloodPressureRepository(Context context) {
        super(context);
        // Like the helper, the dao is created only when this AppDatabase lacks one, then reused.
        if (dbFactory.bloodPressureDao == null) {
            dbFactory.bloodPressureDao = new BloodPressureDao(dbFactory.getDatabase());
        }
        this.dao = dbFactory.bloodPressureDao;
    }

    /**
     * Both date bounds are inclusive, and rows come newest first by date, then by time within a
     * date. The bounds are passed as query arguments, so they are compared with recordDate as
     * stored.
     */
    public List<BloodPressure> queryRecords(String startDate, String endDate) {
        ArrayList<BloodPressure> list = new ArrayList<>();
        String selection = "recordDate>=? and recordDate<=?";
        Cursor cursor = dao.db
                .query(false, "BLOOD_PRESSURE", BloodPressureDao.COLUMNS, selection,
                        new String[]{startDate, endDate}, null, null,
                        "recordDate desc, recordTime desc", null);
        // An empty result leaves the list empty; it is still stored in records and returned, never
        // null.
        if (cursor.moveToFirst()) {
            do {
                list.add(dao.fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        records = list;
        return records;
    }

    /**
     * Covers whole days: with time bounds 00:00 and an exclusive 24:00, any HH:mm time stored as
     * text, from 00:00 to 23:59, falls in range.
     */
    public List<ReportStatistic> queryStatistics(String startDate,
                                                 String endDate,
                                                 String sysName,
                                                 String diaName,
                                                 String pulseName,
                                                 String weightName) {
        return computeStatistics(
                startDate,
                endDate,
                "00:00",
                "24:00",
                sysName,
                diaName,
                pulseName,
                weightName);
    }

    /**
     * Runs one aggregate query per measurement inside dbFactory.runInTransaction, then returns the
     * statistics field.
     */
    public List<ReportStatistic> computeStatistics(
            String startDate, String endDate,
            String startTime, String endTime,
            String sysName, String diaName, String pulseName, String weightName) {
        dbFactory.runInTransaction(new AppDatabase.Task() {
                        @Override
                        public void run() {
                            // A new list per run, filled in the order sysValue, diaValue,
                            // pulseValue, weightValue, so each measurement sits at a fixed
                            // position, 0 to 3, when its query returns a row.
                            statistics = new ArrayList<ReportStatistic>(3);

                            List<ReportStatistic> sysList = new ArrayList<>();
                            // One argument array serves all four queries; the date range is
                            // inclusive at both ends, while the time range excludes its end.
                            // Example: startTime 06:00 and endTime 12:00 keep 11:59 but drop
                            // 12:00.
                            String[] rangeArgs = new String[]{startDate, endDate, startTime, endTime};
                            String sysSql = "select MAX(sysValue), MIN(sysValue), AVG(sysValue) , COUNT(sysValue)  from BLOOD_PRESSURE where  recordDate>=? and recordDate<=? and recordTime>=? and recordTime<? ";
                            Cursor sysCursor = dao.db.rawQuery(sysSql, rangeArgs);
                            ReportStatistic sysStatistic = new ReportStatistic();
                            sysStatistic.setName(sysName);
                            // An aggregate without GROUP BY yields one row even when nothing
                            // matches; COUNT is then 0 and MAX, MIN and AVG are NULL.
                            if (sysCursor.moveToFirst()) {
                                sysStatistic.setMax(sysCursor.getFloat(0));
                                sysStatistic.setMin(sysCursor.getFloat(1));
                                sysStatistic.setAvg(sysCursor.getFloat(2));
                                sysStatistic.setCount(sysCursor.getInt(3));
                                sysList.add(sysStatistic);
                            }
                            sysCursor.close();
                            // Adds this measurement's entry, or nothing if the cursor had no row.
                            statistics.addAll(sysList);

                            List<ReportStatistic> diaList = new ArrayList<>();
                            String diaSql = "select MAX(diaValue), MIN(diaValue), AVG(diaValue) , COUNT(diaValue)  from BLOOD_PRESSURE where  recordDate>=? and recordDate<=? and recordTime>=? and recordTime<? ";
                            Cursor diaCursor = dao.db.rawQuery(diaSql, rangeArgs);
                            ReportStatistic diaStatistic = new ReportStatistic();
                            diaStatistic.setName(diaName);
                            if (diaCursor.moveToFirst()) {
                                diaStatistic.setMax(diaCursor.getFloat(0));
                                diaStatistic.setMin(diaCursor.getFloat(1));
                                diaStatistic.setAvg(diaCursor.getFloat(2));
                                diaStatistic.setCount(diaCursor.getInt(3));
                                diaList.add(diaStatistic);
                            }
                            diaCursor.close();
                            statistics.addAll(diaList);

                            List<ReportStatistic> pulseList = new ArrayList<>();
                            String pulseSql = "select MAX(pulseValue), MIN(pulseValue), AVG(pulseValue) , COUNT(pulseValue)  from BLOOD_PRESSURE where  recordDate>=? and recordDate<=? and recordTime>=? and recordTime<? ";
                            Cursor pulseCursor = dao.db.rawQuery(pulseSql, rangeArgs);
                            ReportStatistic pulseStatistic = new ReportStatistic();
                            pulseStatistic.setName(pulseName);
                            if (pulseCursor.moveToFirst()) {
                                pulseStatistic.setMax(pulseCursor.getFloat(0));
                                pulseStatistic.setMin(pulseCursor.getFloat(1));
                                pulseStatistic.setAvg(pulseCursor.getFloat(2));
                                pulseStatistic.setCount(pulseCursor.getInt(3));
                                pulseList.add(pulseStatistic);
                            }
                            pulseCursor.close();
                            statistics.addAll(pulseList);

                            List<ReportStatistic> weightList = new ArrayList<>();
                            String weightSql = "select MAX(weightValue), MIN(weightValue), AVG(weightValue) , COUNT(weightValue)  from BLOOD_PRESSURE where  recordDate>=? and recordDate<=? and recordTime>=? and recordTime<? ";
                            Cursor weightCursor = dao.db.rawQuery(weightSql, rangeArgs);
                            ReportStatistic weightStatistic = new ReportStatistic();
                            weightStatistic.setName(weightName);
                            if (weightCursor.moveToFirst()) {
                                weightStatistic.setMax(weightCursor.getFloat(0));
                                weightStatistic.setMin(weightCursor.getFloat(1));
                                weightStatistic.setAvg(weightCursor.getFloat(2));
                                weightStatistic.setCount(weightCursor.getInt(3));
                                weightList.add(weightStatistic);
                            }
                            weightCursor.close();
                            statistics.addAll(weightList);
                        }
                    }
        );
        // This is the list the task built only if runInTransaction runs the task before returning;
        // otherwise the previous field value, possibly null, comes back.
        return statistics;
    }

    public void refreshCategories() {
        // All row updates run inside one runInTransaction call.
        dbFactory.runInTransaction(new AppDatabase.Task() {
            @Override
            public void run() {
                // Computed once, so every row updated in this run gets the same updateVersion.
                long now = CommonUtils
                        .getUpdateVersion(settings.getSyncTime(), settings.getElapsedTime());

                HealthCategoryHolder healthCategoryHolder = new HealthCategoryHolder(context, 0);
                for (BloodPressure bp : dao.getRecords(null, null)) {
                    // Classifies each record from its sysValue and diaValue and stores the result
                    // back on the bean before writing it.
                    bp.setCategoryId(healthCategoryHolder.classifyBloodPressure(bp.getSysValue(), bp.getDiaValue()));
                    String uid = bp.getUid();
                    int categoryId = bp.getCategoryId();
                    ContentValues values = new ContentValues();
                    values.put("categoryId", Integer.valueOf(categoryId));
                    values.put("updateVersion", Long.valueOf(now));
                    // Only categoryId and updateVersion change; rows are matched by uid, so a
                    // record with no matching row updates nothing.
                    dao.db.update("BLOOD_PRESSURE", values, "uid=?", new String[]{uid});
                }
            }
        });
    }

}

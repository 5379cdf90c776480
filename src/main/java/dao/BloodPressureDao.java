/*
 * Maps BLOOD_PRESSURE rows to BloodPressure beans and back. Reads select COLUMNS, and fromCursor
 * takes each value by its position in that array. Writes build the editable columns in values and
 * leave uid, accountId and updateVersion to BaseDao.insertRow and updateRow.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.bloodpressure.bean.BloodPressure;

import java.util.ArrayList;

public class BloodPressureDao extends BaseDao {

    /**
     * The order is fixed: fromCursor reads index 0 as recordDate through index 17 as uid. Adding
     * or moving a name here must be mirrored there.
     */
    public static final String[] COLUMNS = {"recordDate", "recordTime", "sysValue", "diaValue", "pulseValue", "siteId",
            "positionId", "weightValue", "heightValue", "bmi", "categoryId", "categoryIdWeight", "tagUids", "notes",
            "dataType", "updateVersion", "accountId", "uid"};

    public BloodPressureDao(SQLiteDatabase db) {
        super(db);
    }

    public BloodPressure fromCursor(Cursor c) {
        BloodPressure bp = new BloodPressure();
        bp.setRecordDate(c.getString(0));
        bp.setRecordTime(c.getString(1));
        bp.setSysValue(c.getInt(2));
        bp.setDiaValue(c.getInt(3));
        bp.setPulseValue(c.getInt(4));
        bp.setSiteId(c.getInt(5));
        bp.setPositionId(c.getInt(6));
        bp.setWeightValue(c.getFloat(7));
        bp.setHeightValue(c.getFloat(8));
        bp.setBmi(c.getFloat(9));
        bp.setCategoryId(c.getInt(10));
        bp.setCategoryIdWeight(c.getInt(11));
        bp.setTagUids(c.getString(12));
        bp.setNotes(c.getString(13));
        bp.setDataType(c.getInt(14));
        bp.setUpdateVersion(c.getLong(15));
        bp.setAccountId(c.getLong(16));
        bp.setUid(c.getString(17));
        return bp;
    }

    /**
     * where uses ? placeholders filled from args in order, and a null where returns every row. No
     * match gives an empty list, never null.
     */
    public ArrayList<BloodPressure> getRecords(String where, String orderBy, String... args) {
        ArrayList<BloodPressure> list = new ArrayList<>();
        Cursor c = db.query("BLOOD_PRESSURE", COLUMNS, where, args, null, null, orderBy);
        while (c.moveToNext()) {
            list.add(fromCursor(c));
        }
        c.close();
        return list;
    }

    public void insert(BloodPressure bp) {
        // Replaces any row with the same uid. A bean with no uid gets a new random one, which is
        // written back onto the bean.
        insertRow("BLOOD_PRESSURE", bp, values(bp));
    }

    public void update(BloodPressure bp) {
        // Matches by the bean's uid and does not rewrite accountId. If the uid is not in the
        // table, no row changes.
        updateRow("BLOOD_PRESSURE", bp, values(bp));
    }

    /**
     * Holds no uid, accountId or updateVersion; the BaseDao row methods add those.
     */
    private static ContentValues values(BloodPressure bp) {
        ContentValues v = new ContentValues();
        v.put("recordDate", bp.getRecordDate());
        v.put("recordTime", bp.getRecordTime());
        v.put("sysValue", bp.getSysValue());
        v.put("diaValue", bp.getDiaValue());
        v.put("pulseValue", bp.getPulseValue());
        v.put("siteId", bp.getSiteId());
        v.put("positionId", bp.getPositionId());
        // Example: a weight of 0 is stored as NULL, while 72.5 is stored as 72.5.
        v.put("weightValue", bp.getWeightValue() > 0 ? bp.getWeightValue() : null); // absent: left out of the statistics
        v.put("heightValue", bp.getHeightValue());
        v.put("bmi", bp.getBmi());
        v.put("categoryId", bp.getCategoryId());
        v.put("categoryIdWeight", bp.getCategoryIdWeight());
        v.put("tagUids", bp.getTagUids());
        v.put("notes", bp.getNotes());
        v.put("dataType", bp.getDataType());
        return v;
    }
}

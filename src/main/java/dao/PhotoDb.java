/*
 * Writes Photo beans to the PHOTO table. insert sets type and image, and BaseDao.insertRow adds
 * the sync columns and replaces any row with the same uid.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.bloodpressure.bean.Photo;

public class PhotoDb extends BaseDao {

    public static final String[] COLUMNS = {"type", "image", "updateVersion", "accountId", "uid"};

    public PhotoDb(SQLiteDatabase db) {
        super(db);
    }

    public void insert(Photo photo) {
        ContentValues v = new ContentValues();
        v.put("type", photo.getType());
        v.put("image", photo.getImage());
        insertRow("PHOTO", photo, v);
    }
}

/*
 * Maps a sync table name to the full generic Gson type of that table's TransferData reply, so
 * SyncAdapter can parse server responses into the matching record class. Each of the five known
 * tables gets its own TypeToken, and any other name yields null. As a BaseService, it also
 * supplies the httpClient that SyncAdapter uses for every sync request.
 */
package app.bloodpressure.remote;

import base.BaseService;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Photo;
import com.dormevo.bloodpressure.bean.Preference;
import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.bloodpressure.bean.TransferData;
import com.dormevo.sync.bean.Tag;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TransferTypeResolver extends BaseService {

    public TransferTypeResolver() {
        super(2);
    }

    public final Type typeForTable(String tableName) {
        Type type = null;

        switch (tableName) {
            case "PREFERENCE":
                type = new TypeToken<TransferData<Preference>>() {
                }.getType();
                break;

            case "REMINDER":
                type = new TypeToken<TransferData<Reminder>>() {
                }.getType();
                break;

            case "BLOOD_PRESSURE":
                type = new TypeToken<TransferData<BloodPressure>>() {
                }.getType();
                break;
            case "TAG":
                type = new TypeToken<TransferData<Tag>>() {
                }.getType();
                break;
            case "PHOTO":
                type = new TypeToken<TransferData<Photo>>() {
                }.getType();
                break;
        }
        return type;
    }
}

package database;

import com.dormevo.bloodpressure.bean.TransferData;

import java.io.Serializable;

/**
 * Applies the server's synchronise reply for one table: its added and updated rows, its deletes
 * and the new table version.
 */
public class SyncUpdateTask implements Runnable {

    public final DbManager localDb;
    public final TransferData<Serializable> data;

    public SyncUpdateTask(DbManager localDb, TransferData<Serializable> data) {
        this.localDb = localDb;
        this.data = data;
    }

    @Override
    public void run() {
        String table = data.getTableName();
        localDb.save(table, data.getAddClientList());
        localDb.save(table, data.getUpdateClientList());
        if (data.getDeleteClientList() != null) {
            for (String uid : data.getDeleteClientList()) {
                localDb.database.db.delete(table, "uid=?", new String[]{uid});
            }
        }
        localDb.setTableVersion(table, data.getTableVersion());
    }
}

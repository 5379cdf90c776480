/*
 * Runnable that writes one TransferData into the store: it saves the rows under the table name,
 * then records that table's version under the same name.
 */
package app.health.db;

import com.dormevo.bloodpressure.bean.TransferData;

/**
 * Saves one downloaded table: its rows and its table version.
 */
public class SaveTransferDataTask implements Runnable {

    public final TransferDataStore store;
    public final TransferData data;

    public SaveTransferDataTask(TransferDataStore store, TransferData data) {
        this.store = store;
        this.data = data;
    }

    @Override
    public void run() {
        // Rows go in first, so if save throws, the table version is not updated.
        store.save(data.getTableName(), data.getAddClientList());
        store.setTableVersion(data.getTableName(), data.getTableVersion());
    }
}

package app.health.db;

/**
 * Empties the local tables before an account's data is downloaded on a new install.
 */
public class ClearTablesTask implements Runnable {

    public final TransferDataStore store;

    public ClearTablesTask(TransferDataStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.clear();
    }
}

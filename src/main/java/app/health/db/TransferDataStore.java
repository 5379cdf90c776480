package app.health.db;

import android.content.Context;

import database.DbManager;

/**
 * The local tables that a login on a new install restores from the server.
 */
public class TransferDataStore extends DbManager {

    public TransferDataStore(Context context) {
        super(context);
    }
}

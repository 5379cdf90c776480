package db;

import android.content.Context;

import database.DbManager;

/**
 * The local tables of the signed-in account; LogoutCallback empties them on sign-out.
 */
public class CloudSession extends DbManager {

    public CloudSession(Context context) {
        super(context);
    }
}

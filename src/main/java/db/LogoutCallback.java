package db;

/**
 * Run after sign-out: removes the account's data from the local tables.
 */
public class LogoutCallback implements Runnable {

    public final CloudSession session;

    public LogoutCallback(CloudSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.clear();
    }
}

package task;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Runs a BackgroundTask for an activity. Started with executeOnExecutor.
 */
public class ActivityBackgroundTask extends AsyncTask<Object, Void, Void> {
    public final BackgroundTask job;

    public ActivityBackgroundTask(BackgroundTask job, Activity activity) {
        this.job = job;
    }

    /**
     * The flag is passed by ReportPdfFragment (always false); nothing in the code depends on it.
     */
    public ActivityBackgroundTask(BackgroundTask job, Activity activity, boolean flag) {
        this(job, activity);
    }

    @Override
    protected Void doInBackground(Object... params) {
        job.doInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        job.onPostExecute();
    }
}

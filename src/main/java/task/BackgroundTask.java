package task;

/**
 * A job run by ActivityBackgroundTask: doInBackground off the UI thread, then onPostExecute on it.
 */
public interface BackgroundTask {
    void doInBackground();

    void onPostExecute();
}

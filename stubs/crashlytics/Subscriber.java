// Stand-in for Firebase Crashlytics' breadcrumb subscriber interface.
package crashlytics;

public interface Subscriber {
}

// Stand-in for Firebase Crashlytics' minified analytics event parameters.
package events;

public class EventParams {
}

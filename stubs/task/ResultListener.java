// Stand-in for App Center's AppCenterConsumer (minified).
package task;

public interface ResultListener<T> {
    void onResult(T result);
}

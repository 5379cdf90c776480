// Stand-in for App Center's DefaultAppCenterFuture (minified n8.b_2): completes once.
package n8;

public class b_2<T> {
    private boolean done;
    private T value;

    /** complete: the first value wins */
    public synchronized void a(T value) {
        if (!done) {
            done = true;
            this.value = value;
        }
    }
}

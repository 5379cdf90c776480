// Stand-in for a minified library refresher (ActionRunnable kind 3, never constructed).
package refresh;

public class Refresher {
    public void refresh(boolean force) {
    }
}

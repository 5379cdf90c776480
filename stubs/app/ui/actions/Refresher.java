// Stand-in for a library refresher (ActionRunnable kind 3, never constructed).
package app.ui.actions;

public class Refresher {
    public void refresh(boolean force) {
    }
}

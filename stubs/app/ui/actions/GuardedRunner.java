// Stand-in for a library runner that ActionRunnable kind 2 posts to (never constructed).
package app.ui.actions;

public class GuardedRunner {
    public Guard guard;

    public static class Guard {
        public void runGuarded(Runnable task) {
            task.run();
        }
    }
}

// Stand-in for a library task run by GuardedRunner's guard (ActionRunnable kind 2).
package app.ui.actions;

public final class GuardedRunnerTask implements Runnable {
    public GuardedRunnerTask(GuardedRunner runner) {
    }

    public void run() {
    }
}

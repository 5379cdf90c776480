// Stand-in for a minified library task run by GuardedRunner's guard (ActionRunnable kind 2).
package data;

import runner.GuardedRunner;

public final class GuardedRunnerTask implements Runnable {
    public GuardedRunnerTask(GuardedRunner runner) {
    }

    public void run() {
    }
}

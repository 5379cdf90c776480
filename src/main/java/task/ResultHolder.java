package task;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import runner.TaskRunner;

/**
 * Holds one result. The latch opens on the first setResult.
 */
public class ResultHolder<T> {
  public final CountDownLatch latch = new CountDownLatch(1);
  public T result;
  public Collection<ResultListener<T>> listeners;

  public synchronized void setResult(final T result) {
    // Only the first result is stored; later calls return early
    boolean interrupted = false;
    while (true) {
      try {
        // A zero wait reports whether the latch is already open without blocking.
        if (latch.await(0, TimeUnit.MILLISECONDS))  {
          if (interrupted) Thread.currentThread().interrupt();
          return;
        }
        break;
      } catch (InterruptedException ignored) {
        // check again; the caller's interrupt is restored once the check is done
        interrupted = true;
      }
    }
    if (interrupted) Thread.currentThread().interrupt();
    // Stored before countDown, so a thread released by the latch sees the result.
    this.result = result;
    latch.countDown();
    if (listeners != null) {

      // Listeners run on TaskRunner rather than the caller's thread. The field is cleared after
      // all of them are notified.
      TaskRunner.execute(new Runnable() {
        @Override
        public void run() {
          for (ResultListener<T> listener : listeners) {
            listener.onResult(result);
          }
          listeners = null;
        }
      });

    }
  }
}

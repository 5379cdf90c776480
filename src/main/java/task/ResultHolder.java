package task;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.microsoft.appcenter.utils.HandlerUtils;
import com.microsoft.appcenter.utils.async.AppCenterConsumer;

/**
 * Holds one result. The latch opens on the first setResult.
 */
public class ResultHolder<T> {
  public final CountDownLatch latch = new CountDownLatch(1);
  public T result;
  public Collection<AppCenterConsumer<T>> listeners;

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

      // Listeners run on the UI thread (HandlerUtils) rather than the caller's thread. The field
      // is cleared after all of them are notified.
      HandlerUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          for (AppCenterConsumer<T> listener : listeners) {
            listener.accept(result);
          }
          listeners = null;
        }
      });

    }
  }
}

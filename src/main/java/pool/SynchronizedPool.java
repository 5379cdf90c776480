/*
 * Wraps SimplePool so that get and release each run while holding one shared lock, serializing
 * borrow and return across threads.
 */
package pool;

public class SynchronizedPool<T> extends SimplePool
{
    public final Object lock = new Object();
    public SynchronizedPool(int maxPoolSize)
    {
        super(maxPoolSize,1);
    }

    @Override
    public T get() {
        synchronized (lock) {
            return (T) super.get();
        }
    }

    @Override
    public boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }

}

// Stand-in for androidx.core's Pools.SimplePool; the second constructor argument is unused.
package pool;

public class SimplePool {
    private final Object[] pool;
    private int size;

    public SimplePool(int maxPoolSize, int unused) {
        pool = new Object[maxPoolSize];
    }

    public Object get() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    /**
     * An instance that is already in the pool is accepted again here, while androidx throws
     * IllegalStateException.
     */
    public boolean release(Object instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}

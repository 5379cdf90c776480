package connection;

/**
 * Holds a reference to the given listener. Release must be called once the held
 * listener is no longer in use.
 */
public abstract class ListenerHolder {
    public final BaseGmsClient key;
    public Object listener;
    public boolean notified;

    public ListenerHolder(BaseGmsClient protoKey, Object listener) {
        this.key = protoKey;
        this.listener = listener;
        this.notified = false;
    }

    public abstract void notifyListener(Object obj);

    /**
     * Clears the held listener and removes this holder from the key's list.
     */
    public final void release() {
        // The listener is cleared under this holder's lock, then the holder is removed under
        // key.listenerHolders' lock. The two locks are never held at the same time here.
        synchronized (this) {
            listener = null;
        }
        synchronized (this.key.listenerHolders) {
            key.listenerHolders.remove(this);
        }
    }

    public abstract void onNotified();
}

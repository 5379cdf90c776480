package notify;

/**
 * Told after a write to the database has ended.
 */
public abstract class ChangeNotifier {

    public abstract void onChange();

    public void notifyChanged() {
        onChange();
    }
}

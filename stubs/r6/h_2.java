// Stand-in for Crashlytics' task that writes a changed user id (minified r6.h_2).
package r6;

public class h_2 implements Runnable {
    private final i_2 metadata;

    public h_2(i_2 metadata) {
        this.metadata = metadata;
    }

    @Override
    public void run() {
        String userId;
        synchronized (metadata.f) {
            if (!metadata.f.isMarked()) {
                return;
            }
            userId = metadata.f.getReference();
            metadata.f.set(userId, false);
        }
        metadata.store.edit().putString("user_id", userId).apply();
    }
}

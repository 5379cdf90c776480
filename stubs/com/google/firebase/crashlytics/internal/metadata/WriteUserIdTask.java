// Stand-in for Crashlytics' task that writes a changed user id (UserMetadata.setUserId's background step).
package com.google.firebase.crashlytics.internal.metadata;

public class WriteUserIdTask implements Runnable {
    private final UserMetadata metadata;

    public WriteUserIdTask(UserMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void run() {
        String userId;
        synchronized (metadata.userId) {
            if (!metadata.userId.isMarked()) {
                return;
            }
            userId = metadata.userId.getReference();
            metadata.userId.set(userId, false);
        }
        // Unlike Crashlytics, which writes the id into its session metadata file.
        metadata.store.edit().putString("user_id", userId).apply();
    }
}

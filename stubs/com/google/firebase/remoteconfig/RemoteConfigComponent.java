// Stand-in for Firebase Remote Config's RemoteConfigComponent.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public class RemoteConfigComponent {
    private final FirebaseApp app;
    private FirebaseRemoteConfig config;

    public RemoteConfigComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The remote config of the default namespace. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (config == null) {
            config = new FirebaseRemoteConfig(app.applicationContext);
        }
        return config;
    }
}

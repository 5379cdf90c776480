// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfigSettings {
    /** fetch timeout and minimum fetch interval, in seconds */
    public final long fetchTimeoutInSeconds, minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long fetchTimeoutInSeconds = 60;
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}

package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Stand-in for the remote config's settings.
 */
public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        // Takes negative intervals, which Firebase's builder setter rejects.
        this.minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
    }

    public static final class Builder {
        // In seconds
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}

package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for the step that stores the settings in the fetch handler's metadata.
 */
public final class StoreConfigSettings implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public StoreConfigSettings(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is stored; the library also keeps the fetch timeout.
        config.fetchHandler.metadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}

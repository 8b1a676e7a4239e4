package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the fetch handler: its executor, its cache of fetched values and its metadata.
 */
public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);
    public final Executor executor = Executors.newCachedThreadPool();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient metadata;

    public ConfigFetchHandler(Context context) {
        metadata = new ConfigMetadataClient(context.getSharedPreferences("remoteconfig.metadata", Context.MODE_PRIVATE));
    }
}

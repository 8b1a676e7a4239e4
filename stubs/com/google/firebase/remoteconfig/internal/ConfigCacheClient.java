package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for a cache of config values and the time they were fetched.
 */
public final class ConfigCacheClient {
    // The values, null while there are none
    public volatile Map<String, String> values;
    // When they were fetched, in milliseconds
    public volatile long fetchTime;

    public Task get() {
        return Tasks.forResult(values);
    }
}

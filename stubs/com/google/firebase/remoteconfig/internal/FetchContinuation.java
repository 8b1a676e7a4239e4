/*
 * Where Firebase requests values from the Remote Config backend over the network, this stub reads
 * them from a local JSON file.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the fetch step: when the cached values are older than the interval, reads the
 * config file that the system property "remoteconfig.file" names and caches its values.
 */
public final class FetchContinuation implements Continuation {
    private final ConfigFetchHandler handler;
    private final long intervalSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long intervalSeconds) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public Task then(Object cachedTask) throws Exception {
        ConfigCacheClient cache = handler.fetchedConfigsCache;
        long now = System.currentTimeMillis();
        if (cache.values != null && now - cache.fetchTime < intervalSeconds * 1000) {
            return Tasks.forResult(cache.values);
        }
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            throw new IOException("No config file is set in remoteconfig.file");
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        cache.values = values;
        cache.fetchTime = now;
        return Tasks.forResult(values);
    }
}

package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

/**
 * Stand-in for the config's value handler: the activated values and the defaults.
 */
public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    // Told of each key read with all activated values
    public final List<BiConsumer<String, Map<String, String>>> listeners = new ArrayList<>();

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        Map<String, String> all = cache.values;
        return all == null ? null : all.get(key);
    }

    public static Map<String, String> getConfigsFromCache(ConfigCacheClient cache) {
        Map<String, String> all = cache.values;
        return all == null ? Collections.emptyMap() : all;
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /**
     * Calls each listener at once on the caller's thread, unlike Firebase, which hands each call
     * to its executor.
     */
    public void callListeners(String key, Map<String, String> all) {
        for (BiConsumer<String, Map<String, String>> listener : listeners) {
            listener.accept(key, all);
        }
    }
}

package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config: values fetched from the file that the system property
 * "remoteconfig.file" names, read once activated.
 */
public final class FirebaseRemoteConfig {
    // Runs the config's own steps at once on the caller's thread, so that the settings are stored
    // before the caller reads them.
    public final Executor executor = Runnable::run;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();

    public FirebaseRemoteConfig(Context context) {
        fetchHandler = new ConfigFetchHandler(context);
    }

    /** The activated value of the key, else its default, else "". */
    public String getString(String key) {
        // No listener is told of this read, and a missing key logs nothing, unlike the library's
        // getString.
        String value = ConfigGetParameterHandler.getStringFromCache(getHandler.activatedConfigsCache, key);
        if (value == null) {
            value = ConfigGetParameterHandler.getStringFromCache(getHandler.defaultConfigsCache, key);
        }
        return value == null ? "" : value;
    }
}

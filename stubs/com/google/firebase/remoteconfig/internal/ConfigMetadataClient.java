/*
 * Unlike Firebase's class, this stub only holds the preferences and has no methods for reading or
 * writing fetch settings.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/**
 * Stand-in for the fetch handler's stored metadata.
 */
public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

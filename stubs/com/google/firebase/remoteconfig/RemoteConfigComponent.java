package com.google.firebase.remoteconfig;

import android.content.Context;

/**
 * Stand-in for the remote-config component of the cloud app.
 */
public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}

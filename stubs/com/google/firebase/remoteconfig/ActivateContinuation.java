package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the activation step: the fetched values become the ones that the config reads.
 */
public final class ActivateContinuation implements Continuation {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Object unused) {
        config.getHandler.activatedConfigsCache.values = config.fetchHandler.fetchedConfigsCache.values;
        config.getHandler.activatedConfigsCache.fetchTime = config.fetchHandler.fetchedConfigsCache.fetchTime;
        // Always true, even with nothing fetched; the library then gives false.
        return Tasks.forResult(true);
    }
}

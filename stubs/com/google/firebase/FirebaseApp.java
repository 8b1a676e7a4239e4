package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud app: the default app and its components (here the remote config).
 */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        componentRuntime.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    /** Makes the default app; the host makes one application a process, so each call replaces it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // The library would hand back the existing default app instead of making another.
        return defaultApp = new FirebaseApp(context.getApplicationContext());
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("The default app is not made: the application makes it in onCreate");
        }
        return defaultApp;
    }

    /** Nothing deletes an app here, so it always stays usable. */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}

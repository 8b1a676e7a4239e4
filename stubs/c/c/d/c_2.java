package c.c.d;

import android.content.Context;

import c.c.d.y.n;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud app: the default app and its components (here the remote config).
 */
public final class c_2 {
    private static c_2 defaultApp;
    public final Components d = new Components();

    private c_2(Context context) {
        d.components.put(n.class, new n(context));
    }

    /** Makes the default app; the host makes one application a process, so each call replaces it. */
    public static synchronized c_2 e(Context context) {
        return defaultApp = new c_2(context.getApplicationContext());
    }

    public static synchronized c_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("The default app is not made: the application makes it in onCreate");
        }
        return defaultApp;
    }

    /** Nothing deletes an app here, so it always stays usable. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}

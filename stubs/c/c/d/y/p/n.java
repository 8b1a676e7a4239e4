package c.c.d.y.p;

import android.content.SharedPreferences;

/**
 * Stand-in for the fetch handler's stored metadata.
 */
public final class n {
    public final SharedPreferences a;

    public n(SharedPreferences preferences) {
        this.a = preferences;
    }
}

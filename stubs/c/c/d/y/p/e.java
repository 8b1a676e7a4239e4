package c.c.d.y.p;

import c.c.a.b.j.i;

import java.util.Map;

/**
 * Stand-in for a cache of config values and the time they were fetched.
 */
public final class e {
    // The values, null while there are none
    public volatile Map<String, String> a;
    // When they were fetched, in milliseconds
    public volatile long b;

    public i b() {
        return i.d(a);
    }
}

package c.c.d.y;

import android.content.Context;

import c.c.d.y.p.k;
import c.c.d.y.p.m;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config: values fetched from the file that the system property
 * "remoteconfig.file" names, read once activated.
 */
public final class f_2 {
    // Runs the config's own steps at once on the caller's thread, so that the settings are stored
    // before the caller reads them.
    public final Executor b = Runnable::run;
    public final k f;
    public final m g = new m();

    public f_2(Context context) {
        f = new k(context);
    }

    /** The activated value of the key, else its default, else "". */
    public String a(String key) {
        String value = m.c(g.c_4, key);
        if (value == null) {
            value = m.c(g.d, key);
        }
        return value == null ? "" : value;
    }
}

package c.c.d.y.p;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the fetch handler: its executor, its cache of fetched values and its metadata.
 */
public final class k {
    public static final long i = TimeUnit.HOURS.toSeconds(12);
    public final Executor c_4 = Executors.newCachedThreadPool();
    public final e e = new e();
    public final n g;

    public k(Context context) {
        g = new n(context.getSharedPreferences("remoteconfig.metadata", Context.MODE_PRIVATE));
    }
}
